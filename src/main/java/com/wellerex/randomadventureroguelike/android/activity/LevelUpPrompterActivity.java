/*
 * Asks the player which base stat to raise after a level-up. getCallingIntent packs an HTML level
 * message and the current base attack, defense and speed into the intent, obtainIntentData unpacks
 * them, and initViews writes each value into its button label. Each of attackClicked,
 * defenseClicked and speedClicked marks its own stat and finishes with result code 0. Back presses
 * and outside touches do not close the prompt.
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
import android.widget.Button;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.entities.Player;

public class LevelUpPrompterActivity extends PrompterBaseActivity {

	private final static String TAG = LevelUpPrompterActivity.class.getSimpleName();

	private String text;
	private int attack, defense, speed;
	
	private Button attackButton, defenseButton, speedButton;

	/**
	 * The stat extras carry the player's base values in; the same keys carry the chosen stat back
	 * as a boolean.
	 */
	public static Intent getCallingIntent(Activity activity, Player player) {
		Intent intent = new Intent(activity, LevelUpPrompterActivity.class);
		// The new level number is shown in its own colour between the localised text and a closing
		// "!".
		intent.putExtra("levelUpText", "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_you_level_up_to_level) +
				"</font><font color=\"#00f0f0\">" + player.getLevel() +
				"</font><font color=\"#FFFFFF\">!</font>");
		intent.putExtra("levelUpAttack", player.getBaseAttack());
		intent.putExtra("levelUpDefense", player.getBaseDefense());
		intent.putExtra("levelUpSpeed", player.getBaseSpeed());
		return intent;
	}
	
	/**
	 * The other two stat keys still hold their int values, so getBooleanExtra on them returns its
	 * default of false, and only the chosen stat reads as true.
	 */
	public void attackClicked(View v) {
		setResult(0, getIntent().putExtra("levelUpAttack", true));
		finish();
	}
	
	@Override
	public void cancelClicked(View v) {
	}
	
	@Override
	protected void configLayout() {
		setContentView(R.layout.activity_prompter_levelup);
		// On API 11 and later, touches outside the dialog window do not finish the activity.
		if (Build.VERSION.SDK_INT >= 11) {
			setFinishOnTouchOutside(false);
		}
		setTitle(Html.fromHtml(getString(R.string.text_level_up)));
	}
	
	public void defenseClicked(View v) {
		setResult(0, getIntent().putExtra("levelUpDefense", true));
		finish();
	}
	
	@Override
	protected void getViews() {
		attackButton = (Button) findViewById(R.id.attackButton);
		defenseButton = (Button) findViewById(R.id.defenseButton);
		speedButton = (Button) findViewById(R.id.speedButton);
	}
	
	@Override
	protected void initViews() {
		// Builds a label such as "Attack (12)", with the number in red and the rest in black; the
		// defense and speed labels below follow the same pattern with their own colours.
		final String attackText = new StringBuilder(
				"<font color=\"#000000\">")
				.append(getString(R.string.text_attack))
				.append(" (</font><font color=\"#ff1a1a\">")
				.append(attack)
				.append("</font><font color=\"#000000\">)</font>").toString();
		attackButton.setText(Html.fromHtml(attackText));
		final String defenseText = new StringBuilder(
				"<font color=\"#000000\">")
				.append(getString(R.string.text_defense))
				.append(" (</font><font color=\"#f523f5\">")
				.append(defense)
				.append("</font><font color=\"#000000\">)</font>").toString();
		defenseButton.setText(Html.fromHtml(defenseText));
		final String speedText = new StringBuilder(
				"<font color=\"#000000\">")
				.append(getString(R.string.text_speed))
				.append(" (</font><font color=\"#00e6e6\">")
				.append(speed)
				.append("</font><font color=\"#000000\">)</font>").toString();
		speedButton.setText(Html.fromHtml(speedText));
	}
	
	@Override
	protected void obtainIntentData() {
		Intent intent = getIntent();
		text = intent.getExtras().getString("levelUpText");
		// getInt returns 0 for a missing key, so a button shows 0 if the caller left a stat out.
		attack = intent.getExtras().getInt("levelUpAttack");
		defense = intent.getExtras().getInt("levelUpDefense");
		speed = intent.getExtras().getInt("levelUpSpeed");
	}
	
	/**
	 * Back presses are ignored, so a stat must be chosen to leave.
	 */
	@Override
	public void onBackPressed() {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Logs the back key and returns false without calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {     
			Log.i(TAG, ">> keyCode: KEYCODE_BACK");
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// ACTION_OUTSIDE is passed to the empty cancelClicked, so outside taps do nothing.
		int eventaction = event.getAction();
		switch (eventaction) {
		case MotionEvent.ACTION_OUTSIDE:
			cancelClicked(null);
		}
		return false;
	}
	
	/**
	 * Same as attackClicked, for speed.
	 */
	public void speedClicked(View v) {
		setResult(0, getIntent().putExtra("levelUpSpeed", true));
		finish();
	}
}
