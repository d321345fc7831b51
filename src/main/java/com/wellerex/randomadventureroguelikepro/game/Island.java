package com.wellerex.randomadventureroguelikepro.game;

import android.content.Intent;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.PrompterBaseActivity;
import com.wellerex.randomadventureroguelikepro.enums.LocationType;
import com.wellerex.randomadventureroguelikepro.enums.WeatherStat;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.game.location.Weather;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * Islands are the main component of the world. Every island is a map for the player to move and explore.
 */
public class Island implements Serializable{
    private static final long serialVersionUID = 8030254170496026096L;

    /**
     * Not serialized, so it is null after deserialization until setGame is called again.
     */
    private transient Game game = null;
    private LocationType mainLocationType = null;
    private int width = 0, height = 0;
    private String name = null;
    private int id = 0;
    private int minMonsterLevel = 0;
    private int maxMonsterLevel = 0;
    private int dangerLevel = 0;

    private IslandMap islandMap = null;

    /**
     * Static, so every Island shares one value: constructing an Island or calling setItemsLevel
     * changes it for all islands, and it is not saved with the serialized Island.
     */
    public static int itemsLevel = 0;

    private Map<LocationType, Coordinates> pointsOfInterestMap;

    private Weather weather;

    private Coordinates teleportStoneCoordinates;

    private boolean firstIsland;

    /**
     * Main Island constructor.
     * @param pGame reference to Game object.
     * @param pWidth width of this Island, in number of locations.
     * @param pHeight height of this Island, in number of locations.
     * @param pName name of this Island, to be shown at the GUI level.
     * @param pMinMonsterLevel lowest level of Monsters at this Island.
     * @param pMaxMonsterLevel highest level of Monsters at this Island.
     * @param pItemsLevel roughly, this represents how good will be the Items found at this Island.
     * @param pIsFirstIsland is this the starting Island in this Game? If so, represents a special case.
     */
    public Island(Game pGame, int pWidth, int pHeight, String pName, int pMinMonsterLevel, int pMaxMonsterLevel, int pItemsLevel, boolean pIsFirstIsland){
        game = pGame;
        width = pWidth;
        height = pHeight;
        name = pName;
        // Takes the Game's current max id as-is; this constructor does not increment it, so the
        // caller must advance it or islands will share an id.
        id = pGame.getMaxIslandId();
        minMonsterLevel = pMinMonsterLevel;
        maxMonsterLevel = pMaxMonsterLevel;
        itemsLevel = pItemsLevel;
        // Integer division truncates, e.g. levels 3 and 6 give a danger level of 4.
        dangerLevel = (pMinMonsterLevel + pMaxMonsterLevel) / 2;

        firstIsland = pIsFirstIsland;

        // The starting island always keeps its teleport stone at the origin.
        if (firstIsland){
            teleportStoneCoordinates = new Coordinates(0, 0);
        } else {
            // Math.random() is below 1, so each coordinate falls in 0..size-1, e.g. width 10 gives
            // 0 to 9.
            teleportStoneCoordinates = new Coordinates((int) (Math.random() * pWidth), (int) (Math.random() * pHeight));
        }
    }

    public int getDangerLevel() {
        return dangerLevel;
    }

    public Game getGame() {
        return game;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public IslandMap getIslandMap() {
        return islandMap;
    }

    public int getItemsLevel() {
        return itemsLevel;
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

    public Map<LocationType, Coordinates> getPointsOfInterestMap() {
        return pointsOfInterestMap;
    }

    /**
     * Throws NullPointerException if called before setIslandMap.
     */
    public Coordinates getPortCordinates(){
        return islandMap.getPortCoordinates();
    }

    public Coordinates getTeleportStoneCoordinates() {
        return teleportStoneCoordinates;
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
     * Shows a message informing the player he has arrived to this Island.
     * @param gameActivity Activity where the message will show up.
     */
    public void openArrivedMessage(GameActivity gameActivity) {
        // The text is built as HTML font tags, so the activity receiving it must render it as HTML
        // rather than plain text.
        String htmlText = "<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_you_arrived_at) + " </font>";
        htmlText += "<font color=\"#38B0DE\">" + getName() + "</font><font color=\"#FFFFFF\">!</font>";

        Intent i = new Intent(gameActivity, PrompterBaseActivity.class);
        i.putExtra("text", htmlText);
        i.putExtra("accept", gameActivity.getString(R.string.text_ok));
        i.putExtra("title", gameActivity.getString(R.string.text_island));
        i.putExtra("cancelable", false);

        // 19 is the request code the activity passes to open; results for this prompt come back
        // under it.
        gameActivity.open(i, 19);
    }

    /**
     * Locations hold a back reference to their Island; call this after deserialization or after
     * replacing the map so every Location points at this instance.
     */
    public void reSetIslandToLocations() {
        for (Location l : islandMap.getMap()) {
            l.setIsland(this);
        }

    }

    public void setDangerLevel(int dangerLevel) {
        this.dangerLevel = dangerLevel;
    }

    public void setFirstIsland(boolean firstIsland) {
        this.firstIsland = firstIsland;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIslandMap(IslandMap islandMap) {
        this.islandMap = islandMap;
    }

    /**
     * Writes the shared static field, so it affects all islands, not only this one.
     */
    public void setItemsLevel(int itemsLevel) {
        Island.itemsLevel = itemsLevel;
    }

    public void setMainLocationType(LocationType mainLocationType) {
        this.mainLocationType = mainLocationType;
    }

    public void setMaxMonsterLevel(int maxMonsterLevel) {
        this.maxMonsterLevel = maxMonsterLevel;
    }

    public void setMinMonsterLevel(int minMonsterLevel) {
        this.minMonsterLevel = minMonsterLevel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointsOfInterestMap(Map<LocationType, Coordinates> pointsOfInterestMap) {
        this.pointsOfInterestMap = pointsOfInterestMap;
    }

    public void setTeleportStoneCoordinates(Coordinates teleportStoneCoordinates) {
        this.teleportStoneCoordinates = teleportStoneCoordinates;
    }

    /**
     * Depends on mainLocationType, so set that first; tick fails until this has run.
     */
    public void setUpWeather() {
        weather = new Weather(WeatherStat.getRandomWeatherForLocationType(this.getMainLocationType()));
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * When the turn passes, this Island could change weather, according to probability.
     */
    public void tick() {

        // Weather changes on roughly a quarter of ticks, assuming getRandomHundred returns 1 to
        // 100.
        if (RandomUtils.getRandomHundred() <= 25) {
            // Throws NullPointerException if setUpWeather has not been called.
            weather.changeRandomWeatherStatByLocationType(this.getMainLocationType());
        }

    }

    @Override
    public String toString(){
        String text = "<font color=\"#38B0DE\">" + this.name + "</font>";
        text += "<font color=\"#FFFFFF\"> [Danger: </font>";
        text += "<font color=\"#ff0000\">" + this.dangerLevel + "</font><font color=\"#FFFFFF\">]</font>";
        return text;
    }
}
