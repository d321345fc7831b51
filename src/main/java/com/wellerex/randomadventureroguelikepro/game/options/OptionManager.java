/*
 * Builds the options offered at a location and runs the one the player picks. setAllOptions reads
 * the location and player and calls game.addOption once for each offered option, in six check
 * groups. performOption sets the state to exploring, then loads an executor class by name and
 * calls execute with the game's activity, so each executor can change the state again. Every
 * member is static, and no state is kept here besides the log tag.
 */
package com.wellerex.randomadventureroguelikepro.game.options;

import android.util.Log;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.enums.QuestType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelikepro.game.options.executor.OptionExecutor;
import com.wellerex.randomadventureroguelikepro.game.quests.QuestManager;
import com.wellerex.randomadventureroguelikepro.utils.StringUtils;

public class OptionManager {

	private static final String TAG = OptionManager.class.getSimpleName();
	
	/**
	 * Each action needs the location feature and the matching tool, except butcher, which needs
	 * only a dead monster; skin is added on top of butcher only with a skinning knife. The tests
	 * are independent, so a dead monster plus a rock and a pick gives butcher and mine.
	 */
	private static void checkActions(Game game, Location location, Player player) {
		if (location.isMonsterDead()) {
			game.addOption(new Option(OptionType.BUTCHER));
			if (player.hasSkinningKnife()) {
				game.addOption(new Option(OptionType.SKIN));
			}
		}
		if (location.isRock() && player.hasPick()) {
			game.addOption(new Option(OptionType.MINE));
		}
		if (location.isFishingSpot() && player.hasFishingRod()) {
			game.addOption(new Option(OptionType.FISH));
		}
		if (location.isTree() && player.hasAxe()) {
			game.addOption(new Option(OptionType.CHOPTREE));
		}
		if (location.isXSpot() && player.hasShovel()) {
			game.addOption(new Option(OptionType.DIG));
		}
	}

	private static void checkNPCs(Game game, Location location) {
		// Los NPC siempre van aquí: talk, buy, give...
		if (location.isSkillMaster()) {
			game.addOption(new Option(OptionType.SKILLMASTER));
		}
		if (location.isVillager()) {
			game.addOption(new Option(OptionType.TALK));
		}
		if (location.isJeweler()) {
			game.addOption(new Option(OptionType.JEWELER));
		}
		if (location.isGemologist()) {
			game.addOption(new Option(OptionType.GEMOLOGIST));
		}
		if (location.isMerchant()) {
			game.addOption(new Option(OptionType.MERCHANT));
		}
		if (location.isDruid()) {
			game.addOption(new Option(OptionType.DRUID));
		}
		if (location.isGambler()) {
    		game.addOption(new Option(OptionType.GAMBLER));
    	}
	}

	private static void checkOthers(Game game, Location location) {
		// Combat needs a monster present and alive, so a dead monster adds no combat here;
		// checkActions offers butcher for it instead.
		if (location.isMonsterInhabited() && location.getMonster().isAlive()) {
			game.addOption(new Option(OptionType.COMBAT));
		}
		if (location.isPortal()) {
			game.addOption(new Option(OptionType.PORTAL));
		}
		if (!location.getTransientItems().isEmpty() || !location.getItems().isEmpty()) {
			game.addOption(new Option(OptionType.PICKUP));
		}
		if (location.isGrave()) {
			game.addOption(new Option(OptionType.GRAVE));
		}
		if (location.isStash()) {
			game.addOption(new Option(OptionType.STASH));
		}
		// A chest with nothing in it adds no option.
		if (location.isChest() && !location.getChest().isEmpty()) {
			game.addOption(new Option(OptionType.CHEST));
		}
	}

	/**
	 * Only the one quest that QuestManager returns for the player's location is handled. Rescue
	 * find and rescue return each add their option; item return adds one only if the player
	 * carries the quest item; wise find adds nothing and opens the completion dialog at once.
	 */
	private static void checkQuests(Game game, Player player) {
		Quest quest = QuestManager.checkQuestsLocation(player.getQuests(), player.getLocation());
		if (quest != null) {
			Log.i(TAG, "--- quest is not null! ---");
			if (quest.getType().equals(QuestType.RESCUE_FIND)) {
				Log.i(TAG, "--- quest type RESCUE_FIND ---");
				game.addOption(new Option(OptionType.QUESTRESCUEFIND));

			} else if (quest.getType().equals(QuestType.RESCUE_RETURN)) {
				Log.i(TAG, "--- quest type RESCUE_RETURN ---");
				game.addOption(new Option(OptionType.QUESTRESCUERETURN));

			} else if (quest.getType().equals(QuestType.ITEM_RETURN)) {
				Log.i(TAG, "--- quest type ITEM_RETURN ---");
				if (player.hasQuestItem(quest)) {
					Log.i(TAG, "--- player hasQuestItem ---");
					game.addOption(new Option(OptionType.QUESTITEMRETURN));
				}

			} else if (quest.getType().equals(QuestType.WISE_FIND)) {
				quest.openCompleteQuest(game.getMain());
			}
		}
	}

	/**
	 * The else-if chain adds at most one tool master option; if a location reports more than one,
	 * the first of fisherman, miner, furrier, lumberjack and treasure hunter wins.
	 */
	private static void checkToolMasters(Game game, Location location) {
		// Los Master siempre TIENEN que ir aquí, excepto "bar" o "craftshop", evidentemente...
		if (location.isFisherman()) {
			game.addOption(new Option(OptionType.FISHERMAN));
		} else if (location.isMiner()) {
			game.addOption(new Option(OptionType.MINER));
		} else if (location.isFurrier()) {
			game.addOption(new Option(OptionType.FURRIER));
		} else if (location.isLumberjack()) {
			game.addOption(new Option(OptionType.LUMBERJACK));
		} else if (location.isTreasureHunter()) {
			game.addOption(new Option(OptionType.TREASUREHUNTER));
		}
	}
	
	private static void checkVillageStuff(Game game, Location location) {
		if (location.isInn()) {
			game.addOption(new Option(OptionType.INN));
		}
		if (location.isShop()) {
			game.addOption(new Option(OptionType.SHOP));
		}
		if (location.isBar()) {
			game.addOption(new Option(OptionType.BAR));
		}
		if (location.isCraftshop()) {
			game.addOption(new Option(OptionType.CRAFTSHOP));
		}
	}
	
	/**
	 * Al seleccionar una opción, ejecuta el código especificado para cada opción.
	 * 
	 * NO SIEMPRE PONE EXPLORING (variar en función de si se mueve al swipeview, etc). 
	 * Se pone en waiting en los que sí
	 * 
	 * @param option
	 */
	public static synchronized void performOption(Game game, OptionType option) {

		// Exploring is set before the executor runs, so an executor that needs waiting or not
		// exploring sets it itself afterwards.
		game.setState(GameState.EXPLORING);
		GameActivity main = game.getMain();

		// The class name is OptionExecutor's full name plus the option's string form, lowercased
		// then capitalized; if capitalize upper-cases the first letter, a string form of CHEST
		// loads OptionExecutorChest.
		String className = StringUtils.capitalize(option.toString().toLowerCase());
		className = OptionExecutor.class.getName() + className;
		
		// The executor is built through its no-argument constructor; a class that is missing,
		// cannot be instantiated or cannot be accessed is only logged, so the option does nothing
		// beyond the state change.
		try {
			( (OptionExecutor) Class.forName(className).newInstance() ).execute(main);
		} catch (ClassNotFoundException e) {
			Log.e(TAG, "ClassNotFoundException en OptionManager para className: " + className, e);
		} catch (InstantiationException e) {
			Log.e(TAG, "InstantiationException en OptionManager para className: " + className, e);
		} catch (IllegalAccessException e) {
			Log.e(TAG, "IllegalAccessException en OptionManager para className: " + className, e);
		}
		
	}
	
	/**
	 * Quests are checked first, so a wise find dialog can open before any option is added; nothing
	 * here removes options added earlier.
	 */
	public static void setAllOptions(Game game, Location location) {
		
		Player player = game.getPlayer();
		
		checkQuests(game, player);
		
		checkVillageStuff(game, location);
		
		// All NPCs.
		checkNPCs(game, location);

		// Other stuff
		checkOthers(game, location);

		checkActions(game, location, player);
		
		checkToolMasters(game, location);
		
	}
	

}
