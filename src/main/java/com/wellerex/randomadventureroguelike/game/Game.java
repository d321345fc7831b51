/*
 * Holds the state of one adventure and runs each turn, sending every screen update to a
 * GameActivity while a Player, an IslandManager and a Craftshop hold the world. begin() builds the
 * island manager and reads the difficulty. When no player exists, it wipes the stored islands,
 * generates a first island and player, saves, and opens the opening dialogs; it then runs a START
 * turn. makeTurn performs the chosen option through OptionManager. Then, unless the state is
 * NOT_EXPLORING, it handles BACK, LEGEND or an ordinary turn that commits the pending move,
 * rebuilds the options and advances world time. Movement happens in two phases: setLocation only
 * records a next location, and aliveLogic applies it with moveToNextLocation.
 */
package com.wellerex.randomadventureroguelike.game;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Vibrator;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.InitialProfessionPrompterActivity;
import com.wellerex.randomadventureroguelike.android.realm.IslandRepository;
import com.wellerex.randomadventureroguelike.android.ui.shower.ShowerFisherman;
import com.wellerex.randomadventureroguelike.android.ui.shower.ShowerFurrier;
import com.wellerex.randomadventureroguelike.android.ui.shower.ShowerLumberjack;
import com.wellerex.randomadventureroguelike.android.ui.shower.ShowerMiner;
import com.wellerex.randomadventureroguelike.android.ui.shower.ShowerTreasureHunter;
import com.wellerex.randomadventureroguelike.android.ui.shower.ShowerVillager;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.Direction;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.enums.WeatherStat;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.generators.CraftShopGenerator;
import com.wellerex.randomadventureroguelike.game.generators.IslandGenerator;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.io.Printer;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.OpenGameMap;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.ItemsManager;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.location.Craftshop;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Villager;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.options.OptionManager;
import com.wellerex.randomadventureroguelike.game.quests.QuestManager;
import com.wellerex.randomadventureroguelike.game.utils.FabricUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class Game implements Serializable, Parcelable {

    /**
     * Left out of Java serialization; begin() treats a null player as the sign that a new game
     * must be set up.
     */
    private transient Player player;
    /**
     * When this is NOT_EXPLORING, makeTurn skips back, legend and move handling and only refreshes
     * the main info; init starts it at EXPLORING.
     */
    private GameState state;
    /**
     * The buttons offered this turn; it is cleared and rebuilt on every turn and is pushed to the
     * activity by setOptions().
     */
    private List<Option> optionsList;
    private int startingAttack = 2;
    private int startingDefense = 2;
    private int startingSpeed = 2;
    /**
     * Starting attribute values and the pool of unspent points, only stored and exposed here
     * through getters and setters.
     */
    private int startingPointsRemaining = 4;
    /**
     * Counter behind getMaxIslandId(), which increments it before returning, so ids start at 1.
     */
    private int maxIslandId = 0;
    /**
     * Overwritten from the preferences each time begin() runs.
     */
    private int difficulty = 0;
    /**
     * Copied onto a newly created player in setupNewPlayer; playerDead reads the player's own
     * flag, not this field.
     */
    private boolean permadeath;
    private Craftshop craftshop;
    /**
     * Transient, so it is null after Java deserialization until setMain supplies it; almost every
     * method here dereferences it.
     */
    private transient GameActivity main;
    /**
     * Transient and used directly by movePlayerToIsland, setupNewGame and playerDead, so it is
     * null there unless begin() or getIslandManager() has run.
     */
    private transient IslandManager islandManager;


    /**
     * Reads fields in exactly the order writeToParcel writes them; a 0x01 byte marks that the
     * options list follows, otherwise the list is restored as null. Changing the order on one side
     * only would misread every later field.
     */
    protected Game(Parcel in) {
        main = (GameActivity) in.readValue(GameActivity.class.getClassLoader());
        player = (Player) in.readValue(Player.class.getClassLoader());
        state = (GameState) in.readValue(GameState.class.getClassLoader());
        if (in.readByte() == 0x01) {
            optionsList = new ArrayList<>();
            in.readList(optionsList, Option.class.getClassLoader());
        } else {
            optionsList = null;
        }
        startingAttack = in.readInt();
        startingDefense = in.readInt();
        startingSpeed = in.readInt();
        startingPointsRemaining = in.readInt();
        maxIslandId = in.readInt();
        difficulty = in.readInt();
        craftshop = (Craftshop) in.readValue(Craftshop.class.getClassLoader());
        islandManager = (IslandManager) in.readValue(IslandManager.class.getClassLoader());
        permadeath = in.readByte() != 0x00;
    }

    /**
     * The player stays null after this, so begin() will set up a new game unless setPlayer is
     * called first.
     */
    public Game(GameActivity main) {
        init(main);
    }

    /**
     * Commits the pending move, then either rebuilds the options and advances time, or shows the
     * death screen; it returns true when the player died. START and SHARE turns skip tick(), so
     * the opening turn and sharing cost no game time.
     */
    private boolean aliveLogic(OptionType type) {
        boolean dead = false;
        main.showCommonButtons();

        // The move is applied before the alive check, so the check below sees the player's state
        // after moving.
        player.moveToNextLocation();

        if (player.isAlive()) {
            clearOptions();

            // For SHARE the options stay empty after clearOptions and the views are not re-shown.
            if(!type.equals(OptionType.SHARE)) {
                main.showAllViews();
                updateOptions();
            }
            if (!type.equals(OptionType.START) && !type.equals(OptionType.SHARE)) {
                tick();
            }
        } else {
            playerDeadGeneric();
            dead = true;
        }
        return dead;
    }

    /**
     * Rebuilds the options for the current location without moving or ticking, so a BACK turn
     * costs no time.
     */
    private void backLogic() {
        main.showCommonButtons();

        clearOptions();
        main.showAllViews();

        updateOptions();
    }

    /**
     * Runs the option only for a live player; otherwise it shows the death screen and returns true
     * so makeTurn stops.
     */
    private boolean checkIfAlivePerformOptionElseDie(OptionType type) {
        boolean dead = false;
        if (player.isAlive()) {
            OptionManager.performOption(this, type);
        } else {
            playerDeadGeneric();
            dead = true;
        }
        return dead;
    }

    private void clearOutput() {
        main.clearOutput();
    }

    private Context getContext() {
        return getMain().getApplicationContext();
    }

    private void init(GameActivity main) {
        this.main = main;

        optionsList = new ArrayList<>();
        // A fresh game offers only a START option until the first turn builds the real list.
        optionsList.add(new Option(main, OptionType.START));
        craftshop = CraftShopGenerator.generateCraftshop(this.main);
        state = GameState.EXPLORING;
    }

    private void legendLogic() {
        // Prompts the legend, fills the island name, then loads the map in the background through
        // the OpenGameMap task.
        main.promptMapLegend();
        main.fillIslandNameView();
        new OpenGameMap(main).execute();
    }

    /**
     * A location counts as hidden in foggy island weather or when it is a cave; setOptions then
     * offers its options only while a torch is active.
     */
    private boolean notVisibleLocation(Location l) {
        return WeatherStat.FOGGY.equals(player.getIsland().getWeather().getStat()) || l.getType().equals(LocationType.CAVE);
    }

    private void openBeginDialogs() {
        // Request code 31; the rumour prophet opens only from the result callback, so the two
        // dialogs appear one after the other.
        main.open(InitialProfessionPrompterActivity.getCallingIntent(main), 31, new GameActivity.GameActivityResultCallback() {
            @Override
            public void onResultCallback() {
                main.getNavigator().openRumourProphet(main);
            }
        });
    }

    private void openDead(GameActivity main, String message) {
        FabricUtils.logPlayerDead(player);
        main.getNavigator().openDeadMessageDialog(main, message);
    }

    private void playerDeadGeneric() {
        // Builds an HTML message: the player's name followed by a white-font span holding the
        // localized death text.
        playerDead(player.getName() + "<font color=\"#FFFFFF\"> "+main.getString(R.string.text_died_dots)+"</font>");
    }

    private void promptSail() {
        main.promptSail();
    }

    private void saveExtraDanger() {
        // Resets the stored extra danger to 0 for a new game.
        main.getPreferencesManager().saveExtraDanger(0);
    }

    private void saveGameAndIsland() {
        getMain().saveGameAndIsland(this, player.getIsland());
    }

    private void setFirstLocation() {
        // With Direction.NONE no offset is added, so the target is the player's own coordinates on
        // the new island.
        setLocation(true, Direction.NONE);
    }

    /**
     * Old islands are deleted before a new one is generated, and the player needs the island to
     * exist. The first location is set before saving, so the save holds the starting tile, and the
     * dialogs open last.
     */
    private void setupNewGame() {
        islandManager.deleteAllIslands();
        saveExtraDanger();
        setupNewPlayer(setupNewIsland());

        clearOptions();
        setFirstLocation();
        saveGameAndIsland();

        openBeginDialogs();
    }

    private Island setupNewIsland() {
        Island island = IslandGenerator.generateIsland(this, true);
        islandManager.addIsland(island);
        return island;
    }

    private void setupNewPlayer(Island island) {
        player = new Player(this, main.getPlayerName(), island);
        player.setPermadeath(permadeath);
    }

    private void showAllViews() {
        main.showAllViews();
    }

    private void toastBoatBroke() {
        // Toast texts are HTML strings of localized resources wrapped in font-color spans;
        // makeToast receives the markup as-is.
        toastMessage("<font color=\"#FFFFFF\">" + main.getString(R.string.text_the_caps) + " </font><font color=\"#98795F\">" +
                main.getString(R.string.text_boat_low) + "</font><font color=\"#FFFFFF\"> " +
                main.getString(R.string.text_broke)+"<font color=\"#FFFFFF\">!</font></font>");
    }

    private void toastCantCrossWithoutABoat() {
        toastMessage("<font color=\"#FFFFFF\">" + main.getString(R.string.text_cant_cross_the_sea_without_a) + " </font><font color=\"#98795F\">" +
                main.getString(R.string.text_boat)+"</font><font color=\"#FFFFFF\">!</font>");
    }

    private void toastMessage(String message) {
        main.makeToast(message);
    }

    private void toastYouShouldFindTheProphetFirst() {
        toastMessage("<font color=\"#FFFFFF\">" + main.getString(R.string.text_you_first_should_find_the) +
                " </font><font color=\"#FE2EF7\">" + main.getString(R.string.text_prophet_name) +
                " </font><font color=\"#FFFFFF\">" + main.getString(R.string.text_at_the) +
                " </font><font color=\"#FFD700\">" + main.getString(R.string.text_locationtype_temple) +
                "</font><font color=\"#FFFFFF\">...</font>");
    }

    private void updateOutputAndMinimap() {
        // Clears the output, prints the current location, then redraws the minimap for the player.
        main.clearOutput();
        Printer.printLocation(main, player.getLocation(), player);
        main.printMiniMap(player);
    }

    /**
     * Runs at the start of every turn so each turn's output and options are built from scratch.
     */
    private void updateViews() {
        showAllViews();
        clearOutput();
        clearOptions();
    }

    public void addOption(Option o) {
        optionsList.add(o);
    }


    /**
     * Replaces the island manager on every call and overwrites the difficulty from the
     * preferences. It sets up a new game only when no player is present, and the START turn that
     * follows skips tick().
     */
    public void begin() {
        this.islandManager = new IslandManager(new IslandRepository());
        setDifficulty(main.getPreferencesManager().getDifficulty());
        if (player == null) {
            setupNewGame();
        }
        makeTurn(new Option(main, OptionType.START));
    }

    public void clearOptions() {
        optionsList.clear();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns target coordinates spaces+1 tiles away, with NORTH raising y. Example: player at
     * (3,-2), EAST with spaces 0 gives (4,-2), and SOUTH with spaces 2 gives (3,-5). BOAT returns
     * the island's port coordinates as absolute values; NONE returns the player's own position.
     */
    public Coordinates getCoordinatesByDirection(Direction direction, int spaces, Island island) {
        Coordinates c = player.getCoordinates();
        int x = 0;
        int y = 0;
        switch (direction) {
            case EAST:
                x = spaces + 1;
                break;
            case WEST:
                x = -1 - spaces;
                break;
            case NORTH:
                y = spaces + 1;
                break;
            case SOUTH:
                y = -1 - spaces;
                break;
            case BOAT:
                // No break here: control continues into default, which only breaks, so x and y
                // keep the port values.
                x = island.getPortCordinates().getX();
                y = island.getPortCordinates().getY();
            default:
                break;
        }
        if (!direction.equals(Direction.BOAT)) {
            x = c.getX() + x;
            y = c.getY() + y;
        }
        return new Coordinates(x, y);
    }

    public Craftshop getCraftshop() {
        return craftshop;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public String getIslandId() {
        return player.getIslandId();
    }

    public int getIslandLevel() {
        return player.getIsland().getDanger();
    }

    public IslandManager getIslandManager() {
        // Created lazily so callers get a manager even before begin() has run.
        if(this.islandManager == null) {
            this.islandManager = new IslandManager(new IslandRepository());
        }
        return islandManager;
    }

    public Location getLocation() {
        return player.getLocation();
    }

    public GameActivity getMain() {
        return main;
    }

    public List<Location> getMap() {
        return player.getMap().getMap();
    }

    public int getMaxIslandId() {
        // Every call consumes an id: starting from 0 the first call returns 1 and the next returns
        // 2, even if the caller only wanted to read the value.
        maxIslandId++;
        return maxIslandId;
    }

    public List<MonsterData> getMonstersData() {
        return main.getMonstersData();
    }

    public List<Option> getOptionsList() {
        return optionsList;
    }

    public Player getPlayer() {
        return player;
    }

    public int getRemainingStartingPoints() {
        return startingPointsRemaining;
    }

    public int getStartingAttack() {
        return startingAttack;
    }

    public int getStartingDefense() {
        return startingDefense;
    }

    public int getStartingSpeed() {
        return startingSpeed;
    }

    public GameState getState() {
        return state;
    }

    public boolean isPermadeath() {
        return permadeath;
    }

    /**
     * Clears the views, performs the option, then runs the post-option logic only if the player
     * survived; updateMainInfo runs on every surviving path, including NOT_EXPLORING.
     */
    public void makeTurn(OptionType type) {
        Timber.d("----------");
        Timber.d("-- TURN %s", player.getTurn());
        Timber.d("----------");
        boolean dead;
        updateViews();
        dead = checkIfAlivePerformOptionElseDie(type);
        if (!dead) {
            if (!state.equals(GameState.NOT_EXPLORING)) {

                if (type.equals(OptionType.BACK)) {
                    backLogic();
                } else if (type.equals(OptionType.LEGEND)) {
                    legendLogic();
                } else {
                    // Checked again because performing the option may have killed the player.
                    if (!player.isAlive()) {
                        playerDeadGeneric();
                        return;
                    }
                    dead = aliveLogic(type);
                    if (dead) {
                        return;
                    }
                }
                // LEGEND and SHARE turns do not reprint the main output.
                if (player.isAlive() && !type.equals(OptionType.LEGEND) && !type.equals(OptionType.SHARE)) {
                    main.reprint();
                }
            }
            updateMainInfo();
        }
    }

    public void makeTurn(Option option) {
        makeTurn(option.getType());
    }

    /**
     * Registers or updates the island, switches the player to it and targets its port through
     * Direction.BOAT, then saves. A WAIT turn commits the move to the port and advances time
     * before the views, arrival message and boat wear are handled.
     */
    public void movePlayerToIsland(Island island) {
        this.islandManager.addIslandOrUpdate(island);
        player.setIsland(island);
        setLocation(false, Direction.BOAT);
        saveGameAndIsland();
        makeTurn(new Option(main, OptionType.WAIT));
        main.updatePlayerViews(player);
        updateOutputAndMinimap();
        island.openArrivedMessage(main);
        // The decrease reports true when the boat breaks, which triggers the toast.
        if (ItemsManager.decreaseBoatUsesLeft(player)) {
            toastBoatBroke();
        }
    }

    /**
     * Shows the death screen with RESTART as the only option. With permadeath the islands and the
     * save game are deleted; otherwise the preferences are flagged as dead. The dead hero is saved
     * in both cases.
     */
    public void playerDead(String message) {
        main.startGameOverMusic();

        clearOutput();
        main.updatePlayerViews(player);
        main.showStatus();
        main.getMapView().setText(main.getString(R.string.text_dead));

        clearOptions();
        addOption(new Option(main,OptionType.RESTART));
        main.hideDirections();
        main.hideCommonButtons();
        main.removeOptionsButtons();
        main.hideDirections();
        main.setOptionsButtons(getOptionsList());
        openDead(main, message);

        if (player.isPermadeath()) {
            islandManager.deleteAllIslands();
            main.getIoManager().deleteSaveGame();
        } else {
            main.getPreferencesManager().setPlayerDead(true);
        }
        main.getIoManager().saveDeadHero(player);
    }

    public void printMiniMap(List<Location> minimapLocations, Player player) {
        main.printMiniMap(player);
    }

    public void promptActionMessage(String title, String message, boolean hasTimer, ToolType toolType, Item reward){
          main.getPrompterTimer().promptActionMessage(main, title, message, hasTimer, toolType, reward);
    }

    public void promptChooseArmorWeaponGem(Gem gem) {
        main.promptChooseArmorWeaponGem(gem);
    }

    public void removeAllIslandIdStuff(String pastIslandId) {
        // Drops quests tied to the old island id and clears the merchant and druid entries linked
        // to it.
        QuestManager.removeForgottenIslandQuests(player, pastIslandId);
        player.clearMerchantAndDruidsFromOldIsland(pastIslandId);
    }

    public void removeCraftFromCraftShop(Craft givenCraft) {
        craftshop.remove(givenCraft);
    }

    /**
     * Removes only the first option of the given type, so duplicates remain; the match is removed
     * after the loop, because removing during a for-each over the list would throw
     * ConcurrentModificationException.
     */
    public void removeOptionByType(OptionType type) {
        Option o = null;
        for(Option option : getOptionsList()){
            if(option.getType().equals(type)){
                o = option;
                break;
            }
        }
        if(o!=null) {
            optionsList.remove(o);
        }
    }

    public void restart() {
        main.exitGame();
    }

    public void setButtonsToBottom() {
        main.setButtonsToBottom();
    }

    public void setButtonsToTop() {
        main.setButtonsToTop();
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }


    public void setLocation(boolean setFirstLocation, Direction direction) {
        setLocation(setFirstLocation, direction, null);
    }

    /**
     * Explicit coordinates, when given, replace the direction-based target, but the direction
     * still decides the BOAT handling. The target is recorded as the next location only if the
     * player's map has a tile there; otherwise nothing changes.
     */
    public void setLocation(boolean setFirstLocation, Direction direction, Coordinates newCoordsToMove) {
        boolean canMove=true;
        Coordinates c;
        if(newCoordsToMove == null) {
            c = getCoordinatesByDirection(direction, 0, player.getIsland());
        } else {
            c = newCoordsToMove;
        }
        if(direction.equals(Direction.BOAT)) {
            // Boarding while main quest 1 is active opens the temple hint and moves the quest to
            // 2.
            if (player.getCurrentMainQuest() == 1) {
                main.getNavigator().openProphetNowFindTheTemple(main);
                player.setCurrentMainQuest(2);
            }
        } else if (c.getX() >= player.getIsland().getWidth() || c.getX() <= -player.getIsland().getWidth() || c.getY() >= player.getIsland().getHeight() || c.getY() <= -player.getIsland().getHeight()) {
            canMove = false;
            if (!player.hasItem(ItemType.BOAT)) {
                toastCantCrossWithoutABoat();
            } else {
                if(player.getCurrentMainQuest()>0) {
                    promptSail();
                } else {
                    toastYouShouldFindTheProphetFirst();
                }
            }
            vibrate();
        }
        if (canMove) {
            if(player.getMap().get(c) !=null) {
                player.setNextLocation(player.getMap().get(c));
                QuestManager.checkPlayerQuestsLocation(player, player.getNextLocation());
            }
        }
    }

    /**
     * Portal moves skip the bounds, boat and quest checks and only require a map tile at the
     * target.
     */
    public void setLocationPortal(Coordinates c) {
        if(player.getMap().get(c) !=null) {
            player.setNextLocation(player.getMap().get(c));
        }
    }

    public void setMain(GameActivity main) {
        this.main = main;
    }

    public void setOptions() {
        main.setOptionsButtons(optionsList);
    }

    /**
     * WAIT is always added, even when a hidden location without a torch yields no other options,
     * and the finished list is then sent to the activity.
     */
    public void setOptions(Location location){
        if (notVisibleLocation(location)) {
            if (player.isTorchActive()) {
                OptionManager.setAllOptions(this, location);
            }
        } else {
            OptionManager.setAllOptions(this, location);
        }

        addOption(new Option(main, OptionType.WAIT));
        setOptions();
    }

    public void setPermadeath(boolean permadeath) {
        this.permadeath = permadeath;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setShop(OptionType type) {
        main.showShop(type);
    }

    public void setStartingAttack(int startingAttack) {
        this.startingAttack = startingAttack;
    }

    public void setStartingDefense(int startingDefense) {
        this.startingDefense = startingDefense;
    }

    public void setStartingPointsRemaining(int startingPointsRemaining) {
        this.startingPointsRemaining = startingPointsRemaining;
    }

    public void setStartingSpeed(int startingSpeed) {
        this.startingSpeed = startingSpeed;
    }

    public void setState(GameState state) {
        this.state = state;
    }

    public void showCraftshop() {
        main.showCraftshop();
    }

    public void showFisherman(OptionType type) {
        new ShowerFisherman().show(getMain(), getLocation().getFisherman(), type);
    }


    public void showFurrier(OptionType type) {
        new ShowerFurrier().show(getMain(), getLocation().getFurrier(), type);
    }


    public void showLumberjack(OptionType type) {
        new ShowerLumberjack().show(getMain(), getLocation().getLumberjack(), type);
    }


    public void showMiner(OptionType type) {
        new ShowerMiner().show(getMain(), getLocation().getMiner(), type);
    }


    public void showTreasureHunter(OptionType type) {
        new ShowerTreasureHunter().show(getMain(), getLocation().getTreasureHunter(), type);
    }

    public void showVillagerDialog(Villager villager) {
        new ShowerVillager().show(getMain(), villager);
    }

    /**
     * Advances the island, then the player, then the player's map, once per ticking turn.
     */
    public void tick() {
        player.getIsland().tick();
        player.tick();
        player.getMap().tick(getMain());
    }

    public void toastSenseDangerDeactivated() {
        main.makeToast(main.getString(R.string.text_skill_sensedanger_deactivated));
    }

    public void updateAllIslandIdStuff(String pastIslandId, String oldIslandName, String newIslandName) {
        // Keeps quest and merchant or druid references pointing at the island under its new name.
        QuestManager.updateIslandQuests(player, pastIslandId, oldIslandName, newIslandName);
        player.updateMerchantAndDruidsIslandChangedName(pastIslandId, oldIslandName, newIslandName);
    }

    public void updateMainInfo() {
        main.updatePlayerViews(player);
        main.fillLocationView(player.getLocation());
    }

    public void updateOptions() {
        // Clears first so options from the previous location are not carried over.
        clearOptions();
        setOptions(player.getLocation());
    }

    public void vibrate() {
        if (main.getGameSettings().isVibrationEnabled()) {
            Vibrator v = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
            // A weaker player vibrates longer, in milliseconds: health 30 gives 70, and health 95
            // gives 5, which is raised to the 10 minimum.
            int vibrationTime = 100 - player.getHealth();
            v.vibrate(vibrationTime < 10 ? 10 : vibrationTime);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor field for field, including the presence
        // byte before the list and the permadeath byte at the end.
        dest.writeValue(main);
        dest.writeValue(player);
        dest.writeValue(state);
        if (optionsList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(optionsList);
        }
        dest.writeInt(startingAttack);
        dest.writeInt(startingDefense);
        dest.writeInt(startingSpeed);
        dest.writeInt(startingPointsRemaining);
        dest.writeInt(maxIslandId);
        dest.writeInt(difficulty);
        dest.writeValue(craftshop);
        dest.writeValue(islandManager);
        dest.writeByte((byte) (permadeath ? 0x01 : 0x00));
    }

    /**
     * Lets Android rebuild a Game from a parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<Game> CREATOR = new Parcelable.Creator<Game>() {
        @Override
        public Game createFromParcel(Parcel in) {
            return new Game(in);
        }

        @Override
        public Game[] newArray(int size) {
            return new Game[size];
        }
    };
}
