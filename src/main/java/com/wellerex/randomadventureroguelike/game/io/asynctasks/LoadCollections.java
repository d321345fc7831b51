/*
 * Loads the saved monster, plant and fish collections from a Java-serialized file in app-private
 * storage. Then, on the UI thread, it grows their arrays to match the current lists of known
 * entries before handing them to the system object. Each check method reads and updates the shared
 * gameCollections field and reports whether it added anything; if any did, a SaveCollections task
 * writes the upgraded collections back. When loading fails, a fresh GameCollections is built from
 * the context and the system instead.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.data.FishesCollectionData;
import com.wellerex.randomadventureroguelike.android.data.GameCollections;
import com.wellerex.randomadventureroguelike.android.data.MonsterCollectionData;
import com.wellerex.randomadventureroguelike.android.data.PlantsCollectionData;
import com.wellerex.randomadventureroguelike.game.general.constants.Fishes;
import com.wellerex.randomadventureroguelike.game.general.constants.Plants;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class LoadCollections extends AsyncTask<String, Void, Integer> {
    private static final String TAG = LoadCollections.class.getSimpleName();
    Context mContext = null;
    /**
     * Set only by doInBackground. It stays null when the file is missing or cannot be read, and
     * onPostExecute treats that as no saved collections.
     */
    GameCollections gameCollections = null;
    RARSystem rar2 = null;

    public LoadCollections(Context context, RARSystem rarSystem) {
        mContext = context;
        rar2 = rarSystem;
    }

    /**
     * Pads the fish array to one entry per name in Fishes.FISHES_NAMES, keeping existing entries
     * at their positions and creating new ones with their index as the id. For example, a stored
     * array of 3 with 5 names becomes 5 entries: 0 to 2 are copied, and 3 and 4 are new. A null
     * array is filled completely first, after which the length check no longer applies. The setter
     * is called even when nothing changed, but the result is true only when entries were added.
     */
    private boolean checkFishesCollectionData() {
        boolean foundSomething = false;
        FishesCollectionData[] fishesCollectionDatas = gameCollections.getFishesCollectionDatas();
        if (fishesCollectionDatas == null) {
            fishesCollectionDatas = new FishesCollectionData[Fishes.FISHES_NAMES.length];
            for (int i = 0; i < Fishes.FISHES_NAMES.length; i++) {
                fishesCollectionDatas[i] = new FishesCollectionData(i);
            }
            foundSomething = true;
        }
        if (fishesCollectionDatas.length < Fishes.FISHES_NAMES.length) {
            FishesCollectionData[] fishesCollectionDatasNew = new FishesCollectionData[Fishes.FISHES_NAMES.length];
            for (int i = 0; i < fishesCollectionDatas.length; i++) {
                fishesCollectionDatasNew[i] = fishesCollectionDatas[i];
            }
            for (int i = fishesCollectionDatas.length; i < Fishes.FISHES_NAMES.length; i++) {
                fishesCollectionDatasNew[i] = new FishesCollectionData(i);
            }
            foundSomething = true;
            fishesCollectionDatas = fishesCollectionDatasNew;
        }
        gameCollections.setFishesCollectionDatas(fishesCollectionDatas);
        return foundSomething;
    }

    /**
     * Pads the monster array to the size of the system's monster data list. Each new entry takes
     * the monster id of the data at the same index, so existing entries are assumed to line up
     * with the first positions of that list. Unlike the fish and plant checks, the collections are
     * updated only when something was added.
     */
    private boolean checkMonsterCollectionData() {
        boolean foundSomething = false;
        MonsterCollectionData[] monsterCollectionDatas = gameCollections.getMonsterCollectionDatas();
        int length = rar2.getMonstersData().size();
        if (monsterCollectionDatas == null) {
            foundSomething = true;
            MonsterCollectionData[] monsterCollectionDatasNew = new MonsterCollectionData[length];
            for (int i = 0; i < length; i++) {
                monsterCollectionDatasNew[i] = new MonsterCollectionData(((MonsterData) rar2.getMonstersData().get(i)).getMonsterId());
            }
            gameCollections.setMonsterCollectionDatas(monsterCollectionDatasNew);
        } else if (monsterCollectionDatas.length < length) {
            foundSomething = true;
            MonsterCollectionData[] monsterCollectionDatasNew = new MonsterCollectionData[length];
            for (int i = 0; i < monsterCollectionDatas.length; i++) {
                monsterCollectionDatasNew[i] = monsterCollectionDatas[i];
            }
            for (int i = monsterCollectionDatas.length; i < length; i++) {
                monsterCollectionDatasNew[i] = new MonsterCollectionData(((MonsterData) rar2.getMonstersData().get(i)).getMonsterId());
            }
            gameCollections.setMonsterCollectionDatas(monsterCollectionDatasNew);
        }
        return foundSomething;
    }

    /**
     * Same padding as the fish check, sized by Plants.PLANTS_NAMES and using the index as the
     * plant id; for example, 4 stored entries with 6 names gain entries 4 and 5.
     */
    private boolean checkPlantsCollectionData() {
        boolean foundSomething = false;
        PlantsCollectionData[] plantsCollectionDatas = gameCollections.getPlantsCollectionDatas();
        if (plantsCollectionDatas == null) {
            plantsCollectionDatas = new PlantsCollectionData[Plants.PLANTS_NAMES.length];
            for (int i = 0; i < Plants.PLANTS_NAMES.length; i++) {
                plantsCollectionDatas[i] = new PlantsCollectionData(i);
            }
            foundSomething = true;
        }
        if (plantsCollectionDatas.length < Plants.PLANTS_NAMES.length) {
            PlantsCollectionData[] plantsCollectionDatasNew = new PlantsCollectionData[Plants.PLANTS_NAMES.length];
            for (int i = 0; i < plantsCollectionDatas.length; i++) {
                plantsCollectionDatasNew[i] = plantsCollectionDatas[i];
            }
            for (int i = plantsCollectionDatas.length; i < Plants.PLANTS_NAMES.length; i++) {
                plantsCollectionDatasNew[i] = new PlantsCollectionData(i);
            }
            foundSomething = true;
            plantsCollectionDatas = plantsCollectionDatasNew;
        }
        gameCollections.setPlantsCollectionDatas(plantsCollectionDatas);
        return foundSomething;
    }

    /**
     * Always reports false, so ring spells never cause a save on their own.
     */
    private boolean checkRingspellsCollectionData() {
        boolean foundSomething = false;
        return foundSomething;
    }

    @Override
    protected Integer doInBackground(String... strings) {
        try {
            FileInputStream fis = mContext.openFileInput("COLLECTIONS_NEW.txt");
            ObjectInputStream os = new ObjectInputStream(fis);
            gameCollections = (GameCollections) os.readObject();
            os.close();
        } catch (Exception e) {
            Log.e(TAG, "Exception loading collections...", e);
            return 0;
        }
        return 1;
    }

    @Override
    protected void onPostExecute(Integer i) {
        super.onPostExecute(i);
        // After a failed load, a new GameCollections is built. The checks, the hand-off to rar2
        // and the save below run only for collections read from the file.
        if (gameCollections == null) {
            gameCollections = new GameCollections(mContext, rar2);
        } else {
            // All four checks are called before their results are combined, so every array is
            // padded even when an earlier check has already asked for a save.
            boolean saveMonsterData = checkMonsterCollectionData();
            boolean savePlantData = checkPlantsCollectionData();
            boolean saveFishesData = checkFishesCollectionData();
            boolean saveRingSpellsData = checkRingspellsCollectionData();
            // SaveCollections is given rar2, not the collections themselves, so the upgraded
            // collections are attached here before it starts.
            rar2.setGameCollections(gameCollections);
            if (saveMonsterData || savePlantData || saveFishesData || saveRingSpellsData)
                new SaveCollections(mContext, rar2).execute();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
