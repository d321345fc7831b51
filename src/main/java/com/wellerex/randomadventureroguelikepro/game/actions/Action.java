/*
 * Resolves the player's world actions (butchering, skinning, chopping, digging, fishing, mining,
 * resting and travelling) as static methods that look up or create the matching per-player
 * Ability, roll against its level, grant items and experience, and report the result through the
 * Game's action prompt. Chopping, fishing, mining and travelling first go through checkIfCombat,
 * which may open the combat screen in place of the action; digging, butchering and skinning never
 * do. Each skill outcome, success or failure, adds experience, and a level-up leads to
 * toastAbilityLevelUp. The Location's monster flags, tree chops, rock mines and X spot are the
 * shared state these methods change.
 */
package com.wellerex.randomadventureroguelikepro.game.actions;

import android.util.Log;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.RAR;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.data.GameCollections;
import com.wellerex.randomadventureroguelikepro.enums.AbilityType;
import com.wellerex.randomadventureroguelikepro.enums.Direction;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.enums.MonsterAlign;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.enums.ToolType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Coal;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Fish;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Food;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Gem;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Skin;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Wood;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Rock;
import com.wellerex.randomadventureroguelikepro.game.skills.Ability;
import com.wellerex.randomadventureroguelikepro.generators.ItemGenerator;
import com.wellerex.randomadventureroguelikepro.io.Printer;
import com.wellerex.randomadventureroguelikepro.sound.Sound;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

/**
 * Stateless holder of static action handlers; every method takes the Player, Location or Game it
 * acts on rather than keeping fields.
 */
public class Action {
    /**
     * Log tag built from the fully qualified class name.
     */
    private static final String TAG = Action.class.getName();

    /**
     * Butchering is synchronized on the class, unlike the other actions. On success the corpse
     * item comes from the monster at the ability's level and is offered through the prompt. On
     * failure the monster is marked both skinned and chopped so the corpse cannot be worked again.
     */
    public static synchronized void butcher(final Player player, final Location location) {
        final Game game = player.getGame();
        final GameActivity main = game.getMain();
        final String title = "<font color=\"#FFFFFF\">" + main.getString(R.string.text_butchering) + " </font>" + location.getMonster()
                + "<font color=\"#FFFFFF\">...</font>";
        // The ability is created and registered on first use, so a new player can always attempt
        // the action; the same pattern repeats in each skill method below.
        Ability ability = player.getAbilityByType(AbilityType.BUTCHER_MONSTER);
        if (ability == null) {
            ability = new Ability(main, AbilityType.BUTCHER_MONSTER);
            player.addAbility(ability);
        }
        Log.d(TAG, ">>>> ABILITY: " + ability);
        // Success is not needed for progress: both branches grant 2 experience.
        if (checkIfSuccess(ability)) {
            Food monsterFood = location.getMonster().getCorpseItem(main, ability.getLevel());
            game.promptActionMessage(title, "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_succeed) + "</font>"
                            + "<br/><br/>" + "<font color=\"#FFFFFF\">" + main.getString(R.string.text_obtained) + " </font>"
                            + monsterFood + "<font color=\"#FFFFFF\">!</font>",
                    true, null, monsterFood);
            if (ability.increaseExperience(2))
                Action.toastAbilityLevelUp(game, ability);

        } else {
            // Setting both flags on failure is what makes the corpse count as lost, matching the
            // message shown.
            location.getMonster().setSkinned(true);
            location.getMonster().setChopped(true);
            game.promptActionMessage(title, "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_but_fails) + "</font>"
                            + "<br/><br/>" + "<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_the_corpse_is_lost) + "</font>",
                    false, null, null);
            if (ability.increaseExperience(2))
                Action.toastAbilityLevelUp(game, ability);
        }
    }

    /**
     * Decides whether the location's monster attacks. EVIL monsters attack on a hundred-roll below
     * 75, NEUTRAL ones on a coin flip, and any other alignment never attacks. A fled monster does
     * not attack. Returns true only when combat was started, which callers use to skip the action
     * they were about to do.
     */
    public static boolean checkIfCombat(final Game game, final Player player, final Location location) {
        boolean isCombat = false;
        if (location.getMonster().getAlign().equals(MonsterAlign.EVIL)) {
            //75% to attack
            if (!location.getMonster().isFled() && RandomUtils.getRandomHundred() < 75) {
                // The attack notice goes to the text log before the combat screen opens.
                game.getMain().addText("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_attacked_by) + " </font>" + location.getMonster() + "<font color=\"#FFFFFF\">!</font>");
                Action.combat(player, location.getMonster(), game);
                // Removing the combat option after the screen opens stops the player from starting
                // a second fight with the same monster from the option list.
                game.removeOptionByType(OptionType.COMBAT);
                isCombat = true;
                location.getMonster().setFled(false);
            }
        } else if (location.getMonster().getAlign().equals(MonsterAlign.NEUTRAL)) {
            //50% to attack
            if (!location.getMonster().isFled() && RandomUtils.getRandomBoolean()) {
                game.getMain().addText("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_attacked_by) + " </font>" + location.getMonster() + "<font color=\"#FFFFFF\">!</font>");
                Action.combat(player, location.getMonster(), game);
                game.removeOptionByType(OptionType.COMBAT);
                isCombat = true;
                location.getMonster().setFled(false);
            }
        }
        return isCombat;
    }

    /**
     * Rolls once per ability level, each roll succeeding when Math.random() exceeds 0.5, and stops
     * at the first success. The chance is therefore 1 - 0.5^level: level 1 gives 50%, level 3
     * gives 87.5%. At level 0 or below the loop never runs and the result is always false.
     */
    private static boolean checkIfSuccess(final Ability ability) {
        boolean result = false;
        Log.i(TAG, ">> checkIfSuccess <<");
        Log.i(TAG, ">>>> Ability: " + ability.getName() + " - Level: " + ability.getLevel() + " <<<<");
        for (int i = 0; i < ability.getLevel(); i++) {
            if (Math.random() > 0.5) {
                result = true;
                Log.i(TAG, ">>>> Success! <<<<");
                break;
            }
        }
        Log.i(TAG, "<< checkIfSuccess >>");
        return result;
    }

    /**
     * The chopping message is logged before any combat check, so it appears even when a monster
     * attack takes over. Chopping only happens if no combat starts; an invisible player or an
     * empty or dead-monster location always chops.
     */
    public static void chopTree(final Player player, final Location location, final Game game) {
        game.getMain().addText(player.getName() + " <font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_is_chopping_a_tree) + "</font>");
        boolean combat;
        if (location.isMonsterInhabited() && !player.isInvisible()) {
            if (location.isMonsterInhabited() && location.isMonsterAlive()) {
                combat = Action.checkIfCombat(game, player, location);
                if (!combat) Action.choppingTreeReal(player, location);
            } else {
                Action.choppingTreeReal(player, location);
            }
        } else {
            Action.choppingTreeReal(player, location);
        }
    }

    /**
     * Hunger rises by a random amount before the roll, so failed attempts still cost food.
     */
    private static void choppingTreeReal(final Player player, final Location location) {
        final Game game = player.getGame();
        final GameActivity main = game.getMain();
        final String title = "<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_chopping_tree) + "</font>";
        Ability ability = player.getAbilityByType(AbilityType.CHOP_TREE);
        if (ability == null) {
            ability = new Ability(main, AbilityType.CHOP_TREE);
            player.addAbility(ability);
        }
        player.addHunger(RandomUtils.getRandomFive());
        if (checkIfSuccess(ability)) {
            // Each success takes one chop off the tree; when the count reaches zero or less the
            // tree is removed and a toast is shown. Wood is still granted for the chop that fells
            // the tree.
            location.getTree().decreaseChopsLeft();
            if (location.getTree().getChopsLeft() <= 0) {
                location.removeTree();
                game.getMain().makeToast("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_the) + " </font><font color=\"#0EFF09\">" + game.getMain().getString(R.string.text_tree) + "</font><font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_falls_down) + "</font>");
            }
            Wood wood = new Wood(game.getMain());
            game.promptActionMessage(title, "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_succeed) + "</font>"
                            + "<br/><br/>" + "<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_obtained) + " </font>" + "<font color=\"#98795F\">" +
                            game.getMain().getString(R.string.text_wood) + "</font><font color=\"#FFFFFF\">!</font>",
                    true, ToolType.AXE, wood);
            if (ability.increaseExperience(2)) {
                Action.toastAbilityLevelUp(game, ability);
            }
        } else {
            game.promptActionMessage(title, "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_but_fails) + "</font>",
                    false, ToolType.AXE, null);
            if (ability.increaseExperience(2)) {
                Action.toastAbilityLevelUp(game, ability);
            }
        }
    }

    /**
     * Marks the monster as seen in the game collections the first time it is fought, saves them,
     * then switches to NOT_EXPLORING and opens the combat screen. A null monster does nothing. If
     * rar or its collections are missing, combat still opens and only the seen-record is skipped,
     * with a log line.
     */
    public static void combat(Player player, Monster monster, Game game) {
        game.getMain();
        player.getLocation();
        if (monster != null) {
            RAR rar = game.getRar();
            GameCollections gameCollections = null;
            if (rar != null) {
                if (rar.getGameCollections() != null) {
                    gameCollections = rar.getGameCollections();
                } else {
                    Log.i(TAG, "rar.getGameCollections() is null.");
                }
            } else {
                Log.i(TAG, "rar is null.");
            }
            if (gameCollections != null) {
                // Saving only for an unseen monster avoids writing the collections on every fight.
                if (!gameCollections.isMonsterSeen(monster.getId())) {
                    Log.i(TAG, "Monster: " + monster.getId() + " not seen.");
                    gameCollections.setMonsterSeen(monster.getId());
                    game.getMain().saveGameCollections();
                    Log.i(TAG, "Monster: " + monster.getId() + " set as seen and saved.");
                }
            } else {
                Log.i(TAG, "gameCollections is null, " + "couldn't save monster: " + monster.getId());
            }
            // The state must change before showCombat; travel sets EXPLORING first, and this call
            // overrides it when a fight starts.
            game.setState(GameState.NOT_EXPLORING);
            game.getMain().showCombat(monster);
        }
    }

    /**
     * Digging never checks for a hostile monster; it goes straight to the real dig.
     */
    public static void dig(final Player player, final Location location, final Game game) {
        Action.diggingReal(player, location);
    }

    private static void diggingReal(final Player player, final Location location) {
        final Game game = player.getGame();
        final GameActivity main = game.getMain();
        String message;
        Ability ability = player.getAbilityByType(AbilityType.DIG);
        if (ability == null) {
            ability = new Ability(main, AbilityType.DIG);
            player.addAbility(ability);
        }
        player.addHunger(RandomUtils.getRandomFive());
        if (checkIfSuccess(ability)) {
            // A chest is moved from the X spot onto the location only if the location does not
            // already hold one; otherwise the dig succeeds but finds nothing.
            if (location.getXSpot().getChest() != null && !location.isChest()) {
                location.setChest(location.getXSpot().getChest());
                message = "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_succeed) + "</font>"
                        + "<br/><br/>"
                        + "<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_found_a) + " </font>"
                        + "<font color=\"#CC6600\">" + game.getMain().getString(R.string.text_chest) + "</font>"
                        + "<font color=\"#FFFFFF\">!</font>";
            } else {
                message = "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_succeed) + "</font>"
                        + "<br/><br/>"
                        + "<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_found_nothing) + "</font>";
            }
            game.promptActionMessage(game.getMain().getString(R.string.text_digging) + "...", message,
                    true, ToolType.SHOVEL, null);
            if (ability.increaseExperience(2))
                Action.toastAbilityLevelUp(game, ability);

            // The X spot is consumed only on success, so a failed dig leaves it in place for
            // another try.
            location.removeXSpot();
        } else {
            message = "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_but_fails) + "</font>";
            game.promptActionMessage(game.getMain().getString(R.string.text_digging), message, false,
                    ToolType.SHOVEL, null);
            if (ability.increaseExperience(2))
                Action.toastAbilityLevelUp(game, ability);

        }
    }

    public static void fish(final Player player, final Location location, final Game game) {
        boolean combat;
        if (location.isMonsterInhabited() && !player.isInvisible()) {
            if (location.isMonsterInhabited() && location.isMonsterAlive()) {
                combat = Action.checkIfCombat(game, player, location);
                if (!combat) Action.fishingReal(player, game);
            } else {
                Action.fishingReal(player, game);
            }
        } else {
            Action.fishingReal(player, game);
        }
    }

    /**
     * Fishing costs less hunger than chopping, digging or mining, using the three-based roll.
     */
    private static void fishingReal(final Player player, final Game game) {
        final GameActivity main = game.getMain();
        final String title = "<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_fishing) + "</font>";
        Ability ability = player.getAbilityByType(AbilityType.FISH);
        if (ability == null) {
            ability = new Ability(main, AbilityType.FISH);
            player.addAbility(ability);
        }
        player.addHunger(RandomUtils.getRandomThree());
        if (checkIfSuccess(ability)) {
            Fish fish = ItemGenerator.generateFish(main);
            // A caught fish is recorded as fished, its catch count raised and the collections
            // saved before the prompt, so the record holds even if the prompt is dismissed.
            game.getRar().getGameCollections().setFishFished(fish.getId());
            game.getRar().getGameCollections().increaseFishQuantityFished(fish.getId());
            main.saveGameCollections();
            game.promptActionMessage(title,
                    "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_succeed) + "</font>" + "<br/><br/>" + "<font color=\"#FFFFFF\">" + main.getString(R.string.text_caught_a) + " </font>" + fish + "<font color=\"#FFFFFF\">!</font>",
                    true, ToolType.FISHING_ROD, fish);
            if (ability.increaseExperience(2))
                Action.toastAbilityLevelUp(game, ability);
        } else {
            game.promptActionMessage(title, "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_but_fails) + "</font>", false, ToolType.FISHING_ROD, null);
            if (ability.increaseExperience(2))
                Action.toastAbilityLevelUp(game, ability);
        }
    }

    public static void mine(final Player player, final Location location, final Game game) {
        boolean combat;
        if (location.isMonsterInhabited() && !player.isInvisible()) {
            if (location.isMonsterInhabited() && location.isMonsterAlive()) {
                combat = Action.checkIfCombat(game, player, location);
                if (!combat) Action.mineReal(player, location);
            } else {
                Action.mineReal(player, location);
            }
        } else {
            Action.mineReal(player, location);
        }
    }

    /**
     * Mining tries three outcomes in order with separate rolls. A hundred-roll above 98 gives a
     * gem; otherwise a fresh roll above 85 gives coal. Only if both miss does the ability roll
     * decide between ore and failure.
     */
    private static void mineReal(final Player player, final Location location) {
        final Game game = player.getGame();
        final GameActivity main = game.getMain();
        final String title = "<font color=\"#FFFFFF\">" + main.getString(R.string.text_mining) + "...";
        Ability ability = player.getAbilityByType(AbilityType.MINE);
        if (ability == null) {
            ability = new Ability(main, AbilityType.MINE);
            player.addAbility(ability);
        }
        player.addHunger(RandomUtils.getRandomFive());
        // Gem and coal ignore the ability level, do not use up the rock, and grant 3 experience
        // instead of 2.
        if (RandomUtils.getRandomHundred() > 98) {
            Gem gem = new Gem(main);
            game.promptActionMessage(title, "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_succeed) + "</font>" + "<br/><br/>" + "<font color=\"#FFFFFF\">" + main.getString(R.string.text_mined_a) + " </font>" + gem + "<font color=\"#FFFFFF\">!</font>", true, ToolType.PICK, gem);
            if (ability.increaseExperience(3))
                Action.toastAbilityLevelUp(game, ability);
        } else if (RandomUtils.getRandomHundred() > 85) {
            Coal coal = new Coal(ItemType.COAL, main.getString(R.string.text_item_coal));
            game.promptActionMessage(title, "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_succeed) + "</font>" + "<br/><br/>" + "<font color=\"#FFFFFF\">" + main.getString(R.string.text_mined) + " </font>" + "<font color=\"#777777\">coal</font><font color=\"#FFFFFF\">!</font>", true, ToolType.PICK, coal);
            if (ability.increaseExperience(3))
                Action.toastAbilityLevelUp(game, ability);
        } else if (checkIfSuccess(ability)) {
            // Ore quality follows the rock's level. Each ore takes one mine off the rock, and the
            // rock is removed at zero or less. For example, at ability level 2, once gem and coal
            // both miss, ore comes 75% of the time.
            Rock rock = location.getRock();
            Item ore = ItemGenerator.generateRandomOre(main, rock.getLevel());
            rock.decreaseMinesLeft();
            if (rock.getMinesLeft() <= 0) {
                location.removeRock();
                game.getMain().makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_the) + " </font><font color=\"#DDDDDD\">" + main.getString(R.string.text_rock) + " </font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_turns_into_dust) + "!</font>");
            }
            game.promptActionMessage(title,
                    "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_succeed) + "</font>"
                            + "<br/><br/>" + "<font color=\"#FFFFFF\">" +
                            main.getString(R.string.text_mined_a) + " </font>" + ore + "<font color=\"#FFFFFF\">!</font>",
                    true, ToolType.PICK, ore);
            if (ability.increaseExperience(2))
                Action.toastAbilityLevelUp(game, ability);
        } else {
            game.promptActionMessage(title, "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_but_fails) + "</font>", false, ToolType.PICK, null);
            if (ability.increaseExperience(2))
                Action.toastAbilityLevelUp(game, ability);
        }
    }

    /**
     * Resting sets health and mana to 100 outright rather than adding to them, then prints the
     * rest report.
     */
    public static void rest(final Player player) {
        player.setHealth(100);
        player.setMana(100);
        Printer.printRest(player.getGame(), player);
    }

    /**
     * Skinning marks the monster chopped and skinned on both outcomes, so a corpse can be skinned
     * once; failure simply yields no Skin.
     */
    public static void skin(final Player player, final Location location) {
        final Game game = player.getGame();
        final GameActivity main = game.getMain();
        Monster monster = location.getMonster();
        final String title = "<font color=\"#FFFFFF\">" + main.getString(R.string.text_skinning) +
                " </font>" + "<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\">...</font>";
        Ability ability = player.getAbilityByType(AbilityType.SKIN_MONSTER);
        if (ability == null) {
            ability = new Ability(main, AbilityType.SKIN_MONSTER);
            player.addAbility(ability);
        }
        if (checkIfSuccess(ability)) {
            monster.setChopped(true);
            monster.setSkinned(true);
            // The skin text is built with toString(main), unlike the other items, which are joined
            // into the message directly.
            Item skin = new Skin(main);
            game.promptActionMessage(title, "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_succeed) + "</font>"
                            + "<br/><br/>" + "<font color=\"#FFFFFF\">" + main.getString(R.string.text_obtained) + " </font>"
                            + skin.toString(main) + "<font color=\"#FFFFFF\">!</font>",
                    true, ToolType.SKINNING_KNIFE, skin);
            if (ability.increaseExperience(2))
                Action.toastAbilityLevelUp(game, ability);
        } else {
            monster.setChopped(true);
            monster.setSkinned(true);
            game.promptActionMessage(title, "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_but_failed_the_corpse_is_lost) + "</font>", false, ToolType.SKINNING_KNIFE, null);
            if (ability.increaseExperience(2))
                Action.toastAbilityLevelUp(game, ability);
        }
    }

    /**
     * Plays the level-up sound and shows a toast of the form old > new. The old level is taken as
     * the current level minus one, so it assumes a level-up adds exactly one level: level 4 is
     * shown as 3 > 4. Callers invoke it only when increaseExperience returns true.
     */
    public static void toastAbilityLevelUp(Game game, Ability ability) {
        Sound.playLevelUpSound(game);
        int prev = ability.getLevel() - 1;
        game.getMain().makeToast("<font color=\"#00f0f0\">" + ability.getName() +
                "</font><font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_level_up) +
                " (</font><font color=\"#00f0f0\">" + prev + "</font><font color=\"#FFFFFF\"> > </font>" +
                "<font color=\"#00f0f0\">" + ability.getLevel() + "</font><font color=\"#FFFFFF\">)</font>");
    }

    /**
     * Sets the state to EXPLORING, then handles the direction. A portal only logs an entering
     * message, and a teleport stone skips the monster check. Any other direction lets a living
     * monster attack a visible player. Returns whether combat began; in that case combat() will
     * already have switched the state to NOT_EXPLORING.
     */
    public static boolean travel(Player player, Location location, Direction direction, final Game game) {
        boolean isCombat = false;
        game.setState(GameState.EXPLORING);
        if (direction.equals(Direction.PORTAL)) {
            game.getMain().addText("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_entering_the_portal) + "</font>");
        } else if (!direction.equals(Direction.TELEPORT_STONE)) {
            // If there is a monster, the movement depends on its mood
            if (location.isMonsterInhabited() && location.isMonsterAlive() && !player.isInvisible()) {
                isCombat = Action.checkIfCombat(game, player, location);
            }
        }
        return isCombat;
    }
}
