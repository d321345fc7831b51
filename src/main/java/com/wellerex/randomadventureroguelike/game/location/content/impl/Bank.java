package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;

import java.io.Serializable;

/**
 * Marks a location with a bank, which gives it the BANK option. The gold kept in the bank belongs
 * to the Player, and the option opens GameActivity.promptBank.
 */
public class Bank extends LocationContent implements Serializable {

    /**
     * Keep this value fixed, or banks serialized earlier fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -3641178525067839412L;

    /**
     * No arguments, so saved islands can rebuild a bank too.
     */
    public Bank() {
        setContentType(LocationContentType.BANK);
    }
}
