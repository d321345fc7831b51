/*
 * Restores the player's collection progress for monsters, plants and fishes and brings it up to
 * date with the current game content. doInBackground deserializes a GameCollections object from a
 * private file. onPostExecute, on the UI thread, either creates fresh collections when nothing
 * loaded or runs the check methods, which grow each stored array to the current catalog size while
 * keeping earlier entries. The repaired collections are stored on the shared RAR object, and if
 * any check changed the data a SaveCollections task writes them back.
 */
package com.wellerex.randomadventureroguelikepro.io.asynctasks;

import android.os.AsyncTask;
import android.util.Log;

import com.wellerex.randomadventureroguelikepro.RAR;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;
import com.wellerex.randomadventureroguelikepro.android.data.FishesCollectionData;
import com.wellerex.randomadventureroguelikepro.android.data.GameCollections;
import com.wellerex.randomadventureroguelikepro.android.data.MonsterCollectionData;
import com.wellerex.randomadventureroguelikepro.android.data.PlantsCollectionData;
import com.wellerex.randomadventureroguelikepro.general.constants.Fishes;
import com.wellerex.randomadventureroguelikepro.general.constants.Plants;
import com.wellerex.randomadventureroguelikepro.generators.data.MonsterData;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class LoadCollections extends AsyncTask<String, Void, Integer> {

    private static final String TAG = LoadCollections.class.getSimpleName();

    /**
     * Used for file access and passed on to GameCollections and SaveCollections.
     */
    RARActivity main;
    /**
     * Supplies the monster data used for sizing and receives the final collections.
     */
    RAR rar2;

    /**
     * Stays null when loading fails; onPostExecute uses that null to choose between creating and
     * repairing.
     */
    GameCollections gameCollections;

    public LoadCollections(RARActivity main, RAR rar2) {
        this.main = main;
        this.rar2 = rar2;
    }

    @Override
    protected Integer doInBackground(String... strings) {

        try {
            FileInputStream fis = main.openFileInput("COLLECTIONS_NEW.txt");
            ObjectInputStream ois = new ObjectInputStream(fis);

            // Any failure here, including a missing file or a class mismatch, leaves
            // gameCollections null.
            this.gameCollections = (GameCollections) ois.readObject();

            ois.close();
        } catch (Exception ex) {
            Log.e(TAG, "Exception loading collections...", ex);

            return 0;
        }

        return 1;
    }

    /**
     * Returns true when the monster array was created or extended, telling onPostExecute that a
     * save is needed. Entries match rar2's monster data by position, and each new entry takes the
     * monster id at its index. An array already as long as the monster data, or longer, is left
     * untouched.
     */
    private boolean checkMonsterCollectionData() {
        boolean saveMe = false;
        Log.i(TAG, ">>>> calculating MonsterCollectionData[]...");
        MonsterCollectionData[] currentMonsterCollectionData = this.gameCollections.getMonsterCollectionDatas();
        // Size of the current monster catalog; it sets the target length of the collection array.
        int mDataSize = rar2.getMonstersData().size();

        Log.i(TAG, ">>>> Checking if there's a difference between monsterCollectionData and monsterData");
        if (currentMonsterCollectionData == null) {
            saveMe = true;
            Log.i(TAG, ">>>> currentMonsterCollectionData == null");
            MonsterCollectionData[] newMonsterCollectionData = new MonsterCollectionData[mDataSize];

            Log.i(TAG, ">>>> Copying currentMonsterCollectionData...");

            Log.i(TAG, ">>>> ...copied!");

            Log.i(TAG, ">>>> Creating new MonsterColletionData...");

            // With no stored array, every monster in the data gets a fresh entry.
            for (int i = 0; i < mDataSize; i++) {
                newMonsterCollectionData[i] = new MonsterCollectionData(((MonsterData) rar2.getMonstersData().get(i)).getMonsterId());
            }

            Log.i(TAG, ">>>> Setting newMonsterCollectionData to gameCollections...");

            this.gameCollections.setMonsterCollectionDatas(newMonsterCollectionData);
            Log.i(TAG, ">>>> ... done!");

        } else if (currentMonsterCollectionData.length < mDataSize) {
            saveMe = true;
            Log.i(TAG, ">>>> currentMonsterCollectionData < mDataSize");
            MonsterCollectionData[] newMonsterCollectionData = new MonsterCollectionData[mDataSize];

            Log.i(TAG, ">>>> Copying currentMonsterCollectionData...");
            for (int i = 0; i < currentMonsterCollectionData.length; i++) {
                newMonsterCollectionData[i] = currentMonsterCollectionData[i];
            }
            Log.i(TAG, ">>>> ...copied!");

            Log.i(TAG, ">>>> Creating new MonsterColletionData...");
            for (int i = currentMonsterCollectionData.length; i < mDataSize; i++) {
                newMonsterCollectionData[i] = new MonsterCollectionData(((MonsterData) rar2.getMonstersData().get(i)).getMonsterId());
            }
            Log.i(TAG, ">>>> Setting newMonsterCollectionData to gameCollections...");
            this.gameCollections.setMonsterCollectionDatas(newMonsterCollectionData);
            Log.i(TAG, ">>>> ... done!");
        }
        return saveMe;
    }

    /**
     * Same growth rule as for monsters, but sized by Plants.PLANTS_NAMES, and each new entry is
     * built from its array index rather than a separate id. Returns true when the array was
     * created or extended.
     */
    private boolean checkPlantsCollectionData() {
        boolean saveMe = false;
        Log.i(TAG, ">>>> calculating PlantsCollectionData[]...");
        PlantsCollectionData[] currentPlantsCollectionData = this.gameCollections.getPlantsCollectionDatas();
        PlantsCollectionData[] newPlantsCollectionData = null;

        if (currentPlantsCollectionData == null) {
            saveMe = true;
            Log.i(TAG, ">>>> plantsCollectionDatas is null! Initializing...");
            // A freshly built array already has full length, so the growth step that follows finds
            // nothing to do.
            currentPlantsCollectionData = new PlantsCollectionData[Plants.PLANTS_NAMES.length];
            for (int j = 0; j < Plants.PLANTS_NAMES.length; j++) {
                currentPlantsCollectionData[j] = new PlantsCollectionData(j);
            }
            Log.i(TAG, ">>>> ... initialized!");
        }

        // Example: 10 stored plants and 12 names copy entries 0 to 9 and create entries 10 and 11.
        if (currentPlantsCollectionData.length < Plants.PLANTS_NAMES.length) {
            saveMe = true;
            Log.i(TAG, ">>>> [plantsCollectionDatas length < PLANTS_NAMES length] -> " + currentPlantsCollectionData.length + " < " + Plants.PLANTS_NAMES.length);
            newPlantsCollectionData = new PlantsCollectionData[Plants.PLANTS_NAMES.length];
            Log.i(TAG, ">>>> Copying plantsCollectionDatas...");
            for (int j = 0; j < currentPlantsCollectionData.length; j++) {
                newPlantsCollectionData[j] = currentPlantsCollectionData[j];
            }
            Log.i(TAG, ">>>> ...copied! Creating new plantsCollectionDatas...");
            for (int j = currentPlantsCollectionData.length; j < Plants.PLANTS_NAMES.length; j++) {
                newPlantsCollectionData[j] = new PlantsCollectionData(j);
            }
            Log.i(TAG, ">>>> ... created!");
            currentPlantsCollectionData = newPlantsCollectionData;
        }
        // Runs in every case and stores the unchanged array back when nothing grew.
        this.gameCollections.setPlantsCollectionDatas(currentPlantsCollectionData);
        return saveMe;
    }

    private boolean checkRingspellsCollectionData() {
        Log.i(TAG, ">>>> calculating RingspellsCollectionData[]...");
        this.gameCollections.getRingspellCollectionDatas();
        return false;
    }

    /**
     * Mirrors checkPlantsCollectionData for Fishes.FISHES_NAMES, growing the array by index and
     * returning true when it had to create or extend it.
     */
    private boolean checkFishesCollectionData() {
        boolean saveMe = false;
        Log.i(TAG, ">>>> calculating FishesCollectionData[]...");
        FishesCollectionData[] currentFishesCollectionData = this.gameCollections.getFishesCollectionDatas();
        FishesCollectionData[] newFishesCollectionData = null;

        if (currentFishesCollectionData == null) {
            saveMe = true;
            Log.i(TAG, ">>>> fishesCollectionDatas is null! Initializing...");
            currentFishesCollectionData = new FishesCollectionData[Fishes.FISHES_NAMES.length];
            for (int j = 0; j < Fishes.FISHES_NAMES.length; j++) {
                currentFishesCollectionData[j] = new FishesCollectionData(j);
            }
            Log.i(TAG, ">>>> ... initialized!");
        }

        if (currentFishesCollectionData.length < Fishes.FISHES_NAMES.length) {
            saveMe = true;
            Log.i(TAG, ">>>> [fishesCollectionDatas length < FISHES_NAMES length] -> " + currentFishesCollectionData.length + " < " + Fishes.FISHES_NAMES.length);
            newFishesCollectionData = new FishesCollectionData[Fishes.FISHES_NAMES.length];
            Log.i(TAG, ">>>> Copying fishesCollectionDatas...");
            for (int j = 0; j < currentFishesCollectionData.length; j++) {
                newFishesCollectionData[j] = currentFishesCollectionData[j];
            }
            Log.i(TAG, ">>>> ...copied! Creating new fishesCollectionDatas...");
            for (int j = currentFishesCollectionData.length; j < Fishes.FISHES_NAMES.length; j++) {
                newFishesCollectionData[j] = new FishesCollectionData(j);
            }
            Log.i(TAG, ">>>> ... created!");
            currentFishesCollectionData = newFishesCollectionData;
        }
        this.gameCollections.setFishesCollectionDatas(currentFishesCollectionData);
        return saveMe;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        Log.i(TAG, ">> onPostExecute <<");
        super.onPostExecute(integer);
        // When nothing loaded, a fresh GameCollections is built from main and rar2; in this branch
        // no check runs and no SaveCollections task starts.
        if (this.gameCollections == null) {
            Log.i(TAG, ">>>> gameCollections is null");
            this.gameCollections = new GameCollections(main, rar2);
        } else {
            Log.i(TAG, ">>>> gameCollections loaded");
            // Every check runs, as each one also repairs its own data
            boolean saveMonsters = checkMonsterCollectionData();
            boolean savePlants = checkPlantsCollectionData();
            boolean saveFishes = checkFishesCollectionData();
            boolean saveRingspells = checkRingspellsCollectionData();

            Log.i(TAG, ">>>> Setting gameCollections to rar2...");
            // The repaired collections reach the rest of the game before any save begins.
            this.rar2.setGameCollections(gameCollections);
            Log.i(TAG, ">>>> ... done!");
            // One save covers all changes and starts when at least one check reports that it grew
            // its array.
            if (saveMonsters || savePlants || saveFishes || saveRingspells) {
                //Saving gameCollections
                SaveCollections sCollections = new SaveCollections(main, rar2);
                sCollections.execute();
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
