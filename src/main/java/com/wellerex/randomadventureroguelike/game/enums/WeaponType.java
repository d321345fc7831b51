/*
 * Lists the weapon kinds with their display string and icon, and draws a random kind for generated
 * weapons while keeping NONE out of the result.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum WeaponType implements Serializable {
    NONE(R.string.text_weapontype_none, R.drawable.icon_sword),
    SWORD(R.string.text_weapontype_sword, R.drawable.icon_sword),
    AXE(R.string.text_weapontype_axe, R.drawable.icon_axe),
    SPEAR(R.string.text_weapontype_spear, R.drawable.icon_spear),
    HAMMER(R.string.text_weapontype_hammer, R.drawable.icon_hammer),
    CANDYCANE(R.string.text_weapontype_candycane, R.drawable.icon_candycane) ;

    private final int textId;
    private final int iconId;

    WeaponType(int textId, int iconId) {
        this.textId = textId;
        this.iconId = iconId;
    }

    private static final List<WeaponType> VALUES = Collections.unmodifiableList(Arrays.asList(values()));
    /**
     * One less than the number of constants, so nextInt(SIZE) yields indices 0 to 4 of the six.
     * CANDYCANE at index 5 is never drawn, and NONE at index 0 is redrawn by the loop below, which
     * leaves SWORD, AXE, SPEAR and HAMMER.
     */
    private static final int SIZE = VALUES.size()-1;
    private static final Random RANDOM = new Random();

    public static WeaponType randomWeaponType()  {
        WeaponType weaponType = VALUES.get(RANDOM.nextInt(SIZE));
        while (weaponType.equals(WeaponType.NONE)) {
            weaponType = VALUES.get(RANDOM.nextInt(SIZE));
        }
        return weaponType;
    }

    public int getIconId() {
        return iconId;
    }

    public String getText(Context context) {
        return context.getString(textId);
    }
}
