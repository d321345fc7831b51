/*
 * Runs the title menu: it draws the title banner and version text, plays title music when the
 * settings allow it, shows one-time notice dialogs, loads banner and interstitial ads in
 * ad-enabled builds, and routes button clicks to new game, continue, collections, cemetery, rate,
 * share and exit. Dialogs opened through the navigator report back through onActivityResult, where
 * a result of 0 means accept and runs the matching action. Starting or continuing a game runs
 * async load tasks that are given this activity, and continueGame and newGame are the public entry
 * points that carry a loaded game or player to the game screen. Music lives in one field:
 * initMusic starts it on create and resume, and stopMusic stops it whenever the menu is left.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellerex.randomadventureroguelike.BuildConfig;
import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.GameSettings;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.IsContinue;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.LoadGameJson;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.LoadPlayerJson;
import com.wellerex.randomadventureroguelike.game.sound.Music;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.FabricUtils;
import com.wellerex.randomadventureroguelike.game.utils.NetworkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import timber.log.Timber;

public class MenuActivity extends RARActivity {
    /**
     * Keys in the "PREFERENCES" file. Each flag defaults to true, so its notice shows until the
     * key is written false. Changing a key string makes that notice show again for every user.
     */
    private static final String SHOW_INITIAL_MESSAGE = "SHOW_INITIAL_MESSAGE_6";
    private static final String SHOW_INITIAL_MESSAGE_ADS = "SHOW_INITIAL_MESSAGE_4";
    private Music music;
    @BindView(R.id.titleOutputTV) TextView titleOutputTV;
    @BindView(R.id.versionOutputTV) TextView versionOutputTV;
    @BindView(R.id.titleContinueButton) Button titleContinueButton;
    @BindView(R.id.adView) AdView mAdView;
    /**
     * Set from the launching intent's SHOW_AD_INTERSTITIAL extra. True means an interstitial
     * should be shown when it loads, and the flag is cleared after that first show.
     */
    private boolean toShowAd = false;
    /**
     * Static, so it is shared across instances of this activity. Each showInterstitial call
     * replaces it with a new ad.
     */
    static InterstitialAd mInterstitialAd;

    /**
     * Request codes matched in onActivityResult to tell which dialog returned.
     */
    private static final int REQUEST_CODE_ADS_INITIAL_MESSAGE_CODE = 3;
    private static final int REQUEST_CODE_APOLOGISES_INITIAL_MESSAGE = 23;
    private static final int STARTNEWGAME_REQUEST_CODE = 4;

    public static Intent getCallingIntent(Activity activity) {
        return new Intent(activity, MenuActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_ADS_INITIAL_MESSAGE_CODE == requestCode) {
            adsMessageLogic(resultCode);
        } else if (REQUEST_CODE_APOLOGISES_INITIAL_MESSAGE == requestCode) {
            menuApologyLogic(resultCode);
        } else if (STARTNEWGAME_REQUEST_CODE == requestCode) {
            startNewGameLogic(resultCode);
        }
    }

    /**
     * Result 0 is the accept code, the same value PrompterBaseActivity.acceptClicked returns. Any
     * other result, such as 1 for cancel, leaves the menu as it is.
     */
    private void startNewGameLogic(int resultCode) {
        if (resultCode == 0) {
            startNewGame();
        }
    }

    /**
     * Logs the event and stops the title music before leaving the menu, then starts the async
     * LoadPlayerJson task with this activity.
     */
    public void startNewGame(){
        FabricUtils.logNewGame();
        stopMusic();
        new LoadPlayerJson(this, true).execute();
    }

    /**
     * The apology notice is marked as seen only on accept. Dismissing it any other way shows it
     * again on the next onCreate.
     */
    private void menuApologyLogic(int resultCode) {
        if (resultCode == 0) {
            setInitialMessageShown();
        }
    }

    /**
     * Accepting the ads notice opens the store page for the paid app.
     */
    private void adsMessageLogic(int resultCode) {
        if (resultCode == 0) {
            goToPlayGoogleRARPro();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        ButterKnife.setDebug(true);
        ButterKnife.bind(this);
        initViews();
        initMusic();
        Sound.initSounds(this);
        printTitle();
        checkAdsAndInitialMessage();
        advertsLogic();
        // Mode 0 is MODE_PRIVATE. The apology notice shows on every launch until it is accepted,
        // because only menuApologyLogic writes this flag false.
        if (getSharedPreferences("PREFERENCES", 0).getBoolean(SHOW_INITIAL_MESSAGE, true)) {
            showApologiesInitialMessage();
        }
        new IsContinue(getApplicationContext(), getRARSystem(), this).execute();
    }

    private void initViews() {
        versionOutputTV.setText(Html.fromHtml("<font color=\"#FFFFFF\">v.</font>" +
                "<font color=\"#FFFFFF\"> 0.90 </font>" +
                "<br/>" + getString(R.string.copyright_1) + "<br/>" + getString(R.string.copyright_2)));

    }

    /**
     * The extra is read before the ads check, so toShowAd is already set when showInterstitial's
     * listener tests it. The interstitial needs both a network connection and the extra. Builds
     * without ads hide the banner and request no ad.
     */
    private void advertsLogic() {
        checkInterstitial();
        if (BuildConfig.SHOW_ADS) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                showBanner();
                if (toShowAd) {
                    showInterstitial();
                }
            }
            checkInterstitial();
        } else {
            hideBanner();
        }
    }

    private void hideBanner() {
        mAdView.setVisibility(View.INVISIBLE);
    }

    private void checkInterstitial() {
        // Without extras toShowAd keeps its current value, which is false on a fresh instance.
        Intent mIntent = getIntent();
        if (mIntent.getExtras() != null) {
            toShowAd = mIntent.getExtras().getBoolean("SHOW_AD_INTERSTITIAL");
        }
    }

    private void goToPlayGoogleRARPro() {
        // The paid app's id is this package name with "pro" appended; for example, package a.b
        // points the store at a.bpro.
        Uri uri = Uri.parse("market://details?id=" + getPackageName() + "pro");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack. NEW_DOCUMENT with MULTIPLE_TASK
        // opens it in a task of its own.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName() + "pro")));
        }
    }

    private void showInterstitial() {
        // The listener shows the ad when loading finishes if toShowAd still holds, then clears the
        // flag so later loads do not show again. showAd is also called straight away. Any
        // Throwable is caught and logged, so an ad failure does not end the menu.
        try {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            requestNewInterstitial();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (toShowAd) {
                        showAd();
                        toShowAd = false;
                    }
                }
            });
            showAd();
        } catch (Throwable e) {
            Timber.e(e, "Error instantiating GoogleApiClient...");
        }
    }

    private void showAd() {
        // Runs on the UI thread whichever thread calls it. When no ad has loaded yet, it starts a
        // new request before calling show.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    requestNewInterstitial();
                    mInterstitialAd.show();
                }
            }
        });
    }

    private void requestNewInterstitial() {
        // Registered test device ids make those devices receive test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("FA47F781C2C5B489EB3E1D10E96E477D")
                .addTestDevice("D7423151B11D6CA385A05894EFF14C53")
                .addTestDevice("9D1BF16F2A46E1A400B40C60110E4C2A")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void showBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("FA47F781C2C5B489EB3E1D10E96E477D")
                .addTestDevice("D7423151B11D6CA385A05894EFF14C53")
                .addTestDevice("9D1BF16F2A46E1A400B40C60110E4C2A")
                .build();
        mAdView.loadAd(adRequest);
        // The listener is attached after loadAd and only logs banner events, including the error
        // code on a failed load.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Timber.w("onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Timber.w("onAdLeftApplication");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Timber.w("onAdLoaded");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Timber.w("onAdOpened");
            }
        });
    }

    /**
     * In ad builds the remove-ads button is made visible. The ads notice opens at most once,
     * because its flag is committed false right after the dialog is requested, whatever the user
     * answers.
     */
    private void checkAdsAndInitialMessage() {
        if (BuildConfig.SHOW_ADS) {
            Button removeAdsButton = (Button) findViewById(R.id.removeAdsButton);
            removeAdsButton.setVisibility(View.VISIBLE);
            if (getSharedPreferences("PREFERENCES", 0).getBoolean(SHOW_INITIAL_MESSAGE_ADS, true)) {
                showAdsInitialMessage();
                SharedPreferences.Editor prefsEditor = getSharedPreferences("PREFERENCES", 0).edit();
                prefsEditor.putBoolean(SHOW_INITIAL_MESSAGE_ADS, false);
                prefsEditor.commit();
            }
        }
    }

    /**
     * commit writes synchronously, so the flag is stored before this method returns.
     */
    private void setInitialMessageShown() {
        SharedPreferences.Editor prefsEditor = getSharedPreferences("PREFERENCES", 0).edit();
        prefsEditor.putBoolean(SHOW_INITIAL_MESSAGE, false);
        prefsEditor.commit();
    }

    private void showApologiesInitialMessage() {
        getNavigator().openApologiesInitialMessageDialog(this);
    }

    private void showAdsInitialMessage() {
        getNavigator().openStartAdsInitialMessageDialog(this);
    }

    private void printTitle() {
        // A row of '#' characters whose font shades run from darkest at both ends to lightest in
        // the middle, so the row fades out on each side.
        String title = "<font color=\"#111111\">#</font><font color=\"#222222\">#</font><font color=\"#333333\">#</font>" +
                "<font color=\"#444444\">#</font><font color=\"#555555\">#</font>" +
                "<font color=\"#666666\">#</font><font color=\"#777777\">#</font><font color=\"#888888\">#" +
                "</font><font color=\"#999999\">#</font><font color=\"#AAAAAA\">#</font>" +
                "<font color=\"#BBBBBB\">#</font><font color=\"#CCCCCC\">#</font>" +
                "<font color=\"#DDDDDD\">#</font>" +
                "<font color=\"#DDDDDD\">#</font><font color=\"#EEEEEE\">#</font><font color=\"#EEEEEE\">#</font><font color=\"#EEEEEE\">#</font>" +
                "<font color=\"#EEEEEE\">#</font><font color=\"#DDDDDD\">#</font><font color=\"#DDDDDD\">#</font><font color=\"#CCCCCC\">#</font>" +
                "<font color=\"#CCCCCC\">#</font><font color=\"#BBBBBB\">#</font><font color=\"#AAAAAA\">#" +
                "</font><font color=\"#999999\">#</font><font color=\"#888888\">#</font>" +
                "<font color=\"#777777\">#</font><font color=\"#666666\">#</font><font color=\"#555555\">#</font><font color=\"#444444\">#" +
                "</font><font color=\"#333333\">#</font><font color=\"#222222\">#" +
                "</font><font color=\"#111111\">#</font>";

        String roadToKingdom = "<font color=\"#FFFFFF\">  RANDOM ADVENTURE ROGUELIKE </font>";

        String bottomTitle = "<font color=\"#111111\">#</font><font color=\"#222222\">#</font><font color=\"#333333\">#</font><font color=\"#444444\">#</font><font color=\"#555555\">#</font><font color=\"#666666\">#</font><font color=\"#777777\">#</font><font color=\"#888888\">#</font><font color=\"#999999\">#</font><font color=\"#AAAAAA\">#</font><font color=\"#BBBBBB\">#</font><font color=\"#CCCCCC\">#</font><font color=\"#DDDDDD\">#</font><font color=\"#DDDDDD\">#</font><font color=\"#EEEEEE\">#</font><font color=\"#EEEEEE\">#</font><font color=\"#EEEEEE\">#</font><font color=\"#EEEEEE\">#</font><font color=\"#DDDDDD\">#</font><font color=\"#DDDDDD\">#</font><font color=\"#CCCCCC\">#</font><font color=\"#CCCCCC\">#</font><font color=\"#BBBBBB\">#</font><font color=\"#AAAAAA\">#</font><font color=\"#999999\">#</font><font color=\"#888888\">#</font><font color=\"#777777\">#</font><font color=\"#666666\">#</font><font color=\"#555555\">#</font><font color=\"#444444\">#</font><font color=\"#333333\">#</font><font color=\"#222222\">#</font><font color=\"#111111\">#</font>";
        // The banner is one HTML string: the game name between two shaded rows, with blank lines
        // between them. It is then printed into titleOutputTV.
        addText(title + "<br/><br/>" + roadToKingdom + "<br/><br/>" + bottomTitle, true);
        print(titleOutputTV);
    }

    /**
     * Shows the continue label in white, then the name on a second line, then the level in green
     * between white brackets. For example, level 5 reads as the name followed by (5).
     */
    public void setContinueText(String name, int level) {
        titleContinueButton.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.text_continue) + "</font>" +
                "<br/>" + name +
                "<font color=\"#FFFFFF\"> (</font><font color=\"#00ff00\">" +
                level
                + "</font><font color=\"#FFFFFF\">)</font>"));
    }

    @OnClick(R.id.titleStartButton)
    public void onStartClick(View view) {
        if (titleContinueButton.isEnabled()) {
            promptStartNewGame();
        } else {
            startNewGame();
        }
    }

    private void promptStartNewGame() {
        Sound.playSelectSound(getRARSystem());
        getNavigator().openStartNewGameDialog(this);
    }

    @OnClick(R.id.titleContinueButton)
    public void onContinueClick(View view) {
        Sound.playSelectSound(getRARSystem());
        loadGame();
    }

    @OnClick(R.id.collectionsButton)
    public void onCollectionClick(View view) {
        Sound.playSelectSound(getRARSystem());
        // Music is stopped before navigating away, because this activity's field is the only
        // handle to it.
        stopMusic();
        getNavigator().navigateToCollectionsActivity(this);
    }

    @OnClick(R.id.titleRateButton)
    public void onRateClick(View view) {
        Sound.playSelectSound(this);
        getNavigator().navigateToRate(this);
    }

    @OnClick(R.id.shareButton)
    public void onShareClick(View view) {
        Sound.playSelectSound(this);
        getNavigator().navigateToShare(this);
    }

    @OnClick(R.id.cemeteryButton)
    public void onCemeteryClick(View view) {
        Sound.playSelectSound(getRARSystem());
        stopMusic();
        getNavigator().navigateToCemeteryActivity(this);
    }

    /**
     * Sets both enabled and clickable. onStartClick reads isEnabled to decide whether a new game
     * needs confirming.
     */
    public void enableContinue(boolean enable) {
        titleContinueButton.setEnabled(enable);
        titleContinueButton.setClickable(enable);
    }

    private void loadGame() {
        // The save is loaded by the async LoadGameJson task, not inside the click handler.
        new LoadGameJson(this, getRARSystem(), true).execute();
    }

    public void continueGame(Game game) {
        Timber.d("continueGame: " + game);
        getNavigator().navigateToGameActivityContinue(this, game, game.getPlayer());
    }

    public void newGame(Player player) {
        Timber.i("newGame - player: " + player);
        getNavigator().navigateToGameActivityNew(this, player);
    }

    @OnClick(R.id.exitButton)
    public void onExitClick(View view) {
        Sound.playSelectSound(getRARSystem());
        finish();
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        stopMusic();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopMusic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopMusic();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_POWER:
                stopMusic();
                return true;
            case KeyEvent.KEYCODE_HOME:
                stopMusic();
                finish();
                return true;
            case KeyEvent.KEYCODE_BACK:
                Sound.playSelectSound(this);
                stopMusic();
                finish();
                return true;
            case KeyEvent.KEYCODE_MENU:
                //  The menu key is consumed without action
                return true;
            default:
                break;
        }

        return false;
    }

    public void onRemoveAdsClick(View view) {
        goToPlayGoogleRARPro();
    }

    @Override
    public void onResume() {
        super.onResume();
        initMusic();
    }

    private void initMusic(){
        // Settings arrive through a callback. Null settings, or music turned off, leave the menu
        // silent. The Music object is created once and then reused, and a song is started only
        // when none is playing, so the calls from onCreate and onResume do not start a second
        // copy.
        getRARSystem().getGameSettings(new OnGameSettingsLoadedListener() {
            @Override
            public void onGameSettingsLoaded(GameSettings settings) {
                if(settings != null) {
                    if (settings.isMusicEnabled()) {
                        if (music == null) {
                            music = new Music();
                            music.startSong(MenuActivity.this, R.raw.wellerex_title);
                        } else if (!music.isPlaying()) {
                            music.startSong(MenuActivity.this, R.raw.wellerex_title);
                        }
                    }
                }
            }
        });
    }

    private void stopMusic(){
        if(music != null && music.isPlaying()){
            music.stop();
        }
    }

    public TextView getTitleOutputTV() {
        return titleOutputTV;
    }
}
