/*
 * Builds a left-aligned RelativeLayout for an item line. It fills its parent, with 10-pixel side
 * margins and 1-pixel side padding, and each call returns a new, empty container for the caller to
 * fill and attach.
 */
package com.wellerex.randomadventureroguelike.android.ui.creators;

import android.view.Gravity;
import android.widget.RelativeLayout;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class RelativeLayouts {

    public static RelativeLayout createItemLineLayout(GameActivity activity) {
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(10, 0, 10, 0);
        relativeLayout.setLayoutParams(params);
        relativeLayout.setPadding(1, 0, 1, 0);
        relativeLayout.setGravity(Gravity.LEFT);
        return relativeLayout;
    }
}
