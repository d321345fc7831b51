/*
 * Runs the character-creation dialog in which the player spreads a pool of starting points over
 * attack, defense and speed. All values live in the Game returned by main.getGame(). Each button
 * handler reads and writes them there, then copies the new numbers into the dialog's text views.
 * The dialog field is set by promptInitialPoints and later read by the randomize and OK handlers,
 * so promptInitialPoints must run before either can fire. The dialog can only be left through OK
 * once no points remain, which then starts the game under the player's name.
 */
package com.wellerex.randomadventureroguelikepro.android.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

public class PrompterInitialAttributes {

    private GameActivity main;
    /**
     * Built by promptInitialPoints. onRandomizeClick finds its views again through it and
     * onOkButtonClick cancels it, so both depend on it having been created.
     */
    private Dialog dialog;

    public PrompterInitialAttributes(GameActivity main) {
        this.main = main;
    }

    /**
     * Builds and shows the dialog, wiring six step buttons, a randomize button and an OK button.
     * Each click plays the select sound first, even when the step is refused.
     */
    public void promptInitialPoints() {
        final Game game = main.getGame();

        dialog = new Dialog(main, R.style.AppCustomDialogTheme);
        dialog.setContentView(R.layout.promptattributes);

        final TextView attackView = (TextView) dialog.findViewById(R.id.attackView);
        final TextView defenseView = (TextView) dialog.findViewById(R.id.defenseView);
        final TextView speedView = (TextView) dialog.findViewById(R.id.speedView);
        final TextView remainingView = (TextView) dialog.findViewById(R.id.remainingView);

        final Button btnIncAttack = (Button) dialog.findViewById(R.id.increaseAttackButton);
        final Button btnDecAttack = (Button) dialog.findViewById(R.id.decreaseAttackButton);
        final Button btnIncDefense = (Button) dialog.findViewById(R.id.increaseDefenseButton);
        final Button btnDecDefense = (Button) dialog.findViewById(R.id.decreaseDefenseButton);
        final Button btnIncSpeed = (Button) dialog.findViewById(R.id.increaseSpeedButton);
        final Button btnDecSpeed = (Button) dialog.findViewById(R.id.decreaseSpeedButton);
        final Button btnRandomize = (Button) dialog.findViewById(R.id.randomizeButton);
        final Button btnOkInit = (Button) dialog.findViewById(R.id.okButton);

        Buttons.minify(btnIncAttack);
        Buttons.minify(btnDecAttack);
        Buttons.minify(btnIncDefense);
        Buttons.minify(btnDecDefense);
        Buttons.minify(btnIncSpeed);
        Buttons.minify(btnDecSpeed);

        // Only the remaining count is filled in here; the three stat views get their numbers
        // further down, after the listeners are attached.
        remainingView.setText("" + game.getRemainingStartingPoints());

        btnIncAttack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.playSelectSound(game);
                // A point moves from the pool into the stat only while the pool is above zero, so
                // the pool can't go negative. At zero the click only plays the sound and shows no
                // toast.
                if (game.getRemainingStartingPoints() > 0) {
                    game.setStartingAttack(game.getStartingAttack() + 1);
                    game.setStartingPointsRemaining(game.getRemainingStartingPoints() - 1);
                    attackView.setText("" + game.getStartingAttack());
                    remainingView.setText("" + game.getRemainingStartingPoints());
                }
            }
        });

        btnDecAttack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.playSelectSound(game);
                // Taking a point back needs both a pool below 10 and attack above 10, which treats
                // 10 as each stat's floor and 10 as the full pool. For example, attack 12 with 3
                // left becomes 11 with 4 left, while attack 10 shows the can't-decrease toast
                // instead.
                if (game.getRemainingStartingPoints() < 10 && game.getStartingAttack() > 10) {
                    game.setStartingAttack(game.getStartingAttack() - 1);
                    game.setStartingPointsRemaining(game.getRemainingStartingPoints() + 1);
                    attackView.setText("" + game.getStartingAttack());
                    remainingView.setText("" + game.getRemainingStartingPoints());
                } else {
                    // The toast text is wrapped in font markup so the localized message appears in
                    // white.
                    main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_cant_decrease_further) + "</font>");
                }
            }
        });

        btnIncDefense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.playSelectSound(game);
                if (game.getRemainingStartingPoints() > 0) {
                    game.setStartingDefense(game.getStartingDefense() + 1);
                    game.setStartingPointsRemaining(game.getRemainingStartingPoints() - 1);
                    defenseView.setText("" + game.getStartingDefense());
                    remainingView.setText("" + game.getRemainingStartingPoints());
                }
            }
        });

        btnDecDefense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.playSelectSound(game);
                // Same floor rule as attack: defense stays at 10 or more and the pool at 10 or
                // less.
                if (game.getRemainingStartingPoints() < 10 && game.getStartingDefense() > 10) {
                    game.setStartingDefense(game.getStartingDefense() - 1);
                    game.setStartingPointsRemaining(game.getRemainingStartingPoints() + 1);
                    defenseView.setText("" + game.getStartingDefense());
                    remainingView.setText("" + game.getRemainingStartingPoints());
                } else {
                    main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_cant_decrease_further) + "</font>");
                }
            }
        });

        btnIncSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.playSelectSound(game);
                if (game.getRemainingStartingPoints() > 0) {
                    game.setStartingSpeed(game.getStartingSpeed() + 1);
                    game.setStartingPointsRemaining(game.getRemainingStartingPoints() - 1);
                    speedView.setText("" + game.getStartingSpeed());
                    remainingView.setText("" + game.getRemainingStartingPoints());
                }
            }
        });

        btnDecSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.playSelectSound(game);
                // Same rule, applied to speed.
                if (game.getRemainingStartingPoints() < 10 && game.getStartingSpeed() > 10) {
                    game.setStartingSpeed(game.getStartingSpeed() - 1);
                    game.setStartingPointsRemaining(game.getRemainingStartingPoints() + 1);
                    speedView.setText("" + game.getStartingSpeed());
                    remainingView.setText("" + game.getRemainingStartingPoints());
                } else {
                    main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_cant_decrease_further) + "</font>");
                }
            }
        });

        Buttons.minify(btnRandomize);
        btnRandomize.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onRandomizeClick();
            }
        });

        btnOkInit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onOkButtonClick();
            }
        });

        // Set initial values
        attackView.setText("" + game.getStartingAttack());
        defenseView.setText("" + game.getStartingDefense());
        speedView.setText("" + game.getStartingSpeed());

        dialog.setTitle(main.getString(R.string.text_attributes));
        // Not cancelable, so back or an outside tap cannot close it; the only way out here is
        // onOkButtonClick.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Starts the game only when every point has been spent. Otherwise the dialog stays open and a
     * toast shows how many points are left, for example a cyan 3 followed by the white
     * points-remaining text.
     */
    private void onOkButtonClick() {
        Game game = main.getGame();
        Sound.playSelectSound(game);
        if (main.getGame().getRemainingStartingPoints() == 0) {
            main.begin(game.getPlayerName());
            // Closed only after begin has been handed the player name.
            dialog.cancel();
        } else {
            main.makeToast("<font color=\"#00f0f0\">" + game.getRemainingStartingPoints() + "</font> <font color=\"#FFFFFF\">" + main.getString(R.string.text_points_remaining) + "</font>");
        }
    }

    /**
     * Rebuilds the stats from scratch, each at 10 with 10 points to hand out, then splits all 10
     * points at random. The pool ends at exactly zero, so OK is accepted straight away.
     */
    private void onRandomizeClick() {
        int tempDef;
        int tempSpeed;
        final Game game = main.getGame();

        // These views are locals of promptInitialPoints, so they are found again by id through the
        // shared dialog.
        final TextView attackView = (TextView) dialog.findViewById(R.id.attackView);
        final TextView defenseView = (TextView) dialog.findViewById(R.id.defenseView);
        final TextView speedView = (TextView) dialog.findViewById(R.id.speedView);
        final TextView remainingView = (TextView) dialog.findViewById(R.id.remainingView);

        Sound.playSelectSound(game);

        game.setStartingPointsRemaining(10);
        game.setStartingAttack(10);
        game.setStartingDefense(10);
        game.setStartingSpeed(10);

        // Spread the 10 points randomly over attack, defense and speed
        int aDelta = (int) (Math.random() * 10);
        tempDef = 10 - aDelta;
        if (tempDef < 0) {
            tempDef = 0;
        }
        // Math.random() is below 1, so aDelta is 0 to 9, tempDef is 1 to 10 and dDelta is 0 to
        // tempDef-1. Speed gets the rest, which is always at least 1. Example: aDelta 3 gives
        // tempDef 7, and dDelta 4 leaves tempSpeed 3, for stats 13, 14 and 13.
        int dDelta = (int) (Math.random() * tempDef);
        tempSpeed = 10 - aDelta - dDelta;
        if (tempSpeed < 0) {
            tempSpeed = 0;
        }
        game.setStartingAttack(aDelta + 10);
        game.setStartingDefense(dDelta + 10);
        game.setStartingSpeed(tempSpeed + 10);

        // All 10 points are now in the stats whatever the draws were, so the pool is set straight
        // to zero.
        game.setStartingPointsRemaining(0);
        attackView.setText("" + game.getStartingAttack());
        defenseView.setText("" + game.getStartingDefense());
        speedView.setText("" + game.getStartingSpeed());
        remainingView.setText("" + game.getRemainingStartingPoints());
    }
}
