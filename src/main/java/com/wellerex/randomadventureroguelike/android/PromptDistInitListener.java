package com.wellerex.randomadventureroguelike.android;

import android.app.Dialog;

/**
 * Called by the OK button of the initial-attributes dialog. The dialog cannot be cancelled by the
 * player, so the listener dismisses it when the points are spent.
 */
public interface PromptDistInitListener {

    /**
     * Receives the dialog itself so the listener can dismiss it.
     */
    void onOkButtonClick(Dialog dialog);
}
