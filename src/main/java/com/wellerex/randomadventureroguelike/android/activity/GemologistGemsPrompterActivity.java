/*
 * Lets the player pick gems from their inventory and merge them into one gem worth the sum of
 * their values, capped at 100. The Player arrives as an intent extra in obtainIntentData, and
 * initViews needs it to fill the list, so that must run first. The list adapter marks selection on
 * the Gem objects themselves, and the combine handler reads those flags. A valid combine writes
 * the selected values and the new value onto the launching intent and returns it with result code
 * 0, while cancel clears the flags and closes. Back presses and outside touches leave the prompt
 * open.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ListView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.ui.GemologistGemAdapter;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.util.ArrayList;
import java.util.List;

public class GemologistGemsPrompterActivity extends PrompterBaseActivity {

	private final static String TAG = GemologistGemsPrompterActivity.class.getSimpleName();
	
	private Player player;	
	private ListView gemologistGemsListView;
	private Button cancelButton;
	private Button combineButton;

	/**
	 * Builds the intent that opens this prompt, with the Player stored under "player", which
	 * obtainIntentData reads back.
	 */
	public static Intent getCallingIntent(Activity activity, Player player) {
		Intent intent = new Intent(activity, GemologistGemsPrompterActivity.class);
		intent.putExtra("player", player);
		return intent;
	}
	
	/**
	 * Resets every gem's selected flag so a cancelled choice is not left marked on the player's
	 * gems.
	 */
	private void clearGemsListSelected(List<Gem> gemsList) {
		for (Gem gem : gemsList) {
			gem.setSelected(false);
		}
	}
	
	@Override
	public void cancelClicked(View v) {
		// Do Nothing
	}
	
	@Override
	protected void configLayout() {
		setContentView(R.layout.activity_prompter_gemologistgems);
		// setFinishOnTouchOutside exists only from API 11 on; with false, a tap outside the dialog
		// window does not close it.
		if (Build.VERSION.SDK_INT >= 11) {
			setFinishOnTouchOutside(false);
		}   
		setTitle(Html.fromHtml("<font color=\"#0EBFE9\">" + getString(R.string.text_gemologist) + "</font>"));
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		// The window is resized to 90% of the screen in each direction, replacing the MATCH_PARENT
		// size above; for example, a 1080-pixel width gives 972 after the int cast truncates.
		int widthAttribute = (int) (0.9 * getResources().getDisplayMetrics().widthPixels);
        int heightAttribute = (int) (0.9 * getResources().getDisplayMetrics().heightPixels);
        getWindow().setLayout(widthAttribute, heightAttribute);
	}
	
	@Override
	protected void getViews() {
		gemologistGemsListView = (ListView) findViewById(R.id.gemologistGemsListView);
		cancelButton = (Button) findViewById(R.id.cancelButton);
		combineButton = (Button) findViewById(R.id.combineButton);
	}
	
	@Override
	protected void initViews() {
		final String title = new StringBuilder(
				"<font color=\"#FFFFFF\">")
				.append(getString(R.string.text_gemologist_choose_two_gems_to_combine))
				.append("</font><font color=\"#0EBFE9\"> 100</font><font color=\"#FFFFFF\">):</font>").toString();

		// The adapter receives the player's own gems, so selections made in the list mark
		// those same gem objects.
		final List<Gem> gemsList = new ArrayList<Gem>();
		// The cast assumes every item of type GEM is a Gem object; any other class would throw
		// ClassCastException here.
		for (Item item : player.getItemTypeList(ItemType.GEM)) {
			gemsList.add((Gem) item);
		}
		gemologistGemsListView.setAdapter(new GemologistGemAdapter(this, new ArrayList<Item>(gemsList)));
		
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel closes without calling setResult.
				Sound.playSelectSound(player.getGame());
				clearGemsListSelected(gemsList);
				finish();
			}
		});
		
		combineButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each selected gem adds its value to the running total and to the returned list;
				// for example, gems of 30 and 45 give total 75, count 2 and the list [30, 45].
				ArrayList<Integer> gemsToRemove = new ArrayList<Integer>();
				
				int newGemValue = 0;
				int count = 0;
				for (Gem gem : gemsList) {
					if (gem.isSelected()) {
						newGemValue = newGemValue + gem.getValue();
						count++;
						gemsToRemove.add(gem.getValue());
					}
				}

				Log.d(TAG, ">>>> VALUE: " + newGemValue + " - COUNT: " + count);
				
				// A combine needs at least two selected gems and a nonzero total; one gem of value
				// 40 gives count 1, so a hit sound and a toast follow and the prompt stays open.
				if (newGemValue == 0 || count < 2) {
					Sound.playHitSound(player.getGame());
					makeToast("<font color=\"#FFFFFF\">" + getString(R.string.text_gemologist_not_enough_gems_selected) + "</font><font color=\"#FFFFFF\">!</font>");
				} else {
					Log.d(TAG, ">>>> going to remove gems from player...");
					
					Sound.playLevelUpSound(player.getGame());
					
					// Totals of 100 or more become 100; for example, 70 + 45 = 115 yields a new
					// gem worth 100, while 30 + 20 stays 50.
					if (newGemValue >= 100) {
						newGemValue = 100;
					}
					
					Log.d(TAG, ">>>> newGemValue: " + newGemValue);
					
					// The values of the selected gems and the new gem's value are returned as
					// extras; removing the gems and adding the new one is left to the caller.
					getIntent().putIntegerArrayListExtra("gemsToRemove", gemsToRemove);
					
					getIntent().putExtra("gemValue", newGemValue);
					// The extras are written onto the intent that started this activity, and that
					// same intent is returned.
					setResult(0, getIntent());
					finish();
				}
			}
		});
	}
	
	@Override
	protected void obtainIntentData() {
		Intent intent = getIntent();
		// Throws if the activity was started without extras, because getExtras() then returns
		// null.
		player = (Player) intent.getExtras().get("player");
	}
	
	/**
	 * Empty on purpose, so the back button does not close the prompt; only the two buttons do.
	 */
	@Override
	public void onBackPressed() {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Logs the back key and returns false without calling super, which reports the key as not
	 * handled here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {     
			Log.i(TAG, ">> keyCode: KEYCODE_BACK");
		}
		return false;
	}

	/**
	 * Outside touches go to cancelClicked, which is empty, so tapping outside neither closes nor
	 * changes the selection.
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		int eventaction = event.getAction();
		switch (eventaction) {
		case MotionEvent.ACTION_OUTSIDE:
			cancelClicked(null);
		}
		return false;
	}
}
