/*
 * Builds ScrollView containers for the level-up screen, the island-choice screen and generic
 * vertical lists. All three methods produce the same view: full parent width, height wrapping its
 * content, given as LinearLayout params, so the parent is expected to be a LinearLayout. Each call
 * returns a fresh, empty view for the caller to fill.
 */
package com.wellerex.randomadventureroguelikepro.android.ui.creators;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;

public class ScrollViews {

    /**
     * Takes a plain Activity rather than GameActivity, so it can serve screens outside the game
     * activity.
     */
    public static ScrollView createLevelUpScrollView(Activity activity) {
        ScrollView scrollView = new ScrollView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(params);
        return scrollView;
    }

    public static ScrollView createChooseIslandScrollView(GameActivity activity) {
        ScrollView scrollView = new ScrollView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(params);
        return scrollView;
    }

    public static ScrollView createVerticalScrollView(GameActivity activity) {
        ScrollView scrollView = new ScrollView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(params);
        return scrollView;
    }
}
