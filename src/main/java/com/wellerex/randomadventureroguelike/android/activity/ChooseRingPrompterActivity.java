/*
 * Asks the player which hand a ring goes on and hands the answer back through the result intent.
 * obtainIntentData reads the ring from the "chooseRingRing" extra. leftClicked or rightClicked
 * then reuse the launching intent, add a true flag for the chosen side plus the ring, and finish.
 * Cancel, back presses and outside touches do nothing.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;

public class ChooseRingPrompterActivity extends PrompterBaseActivity {

	private static final String TAG = ChooseRingPrompterActivity.class.getSimpleName();
	
	private Armor armor; // ring passed back with the chosen hand
	
	
	// ================================================================

	@Override
	public void cancelClicked(View v) {
		// do nothing
	}
	
	@Override
	protected void configLayout() {
		setContentView(R.layout.activity_prompter_choosering);
		
		// setFinishOnTouchOutside exists only from API 11, hence the guard; false keeps a tap
		// outside the dialog from closing it without a choice.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setFinishOnTouchOutside(false);
		}
		
		setTitle(Html.fromHtml(getString(R.string.text_choose_hand)));
		
		
	}

	@Override
	protected void getViews() {
		
	}

	@Override
	protected void initViews() {
		
		
	}
	
	public void leftClicked(View v) { 
		getIntent().putExtra("chooseRingLeft", true);
		getIntent().putExtra("chooseRingRing", this.armor);
		// The caller always gets RESULT_CANCELED here, so it must tell the choice by the
		// chooseRingLeft or chooseRingRight extra, not by the result code.
		setResult(RESULT_CANCELED, getIntent());
		finish();
	}

	@Override
	protected void obtainIntentData() {
		// A launching intent with no extras bundle throws here; a bundle without the key leaves
		// armor null, and that null is then passed back.
		armor = (Armor) getIntent().getExtras().get("chooseRingRing");
	}

	@Override
	public void onBackPressed() {
		// do nothing
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
	}
	
	@Override
	public boolean onKeyDown(int keycode, KeyEvent e) {
	    switch(keycode) {
	        case KeyEvent.KEYCODE_MENU:
	            break;
	        case KeyEvent.KEYCODE_BACK:
	            Log.i(TAG, ">> keyCode: KEYCODE_BACK");

	            break;
	    }

	    return false;
	}
	

	@Override
    public boolean onTouchEvent(MotionEvent event) {
       // An outside touch goes to cancelClicked, which does nothing, and the event is reported as
       // unhandled either way.
       if(event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            this.cancelClicked(null);
            return false;
        }
        return false;
    }
	
	public void rightClicked(View v) {
		getIntent().putExtra("chooseRingRight", true);
		getIntent().putExtra("chooseRingRing", this.armor);
		setResult(RESULT_CANCELED, getIntent());
		finish();
	}
	
}
