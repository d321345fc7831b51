/*
 * Runs one turn-based fight between the player and a single monster and reports each step as
 * HTML-coloured text in the game activity. The constructor puts the monster's name, health bar and
 * health text into the map layout. Each makeTurn call then bumps the round counter and orders the
 * player's chosen action and the monster's reply by speed. It applies burn, freeze and poison
 * ticks, refreshes the views, and returns whether combat has ended. endOfCombat notifies the
 * activity callback, and checkCombatEnd, called separately, settles a kill (dialog, collections,
 * boss orb) or a player death. The static acceptMonsterKilled grants the kill reward, loot and a
 * possible egg, then advances the game.
 */
package com.wellerex.randomadventureroguelike.game.actions;

import android.graphics.PorterDuff;
import android.os.Build;
import android.text.Html;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.ProgressBars;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.CombatOption;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Potion;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.skills.CastCombatSkill;
import com.wellerex.randomadventureroguelike.game.skills.CombatSkill;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;
import com.wellerex.randomadventureroguelike.game.utils.MathUtils;
import com.wellerex.randomadventureroguelike.game.utils.ProgressTransition;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;

import timber.log.Timber;

/**
 * Serializable, so every field not marked transient, including the activity reference and the
 * callback, is part of the serialized form.
 */
public class Combat implements Serializable {

    private Game game;
    private final GameActivity main;
    private Player player;
    private Monster monster;

    /**
     * Fired every time endOfCombat runs; when null, combat still ends but nothing is notified.
     */
    private final GameActivity.GameActivityResultCallback callback;

    /**
     * Transient, so serialization skips these views; initViews, called only from the constructor,
     * is the one place here that assigns them.
     */
    private transient ProgressBar monsterHealthBar;
    private transient TextView monsterHealthTV;
    /**
     * Set by petAttackLogic only after a pet hit lands, then passed to the kill dialog and to the
     * reward step.
     */
    private boolean usedPet;

    /**
     * Round counter shown at the top of each round's log; makeTurn raises it only while both
     * fighters are alive.
     */
    private int turn = 0;

    /**
     * Set only by fleeSucced; once true, the turn logic skips the monster's reply.
     */
    private boolean fleeSucceed = false;
    /**
     * Returned by makeTurn and never reset in this class, so a finished Combat keeps reporting
     * true.
     */
    private boolean endOfCombat = false;

    // defending
    private int extraDefenseTurnsLeft = 0;
    // defending

    private boolean fleeable = true;

    /**
     * game.getMain() must already return the activity, because the views are built against it
     * right away; the monster is flagged as considered before any turn is played.
     */
    public Combat(Game game, Player player, Monster monster, GameActivity.GameActivityResultCallback gameActivityResultCallback) {
        super();
        this.game = game;
        this.main = game.getMain();
        this.player = player;
        this.monster = monster;
        this.monster.setConsidered(true);
        initViews();
        this.callback = gameActivityResultCallback;
    }

    /**
     * Static so it can run without a Combat instance. It grants the reward, switches the state to
     * BACK and drops COMBAT options before quests are checked and loot is placed.
     */
    public static void acceptMonsterKilled(GameActivity main, Monster monsterKilledMonster, boolean usedPet) {
        Game game = main.getGame();
        Player player = game.getPlayer();
        player.addMonsterKilledReward(monsterKilledMonster, usedPet);

        game.setState(GameState.BACK);
        game.removeOptionByType(OptionType.COMBAT);

        Quest.checkQuestMonster(main, game, monsterKilledMonster);

        Item droppedItem = monsterKilledMonster.getItemDropped();
        if (droppedItem != null) {
            // With autoloot on, the drop goes straight into the bag when it fits; otherwise it is
            // left at the location.
            if (main.getGameSettings().isAutoloot()) {
                if (player.checkAddItem(droppedItem)) {
                    Sound.playPickupSound(main.getGame());
                } else {
                    // A full bag falls back to leaving the item on the ground, with a toast
                    // explaining why.
                    player.getLocation().addVisibleItem(droppedItem);
                    main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_not_enough_space) + "</font>");
                }
            } else {
                player.getLocation().addVisibleItem(droppedItem);
            }
        }

        // The egg needs two separate draws to pass, first above 90 and then above 80, so it is
        // rarer than either check alone.
        if (RandomUtils.getRandomHundred() > 90) {
            if (RandomUtils.getRandomHundred() > 80) {
                // The egg index is the monster id parsed as an integer minus one, so the id must
                // be a numeric string.
                player.getLocation().addVisibleItem(ItemGenerator.generateEgg(main,
                        Integer.valueOf(monsterKilledMonster.getId()) - 1));
                main.makeToast(obtainEggAppearedMessage(main));
            }
        }

        // A CONTINUE turn moves the game on once rewards and loot are in place; the views are
        // shown again afterwards.
        game.makeTurn(new Option(main, OptionType.CONTINUE));

        main.showAllViews();
    }

    private void attackLogic() {
        // Level gap scaled by 5 and added to the player's attack; for example, player level 7
        // against monster level 5 adds 10, and the reverse subtracts 10.
        int diffLevel = (player.getLevel() - monster.getLevel()) * 5;
        Sound.playHitSound(player.getGame());
        int playerAttack = player.getAttack();
        Timber.d("#### Player attack: " + playerAttack);
        // The message reports the value monster.hit returns, not the raw attack passed in.
        int damage = monster.hit(playerAttack + diffLevel);
        Timber.d("#### Real damage: " + damage);
        main.addText(obtainPlayerAttacksMessage(damage));
        if (player.getEquipment().getPrimaryWeapon() != null) {
            if (player.getEquipment().getPrimaryWeapon().getWeaponEffect() != null) {
                boolean weaponEffectWorked = false;
                // Each effect has its own roll, and the effect's charge is spent only when that
                // roll succeeds.
                switch (player.getEquipment().getPrimaryWeapon().getWeaponEffect().getEffect()) {
                    case FIRE:
                        // On a successful fire roll the monster is burned; a second roll decides
                        // whether the burn message is printed, and an existing freeze is removed.
                        if (RandomUtils.getRandomBoolean()) {
                            weaponEffectWorked = true;
                            monster.setBurned(game, true);
                            if (RandomUtils.getRandomBoolean()) {
                                monster.setBurned(player.getGame(), true);
                                main.addText("<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_combat_gets_burned) + "</font><font color=\"#FFFFFF\">!</font>");
                            }
                            if (monster.isFrozen()) {
                                main.addText("<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_combat_is_no_longer_frozen) + "</font><font color=\"#FFFFFF\">!</font>");
                                monster.setFrozen(player.getGame(), false);
                            }
                        }
                        break;
                    case ICE:
                        // On a successful ice roll the monster is frozen and the freeze is
                        // announced.
                        if (RandomUtils.getRandomBoolean()) {
                            weaponEffectWorked = true;
                            monster.setFrozen(player.getGame(), true);
                            main.addText("<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_combat_gets_frozen) + "</font><font color=\"#FFFFFF\">!</font>");
                        }
                        // Any burn is cleared on every ICE hit, even when the freeze roll failed.
                        if (monster.isBurned()) {
                            main.addText("<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_combat_is_no_longer_burned) + "</font><font color=\"#FFFFFF\">!</font>");
                            monster.setBurned(player.getGame(), false);
                        }
                        break;
                    case POISON:
                        // On a successful poison roll the monster is poisoned; unlike fire and
                        // ice, setPoisoned takes no game argument.
                        if (RandomUtils.getRandomBoolean()) {
                            weaponEffectWorked = true;
                            monster.setPoisoned(true);
                            main.addText("<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_combat_gets_poisoned) + "</font><font color=\"#FFFFFF\">!</font>");
                        }
                        break;
                    default:
                        break;
                }
                if (weaponEffectWorked) {
                    // The weapon effect has been used once
                    if (player.getEquipment().getPrimaryWeapon().getWeaponEffect().decreaseTurns(1)) {
                        player.getEquipment().getPrimaryWeapon().setWeaponEffect(null);
                        main.addText("<font color=\"#FFFFFF\">" + main.getString(R.string.text_weapon_effect_is_gone) + "</font>");
                    }
                }
            }
        }
    }

    /**
     * Marks the monster as killed in the collections, increments its kill count, then saves both
     * changes together.
     */
    private void checkAndSaveGameCollections() {
        RARSystem sys = game.getMain().getRARSystem();
        sys.getGameCollections().setMonsterKilled(monster.getId());
        sys.getGameCollections().increaseMonsterKilled(monster.getId());
        main.saveGameCollections();
    }


    // defending
    private void defendLogic() {
        Sound.playHitSound(player.getGame());
        // Overwrites any defence turns still left rather than adding to them; each later monster
        // attack spends one of these turns.
        extraDefenseTurnsLeft = RandomUtils.getRandom(2, 5);
        main.addText(obtainDefendMessage(extraDefenseTurnsLeft));
    }
    // defending

    private void endOfCombat() {
        // Can run more than once in a single turn: a successful flee calls it,
        // fleeOrMonsterTurnLogic can call it again, and nextTurn calls it when someone is dead.
        // The callback fires each time.
        Timber.i(">> endOfCombat <<");
        endOfCombat = true;
        game.vibrate();
        if (callback != null) {
            callback.onResultCallback();
        }
    }

    /**
     * This runs in order: record the kill turn on the monster killed, open the dialog, advance
     * the game with BACK, then persist collection counts.
     */
    private void finishCombat() {
        updateLocationMonsterKilledTurn();
        openMonsterKilledDialog(main, monster, usedPet);
        gameMakeTurn();
        checkAndSaveGameCollections();
    }

    private void fleeFails() {
        Sound.playHitSound(player.getGame());
        main.addText(obtainFleeMessageFails());
    }

    /**
     * Each side rolls a value between half its speed and its full speed. The player escapes
     * outright when the monster's roll is strictly lower.
     */
    private void fleeLogic() {
        main.addText(obtainPlayerTryingToFleeMessage());
        // For example, monster speed 10 rolls in [5, 10) and player speed 20 rolls in [10, 20), so
        // this player always wins the comparison.
        boolean fleeMonsterFast = (float) (Math.random() * monster.getSpeed() / 2.0 + monster.getSpeed() / 2) <
                (float) (Math.random() * player.getSpeed() / 2.0 + (player.getSpeed() / 2));
        if (fleeMonsterFast) {
            fleeSucced();
        } else {
            // A slower player still escapes when a getRandomHundred draw comes out below 15.
            if (RandomUtils.getRandomHundred() < 15) {
                fleeSucced();
            } else {
                fleeFails();
            }
        }
    }

    /**
     * Monster-first order: the monster acts, and the player gets a turn only if still alive. If
     * that turn is a successful flee, combat is ended here.
     */
    private void fleeOrMonsterTurnLogic(CombatOption option, Potion potion, CombatSkill skill) {
        if (!fleeSucceed) {
            monsterTurn(player, monster);
            if (player.isAlive()) {
                main.addText("");
                playerTurn(option, potion, skill);
                if (fleeSucceed) {
                    endOfCombat();
                }
            }
        }
    }

    /**
     * The sound, message and flag come before endOfCombat, so the callback already sees
     * fleeSucceed; the monster is marked fled only after the callback has run.
     */
    private void fleeSucced() {
        Sound.playFleeSound(player.getGame());
        main.addText(obtainFleeMessageSucceed());
        fleeSucceed = true;
        endOfCombat();
        monster.setFled(true);
    }

    /**
     * Advances the game with a BACK option; finishCombat calls it after the kill dialog is opened.
     */
    private void gameMakeTurn() {
        game.makeTurn(new Option(main, OptionType.BACK));
    }

    /**
     * Appends the monster widgets to the map layout, makes that layout visible and hides the
     * direction controls for the rest of the fight.
     */
    private void initViews() {
        TextView monsterNameTv;
        monsterNameTv = TextViews.createMonsterName(main, monster);
        monsterHealthBar = ProgressBars.createMonsterHealthBar(main, monster);
        monsterHealthTV = TextViews.createMonsterHealthTextView(main);
        LinearLayout mapViewLayout = main.getMapViewLayout();
        mapViewLayout.addView(monsterNameTv);
        mapViewLayout.addView(monsterHealthBar);
        mapViewLayout.addView(monsterHealthTV);
        mapViewLayout.setVisibility(View.VISIBLE);
        main.hideDirections();
    }

    /**
     * The comparison is strict, so equal speeds let the monster act first unless the option forces
     * the player first.
     */
    private boolean isPlayerFirst() {
        return player.getSpeed() > monster.getSpeed();
    }

    private boolean monsterAndPlayerAreAlive() {
        return monster.getHealth() > 0 && player.getHealth() > 0;
    }

    /**
     * Works out the monster's hit after the defence reduction and the level gap, applies it to the
     * player and logs it.
     */
    private void monsterAttack(Player player, Monster monster) {
        String monsterAttackPlayerMessage;

        // The level gap is scaled by 3 here (5 for the player's attack) and subtracted, so a
        // higher-level player takes less damage.
        int diffLevel = (player.getLevel() - monster.getLevel()) * 3;
        int monsterAttack = monster.getTotalAttack();
        Timber.d("#### Monster Total Attack: " + monsterAttack);

        // defending
        boolean defendEnded = false;
        // A defence turn is spent only when the monster actually attacks; a frozen monster skips
        // this method, so its frozen turns do not use up defence.
        if (extraDefenseTurnsLeft > 0) {
            extraDefenseTurnsLeft--;
            // Removes 10 to 30 percent of the attack, truncated; with attack 50 the cut is between
            // 5 and 14.
            int monsterAttackReduced = (int) ((0.1f + Math.random() * 0.2f) * monsterAttack);
            monsterAttack = monsterAttack - monsterAttackReduced;
            if (extraDefenseTurnsLeft == 0) {
                defendEnded = true;
            }
        }
        // defending
        int damage = player.hit(monsterAttack - diffLevel, monster.getAttack());
        Timber.d("#### Real damage: " + damage);

        monsterAttackPlayerMessage = obtainMonsterAttackPlayerMessage(damage);
        main.addText(monsterAttackPlayerMessage);

        // defending
        if (defendEnded) {
            main.addText(player.getName() + "<font color=\"#FFFFFF\"> " +
                    main.getString(R.string.text_is_no_longer_defending) +
                    "</font><font color=\"#FFFFFF\">!</font>");
        }
    }

    private void monsterIsBurned() {
        // Math.random() * -5 / 2.0 - 2.5 lies in (-5, -2.5]; truncation gives -4 to -2, and adding
        // 1 gives -3 to -1 health.
        int burnedDamage = (int) (Math.random() * (-5) / 2.0 + (-5) / 2.0) + 1;
        monster.increaseHealth(burnedDamage);
        // A burn wears off when a getRandomHundred draw is below 25; the damage for this tick has
        // already been applied.
        if (RandomUtils.getRandomHundred() < 25) {
            monster.setBurned(game, false);
        }
        main.addText(obtainMonsterIsBurnedMessage(burnedDamage));
    }

    /**
     * The frozen message is printed before the thaw roll, so the turn that ends a freeze is still
     * reported as frozen.
     */
    private void monsterIsFrozen() {
        main.addText(obtainMonsterIsFrozenMessage());
        if (RandomUtils.getRandomHundred() < 50) {
            monster.setFrozen(game, false);
        }
    }

    private void monsterIsPoisoned() {
        // (-10) / 2 is integer -5, so the sum lies in (-10, -5]; truncation gives -9 to -5, and
        // adding 1 gives -8 to -4 health.
        int poisonedDamage = (int) (Math.random() * (-10) / 2 + (-10) / 2) + 1;
        monster.increaseHealth(poisonedDamage);
        if (RandomUtils.getRandomHundred() < 25) {
            monster.setPoisoned(false);
        }
        main.addText(obtainMonsterIsPoisonedMessage(monster, poisonedDamage));
    }

    private void monsterTurn(Player player, Monster monster) {
        Timber.i(">> monsterTurn <<");
        // Freezing replaces only the attack; burn and poison still tick below in the same turn.
        if (!monster.isFrozen()) {
            monsterAttack(player, monster);
        } else {
            monsterIsFrozen();
        }

        if (monster.isBurned()) {
            monsterIsBurned();
        }

        if (monster.isPoisoned()) {
            monsterIsPoisoned();
        }
    }

    private void nextTurn(CombatOption option, Potion potion, CombatSkill skill) {
        Timber.d(">> nextTurn <<");
        main.addText("<font color=\"#FFFFFF\">" + main.getString(R.string.text_round) + " </font><font color=\"#00ff00\">" + turn + "</font><font color=\"#FFFFFF\">:</font><br/>");
        // POTIONS and FLEE always let the player act first, whatever the speeds; every other
        // option follows speed order.
        if (isPlayerFirst() || option.equals(CombatOption.POTIONS) || option.equals(CombatOption.FLEE)) {
            playerTurnFirst(option, potion, skill, endOfCombat);
        } else {
            fleeOrMonsterTurnLogic(option, potion, skill);
        }

        // The death check runs after both halves of the round, so either fighter dropping to zero
        // ends combat before the views refresh.
        if (!monsterAndPlayerAreAlive()) {
            endOfCombat();
        }

        updateInfo();
    }

    // defending
    private String obtainDefendMessage(int turns) {
        // The turn count fills the placeholder in the text_is_defending_for_turns string resource.
        return player.getName() +
                "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_is_defending_for_turns, turns) +
                "</font><font color=\"#FFFFFF\">!</font>";
    }
    // defending

    private static String obtainEggAppearedMessage(GameActivity main) {
        // Static so acceptMonsterKilled can use it without a Combat instance.
        return "<font color=\"#FFFFFF\">" + main.getString(R.string.text_an) + " </font><font color=\"#00f0f0\">" + main.getString(R.string.text_egg) + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_appeared) + "!</font>";
    }

    private String obtainFleeMessageFails() {
        return "<font color=\"#FFFFFF\">..." + main.getString(R.string.text_but_fails) + "</font>";
    }

    private String obtainFleeMessageSucceed() {
        return "<font color=\"#FFFFFF\">..." + main.getString(R.string.text_succeed) + "</font>";
    }

    private String obtainItemDroppedMessage(GameActivity main, Monster monster) {
        // Calls getItemDropped() without a null check, so the caller must first confirm there is a
        // drop, as openMonsterKilledDialog does.
        return "<br/><br/>" + monster.toString() + "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_dropped) + " </font>" + monster.getItemDropped().toString(main) + "<font color=\"#FFFFFF\">!</font>";
    }

    private String obtainMonsterAttackPlayerMessage(int damage) {
        return "<font color=\"#ff0000\">" + monster.getName() + "</font>" + "<font color=\"#FFFFFF\"> " +
                monster.getAttackType().getText(main) + "</font>" +
                "<font color=\"#FFFFFF\">!</font><br/>" + player.getName() + "<font color=\"#FFFFFF\"> " +
                main.getString(R.string.text_receives) + " </font><font color=\"#ff0000\">" +
                damage + "</font><font color=\"#FFFFFF\"> " +
                main.getString(R.string.text_damage) + "</font><font color=\"#FFFFFF\">!</font>";
    }

    private String obtainMonsterIsBurnedMessage(int burnedDamage) {
        return "<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " +
                main.getString(R.string.text_gets) + " </font><font color=\"#ff0000\">" +
                Math.abs(burnedDamage) + "</font><font color=\"#FFFFFF\"> " +
                main.getString(R.string.text_because_of_fire) + "</font><font color=\"#FFFFFF\">!</font>";
    }

    private String obtainMonsterIsFrozenMessage() {
        return "<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " +
                main.getString(R.string.text_is_frozen) + "</font><font color=\"#FFFFFF\">!</font>";
    }

    private String obtainMonsterIsPoisonedMessage(Monster monster, int poisonDamage) {
        return "<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " +
                main.getString(R.string.text_gets) + " </font><font color=\"#ff0000\">" +
                Math.abs(poisonDamage) + "</font><font color=\"#FFFFFF\"> " +
                main.getString(R.string.text_because_of_poison) + "</font><font color=\"#FFFFFF\">!</font>";
    }

    private String obtainMonsterKilledMessage() {
        // The kill summary names the gold the monster gives; any item drop is appended separately.
        return monster.toString() + "<font color=\"#FFFFFF\"> " +
                main.getString(R.string.text_dropped) + " </font><font color=\"#f0f000\">" +
                monster.getGoldGiven() + "</font><font color=\"#FFFFFF\"> " +
                main.getString(R.string.text_gold_caps) + "!</font>";
    }

    private String obtainPetAttackMessage(Pet pet, int damage) {
        return "<font color=\"#FFFFFF\">" + main.getString(R.string.text_your_capitalized) + " </font>" +
                "<font color=\"#00f0f0\">" + pet.getName() + "</font><font color=\"#FFFFFF\"> " +
                pet.getAttackType().getText(main) + "</font><font color=\"#FFFFFF\">!</font>" +
                "<font color=\"#ff0000\"> " + monster.getName() + "</font><font color=\"#FFFFFF\"> " +
                main.getString(R.string.text_receives) + " </font><font color=\"#ff0000\">" +
                damage + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_damage) +
                "</font><font color=\"#FFFFFF\">!</font>";
    }

    private String obtainPlayerAttacksMessage(int damage) {
        return player.getName() +
                "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_attacks) + "</font>" +
                "<font color=\"#FFFFFF\">!</font>" +
                "<br/></font><font color=\"#ff0000\">" + monster.getName() +
                "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_receives) +
                " </font><font color=\"#ff0000\">" + damage + "</font>" +
                "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_damage) +
                "</font><font color=\"#FFFFFF\">!</font>";
    }

    private String obtainPlayerDeadMessage() {
        return player.getName() + "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_was_killed_by) +
                " </font>" + monster.toString() + "<font color=\"#FFFFFF\">!</font>";
    }

    private String obtainPlayerTryingToFleeMessage() {
        return player.getName() + "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_is_trying_to_flee) + "</font>";
    }

    private String obtainPotionMessage(Potion potion) {
        // The potion is put into the text by string concatenation, so its toString() supplies the
        // name shown.
        return player.getName() +
                "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_used) + " </font>" +
                potion +
                "<font color=\"#FFFFFF\">!</font><br/>" + player.getName() +
                "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_recovered) + " </font>" +
                "<font color=\"#f0f000\">" + potion.getPotionAmount() + "</font>" +
                "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_health_exc) + "</font>";
    }

    private void openMonsterKilledDialog(GameActivity main, Monster monster, boolean usedPet) {
        String message = obtainMonsterKilledMessage();

        // The dropped-item line is added only when the monster has a drop, which keeps
        // obtainItemDroppedMessage away from a null item.
        if (monster.getItemDropped() != null) {
            message = message + obtainItemDroppedMessage(main, monster);
        }

        main.getNavigator().openMonsterKilledDialog(main, message, monster, usedPet);
    }

    /**
     * A pet attack needs an active pet with energy above zero; otherwise only a toast appears, yet
     * the round goes on and the monster still acts.
     */
    private void petAttackLogic() {
        Pet playerPet = player.getActivePet();
        if (playerPet != null) {
            if (playerPet.getEnergy() > 0) {
                Sound.playHitSound(game);
                // The pet's attack is randomised by MathUtils before the hit, and each successful
                // hit spends one energy.
                int petAttack = MathUtils.getRandomAttack(playerPet.getAttack());
                int damage = monster.hit(petAttack);
                main.addText(obtainPetAttackMessage(playerPet, damage));
                usedPet = true;
                playerPet.increaseEnergy(-1);
            } else {
                main.makeToast("<font color=\"#00f0f0\">" + playerPet.getName() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_doesnt_have_energy_left) + "</font>");
            }
        } else {
            main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_you_dont_have_any_pet) + "</font>");
        }
    }

    private void playerTurn(CombatOption option, Potion potion, CombatSkill skill) {
        Timber.i(">> playerTurn <<");
        // The default branch does nothing, so an option with no case here lets the monster act
        // while the player does nothing.
        switch (option) {
            case ATTACK:
                attackLogic();
                break;
            case FLEE:
                fleeLogic();
                break;
            case DEFEND:
                defendLogic();
                break;
            case RING:
                ringLogic(skill);
                break;
            case POTIONS:
                potionsLogic(potion);
                break;
            case PET_ATTACK:
                petAttackLogic();
                break;
            default:
                break;
        }
    }

    /**
     * The endOfCombat parameter shadows the field and is not read. The monster replies only if it
     * survived and the player did not flee.
     */
    private void playerTurnFirst(CombatOption option, Potion potion, CombatSkill skill, boolean endOfCombat) {
        playerTurn(option, potion, skill);
        if (!fleeSucceed && monster.isAlive()) {
            main.addText("");
            monsterTurn(player, monster);
        }
    }

    private void potionsLogic(Potion potion) {
        Sound.playSelectSound(player.getGame());
        // The potion is applied and reported before it is removed, so the message can still read
        // its amount.
        player.usePotion(potion);
        main.addText(obtainPotionMessage(potion));
        player.removeItem(potion);
    }

    private void ringLogic(CombatSkill skill) {
        Sound.playCombatSkillSound(game, skill);
        // Sound first, then the skill is cast from player to monster; any messages come from
        // CastCombatSkill.
        CastCombatSkill.cast(skill, player, monster);
    }

    /**
     * Adds a spacer line, then refreshes the player's views and the monster bar; runs at the end
     * of every played round.
     */
    private void updateInfo() {
        main.addText("<br/>");
        main.updatePlayerViews(player);
        updateMonsterHealthBar();
    }

    private void updateLocationMonsterKilledTurn() {
        // Records the player's current turn on the monster when it is killed.
        monster.setTurnMonsterKilled(player.getTurn());
    }

    private void updateMonsterHealth() {
        // Shows the raw health number followed by " %", coloured by
        // ColorUtils.getPlayerHealthColor.
        monsterHealthTV.setText((Html.fromHtml("<font color=\"#FFFFFF\">" +
                main.getString(R.string.text_health_capitalized) +
                ": </font>" + ColorUtils.getPlayerHealthColor(monster.getHealth()) + monster.getHealth() + " %</font>")));
    }

    private void updateMonsterHealthBar() {
        // Tints the bar by the health value with MULTIPLY, animates the change on KitKat and
        // later, then sets progress directly to the health value.
        monsterHealthBar.getProgressDrawable().setColorFilter(ColorUtils.getHealthColor(monster.getHealth()), PorterDuff.Mode.MULTIPLY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(main.getMapViewLayout(), new ProgressTransition());
        }
        monsterHealthBar.setProgress(monster.getHealth());
    }

    public void checkCombatEnd() {
        // Clears the option buttons before checking either death.
        main.getOptionsButtons().removeAllViews();

        if (getMonster().isDead()) {
            Sound.playMonsterDeadSound(game);
            finishCombat();
            // A boss kill raises the island's completed-boss count by one. If the boss's own drop
            // was not an orb, an orb is also placed at the current location.
            if (getMonster().isBoss()) {
                game.getPlayer().getIsland().setCompletedBoss(game.getPlayer().getIsland().getCompletedBoss() + 1);

                if (!ItemType.ORB.equals(getMonster().getItemDropped().getType())) {
                    Sound.playDropSound(game);
                    game.getLocation().addVisibleItem(ItemGenerator.generateOrb(game.getMain()));
                    game.getMain().makeToast(main.getString(R.string.text_an_orb_fell_down));
                }
            }
        }

        // Checked separately from the monster's death, so both outcomes can be handled in one
        // call.
        if (player.isDead()) {
            game.playerDead(obtainPlayerDeadMessage());
        }
    }

    public Monster getMonster() {
        return monster;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isFleeable() {
        return fleeable;
    }

    /**
     * Clears the output, plays a round only while both sides are alive (otherwise just ends
     * combat), refreshes the health text and prints. Returns the end-of-combat flag.
     */
    public boolean makeTurn(CombatOption option, Potion potion, CombatSkill skill) {
        Timber.i(">> makeTurn <<");
        main.clearTVOutput();
        if (monsterAndPlayerAreAlive()) {
            turn += 1;
            nextTurn(option, potion, skill);
        } else {
            endOfCombat();
        }
        // Refreshed on every call, including the one where no round was played.
        updateMonsterHealth();
        main.print(main.getTvOutput());
        return endOfCombat;
    }

    /**
     * Only stores the flag read by isFleeable; the flee logic in this class does not check it.
     */
    public void setFleeable(boolean fleeable) {
        this.fleeable = fleeable;
    }
}
