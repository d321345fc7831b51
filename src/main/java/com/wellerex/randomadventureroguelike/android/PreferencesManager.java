/*
 * Reads and writes game options and player state in the private SharedPreferences file named
 * PREFERENCES, fetching it again on each call. Getters fall back to defaults when a key is absent:
 * 0 for difficulty and extra danger, 25 for both stash capacities, and false for permadeath and
 * player death.
 */
package com.wellerex.randomadventureroguelike.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Class for the preferences manager.
 */
public class PreferencesManager {
    private final Context context;

    public PreferencesManager(Context context) {
        this.context = context;
    }

    public int getDifficulty() {
        return context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).getInt("DIFFICULTY", 0);
    }

    public int getExtraDanger() {
        return context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).getInt("EXTRA_DANGER", 0);
    }

    public int getStashCapacityDifficult() {
        return context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).getInt("STASH_CAPACITY_SIZE_DIFF", 25);
    }

    public int getStashCapacityEasy() {
        return context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).getInt("STASH_CAPACITY_SIZE_EASY", 25);
    }

    public boolean isPermadeathModeActivated() {
        return context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).getBoolean("permadeathActivated", false);
    }

    public boolean isPlayerDead() {
        return context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).getBoolean("playerDead", false);
    }

    public void saveDifficulty(int difficulty) {
        SharedPreferences.Editor e = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit();
        e.putInt("DIFFICULTY", difficulty);
        e.apply();
    }

    public void saveExtraDanger(int extraDanger) {
        SharedPreferences.Editor e = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit();
        e.putInt("EXTRA_DANGER", extraDanger);
        e.apply();
    }

    public void savePermadeathModeActivated(boolean activated) {
        SharedPreferences.Editor e = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit();
        e.putBoolean("permadeathActivated", activated);
        e.apply();
    }

    public void saveStashSize(int size, int difficulty) {
        SharedPreferences.Editor e = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit();
        // Difficulty 0 writes the easy capacity and 1 the difficult one; any other value writes
        // nothing, though the commit still runs. E.g. saveStashSize(30, 1) makes
        // getStashCapacityDifficult return 30.
        if (difficulty == 0) {
            e.putInt("STASH_CAPACITY_SIZE_EASY", size);
        } else if (difficulty == 1) {
            e.putInt("STASH_CAPACITY_SIZE_DIFF", size);
        }
        // Unlike the other setters, which use apply and write in the background, commit writes
        // synchronously before returning; its success flag is ignored.
        e.commit();
    }

    public void setPlayerDead(boolean playerDead) {
        SharedPreferences.Editor e = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit();
        // Stored separately from the permadeath flag; the two are read and written independently.
        e.putBoolean("playerDead", playerDead);
        e.apply();
    }
}
