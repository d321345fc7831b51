package com.wellerex.randomadventureroguelikepro.android.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.RAR;
import com.wellerex.randomadventureroguelikepro.android.GameSettings;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.io.asynctasks.LoadGameJson;
import com.wellerex.randomadventureroguelikepro.sound.Music;
import com.wellerex.randomadventureroguelikepro.sound.Sound;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Main menu screen. Every child screen it opens is launched with the RAR instance as an extra, and
 * most of them finish this activity, so returning to the menu means creating it again. Prompts are
 * opened with startActivityForResult and told apart in onActivityResult by request code.
 */
public class MenuActivity extends RARActivity {

    // Constants.

    /**
     * Constant tag for logging.
     */
    private static final String TAG = MenuActivity.class.getSimpleName();

    // Variables concernant android.

    /**
     * Sound used.
     */
    private Music music;

    // Variables visuelles.

    /**
     * {@link TextView} of the title.
     */
    private TextView titleOutputTV;

    /**
     * {@link TextView} of the version, embellish and copyright.
     */
    private TextView versionOutputTV;

    /**
     * {@link Button} to show a possible game saved.
     */
    private Button titleContinueButton;

    /**
     * {@link InterstitialAd} for advert.
     */
    static InterstitialAd mInterstitialAd;

    // Variables booléennes.

    private boolean toShowAd = false;

    /**
     * Logic of the prompt for watching the ads or buying the pro version.
     *
     * @param resultCode
     */
    private void adsMessageLogic(final int resultCode) {
        // Result 0 opens the store page of the pro package and result 1 does nothing, matching the
        // accept and cancel codes set by PrompterBaseActivity.
        Log.i(TAG, ">> requestCode == ADS_MESSAGE <<");
        // buy pro version
        if (0 == resultCode) {
            Log.i(TAG, ">> resultCode == OK <<");
            goToPlayGoogleRARPro();
        }
        // watch ads
        else if (1 == resultCode) {
            Log.i(TAG, ">> resultCode == KO <<");
        }
    }

    /**
     * Method to run the ads and the intermediate logic.
     */
    private void advertsLogic() {
        // Only reads the intent flag; nothing in this class calls showAd or
        // requestNewInterstitial.
        checkInterstitial();
    }

    /**
     * Method that checks if prompts for the ads should be made.
     */
    private void checkAdsAndInitialMessage() {
    }

    /**
     * Method that checks if there is a game saved, and enables or disables the
     * button continue appropriately.
     */
    private void checkContinueButton() {
        // The same isContinueEnabled check guards onContinueClick and onStartClick, so the button
        // state and the click behaviour stay in step.
        if (!getRar().isContinueEnabled()) {
            // Disabled.
            Buttons.disableButton(titleContinueButton);
        } else {
            // Enabled.
            titleContinueButton.getBackground().setColorFilter(null);
            // Name and level are read from the intent extras, not from the save, so a menu
            // launched without them shows an empty name and level 0.
            titleContinueButton.setText(Html.fromHtml("<font color=\"#FFFFFF\">"
                    + getString(R.string.text_continue) + "</font><br/>"
                    + "<font color=\"#00f0f0\">" + obtainName()
                    + "</font><font color=\"#FFFFFF\"> (</font><font color=\"#00ff00\">"
                    + obtainLevel() + "</font><font color=\"#FFFFFF\">)</font>"));
        }
    }

    /**
     * Method that checks if an ad is waiting to be shown.
     */
    private void checkInterstitial() {
        Log.i(TAG, "> checkInterstitial <");
        final Intent intent = getIntent();
        // The extra is read only when the intent has extras; otherwise toShowAd keeps its previous
        // value, false on a fresh instance.
        if (intent.getExtras() != null) {
            toShowAd = intent.getExtras().getBoolean("SHOW_AD_INTERSTITIAL");
            if (toShowAd) {
                Log.i(TAG, ">>> toShowAd is true! <<<");
            }
        }
    }

    /**
     * Gets the references of the views of the interface and saves them in their
     * respective {@link View} attributes of this class.
     */
    private void getViews() {
        titleOutputTV = (TextView) findViewById(R.id.titleOutputTV);
        titleContinueButton = (Button) findViewById(R.id.titleContinueButton);
        versionOutputTV = (TextView) findViewById(R.id.versionOutputTV);
    }

    /**
     * Opens the google play page of the app.
     */
    private void goToPlayGoogleRARPro() {
        // The pro edition's package id is this package name with "pro" appended. The market scheme
        // needs the store app to be installed.
        final Uri uri = Uri.parse("market://details?id=" + getPackageName()
                + "pro");
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (final ActivityNotFoundException e) {
            Log.e(TAG, "Activity not found...", e);
            // Without an app for the market scheme, the same page is opened over http in whatever
            // app handles web links.
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName() + "pro")));
        }
    }

    /**
     * Waits until on game settings loaded to init the music.
     */
    private void initMusic() {
        Log.d(TAG, ">> initMusic <<");
        // The settings may still be loading, so the music starts from the callback. The null call
        // inside only reads the settings that are already loaded.
        RAR.getInstance().getGameSettings(new OnGameSettingsLoadedListener() {
            @Override
            public void onGameSettingsLoaded() {
                Log.d(TAG, ">> onGameSettingsLoaded <<");
                final GameSettings gameSettings = RAR.getInstance()
                        .getGameSettings(null);
                if (gameSettings != null && gameSettings.isMusicEnabled()) {
                    Log.d(TAG, ">> gameSettings != null && music enabled <<");
                    // The null and isPlaying checks make this safe to run from both onCreate and
                    // onResume without starting a second song.
                    if (music == null) {
                        music = new Music();
                        music.startSong(MenuActivity.this, R.raw.wellerex_title);
                    } else if (!music.isPlaying()) {
                        music.startSong(MenuActivity.this, R.raw.wellerex_title);
                    }
                }
            }
        });
    }

    /**
     * Starts up method to the views.
     */
    private void initViews() {

        versionOutputTV.setText(Html.fromHtml("<font color=\"#FFFFFF\">v.</font>"
                + "<font color=\"#FFFFFF\"> 0.85 </font><br/>"
                + getString(R.string.copyright_1)
                + "<br/>"
                + getString(R.string.copyright_2)));
    }

    /**
     * Method to load the game save.
     */
    private void loadGame() {
        // Runs asynchronously. The third argument's meaning is defined in LoadGameJson;
        // continueGame is public so the load result can open the game screen.
        final LoadGameJson loadGameAJ = new LoadGameJson(this, getRar(), true);
        loadGameAJ.execute();
    }

    /**
     * Logic of the prompt shown after an update.
     *
     * @param resultCode
     */
    private void menuApologyLogic(final int resultCode) {
        // Result 0 records the update message as seen so it is not shown again; result 1 leaves
        // the flag set.
        Log.i(TAG, ">> requestCode == ADS_MESSAGE <<");
        // continue
        if (0 == resultCode) {
            Log.i(TAG, ">> resultCode == OK <<");
            setInitialMessageShown();
        } else if (1 == resultCode) {
            Log.i(TAG, ">> resultCode == KO <<");
        }
    }

    /**
     * Method that obtains by {@link Intent} the "level" of the player.
     *
     * @return int
     */
    private int obtainLevel() {
        int level = 0;
        Bundle extras;
        final Intent intent = getIntent();
        // Missing extras or a missing "level" key both give 0.
        if (intent.getExtras() != null) {
            extras = intent.getExtras();
            if (extras != null) {
                level = extras.getInt("level");
            }
        }
        return level;
    }

    /**
     * Method that obtains by {@link Intent} the "name" of the player.
     *
     * @return String
     */
    private String obtainName() {
        String name = "";
        final Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // Gives null when the extras lack a "name" key, and an exception if the value is not a
            // String.
            name = (String) intent.getExtras().get("name");
        }
        return name;
    }

    /**
     * Method that prints the title.
     */
    private void printTitle() {
        // Passing true clears the text buffer first, so the title replaces any earlier text rather
        // than adding to it.
        addText("<font color=\"#111111\">#</font>"
                + "<font color=\"#222222\">#</font>"
                + "<font color=\"#333333\">#</font>"
                + "<font color=\"#444444\">#</font>"
                + "<font color=\"#555555\">#</font>"
                + "<font color=\"#666666\">#</font>"
                + "<font color=\"#777777\">#</font>"
                + "<font color=\"#888888\">#</font>"
                + "<font color=\"#999999\">#</font>"
                + "<font color=\"#AAAAAA\">#</font>"
                + "<font color=\"#BBBBBB\">#</font>"
                + "<font color=\"#CCCCCC\">#</font>"
                + "<font color=\"#DDDDDD\">#</font>"
                + "<font color=\"#DDDDDD\">#</font>"
                + "<font color=\"#EEEEEE\">#</font>"
                + "<font color=\"#EEEEEE\">#</font>"
                + "<font color=\"#EEEEEE\">#</font>"
                + "<font color=\"#EEEEEE\">#</font>"
                + "<font color=\"#DDDDDD\">#</font>"
                + "<font color=\"#DDDDDD\">#</font>"
                + "<font color=\"#CCCCCC\">#</font>"
                + "<font color=\"#CCCCCC\">#</font>"
                + "<font color=\"#BBBBBB\">#</font>"
                + "<font color=\"#AAAAAA\">#</font>"
                + "<font color=\"#999999\">#</font>"
                + "<font color=\"#888888\">#</font>"
                + "<font color=\"#777777\">#</font>"
                + "<font color=\"#666666\">#</font>"
                + "<font color=\"#555555\">#</font>"
                + "<font color=\"#444444\">#</font>"
                + "<font color=\"#333333\">#</font>"
                + "<font color=\"#222222\">#</font>"
                + "<font color=\"#111111\">#</font>"
                + "<br/><br/>"
                + "<font color=\"#FFFFFF\"> "
                + " RANDOM ADVENTURE ROGUELIKE </font><br/><br/>"
                + "<font color=\"#111111\">#</font>"
                + "<font color=\"#222222\">#</font>"
                + "<font color=\"#333333\">#</font>"
                + "<font color=\"#444444\">#</font>"
                + "<font color=\"#555555\">#</font>"
                + "<font color=\"#666666\">#</font>"
                + "<font color=\"#777777\">#</font>"
                + "<font color=\"#888888\">#</font>"
                + "<font color=\"#999999\">#</font>"
                + "<font color=\"#AAAAAA\">#</font>"
                + "<font color=\"#BBBBBB\">#</font>"
                + "<font color=\"#CCCCCC\">#</font>"
                + "<font color=\"#DDDDDD\">#</font>"
                + "<font color=\"#DDDDDD\">#</font>"
                + "<font color=\"#EEEEEE\">#</font>"
                + "<font color=\"#EEEEEE\">#</font>"
                + "<font color=\"#EEEEEE\">#</font>"
                + "<font color=\"#EEEEEE\">#</font>"
                + "<font color=\"#DDDDDD\">#</font>"
                + "<font color=\"#DDDDDD\">#</font>"
                + "<font color=\"#CCCCCC\">#</font>"
                + "<font color=\"#CCCCCC\">#</font>"
                + "<font color=\"#BBBBBB\">#</font>"
                + "<font color=\"#AAAAAA\">#</font>"
                + "<font color=\"#999999\">#</font>"
                + "<font color=\"#888888\">#</font>"
                + "<font color=\"#777777\">#</font>"
                + "<font color=\"#666666\">#</font>"
                + "<font color=\"#555555\">#</font>"
                + "<font color=\"#444444\">#</font>"
                + "<font color=\"#333333\">#</font>"
                + "<font color=\"#222222\">#</font>"
                + "<font color=\"#111111\">#</font>", true);
        print(titleOutputTV);
    }

    /**
     * Prompts if the player wishes to really start a new game.
     */
    private void promptStartNewGame() {
        Sound.playSelectSound(getRar());
        final String message = "<font color=\"#FFFFFF\">"
                + getString(R.string.text_menu_really_start_a_new_game)
                + "</font>"
                + "<br/><br/><font color=\"#FFFFFF\">(</font><font color=\"#ff0000\">"
                + getString(R.string.text_menu_you_will_lose_your_current_game)
                + "</font><font color=\"#FFFFFF\">)</font>";

        final Intent intent = new Intent(MenuActivity.this,
                PrompterBaseActivity.class);
        intent.putExtra("title", getString(R.string.text_menu_new_game));
        intent.putExtra("cancelable", true);
        intent.putExtra("text", message);
        intent.putExtra("accept", getString(R.string.text_ok));
        intent.putExtra("cancel", getString(R.string.text_cancel_capitalized));
        // Request code 4 is routed to startNewGameLogic by onActivityResult.
        startActivityForResult(intent, 4);
    }

    /**
     * Requests a new interstitial ad.
     */
    private void requestNewInterstitial() {
        Log.i(TAG, ">> requestNewInterstitial <<");
        // Test devices are listed so that ads loaded on them are test ads.
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("FAA648D1A8C902B142879634F8A6F519")
                .addTestDevice("D70CCDCD031564E666A2CC2E10627851").build();
        Log.i(TAG, ">> gonnaLoadAd <<");
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Key and preference file must match the check in onCreate, or the update message keeps
     * appearing.
     */
    private void setInitialMessageShown() {
        final SharedPreferences preferences = getSharedPreferences(
                "PREFERENCES", MODE_PRIVATE);
        final SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("SHOW_INITIAL_MESSAGE_3", false);
        // commit writes synchronously, so the flag is stored before the prompt's result is handled
        // further.
        edit.commit();
    }

    /**
     * Show the ad.
     */
    private void showAd() {
        Log.i(TAG, ">> showAd <<");
        runOnUiThread(new Runnable() {
            public void run() {
                Log.i(TAG, ">>>> run <<<<");
                // Both branches call show; in the else branch it runs right after loadAd is
                // issued, before that load can finish.
                if (mInterstitialAd.isLoaded()) {
                    Log.i(TAG, ">>>> isLoaded <<<<");
                    mInterstitialAd.show();
                } else {
                    Log.i(TAG, ">>>> not loaded <<<<");
                    Log.i(TAG, ">>>> gonna request new interstitial <<<<");
                    requestNewInterstitial();
                    Log.i(TAG, ">>>> mInterstitialAd.show() <<<<");
                    mInterstitialAd.show();
                }
            }
        });
    }

    /**
     * Shows the initial message about the ads.
     */
    private void showAdsInitialMessage() {
        final Intent intent = new Intent(MenuActivity.this,
                PrompterBaseActivity.class);
        intent.putExtra("title", getString(R.string.text_hi));
        intent.putExtra("cancelable", true);
        intent.putExtra("text",
                getString(R.string.text_menu_initial_message_ads));
        intent.putExtra("cancel", getString(R.string.text_later));
        intent.putExtra("accept", getString(R.string.text_ok_exc));
        // Request code 3 is routed to adsMessageLogic.
        startActivityForResult(intent, 3);
    }

    /**
     * Shows the apology message about the update.
     */
    private void showApologiesInitialMessage() {
        Log.i(TAG, ">> showApologiesInitialMessage <<");
        final Intent intent = new Intent(MenuActivity.this,
                PrompterBaseActivity.class);
        intent.putExtra("title", getString(R.string.text_update));
        // This prompt can't be dismissed by cancel; with no "cancel" extra, the prompter hides its
        // cancel button.
        intent.putExtra("cancelable", false);
        intent.putExtra("text", getString(R.string.text_menu_update_sorry_text));
        intent.putExtra("accept", getString(R.string.text_ok_exc));
        // Request code 23 is routed to menuApologyLogic.
        startActivityForResult(intent, 23);
    }

    /**
     * Code logic of the prompt to start a new game.
     *
     * @param resultCode
     */
    private void startNewGameLogic(final int resultCode) {
        Log.i(TAG, ">> requestCode == START_NEW_GAME <<");
        // start new game
        if (0 == resultCode) {
            Log.i(TAG, ">> resultCode == OK <<");
            startNewGame();
        }
        // cancel
        else if (1 == resultCode) {
            Log.i(TAG, ">> resultCode == KO <<");
        }
    }

    /**
     * Stop the song if it is playing.
     */
    private void stopMusic() {
        if (music != null && music.isPlaying()) {
            music.stop();
        }
    }

    /**
     * Logic of the test prompt.
     *
     * @param resultCode
     */
    private void testLogic(final int resultCode) {
        Log.i(TAG, ">> requestCode == TEST <<");
        if (0 == resultCode) {
            Log.i(TAG, ">> resultCode == OK <<");
        } else if (1 == resultCode) {
            Log.i(TAG, ">> resultCode == KO <<");
        }
    }

    /**
     * Method that executes the continuation of a previous saved game.
     *
     * @param game
     */
    public void continueGame(final Game game) {
        final Intent intent = new Intent(MenuActivity.this, GameActivity.class);
        // Game and Player are passed as separate extras, keyed by class name so GameActivity can
        // look them up the same way.
        intent.putExtra(Game.class.getName(), game);
        intent.putExtra(Player.class.getName(), game.getPlayer());
        intent.putExtra(RAR.class.getName(), getRar());
        startActivity(intent);
        // The menu finishes, so leaving the game screen does not return to this instance.
        finish();
    }

    /**
     * Get the {@link TextView} that prints the title.
     *
     * @return {@link TextView}
     */
    public TextView getTitleOutputTV() {
        return titleOutputTV;
    }

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "REQUEST CODE: " + requestCode);
        // TEST
        if (1 == requestCode) {
            testLogic(resultCode);
        }
        // ADS INITIAL MESSAGE
        else if (3 == requestCode) {
            adsMessageLogic(resultCode);
        }
        // APOLOGIES INITIAL MESSAGE
        else if (23 == requestCode) {
            menuApologyLogic(resultCode);
        }
        // START NEW GAME
        else if (4 == requestCode) {
            startNewGameLogic(resultCode);
        }
    }

    /**
     * It is the method that is executed when we click on the button Cementery.
     * The code launches the cementery activity.
     *
     * @param view {@link View}
     */
    public void onCemeteryClick(final View view) {
        Log.i(TAG, ">> onCemeteryClick <<");
        Sound.playSelectSound(getRar());
        final Intent intent = new Intent(this, CemeteryActivity.class);
        intent.putExtra(RAR.class.getName(), getRar());
        startActivity(intent);
        // Must follow startActivity so the transition applies to this launch.
        overridePendingTransition(R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_right);
        stopMusic();
        Log.i(TAG, "<< onCemeteryClick >>");
        finish();
    }

    /**
     * It is the method that is executed when we click on the button Collection.
     * The code launches the collection activity.
     *
     * @param view {@link View}
     */
    public void onCollectionClick(final View view) {
        Sound.playSelectSound(getRar());
        final Intent intent = new Intent(this, CollectionsActivity.class);
        intent.putExtra(RAR.class.getName(), getRar());
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_right);
        stopMusic();
        finish();
    }

    /**
     * It is the method that is executed when we click on the button Continue.
     * The code loads the saved game.
     *
     * @param view {@link View}
     */
    public void onContinueClick(final View view) {
        Log.i(TAG, ">> onContinueClick <<");
        // A guard repeated at click time, since the button can still receive clicks while
        // disabled.
        if (getRar().isContinueEnabled()) {
            Sound.playSelectSound(getRar());
            loadGame();
        }
        Log.i(TAG, "<< onContinueClick >>");
    }

    /**
     * Create method of the activity.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        getViews();
        initViews();
        initMusic();
        Sound.initSounds(this);
        checkContinueButton();
        printTitle();
        checkAdsAndInitialMessage();
        advertsLogic();

        // Defaults to true, so the update message shows on first run until it is accepted.
        final SharedPreferences preferences = getSharedPreferences(
                "PREFERENCES", MODE_PRIVATE);
        if (preferences.getBoolean("SHOW_INITIAL_MESSAGE_3", true)) {
            showApologiesInitialMessage();
        }
    }

    /**
     * On destroy method.
     */
    @Override
    public void onDestroy() {
        Log.i(TAG, "> onDestroy <");
        super.onDestroy();
        stopMusic();
    }

    /**
     * It is the method that is executed when we click on the button Donate. The
     * code launches the donate activity.
     *
     * @param view {@link View}
     */
    public void onDonateClick(final View view) {
        Sound.playSelectSound(getRar());
        final Intent intent = new Intent(this, DonateActivity.class);
        intent.putExtra(RAR.class.getName(), getRar());
        // Raw intent flag value used as it stands.
        intent.addFlags(0x01000000);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_right);
        stopMusic();
        finish();
    }

    /**
     * It is the method that is executed when we click on the button Exit. The
     * code finishes the app.
     *
     * @param view {@link View}
     */
    public void onExitClick(final View view) {
        Log.i(TAG, ">> onExitClick <<");
        Sound.playSelectSound(getRar());
        finish();
        Log.i(TAG, "<< onExitClick >>");
    }

    /**
     * Returning true consumes Home, Back, Menu and Power; other keys go to default handling. HOME
     * and POWER are normally not delivered to activities.
     */
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        Log.i(TAG, "> onKeyDown <");
        boolean value = true;
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Log.i(TAG, ">> KEYCODE_HOME <<");
            stopMusic();
            finish();
        }
        // HARDBUTTONS
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.i(TAG, ">> KEYCODE_BACK <<");
            stopMusic();
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            Log.i(TAG, ">> KEYCODE_MENU <<");
        } else if (keyCode == KeyEvent.KEYCODE_POWER) {
            Log.i(TAG, ">> KEYCODE_POWER <<");
            stopMusic();
        } else {
            Log.i(TAG, ">> return false <<");
            value = false;
        }
        return value;
    }

    /**
     * Method that rates the game on Google Play.
     *
     * @param view {@link View}
     */
    public void onRateClick(final View view) {
        final Uri uri = Uri.parse("market://details?id=" + getPackageName());
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (final ActivityNotFoundException e) {
            Log.e(TAG, "Activity not found...", e);
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName())));
        }
    }

    /**
     * Method that launches the google play page of the RAR Pro.
     *
     * @param view {@link View}
     */
    public void onRemoveAdsClick(final View view) {
        goToPlayGoogleRARPro();
    }

    /**
     * On resume method.
     */
    @Override
    public void onResume() {
        Log.i(TAG, "> onResume <");
        super.onResume();
        initMusic();
    }

    /**
     * Method that shares the game through other apps.
     *
     * @param view {@link View}
     */
    public void onShareClick(final View view) {
        final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        final String shareBody = "http://play.google.com/store/apps/details?id="
                + getPackageName();
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Random Adventure Roguelike");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Starts a new game, asking first if there is a saved game.
     */
    public void onStartClick(final View view) {
        Log.i(TAG, "<< onStartClick >>");
        // With a save present the player must confirm, because starting a new game loses the
        // current one.
        if (getRar().isContinueEnabled()) {
            promptStartNewGame();
        } else {
            startNewGame();
        }
        Log.i(TAG, "<< onStartClick >>");
    }

    /**
     * On stop method.
     */
    @Override
    public void onStop() {
        Log.i(TAG, "> onStop <");
        super.onStop();
        // Music stops whenever the activity leaves the screen; onResume restarts it through
        // initMusic.
        stopMusic();
    }

    /**
     * On user leave hint method.
     */
    @Override
    public void onUserLeaveHint() {
        Log.i(TAG, "> onUserLeaveHint <");
        super.onUserLeaveHint();
        stopMusic();
    }

    /**
     * Method that sets the button text continue.
     *
     * @param name  String
     * @param level int
     */
    public void setContinueText(final String name, final int level) {
        // Unlike checkContinueButton, the "Continue" label here is fixed English rather than the
        // string resource, and the name is not coloured.
        titleContinueButton.setText(Html.fromHtml("<font color=\"#FFFFFF\">Continue</font><br/>"
                + name
                + "<font color=\"#FFFFFF\"> (</font><font color=\"#00ff00\">"
                + level
                + "</font><font color=\"#FFFFFF\">)</font>"));
    }

    /**
     * Code to start a brand new game.
     */
    public void startNewGame() {
        Sound.playSelectSound(getRar());
        final Intent intent = new Intent(this, GameActivity.class);
        intent.putExtra(RAR.class.getName(), getRar());
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_right);
        stopMusic();
        finish();
    }

}
