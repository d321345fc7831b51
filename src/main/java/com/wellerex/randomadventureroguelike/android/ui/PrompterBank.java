/*
 * Runs the bank screen: promptBank inflates a dialog that shows pocket, bank and total gold, and
 * wires its deposit, withdraw and exit buttons to the handlers here. Each transfer parses the
 * typed amount, caps it at what the source holds, and moves the gold between the player's pocket
 * and bank. It then cancels the dialog and calls promptBank again so the figures are redrawn. The
 * dialog and both edit-text fields are reassigned on every promptBank call, so the handlers act on
 * the latest dialog and must not run before the first call.
 */
package com.wellerex.randomadventureroguelike.android.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import timber.log.Timber;

public class PrompterBank {
    private AlertDialog dialog;

    private GameActivity main;

    EditText depositEditText;
    EditText withdrawEditText;

    public PrompterBank(GameActivity main) {
        this.main = main;
    }

    /**
     * Empty or non-numeric text makes Long.valueOf throw NumberFormatException, which is logged
     * and answered with a warning message instead of a transfer. An amount above pocket gold is
     * cut down: with 50 in the pocket, typing 80 deposits 50.
     */
    void onBankDepositClick() {
        Timber.d("onBankDepositClick");
        String userInput = String.valueOf(depositEditText.getText());
        Player player = main.getGame().getPlayer();
        long pocketGold = player.getGold();
        try {
            long goldToDeposit = Long.valueOf(userInput);
            if (goldToDeposit > pocketGold) {
                goldToDeposit = pocketGold;
            }
            // Gold leaves the pocket before it is credited to the bank, and both steps use the
            // same capped amount.
            player.removeGold(goldToDeposit);
            player.depositBankGold(goldToDeposit);
            Sound.playGoldReverseSound(main.getGame());
        } catch (Exception e) {
            Timber.e(e, "Exception depositing gold!");
            // Dialog as message/warning
            main.promptMessage("<font color=\"#FFFFFF\">" + main.getString(R.string.text_introduce_valid_amount) + "</font>");
        }

        // This is reached on success and failure alike, so the screen is always rebuilt with the
        // current balances.
        dialog.cancel();
        promptBank();
    }

    /**
     * Mirrors the deposit path: the amount is capped at bank gold, so with 30 banked, typing 100
     * withdraws 30, and bad input shows the same warning.
     */
    void onBankWithdrawClick() {
        Timber.d("onBankWithdrawClick");
        String userInput = String.valueOf(withdrawEditText.getText());
        Player player = main.getGame().getPlayer();
        long bankGold = player.getBankGold();
        try {
            long goldToWithdraw = Long.valueOf(userInput);
            if (goldToWithdraw > bankGold) {
                goldToWithdraw = bankGold;
            }
            player.removeBankGold(goldToWithdraw);
            player.addGold(goldToWithdraw);
            Sound.playGoldSound(main.getGame());
        } catch (Exception e) {
            Timber.e(e, "Exception withdrawing gold!");
            // Dialog as message/warning
            main.promptMessage("<font color=\"#FFFFFF\">" + main.getString(R.string.text_introduce_valid_amount) + "</font>");
        }

        dialog.cancel();
        promptBank();
    }

    /**
     * The player views on the game screen are refreshed only here, when leaving the bank, and not
     * after each transfer.
     */
    void onExitBankButtonClick() {
        Timber.d("onExitBankButtonClick");
        // Refresh main activity status
        main.updatePlayerViews();
        dialog.cancel();
    }

    public void promptBank() {
        Game game = main.getGame();
        LayoutInflater li = LayoutInflater.from(main);
        View promptsView = li.inflate(R.layout.promptbank, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(main);

        // Set view
        alertDialogBuilder.setView(promptsView);

        long pocketGold = game.getPlayer().getGold();
        long bankGold = game.getPlayer().getBankGold();

        // Pocket gold
        TextView pocketGoldTextView = (TextView) promptsView.findViewById(R.id.pocket_gold_text_view);
        pocketGoldTextView.setText("" + String.valueOf(pocketGold));

        // Bank gold
        TextView bankGoldTextView = (TextView) promptsView.findViewById(R.id.bank_gold_text_view);
        bankGoldTextView.setText("" + String.valueOf(bankGold));

        // Gold total
        long totalGold = pocketGold + bankGold;
        // The total is the sum of both balances; for example, 30 in the pocket and 70 banked shows
        // 100.
        TextView totalGoldTextView = (TextView) promptsView.findViewById(R.id.total_gold_text_view);
        totalGoldTextView.setText("" + String.valueOf(totalGold));

        // Set edit texts
        depositEditText = (EditText) promptsView.findViewById(R.id.bank_deposit_edit_text);
        withdrawEditText = (EditText) promptsView.findViewById(R.id.bank_withdraw_edit_text);

        // Set buttons
        View bankDepositButton = promptsView.findViewById(R.id.bank_deposit_button);
        bankDepositButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBankDepositClick();
            }
        });

        View bankWithdrawButton = promptsView.findViewById(R.id.bank_withdraw_button);
        bankWithdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBankWithdrawClick();
            }
        });

        View exitBankButton = promptsView.findViewById(R.id.exitBankButton);
        exitBankButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExitBankButtonClick();
            }
        });

        dialog = alertDialogBuilder.create();
        // The title is set on the created dialog, and the dialog stays cancelable. The back key
        // therefore also closes it, but without the player view refresh that the exit button
        // performs.
        dialog.setTitle(main.getString(R.string.text_bank_title));
        dialog.setCancelable(true);

        // show it
        dialog.show();
    }
}
