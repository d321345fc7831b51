/*
 * Hosts the running game on Android: it builds or restores a Game, binds the HUD views, and turns
 * button clicks into game turns or screens drawn by a Shower. onCreate either passes a game from
 * the launching intent to the LoadIsland task or calls init with null, which creates a new Game
 * and asks for a player name. Child screens are opened with open and a request code, and
 * onActivityResult finds the matching ResultManager class by that code through reflection. Music
 * follows the lifecycle: started on resume or at game start, stopped on stop, destroy and finish.
 * The saveAllowed flag gates every save and only becomes true once begin runs.
 */
package com.wellerex.randomadventureroguelikepro.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.RAR;
import com.wellerex.randomadventureroguelikepro.android.GameSettings;
import com.wellerex.randomadventureroguelikepro.android.TCImageLoader;
import com.wellerex.randomadventureroguelikepro.android.activity.resultmanager.ResultManager;
import com.wellerex.randomadventureroguelikepro.android.ui.Prompter;
import com.wellerex.randomadventureroguelikepro.android.ui.PrompterInitialAttributes;
import com.wellerex.randomadventureroguelikepro.android.ui.PrompterTimer;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelikepro.android.ui.shower.Shower;
import com.wellerex.randomadventureroguelikepro.enums.CombatOption;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.actions.Combat;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Gem;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelikepro.game.options.Option;
import com.wellerex.randomadventureroguelikepro.generators.data.MonsterData;
import com.wellerex.randomadventureroguelikepro.io.Printer;
import com.wellerex.randomadventureroguelikepro.io.asynctasks.LoadIsland;
import com.wellerex.randomadventureroguelikepro.sound.Music;
import com.wellerex.randomadventureroguelikepro.sound.Sound;
import com.wellerex.randomadventureroguelikepro.utils.ColorUtils;
import com.wellerex.randomadventureroguelikepro.utils.ProgressTransition;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameActivity extends RARActivity {

    /**
     * Log tag shared by every log call here, taken from the simple class name.
     */
    private static final String TAG = GameActivity.class.getSimpleName();
    // requestCode -> nombre de la clase ResultManager que gestiona el resultado
    private static final Map<Integer, String> resultCodeManagerMap;

    static {
        // Double-brace initialisation builds an anonymous HashMap subclass whose instance
        // initializer fills the table once, when the class loads. Each value is the fully
        // qualified ResultManager name with a suffix appended, so request code 14 maps to the
        // ResultManager name plus "Bar", meaning a class in the same package called
        // ResultManagerBar. Adding a child screen means adding a code here and a ResultManager
        // subclass with a public no-argument constructor and that exact name.
        resultCodeManagerMap = new HashMap<Integer, String>() {{
            put(30, ResultManager.class.getName() + "CraftIngredients");
            put(29, ResultManager.class.getName() + "GemologistGems");
            put(28, ResultManager.class.getName() + "Gemologist");
            put(10, ResultManager.class.getName() + "Merchant");
            put(12, ResultManager.class.getName() + "Jeweler");
            put(25, ResultManager.class.getName() + "Druid");
            put(11, ResultManager.class.getName() + "Gambler");
            put(13, ResultManager.class.getName() + "Chest");
            put(14, ResultManager.class.getName() + "Bar");
            put(24, ResultManager.class.getName() + "Grave");
            put(15, ResultManager.class.getName() + "Inn");
            put(16, ResultManager.class.getName() + "SkillMaster");
            put(17, ResultManager.class.getName() + "Quest");
            put(18, ResultManager.class.getName() + "QuestComplete");
            put(20, ResultManager.class.getName() + "MonsterKilled");
            put(21, ResultManager.class.getName() + "CraftBuy");
            put(22, ResultManager.class.getName() + "LevelUp");
            put(26, ResultManager.class.getName() + "ChooseRing");
            put(19, ResultManager.class.getName() + "Basic");
            put(27, ResultManager.class.getName() + "NewPet");

        }};
    }

    /**
     * General dialog helper; getPrompter and onSettingsClick create one lazily if it is still
     * null.
     */
    private Prompter prompter;
    private PrompterTimer prompterTimer;
    private PrompterInitialAttributes prompterInitialPoints;
    private Shower shower;
    /**
     * The game being played; set by init, by setGame, or replaced when a saved game is restored.
     */
    private Game game;
    /**
     * Read from RAR in onCreate before init runs, because init reads isButtonsTop from it.
     */
    private GameSettings gameSettings;
    private TCImageLoader tcImageLoader;
    /**
     * Created only when music is first started with music enabled, so every use checks for null.
     */
    private Music music;
    //game views
    private RelativeLayout mainLayout;
    private TextView tvPlayerLevel;
    private TextView tvPlayerGold;
    private TextView tvPlayerMana;
    private TextView tvPlayerHunger;
    private TextView tvPlayerHealth;
    private TextView tvOutput;
    private LinearLayout tvOutputLayout;
    private ScrollView tvOutputScroll;
    private Button useSkillsButton;
    private LinearLayout optionsButtons;
    private TextView locationView;
    private TextView separatorOutputButtons;
    private TextView separatorButtons;
    private TextView locationSeparatorTop;
    private LinearLayout directionButtons;
    private LinearLayout directionStuff;
    private TextView locationSeparatorBottom;
    private LinearLayout topStuff;
    private LinearLayout topStuffBottom;
    private TextView mapView;
    private LinearLayout mapViewLayout;
    private HorizontalScrollView commonButtons;
    private HorizontalScrollView mapHorizontalScrollView;
    private ProgressBar healthBar;
    private ProgressBar expBar;
    private ProgressBar manaBar;
    private ProgressBar hungerBar;
    /**
     * skillsShown and optionsShown record what the options bar holds so the two toggle buttons can
     * switch it; at most one is true after either toggle runs.
     */
    private boolean skillsShown = false;
    private boolean optionsShown = false;
    /**
     * Passed to game.begin; init sets it false for a restored game, so only a new game can get the
     * tutorial.
     */
    private boolean tutorialOn = true;
    /**
     * Set by the first exitGame(false) call, so the second such call really exits.
     */
    private boolean oneSaved = false;
    /**
     * False until begin runs, so nothing is written while the player is still naming the hero or a
     * game is loading.
     */
    private boolean saveAllowed = false;


    /**
     * Resets the map area so mapView is its only child and shows no text. The layout is looked up
     * again if it was never bound, so this also works before initializeViews.
     */
    private void clearMapView() {
        if (mapViewLayout == null) {
            mapViewLayout = (LinearLayout) findViewById(R.id.mapViewLayout);
        }
        // Removing every child and re-adding mapView drops any extra views a Shower added to the
        // map area.
        mapViewLayout.removeAllViews();
        mapViewLayout.addView(mapView);
        mapView.setText("");
    }

    /**
     * INVISIBLE keeps the stats block's space in the layout, so other views do not move when it is
     * hidden.
     */
    private void hideStats() {
        topStuff.setVisibility(View.INVISIBLE);
    }

    /**
     * PrompterInitialAttributes keeps a reference to this activity. The other two prompters get
     * the activity passed on each call.
     */
    private void initPrompters() {
        prompter = new Prompter();
        prompterTimer = new PrompterTimer();
        prompterInitialPoints = new PrompterInitialAttributes(this);
    }

    /**
     * Binds every HUD view from activity_game. It must run after setContentView, and before any
     * hide, show or update method, since those use the fields without null checks.
     */
    private void initializeViews() {
        mainLayout = (RelativeLayout) findViewById(R.id.mainMain);
        tvPlayerLevel = (TextView) findViewById(R.id.playerLevel);
        tvPlayerGold = (TextView) findViewById(R.id.playerGold);
        tvPlayerMana = (TextView) findViewById(R.id.playerTiredness);
        tvPlayerHunger = (TextView) findViewById(R.id.playerHunger);
        tvPlayerHealth = (TextView) findViewById(R.id.playerHealth);
        locationView = (TextView) findViewById(R.id.locationView);
        mapView = (TextView) findViewById(R.id.mapView);
        tvOutputScroll = (ScrollView) findViewById(R.id.scrollView);
        // Posting the scroll makes it run after the next layout pass, when the ScrollView knows
        // its content height; a direct fullScroll call here would have nothing to scroll yet.
        tvOutputScroll.post(new Runnable() {
            @Override
            public void run() {
                tvOutputScroll.fullScroll(View.FOCUS_DOWN);
            }
        });
        tvOutput = (TextView) findViewById(R.id.tvOutput);
        locationSeparatorTop = (TextView) findViewById(R.id.locationSeparatorTop);
        locationSeparatorBottom = (TextView) findViewById(R.id.locationSeparatorBottom);
        separatorOutputButtons = (TextView) findViewById(R.id.separatorOutputButtons);
        healthBar = (ProgressBar) findViewById(R.id.healthBar);
        expBar = (ProgressBar) findViewById(R.id.expBar);
        manaBar = (ProgressBar) findViewById(R.id.manaBar);
        hungerBar = (ProgressBar) findViewById(R.id.hungerBar);
        useSkillsButton = (Button) findViewById(R.id.useSkillsButton);
        topStuff = (LinearLayout) findViewById(R.id.topStuff);
        topStuffBottom = (LinearLayout) findViewById(R.id.topStuffBottom);
        separatorButtons = (TextView) findViewById(R.id.separatorToputtons);
        tvOutputLayout = (LinearLayout) findViewById(R.id.tvOutputLayout);
        directionButtons = (LinearLayout) findViewById(R.id.directionButtons);
        optionsButtons = (LinearLayout) findViewById(R.id.optionsButtons);
        commonButtons = (HorizontalScrollView) findViewById(R.id.commonButtons);
        mapViewLayout = (LinearLayout) findViewById(R.id.mapViewLayout);
        directionStuff = (LinearLayout) findViewById(R.id.directionStuff);
        mapHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.mapHorizontalScrollView);

        // SRC_IN replaces the progress drawable's colour with this fixed ARGB colour but keeps its
        // shape. Health and hunger are tinted per update instead.
        expBar.getProgressDrawable().setColorFilter(0xFF00FFFF, PorterDuff.Mode.SRC_IN);

        // ProgressTransition relies on the transition framework from KitKat (API 19); older
        // devices skip the animation and the bars just jump to their new values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // necesario para ProgressTransition
            TransitionManager.beginDelayedTransition(mainLayout, new ProgressTransition());
        }
    }


    /**
     * Coger el juego de los extras
     *
     * @return Game
     */
    private Game obtainSaveGame() {
        // Reads a saved game that a previous screen put in the intent extras, keyed by class
        // names. The Player and RAR come as separate extras and are reattached both ways (game to
        // player and player to game), so a game extra must always come with a player extra.
        // Returns null when there are no extras or no game entry.
        Game game = null;
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            game = (Game) intent.getExtras().get(Game.class.getName());
            if (game != null) {
                Player player = (Player) intent.getExtras().get(Player.class.getName());
                RAR rar = (RAR) intent.getExtras().get(RAR.class.getName());
                game.setPlayer(player);
                game.setRar(rar);
                player.setGame(game);
            }
        }
        return game;
    }


    private void promptUserName() {
        prompter.promptUserName(this);
    }

    /**
     * Saves with the exit flag set when allowed. With saveAllowed false, nothing is written and
     * only a log line remains.
     */
    private void saveAndExitGame() {
        if (saveAllowed) {
            Log.i(TAG, "Going to save...");
            getIoManager().saveGame(true, true);
            Log.i(TAG, "...launched saving and exiting...");
        } else {
            Log.i(TAG, "Save not allowed!!!!");
        }
    }

    /**
     * Each set*BarProgress method starts a delayed transition on the bar's parent group before
     * changing the value, so the framework animates that one change with ProgressTransition.
     * Changing the order would let the value change before the transition is recorded, and nothing
     * would animate.
     */
    private void setExpBarProgress(int progress) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition((ViewGroup) findViewById(R.id.expBarGroup),
                    new ProgressTransition());
        }
        expBar.setProgress(progress);
    }

    private void setHealthBarProgress(int progress) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition((ViewGroup) findViewById(R.id.healthBarRootLayout),
                    new ProgressTransition());
        }
        healthBar.setProgress(progress);
    }

    private void setHungerBarProgress(int progress) {

        // Hunger and mana share the same root layout, so updating both in one pass animates them
        // together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition((ViewGroup) findViewById(R.id.manaHungerBarRootLayout),
                    new ProgressTransition());
        }
        hungerBar.setProgress(progress);
    }

    private void setManaBarProgress(int progress) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition((ViewGroup) findViewById(R.id.manaHungerBarRootLayout),
                    new ProgressTransition());
        }

        manaBar.setProgress(progress);
    }

    /**
     * Adds one skill button per entry in the order the collection yields them. It does not clear
     * the bar first; the caller must do that.
     */
    private void setSkillsOptionsButtons(Collection<Skill> skills) {
        for (Skill skill : skills) {
            optionsButtons.addView(Buttons.createSkillButton(this, skill.getType()));
        }
    }

    /**
     * Fixed set-up order: views must be bound before hideAll touches them, and Shower gets the
     * activity once the views exist.
     */
    private void setUpGameActivity() {
        initializeViews();
        hideAll();
        initPrompters();
        shower = new Shower(this);
    }

    /**
     * Every show* method creates the Shower lazily in case it is called before setUpGameActivity,
     * such as from a task that finishes early.
     */
    private void showMap() {
        if (shower == null) {
            shower = new Shower(this);
        }
        shower.showMap(game.getPlayer());
    }


    /**
     * Starts play under the given name and is the point where saving becomes allowed. It then
     * brings back the direction pad, fills the options bar from the game's current options, and
     * starts music if enabled.
     */
    public void begin(final String name) {
        saveAllowed = true;
        game.begin(name, tutorialOn);
        showDirectionStuff();
        setOptionsButtons(game.getOptionsList());
        startMusic();
    }

    /**
     * Borrar todo
     */
    public void clearOutput() {
        // Clears both the map area and the main text area, which screens like map, pets and quests
        // need before they draw.
        clearMapView();
        clearTVOutput();
    }

    /**
     * Borra el texto principal
     */
    public void clearTVOutput() {
        // Same reset pattern as clearMapView: only tvOutput stays in its layout, then the
        // inherited clearText and print run in that order on the emptied view.
        tvOutputLayout.removeAllViews();
        tvOutputLayout.addView(tvOutput);
        clearText();
        print(tvOutput);
    }

    /**
     * Each direction handler first rebinds the game to this activity if it points to another or no
     * activity, so turn output reaches the views on screen. It then makes a travel turn whose
     * Option carries the tapped button's label.
     */
    public void directionClickEast(final View v) {
        if (game.getMain() == null || game.getMain() != this) {
            game.setMain(this);
        }
        game.makeTurn(new Option(OptionType.TRAVELEAST, ((Button) v).getText().toString()));
    }

    public void directionClickNorth(final View v) {
        if (game.getMain() == null || game.getMain() != this) {
            game.setMain(this);
        }
        game.makeTurn(new Option(OptionType.TRAVELNORTH, ((Button) v).getText().toString()));
    }

    public void directionClickSouth(final View v) {
        if (game.getMain() == null || game.getMain() != this) {
            game.setMain(this);
        }
        game.makeTurn(new Option(OptionType.TRAVELSOUTH, ((Button) v).getText().toString()));
    }

    public void directionClickWest(final View v) {
        if (game.getMain() == null || game.getMain() != this) {
            game.setMain(this);
        }
        game.makeTurn(new Option(OptionType.TRAVELWEST, ((Button) v).getText().toString()));
    }

    /**
     * Sale del juego
     *
     * @param normalExit <em>true</em> sale directamente; con <em>false</em> solo sale a partir de la segunda llamada
     */
    public void exitGame(final boolean normalExit) {
        // With normalExit true, the activity exits at once. With false, the first call only sets
        // oneSaved and the second call exits. Exiting hides the HUD, stops music and returns to
        // MainActivity with a flag asking it to show an interstitial, sliding left.
        Log.d(TAG, ">>##########<<");
        Log.d(TAG, ">> exitGame <<");
        Log.d(TAG, ">>##########<<");
        if (normalExit || oneSaved) {
            hideAll();
            stopMusic();
            Intent intent = new Intent(GameActivity.this, MainActivity.class);
            intent.putExtra("SHOW_AD_INTERSTITIAL", true);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            finish();
        } else {
            oneSaved = true;
        }
    }

    @Override
    public void finish() {
        // super.finish runs first and music is stopped after. The check for isPlaying avoids
        // stopping a player that is not running.
        Log.i(TAG, ">> finish <<");

        super.finish();
        if (music != null && music.isPlaying()) {
            music.stop();
        }
    }

    public HorizontalScrollView getCommonButtons() {
        return commonButtons;
    }

    public Game getGame() {
        return game;
    }

    public GameSettings getGameSettings() {
        return gameSettings;
    }

    public RelativeLayout getMainLayout() {
        return mainLayout;
    }

    public TextView getMapView() {
        return mapView;
    }

    public LinearLayout getMapViewLayout() {
        return mapViewLayout;
    }

    /**
     * Monster data comes from the RAR object the base activity exposes, not from the Game.
     */
    public List<MonsterData> getMonstersData() {
        return this.getRar().getMonstersData();
    }

    public LinearLayout getOptionsButtons() {
        return optionsButtons;
    }

    public Prompter getPrompter() {
        if (prompter == null) {
            prompter = new Prompter();
        }
        return prompter;
    }

    public PrompterTimer getPrompterTimer() {
        return prompterTimer;
    }

    public TCImageLoader getTcImageLoader() {
        return tcImageLoader;
    }

    public LinearLayout getTopStuffBottom() {
        return topStuffBottom;
    }

    public TextView getTvOutput() {
        return tvOutput;
    }

    public LinearLayout getTvOutputLayout() {
        return tvOutputLayout;
    }

    /**
     * Hides the skills button, stats, separators, direction pad and common buttons; showAll
     * reverses this and also reinserts the direction pad.
     */
    public void hideAll() {
        hideSkillsButton();
        hideStats();
        hideSeparators();
        hideDirections();
        hideCommonButtons();
    }

    /**
     * Hides the common buttons strip and also disables the direction buttons container, the same
     * as hideDirections does.
     */
    public void hideCommonButtons() {
        commonButtons.setVisibility(View.INVISIBLE);
        directionButtons.setEnabled(false);
    }

    /**
     * Unlike hideDirections, this detaches the direction pad from its container;
     * showDirectionStuff adds it back.
     */
    public void hideDirectionStuff() {
        directionStuff.removeAllViews();
    }

    public void hideDirections() {
        directionButtons.setVisibility(View.INVISIBLE);
        directionButtons.setEnabled(false);
    }

    public void hideSeparators() {
        separatorOutputButtons.setVisibility(View.INVISIBLE);
        locationSeparatorTop.setVisibility(View.INVISIBLE);
        locationSeparatorBottom.setVisibility(View.INVISIBLE);
    }

    public void hideSkillsButton() {
        useSkillsButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Set-up for both new and restored games. For null it creates a Game tied to this activity and
     * asks for a name, so begin and saving come later. For a restored game it turns the tutorial
     * off, sets the state to EXPLORING, reattaches RAR and this activity, and calls begin with the
     * saved player name. In both cases it then places the common buttons as gameSettings says.
     */
    public void init(Game game) {
        saveAllowed = false;
        setUpGameActivity();
        if (game == null) {
            this.game = new Game(this);
            promptUserName();
        } else {
            tutorialOn = false;
            this.game = game;
            this.game.setState(GameState.EXPLORING);
            this.game.setRar(getRar());
            this.game.setMain(this);
            begin(this.game.getPlayer().getName());
        }

        if (gameSettings.isButtonsTop()) {
            setButtonsToTop();
        } else {
            setButtonsToBottom();
        }
    }

    public boolean isSaveAllowed() {
        return saveAllowed;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, ">> onActivityResult - requestCode: " + requestCode + " - resultCode: " + resultCode + " <<");
        // Re-enables the main layout that open disabled when the child screen was launched.
        mainLayout.setClickable(true);
        if (resultCode == Activity.RESULT_CANCELED) {
            String className = resultCodeManagerMap.get(requestCode);
            try {
                ResultManager manager = (ResultManager) Class.forName(className).newInstance();
                manager.manage(this, data);
            } catch (ClassNotFoundException e) {
                Log.e(TAG, "ClassNotFoundException en ResultManager para className: " + className, e);
            } catch (InstantiationException e) {
                Log.e(TAG, "InstantiationException en ResultManager para className: " + className, e);
            } catch (IllegalAccessException e) {
                Log.e(TAG, "IllegalAccessException en ResultManager para className: " + className, e);
            }
            if (game.getPlayer().isAlive()) {
                updatePlayerStatusOutput();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the screen directly; it always opens the pause menu.
        prompter.promptPauseMenu(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        Sound.initSounds(this);
        // Must come before init, since init reads gameSettings without a null check.
        gameSettings = getRar().getGameSettings(null);
        Game game = obtainSaveGame();
        if (game != null) {
            new LoadIsland(this, getRar(), game, 0).execute();
        } else {
            init(game);
        }
        tcImageLoader = new TCImageLoader(this);
        saveSettings();
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, ">> onDestroy <<");
        super.onDestroy();


        if (music != null) {
            music.stop();
        }
    }

    public void onEquipmentClick(final View v) {
        // The remaining on*Click handlers are layout onClick targets. Each plays the select sound,
        // then clears output where the next screen needs an empty area, and hands drawing to a
        // show* method.
        Sound.playSelectSound(game);
        showEquipment();
    }

    public void onInventoryClick(final View v) {
        Sound.playSelectSound(game);
        showInventory();
    }

    public void onJourneyClick(final View v) {
        Log.i(TAG, ">> onJourneyClick <<");

        Sound.playSelectSound(game);
        try {
            // A failing BACK turn is only logged, so a tap on the journey button cannot crash the
            // activity.
            game.makeTurn(OptionType.BACK);
        } catch (Exception e) {
            Log.e(TAG, "Exception making a game turn...", e);
        }

        Log.i(TAG, "<< onJourneyClick >>");
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back and Menu both open the pause menu and return true to consume the key. Any other key
        // goes to the default handling, and its result is returned.
        boolean value = true;
        Log.i(TAG, ">> onKeyDown <<");
        Log.i(TAG, ">> keyCode: " + keyCode);
        Log.i(TAG, ">> event: " + event);
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Log.i(TAG, ">> keyCode: KEYCODE_BACK");
            if (prompter != null) {
                prompter.promptPauseMenu(this);
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            Log.i(TAG, ">> keyCode: KEYCODE_MENU");
            if (prompter != null) {
                prompter.promptPauseMenu(this);
            }
        } else {
            value = super.onKeyDown(keyCode, event);
        }
        return value;
    }

    public void onMapClick(final View v) {
        Sound.playSelectSound(game);
        clearOutput();
        showMap();
    }

    @Override
    protected void onPause() {
        Log.i(TAG, ">> onPause <<");

        super.onPause();
    }

    public void onPetsClick(final View v) {
        Sound.playSelectSound(game);
        clearOutput();
        showPets();
    }


    public void onQuestClick(final View v) {
        Sound.playSelectSound(game);
        clearOutput();
        showQuests();
    }

    @Override
    public void onResume() {
        Log.i(TAG, ">> onResume <<");
        super.onResume();
        // Restarts music when returning to the screen; startMusic itself does nothing if a track
        // is already playing.
        if (gameSettings.isMusicEnabled()) {
            startMusic();
        }
    }

    public void onSettingsClick(final View v) {
        Sound.playSelectSound(game);
        if (prompter == null) {
            prompter = new Prompter();
        }
        prompter.promptPauseMenu(this);
    }

    public void onSkillsClick(final View v) {
        Sound.playSelectSound(game);
        showSkills();
    }

    public void onStatusClick(final View v) {
        Log.i(TAG, ">> onStatusClick <<");

        Sound.playSelectSound(game);
        showStatus();

        Log.i(TAG, "<< onStatusClick >>");
    }

    @Override
    public void onStop() {
        Log.i(TAG, ">> onStop <<");

        super.onStop();
        // Music stops every time the screen is no longer visible; onResume starts it again when
        // music is enabled.
        if (music != null) {
            music.stop();
        }
    }

    /**
     * Acts as a toggle. Each press empties the bar; if options were showing it stays empty,
     * otherwise it is refilled with the game's current options. The skills flag is cleared either
     * way, so the next skills press fills the bar.
     */
    public void onUseActionsClick(final View v) {
        Sound.playSelectSound(game);
        optionsButtons.removeAllViews();
        if (optionsShown) {
            skillsShown = false;
            optionsShown = false;
        } else {
            setOptionsButtons(game.getOptionsList());
            skillsShown = false;
            optionsShown = true;
        }
    }

    /**
     * Mirror of onUseActionsClick: shows one button per player skill, or an empty bar if skills
     * were already showing.
     */
    public void onUseSkillsClick(final View v) {
        Sound.playSelectSound(game);
        optionsButtons.removeAllViews();
        if (skillsShown) {
            optionsShown = false;
            skillsShown = false;
        } else {
            setSkillsOptionsButtons(game.getPlayer().getSkills().values());
            skillsShown = true;
            optionsShown = false;
        }
    }

    @Override
    public void onUserLeaveHint() {
        Log.i(TAG, ">> onUserLeaveHint <<");
        super.onUserLeaveHint();
        // Music is stopped here only when the activity is finishing; a plain leave hint leaves it
        // to onStop.
        if (isFinishing()) {
            Log.i(TAG, ">>>> stopping music...");
            if (music != null) {
                music.stop();
            }
        }
    }

    /**
     * Disables clicks on the main layout while the child screen is open, so the game cannot be
     * changed underneath it. onActivityResult turns clicks back on, and requestId must be a key of
     * resultCodeManagerMap.
     */
    public void open(final Intent intent, final int requestId) {
        mainLayout.setClickable(false);
        startActivityForResult(intent, requestId);
    }

    /**
     * Joins the lines from Printer.getPrintMapSize into one HTML string and renders it in mapView.
     * The long-click listener is removed first so a handler set by another map view does not stay
     * on the mini-map.
     */
    public void printMiniMap(final Player player) {
        mapView.setOnLongClickListener(null);
        String text = "";
        for (final String string : Printer.getPrintMapSize(player, 3, true)) {
            text += string;
        }
        mapView.setText(Html.fromHtml(text));
    }

    public void promptChooseArmorWeaponGem(final Gem gem) {
        prompter.promptChooseArmorWeaponToIncreaseStats(this, gem);
    }

    public void promptDistributeInitialPoints() {
        prompterInitialPoints.promptInitialPoints();
    }

    public void promptMapLegend() {
        prompter.promptMapLegend(this);
    }

    public void promptPickUp(final Player player) {
        prompter.promptPickUp(this, player);
    }

    public void promptSail() {
        prompter.promptSail(this);
    }

    public void promptStashIncrease() {
        prompter.promptStashIncrease(this);
    }

    public void promptSubPauseMenu() {
        prompter.promptSubPauseMenu(this);
    }

    public void putIslandNameView() {
        locationView.setText(Html.fromHtml(game.getPlayer().getIsland().toString()));
        locationSeparatorTop.setBackgroundColor(Color.WHITE);
        locationSeparatorBottom.setBackgroundColor(Color.WHITE);
    }

    /**
     * Header line: location HTML followed by the turn counter. The separators go red only while
     * the location has a monster with health above zero, so a monster killed down to 0 health
     * shows green again.
     */
    public void putLocationView(final Location location) {
        locationView.setText(Html.fromHtml(location.toString()
                + "<font color=\"#FFFFFF\"> - "
                + getString(R.string.text_turn) + ": "
                + "</font><font color=\"#f000f0\">"
                + game.getTurn() + "</font>"));
        int locationSeparatorColor = Color.GREEN;
        if (location.isMonsterInhabited() && location.getMonster().getHealth() > 0) {
            locationSeparatorColor = Color.RED;
        }
        locationSeparatorTop.setBackgroundColor(locationSeparatorColor);
        locationSeparatorBottom.setBackgroundColor(locationSeparatorColor);
    }

    public void removeOptionsButtons() {
        optionsButtons.removeAllViews();
    }

    /**
     * Redraws the normal exploring screen in a fixed order: clear the text, draw the mini-map,
     * print the location text, then print it into tvOutput.
     */
    public void reprint() {
        clearText();
        printMiniMap(game.getPlayer());
        Printer.printLocation(this, game.getPlayer().getLocation(), game.getPlayer());
        print(tvOutput);
    }

    /**
     * Settings are saved every time; the game itself only when saving is allowed. saveAndExitGame
     * is passed through and the second flag is always false here, unlike the private
     * saveAndExitGame.
     */
    public void saveGame(final boolean saveAndExitGame) {
        saveSettings();
        if (this.isSaveAllowed()) {
            getIoManager().saveGame(saveAndExitGame, false);
        }
    }

    public void saveGameCollections() {
        getIoManager().saveGameCollections(this, getRar());
    }

    public void saveSettings() {
        // Writes the settings RAR already holds. If RAR has none yet, it loads them from storage
        // instead of saving.
        GameSettings tempGameSettings = getRar().getGameSettings(null);
        if (tempGameSettings != null) {
            getIoManager().saveGameSettings(this, tempGameSettings);
        } else {
            getIoManager().loadGameSettings(this, getRar(), null);
        }

    }

    public void saveStashSize(final int size) {
        // commit writes the stash size to the "PREFERENCES" file synchronously, so the value is
        // stored before this method returns.
        final SharedPreferences prefs = getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("STASH_CAPACITY_SIZE", size);
        edit.commit();
    }

    public void saveUserName(final String userName) {
        getIoManager().saveUsername(userName, this);
    }

    /**
     * Both placement methods first remove the common buttons from either possible parent, since
     * addView throws if the view still has one. removeView does nothing when the view is not a
     * child, and the try blocks add a second guard. Only the target container differs:
     * topStuffBottom here, mainLayout in setButtonsToTop.
     */
    public void setButtonsToBottom() {
        HorizontalScrollView commonButtons = getCommonButtons();
        LinearLayout topStuffBottom = getTopStuffBottom();
        RelativeLayout mainLayout = getMainLayout();
        try {
            topStuffBottom.removeView(commonButtons);
        } catch (Exception ignored) {
        }
        try {
            mainLayout.removeView(commonButtons);
        } catch (Exception ignored) {
        }

        topStuffBottom.addView(commonButtons);
    }

    public void setButtonsToTop() {
        HorizontalScrollView commonButtons = getCommonButtons();
        RelativeLayout mainLayout = getMainLayout();
        LinearLayout topStuffBottom = getTopStuffBottom();
        try {
            topStuffBottom.removeView(commonButtons);
        } catch (Exception ignored) {
        }
        try {
            mainLayout.removeView(commonButtons);
        } catch (Exception ignored) {
        }

        mainLayout.addView(commonButtons);
    }

    public void setGame(final Game game) {
        this.game = game;
    }

    /**
     * Replaces the container itself; later option, skill and combat buttons go into this layout.
     */
    public void setOptionsButtons(LinearLayout optionsButtons) {
        this.optionsButtons = optionsButtons;
    }

    /**
     * Rebuilds the options bar with one button per option, in list order. It resets skillsShown
     * but leaves optionsShown as it was.
     */
    public void setOptionsButtons(final List<Option> options) {
        skillsShown = false;
        optionsButtons.removeAllViews();
        for (Option option : options) {
            optionsButtons.addView(Buttons.createOptionButton(this, option));
        }
    }

    public void setPrompter(Prompter prompter) {
        this.prompter = prompter;
    }

    public void setSaveAllowed(boolean saveAllowed) {
        this.saveAllowed = saveAllowed;
    }

    /**
     * During combat the bar holds exactly six buttons in this order: attack, ring, pet attack,
     * defend, potions, flee. Each is bound to the given Combat.
     */
    public void setUpCombatOptions(final Combat combat) {
        optionsButtons.removeAllViews();
        optionsButtons.addView(Buttons.createCombatButton(this, CombatOption.ATTACK, combat));
        optionsButtons.addView(Buttons.createCombatButton(this, CombatOption.RING, combat));
        optionsButtons.addView(Buttons.createCombatButton(this, CombatOption.PET_ATTACK, combat));
        optionsButtons.addView(Buttons.createCombatButton(this, CombatOption.DEFEND, combat));
        optionsButtons.addView(Buttons.createCombatButton(this, CombatOption.POTIONS, combat));
        optionsButtons.addView(Buttons.createCombatButton(this, CombatOption.FLEE, combat));
    }

    /**
     * Shows the skills button and common buttons, reinserts the direction pad, enables and shows
     * it, then shows the separators and stats.
     */
    public void showAll() {
        showSkillsButton();
        showCommonButtons();
        showDirectionStuff();
        showDirections();
        showSeparators();
        showStats();
    }

    public void showChooseIsland() {
        if (shower == null) {
            shower = new Shower(this);
        }
        shower.showChooseIsland();
    }

    public void showCombat(Monster monster) {
        if (shower == null) {
            shower = new Shower(this);
        }
        shower.showCombat(monster);
    }

    public void showCommonButtons() {
        commonButtons.setVisibility(View.VISIBLE);
        directionButtons.setEnabled(true);
    }

    public void showCraft() {
        if (shower == null) {
            shower = new Shower(this);
        }
        shower.showCraft();
    }

    public void showCraftshop() {
        if (shower == null) {
            shower = new Shower(this);
        }
        shower.showCraftshop();
    }

    public void showDirectionStuff() {
        directionStuff.removeAllViews();
        directionStuff.addView(directionButtons);
    }

    public void showDirections() {
        directionButtons.setEnabled(true);
        directionButtons.setVisibility(View.VISIBLE);
    }

    public void showEquipment() {
        if (shower == null) {
            shower = new Shower(this);
        }
        shower.showEquipment();
    }

    public void showInventory() {
        if (shower == null) {
            shower = new Shower(this);
        }
        shower.showInventory();
    }

    public void showPets() {
        if (shower == null) {
            shower = new Shower(this);
        }
        shower.showPets();
    }


    public void showQuests() {
        if (shower == null) {
            shower = new Shower(this);
        }
        shower.showQuests();
    }

    public void showSeparators() {
        separatorOutputButtons.setVisibility(View.VISIBLE);
        locationSeparatorTop.setVisibility(View.VISIBLE);
        locationSeparatorBottom.setVisibility(View.VISIBLE);
    }

    public void showShop(OptionType shopType) {
        if (shower == null) {
            shower = new Shower(this);
        }
        shower.showShop(shopType);
    }

    public void showSkills() {
        if (shower == null) {
            shower = new Shower(this);
        }
        shower.showSkills();
    }

    public void showSkillsButton() {
        useSkillsButton.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the other show* methods, this plays the select sound and clears the output itself, so
     * callers outside a click handler get the same behaviour.
     */
    public void showStash(final boolean comingFromLocation) {
        Sound.playSelectSound(game);
        clearOutput();
        if (shower == null) {
            shower = new Shower(this);
        }
        shower.showStash(comingFromLocation);
    }

    public void showStats() {
        topStuff.setVisibility(View.VISIBLE);
    }

    public void showStatus() {
        if (shower == null) {
            shower = new Shower(this);
        }
        shower.showStatus();
    }

    /**
     * Always switches to the death track at half volume, looping. A track that is already playing
     * is stopped first so the new song replaces it. Nothing happens while music is disabled.
     */
    public void startGameOverMusic() {
        if (getGameSettings().isMusicEnabled()) {
            if (music == null) {
                music = new Music();
            }
            if (!music.isPlaying()) {
                music.getMediaPlayer().setLooping(true); // Set looping
                music.getMediaPlayer().setVolume(0.5F, 0.5F);
                music.startSong(this, R.raw.wellerex_died);
            } else {
                music.stop();
                music.getMediaPlayer().setLooping(true); // Set looping
                music.getMediaPlayer().setVolume(0.5F, 0.5F);
                music.startSong(this, R.raw.wellerex_died);
            }
        }
    }

    /**
     * Starts the main looping track only if nothing is playing. A running track, including the
     * game-over one, is left as it is.
     */
    public void startMusic() {

        if (getGameSettings().isMusicEnabled()) {
            if (music == null) {
                music = new Music();
            }
            if (!music.isPlaying()) {
                music.getMediaPlayer().setLooping(true); // Set looping
                music.startSong(this, R.raw.wellerex_01);
            }
        }
    }

    public void stopMusic() {
        if (music != null) {
            music.stop();
        }
    }

    /**
     * Refreshes the HUD for the game's current player.
     */
    public void updatePlayerStatusOutput() {
        updatePlayerStatusOutput(game.getPlayer());
    }

    /**
     * Text fields get HTML from Printer. The health and hunger bars are tinted by value with
     * MULTIPLY, which blends the colour with each drawable's own pixels. Health, mana and hunger
     * raw values are passed straight to the bars, so they are read against each bar's own maximum,
     * while experience uses the player's percentage.
     */
    public void updatePlayerStatusOutput(Player player) {
        tvPlayerLevel.setText(Html.fromHtml(Printer.getBasicStatusLevel(player)));
        tvPlayerGold.setText(Html.fromHtml(Printer.getBasicStatusGold(player)));
        tvPlayerMana.setText(Html.fromHtml(Printer.getBasicStatusMana(player)));
        tvPlayerHunger.setText(Html.fromHtml(Printer.getBasicStatusHunger(player)));
        tvPlayerHealth.setText(Html.fromHtml(Printer.getBasicStatusHealth(player.getHealth())));
        healthBar.getProgressDrawable().setColorFilter(ColorUtils.getHealthColor(player.getHealth()), PorterDuff.Mode.MULTIPLY);
        hungerBar.getProgressDrawable().setColorFilter(ColorUtils.getHungerColor(player.getHunger()), PorterDuff.Mode.MULTIPLY);
        setHealthBarProgress(player.getHealth());
        setExpBarProgress(player.getExperiencePercentage());
        setManaBarProgress(player.getMana());
        setHungerBarProgress(player.getHunger());
    }
}
