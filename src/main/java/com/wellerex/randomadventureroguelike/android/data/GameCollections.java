/*
 * Keeps the player's collection progress in four parallel arrays: monsters, ringspells, fishes and
 * plants. Each entry's position is its id, and completion is reported as a whole-number
 * percentage. The constructor rebuilds every array at the current catalogue size and carries over
 * progress from the instance that rarSystem already holds. It then installs itself on rarSystem
 * and starts a save. After that, game code reads and marks entries by id. Monster methods that
 * take a String treat it as a 1-based id, while the methods that take an int use it as the index
 * directly.
 */
package com.wellerex.randomadventureroguelike.android.data;

import android.content.Context;

import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.game.general.constants.Fishes;
import com.wellerex.randomadventureroguelike.game.general.constants.Plants;
import com.wellerex.randomadventureroguelike.game.general.constants.Ringspells;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.SaveCollections;

import java.io.Serializable;

import timber.log.Timber;

public class GameCollections implements Serializable {

    /**
     * All four arrays are assigned in the constructor. Because lookups by id are plain index
     * reads, an id outside an array's length throws ArrayIndexOutOfBoundsException.
     */
    private RingspellCollectionData[] ringspellCollectionDatas;
    private MonsterCollectionData[] monsterCollectionDatas;
    private FishesCollectionData[] fishesCollectionDatas;
    private PlantsCollectionData[] plantsCollectionDatas;


    /**
     * Rebuilds every collection from the current game data, carries over the progress of any
     * collections already on rarSystem, installs itself there and starts a save.
     */
    public GameCollections(Context context, RARSystem rarSystem) {
        // Holds the previous monster array, if there is one, so its flags can be copied entry by
        // entry into the fresh array built below.
        MonsterCollectionData[] oldMonsterCollectionDatas = null;
        boolean gotOldData = false;
        if (rarSystem.getGameCollections() != null) {
            gotOldData = true;
            // These three arrays are taken over as they are and are resized further down against
            // the current name lists.
            ringspellCollectionDatas = rarSystem.getGameCollections().getRingspellCollectionDatas();
            fishesCollectionDatas = rarSystem.getGameCollections().getFishesCollectionDatas();
            plantsCollectionDatas = rarSystem.getGameCollections().getPlantsCollectionDatas();
        }
        if (rarSystem.getGameCollections() != null) {
            gotOldData = true;
            oldMonsterCollectionDatas = rarSystem.getGameCollections().getMonsterCollectionDatas();
        }

        // The length follows rarSystem's current monster list rather than the saved array, and
        // each new entry is given its array index as its id.
        monsterCollectionDatas = new MonsterCollectionData[rarSystem.getMonstersData().size()];
        for (int i = 0; i < monsterCollectionDatas.length; i++) {
            monsterCollectionDatas[i] = new MonsterCollectionData(i);
            if (gotOldData) {
                // The seen, killed and pet flags are copied over. If the old array is shorter, or
                // absent, the read at i throws and is logged, and that entry keeps its fresh
                // defaults while the loop goes on.
                try {
                    monsterCollectionDatas[i].setSeen(oldMonsterCollectionDatas[i].isSeen());
                    monsterCollectionDatas[i].setKilled(oldMonsterCollectionDatas[i].isKilled());
                    monsterCollectionDatas[i].setPet(oldMonsterCollectionDatas[i].isPet());
                } catch (Exception e) {
                    // if somehow the amount of monsters changed
                    Timber.e(e, "Exception trying to access MonsterData[" + i + "]");
                }
            }
        }
        // Ringspell, fish and plant arrays are rebuilt at the current lengths, keeping the old
        // entries read above at every index they still cover.
        RingspellCollectionData[] oldRingspells = ringspellCollectionDatas;
        ringspellCollectionDatas = new RingspellCollectionData[Ringspells.getSpellsNames().length];
        for (int i = 0; i < ringspellCollectionDatas.length; i++) {
            // The old entry objects are reused, not copied. For example, an old array of 10 and a
            // list of 12 names keeps entries 0 to 9 and creates entries 10 and 11. An old array
            // longer than the list is cut to the list's length.
            ringspellCollectionDatas[i] = oldRingspells != null && i < oldRingspells.length
                    ? oldRingspells[i] : new RingspellCollectionData();
        }

        FishesCollectionData[] oldFishes = fishesCollectionDatas;
        fishesCollectionDatas = new FishesCollectionData[Fishes.FISHES_NAMES.length];
        for (int i = 0; i < fishesCollectionDatas.length; i++) {
            fishesCollectionDatas[i] = oldFishes != null && i < oldFishes.length
                    ? oldFishes[i] : new FishesCollectionData(i);
        }

        PlantsCollectionData[] oldPlants = plantsCollectionDatas;
        plantsCollectionDatas = new PlantsCollectionData[Plants.PLANTS_NAMES.length];
        for (int i = 0; i < plantsCollectionDatas.length; i++) {
            plantsCollectionDatas[i] = oldPlants != null && i < oldPlants.length
                    ? oldPlants[i] : new PlantsCollectionData(i);
        }

        setMonsterCollectionDatas(monsterCollectionDatas);
        setFishesCollectionDatas(fishesCollectionDatas);
        setPlantsCollectionDatas(plantsCollectionDatas);
        setRingspellCollectionDatas(ringspellCollectionDatas);

        // The instance is installed before the save starts, so a later call to this constructor
        // reads this instance as the previous data.
        rarSystem.setGameCollections(this);

        // The save is started through execute() and is not waited for here, so the constructor
        // returns before it completes.
        new SaveCollections(context, rarSystem).execute();
    }

    public int getFishFishedTimes(int id) {
        return fishesCollectionDatas[id].getAmountFished();
    }

    public FishesCollectionData[] getFishesCollectionDatas() {
        return fishesCollectionDatas;
    }

    /**
     * Divides the number of fished entries by the array length and truncates the result. For
     * example, 2 of 3 gives 66.66 and returns 66. An empty array gives 0/0, which is NaN, and the
     * int cast turns that into 0.
     */
    public int getFishesPercentage() {
        float total = fishesCollectionDatas.length;
        float currentAmount = 0f;
        for (FishesCollectionData data : fishesCollectionDatas) {
            if (data.isFished())
                currentAmount++;
        }
        return (int) (currentAmount / total * 100);
    }

    public MonsterCollectionData[] getMonsterCollectionDatas() {
        return monsterCollectionDatas;
    }

    /**
     * Only the killed flag counts here, so monsters that are only seen or only pets add nothing to
     * the percentage.
     */
    public int getMonstersPercentage() {
        float total = monsterCollectionDatas.length;
        float currentAmount = 0;
        for (MonsterCollectionData data : monsterCollectionDatas) {
            if (data.isKilled())
                currentAmount++;
        }
        return (int) (currentAmount / total * 100);
    }

    public int getPlantQuantityGathered(int id) {
        return plantsCollectionDatas[id].getAmountGathered();
    }

    public PlantsCollectionData[] getPlantsCollectionDatas() {
        return plantsCollectionDatas;
    }

    public int getPlantsPercentage() {
        float total = plantsCollectionDatas.length;
        float currentAmount = 0f;
        for (PlantsCollectionData data : plantsCollectionDatas) {
            if (data.isGathered()) currentAmount++;
        }
        return (int) (currentAmount / total * 100);
    }

    public RingspellCollectionData[] getRingspellCollectionDatas() {
        return ringspellCollectionDatas;
    }

    /**
     * Uses the same truncating calculation, counted over ringspells whose gotten flag is set.
     */
    public int getRingspellsPercentage() {
        float total = ringspellCollectionDatas.length;
        float currentAmount = 0f;
        for (RingspellCollectionData data : ringspellCollectionDatas) {
            if (data.isGotten()) currentAmount++;
        }
        return (int) (currentAmount / total * 100);
    }

    public void increaseFishQuantityFished(int id) {
        fishesCollectionDatas[id].increaseQuantityFished();
    }

    /**
     * The monsterId is 1-based, so "1" addresses index 0, and text that is not numeric throws
     * NumberFormatException. Only the counter changes; the killed flag is set separately through
     * setMonsterKilled.
     */
    public void increaseMonsterKilled(String monsterId) {
        monsterCollectionDatas[Integer.parseInt(monsterId) - 1].increaseQuantityKilled();
    }

    public void increasePlantQuantityGathered(int id) {
        plantsCollectionDatas[id].increaseAmountGathered();
    }

    public boolean isFishFished(int id) {
        return fishesCollectionDatas[id].isFished();
    }

    public boolean isMonsterSeen(String monsterId) {
        return monsterCollectionDatas[Integer.parseInt(monsterId) - 1].isSeen();
    }

    public boolean isPlantGathered(int id) {
        return plantsCollectionDatas[id].isGathered();
    }

    public boolean isRingspellGotten(int id) {
        return ringspellCollectionDatas[id].isGotten();
    }

    public void setFishFished(int fishID) {
        fishesCollectionDatas[fishID].setFished(true);
    }

    public void setFishesCollectionDatas(FishesCollectionData[] fishesCollectionDatas) {
        this.fishesCollectionDatas = fishesCollectionDatas;
    }

    public void setGatheredPlant(int plantID) {
        plantsCollectionDatas[plantID].setGathered(true);
    }

    public void setMonsterCollectionDatas(MonsterCollectionData[] monsterCollectionDatas) {
        this.monsterCollectionDatas = monsterCollectionDatas;
    }

    public void setMonsterKilled(String id) {
        monsterCollectionDatas[Integer.parseInt(id) - 1].setKilled(true);
    }

    /**
     * Unlike the monster methods that take a String, this id is used as the array index as it is,
     * with nothing subtracted.
     */
    public void setMonsterPet(int id) {
        monsterCollectionDatas[id].setPet(true);
    }

    public void setMonsterSeen(String monsterId) {
        monsterCollectionDatas[Integer.parseInt(monsterId) - 1].setSeen(true);
    }

    public void setPlantsCollectionDatas(PlantsCollectionData[] plantsCollectionDatas) {
        this.plantsCollectionDatas = plantsCollectionDatas;
    }

    public void setRingspellCollectionDatas(RingspellCollectionData[] ringspellCollectionDatas) {
        this.ringspellCollectionDatas = ringspellCollectionDatas;
    }

    public void setRingspellGotten(int id) {
        ringspellCollectionDatas[id].setGotten(true);
    }
}
