/*
 * Drives the game screen: it binds the layout, builds or restores a Game, and turns player input
 * into game turns and sub-screens. Startup runs in onCreate: settings, preferences, sounds and
 * views are set up (every game widget starts hidden), then a saved game is handed to LoadIsland or
 * a new game goes through the name, difficulty and starting-points dialogs before startGame().
 * Once running, taps either call Game.makeTurn or ask the Shower to draw a panel, and the game
 * calls back through the GameView methods to print output, swap option buttons and refresh the
 * stat bars. Child activities started with open are matched to a ResultManager by request code
 * when they return, and music is started on resume and stopped on stop, destroy, finish and exit.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.transition.TransitionManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.GameSettings;
import com.wellerex.randomadventureroguelike.android.PreferencesManager;
import com.wellerex.randomadventureroguelike.android.PromptDistInitListener;
import com.wellerex.randomadventureroguelike.android.TCImageLoader;
import com.wellerex.randomadventureroguelike.android.activity.resultmanager.ResultManager;
import com.wellerex.randomadventureroguelike.android.mvp.GameView;
import com.wellerex.randomadventureroguelike.android.ui.Prompter;
import com.wellerex.randomadventureroguelike.android.ui.PrompterBank;
import com.wellerex.randomadventureroguelike.android.ui.PrompterInitialAttributes;
import com.wellerex.randomadventureroguelike.android.ui.PrompterTimer;
import com.wellerex.randomadventureroguelike.android.ui.PrompterUsernameListener;
import com.wellerex.randomadventureroguelike.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelike.android.ui.shower.Shower;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.actions.Combat;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.CombatOption;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.io.Printer;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.LoadIsland;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Druid;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Merchant;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.sound.Music;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;
import com.wellerex.randomadventureroguelike.game.utils.ProgressTransition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

public class GameActivity extends RARActivity implements GameView {
	
	/**
	 * Request code for the permission request made before sharing a status screenshot;
	 * onRequestPermissionsResult compares against it.
	 */
	public static final int RC_SHARE_STATUS = 9876543;

	@BindView(R.id.directionButtons)
	LinearLayout directionButtons;
	@BindView(R.id.mapViewLayout)
	LinearLayout mapViewLayout;
	@BindView(R.id.optionsButtons)
	LinearLayout optionsButtons;
	@BindView(R.id.tvOutputLayout)
	LinearLayout tvOutputLayout;
	@BindView(R.id.topStuffBottom)
	LinearLayout topStuffBottom;
	@BindView(R.id.topStuff)
	LinearLayout topStuff;
	@BindView(R.id.locationView)
	TextView locationView;
	@BindView(R.id.mapView)
	TextView mapView;
	@BindView(R.id.playerGold)
	TextView tvPlayerGold;
	@BindView(R.id.playerHealth)
	TextView tvPlayerHealth;
	@BindView(R.id.playerLevel)
	TextView tvPlayerLevel;
	@BindView(R.id.playerMana)
	TextView tvPlayerMana;
	@BindView(R.id.playerHunger)
	TextView tvPlayerHunger;
	@BindView(R.id.tvOutput)
	TextView tvOutput;
	@BindView(R.id.useSkillsButton)
	Button useSkillsButton;
	@BindView(R.id.mainMain)
	RelativeLayout mainLayout;
    @BindView(R.id.top_common_buttons)
	HorizontalScrollView commonButtons;
	@BindView(R.id.locationSeparatorBottom)
	TextView locationSeparatorBottom;
    @BindView(R.id.locationSeparatorTop)
	TextView locationSeparatorTop;
    @BindView(R.id.separatorOutputButtons)
	TextView separatorOutputButtons;

    @BindView(R.id.healthBar)
    ProgressBar healthBar;
    @BindView(R.id.expBar)
    ProgressBar expBar;
    @BindView(R.id.manaBar)
    ProgressBar manaBar;
    @BindView(R.id.hungerBar)
    ProgressBar hungerBar;

	/**
	 * The running game; null until startNewGame or startGame(Game) assigns it, so the click
	 * handlers that use it assume startup has finished.
	 */
	private Game game;
	private Prompter prompter;
	private PrompterTimer prompterTimer;
	private Shower shower;
	private Music music;
	private TCImageLoader tcImageLoader;
	private PreferencesManager preferencesManager;
	private PrompterInitialAttributes prompterInitialPoints;
	/**
	 * One-shot callback stored by open(Intent, int, GameActivityResultCallback) and fired and
	 * cleared by onActivityResult.
	 */
	private GameActivityResultCallback callback = null;

	/**
	 * Resets the map area to hold only the bound mapView, dropping any extra views the Shower
	 * added, and empties its text. The field is looked up again if it was never bound.
	 */
	private void clearMapView() {
		if (mapViewLayout == null) {
			mapViewLayout = (LinearLayout) findViewById(R.id.mapViewLayout);
		}
        mapViewLayout.removeAllViews();
        mapViewLayout.addView(mapView);
        mapView.setText("");
	}

	/**
	 * Points the game's output back at this activity before the turn, so a game that was loaded or
	 * built with another view still prints here.
	 */
	private void directionClick(Option option) {
		if (game.getMain() == null || game.getMain() != this) {
			game.setMain(this);
		}
		game.makeTurn(option);
	}

	/**
	 * Appends one button per skill; the caller clears optionsButtons first so the skill buttons
	 * replace the action buttons.
	 */
	private void fillSkillsOptionsButtons(Collection<Skill> skills) {
		for (Skill skill : skills) {
            optionsButtons.addView(Buttons.createSkillButton(this, skill.getType()));
		}
	}

	/**
	 * Continue intent carrying both the game and the player; both extras are keyed by their class
	 * names.
	 */
	public static Intent getCallingIntentContinue(Activity activity, Game game, Player player) {
		Intent intent = new Intent(activity, GameActivity.class);
		intent.putExtra(Game.class.getName(), (Serializable) game);
		intent.putExtra(Player.class.getName(), player);
		return intent;
	}

	/**
	 * New-game intent; only the player is passed, and the Game key is absent.
	 */
	public static Intent getCallingIntentNew(Activity activity, Player player) {
		Intent intent = new Intent(activity, GameActivity.class);
		intent.putExtra(Player.class.getName(), player);
		return intent;
	}

	private HorizontalScrollView getCommonButtons() {
		return commonButtons;
	}

	private RelativeLayout getMainLayout() {
		return mainLayout;
	}

	private LinearLayout getTopStuffBottom() {
		return topStuffBottom;
	}

	private void hideAll() {
		hideSkillsButton();
		hideStats();
		hideSeparators();
		hideDirections();
		hideCommonButtons();
	}

    @Override
    public void hideCommonButtons() {
		// Visibility and enabled state are set on two different containers here; showCommonButtons
		// reverses both.
		commonButtons.setVisibility(View.INVISIBLE);
		directionButtons.setEnabled(false);
	}

    @Override
    public void hideDirections() {
		directionButtons.setEnabled(false);
		// GONE rather than INVISIBLE, so the direction row gives up its space in the layout.
		directionButtons.setVisibility(View.GONE);
	}

	private void hideSeparators() {
		separatorOutputButtons.setVisibility(View.INVISIBLE);
		locationSeparatorTop.setVisibility(View.INVISIBLE);
		locationSeparatorBottom.setVisibility(View.INVISIBLE);
	}

	private void hideSkillsButton() {
		useSkillsButton.setVisibility(View.INVISIBLE);
	}

	private void hideStats() {
		topStuff.setVisibility(View.INVISIBLE);
	}

	private void initMusic() {
		if (music == null) {
			music = new Music();
		}
	}

    @Override
    public void initGameSettings() {
        // Cached settings are applied at once; if none are cached yet they are loaded
        // asynchronously, stored in the system, and only then used to place the common buttons.
        if (getGameSettings() != null) {
            if (getGameSettings().isButtonsTop()) {
                setButtonsToTop();
            } else {
                setButtonsToBottom();
            }
        } else {
            getIoManager().loadGameSettings(this, getRARSystem(), new OnGameSettingsLoadedListener() {
                @Override
                public void onGameSettingsLoaded(GameSettings gameSettings) {
                    getRARSystem().setGameSettings(gameSettings);
                    if (getGameSettings().isButtonsTop()) {
                        setButtonsToTop();
                    } else {
                        setButtonsToBottom();
                    }
                }
            });
        }
    }

	private void initPreferencesManager() {
		preferencesManager = new PreferencesManager(this);
	}

	private void initPrompters() {
		prompter = new Prompter();
		prompterTimer = new PrompterTimer();
		prompterInitialPoints = new PrompterInitialAttributes(this);
	}

	private void initSavedGame() {
		Timber.v("initSavedGame");
		// A stored game is handed to LoadIsland to load its island; with none, startGame(null)
		// falls through to the new-game dialogs.
		Game savedGame = getIoManager().obtainSavedGame(this);
		if (savedGame != null) {
			Timber.v("calling LoadIsland...");
			new LoadIsland(this, getRARSystem(), savedGame, null);
		} else {
			startGame(null);
		}
	}

	private void initShower() {
		if (shower == null) {
			shower = new Shower(this);
		}
	}

	private void initTCImageLoader() {
		tcImageLoader = new TCImageLoader(this);
	}

	private void initViews() {
        // Tints the experience bar cyan; SRC_IN keeps the drawable's shape while replacing its
        // colours.
        expBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
        if (Build.VERSION.SDK_INT >= 19) {
            TransitionManager.beginDelayedTransition(mainLayout, new ProgressTransition());
        }
		// Every game widget starts hidden; showAllViews reverses this once there is something to
		// show.
		hideAll();
	}

	/**
	 * The dialog stays open until every starting point is spent. OK with points left shows a
	 * toast, for example 3 points remaining gives a cyan "3" followed by the localized remaining
	 * text; with 0 left it starts the game and cancels the dialog.
	 */
	private void promptDistributeInitialPoints() {
		prompterInitialPoints.promptInitialPoints(new PromptDistInitListener() {
			@Override
			public void onOkButtonClick(Dialog dialog) {
				Sound.playSelectSound(game);
				if (game.getRemainingStartingPoints() == 0) {
					startGame();
					dialog.cancel();
				} else {
					makeToast("<font color=\"#00f0f0\">" + game.getRemainingStartingPoints()
							+ "</font> <font color=\"#FFFFFF\">" + getString(R.string.text_points_remaining) + "</font>");
				}
			}
		});
	}

	private void promptUserName() {
		// First step of a new game: the chosen difficulty goes to preferences, the name is saved
		// through the IO manager, permadeath is set on the game, and only then are starting points
		// distributed.
		prompter.promptUserName(this, new PrompterUsernameListener() {

			@Override
			public void onPrompterPositiveClick(String username, int difficulty, boolean permadeath) {
				Sound.playSelectSound(GameActivity.this);
				preferencesManager.saveDifficulty(difficulty);
				saveUserName(username);
				game.setPermadeath(permadeath);
				promptDistributeInitialPoints();
			}
		});
	}

	private void saveUserName(String userName) {
		getIoManager().saveUsername(userName, this);
	}

    @Override
    public void clearOutput() {
        clearMapView();
        clearTVOutput();
    }

    @Override
    public void clearTVOutput() {
        // Removes anything the Shower appended to the output area, puts the bound tvOutput back as
        // its only child, then clears and prints the text through the inherited clearText and
        // print.
        tvOutputLayout.removeAllViews();
        tvOutputLayout.addView(tvOutput);
        clearText();
        print(tvOutput);
    }

    /**
     * The direction handlers build a travel Option from the tapped button's label and hand it to
     * directionClick; the view must be a Button or the cast fails.
     */
    public void directionClickEast(View view) {
        directionClick(new Option(this, OptionType.TRAVELEAST, ((Button) view).getText().toString()));
    }

    public void directionClickNorth(View view) {
        directionClick(new Option(this, OptionType.TRAVELNORTH, ((Button) view).getText().toString()));
    }

    public void directionClickSouth(View view) {
        directionClick(new Option(this, OptionType.TRAVELSOUTH, ((Button) view).getText().toString()));
    }

    public void directionClickWest(View view) {
        directionClick(new Option(this, OptionType.TRAVELWEST, ((Button) view).getText().toString()));
    }

    @Override
    public void exitGame() {
        // Hides the game widgets and stops music before returning to the main activity, so the
        // track does not keep playing after leaving.
        hideAll();
        stopMusic();
        getNavigator().navigateToMainActivity(this);
    }

    @Override
    public void fillIslandNameView() {
        // The island's toString is HTML and is rendered as such; white separators mark the island
        // view, while fillLocationView uses red or green.
        locationView.setText(Html.fromHtml(game.getPlayer().getIsland().toString()));
        locationSeparatorTop.setBackgroundColor(Color.WHITE);
        locationSeparatorBottom.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void fillLocationView(Location location) {
        locationView.setText(Html.fromHtml(location.toString()));
        // Red separators while a living monster is here, green otherwise
        int separatorColor = Color.GREEN;
        // A monster at zero or lower health counts as gone, so a defeated monster turns the
        // separators back to green.
        if (location.isMonsterInhabited() && location.getMonster().getHealth() > 0) {
            separatorColor = Color.RED;
        }
        locationSeparatorTop.setBackgroundColor(separatorColor);
        locationSeparatorBottom.setBackgroundColor(separatorColor);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Clicks were blocked when the child activity was opened; they are re-enabled for every
        // result.
        mainLayout.setClickable(true);
        // Only cancelled results are processed here; any other result code leaves the screen as it
        // is apart from re-enabling clicks.
        if (resultCode == Activity.RESULT_CANCELED) {
            // The request code selects a ResultManager class name from the system's map, and that
            // class is created reflectively through its no-argument constructor. A code with no
            // mapping gives a null name, which makes Class.forName throw; every exception in this
            // block is logged and the callback is then left in place.
            String resultMngtClassName = getRARSystem().getResultCodeManagerMap().get(requestCode);
            try {
                final ResultManager resultManager = (ResultManager) Class.forName(resultMngtClassName).newInstance();
                resultManager.manage(this, data);
                if (callback != null) {
                    callback.onResultCallback();
                }
                callback = null;
            } catch (Exception e) {
                Timber.e(e, "Exception en ResultManager para className: %s", resultMngtClassName);
            }
            // Stat views are refreshed only for a living player, so the death flow can take over
            // the screen.
            if (game.getPlayer().isAlive()) {
                updatePlayerViews();
            }
        }
	}

    @Override
    public void onBackPressed() {
        // Back opens the pause menu instead of leaving the activity.
        onSettingsClick(null);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        ButterKnife.bind(this);
        Timber.v("onCreate");
        // Button placement depends on settings, so settings come before the views are used;
        // initSavedGame runs last because it may start the game, which needs the prompters, the
        // Shower and the preferences manager already built.
        initGameSettings();
        initPreferencesManager();
        Sound.initSounds(this);
        initViews();
        initPrompters();
        initShower();
        initTCImageLoader();
        initSavedGame();
    }

    @Override
    public void onDestroy() {
		super.onDestroy();
		stopMusic();
	}

    @Override
    public void onEquipmentClick(View view) {
		Sound.playSelectSound(game);
		showEquipment();
	}

    @Override
    public void onInventoryClick(View view) {
		Sound.playSelectSound(game);
		showInventory();
	}

    @Override
    public void onJourneyClick(View view) {
		Sound.playSelectSound(game);
		try {
			// BACK returns the game to its journey view; a failing turn is logged instead of
			// crashing the activity.
			game.makeTurn(OptionType.BACK);
		} catch (Exception e) {
			Timber.e(e, "Exception making a game turn...");
		}
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Menu are always reported as consumed, even when no prompter exists and nothing
        // is shown; every other key goes to the default handling.
        boolean consumed = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (prompter != null) {
                    onSettingsClick(null);
                }
                break;
            case KeyEvent.KEYCODE_MENU:
                if (prompter != null) {
                    onSettingsClick(null);
                }
                break;
            default:
                consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
	}

    @Override
    public void onMapClick(View view) {
		Sound.playSelectSound(game);
        // Map, pets and quests clear the output area first because they draw into it; equipment,
        // inventory, status and skills go straight to the Shower.
        clearOutput();
        showMap();
	}

    @Override
    protected void onPause() {
        super.onPause();
	}

    @Override
    public void onPetsClick(View view) {
		Sound.playSelectSound(game);
        clearOutput();
        showPets();
	}

    @Override
    public void onQuestClick(View view) {
		Sound.playSelectSound(game);
        clearOutput();
        showQuests();
	}

	/**
	 * Lets a caller of open react once after the child activity returns with a cancelled result.
	 */
	public interface GameActivityResultCallback {
		public void onResultCallback();
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// If request is cancelled, the result arrays are empty.
		switch (requestCode) {
			case RC_SHARE_STATUS:
				// An empty results array means the request was dismissed, so sharing runs only on
				// an explicit grant.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					shareStatus();
				}
				break;
		}
	}

    @Override
    public void onResume() {
        super.onResume();
        // startMusic skips starting when a track is already playing, so resuming does not restart
        // the song.
        startMusic();
	}

    @Override
    public void onSettingsClick(View view) {
		Sound.playSelectSound(game);
		// The pause menu can be opened before initPrompters has run, so the prompter is created on
		// demand.
		if (prompter == null) {
			prompter = new Prompter();
		}
		prompter.promptPauseMenu(this);
	}

    @Override
    public void onSkillsClick(View view) {
		Sound.playSelectSound(game);
        showSkills();
	}

    @Override
    public void onStatusClick(View view) {
		Sound.playSelectSound(game);
        showStatus();
	}

    @Override
    public void onStop() {
        super.onStop();
        stopMusic();
	}

    @Override
    public void onUseActionsClick(View view) {
		Sound.playSelectSound(game);
        optionsButtons.removeAllViews();
        // Replaces the skill buttons with the game's current action options.
        setOptionsButtons(game.getOptionsList());
	}

    @Override
    public void onUseSkillsClick(View view) {
		Sound.playSelectSound(game);
        optionsButtons.removeAllViews();
        fillSkillsOptionsButtons(game.getPlayer().getSkills().values());
	}

    @Override
    public void onUserLeaveHint() {
		super.onUserLeaveHint();
		// Music stops here only when the activity is finishing; a plain switch to another app is
		// left to onStop.
		if (this.isFinishing()) {
			stopMusic();
		}
	}

    @Override
    public void open(Intent i, int requestCode) {
        // The main layout stops taking clicks until onActivityResult turns it back on.
        mainLayout.setClickable(false);
        startActivityForResult(i, requestCode);
	}

    public void open(Intent i, int requestCode, GameActivityResultCallback grcb) {
        mainLayout.setClickable(false);
        startActivityForResult(i, requestCode);
        // The callback is stored after launching; onActivityResult fires it once and resets it to
        // null.
        callback = grcb;
	}

    @Override
    public void printMiniMap(Player player) {
		String temp = "";
		// Clears any long-click listener so the mini map does nothing on long press.
		mapView.setOnLongClickListener(null);
		// The map comes back as a list of HTML fragments; they are joined into one string and
		// rendered together.
		List<String> printedMap = Printer.getPrintMapSize(player, 3, true);
		for (String item : printedMap) {
			temp += item;
		}
		mapView.setText(Html.fromHtml(temp));
	}

	public void promptBank() {
		PrompterBank pb = new PrompterBank(this);
		pb.promptBank();
	}

    @Override
    public void promptChooseArmorWeaponGem(Gem gem) {
		prompter.promptChooseArmorWeaponToIncreaseStats(this, gem);
	}

    @Override
    public void promptMapLegend() {
		prompter.promptMapLegend(this);
	}
	
	public void promptMessage(String message) {
		prompter.promptInfoMessage(this, message);
	}

    @Override
    public void promptPickUp(Player player) {
		prompter.promptPickUp(this, player);
	}

    @Override
    public void promptSail() {
        getNavigator().openSailDialog(this);
	}

    @Override
    public void promptStashIncrease() {
		// The offer raises the stash by 15 slots, priced at 200 gold per slot of the new size: a
		// stash of 20 offers 35 slots for 7000 gold.
		int gold = game.getPlayer().getStash().getSize() + 15;
		int goldPerGem = (game.getPlayer().getStash().getSize() + 15) * 200;
		String text = "<font color=\"#FFFFFF\">" + getString(R.string.text_increase_the)
				+ " </font><font color=\"#CC6600\">" + getString(R.string.text_stash_caps)
				+ "</font><font color=\"#FFFFFF\"> " + getString(R.string.text_capacity_to)
				+ " </font><font color=\"#FFD700\">" + gold + "</font>"
				+ "<font color=\"#FFFFFF\">? "
				+ getString(R.string.text_it_is) + " </font><font color=\"#f0f000\">"
				+ goldPerGem + "</font><font color=\"#FFFFFF\"> " + getString(R.string.text_gold_caps)
				+ ".</font>";
		String title = "<font color=\"#FFFFFF\">" + getString(R.string.text_increase_stash_capacity) + "</font>";
		getNavigator().openIncreaseStashCapacity(this, title, text);
	}

    @Override
    public void promptSubPauseMenu() {
		prompter.promptSubPauseMenu(this);		
	}

    @Override
    public void removeOptionsButtons() {
        optionsButtons.removeAllViews();
	}

    @Override
    public void reprint() {
        // Redraws the current view from scratch: clear the text, draw the mini map, print the
        // location, then push the text into tvOutput.
        clearText();
		printMiniMap(game.getPlayer());
		Printer.printLocation(this, game.getPlayer().getLocation(), game.getPlayer());
		print(tvOutput);
	}

    @Override
    public void saveGame(boolean exitToMain) {
        // Reapplies settings, which also moves the common buttons to their configured place,
        // before saving.
        initGameSettings();
        saveGameAndIsland(game, game.getPlayer().getIsland());
        if (exitToMain) {
            getNavigator().navigateToMainActivity(this);
        }
	}

    public void saveGameAndIsland(Game game, Island island) {
        // The island is registered or updated in the game's island manager before both are
        // written, so the saved game and its island match.
        game.getIslandManager().addIslandOrUpdate(island);
        getIoManager().saveGameAndIsland(game, island);
    }

    @Override
    public void saveGameCollections() {
        getIoManager().saveGameCollections(this, getRARSystem());
    }

    /**
     * Writes the bitmap as a full-quality PNG to images/status.png in the cache directory, the
     * path shareFinal reads back; I/O errors are printed and the same bitmap is returned either
     * way.
     */
    public Bitmap saveImageToInternalStorage(Bitmap bmp) {
		try {
			File cachePath = new File(getCacheDir(), "images");
			File oldFile = new File(getCacheDir(), "status.png");
			if (oldFile.exists()) {
				oldFile.delete();
				oldFile.mkdirs();
			}
			cachePath.delete();
			cachePath.mkdirs();
			FileOutputStream stream = new FileOutputStream(cachePath + "/status.png");
			bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bmp;
	}

	@Override
    public void setButtonsToBottom() {
        HorizontalScrollView commonButtons = getCommonButtons();
        LinearLayout topStuffBottom = getTopStuffBottom();
        RelativeLayout mainLayout = getMainLayout();
        try {
            // A view that still has a parent cannot be added to another, so the buttons are
            // detached from both possible parents first; removing a view that is not a child does
            // nothing.
            topStuffBottom.removeView(commonButtons);
            mainLayout.removeView(commonButtons);
        } catch (Exception e) {
            Timber.e(e, "Exception in setButtonsToBottom!");
        }
        topStuffBottom.addView(commonButtons);
    }

    @Override
	public void setButtonsToTop() {
		HorizontalScrollView commonButtons = getCommonButtons();
		RelativeLayout mainLayout = getMainLayout();
		LinearLayout topStuffBottom = getTopStuffBottom();
        try {
			topStuffBottom.removeView(commonButtons);
            mainLayout.removeView(commonButtons);
		} catch (Exception e) {
			Timber.e(e, "Exception in setButtonsToTop!");
		}
		// Adding to the root RelativeLayout places the common buttons outside the lower stats bar;
		// setButtonsToBottom puts them back in topStuffBottom.
		mainLayout.addView(commonButtons);

    }

    @Override
    public void setOptionsButtons(List<Option> options) {
        optionsButtons.removeAllViews();

        // Druid and merchant buttons get a yellow "!" prefix while that druid or merchant has not
        // yet been found by the player; other options keep the label Buttons built.
        for (Option option : options) {
            Button optionButton = Buttons.createOptionButton(this, option);
            if (option.getType().equals(OptionType.DRUID)) {
                Druid druid = game.getLocation().getDruid();
                if (druid != null && !druid.isFoundByPlayer()) {
                    optionButton.setText(Html.fromHtml("<font color=\"#f0f000\">!</font> " + option.getType().getText(this)));
                }
            } else if (option.getType().equals(OptionType.MERCHANT)) {
                Merchant merchant = game.getLocation().getMerchant();
                if (merchant != null && !merchant.isFoundByPlayer()) {
                    optionButton.setText(Html.fromHtml("<font color=\"#f0f000\">!</font> " + option.getType().getText(this)));
                }
            }
            optionsButtons.addView(optionButton);
        }
	}

    @Override
    public void setUpCombatOptions(Combat combat) {
		optionsButtons.removeAllViews();
        // Attack, ring, pet attack, defend and potions are always offered, in that order; flee is
        // added last and only when the combat allows it.
        optionsButtons.addView(Buttons.createCombatButton(this, CombatOption.ATTACK, combat));
        optionsButtons.addView(Buttons.createCombatButton(this, CombatOption.RING, combat));
        optionsButtons.addView(Buttons.createCombatButton(this, CombatOption.PET_ATTACK, combat));
        optionsButtons.addView(Buttons.createCombatButton(this, CombatOption.DEFEND, combat));
        optionsButtons.addView(Buttons.createCombatButton(this, CombatOption.POTIONS, combat));
		if (combat.isFleeable()) {
            optionsButtons.addView(Buttons.createCombatButton(this, CombatOption.FLEE, combat));
		}
	}

	public void shareStatus() {
		// Captures the output area and shares it; the capture waits for the next layout pass.
		getScreenShot(tvOutputLayout);
	}

	public void getScreenShot(final View view) {
		final ViewTreeObserver observer = view.getViewTreeObserver();
		observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
            public void onGlobalLayout() {
				// The listener removes itself at once so one share request gives exactly one
				// capture.
				view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				view.destroyDrawingCache();
				// enable drawing cache
				view.setDrawingCacheEnabled(true);
				// The bitmap is copied out of the drawing cache before the cache is turned off, so
				// the image outlives the cache.
				Bitmap b = Bitmap.createBitmap(view.getDrawingCache());
				// turn off drawing cache
				view.setDrawingCacheEnabled(false);
				saveImageToInternalStorage(b);
				shareFinal();
			}
		});
	}

	private void shareFinal() {
		File imagePath = new File(getCacheDir(), "images");
		// The content URI is built through FileProvider for the same images/status.png path, and
		// the read grant lets the chosen app open it without storage permission.
		Uri imageUri = FileProvider.getUriForFile(this, "com.wellerex.randomadventureroguelikepro.provider",
				new File(imagePath, "status.png"));
		if (imageUri != null) {
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.setDataAndType(imageUri, getContentResolver().getType(imageUri));
			shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
			startActivity(Intent.createChooser(shareIntent, "Share status!"));
		}
	}

    @Override
    public void showAllViews() {
		showSkillsButton();
        showCommonButtons();
		showDirections();
		showSeparators();
		showStats();
	}

    @Override
    public void showChooseIsland() {
        // The show methods all create the Shower on demand, so they work even if called before
        // onCreate has built it.
        initShower();
		shower.showChooseIsland();
	}

    @Override
    public void showCombat(Monster monster, boolean fleeable, GameActivityResultCallback grcb) {
        initShower();
        shower.showCombat(monster, fleeable, grcb);
    }

    @Override
    public void showCommonButtons() {
        commonButtons.setVisibility(View.VISIBLE);
		directionButtons.setEnabled(true);
	}

    @Override
    public void showCraft() {
        initShower();
		shower.showCraft();
	}

    @Override
    public void showCraftshop() {
        initShower();
		shower.showCraftshop();
	}

	public void showDirectionStuff() {
		directionButtons.setVisibility(View.VISIBLE);
	}

    @Override
    public void showDirections() {
		directionButtons.setEnabled(true);
		directionButtons.setVisibility(View.VISIBLE);
	}

    @Override
    public void showEquipment() {
        initShower();
		shower.showEquipment();
	}

    @Override
    public void showInventory() {
        initShower();
		shower.showInventory();
	}

	private void showMap() {
		initShower();
		shower.showMap(game.getPlayer());
	}

	
	private void showSeparators() {
		separatorOutputButtons.setVisibility(View.VISIBLE);
		locationSeparatorTop.setVisibility(View.VISIBLE);
		locationSeparatorBottom.setVisibility(View.VISIBLE);
	}

	private void showSkillsButton() {
		useSkillsButton.setVisibility(View.VISIBLE);
	}

    @Override
    public void showPets() {
        initShower();
        shower.showPets();
    }

    @Override
    public void showQuests() {
        initShower();
		shower.showQuests();
	}

    @Override
    public void showShop(OptionType optionType) {
        initShower();
		shower.showShop(optionType);
	}

    @Override
    public void showSkills() {
        initShower();
		shower.showSkills();
	}

    @Override
    public void showStash(boolean passedFirstTutorial) {
		// The stash draws into the output area, so that area is cleared first.
		clearOutput();
        initShower();
		shower.showStash(passedFirstTutorial);
	}
	
	private void showStats() {
		topStuff.setVisibility(View.VISIBLE);
	}

    @Override
    public void showStatus() {
        initShower();
		shower.showStatus();
	}

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
		try {
            // The main layout ignores clicks while a child activity is open; a failure here is
            // logged so the launch still happens.
            mainLayout.setClickable(false);
		} catch (Exception e) {
			Timber.e(e, "Exception setting main layout clickable false...");
		}
		super.startActivityForResult(intent, requestCode);
	}

	public void startGame() {
		// Runs once a game is ready: begin the game, reveal the direction buttons, load the first
		// options, start music.
		game.begin();
		showDirectionStuff();
        setOptionsButtons(game.getOptionsList());
		startMusic();
	}

    @Override
    public void startGame(Game game) {
        // Null means no saved game, so the new-game dialogs run instead.
        if (game == null) {
            startNewGame();
        } else {
            this.game = game;
            // A dead player in permadeath mode whose character does not itself use permadeath is
            // revived here: gold to 0, healed by 10, hunger changed by -10, the dead flag cleared
            // and the game saved without leaving the screen.
            if (this.game.getMain().getPreferencesManager().isPermadeathModeActivated()
                    && !this.game.getPlayer().isPermadeath()
                    && this.game.getMain().getPreferencesManager().isPlayerDead()) {
                this.game.getPlayer().setGold(0L);
                this.game.getPlayer().heal(10);
                this.game.getPlayer().addHunger(-10);
                this.game.getMain().getPreferencesManager().setPlayerDead(false);
                saveGame(false);
            }
            startGame();
        }

	}

    @Override
    public void startGameOverMusic() {
        // Both branches set looping and half volume before playing the game-over track; a song
        // already playing is stopped first so this one replaces it.
        if (getGameSettings().isMusicEnabled()) {
            initMusic();
            if (!music.isPlaying()) {
                music.getMediaPlayer().setLooping(true);
                music.getMediaPlayer().setVolume(0.5f, 0.5f);
                music.startSong(this, R.raw.wellerex_died);
            } else {
                music.stop();
                music.getMediaPlayer().setLooping(true);
                music.getMediaPlayer().setVolume(0.5f, 0.5f);
                music.startSong(this, R.raw.wellerex_died);
            }
        }
    }

    @Override
    public void startMusic() {
		try {
            // Settings may not be loaded yet when this runs; any exception, including a missing
            // settings object, is logged instead of crashing.
            if (getGameSettings().isMusicEnabled()) {
				initMusic();
				if (!music.isPlaying()) {
					music.getMediaPlayer().setLooping(true);
					music.startSong(this, R.raw.wellerex_01);
				}
			}
		} catch (Exception e) {
			Timber.e(e, "Exception starting music!");
		}

	}

    @Override
    public void startNewGame() {
        // The new Game is created before the name prompt because the dialog callbacks write
        // permadeath and starting points into it.
        game = new Game(this);
        promptUserName();
    }

    @Override
    public void stopMusic() {
		if (music != null) {
			if (music.isPlaying()) {
				music.stop();
			}
		}
	}

    @Override
    public void updatePlayerViews() {
        this.updatePlayerViews(game.getPlayer());
	}

    public void updatePlayerViews(Player player) {
		tvPlayerLevel.setText(Html.fromHtml(Printer.getBasicStatusLevel(player)));
		tvPlayerGold.setText(Html.fromHtml(Printer.getBasicStatusGold(player)));
        tvPlayerMana.setText(Html.fromHtml(Printer.getBasicStatusMana(player)));
		tvPlayerHunger.setText(Html.fromHtml(Printer.getBasicStatusHunger(player)));
		tvPlayerHealth.setText(Html.fromHtml(Printer.getBasicStatusHealth(player.getHealth())));
        // Health and hunger bars are tinted by their values through ColorUtils; MULTIPLY blends
        // that colour with the drawable's own.
        healthBar.getProgressDrawable().setColorFilter(ColorUtils.getHealthColor(player.getHealth()), PorterDuff.Mode.MULTIPLY);
        hungerBar.getProgressDrawable().setColorFilter(ColorUtils.getHungerColor(player.getHunger()), PorterDuff.Mode.MULTIPLY);
        setHealthBarProgress(player.getHealth());
        setExpBarProgress(player.getExperiencePercentage());
        setManaBarProgress(player.getMana());
        setHungerBarProgress(player.getHunger());
    }

    public LinearLayout getMapViewLayout() {
        return mapViewLayout;
    }

    public String getPlayerName() {
        return getIoManager().loadUserName(getApplicationContext());
    }

    public TextView getTvOutput() {
        return tvOutput;
    }

    public Game getGame() {
        return game;
    }

    public PreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    public Prompter getPrompter() {
        if (prompter == null) {
            prompter = new Prompter();
        }
        return prompter;
    }

    public LinearLayout getTvOutputLayout() {
        return tvOutputLayout;
    }

    @Override
    public void finish() {
        super.finish();
        stopMusic();
    }

    public TCImageLoader getTcImageLoader() {
        return tcImageLoader;
    }

    @Override
    public GameSettings getGameSettings() {
        // Returns the system's cached settings, which can be null before loading finishes;
        // initGameSettings checks for that case.
        return getRARSystem().getGameSettings(null);
    }

    public LinearLayout getOptionsButtons() {
        return optionsButtons;
    }

    public PrompterTimer getPrompterTimer() {
        return prompterTimer;
    }

    @Override
    public List<MonsterData> getMonstersData() {
        return getRARSystem().getMonstersData();
    }

    public TextView getMapView() {
        return mapView;
    }

    private void setHealthBarProgress(int progress) {
        // On API 19 and above, a delayed transition on the bar's parent group animates the change
        // in progress; older versions jump straight to the new value.
        if (Build.VERSION.SDK_INT >= 19) {
            TransitionManager.beginDelayedTransition((ViewGroup) findViewById(R.id.healthBarRootLayout), new ProgressTransition());
        }
        healthBar.setProgress(progress);
    }

    private void setExpBarProgress(int progress) {
        if (Build.VERSION.SDK_INT >= 19) {
            TransitionManager.beginDelayedTransition((ViewGroup) findViewById(R.id.expBarGroup), new ProgressTransition());
        }
        expBar.setProgress(progress);
    }

    private void setManaBarProgress(int progress) {
        if (Build.VERSION.SDK_INT >= 19) {
            // Mana and hunger share one parent group, so both transitions start on the same root
            // layout.
            TransitionManager.beginDelayedTransition((ViewGroup) findViewById(R.id.manaHungerBarRootLayout), new ProgressTransition());
        }
        manaBar.setProgress(progress);
    }

    private void setHungerBarProgress(int progress) {
        if (Build.VERSION.SDK_INT >= 19) {
            TransitionManager.beginDelayedTransition((ViewGroup) findViewById(R.id.manaHungerBarRootLayout), new ProgressTransition());
        }
        hungerBar.setProgress(progress);
    }
}
