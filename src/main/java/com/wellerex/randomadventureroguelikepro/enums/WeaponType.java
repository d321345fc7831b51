/*
 * Lists weapon kinds with localized names and icons, and draws a random weapon that is neither
 * NONE nor the last constant, which is left out of draws.
 */
package com.wellerex.randomadventureroguelikepro.enums;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Weapon type
 */
public enum WeaponType implements Serializable {

    NONE(R.string.text_weapontype_none, R.drawable.icon_cancel),
    SWORD(R.string.text_weapontype_sword, R.drawable.icon_sword),
    AXE(R.string.text_weapontype_axe, R.drawable.icon_axe),
    SPEAR(R.string.text_weapontype_spear, R.drawable.icon_spear),
    HAMMER(R.string.text_weapontype_hammer, R.drawable.icon_hammer),
    CANDYCANE(R.string.text_weapontype_candycane, R.drawable.icon_candycane);

    private static final List<WeaponType> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    // The last value (CANDYCANE) is left out of random picks
    private static final int SIZE = WeaponType.VALUES.size() - 1;
    private static final Random RANDOM = new Random();

    private final int textId;
    private final int iconId;

    WeaponType(int textId, int iconId) {
        this.textId = textId;
        this.iconId = iconId;
    }

    public static WeaponType randomWeaponType() {
        // nextInt(SIZE) yields 0 to 4, covering NONE through HAMMER; NONE is drawn again below,
        // which leaves SWORD, AXE, SPEAR and HAMMER equally likely. Adding a constant after
        // CANDYCANE would make the new constant the excluded one and bring CANDYCANE back into
        // draws.
        WeaponType random = VALUES.get(RANDOM.nextInt(SIZE));

        // Depends on NONE lying inside the drawn range without being its only value; otherwise the
        // loop would never end.
        while (random.equals(WeaponType.NONE)) {
            random = VALUES.get(RANDOM.nextInt(SIZE));
        }

        return random;
    }

    public int getIconId() {
        return iconId;
    }

    public String getText(GameActivity gameActivity) {
        return gameActivity.getString(textId);
    }
}
