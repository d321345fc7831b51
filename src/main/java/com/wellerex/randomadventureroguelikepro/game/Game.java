/*
 * Runs one play session. The game builds the first island and the player, then plays each turn: it
 * performs the chosen option, moves the player to the location picked by setLocation, rebuilds the
 * on-screen options and advances the world with tick. Every screen change goes through the
 * GameActivity in main. The island history lives in four parallel lists, and optionsList is
 * emptied and refilled on every turn. The fields rar, main and player are transient, so they are
 * null after default deserialization; setRar, setMain and setPlayer must restore them before begin
 * or makeTurn, because nearly every method dereferences them.
 */
package com.wellerex.randomadventureroguelikepro.game;

import android.content.Intent;
import android.os.Vibrator;
import android.util.Log;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.RAR;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.PrompterBaseActivity;
import com.wellerex.randomadventureroguelikepro.android.ui.shower.ShowerFisherman;
import com.wellerex.randomadventureroguelikepro.android.ui.shower.ShowerFurrier;
import com.wellerex.randomadventureroguelikepro.android.ui.shower.ShowerLumberjack;
import com.wellerex.randomadventureroguelikepro.android.ui.shower.ShowerMiner;
import com.wellerex.randomadventureroguelikepro.android.ui.shower.ShowerTreasureHunter;
import com.wellerex.randomadventureroguelikepro.android.ui.shower.ShowerVillager;
import com.wellerex.randomadventureroguelikepro.enums.AbilityType;
import com.wellerex.randomadventureroguelikepro.enums.ArmorType;
import com.wellerex.randomadventureroguelikepro.enums.Direction;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.enums.LocationType;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.enums.OreType;
import com.wellerex.randomadventureroguelikepro.enums.ToolType;
import com.wellerex.randomadventureroguelikepro.enums.WeatherStat;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Craft;
import com.wellerex.randomadventureroguelikepro.game.items.InventoryManager;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Gem;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Leather;
import com.wellerex.randomadventureroguelikepro.game.items.impl.StringItem;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Wood;
import com.wellerex.randomadventureroguelikepro.game.location.Craftshop;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Villager;
import com.wellerex.randomadventureroguelikepro.game.options.Option;
import com.wellerex.randomadventureroguelikepro.game.options.OptionManager;
import com.wellerex.randomadventureroguelikepro.game.quests.QuestManager;
import com.wellerex.randomadventureroguelikepro.game.skills.Ability;
import com.wellerex.randomadventureroguelikepro.game.skills.SkillGenerator;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;
import com.wellerex.randomadventureroguelikepro.generators.CraftShopGenerator;
import com.wellerex.randomadventureroguelikepro.generators.IslandGenerator;
import com.wellerex.randomadventureroguelikepro.generators.ItemGenerator;
import com.wellerex.randomadventureroguelikepro.generators.data.MonsterData;
import com.wellerex.randomadventureroguelikepro.io.Printer;
import com.wellerex.randomadventureroguelikepro.io.asynctasks.OpenGameMap;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Game implements Serializable {
	
	private static final long serialVersionUID = 243085722562362862L;
	
	private static final String TAG = Game.class.getSimpleName();
	private transient RAR rar;
	private transient GameActivity main;
	private GameState state;
	private String playerName;
	/**
	 * Transient as well. begin only builds a new player while this is null, so a restored game
	 * whose player was set through setPlayer skips island and player setup and goes straight to
	 * turns.
	 */
	private transient Player player;
	/**
	 * Counts elapsed turns. Only tick increments it.
	 */
	private int turn = 0;
	/**
	 * Options for the current turn. Each turn clears this list and fills it again, and
	 * setOptions() pushes it to the screen as buttons.
	 */
	private List<Option> optionsList;
	/**
	 * The four starting values default to 10. setUpNewGamePlayer reads attack, defense and speed
	 * when it builds the player, so the setters only have an effect if they run before begin.
	 */
	private int startingAttack = 10;
	private int startingDefense = 10;
	private int startingSpeed = 10;
	private int startingPointsRemaining = 10;
	private Craftshop craftshop;
	/**
	 * These four lists run in parallel. begin and movePlayerToIsland each append one entry to
	 * every list, in the same order, so index k describes the same island in all four.
	 */
	private List<Integer> islandIds;
	private List<Integer> islandsDanger;
	private List<String> islandsNames;
	private List<LocationType> islandsTypes;
	/**
	 * The last island id handed out by getMaxIslandId. It starts at 0, so the first id issued is
	 * 1.
	 */
	private int maxIslandId = 0;
	
	public Game(GameActivity main) {
		init(main);
	}
	
	//ADDS A NEW OPTION TO THE LIST OF OPTIONS
	public void addOption(Option option) {
		optionsList.add(option);
	}

	//HELPER METHODS
	public void begin(String player, boolean onlineMultiPlayer) {
		// A new island and player are set up only on a new game. When a player already exists,
		// begin resumes straight into the START turn.
		if(this.player == null) {
			
			Log.i("GameActivity","Generating Island...");
			Island firstIsland = IslandGenerator.generateIsland(this, true);
			Log.i("GameActivity","Island Generated");
			
			firstIsland.openArrivedMessage(main);
			
			// The first island is recorded in the parallel lists before the player exists, so
			// getIslandLevel can resolve it on the first turn.
			islandIds.add(firstIsland.getId());
			islandsDanger.add(firstIsland.getDangerLevel());
			islandsNames.add(firstIsland.getName());
			islandsTypes.add(firstIsland.getMainLocationType());
			
			// This must run before setFirstLocation, because setLocation reads the player's
			// coordinates, island and map.
			setUpNewGamePlayer(player, firstIsland);

			//CLEAR THE LIST OF OPTIONS
			clearOptions();

			//SET THE FIRST LOCATION AS CURRENT LOC.
			setFirstLocation();
			//SAVE THE GAME
			if(getMain().isSaveAllowed()){
				getMain().getIoManager().saveGame(false, false);
			}
		}
		//START MAKING TURNS
		makeTurn(new Option(OptionType.START));
		main.showAll();
	}
	
	//THIS CLEARS THE MAIN OUTPUT VIEW
	private void clearOutput() {
		main.clearOutput();
	}
	
	//RESET THE LIST OF OPTIONS
	public void clearOptions() {
		optionsList.clear();
	}
	
	//GENERATE COORDINATES BASED ON THE DIRECTION (plus distance)
	public Coordinates getCoordinatesByDirection(Direction dir, int distance, Island island) {
		
		Coordinates coordinates = player.getCoordinates();
		int y = 0, x = 0, dy = 0, dx = 0;
		
		switch (dir) {
		case NORTH:
			dy = 1 + distance;
			break;
		case EAST:
			dx = 1 + distance;
			break;
		case SOUTH:
			dy = -1 - distance;
			break;
		case WEST:
			dx = -1 - distance;
			break;
		case BOAT:
			x = island.getPortCordinates().getX();
			y = island.getPortCordinates().getY();
			break;
		default: break;
		}
		
		if(!dir.equals(Direction.BOAT)){
			x = coordinates.getX() + dx;
			y = coordinates.getY() + dy;
		}
		
		return new Coordinates(x, y);
	}
	
	public Craftshop getCraftshop() {
		return craftshop;
	}
	
	//GET THE CURRENT ISLAND ID
	public int getIslandId() {
		return player.getIslandId();
	}
	
	public List<Integer> getIslandIds() {
		return islandIds;
	}
	
	/**
	 * Reads the danger value at position id minus one. The result is the right island's only while
	 * ids match discovery order starting at 1; for example, id 3 reads the third recorded entry.
	 */
	public int getIslandLevel() {
		return islandsDanger.get(getIslandId()-1);
	}
	
	public List<String> getIslandNames() {
		return islandsNames;
	}
	
	public List<Integer> getIslandsDanger() {
		return islandsDanger;
	}
	
	public List<LocationType> getIslandsTypes() {
		return islandsTypes;
	}
	
	//GET THE CURRENT LOCATION OBJ.
	public Location getLocation() {
		return player.getLocation();
	}	
	
	public GameActivity getMain() {
		return main;
	}
	
	public List<Location> getMap() {
		return player.getMap().getMap();
	}
	
	/**
	 * Increments before returning, so every call uses up a new id (1, 2, 3, …). Calling it only to
	 * read the current value still advances the counter.
	 */
	public int getMaxIslandId() {
		maxIslandId++;
		return maxIslandId;
	}
	
	public List<MonsterData> getMonstersData() {
		return main.getMonstersData();
	}
	
	//GETS THE LIST OF CURRENT OPTIONS
	public List<Option> getOptionsList() {
		return optionsList;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public String getPlayerName() {
		return playerName;
	}
	
	public RAR getRar() {
		return rar;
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
	
	public int getTurn() {
		return turn;
	}
	
	/**
	 * Called only from the constructor. Besides creating the collections, it takes rar from the
	 * activity, starts in the EXPLORING state and generates the craftshop.
	 */
	private void init(GameActivity main) {
		Log.i("Game","init() - main: "+main);
		this.rar = main.getRar();
		this.main = main;
		
		this.islandIds = new ArrayList<Integer>();
		this.islandsDanger = new ArrayList<Integer>();
		this.islandsNames = new ArrayList<String>();
		this.islandsTypes = new ArrayList<LocationType>();
		
		//CLEAR THE LIST OF OPTIONS
		this.optionsList = new ArrayList<Option>();
		// A START entry placed here as the initial option. begin clears it once a new game is set
		// up.
		optionsList.add(new Option(OptionType.START));
		
		//SET GAME STATE TO EXPLORING
		state = GameState.EXPLORING;
		
		this.craftshop = CraftShopGenerator.generateCraftshop(main);
	}
	
	/**
	 * Opens a prompt the player cannot dismiss, with request code 19. The activity's result
	 * handling decides what happens next.
	 */
	private void openDead(GameActivity main, String text) {
		Intent i1 = new Intent(main, PrompterBaseActivity.class);
		i1.putExtra("text", text);
		i1.putExtra("accept", main.getString(R.string.text_ok));
		i1.putExtra("title", main.getString(R.string.text_dead));
		i1.putExtra("cancelable", false);
		main.open(i1, 19);
	}
	
	//GAME OPTIONS AND CHECKs
	private void promptSail() {
		main.promptSail();
	}
	
	/**
	 * Direction.NONE falls through to the default case of getCoordinatesByDirection and yields the
	 * player's own coordinates, (0,0) right after setup. That tile becomes the next location, and
	 * the START turn moves the player onto it.
	 */
	private void setFirstLocation() {
		setLocation(true, Direction.NONE);
	}
	
	/**
	 * There are three branches. An empty name creates a player named "Player". The name
	 * "archibug", in any letter case, gets a boosted setup. Any other name is used as given. Every
	 * branch ends at coordinates (0,0) with a level-1 craft skill. playerName must not be null,
	 * because the first check calls equals on it.
	 */
	private void setUpNewGamePlayer(String playerName, Island firstIsland) {
		if(playerName.equals(""))/*player name is empty*/ {
			//CREATE A PLAYER (0, 0)
			player = new Player(this, "Player", firstIsland);
			//INITIAL GOLD
			player.setGold(1000);
			//INITIALS POINTS
			player.setAttack(startingAttack);
			player.setDefense(startingDefense);
			player.setBaseSpeed(startingSpeed);
		} else if(playerName.equalsIgnoreCase("archibug")){
			//CREATE A PLAYER (0, 0)
			player = new Player(this, "Archibug", firstIsland);
			//ARCHIBUG
			player.setLevel(100);
			//INITIAL GOLD
			player.setGold(100000);
			//INITIALS POINTS
			player.setAttack(startingAttack+1000);
			player.setDefense(startingDefense+1000);
			player.setBaseSpeed(startingSpeed+1000);
			
			player.checkAddItem(ItemGenerator.generateBoat(main));
			player.checkAddItem(ItemGenerator.generateBoat(main));
			player.checkAddItem(new Gem(main));
			
			player.checkAddItem(ItemGenerator.generateWeapon(main, 5));
			player.checkAddItem(ItemGenerator.generateArmor(main, 5, OreType.STONE, ArmorType.BODY));
			player.checkAddItem(ItemGenerator.generateArmor(main, 5, OreType.STONE, ArmorType.FEET));
			player.checkAddItem(ItemGenerator.generateArmor(main, 5, OreType.STONE, ArmorType.HANDS));
			player.checkAddItem(ItemGenerator.generateArmor(main, 5, OreType.STONE, ArmorType.HEAD));
			player.checkAddItem(ItemGenerator.generateArmor(main, 5, OreType.STONE, ArmorType.LEGS));
			player.checkAddItem(ItemGenerator.generateArmor(main, 5, OreType.STONE, ArmorType.NECK));
			player.checkAddItem(ItemGenerator.generateArmor(main, 5, OreType.STONE, ArmorType.RING));
			
			player.addSkill(SkillGenerator.generateConsiderSkill(main, 1));
			player.addSkill(SkillGenerator.generateWeatherSkill(main, 1));
			player.addSkill(SkillGenerator.generateInvisibleSkill(main, 1));
			player.addSkill(SkillGenerator.generateVisionSkill(main, 1));
			player.addSkill(SkillGenerator.generateFireCampSkill(main, 1));
			player.addSkill(SkillGenerator.generateSenseDangerSkill(main, 1));
			
			// The ability starts at level 9 with 198 experience. The experience needed for the
			// next level is recomputed from that state through Experience, so the three values
			// agree.
			Ability ax = new Ability(main, AbilityType.BUTCHER_MONSTER);
			ax.setLevel(9);
			ax.setExperience(198);
			ax.setExpToNextLevel(Experience.getAbilityProgressNeeded(ax));
			player.addAbility(ax);
			
			player.setMaxItems(10);
			
			main.makeToast("<font color=\"#FFD700\">Archibug"
					+"</font></font> mode enabled!");
		} else {
			//CREATE A PLAYER (0, 0)
			player = new Player(this, playerName, firstIsland);
			//INITIAL GOLD
			player.setGold(1000);
			//INITIALS POINTS
			player.setAttack(startingAttack);
			player.setDefense(startingDefense);
			player.setBaseSpeed(startingSpeed);
		}

		player.setCoordinates(new Coordinates(0, 0));
		
		player.addSkill(SkillGenerator.generateCraftSkill(main, 1));
	}
	
	//TURNS
	public void makeTurn(OptionType selection) {
		Log.d(TAG,"--------------");
		Log.d(TAG,"-- MAKE TURN--");
		Log.d(TAG,"--------------");
		
		Log.i(TAG, "Option: "+selection+" - GameStat: "+state);
		
		clearOutput();
		clearOptions();

		if(player.isAlive()) {
			OptionManager.performOption(this, selection); // <<<<<< PERFORM THE SELECTED OPTION >>>>>>
			
			if(!state.equals(GameState.NOT_EXPLORING)) {
				// BACK redraws the screen and options without moving the player or ticking.
				if(selection.equals(OptionType.BACK)) {
					main.showCommonButtons();
					main.showDirections();
					clearOptions();
					//NEW SHOW LOCATION
					main.showAll();
					updateOptions();
				} else if (selection.equals(OptionType.LEGEND)) {
					//OPEN THE MAP LEGEND
					main.promptMapLegend();
					main.putIslandNameView();
					new OpenGameMap(main).execute();
				} else {
					// This check catches a death caused by the option just performed. The check
					// after moveToNextLocation catches a death on arrival. Both return early,
					// which skips updateMainInfo and the end-of-turn log.
					if(!player.isAlive()) {
						Log.i(TAG, ">>>> Calling playerDead...");
						this.playerDead(player.getName()+"<font color=\"#FFFFFF\"> died"+"...</font>");
						return;
					}

					//SHOW BUTTONS
					main.showCommonButtons();
					main.showDirections();
					
					// Moves the player to the next location stored by an earlier setLocation call.
					// If no call changed it, the target stays what it was.
					player.moveToNextLocation();
					
					if(!player.isAlive()) {
						playerDead(player.getName()+"<font color=\"#FFFFFF\"> died"+"...</font>");
						return;
					}

					clearOptions();
					//NEW SHOW LOCATION
					main.showAll();
					updateOptions();
					
					//CHECK IF ITS THE FIRST TURN
					if(!selection.equals(OptionType.START)) {
						tick();		
					}
				}
				// Skipped for LEGEND because the map view replaces the normal output.
				if(player.isAlive() && !selection.equals(OptionType.LEGEND)) { main.reprint(); }
			}

			updateMainInfo();
			
			Log.d(TAG,"------------------");
			Log.d(TAG,"-- ENND OF TURN --");
			Log.d(TAG,"------------------");
		} else {
			this.playerDead(player.getName()+"<font color=\"#FFFFFF\"> died"+"...</font>");
		}
	}
	
	public void makeTurn(Option option) {
		makeTurn(option.getType());
	}
	
	/**
	 * The contains check keeps a revisited island from being appended twice to the parallel lists.
	 */
	public void movePlayerToIsland(Island i) {
		
		if(!islandIds.contains(i.getId())) {
			islandIds.add(i.getId());
			islandsDanger.add(i.getDangerLevel());
			islandsNames.add(i.getName());
			islandsTypes.add(i.getMainLocationType());
		}
		
		player.setIsland(i);
		// BOAT targets the new island's port and skips the sea-edge check in setLocation. The game
		// is saved, and the WAIT turn then moves the player there and ticks the world.
		setLocation(false, Direction.BOAT);
		main.saveGame(false);
		makeTurn(new Option(OptionType.WAIT));
		
		main.updatePlayerStatusOutput(player);
		main.clearOutput();

		Printer.printLocation(main, player.getLocation(), player);
		main.printMiniMap(player);
		
		i.openArrivedMessage(main);
		
		//decrease boat use
		if(InventoryManager.decreaseBoatUsesLeft(player)) {
			main.makeToast("<font color=\"#FFFFFF\">The </font>"
					+"<font color=\"#98795F\">boat</font>"
					+"<font color=\"#FFFFFF\"> broke!");
			
			if(RandomUtils.getRandomBoolean()) {
				getLocation().addItem(new Wood(main));
			} else if(RandomUtils.getRandomBoolean()) {
				getLocation().addItem(new Leather(main));
			} else {
				getLocation().addItem(new StringItem(main));
			}
		}
	}
	
	//GAME OVER
	public void playerDead(String message) {
		Log.i(TAG, "> playerDead (message: "+message+")");
		
		this.main.startGameOverMusic();
		
		clearOutput();
		main.updatePlayerStatusOutput(player);
		main.showStatus();
		
		main.getMapView().setText(main.getString(R.string.text_dead));
		
		clearOptions();
		addOption(new Option(OptionType.RESTART));
		
		main.hideDirections();
		main.hideCommonButtons();
		
		main.removeOptionsButtons();
		main.hideDirectionStuff();
		
		main.setOptionsButtons(getOptionsList());
		
		openDead(main, message);
		// Turns off continuing this game from the RAR object.
		rar.setContinueEnabled(false);
		
		// With permadeath on, the save is deleted and the number of discovered islands is passed
		// along. The dead hero is recorded in either case.
		if(main.getGameSettings().isPermadeath())
			main.getIoManager().deleteSaveGame(islandIds.size());
		
		main.getIoManager().saveDeadHero(player);
		
		// Blocks any later saves of this game, so it cannot be resumed.
		main.setSaveAllowed(false);
	}
	
	//PRINT THE MAP
	public void printMiniMap(List<Location> map, Player player) {
		//SHOW MINI MAP
		main.printMiniMap(player);
	}

	//PROMP A MESSAGE
	public void promptActionMessage(String prompt, String option, boolean showStop, ToolType toolType, Item item) {
		main.getPrompterTimer().promptActionMessage(main, prompt, option, showStop, toolType, item);
	}
	
	//PROMP A ARMOR OR WEAPON CHOICE 
	public void promptChooseArmorWeaponGem(Gem gem) {
		main.promptChooseArmorWeaponGem(gem);
	}
	
	public void removeCraftFromCraftShop(Craft cc) {
		craftshop.remove(cc);
	}
	
	/**
	 * Removes only the first option of the given type, and does nothing if none matches. The
	 * removal happens after the loop, so the list is not changed while it is being iterated.
	 */
	public void removeOptionByType(OptionType type) {
		Option toRemove = null;
		for(Option o : getOptionsList()) {
			if(o.getType().equals(type)) {
				toRemove = o;
				break;
			}
		}
		if(toRemove != null) {
			optionsList.remove(toRemove);
		}
	}
	
	public void restart() {
		main.exitGame(true);
	}
	
	//SET NEW BUTTON LAYOUT
	public void setButtonsToBottom() {
		main.setButtonsToBottom();
	}
	
	//SET NEW BUTTON LAYOUT
	public void setButtonsToTop() {
		main.setButtonsToTop();
	}
	
	//SET THE CURRENT LOCATION
	public void setLocation(boolean isTheFirstTurn, Direction dir) {
		setLocation(isTheFirstTurn, dir, null);
	}
	
	/**
	 * When coords is non-null it overrides the direction; otherwise the target comes from dir with
	 * distance 0. If no tile exists there, or travel is blocked, the next location stays as it
	 * was.
	 */
	public void setLocation(boolean initialTurn, Direction dir, Coordinates coords) {
		
		Coordinates newCoords = coords;
		if (coords == null) {
			newCoords = getCoordinatesByDirection(dir, 0, player.getIsland());
		}
		
		boolean canTravel = true;

		//COMPROBAR SI HAY MAR EN EL CAMINO
		if(!dir.equals(Direction.BOAT) &&
				//IMPOSSIBLE TO CROSS THE SEA WITHOUT A BOAT
				(newCoords.getX() >= player.getIsland().getWidth() ||
				newCoords.getX() <= -player.getIsland().getWidth() ||
				newCoords.getY() >= player.getIsland().getHeight() ||
				newCoords.getY() <= -player.getIsland().getHeight())) {

			// With a boat the player is offered to sail; without one only a warning toast is
			// shown. In both cases the move is cancelled and the device vibrates.
			if(player.hasBoat()) {
				promptSail();
			} else {
				main.makeToast("<font color=\"#FFFFFF\">"
					+ main.getString(R.string.text_cant_cross_the_sea_without_a)+" </font>"
					+"<font color=\"#98795F\">"+main.getString(R.string.text_boat)+"</font>"
					+"<font color=\"#FFFFFF\">!</font>");
			}
			canTravel = false;
			vibrate();
		}
		if(canTravel && player.getMap().get(newCoords) != null) {
			player.setNextLocation(player.getMap().get(newCoords));
			
			// Quest progress is checked against the new target as soon as it is chosen, before the
			// player actually moves.
			QuestManager.checkPlayerQuestsLocation(player, player.getNextLocation());
		}
	}
	
	/**
	 * Unlike setLocation, this method skips the sea-edge check and the quest check. It only sets
	 * the target when a tile exists at coords.
	 */
	public void setLocationPortal(Coordinates coords) {
		if(player.getMap().get(coords) != null) {
			player.setNextLocation(player.getMap().get(coords));
		}
	}
	
	public void setMain(GameActivity main) {
		this.main = main;
	}

	//SET THE NEW BUTTONS ON THE SCREEN
	public void setOptions() {
		main.setOptionsButtons(optionsList);
	}
	
	//SET ALL OPTIONS BASED ON A LOCATION
	public void setOptions(Location location) {
		if(!WeatherStat.FOGGY.equals(player.getIsland().getWeather().getStat()) 
				&& !location.getType().equals(LocationType.CAVE)) {
			OptionManager.setAllOptions(this, location);
		} else if(player.isTorchActive()) {
			//IN FOG OR CAVES, THE TORCH IS NEEDED TO MAKE ANY OPTIONS APPEAR
			OptionManager.setAllOptions(this, location);
		}
		
		addOption(new Option(OptionType.WAIT));
		
		//SET THE OPTIONS IN THE SCREEN
		setOptions();
	}
	
	public void setPlayer(Player player) {
		this.player = player;
	}
	
	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
	
	public void setRar(RAR rar) {
		this.rar = rar;
	}
	
	public void setShop(OptionType type) {
		main.showShop(type);
	}

	public void setStartingAttack(int attackPoints) {
		this.startingAttack = attackPoints;
	}

	public void setStartingDefense(int defensePoints) {
		this.startingDefense = defensePoints;
	}

	public void setStartingPointsRemaining(int points) {
		this.startingPointsRemaining = points;
	}

	public void setStartingSpeed(int speedPoints) {
		this.startingSpeed = speedPoints;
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
	
	//EVERY TURN DELAY HERE
	public void tick() {
		Log.d(TAG, ">> GAME TICK <<");
		
		//NEXT TURN
		turn++;
		player.getIsland().tick();
		
		player.tick();
		for(Location loc : player.getMap().values()) {
			loc.tick(this);
		}
		
		Log.i(TAG, "<< tick >>");
	}
	
	//DESCRIPTION
	@Override
	public String toString() {
		return "Game{" + "main=" + main + ", rar=" + rar + ", state="
				+ state + ", playerName='" + playerName + '\'' + ", player="
				+ player + ", turn=" + turn + ", optionsList=" + optionsList
				+ ", startingAttack=" + startingAttack + ", startingDefense="
				+ startingDefense + ", startingSpeed=" + startingSpeed
				+ ", startingPointsRemaining=" + startingPointsRemaining
				+ ", craftshop=" + craftshop + ", islandIds=" + islandIds
				+ ", islandsDanger=" + islandsDanger + ", islandsNames="
				+ islandsNames + ", islandsTypes=" + islandsTypes
				+ ", maxIslandId=" + maxIslandId + '}';
	}
	
	//Updates some info about the game
	public void updateMainInfo() {
		Log.d(TAG, ">> updateMainInfo <<");
		main.updatePlayerStatusOutput(player);
		main.putLocationView(player.getLocation());
	}
	
	//SET THE NEW OPTIONS IN THE SCREEN
	public void updateOptions() {
		clearOptions();
		setOptions(player.getLocation());
	}
	
	/**
	 * Does nothing unless vibration is enabled in the game settings.
	 */
	public void vibrate() {
		if(main.getGameSettings().isVibrationEnabled()) {
			main.getSystemService(GameActivity.VIBRATOR_SERVICE);
			Vibrator v = (Vibrator) main.getSystemService(GameActivity.VIBRATOR_SERVICE);
			
			// Lower health vibrates longer, with a floor of 10 ms. For example, health 30 gives 70
			// ms, and health 95 gives 5, which is raised to 10 ms.
			int vibMillis = 100 - player.getHealth(); 
			v.vibrate(vibMillis < 10 ? 10 : vibMillis);
		}
	}

}
