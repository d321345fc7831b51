package com.wellerex.randomadventureroguelike.game.enums;

import java.io.Serializable;

/**
 * What the game loop does with the next turn. EXPLORING runs the normal turn; NOT_EXPLORING means
 * an option has already drawn its own screen; WAITING is set while a dialog or follow-up turn is
 * pending; BACK after leaving a combat result; RESTART for a new game.
 */
public enum GameState implements Serializable {
    /**
     * Serialized by name, so renaming a constant stops older serialized objects that hold it from
     * loading.
     */
    EXPLORING,
    NOT_EXPLORING,
    WAITING,
    BACK,
    RESTART
}
