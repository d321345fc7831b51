/*
 * Creates ScrollViews that fill their parent's width and wrap their height. Each uses LinearLayout
 * params, so each is meant to be placed inside a LinearLayout; the three factories build identical
 * views and differ only in the activity type they accept.
 */
package com.wellerex.randomadventureroguelike.android.ui.creators;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class ScrollViews {
	public static ScrollView createChooseIslandScrollView(GameActivity activity) {
		ScrollView sv = new ScrollView(activity);

	    sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    return sv;
	}

	public static ScrollView createLevelUpScrollView(Activity activity){
		ScrollView sv = new ScrollView(activity);

	    sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));	    
	    return sv;
	}
	
	public static ScrollView createVerticalScrollView(GameActivity main){
		ScrollView sv = new ScrollView(main);

	    sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));	    
	    return sv;
	}
}
