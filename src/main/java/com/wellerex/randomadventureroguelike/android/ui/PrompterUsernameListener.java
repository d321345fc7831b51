package com.wellerex.randomadventureroguelike.android.ui;

/**
 * Receives the choices of the new-game dialog: the hero's name (never empty), the difficulty
 * (0 easy, 1 difficult) and whether death is permanent.
 */
public interface PrompterUsernameListener {

    /**
     * Called from the dialog's positive click with all three choices at once.
     */
    void onPrompterPositiveClick(String name, int difficulty, boolean permadeath);
}
