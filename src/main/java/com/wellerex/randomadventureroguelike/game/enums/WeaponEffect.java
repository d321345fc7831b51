/*
 * Holds a timed weapon status effect (fire, poison or ice) and the number of turns it has left.
 * Callers count the turns down with decreaseTurns and render the effect as colored HTML text
 * through toString.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

import java.io.Serializable;

public class WeaponEffect implements Serializable {

    public enum Effect {
        FIRE,
        POISON,
        ICE
    }

    private Effect effect;
    private int turns;

    public WeaponEffect(Effect currEffect, int turns) {
        this.effect = currEffect;
        this.turns = turns;
    }

    /**
     * Subtracts the given turns and reports expiry. With 3 turns left, decreaseTurns(2) leaves 1
     * and returns false, and a second call leaves -1 and returns true, since any value at or below
     * zero counts as expired.
     */
    public boolean decreaseTurns(int numTurns) {
        this.turns -= numTurns;
        return turns <= 0;
    }

    public Effect getEffect() {
        return effect;
    }

    public int getTurns() {
        return turns;
    }

    public void setEffect(Effect effect) {
        this.effect = effect;
    }

    public void setTurns(int turns) {
        this.turns = turns;
    }

    public String toString(GameActivity gameActivity) {
        // A null effect leaves this empty, so the method returns an empty string instead of
        // failing.
        String effectString = "";
        if (effect != null) {
            switch (effect) {
                case FIRE:
                    effectString = "<font color=\"#ff0000\">" + gameActivity.getString(R.string.text_fire_caps) + "</font>";
                    break;
                case ICE:
                    effectString = "<font color=\"#74BBFB\">" + gameActivity.getString(R.string.text_ice_caps) + "</font>";
                    break;
                case POISON:
                    effectString = "<font color=\"#f000f0\">" + gameActivity.getString(R.string.text_poison_caps) + "</font>";
                    break;
            }
        }
        return effectString;
    }
}
