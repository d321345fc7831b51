/*
 * Screen listing past players. onCreate inflates the layout, creates a Prompter, asks RAR for the
 * game settings so the death theme plays when music is on, and runs CemeteryAsyncTask with this
 * activity. getCemeteryLayout and promptPlayerStats are public so code holding this activity can
 * fill the list and show one player's stats. Every exit starts MainActivity with the current RAR
 * and an interstitial flag, then finishes. Music is stopped on stop, destroy, a user leave and
 * each exit.
 */
package com.wellerex.randomadventureroguelikepro.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.RAR;
import com.wellerex.randomadventureroguelikepro.android.GameSettings;
import com.wellerex.randomadventureroguelikepro.android.ui.Prompter;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.io.asynctasks.CemeteryAsyncTask;
import com.wellerex.randomadventureroguelikepro.sound.Music;

public class CemeteryActivity extends RARActivity {

	private static final String TAG = CemeteryActivity.class.getName();
	
	private Music music;
	private LinearLayout cemeteryLayout;
	private Prompter prompter;
	
	// ==============================================
	
	private void initMusic() {
		// music is created only in this callback when settings exist and music is on, so stopMusic
		// and onResume find it null otherwise.
		RAR.getInstance().getGameSettings(new OnGameSettingsLoadedListener() {
			
			@Override
			public void onGameSettingsLoaded() {
				Log.d(TAG, ">> onGameSettingsLoaded <<");
				
				final GameSettings gameSettings = RAR.getInstance().getGameSettings(null);
				if (gameSettings != null && gameSettings.isMusicEnabled()) {
					Log.d(TAG, ">> gameSettings != null && music enabled <<");
					
					music = new Music();
					music.startSong(CemeteryActivity.this, R.raw.wellerex_died);
				}
				
			}
		});		
	}
	
	private void initializeViews() {
		cemeteryLayout = (LinearLayout) findViewById(R.id.cemeteryLayout);		
	}
	
	private void onBackClick() {	
		// Calls the base back handling, not this class's onBackPressed override, which would call
		// back into this method.
		super.onBackPressed();
		stopMusic();
		
		Intent intent = new Intent(this, MainActivity.class);
		// The current RAR travels in the intent under its class name so MainActivity gets the same
		// game state.
		intent.putExtra(RAR.class.getName(), getRar());
		intent.putExtra("SHOW_AD_INTERSTITIAL", true);
		startActivity(intent);
		overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
		finish();
	}
	
	private void showPlayers() {
		Log.i(TAG, ">> showPlayers");
		
		new CemeteryAsyncTask(this).execute();		
	}
	
	private void stopMusic(){
		if (music != null && music.isPlaying()){
			music.stop();
		}
	}
	
	// ==============================================
	
	public LinearLayout getCemeteryLayout() {
		return cemeteryLayout;
	}
	
	// ==============================================
	
	public void onBackButtonClick(View v) {
		// Same exit as onBackClick but without the base back handling; its View parameter fits an
		// onClick handler.
		stopMusic();
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra(RAR.class.getName(), getRar());
		intent.putExtra("SHOW_AD_INTERSTITIAL", true);
		startActivity(intent);
		overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
		finish();
	}

	
	@Override
	public void onBackPressed() {
		onBackClick();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cemetery);
		
		// Views, prompter and music are set up on every creation, a restore from saved state
		// included.
		initializeViews();
		prompter = new Prompter();
		initMusic();
		
		showPlayers();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		stopMusic();
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keycode, KeyEvent e) {
		// Menu, back and home are consumed with true; every other key returns false and is left to
		// the system.
		boolean b = true;
	    switch(keycode) {
	        case KeyEvent.KEYCODE_MENU:
	            break;
	        case KeyEvent.KEYCODE_BACK:
	        	// stopMusic runs here and again inside onBackClick; the second call finds it
	        	// stopped and skips.
	        	stopMusic();
	        	onBackClick();
	            break;
	        case KeyEvent.KEYCODE_HOME:
	        	onUserLeaveHint();
	        	break;
	        default:
	        	b = false;
	    }
	    return b;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Once music exists and has stopped, for example after onStop, resuming plays the title
		// track, not the death theme started by initMusic.
		if (music != null && !music.isPlaying()){
			music.startSong(this, R.raw.wellerex_title);
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		stopMusic();
	}
	


	
	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();
		// When the activity is already finishing, its exit paths have stopped the music, so only a
		// leave while it stays alive stops it here.
		if (!this.isFinishing()) {
			stopMusic();
		}
	}
	
	public void promptPlayerStats(CemeteryActivity activity, Player player) {
		prompter.promptPlayerStats(activity, player);
	}
	
}
