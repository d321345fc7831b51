/*
 * Handles accepting the jeweler's ring recharge. One click takes the given gold cost from the
 * player, plays the level-up sound, refills the combat skill uses of each ring passed in, shows
 * one toast per recharged ring and then cancels the dialog that hosts the button.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners.impl;

import android.app.Dialog;
import android.view.View;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class AcceptJewelerButtonListener extends BaseOnClickListener {

    private Dialog dialog;

    /**
     * The cost is taken once per click, however many of the two rings are non-null.
     */
    private int rechargeCost;
    private final Armor leftRing;
    private final Armor rightRing;

    public AcceptJewelerButtonListener(
            GameActivity main, int cost, Armor leftRing, Armor rightRing,
            Dialog dialog) {
        super(main);
        this.dialog = dialog;
        this.rechargeCost = cost;
        this.leftRing = leftRing;
        this.rightRing = rightRing;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        getMain().getGame().getPlayer().removeGold(rechargeCost);
        Sound.playLevelUpSound(getMain().getGame());
        // Either ring may be null when that slot has nothing to recharge; a null ring is skipped
        // with no toast, but the gold was already removed above.
        if (leftRing != null) {
            leftRing.getCombatSkill().setUsesLeft(
                    leftRing.getCombatSkill().getMaxUsesLeft());
            getMain().makeToast(
                    "<font color=\"#FFFFFF\">"
                            + getMain().getString(R.string.text_recharged)
                            + " </font>" + leftRing.toString(getMain())
                            + "<font color=\"#FFFFFF\">!</font>");
        }
        if (rightRing != null) {
            rightRing.getCombatSkill().setUsesLeft(
                    rightRing.getCombatSkill().getMaxUsesLeft());
            getMain().makeToast(
                    "<font color=\"#FFFFFF\">"
                            + getMain().getString(R.string.text_recharged)
                            + " </font>" + rightRing.toString(getMain())
                            + "<font color=\"#FFFFFF\">!</font>");
        }

        // Cancelling the dialog last closes the prompt only after the gold, sound, skill uses and
        // toasts are all done.
        dialog.cancel();
    }

}
