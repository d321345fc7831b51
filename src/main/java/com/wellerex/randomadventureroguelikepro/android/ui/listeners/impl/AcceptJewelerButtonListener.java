/*
 * Recharges the player's rings after the jeweler dialog is accepted: it takes the recharge cost
 * from the player's gold, plays the level-up sound, refills each ring that was passed in and
 * closes the dialog.
 */
package com.wellerex.randomadventureroguelikepro.android.ui.listeners.impl;

import android.app.Dialog;
import android.view.View;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Armor;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

public class AcceptJewelerButtonListener extends BaseOnClickListener {

    private Dialog dialog;

    private int rechargeCost;

    private final Armor leftRing;
    private final Armor rightRing;

    public AcceptJewelerButtonListener(GameActivity main, int c, Armor leftRing, Armor rightRing, Dialog d) {
        super(main);
        this.dialog = d;
        this.rechargeCost = c;
        this.leftRing = leftRing;
        this.rightRing = rightRing;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The cost is removed before the ring checks and apart from them, so it is charged even
        // when both rings are null.
        getMain().getGame().getPlayer().removeGold(rechargeCost);

        Sound.playLevelUpSound(getMain().getGame());
        // Either ring may be null; each non-null ring has its combat skill's uses reset to its
        // maximum and gets its own toast, so two rings give two toasts.
        if (leftRing != null) {
            leftRing.getCombatSkill().setUsesLeft(leftRing.getCombatSkill().getMaxUsesLeft());
            getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_recharged) +
                    " </font>" + leftRing.toString(getMain()) + "<font color=\"#FFFFFF\">!</font>");
        }
        if (rightRing != null) {
            rightRing.getCombatSkill().setUsesLeft(rightRing.getCombatSkill().getMaxUsesLeft());
            getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_recharged) +
                    " </font>" + rightRing.toString(getMain()) + "<font color=\"#FFFFFF\">!</font>");
        }

        dialog.cancel();
    }


}
