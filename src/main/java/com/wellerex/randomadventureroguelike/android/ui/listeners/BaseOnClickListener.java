/*
 * Base click listener for game UI buttons: it holds the GameActivity that subclasses reach through
 * getMain, and plays the select sound on each click unless a subclass overrides onClick without
 * calling super.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners;

import android.view.View;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class BaseOnClickListener implements View.OnClickListener {

    private GameActivity main;

    public BaseOnClickListener(GameActivity main) {
        super();
        this.main = main;
    }

    public GameActivity getMain() {
        return main;
    }

    @Override
    public void onClick(View v) {
        Sound.playSelectSound(main);
    }

    public void setMain(GameActivity main) {
        this.main = main;
    }
}
