/*
 * Builds the list of actions the player can choose at a location and dispatches the one chosen.
 * setAllOptions runs the check methods, and each one tests the location's contents and the
 * player's tools or quests and adds Option entries to the game. performOption later maps an
 * OptionType to an executor class by name and runs it through reflection. The class keeps no
 * state; everything passes through the Game object, whose getMain activity supplies the localized
 * text.
 */
package com.wellerex.randomadventureroguelike.game.options;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.QuestType;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Villager;
import com.wellerex.randomadventureroguelike.game.options.executor.OptionExecutor;
import com.wellerex.randomadventureroguelike.game.quests.QuestManager;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import timber.log.Timber;

public class OptionManager {

	/**
	 * Butchering and skinning require a dead monster, and skinning also needs a skinning knife;
	 * both names show the monster's name in its alignment colour. Mining, fishing, chopping and
	 * digging each need their matching content and tool.
	 */
	private static void checkActions(Game game, Location location, Player player) {
		if (location.isMonsterDead()) {
			Option bOption = new Option(game.getMain(), OptionType.BUTCHER);
			bOption.setName(OptionType.BUTCHER.getText(game.getMain()) + " " + ColorUtils.getMonsterAlignColor(location.getMonster().getAlign()) + location.getMonster().getName() + "</font>");
			game.addOption(bOption);
			if (player.hasSkinningKnife()) {
				Option skOption = new Option(game.getMain(), OptionType.SKIN);
				skOption.setName(OptionType.SKIN.getText(game.getMain()) + " " + ColorUtils.getMonsterAlignColor(location.getMonster().getAlign()) + location.getMonster().getName() + "</font>");
				game.addOption(skOption);
			}
		}
		if (location.isRock() && player.hasPick()) {
			game.addOption(new Option(game.getMain(), OptionType.MINE));
		}
		if (location.isFishingSpot() && player.hasFishingRod()) {
			game.addOption(new Option(game.getMain(), OptionType.FISH));
		}
		if (location.isTree() && player.hasAxe()) {
			game.addOption(new Option(game.getMain(), OptionType.CHOPTREE));
		}
		if (location.isXSpot() && player.hasShovel()) {
			game.addOption(new Option(game.getMain(), OptionType.DIG));
		}
	}

	private static void checkNPCs(Game game, Location location) {
		if (location.isSkillMaster()) {
			game.addOption(new Option(game.getMain(), OptionType.SKILLMASTER));
		}
		if (location.isVillager()) {
			Option vOption = new Option(game.getMain(), OptionType.VILLAGER);
			// Reads the villager from the game's current location, not from the location argument.
			Villager villager = game.getLocation().getVillager();
			// A villager carrying a quest gets the yellow exclamation mark, matching
			// Villager.print.
			if (villager.getQuest() != null) {
				vOption.setName("<font color=\"#f0f000\">!</font> <font color=\"#00f0f0\">" + villager.getName() + "</font>");
			} else {
				vOption.setName("<font color=\"#00f0f0\">" + villager.getName() + "</font>");
			}
			game.addOption(vOption);
		}
		if (location.isJeweler()) {
			game.addOption(new Option(game.getMain(), OptionType.JEWELER));
		}
		if (location.isGemologist()) {
			game.addOption(new Option(game.getMain(), OptionType.GEMOLOGIST));
		}
		if (location.isMerchant()) {
			game.addOption(new Option(game.getMain(), OptionType.MERCHANT));
		}
		if (location.isDruid()) {
			game.addOption(new Option(game.getMain(), OptionType.DRUID));
		}
		if (location.isGambler()) {
			game.addOption(new Option(game.getMain(), OptionType.GAMBLER));
		}
		if (location.isWise()) {
			game.addOption(new Option(game.getMain(), OptionType.WISE));
		}
		if (location.isProphet()) {
			game.addOption(new Option(game.getMain(), OptionType.PROPHET));
		}
		if (location.isBank()) {
			game.addOption(new Option(game.getMain(), OptionType.BANK));
		}
	}

	private static void checkOthers(Game game, Location location) {
		// Attack is offered only for a living monster; a dead one leads to the butcher options in
		// checkActions instead.
		if (location.isMonsterInhabited()) {
			if(location.getMonster().isAlive()) {
				Option aOption = new Option(game.getMain(), OptionType.COMBAT);
				Monster monster = location.getMonster();
				aOption.setName("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_attack) + "</font> " + ColorUtils.getMonsterAlignColor(monster.getAlign()) + monster.getName() + "</font>");
				game.addOption(aOption);
			}
		}
		if (location.isPortal()) {
			game.addOption(new Option(game.getMain(), OptionType.PORTAL));
		}
		// Either item list being non-empty is enough for a single pickup option.
		if (!location.getTransientItems().isEmpty() || !location.getItems().isEmpty()) {
			game.addOption(new Option(game.getMain(), OptionType.PICKUP));
		}
		if (location.isGrave()) {
			game.addOption(new Option(game.getMain(), OptionType.GRAVE));
		}
		if (location.isStash()) {
			game.addOption(new Option(game.getMain(), OptionType.STASH));
		}
		if (location.isChest()) {
			// A chest that reports itself empty offers no option, even though isChest is true.
			if (!location.getChest().isEmpty()) {
				game.addOption(new Option(game.getMain(), OptionType.CHEST));
			}
		}
	}

	private static void checkQuests(Game game, Player player) {
		// Only the quest returned for the player's current location is examined. ITEM_RETURN also
		// needs the quest item, and WISE_FIND calls openCompleteQuest at once instead of adding an
		// option.
		Quest quest = QuestManager.checkQuestsLocation(player.getQuests(), player.getLocation());
		if (quest != null) {
			if (quest.getType().equals(QuestType.RESCUE_FIND)) {
				game.addOption(new Option(game.getMain(), OptionType.QUESTRESCUEFIND));
			} else if (quest.getType().equals(QuestType.RESCUE_RETURN)) {
				game.addOption(new Option(game.getMain(), OptionType.QUESTRESCUERETURN));
			} else if (quest.getType().equals(QuestType.ITEM_RETURN)) {
				if (player.hasQuestItem(quest)) {
					game.addOption(new Option(game.getMain(), OptionType.QUESTITEMRETURN));
				}
			} else if (quest.getType().equals(QuestType.WISE_FIND)) {
				quest.openCompleteQuest(game.getMain());
			}
		}
	}

	/**
	 * The else-if chain adds at most one tool master option, checked in the order fisherman,
	 * miner, furrier, lumberjack, treasure hunter.
	 */
	private static void checkToolMasters(Game game, Location location) {
		if (location.isFisherman()) {
			game.addOption(new Option(game.getMain(), OptionType.FISHERMAN));
		} else if (location.isMiner()) {
			game.addOption(new Option(game.getMain(), OptionType.MINER));
		} else if (location.isFurrier()) {
			game.addOption(new Option(game.getMain(), OptionType.FURRIER));
		} else if (location.isLumberjack()) {
			game.addOption(new Option(game.getMain(), OptionType.LUMBERJACK));
		} else if (location.isTreasureHunter()) {
			game.addOption(new Option(game.getMain(), OptionType.TREASUREHUNTER));
		}
	}
	
	private static void checkVillageStuff(Game game, Location location) {
		if (location.isInn()) {
			game.addOption(new Option(game.getMain(), OptionType.INN));
		}
		if (location.isShop()) {
			game.addOption(new Option(game.getMain(), OptionType.SHOP));
		}
		if (location.isBar()) {
			game.addOption(new Option(game.getMain(), OptionType.BAR));
		}
		if (location.isCraftshop()) {
			game.addOption(new Option(game.getMain(), OptionType.CRAFTSHOP));
		}
	}

	/**
	 * Synchronized on the class, so concurrent calls run one at a time. The state is set to
	 * EXPLORING before the executor runs, and a reflection failure is only logged, which leaves
	 * that state in place and runs no action.
	 */
	public synchronized static void performOption(Game game, OptionType opt) {
		Timber.v("-- performOption: %s", opt.toString());
		game.setState(GameState.EXPLORING);
		GameActivity main = game.getMain();
		// The toString is lower-cased before capitalize runs, so the suffix takes whatever casing
		// capitalize produces from all-lower-case text; an executor whose suffix is cased
		// differently is not found.
		String opc = StringUtils.capitalize(opt.toString().toLowerCase());
		// Executor classes are looked up by name: OptionExecutor + capitalized option type
		String className = OptionExecutor.class.getName() + opc;

		OptionExecutor optionExecutor;
		try {
			Class<?> optionExecutorClass = Class.forName(className);
			// newInstance needs an accessible no-argument constructor on the executor class;
			// otherwise one of the logged exceptions below is caught.
			optionExecutor = (OptionExecutor) optionExecutorClass.newInstance();
			optionExecutor.execute(main);
		} catch (ClassNotFoundException e) {
			Timber.e(e, "ClassNotFoundException en OptionManager para className: " + className);
		} catch (InstantiationException e) {
			Timber.e(e, "InstantiationException en OptionManager para className: " + className);
		} catch (IllegalAccessException e) {
			Timber.e(e, "IllegalAccessException en OptionManager para className: " + className, e);
		}
	}

	/**
	 * The checks run in a fixed order: quests, village buildings, NPCs, other content, actions and
	 * tool masters. Options reach addOption in that order, and a WISE_FIND quest may call
	 * openCompleteQuest before any option is added.
	 */
	public static void setAllOptions(Game game, Location location) {
		Player player = game.getPlayer();
		checkQuests(game, player);
		checkVillageStuff(game, location);
		checkNPCs(game, location);
		checkOthers(game, location);
		checkActions(game, location, player);
		checkToolMasters(game, location);
	}

}
