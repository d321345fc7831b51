/*
 * Handles confirmation of an inn stay: when the player's gold covers the cost given at
 * construction, it hands off to the prompter timer's inn resting message with that cost; otherwise
 * it shows a not-enough-gold toast, and it closes the dialog either way.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners.impl;

import android.app.Dialog;
import android.view.View;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.BaseOnClickListener;

public class InnAcceptButtonListener extends BaseOnClickListener {

    private int innCost;

    private Dialog dialog;

    public InnAcceptButtonListener(GameActivity main, Dialog d, int c) {
        super(main);
        this.innCost = c;
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (getMain().getGame().getPlayer().getGold() >= innCost) {
            // No gold is removed in this listener; innCost is only passed on.
            getMain().getPrompterTimer().promptInnRestingMessage(getMain(), innCost);
        } else {
            getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_you_dont_have_enough_gold) + "</font>");
        }
        dialog.cancel();
    }


}
