package com.wellerex.randomadventureroguelike;

import android.content.Context;

import com.wellerex.randomadventureroguelike.android.GameSettings;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.android.activity.resultmanager.ResultManager;
import com.wellerex.randomadventureroguelike.android.data.GameCollections;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.io.parser.XmlParser;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the game-wide state shared across screens: monster data parsed from XML, the game
 * collections with the player and map, the game settings, and a table of result codes. The
 * constructor runs init at once, which needs the context to be the RARApplication because it is
 * cast to it. Collections and settings are requested from IOManager with this instance passed
 * along, and the fields are filled only through setGameCollections and setGameSettings, so they
 * stay null until those are called. The context is transient and is not written when the object is
 * serialized.
 */
public class RARSystem implements Serializable {
    private boolean continueEnabled = false;
    private GameCollections gameCollections;

    private GameSettings gameSettings;
    private transient Context mContext;
    private List<MonsterData> monstersData;
    private Map<Integer, String> resultCodeManagerMap;

    public RARSystem(Context context) {
        mContext = context;
        init();
    }

    private void initResultCodeManagerMap() {
        // Each code maps to the ResultManager class name with a suffix appended, e.g. 20 gives
        // that name followed by MonsterKilled. Codes 10 through 36 are present except 23, so a
        // lookup of 23 or any code outside that range returns null. The double-brace form builds
        // an anonymous HashMap subclass.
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
            put(31, ResultManager.class.getName() + "InitialProfession");
            put(32, ResultManager.class.getName() + "Wise");
            put(33, ResultManager.class.getName() + "IncreaseStashCapacity");
            put(34, ResultManager.class.getName() + "Prophet");
            put(35, ResultManager.class.getName() + "Sail");
            put(36, ResultManager.class.getName() + "WiseFinal");
        }};
    }

    /**
     * Returns the game's collection class containing the player and it's map.
     */
    public GameCollections getGameCollections() {
        // A load is only attempted here; the field returned is whatever it holds after
        // loadCollections returns, still null if the setter was not called by then.
        if (gameCollections == null) {
            //if hasn't loaded the collections yet try to load them.
            RARApplication app = (RARApplication) mContext;
            app.getIoManager().loadCollections(mContext, this);
        }
        return gameCollections;
    }

    /**
     * Returns the game settings, handing them to the listener once available.
     */
    public GameSettings getGameSettings(RARActivity.OnGameSettingsLoadedListener listener) {
        // With no listener and no settings nothing is loaded and null is returned. With a
        // listener, settings already present are delivered synchronously; otherwise the listener
        // goes to IOManager along with this instance.
        if (gameSettings == null && listener != null) {
            //if hasn't loaded the game settings yet try to load them.
            RARApplication app = (RARApplication) mContext;
            app.getIoManager().loadGameSettings(mContext, this, listener);
        } else if (listener != null) {
            listener.onGameSettingsLoaded(gameSettings);
        }
        return gameSettings;
    }

    /**
     * Returns the monster data list.
     */
    public List<MonsterData> getMonstersData() {
        return monstersData;
    }

    public Map<Integer, String> getResultCodeManagerMap() {
        return resultCodeManagerMap;
    }

    public void init() {
        XmlParser xml = new XmlParser(mContext);
        monstersData = xml.obtainMonstersData();

        RARApplication app = (RARApplication) mContext;
        // Passing null as the listener in the settings load means no callback here; the result
        // only shows up through setGameSettings.
        app.getIoManager().loadCollections(mContext, this);
        app.getIoManager().loadGameSettings(mContext, this, null);

        initResultCodeManagerMap();
    }

    /**
     * Sets the game's collection class containing the player and it's map.
     */
    public void setGameCollections(GameCollections gameCollections) {
        this.gameCollections = gameCollections;
    }

    /**
     * Sets the game settings.
     */
    public void setGameSettings(GameSettings gameSettings) {
        this.gameSettings = gameSettings;
    }
}
