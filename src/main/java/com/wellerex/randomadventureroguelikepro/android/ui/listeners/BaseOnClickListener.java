/*
 * Common base for the game's click listeners: it keeps the activity that subclasses reach through
 * getMain and plays the select sound on each click, which subclasses get by calling super.onClick.
 */
package com.wellerex.randomadventureroguelikepro.android.ui.listeners;

import android.view.View;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

public class BaseOnClickListener implements View.OnClickListener {

    private GameActivity main;

    public BaseOnClickListener(final GameActivity main) {
        this.main = main;
    }

    public GameActivity getMain() {
        return main;
    }

    @Override
    public void onClick(final View v) {
        Sound.playSelectSound(main);
    }

    public void setMain(GameActivity main) {
        this.main = main;
    }

}
