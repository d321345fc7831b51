/*
 * Carries out the player's field actions (butchering, skinning, chopping, digging, fishing,
 * mining, resting, travelling) against the current Location, and decides whether a monster there
 * starts a fight first. Each gathering action finds or creates the matching Ability on the player,
 * adds hunger where it applies, and rolls success through checkIfSuccess, whose odds rise with the
 * ability level. The outcome goes to Game.promptActionMessage with a title, a colored HTML
 * description, a success flag, the tool type and the item gained or null. The ability then gains
 * experience whether the roll passed or failed, and toastAbilityLevelUp plays a sound and shows
 * the level change when that crosses a level.
 */
package com.wellerex.randomadventureroguelike.game.actions;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.data.GameCollections;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.AbilityType;
import com.wellerex.randomadventureroguelike.game.enums.Direction;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.MonsterAlign;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.io.Printer;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Coal;
import com.wellerex.randomadventureroguelike.game.items.impl.Fish;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.items.impl.Skin;
import com.wellerex.randomadventureroguelike.game.items.impl.Wood;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Rock;
import com.wellerex.randomadventureroguelike.game.skills.Ability;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Action {

	private static final String TAG = Action.class.getName();

	
	/**
	 * Synchronized on the Action class, so two butcher calls cannot run at once. Expects location
	 * to hold a monster. On failure the monster is marked both skinned and chopped, so the same
	 * corpse gives nothing more; both branches grant 2 experience.
	 */
	public synchronized static void butcher(Player player, Location location) {
		String name = null;
		Game game = player.getGame();
		GameActivity act = game.getMain();

		name = "<font color=\"#FFFFFF\">" + act.getString(R.string.text_butchering) + " </font>" + location.getMonster(); 

		Ability ability = player.getAbilityByType(AbilityType.BUTCHER_MONSTER);
		if (ability == null) {
			// The ability is created on first use and stored on the player, so later calls find it
			// and keep its level and experience.
			ability = new Ability(act , AbilityType.BUTCHER_MONSTER);
			player.addAbility(ability);
		}

		if (checkIfSuccess(ability)) {
			Food corpse = location.getMonster().getCorpseItem(act, ability.getLevel());
			String description = "<font color=\"#FFFFFF\"> " + act.getString(R.string.text_succeed) + "</font><br/><br/><font color=\"#FFFFFF\">" + act.getString(R.string.text_obtained) + " </font>" + corpse + "<font color=\"#FFFFFF\">!</font>";
			game.promptActionMessage(name, description, true, null, corpse);
			boolean levelUp = ability.increaseExperience(2);
			if (levelUp) {
				toastAbilityLevelUp(game, ability);
			}
		} else {
			location.getMonster().setSkinned(true);
			location.getMonster().setChopped(true);
			String description = "<font color=\"#FFFFFF\"> " + act.getString(R.string.text_but_fails) + "</font><br/><br/><font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_the_corpse_is_lost) + "</font>";	
			game.promptActionMessage(name, description, false, null, null);
			boolean levelUp = ability.increaseExperience(2);
			if (levelUp) {
				toastAbilityLevelUp(game, ability);
			}
		}
	}

	/**
	 * Assumes location.getMonster() is not null. EVIL monsters attack when getRandomHundred() is
	 * below 75, NEUTRAL ones on a random boolean, and any other alignment never attacks. A monster
	 * whose fled flag is set skips the roll entirely. Returns true only when combat was started,
	 * which callers use to cancel their action.
	 */
	public static boolean checkIfCombat(Game game, Player player, Location location) {
		boolean combat = false;
		if (location.getMonster().getAlign().equals(MonsterAlign.EVIL)) {
			if (!location.getMonster().isFled() && RandomUtils.getRandomHundred() < 75) {
				game.getMain().addText("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_attacked_by) + " </font>" + location.getMonster() + "<font color=\"#FFFFFF\">!</font>");
				combat = true;
				Action.combat(player, location.getMonster(), game);
				// Once the combat screen is opened the generic COMBAT option is dropped from the
				// game's options.
				game.removeOptionByType(OptionType.COMBAT);
				// The fled flag is cleared after a forced fight, so a monster that fled earlier
				// can ambush again on a later action.
				location.getMonster().setFled(false);
			}
		} else if (location.getMonster().getAlign().equals(MonsterAlign.NEUTRAL)) {
			if (!location.getMonster().isFled() && RandomUtils.getRandomBoolean()) {
				game.getMain().addText("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_attacked_by) + " </font>" + location.getMonster() + "<font color=\"#FFFFFF\">!</font>");
				combat = true;
				Action.combat(player, location.getMonster(), game);
				game.removeOptionByType(OptionType.COMBAT);
				location.getMonster().setFled(false);
			}
		}
		return combat;
	}

	/**
	 * Makes up to level tries, each passing when Math.random() exceeds 0.5, and stops at the first
	 * pass. The chance is about 1 - 0.5^level: level 1 gives about 50%, level 2 about 75%, level 3
	 * about 87.5%. A level of 0 or less runs no tries and always fails.
	 */
	private static boolean checkIfSuccess(Ability ability) {
		float check = 0.5f;
		boolean success = false;
		for (int i = 0; i < ability.getLevel(); i++) {
			if (Math.random() > check) {
				success = true;
				break;
			}
		}
		return success;
	}

	
	/**
	 * The tree is chopped at once when the location has no monster or the player is invisible.
	 * With a live monster, combat is rolled first and chopping happens only if no fight starts.
	 * With a dead monster, chopping goes ahead.
	 */
	public static void chopTree(Player player, Location location, Game game) {
		game.getMain().addText(player.getName() + " <font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_is_chopping_a_tree) + "</font>");
		if (!location.isMonsterInhabited() || player.isInvisible()) {
			choppingTreeReal(player, location);
		} else {
			if (location.isMonsterInhabited() && location.isMonsterAlive()) {
				boolean combat = Action.checkIfCombat(game, player, location);
				if (!combat) {
					choppingTreeReal(player, location);
				} 
			} else {
				choppingTreeReal(player, location);
			}
		}
	}
	
	/**
	 * Assumes location has a tree. Hunger is added before the roll, so a failed chop still costs
	 * hunger.
	 */
	private static void choppingTreeReal(Player player, Location location) {
		Game game = player.getGame();
		GameActivity act = game.getMain();
		
		String name = "<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_chopping_tree) + "</font>";
		Ability ability = player.getAbilityByType(AbilityType.CHOP_TREE);
		if (ability == null) {
			ability = new Ability(act , AbilityType.CHOP_TREE);
			player.addAbility(ability);
		}
		player.addHunger(RandomUtils.getRandomFive());
		
		boolean success = false;
		if (checkIfSuccess(ability)) {
			success = true;
			// Each success removes one chop; when the count reaches zero or below the tree is
			// taken off the location and a toast reports it falling. Example: a tree with 1 chop
			// left falls on the next success.
			location.getTree().decreaseChopsLeft();
			if (location.getTree().getChopsLeft() <= 0) {
				location.removeTree();
				game.getMain().makeToast("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_the) + " </font>" + "<font color=\"#0EFF09\">" + game.getMain().getString(R.string.text_tree) + "</font><font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_falls_down) + "</font>");
			}
		}
		
		if (success) {
			Item wood = new Wood(game.getMain());
			String description = "<font color=\"#FFFFFF\"> " + act.getString(R.string.text_succeed) + "</font><br/><br/><font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_obtained) + " </font>" + "<font color=\"#98795F\">" + game.getMain().getString(R.string.text_wood) + "</font><font color=\"#FFFFFF\">!</font>";
			game.promptActionMessage(name, description, true, ToolType.AXE, wood);
			boolean levelUp = ability.increaseExperience(2);
			if (levelUp) {
				toastAbilityLevelUp(game, ability);
			}
		} else {
			String description = "<font color=\"#FFFFFF\"> " + act.getString(R.string.text_but_fails) + "</font>";
			game.promptActionMessage(name, description, false, ToolType.AXE, null);
			boolean levelUp = ability.increaseExperience(2);
			if (levelUp) {
				toastAbilityLevelUp(game, ability);
			}
		}
	}

	/**
	 * A null monster makes this do nothing. The monster is recorded as seen in the collections at
	 * most once, and the collections are saved only when that flag changes. The game then leaves
	 * the exploring state before the combat screen opens.
	 */
	public static void combat(Player player, Monster monster, Game game) {
		if (monster != null) {
			RARSystem sys = game.getMain().getRARSystem();
			GameCollections collections = null;
			// Collections are used only when both the system and its collections exist; otherwise
			// the seen-tracking step is skipped and combat still starts.
			if (sys != null && sys.getGameCollections() != null) {
				collections = sys.getGameCollections();
			}

			if (collections != null && !collections.isMonsterSeen(monster.getId())) {
				collections.setMonsterSeen(monster.getId());
				game.getMain().saveGameCollections();
			}

			game.setState(GameState.NOT_EXPLORING);
			game.getMain().showCombat(monster, true, null);
		}
	}


	/**
	 * Unlike chopping, fishing and mining, digging does not check for a monster attack before it
	 * starts.
	 */
	public static void dig(Player player, Location location, Game game) {
		diggingReal(player, location);
	}
	
	/**
	 * Assumes the location has an X spot. Hunger is added before the roll, so a failed dig still
	 * costs hunger.
	 */
	private static void diggingReal(Player player, Location location) {
		Game game = player.getGame();
		GameActivity act = game.getMain();
		Ability ability = player.getAbilityByType(AbilityType.DIG);
		if (ability == null) {
			ability = new Ability(act , AbilityType.DIG);
			player.addAbility(ability);
		}
		player.addHunger(RandomUtils.getRandomFive());
		
		if (checkIfSuccess(ability)) {
			String msg;
			// The X spot's chest is placed on the location only if the spot has one and the
			// location holds no chest yet; otherwise the dig reports nothing found.
			if (location.getXSpot().getChest() != null && !location.isChest()) {
				location.setChest(location.getXSpot().getChest());
				msg = "<font color=\"#FFFFFF\"> " + act.getString(R.string.text_succeed) + "</font><br/><br/><font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_found_a) + " </font>" + "<font color=\"#CC6600\">" + game.getMain().getString(R.string.text_chest) + "</font><font color=\"#FFFFFF\">!</font>";
			} else {
				msg = "<font color=\"#FFFFFF\"> " + act.getString(R.string.text_succeed) + "</font><br/><br/><font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_found_nothing) + "</font>";
			}
			String action =  "<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_digging) + "</font>";
			game.promptActionMessage(action, msg, true, ToolType.SHOVEL, null);
			boolean levelUp = ability.increaseExperience(2);
			if (levelUp) {
				toastAbilityLevelUp(game, ability);
			}
			// The X spot is removed only after a successful dig, so a failed dig leaves it in
			// place for another try.
			location.removeXSpot();
		} else {
			String msg = "<font color=\"#FFFFFF\"> " + act.getString(R.string.text_but_fails) + "</font>";
			String action =  "<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_digging) + "</font>";
			game.promptActionMessage(action, msg, false, ToolType.SHOVEL, null);
			boolean levelUp = ability.increaseExperience(2);
			if (levelUp) {
				toastAbilityLevelUp(game, ability);
			}
		}	
	}

	/**
	 * Uses the same monster gating as chopTree: no monster or invisible player fishes directly, a
	 * live monster may force combat first, and a dead monster is ignored.
	 */
	public static void fish(Player player, Location location, Game game) {
		if (!location.isMonsterInhabited() || player.isInvisible()) {
			fishingReal(player, game);
		} else {
			if (location.isMonsterInhabited() && location.isMonsterAlive()) {
				boolean combat = Action.checkIfCombat(game, player, location);
				if (!combat) {
					fishingReal(player, game);
				} 
			} else {
				fishingReal(player, game);
			}
		}
	}
	
	/**
	 * Fishing adds less hunger than the other gathering actions, using getRandomThree instead of
	 * getRandomFive.
	 */
	private static void fishingReal(Player player, Game game) {
		GameActivity act = game.getMain();
		String name = "<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_fishing) + "</font>";
		Ability ability = player.getAbilityByType(AbilityType.FISH);
		if (ability == null) {
			ability = new Ability(act, AbilityType.FISH);
			player.addAbility(ability);
		}
		player.addHunger(RandomUtils.getRandomThree());
		
		if (checkIfSuccess(ability)) {
			Fish fish = ItemGenerator.generateFish(act);
			// Each caught fish is marked as fished and its caught count is raised, and the
			// collections are saved right away.
			game.getMain().getRARSystem().getGameCollections().setFishFished(fish.getId());
			game.getMain().getRARSystem().getGameCollections().increaseFishQuantityFished(fish.getId());
			act.saveGameCollections();
			String description = "<font color=\"#FFFFFF\"> " + act.getString(R.string.text_succeed) + "</font><br/><br/><font color=\"#FFFFFF\">" + act.getString(R.string.text_caught_a) + " </font>" + fish + "<font color=\"#FFFFFF\">!</font>";
			game.promptActionMessage(name, description, true, ToolType.FISHING_ROD, fish);
			boolean levelUp = ability.increaseExperience(2);
			if (levelUp) {
				toastAbilityLevelUp(game, ability);
			}
		} else {
			String description = "<font color=\"#FFFFFF\"> " + act.getString(R.string.text_but_fails) + "</font>";
			game.promptActionMessage(name, description, false, ToolType.FISHING_ROD, null);
			boolean levelUp = ability.increaseExperience(2);
			if (levelUp) {
				toastAbilityLevelUp(game, ability);
			}
		}
		
	}

	/**
	 * Uses the same monster gating as chopTree and fish before any mining happens.
	 */
	public static void mine(Player player, Location location, Game game) {
		if (!location.isMonsterInhabited() || player.isInvisible()) {
			mineReal(player, location);
		} else {
			if (location.isMonsterInhabited() && location.isMonsterAlive()) {
				boolean combat = Action.checkIfCombat(game, player, location);
				if (!combat) {
					mineReal(player, location);
				} 
			} else {
				mineReal(player, location);
			}
		}
	}
	
	/**
	 * Assumes location has a rock for the regular ore branch. The first two branches draw separate
	 * random numbers and do not consult the ability. A gem comes when the first roll exceeds 98
	 * and coal when a second roll exceeds 85; only when both fail does the ability roll decide
	 * between ore and failure.
	 */
	private static void mineReal(Player player, Location location) {
		Game game = player.getGame();
		GameActivity act = game.getMain();
		String name = "<font color=\"#FFFFFF\">" + act.getString(R.string.text_mining) + "</font>";
		Ability ability = player.getAbilityByType(AbilityType.MINE);
		if (ability == null) {
			ability = new Ability(act, AbilityType.MINE);
			player.addAbility(ability);
		}
		player.addHunger(RandomUtils.getRandomFive());
		
		// Gems and coal leave the rock's remaining mines untouched and give 3 experience instead
		// of the usual 2.
		if (RandomUtils.getRandomHundred() > 98) { // Gems
			Gem gem = new Gem(act);
			String description = "<font color=\"#FFFFFF\"> " + act.getString(R.string.text_succeed) + "</font><br/><br/><font color=\"#FFFFFF\">" + act.getString(R.string.text_mined_a) + " </font>" + gem + "<font color=\"#FFFFFF\">!</font>";
			game.promptActionMessage(name, description, true, ToolType.PICK, gem);
			boolean levelUp = ability.increaseExperience(3);
			if (levelUp) {
				toastAbilityLevelUp(game, ability);
			}
		} else if (RandomUtils.getRandomHundred() > 85) { // Coal
			Coal coal = new Coal(ItemType.COAL, act.getString(R.string.text_item_coal));
			String description = "<font color=\"#FFFFFF\"> " + act.getString(R.string.text_succeed) + "</font><br/><br/><font color=\"#FFFFFF\">" + act.getString(R.string.text_mined) + " </font>" + "<font color=\"#777777\">coal</font><font color=\"#FFFFFF\">!</font>";
			game.promptActionMessage(name, description, true, ToolType.PICK, coal);
			boolean levelUp = ability.increaseExperience(3);
			if (levelUp) {
				toastAbilityLevelUp(game, ability);
			}
		} else if (checkIfSuccess(ability)) { // Regular ores
			Rock rock = location.getRock();
			// The ore is generated from the rock's level, and each ore taken lowers the rock's
			// remaining mines. The rock is removed with a toast once that count reaches zero or
			// below.
			Item ore = ItemGenerator.generateRandomOre(act, rock.getLevel());
			rock.decreaseMinesLeft();
			if (rock.getMinesLeft() <= 0) {
				location.removeRock();
				game.getMain().makeToast("<font color=\"#FFFFFF\">" + act.getString(R.string.text_the) + " </font><font color=\"#DDDDDD\">" + act.getString(R.string.text_rock) + " </font><font color=\"#FFFFFF\"> " + act.getString(R.string.text_turns_into_dust) + "!</font>");
			}
			String description = "<font color=\"#FFFFFF\"> " + act.getString(R.string.text_succeed) + "</font><br/><br/><font color=\"#FFFFFF\">" + act.getString(R.string.text_mined_a) + " </font>" + ore + "<font color=\"#FFFFFF\">!</font>";
			game.promptActionMessage(name, description, true, ToolType.PICK, ore);
			boolean levelUp = ability.increaseExperience(2);
			if (levelUp) {
				toastAbilityLevelUp(game, ability);
			}
		} else { // Failed
			String description = "<font color=\"#FFFFFF\"> " + act.getString(R.string.text_but_fails) + "</font>";
			game.promptActionMessage(name, description, false, ToolType.PICK, null);
			boolean levelUp = ability.increaseExperience(2);
			if (levelUp) {
				toastAbilityLevelUp(game, ability);
			}
		}
	}

	/**
	 * Sets health and mana to 100 whatever they were before, then prints the rest message.
	 */
	public static void rest(Player player) {
		player.setHealth(100);
		player.setMana(100);
		Printer.printRest(player.getGame(), player);
	}
	
	/**
	 * Assumes location has a monster. Whether the roll passes or fails, the monster is marked both
	 * chopped and skinned, so a single attempt uses up the corpse for both skinning and
	 * butchering.
	 */
	public static void skin(Player player, Location location) {
		Game game = player.getGame();
		GameActivity act = game.getMain();
		Monster monster = location.getMonster();
		String name = "<font color=\"#FFFFFF\">" + act.getString(R.string.text_skinning) + " </font>" + "<font color=\"#ff0000\">" + monster.getName() + "</font>";
		Ability ability = player.getAbilityByType(AbilityType.SKIN_MONSTER);
		if (ability == null) {
			ability = new Ability(act , AbilityType.SKIN_MONSTER);
			player.addAbility(ability);
		}

		
		if (checkIfSuccess(ability)) {
			monster.setChopped(true);
			monster.setSkinned(true);
			Item skin = new Skin(act);
			// The skin is rendered with toString(act), unlike the corpse, fish and ore, which rely
			// on their own toString when joined into the text.
			String description = "<font color=\"#FFFFFF\"> " + act.getString(R.string.text_succeed) + "</font><br/><br/><font color=\"#FFFFFF\">" + act.getString(R.string.text_obtained) + " </font>" + skin.toString(act) + "<font color=\"#FFFFFF\">!</font>";
			game.promptActionMessage(name, description, true, ToolType.SKINNING_KNIFE, skin);
			boolean levelUp = ability.increaseExperience(2);
			if (levelUp) {
				toastAbilityLevelUp(game, ability);
			}
		} else {
			monster.setChopped(true);
			monster.setSkinned(true);
			String description = "<font color=\"#FFFFFF\"> " + act.getString(R.string.text_but_failed_the_corpse_is_lost) + "</font>";
			game.promptActionMessage(name, description, false, ToolType.SKINNING_KNIFE, null);
			boolean levelUp = ability.increaseExperience(2);
			if (levelUp) {
				toastAbilityLevelUp(game, ability);
			}
		}
	}
	
	/**
	 * The previous level is taken as the current level minus one, so the toast assumes the ability
	 * gained exactly one level. Example: an ability now at level 4 is shown as (3 > 4).
	 */
	public static void toastAbilityLevelUp(Game game, Ability ability) {
		Sound.playLevelUpSound(game);
		int previousLevel = ability.getLevel()-1;
		game.getMain().makeToast("<font color=\"#00f0f0\">" + ability.getName() + "</font><font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_level_up) + " (</font><font color=\"#00f0f0\">" + previousLevel + "</font><font color=\"#FFFFFF\"> > </font><font color=\"#00f0f0\">" + ability.getLevel() + "</font><font color=\"#FFFFFF\">)</font>");
	}

	/**
	 * The game is set to exploring before anything else, so every call switches the state
	 * regardless of direction. Entering a portal only prints a message, and a teleport stone does
	 * neither. Any other direction may start combat with a live monster when the player is
	 * visible. Returns whether combat began.
	 */
	public static boolean travel(Player player, Location location, Direction direction, Game game) {
		boolean combat = false;
		game.setState(GameState.EXPLORING);
		if (direction.equals(Direction.PORTAL)) {
			game.getMain().addText("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_entering_the_portal) + "</font>");
		} else if (!direction.equals(Direction.TELEPORT_STONE)) {
			if (location.isMonsterInhabited() && location.isMonsterAlive() && !player.isInvisible()) {
				combat = checkIfCombat(game, player, location);
			}
		}
		return combat;
	}
	
}
