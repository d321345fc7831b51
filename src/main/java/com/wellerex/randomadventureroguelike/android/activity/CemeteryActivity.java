/*
 * Runs the cemetery screen: it inflates the layout, starts CemeteryAsyncTask with this activity to
 * fill the list of players, and plays music when the settings allow it. getCemeteryLayout and
 * promptPlayerStats are the public hooks the task can use, the latter delegating to a Prompter.
 * Every way back, the on-screen button, the back key and onBackPressed, stops the music and
 * navigates to the main activity, and music is also stopped when the activity stops, is destroyed
 * or the user leaves.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.RARApplication;
import com.wellerex.randomadventureroguelike.android.GameSettings;
import com.wellerex.randomadventureroguelike.android.ui.Prompter;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.CemeteryAsyncTask;
import com.wellerex.randomadventureroguelike.game.sound.Music;

/**
 * Activity of the Cemetery.
 */
public class CemeteryActivity extends RARActivity {

    private LinearLayout cemeteryLayout;
    private Music music;
    private Prompter prompter;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, CemeteryActivity.class);
    }

    private void initMusic() {
        RARApplication rarApplication = (RARApplication) getApplicationContext();
        rarApplication.getRARSystem().getGameSettings(new OnGameSettingsLoadedListener() {
            @Override
            public void onGameSettingsLoaded(GameSettings settings) {
                // The listener may run at once if settings are already loaded, or later once
                // IOManager loads them; if settings are null or music is off, music stays null,
                // which is why every use checks for null.
                if (settings != null && settings.isMusicEnabled()) {
                    music = new Music();
                    music.startSong(CemeteryActivity.this, R.raw.wellerex_died);
                }
            }
        });
    }

    private void initializeViews() {
        cemeteryLayout = (LinearLayout) findViewById(R.id.cemeteryLayout);
    }

    /**
     * Return to the menu.
     */
    private void onBackClick() {
        // The superclass back handling runs before music stops and the main activity is opened.
        super.onBackPressed();
        stopMusic();
        getNavigator().navigateToMainActivity(this);
    }

    private void showPlayers() {
        CemeteryAsyncTask asyncTask = new CemeteryAsyncTask(this);
        asyncTask.execute();
    }

    /**
     * Stops the current playing music if any.
     */
    private void stopMusic() {
        if (music != null && music.isPlaying()) {
            music.stop();
        }
    }

    public LinearLayout getCemeteryLayout() {
        return cemeteryLayout;
    }

    /**
     * Method managing the click on the back button.
     */
    public void onBackButtonClick(View view) {
        stopMusic();
        getNavigator().navigateToMainActivity(this);
    }

    @Override
    public void onBackPressed() {
        onBackClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cemetery);
        // Views, music and the player list are set up on every creation, a recreation included.
        initializeViews();
        prompter = new Prompter();
        initMusic();
        showPlayers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopMusic();
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // HOME and MENU are consumed and return true; BACK stops music and goes through
        // onBackClick; any other key returns false without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            onUserLeaveHint();
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            //Do Nothing
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopMusic();
            onBackClick();
            return true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts with the title track, not the death track from initMusic, e.g. after onStop
        // stopped playback and the user comes back.
        if (music != null && !music.isPlaying()) {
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
        // When finishing, the back paths stop the music themselves, so only a non-finishing exit
        // stops it here.
        if (!isFinishing()) {
            stopMusic();
        }
    }

    /**
     * Prompts the player stats.
     */
    public void promptPlayerStats(CemeteryActivity activity, Player player) {
        prompter.promptPlayerStats(activity, player);
    }
}
