/*
 * Lists five gathering tools, each with a localized name resource and a drawable icon, and can
 * draw one uniformly at random.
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
 * Tool type
 */
public enum ToolType implements Serializable {

    FISHING_ROD(R.string.text_tooltype_fishing_rod, R.drawable.icon_fishing_rod),
    PICK(R.string.text_tooltype_pick, R.drawable.icon_mine),
    AXE(R.string.text_tooltype_axe, R.drawable.icon_chopping_axe),
    SHOVEL(R.string.text_tooltype_shovel, R.drawable.icon_shovel),
    SKINNING_KNIFE(R.string.text_tooltype_skinning_knife, R.drawable.icon_skinning_knife);

    private static final List<ToolType> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = ToolType.VALUES.size();
    private static final Random RANDOM = new Random();

    /**
     * Resolved with getString on each getText call, so no text is stored in the enum.
     */
    private final int textId;
    private final int iconId;

    ToolType(int textId, int iconId) {
        this.textId = textId;
        this.iconId = iconId;
    }

    public static ToolType randomToolType() {
        // Every constant is eligible, so each of the five tools has a one-in-five chance per call.
        return VALUES.get(RANDOM.nextInt(SIZE));
    }

    /**
     * Returns a drawable resource id, not a loaded image; PICK and the other tools each point to
     * their own icon.
     */
    public int getIconId() {
        return iconId;
    }

    public String getText(GameActivity gameActivity) {
        return gameActivity.getString(textId);
    }
}
