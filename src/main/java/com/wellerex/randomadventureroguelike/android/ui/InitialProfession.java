/*
 * Mutable holder pairing a text resource id with a ToolType, with plain getters and setters and no
 * validation; the fields stay 0 and null until set.
 */
package com.wellerex.randomadventureroguelike.android.ui;

import com.wellerex.randomadventureroguelike.game.enums.ToolType;

public class InitialProfession {
    private int textId;
    private ToolType toolType;

    public int getTextId() {
        return textId;
    }

    public ToolType getToolType() {
        return toolType;
    }

    public void setTextId(int textId) {
        this.textId = textId;
    }

    public void setToolType(ToolType toolType) {
        this.toolType = toolType;
    }
}
