/*
 * Shows modal progress dialogs for timed game actions: using a tool, buying a meal, crafting,
 * resting at an inn and sailing. Each public method builds a non-cancelable dialog holding one
 * text view, shows it, and starts an Android CountDownTimer. The timer's ticks play a sound and
 * advance a text animation, and its finish applies the action's effect to the Game and Player. The
 * tool and crafting dialogs add an OK button once the timer ends and close when it is clicked. The
 * meal and inn dialogs close themselves in onFinish, and sailing has no button at all.
 */
package com.wellerex.randomadventureroguelikepro.android.ui;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.enums.SkillType;
import com.wellerex.randomadventureroguelikepro.enums.ToolType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Craft;
import com.wellerex.randomadventureroguelikepro.game.items.InventoryManager;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelikepro.game.options.Option;
import com.wellerex.randomadventureroguelikepro.generators.ItemGenerator;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

import java.util.Map;

public class PrompterTimer {
    /**
     * Log tag used by the crafting and sailing prompts.
     */
    private static final String TAG = PrompterTimer.class.getSimpleName();

    /**
     * Drives the tool-action animation for promptActionMessage: a 2.4 s timer ticking about every
     * 600 ms that plays a sound and grows a row of dots, then shows the outcome. The OK button is
     * passed in but attached to the layout only at the end, so the player cannot leave before the
     * tool's use is counted.
     */
    private void initTimer(final GameActivity main, final String message,
                           final boolean succeed, final ToolType type, final Game game, final Player player, final LinearLayout layout, final TextView tv, final Button button) {
        new CountDownTimer(2400, 600) {
            // Per-timer state; each tick appends one dot, so the text reads ., .., ... as time
            // passes.
            String dots = "";

            @Override
            public void onTick(long millisUntilFinished) {
                // A null tool means a toolless action and always gets the chop sound. Shovel and
                // pick share the mine sound, and a tool type with no case here ticks silently.
                if (type != null) {
                    switch (type) {
                        case AXE:
                            Sound.playChopTreeSound(main.getGame());
                            break;
                        case SHOVEL:
                            Sound.playMineSound(main.getGame());
                            break;
                        case SKINNING_KNIFE:
                            Sound.playSkinSound(main.getGame());
                            break;
                        case FISHING_ROD:
                            Sound.playFishSound(main.getGame());
                            break;
                        case PICK:
                            Sound.playMineSound(main.getGame());
                            break;
                    }

                } else {
                    Sound.playChopSound(main.getGame());
                }
                dots += ".";
                tv.setText(dots);
            }

            @Override
            public void onFinish() {
                // succeed picks only the closing sound, the eat sound on success and the hit sound
                // on failure; the message text is shown either way.
                if (succeed) {
                    Sound.playEatSound(main.getGame());
                } else {
                    Sound.playHitSound(main.getGame());
                }
                // message is treated as HTML and appended after a white ellipsis, so callers can
                // color parts of it.
                tv.setText(Html.fromHtml("<font color=\"#FFFFFF\">...</font>"
                        + message));
                // Tool wear is charged only when the timer finishes, whether or not the action
                // succeeded.
                if (type != null) {
                    InventoryManager.decreaseToolUsesLeft(game, player, type);
                }
                layout.addView(button);
            }

        }.start();
    }

    /**
     * Shows the outcome of a tool or toolless action; title and message may carry HTML. Any item
     * the action yields is handed out only when OK is pressed, not when the timer ends.
     */
    public void promptActionMessage(final GameActivity main, final String title, final String message, final boolean succeed, final ToolType type, final Item itemToAppear) {
        final Game game = main.getGame();
        final Player player = main.getGame().getPlayer();

        final Dialog dialog = new Dialog(main, R.style.AppCustomDialogTheme);
        final LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);

        layout.setPadding(15, 5, 15, 15);
        layout.setGravity(Gravity.CENTER);
        final TextView tv = TextViews.createTextView(main, "");
        final Button button = Buttons.createSimpleButton(main, main.getString(R.string.text_ok));

        button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Sound.playSelectSound(game);
                if (itemToAppear != null) {
                    // If checkAddItem returns false the item is not lost: it goes into the current
                    // location's visible items instead.
                    if (!player.checkAddItem(itemToAppear)) {
                        main.getGame().getLocation().addVisibleItem(itemToAppear);
                    }
                }
                // The screen is redrawn, then the option list is cleared and rebuilt for the
                // current location before being pushed to the buttons, so options from before the
                // action don't survive. Only after that does the game go back to EXPLORING.
                main.reprint();
                game.clearOptions();
                game.setOptions(game.getLocation());
                game.getMain().setOptionsButtons(game.getOptionsList());
                game.setState(GameState.EXPLORING);
                dialog.cancel();
            }
        });
        layout.addView(tv);
        dialog.setContentView(layout);
        dialog.setTitle(Html.fromHtml(title));
        dialog.setCancelable(false);
        dialog.show();
        // The timer starts once the dialog is on screen; its onFinish adds the OK button to this
        // same layout.
        initTimer(main, message, succeed, type, game, player, layout, tv, button);
    }

    /**
     * Plays an eating animation, then in onFinish empties hunger, charges barCost gold and
     * refreshes the status display. The payment happens when the timer ends, not when the dialog
     * opens.
     */
    public void promptBarEatingMessage(final GameActivity main,
                                       final int barCost) {
        final Player player = main.getGame().getPlayer();

        final Dialog dialog = new Dialog(main, R.style.AppCustomDialogTheme);
        final LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);

        layout.setPadding(15, 5, 15, 15);
        layout.setGravity(Gravity.CENTER);
        final TextView tv = TextViews.createTextView(main, "");

        final Button button = Buttons.createSimpleButton(main, main.getString(R.string.text_ok));
        button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Sound.playSelectSound(main.getGame());
                main.saveGame(false);
                dialog.cancel();
            }
        });
        layout.addView(tv);
        dialog.setContentView(layout);
        dialog.setTitle(Html.fromHtml("<font color=\"#FFFFFF\">"
                + main.getString(R.string.text_eating) + "...</font>"));
        dialog.setCancelable(false);
        dialog.show();

        new CountDownTimer(2400, 600) {
            String dots = "";

            @Override
            public void onTick(long millisUntilFinished) {
                Sound.playEatSound(main.getGame());
                dots += ".";
                tv.setText(dots);
            }

            @Override
            public void onFinish() {
                tv.setText(Html.fromHtml("<font color=\"#FFFFFF\">... "
                        + main.getString(R.string.text_ate) + "!</font>"));
                Sound.playGoldReverseSound(main.getGame());
                player.setHunger(0);
                player.removeGold(barCost);
                main.updatePlayerStatusOutput(player);
                layout.addView(button);

                dialog.cancel();
            }

        }.start();
    }

    /**
     * Crafts one item from craft after the animation. generateCraftItem gets the CRAFT skill level
     * as it stands before this craft's progress is added.
     */
    public void promptCrafting(final GameActivity main, final Craft craft) {
        final Game game = main.getGame();
        final Player player = main.getGame().getPlayer();

        final Dialog dialog = new Dialog(main, R.style.AppCustomDialogTheme);
        final LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);

        layout.setPadding(15, 5, 15, 15);
        layout.setGravity(Gravity.CENTER);
        final TextView tv = TextViews.createTextView(main, "");

        final Button button = Buttons.createSimpleButton(main, main.getString(R.string.text_ok));
        button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Sound.playSelectSound(game);
                dialog.cancel();
            }
        });
        layout.addView(tv);
        dialog.setContentView(layout);
        dialog.setTitle(Html.fromHtml("<font color=\"#FFFFFF\">"
                + main.getString(R.string.text_crafting) + "...</font>"));
        dialog.setCancelable(false);
        dialog.show();

        new CountDownTimer(2400, 600) {
            String dots = "";

            @Override
            public void onTick(long millisUntilFinished) {
                Sound.playCraftingSound(main.getGame());
                dots += ".";
                tv.setText(dots);
            }

            @Override
            public void onFinish() {
                Log.i(TAG, ">>>>>>>>>>>>>> onFinish <<<<<<<<<<<<");
                Sound.playEatSound(main.getGame());
                Item item;
                Map<SkillType, Skill> skillMap = player.getSkills();
                Log.i(TAG, "skillMap: " + skillMap);
                // Looked up from the player's skill map by SkillType.CRAFT; the logging around it
                // prints the map, the skill and its level.
                final Skill skill = skillMap.get(SkillType.CRAFT);
                Log.i(TAG, "skill: " + skill);
                final int level = skill.getLevel();
                Log.i(TAG, "level: " + level);
                item = ItemGenerator.generateCraftItem(main, level, craft);
                // Progress rises by 1 only after the item has been generated, so this craft's own
                // progress cannot change the level used above.
                skill.increaseProgress(1);
                // Both branches show the same crafted text and differ only in where the item goes:
                // into the inventory when checkAddItem returns true, otherwise into the current
                // location's visible items.
                if (game.getPlayer().checkAddItem(item)) {
                    tv.setText(Html
                            .fromHtml("<font color=\"#FFFFFF\">... "
                                    + main.getString(R.string.text_crafted)
                                    + " </font>"
                                    + item.toString(main)
                                    + "<font color=\"#FFFFFF\">!</font>"));
                } else {
                    game.getLocation().addVisibleItem(item);
                    tv.setText(Html
                            .fromHtml("<font color=\"#FFFFFF\">... "
                                    + main.getString(R.string.text_crafted)
                                    + " </font>"
                                    + item.toString(main)
                                    + "<font color=\"#FFFFFF\">!</font>"));
                }
                layout.addView(button);
            }
        }.start();
    }

    /**
     * Inn stay: after the animation it sets health and mana to 100, restores the active pet's
     * energy if there is one, clears poison, charges innCost gold and refreshes the status
     * display.
     */
    public void promptInnRestingMessage(final GameActivity main, final int innCost) {
        final Player player = main.getGame().getPlayer();

        final Dialog dialog = new Dialog(main, R.style.AppCustomDialogTheme);
        final LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);

        layout.setPadding(15, 5, 15, 15);
        layout.setGravity(Gravity.CENTER);
        final TextView tv = TextViews.createTextView(main, "");
        final Button button = Buttons.createSimpleButton(main, main.getString(R.string.text_ok));

        button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Sound.playSelectSound(main.getGame());
                main.saveGame(false);
                dialog.cancel();
            }
        });

        layout.addView(tv);

        dialog.setContentView(layout);
        dialog.setTitle(Html.fromHtml("<font color=\"#FFFFFF\">"
                + main.getString(R.string.text_resting) + "...</font>"));
        dialog.setCancelable(false);
        dialog.show();

        new CountDownTimer(2400, 600) {
            String dots = "";

            @Override
            public void onTick(long millisUntilFinished) {
                Sound.playEatSound(main.getGame());
                dots += ".";
                tv.setText(dots);
            }

            @Override
            public void onFinish() {
                tv.setText(Html.fromHtml("<font color=\"#FFFFFF\">... "
                        + main.getString(R.string.text_rested) + "!</font>"));
                Sound.playGoldReverseSound(main.getGame());
                player.setHealth(100);
                player.setMana(100);
                // A player without an active pet skips the energy restore.
                if (player.getActivePet() != null)
                    player.getActivePet().restoreEnergy();
                player.setPoisoned(false);
                player.removeGold(innCost);
                main.updatePlayerStatusOutput(player);
                layout.addView(button);

                dialog.cancel();
            }

        }.start();
    }

    /**
     * Sails to island: a 4.8 s timer ticking about every 600 ms alternates two boat frames above a
     * fixed sea line. When it ends, it moves the player and closes the dialog itself, so there is
     * no OK button.
     */
    public void promptSailing(final GameActivity activity, final Island island) {
        Log.d(TAG, ">> promptSailing <<");
        final Game game = activity.getGame();
        final Dialog dialog = new Dialog(activity, R.style.AppCustomDialogTheme);
        final LinearLayout layout = LinearLayouts.createVerticalLinearLayout(activity);

        layout.setPadding(15, 5, 15, 15);
        layout.setGravity(Gravity.CENTER);

        final TextView tv = TextViews.createTextView(activity, "");
        layout.addView(tv);
        dialog.setContentView(layout);
        dialog.setTitle(Html.fromHtml("<font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_sailing) + "...</font>"));
        dialog.setCancelable(false);
        dialog.show();

        new CountDownTimer(4800, 600) {
            // Frame toggle: true draws animation1 next, false draws animation2, and it flips on
            // every tick.
            boolean one = true;
            // The two frames differ only in how the waves split around the boat, two before and
            // three after versus three and two, so the boat seems to rock one step side to side.
            String animation1 = "<font color=\"#38B0DE\">~~</font><font color=\"#98795F\">\\_</font><font color=\"#00f0f0\">@</font><font color=\"#98795F\">_/</font><font color=\"#38B0DE\">~~~</font>";
            String animation2 = "<font color=\"#38B0DE\">~~~</font><font color=\"#98795F\">\\_</font><font color=\"#00f0f0\">@</font><font color=\"#98795F\">_/</font><font color=\"#38B0DE\">~~</font>";
            String sea = "<br/><font color=\"#38B0DE\">~~~~~~~~~</font>";

            @Override
            public void onTick(long millisUntilFinished) {
                Sound.playSkinSound(game);
                if (one) {
                    tv.setText(Html.fromHtml(animation1 + sea));
                    one = false;
                } else {
                    tv.setText(Html.fromHtml(animation2 + sea));
                    one = true;
                }
            }

            @Override
            public void onFinish() {
                Sound.playFishSound(game);
                // The player is moved first and a WAIT option is then passed to makeTurn, so the
                // turn is taken at the new island before the dialog closes.
                game.movePlayerToIsland(island);
                game.makeTurn(new Option(OptionType.WAIT));
                dialog.cancel();
            }
        }.start();
    }


}
