/*
 * Holds the state of one generated island: its size, monster level range, druid, quest, merchant
 * and boss totals and completion counts, weather, points of interest and the IslandMap of its
 * locations. It round-trips to JSON with Gson, using custom adapters for LocationContent and Item.
 * After parsing, reSetIslandToLocations must run so each Location points at the new Island, and
 * setGame must be called because the game reference is transient and Gson skips it.
 * getPercentageExplored, also driven by tick, reads the map's explored share and, once it reaches
 * 100, marks the island complete and credits the player.
 */
package com.wellerex.randomadventureroguelike.game;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.WeatherStat;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.io.jsonadapter.ItemAdapter;
import com.wellerex.randomadventureroguelike.game.io.jsonadapter.LocationContentAdapter;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.Weather;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

public class Island implements Serializable {

  /**
   * Static, so one value is shared by every Island and is not written by Gson, which skips static
   * fields. The constructor, setItemsLevel and toString on a first island all overwrite it, and
   * getDanger reports whatever was stored last.
   */
  public static int itemsLevel = 0;
  /**
   * Transient, so both Java serialization and Gson leave it out; it is null after
   * jsonStringToIsland until setGame is called.
   */
  private transient Game game = null;
  private LocationType mainLocationType = null;
  private int width = 0;
  private int height = 0;
  private String name = null;
  private String id = "";

  private int minMonsterLevel = 0;
  private int maxMonsterLevel = 0;

  private IslandMap islandMap = null;

  private boolean complete = false;

  private int totalDruids;
  private int totalQuests;
  private int totalMerchants;
  private int totalBoss;

  private int completedDruids;
  private int completedQuests;
  private int completedMerchants;
  private int completedBoss;

  private boolean firstIsland;
  private Coordinates teleportStoneCoordinates;

  private Weather weather;

  private Map<LocationType, Coordinates> pointsOfInterestMap;

  public Island(Game game, int width, int height, String name, int minMonsterLevel,
      int maxMonsterLevel, int itemsLevel, boolean firstIsland) {
    super();
    this.game = game;
    this.width = width;
    this.height = height;
    this.name = name;
    // A fresh random UUID for each construction; Gson builds parsed islands without running this
    // constructor, so those keep the id read from the JSON.
    this.id = UUID.randomUUID().toString();
    this.minMonsterLevel = minMonsterLevel;
    this.maxMonsterLevel = maxMonsterLevel;
    this.firstIsland = firstIsland;
    // A first island always gets items level 1 and a teleport stone at the origin, ignoring the
    // itemsLevel argument.
    if (firstIsland) {
      Island.itemsLevel = 1;
      teleportStoneCoordinates = new Coordinates(0, 0);
    } else {
      Island.itemsLevel = itemsLevel;
      // Math.random() is in [0,1), so the cast gives 0..width-1 and 0..height-1; with width 10, a
      // roll of 0.97 gives x = 9.
      teleportStoneCoordinates = new Coordinates((int) (Math.random() * width), (int) (Math.random() * height));
    }
  }

  /**
   * Parses with the same adapters getIslandAsJsonString uses, then restores the locations' island
   * references; the returned island still has no Game attached.
   */
  public static Island jsonStringToIsland(final String jsonIsland) {
    Gson gson = new GsonBuilder()
        .setPrettyPrinting()
        .registerTypeAdapter(LocationContent.class, new LocationContentAdapter())
        .registerTypeAdapter(Item.class, new ItemAdapter())
        .disableHtmlEscaping()
        .create();
    Island island = gson.fromJson(jsonIsland, Island.class);
    island.reSetIslandToLocations();
    return island;
  }

  public int getCompletedBoss() {
    return completedBoss;
  }

  public int getCompletedDruids() {
    return completedDruids;
  }

  public int getCompletedMerchants() {
    return completedMerchants;
  }

  public int getCompletedQuests() {
    return completedQuests;
  }

  public int getDanger() {
    return itemsLevel;
  }

  public Game getGame() {
    return game;
  }

  public int getHeight() {
    return height;
  }

  public String getId() {
    return id;
  }

  /**
   * HTML escaping is off, so characters such as < and = are written literally rather than as
   * unicode escapes.
   */
  public String getIslandAsJsonString() {
    return new GsonBuilder()
        .setPrettyPrinting()
        .disableHtmlEscaping()
        .registerTypeAdapter(LocationContent.class, new LocationContentAdapter())
        .registerTypeAdapter(Item.class, new ItemAdapter())
        .create().toJson(this, Island.class);
  }

  public IslandMap getIslandMap() {
    return islandMap;
  }

  public LocationType getMainLocationType() {
    return mainLocationType;
  }

  public int getMaxMonsterLevel() {
    return maxMonsterLevel;
  }

  public int getMinMonsterLevel() {
    return minMonsterLevel;
  }

  public String getName() {
    return name;
  }

  /**
   * The first time the share reaches 100, this sets complete, adds one to the player's
   * islandsCompleted and shows the island-complete prompt; the complete flag stops later calls
   * from counting the island again.
   */
  public int getPercentageExplored() {
    int percentageExplored = 0;
    try {
      percentageExplored = islandMap.getPercentageExplored();
      if (!complete && percentageExplored >= 100) {
        complete = true;
        game.getPlayer().setIslandsCompleted(game.getPlayer().getIslandsCompleted() + 1);
        this.game.getMain().getPrompter().promptIslandComplete(this.game.getMain());
      }
    } catch (Exception e) {
      Timber.e(e, "Exception getting percentage explored!");
    }
    return percentageExplored;
  }

  public Map<LocationType, Coordinates> getPointsOfInterestMap() {
    return pointsOfInterestMap;
  }

  public Coordinates getPortCordinates() {
    return islandMap.getPortCoordinates();
  }

  public Coordinates getTeleportStoneCoordinates() {
    return teleportStoneCoordinates;
  }

  public int getTotalBoss() {
    return totalBoss;
  }

  public int getTotalDruids() {
    return totalDruids;
  }

  public int getTotalMerchants() {
    return totalMerchants;
  }

  public int getTotalQuests() {
    return totalQuests;
  }

  public Weather getWeather() {
    return weather;
  }

  public int getWidth() {
    return width;
  }

  public boolean isFirstIsland() {
    return firstIsland;
  }

  /**
   * Builds the arrival text as HTML font tags, white around the island name in light blue, and
   * hands it to the navigator's dialog.
   */
  public void openArrivedMessage(GameActivity main) {
    String arrivedMessage = "<font color=\"#FFFFFF\">"+main.getString(R.string.text_you_arrived_at)+" </font><font color=\"#38B0DE\">" + getName() + "</font><font color=\"#FFFFFF\">!</font>";
    main.getNavigator().openArrivedIslandDialog(main, arrivedMessage);
  }

  public void reSetIslandToLocations() {
    for(Location l : this.islandMap.getMap()){
      l.setIsland(this);
    }
  }

  public void setCompletedBoss(int completedBoss) {
    this.completedBoss = completedBoss;
  }

  public void setCompletedDruids(int completedDruids) {
    this.completedDruids = completedDruids;
  }

  public void setCompletedMerchants(int completedMerchants) {
    this.completedMerchants = completedMerchants;
  }

  public void setCompletedQuests(int completedQuests) {
    this.completedQuests = completedQuests;
  }

  public void setGame(Game game) {
    this.game = game;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIslandMap(IslandMap islandMap) {
    this.islandMap = islandMap;
  }

  /**
   * Writes the shared static level, so getDanger changes for every Island instance.
   */
  public void setItemsLevel(int itemsLevel) {
    Island.itemsLevel = itemsLevel;
  }

  public void setMainLocationType(LocationType mainLocationType) {
    this.mainLocationType = mainLocationType;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPointsOfInterestMap(Map<LocationType, Coordinates> pointsOfInterestMap) {
    this.pointsOfInterestMap = pointsOfInterestMap;
  }

  public void setTotalBoss(int totalBoss) {
    this.totalBoss = totalBoss;
  }

  public void setTotalDruids(int totalDruids) {
    this.totalDruids = totalDruids;
  }

  public void setTotalMerchants(int totalMerchants) {
    this.totalMerchants = totalMerchants;
  }

  public void setTotalQuests(int totalQuests) {
    this.totalQuests = totalQuests;
  }

  /**
   * Must run before tick, which calls methods on weather. The random weather is picked from the
   * main location type, so that type should be set first.
   */
  public void setUpWeather() {
    weather = new Weather(WeatherStat.getRandomWeatherForLocationType(this.getMainLocationType()));
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public void tick() {
    // Called for its completion side effect; the returned percentage is discarded.
    getPercentageExplored();
    // Changes a weather stat only when the roll is 25 or below.
    if(RandomUtils.getRandomHundred() <= 25) {
      weather.changeRandomWeatherStatByLocationType(this.getMainLocationType());
    }
  }

  @Override
  public String toString() {
    int percentageExplored = islandMap.getPercentageExplored();
    // Sets level 1 again for a first island, since another island's constructor or setter may have
    // overwritten the shared static.
    if (isFirstIsland()) {
      itemsLevel = 1;
    }
    String nameText = "<font color=\"#38B0DE\">" + name + "</font><font color=\"#FFFFFF\"> [Danger: </font><font color=\"#ff0000\">" + itemsLevel + "</font><font color=\"#FFFFFF\">] </font>";
    // Only exactly 100 is shown green; any lower value, such as 99 from 99 of 100 visited
    // locations, stays white.
    String percentageText = percentageExplored == 100 ?
        "<font color=\"#00ff00\">" + percentageExplored + "%</font>" :
        "<font color=\"#FFFFFF\">" + percentageExplored + "%</font>";

    return nameText + percentageText;
  }

}
