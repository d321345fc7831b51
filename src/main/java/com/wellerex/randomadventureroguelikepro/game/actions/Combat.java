/*
 * Runs a turn-based fight between the player and one monster, printing each round as colored HTML
 * text and keeping an on-screen monster health bar and health label up to date. The constructor
 * adds those views to the map layout and hides the movement controls. Each player choice goes
 * through makeTurn, which calls nextTurn to roll speed offsets and pick who acts first, then runs
 * playerTurn and monsterTurn in that order, then refreshes the display. makeTurn returns true once
 * either side is dead or a flee succeeds. checkCombatEnd then opens a victory dialog or reports
 * the player's death, and the static acceptMonsterKilled hands out the reward, loot and a possible
 * egg.
 */
package com.wellerex.randomadventureroguelikepro.game.actions;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.Html;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.RAR;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.PrompterBaseActivity;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.ProgressBars;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelikepro.enums.CombatOption;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Pet;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Potion;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelikepro.game.options.Option;
import com.wellerex.randomadventureroguelikepro.game.skills.CastCombatSkill;
import com.wellerex.randomadventureroguelikepro.game.skills.CombatSkill;
import com.wellerex.randomadventureroguelikepro.generators.ItemGenerator;
import com.wellerex.randomadventureroguelikepro.sound.Sound;
import com.wellerex.randomadventureroguelikepro.utils.ColorUtils;
import com.wellerex.randomadventureroguelikepro.utils.MathUtils;
import com.wellerex.randomadventureroguelikepro.utils.ProgressTransition;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

import java.io.Serializable;

public class Combat implements Serializable {

    private static final long serialVersionUID = 5318927790544314064L;

    private static final String TAG = Combat.class.getName();

    private Player player;
    private Monster monster;

    /**
     * Round counter. nextTurn increments it before printing, so the first round is shown as 1.
     */
    private int turn = 0;

    /**
     * Per-round random offsets added to each side's speed in isPlayerFirst. nextTurn rerolls both
     * every round as the difference of two getRandomThree calls, so each offset is spread evenly
     * around zero.
     */
    private int playerSpeedVariation;
    private int monsterSpeedVariation;

    /**
     * Set only by a successful FLEE in playerTurn and never cleared in this class, so once true it
     * keeps marking the fight as over.
     */
    private boolean fleeSucceed = false;

    private Game game;

    /**
     * Final and transient, like the health bar below, so it is not written along with the rest
     * of the object when the combat is serialized.
     */
    private final transient TextView monsterHealthTV;
    private transient ProgressBar monsterHealthBar;

    /**
     * Monster level minus player level, taken once at the start of the fight. For example, a level
     * 7 monster against a level 5 player gives 2; it is negative when the player has the higher
     * level.
     */
    private int levelDifference;
    
    /**
     * Becomes true the first time the active pet lands a hit. checkCombatEnd passes it on to the
     * victory dialog, so the kill is recorded as pet-assisted.
     */
    private boolean usedPet;

    /**
     * Builds the monster's name, health bar and health label, puts all three on the map layout and
     * makes the layout visible. Direction controls are hidden so movement is not offered during
     * the fight.
     */
    public Combat(Game game, Player player, Monster monster) {

        this.game = game;
        this.player = player;
        this.monster = monster;

        this.monster.setConsidered(true);

        monsterHealthBar = ProgressBars.createMonsterHealthBar(game.getMain(), monster);
        TextView monsterName = TextViews.createMonsterName(game.getMain(), monster);
        monsterHealthTV = TextViews.createMonsterHealthTextView(game.getMain());

        game.getMain().getMapViewLayout().addView(monsterName);
        game.getMain().getMapViewLayout().addView(monsterHealthBar);
        game.getMain().getMapViewLayout().addView(monsterHealthTV);

        game.getMain().getMapViewLayout().setVisibility(View.VISIBLE);

        game.getMain().hideDirectionStuff();
        game.getMain().hideDirections();

        // Uses the field values set above, so it must come after player and monster are assigned.
        levelDifference = this.monster.getLevel() - this.player.getLevel();
    }

    /**
     * Settles a confirmed kill. It grants the kill reward, takes the game out of combat, updates
     * quests, places or picks up the drop, may spawn an egg, and finally advances the game with
     * CONTINUE and redraws the whole screen.
     */
    public static void acceptMonsterKilled(GameActivity gameActivity, Monster monster, boolean usedPet) {

        Game game = gameActivity.getGame();
        Player player = game.getPlayer();

        game.getPlayer().addMonsterKilledReward(monster, usedPet);

        // Switching to BACK and removing every COMBAT option takes the fight out of the option
        // list before any loot is handled.
        game.setState(GameState.BACK);
        game.removeOptionByType(OptionType.COMBAT);

        Quest.checkQuestMonster(gameActivity, game, monster);

        // With autoloot on, the drop goes straight into the inventory if checkAddItem accepts it;
        // otherwise it is left at the player's location with a "not enough space" toast. With
        // autoloot off, it is always left at the location.
        final Item item = monster.getItemDropped();
        if (item != null) {
            if (gameActivity.getGameSettings().isAutoloot()) {
                if (player.checkAddItem(item)) {
                    Sound.playPickupSound(gameActivity.getGame());
                } else {
                    player.getLocation().addVisibleItem(item);
                    gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_not_enough_space) + "</font>");
                }
            } else {
                player.getLocation().addVisibleItem(item);
            }
        }

        // Two independent rolls must both pass, the first above 90 and the second above 80, before
        // an egg appears at the location. The monster id, taken as an Integer minus one, is passed
        // to generateEgg.
        if (RandomUtils.getRandomHundred() > 90) {
            if (RandomUtils.getRandomHundred() > 80) {
                player.getLocation().addVisibleItem(ItemGenerator.generateEgg(gameActivity, Integer.valueOf(monster.getId()) - 1));
                gameActivity.makeToast(
                        "<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_an) + " </font><font color=\"#00f0f0\">" + gameActivity.getString(R.string.text_egg) + "</font><font color=\"#FFFFFF\"> " + gameActivity.getString(R.string.text_appeared) + "!</font>");
            }
        }

        game.makeTurn(new Option(OptionType.CONTINUE));
        gameActivity.showAll();
    }

    /**
     * Order for a round where the monster acts first. The monster acts unless a flee has already
     * succeeded; the player then acts only if still alive after the attack and any burn or poison
     * damage. Returns true if the player's action was a successful flee, otherwise returns end
     * unchanged.
     */
    private boolean fleeOrMonsterTurnLogic(CombatOption combatOption, Potion healPotion, CombatSkill combatSkill, boolean end) {
        if (!this.fleeSucceed) {
            monsterTurn(this.player, this.monster);
        }
        if (this.player.isAlive()) {
            this.game.getMain().addText("");
            playerTurn(this.player, this.monster, combatOption, healPotion, combatSkill);
            if (this.fleeSucceed) {
                end = true;
                if (this.player.isDead()) {

                }
            }
        }
        return end;
    }

    /**
     * Compares each side's speed plus its random offset for this round. The comparison is strict,
     * so ties go to the monster: speeds 10+1 against 9+2 give 11 > 11, which is false.
     */
    private boolean isPlayerFirst() {
        return this.player.getSpeed() + this.playerSpeedVariation > this.monster.getSpeed() + this.monsterSpeedVariation;
    }

    /**
     * A frozen monster skips its attack and has an even random chance to thaw. Whether or not it
     * attacked, burn and then poison are applied to it at the end of its turn.
     */
    private void monsterTurn(Player player, Monster monster) {
        if (!monster.isFrozen()) {
            // player.hit receives a randomized value based on the monster's attack and returns the
            // damage actually taken, and that returned figure is what the log shows.
            int monsterDMG = player.hit(MathUtils.getRandomAttack(monster.getAttack()));
            this.game.getMain().addText(
                    "<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + monster.getAttackType().getText(this.game.getMain()) + "</font><font color=\"#FFFFFF\">!</font><br/>" + player.getName() + "<font color=\"#FFFFFF\"> " + this.game
                            .getMain().getString(R.string.text_receives) + "</font><font color=\"#ff0000\">" + monsterDMG + "</font><font color=\"#FFFFFF\"> " + this.game.getMain().getString(R.string.text_damage) + "</font><font color=\"#FFFFFF\">!</font>");
        } else {
            this.game.getMain().addText(
                    "<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + this.game.getMain().getString(R.string.text_is_frozen) + "</font><font color=\"#FFFFFF\">!</font>");
            if (RandomUtils.getRandomBoolean()) {
                monster.setFrozen(this.game, false);
            }
        }

        if (monster.isBurned()) {
            // Burn damage. Math.random() in [0,1) makes the expression fall in (-5.0, -2.5]; the
            // int cast truncates toward zero, giving -4 to -2, and adding 1 gives -3 to -1. So
            // burn removes 1 to 3 health each turn, and the log prints the positive value.
            int n = (int) (Math.random() * -5.0 / 2.0 + -2.5) + 1;
            monster.increaseHealth(n);
            this.game.getMain().addText(
                    "<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + this.game.getMain().getString(R.string.text_gets) + " </font><font color=\"#ff0000\">" + Math.abs(n) + "</font><font color=\"#FFFFFF\"> " + this.game.getMain().getString(R.string.text_because_of_fire) + "</font><font color=\"#FFFFFF\">!</font>");
            // Burn ends only when two random booleans are both true.
            if (RandomUtils.getRandomBoolean()) {
                if (RandomUtils.getRandomBoolean()) {
                    monster.setBurned(this.game, false);
                }
            }
        }

        if (monster.isPoisoned()) {
            // Poison damage, worked the same way as burn: the expression falls in (-10.0, -5.0],
            // truncates to -9 to -5, and after adding 1 gives -8 to -4. So poison removes 4 to 8
            // health each turn.
            int n = (int) (Math.random() * -10.0 / 2.0 + -5.0) + 1;
            monster.increaseHealth(n);
            this.game.getMain().addText(
                    "<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + this.game.getMain().getString(R.string.text_gets) + " </font><font color=\"#ff0000\">" + Math.abs(n) + "</font><font color=\"#FFFFFF\"> " + this.game.getMain().getString(R.string.text_because_of_poison) + "</font><font color=\"#FFFFFF\">!</font>");
            if (RandomUtils.getRandomBoolean()) {
                if (RandomUtils.getRandomBoolean()) {
                    monster.setPoisoned(false);
                }
            }
        }
    }

    /**
     * Plays one full round: prints the round header, rerolls both speed offsets, runs both sides'
     * actions in the chosen order, and refreshes the display. Returns true when a flee succeeded
     * or either side is dead.
     */
    private boolean nextTurn(CombatOption combatOption, Potion healPotion, CombatSkill combatSkill, boolean end) {
        this.turn++;

        this.game.getMain().addText("<font color=\"#FFFFFF\">" + this.game.getMain().getString(R.string.text_round) + " </font><font color=\"#00ff00\">" + this.turn + "</font><font color=\"#FFFFFF\">:</font><br/>");

        this.playerSpeedVariation = RandomUtils.getRandomThree() - RandomUtils.getRandomThree();
        this.monsterSpeedVariation = RandomUtils.getRandomThree() - RandomUtils.getRandomThree();

        // Drinking a potion or fleeing always goes before the monster, whatever the speeds. Any
        // other option lets the monster act first when isPlayerFirst is false.
        if (!isPlayerFirst() && !combatOption.equals(CombatOption.POTIONS) && !combatOption.equals(CombatOption.FLEE)) {
            end = this.fleeOrMonsterTurnLogic(combatOption, healPotion, combatSkill, end);
        } else {
            end = playerTurnFirst(combatOption, healPotion, combatSkill, end);
        }
        // Runs after both actions, so the status panel and the health bar show the values at the
        // end of the round.
        this.updateInfo();

        if (this.player.isDead() || this.monster.isDead()) {
            end = true;
            player.getGame().vibrate();
        }

        return end;
    }

    /**
     * Builds an HTML message with the gold the monster gives and, if there is one, its dropped
     * item. It then launches a non-cancelable PrompterBaseActivity titled as a victory.
     */
    private void openMonsterKilledDialog(GameActivity gameActivity, Monster monster, boolean usedPetForKill) {

        String message = monster.toString() + "<font color=\"#FFFFFF\"> " + gameActivity.getString(R.string.text_dropped) + " </font><font color=\"#f0f000\">" + monster.getGoldGiven() + "</font><font " +
                "color=\"#FFFFFF\"> " + gameActivity.getString(R.string.text_gold_caps) + "!</font>";

        if (monster.getItemDropped() != null) {
            message += "<br/><br/>" + monster.toString() + "<font color=\"#FFFFFF\"> " + gameActivity.getString(R.string.text_dropped) + " </font>" + monster.getItemDropped().toString(gameActivity) + "<font color=\"#FFFFFF\">!</font>";
        }

        // The monster and the pet flag are sent as extras; they are the same two values
        // acceptMonsterKilled takes. The activity is opened with request code 20.
        final Intent intent = new Intent(gameActivity, PrompterBaseActivity.class);
        intent.putExtra("text", message);
        intent.putExtra("accept", gameActivity.getString(R.string.text_ok));
        intent.putExtra("title", gameActivity.getString(R.string.text_victory));
        intent.putExtra("cancelable", false);
        intent.putExtra("extraMonster", monster);
        intent.putExtra("combatUsedPet", usedPetForKill);

        gameActivity.open(intent, 20);
    }

    /**
     * Carries out the single action the player chose. Only POTIONS reads healPotion, and only RING
     * reads combatSkill.
     */
    private void playerTurn(Player player, Monster monster, CombatOption combatOption, Potion healPotion, CombatSkill combatSkill) {
        switch (combatOption) {
            case ATTACK:

                Sound.playHitSound(player.getGame());

                int playerDMG = monster.hit(MathUtils.getRandomAttack(player.getAttack()));

                this.game.getMain().addText(
                        player.getName() + "<font color=\"#FFFFFF\"> " + this.game.getMain().getString(R.string.text_attacks) + "</font><font color=\"#FFFFFF\">!</font><br/></font><font " +
                                "color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + this.game.getMain().getString(R.string.text_receives) + " </font><font color=\"#ff0000\">" + playerDMG + "</font><font color=\"#FFFFFF\"> " + this.game.getMain().getString(R.string.text_damage) + "</font><font color=\"#FFFFFF\">!</font>");

                break;
            case PET_ATTACK:

                // Only a pet with energy above zero attacks, and each attack costs one energy.
                // With no pet, or a pet with no energy, the turn produces only a toast and the
                // round still goes on.
                final Pet pet = player.getActivePet();

                if (pet != null) {

                    if (pet.getEnergy() > 0) {
                        Sound.playHitSound(this.game);

                        playerDMG = monster.hit(MathUtils.getRandomAttack(pet.getAttack()));

                        this.game.getMain()
                                .addText("<font color=\"#FFFFFF\">" + this.game.getMain().getString(R.string.text_your_capitalized) + " </font><font color=\"#00f0f0\">" + pet.getName() + "</font><font color=\"#FFFFFF\"> " + pet.getAttackType().getText(this.game.getMain()) + "</font><font color=\"#FFFFFF\">!</font><font color=\"#ff0000\"> " + monster.getName() + "</font><font color=\"#FFFFFF\"> " + this.game.getMain().getString(R.string.text_receives) + " </font><font color=\"#ff0000\">" + playerDMG + "</font><font color=\"#FFFFFF\"> " + this.game.getMain().getString(R.string.text_damage) + "</font><font color=\"#FFFFFF\">!</font>");
                        usedPet = true;
                        pet.increaseEnergy(-1);

                    } else {
                        this.game.getMain().makeToast("<font color=\"#00f0f0\">" + pet.getName() + "</font><font color=\"#FFFFFF\"> " + this.game.getMain().getString(R.string.text_doesnt_have_energy_left) + "</font>");

                    }
                } else {
                    this.game.getMain().makeToast("<font color=\"#FFFFFF\">" + this.game.getMain().getString(R.string.text_you_dont_have_any_pet) + "</font>");
                }
                break;
            case DEFEND:

                Sound.playHitSound(player.getGame());

                this.game.getMain().addText(player.getName() + "<font color=\"#FFFFFF\"> " + this.game.getMain().getString(R.string.text_is_defending) + "</font><font color=\"#FFFFFF\">!</font>");
                // Deals no damage this round; it only sets the player's defending flag.
                player.setDefending(true);
                break;
            case RING:

                Sound.playCombatSkillSound(this.game, combatSkill);

                CastCombatSkill.cast(combatSkill, player, monster);
                break;
            case POTIONS:

                Sound.playSelectSound(player.getGame());

                // getAmount is called on healPotion, so POTIONS needs a non-null potion. The
                // potion is applied, logged with its amount, then removed from the inventory.
                player.usePotion(healPotion);
                this.game.getMain().addText(player.getName() + "<font color=\"#FFFFFF\"> " + this.game.getMain().getString(R.string.text_used) + " </font>" + healPotion + "<font color=\"#FFFFFF\">!</font>");
                this.game.getMain().addText(player.getName() + "<font color=\"#FFFFFF\"> " + this.game.getMain().getString(R.string.text_recovered) + " </font><font color=\"#f0f000\">" + healPotion.getAmount() + "</font>" + this.game.getMain().getString(R.string.text_health_exc));
                player.removeItem(healPotion);
                break;
            case FLEE:
                this.game.getMain().addText(player.getName() + "<font color=\"#FFFFFF\"> " + this.game.getMain().getString(R.string.text_is_trying_to_flee) + "</font>");
                // Each side rolls a flee speed between half its speed and its full speed; for
                // example, a speed of 10 gives a roll in [5, 10). The player escapes if their roll
                // is higher.
                float monsterFleeSpeed = (float) (Math.random() * monster.getSpeed() / 2.0 + monster.getSpeed() / 2);
                float playerFleeSpeed = (float) (Math.random() * player.getSpeed() / 2.0 + player.getSpeed() / 2);
                if (monsterFleeSpeed < playerFleeSpeed) {
                    Sound.playFleeSound(player.getGame());
                    this.game.getMain().addText("<font color=\"#FFFFFF\">..." + this.game.getMain().getString(R.string.text_succeed) + "</font>");
                    this.fleeSucceed = true;
                    break;
                }
                // If the speed check fails there is a second chance: a getRandomHundred roll below
                // 15 also succeeds.
                if (RandomUtils.getRandomHundred() < 15) {
                    Sound.playFleeSound(player.getGame());
                    this.game.getMain().addText("<font color=\"#FFFFFF\">..." + this.game.getMain().getString(R.string.text_succeed) + "</font>");
                    this.fleeSucceed = true;
                    break;
                }

                Sound.playHitSound(player.getGame());

                this.game.getMain().addText("<font color=\"#FFFFFF\">..." + this.game.getMain().getString(R.string.text_but_fails) + "</font>");
                break;
        }
    }

    /**
     * Order for a round where the player acts first. After a successful flee the monster is marked
     * as fled and gets no turn; otherwise it acts only if it survived the player's action.
     */
    private boolean playerTurnFirst(CombatOption combatOption, Potion healPotion, CombatSkill combatSkill, boolean end) {
        playerTurn(this.player, this.monster, combatOption, healPotion, combatSkill);
        if (this.fleeSucceed) {
            end = true;
            this.monster.setFled(true);
        } else if (this.monster.isAlive()) {
            this.game.getMain().addText("");
            monsterTurn(this.player, this.monster);
        }
        return end;
    }

    private void updateInfo() {
        this.game.getMain().addText("<br/>");
        this.game.getMain().updatePlayerStatusOutput(this.player);
        updateMonsterHealthBar();
    }

    /**
     * Tints the bar by multiplying it with a color chosen from the monster's health. On KitKat and
     * later, the delayed transition has to begin before setProgress so that ProgressTransition can
     * animate the change.
     */
    private void updateMonsterHealthBar() {
        monsterHealthBar.getProgressDrawable().setColorFilter(ColorUtils.getHealthColor(monster.getHealth()), PorterDuff.Mode.MULTIPLY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(this.game.getMain().getMapViewLayout(), new ProgressTransition());
        }
        monsterHealthBar.setProgress(this.monster.getHealth());
    }

    /**
     * Called after a finished fight. Option buttons are cleared in every case. The two death
     * checks are independent, so if both sides are dead, both the victory path and the death path
     * run. The pet flag comes from this object's usedPet, not from the combat argument.
     */
    public void checkCombatEnd(GameActivity gameActivity, Combat combat) {

        final Game game = gameActivity.getGame();

        gameActivity.getOptionsButtons().removeAllViews();

        if (combat.getMonster().isDead()) {
            Sound.playMonsterDeadSound(gameActivity.getGame());
            // Records the game turn of the kill on the player's location, opens the victory
            // dialog, and moves the game on with a BACK option.
            game.getPlayer().getLocation().setTurnMonsterKilled(game.getTurn());
            openMonsterKilledDialog(gameActivity, combat.getMonster(), usedPet);
            game.makeTurn(new Option(OptionType.BACK));
            final RAR rar = game.getRar();
            // Marks the monster as killed in the game collections, raises its kill count, and
            // saves the collections straight away.
            rar.getGameCollections().setMonsterKilled(combat.getMonster().getId());
            rar.getGameCollections().increaseMonsterKilled(combat.getMonster().getId());
            game.getMain().saveGameCollections();
        }
        if (combat.getPlayer().isDead()) {

            Log.i(TAG, "Calling playerDead...");

            game.playerDead(game.getPlayer().getName() + "<font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_was_killed_by) + " </font>" + combat.getMonster().toString() +
                    "<font color=\"#FFFFFF\">!</font>");
        }

    }

    public Game getGame() {
        return game;
    }

    public Monster getMonster() {
        return monster;
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Public entry for one player choice. Returns true when the fight should end. The output is
     * cleared first and printed again at the end, so the screen shows only this round's log.
     */
    public boolean makeTurn(CombatOption combatOption, Potion healPotion, CombatSkill combatSkill) {
        boolean end;
        game.getMain().clearTVOutput();

        // A fight where either side already has zero or less health ends without playing another
        // round.
        if (monster.getHealth() <= 0 || player.getHealth() <= 0) {
            end = true;
            player.getGame().vibrate();
        } else {
            end = nextTurn(combatOption, healPotion, combatSkill, false);
        }
        // Checked again after the round, so a death during the round also ends the fight.
        if (player.isDead() || monster.isDead()) {
            end = true;
            player.getGame().vibrate();
        }

        // The label shows the monster's health followed by a percent sign, colored through
        // ColorUtils and rendered from HTML.
        monsterHealthTV.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_health_capitalized) + ": </font>" + ColorUtils
                .getPlayerHealthColor(monster.getHealth()) + monster.getHealth() + " %</font>"));
        game.getMain().print(game.getMain().getTvOutput());

        return end;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public void setMonster(Monster monster) {
        this.monster = monster;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }
}
