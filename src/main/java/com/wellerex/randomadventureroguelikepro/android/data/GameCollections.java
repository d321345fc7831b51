/*
 * Tracks the player's collection progress for ringspells, fishes, monsters and plants as four
 * arrays indexed by id. The constructor takes over the arrays held by the RAR's current
 * GameCollections when one exists and creates fresh entries for any that are still missing. It
 * always rebuilds the monster array at the current monster count, copying the old flags by index.
 * It then installs itself on the RAR and starts SaveCollections. After that, game code marks and
 * reads entries by id, and the percentage getters sum up each array.
 */
package com.wellerex.randomadventureroguelikepro.android.data;

import android.util.Log;

import com.wellerex.randomadventureroguelikepro.RAR;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;
import com.wellerex.randomadventureroguelikepro.general.constants.Fishes;
import com.wellerex.randomadventureroguelikepro.general.constants.Plants;
import com.wellerex.randomadventureroguelikepro.general.constants.Ringspells;
import com.wellerex.randomadventureroguelikepro.io.asynctasks.SaveCollections;

import java.io.Serializable;

public class GameCollections implements Serializable {
	private static final long serialVersionUID = 5732400679902567893L;
	private static final String TAG = GameCollections.class.getSimpleName();

	// Arrays that keep all the info about the collectables
	private RingspellCollectionData[] ringspellCollectionDatas;
	private FishesCollectionData[] fishesCollectionDatas;
	/**
	 * Rebuilt on every construction, with entry i holding id i, while the string-id methods below
	 * map id "n" to index n - 1.
	 */
	private MonsterCollectionData[] monsterCollectionDatas;
	private PlantsCollectionData[] plantsCollectionDatas;

	/**
	 * Constructor. Default values for all of the Collections
	 */
	public GameCollections(RARActivity vActivity, RAR vRar) {
		Log.i(TAG, ">> GameCollections <<");

		// Stores Gathered / Fished / etc... already done by the player
		if (vRar.getGameCollections() != null) {
			// These references are taken over, not copied, so this object and the previous one
			// share the same ringspell, fish and plant arrays.
			ringspellCollectionDatas = vRar.getGameCollections().getRingspellCollectionDatas();
			fishesCollectionDatas = vRar.getGameCollections().getFishesCollectionDatas();
			plantsCollectionDatas = vRar.getGameCollections().getPlantsCollectionDatas();
		}

		boolean saveDataModified = false;
		MonsterCollectionData[] savedData = null;
		if (vRar.getGameCollections() != null) {
			// Set whenever a previous GameCollections exists, even if its monster array is null;
			// the catch below handles that case.
			saveDataModified = true;
			savedData = vRar.getGameCollections().getMonsterCollectionDatas();
		}

		// The monster array length follows the current monster data, so it can differ from the
		// length of the saved array.
		final int dataSize = vRar.getMonstersData().size();
		Log.i(TAG, ">>>> rar.getMonstersData().size(): " + dataSize);
		monsterCollectionDatas = new MonsterCollectionData[dataSize];

		for (int i = 0; i < monsterCollectionDatas.length; i++) {
			monsterCollectionDatas[i] = new MonsterCollectionData(i);

			if (saveDataModified) {
				try {
					// Only the seen, killed and pet flags carry over, so quantityKilled starts at
					// zero in each new entry.
					monsterCollectionDatas[i].setSeen(savedData[i].isSeen());
					monsterCollectionDatas[i].setKilled(savedData[i].isKilled());
					monsterCollectionDatas[i].setPet(savedData[i].isPet());
				} catch (Exception e) {
					// Reached when savedData is null or shorter than the new array: with 40 old
					// entries and 45 new ones, indices 40 to 44 throw here and keep their
					// defaults.
					Log.e(TAG, "Exception trying to access MonsterData[" + i + "]");
				}
			}
		}

		// Built only when nothing was taken over, so a reused array keeps its saved length even if
		// Ringspells.getSpellsNames() has changed.
		if (ringspellCollectionDatas == null) {
			ringspellCollectionDatas = new RingspellCollectionData[Ringspells.getSpellsNames().length];
			for (int i = 0; i < ringspellCollectionDatas.length; i++) {
				ringspellCollectionDatas[i] = new RingspellCollectionData(i);
			}
		}

		if (fishesCollectionDatas == null) {
			fishesCollectionDatas = new FishesCollectionData[Fishes.FISHES_NAMES.length];
			for (int i = 0; i < fishesCollectionDatas.length; i++) {
				fishesCollectionDatas[i] = new FishesCollectionData(i);
			}
		}

		if (plantsCollectionDatas == null) {
			plantsCollectionDatas = new PlantsCollectionData[Plants.PLANTS_NAMES.length];
			for (int i = 0; i < plantsCollectionDatas.length; i++) {
				plantsCollectionDatas[i] = new PlantsCollectionData(i);
			}
		}

		Log.i(TAG, ">>>> Storing gameCollections...");
		this.setMonsterCollectionDatas(monsterCollectionDatas);
		this.setFishesCollectionDatas(fishesCollectionDatas);
		this.setPlantsCollectionDatas(plantsCollectionDatas);
		this.setRingspellCollectionDatas(ringspellCollectionDatas);
		// Installed before the save starts, so the RAR handed to SaveCollections already holds
		// this object.
		vRar.setGameCollections(this);

		// As a result, every construction also starts a save of the collections.
		new SaveCollections(vActivity, vRar).execute();
	}

	/**
	 * fishId is a zero-based array index, and an id out of range throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public int getFishFishedTimes(int fishId) {
		return fishesCollectionDatas[fishId].getAmountFished();
	}

	/**
	 * Getters / Setters
	 */
	public FishesCollectionData[] getFishesCollectionDatas() {
		return fishesCollectionDatas;
	}

	public int getFishesPercentage() {
		final int fishesSize = fishesCollectionDatas.length;
		int size = 0;

		for (FishesCollectionData i : fishesCollectionDatas) {
			if (i.isFished()) {
				size++;
			}
		}

		// Counts fished entries and truncates the percentage: 3 of 7 gives 42.857, returned as 42.
		// An empty array gives 0/0, which is NaN, and the int cast turns that into 0.
		return (int) (((float) size / (float) fishesSize) * 100);
	}

	public MonsterCollectionData[] getMonsterCollectionDatas() {
		return monsterCollectionDatas;
	}

	/**
	 * Counts killed monsters only; entries that are merely seen do not add to the percentage.
	 */
	public int getMonstersPercentage() {
		final int monstersSize = monsterCollectionDatas.length;
		int size = 0;

		for (MonsterCollectionData i : monsterCollectionDatas) {
			if (i.isKilled()) {
				size++;
			}
		}

		return (int) (((float) size / (float) monstersSize) * 100);
	}

	public int getPlantQuantityGathered(int plantId) {
		return plantsCollectionDatas[plantId].getAmountGathered();
	}

	public PlantsCollectionData[] getPlantsCollectionDatas() {
		return plantsCollectionDatas;
	}

	public int getPlantsPercentage() {
		final int plantsSize = plantsCollectionDatas.length;
		int size = 0;

		for (PlantsCollectionData i : plantsCollectionDatas) {
			if (i.isGathered()) {
				size++;
			}
		}

		return (int) (((float) size / (float) plantsSize) * 100);
	}

	public RingspellCollectionData[] getRingspellCollectionDatas() {
		return ringspellCollectionDatas;
	}

	/**
	 * Counts entries whose gotten flag is set, with the same truncation and empty-array result as
	 * getFishesPercentage.
	 */
	public int getRingspellsPercentage() {
		final int ringspellsSize = ringspellCollectionDatas.length;
		int size = 0;

		for (RingspellCollectionData i : ringspellCollectionDatas) {
			if (i.isGotten()) {
				size++;
			}
		}

		return (int) (((float) size / (float) ringspellsSize) * 100);
	}

	public void increaseFishQuantityFished(int fishId) {
		fishesCollectionDatas[fishId].increaseQuantityFished();
	}

	public void increaseMonsterKilled(String monsterId) {
		// monsterId is a one-based decimal string, so "5" maps to index 4. Text that is not a
		// number throws NumberFormatException, and "0" gives index -1.
		monsterCollectionDatas[Integer.parseInt(monsterId) - 1].increaseQuantityKilled();
	}

	public void increasePlantQuantityGathered(int plantId) {
		plantsCollectionDatas[plantId].increaseAmountGathered();
	}

	public boolean isFishFished(int fishId) {
		return fishesCollectionDatas[fishId].isFished();
	}

	public boolean isMonsterSeen(String monsterId) {
		return monsterCollectionDatas[Integer.parseInt(monsterId) - 1].isSeen();
	}

	public boolean isPlantGathered(int plantId) {
		return plantsCollectionDatas[plantId].isGathered();
	}

	public boolean isRingspellGotten(int spellId) {
		return ringspellCollectionDatas[spellId].isGotten();
	}

	/**
	 * Fish / Plant / Monster / Ringspell known 
	 */
	public void setFishFished(int fishId) {
		// Sets the flag only; the catch counter is raised separately through
		// increaseFishQuantityFished.
		fishesCollectionDatas[fishId].setFished(true);
	}

	public void setFishesCollectionDatas(FishesCollectionData[] fishesCollectionDatas) {
		this.fishesCollectionDatas = fishesCollectionDatas;
	}

	public void setGatheredPlant(int plantId) {
		plantsCollectionDatas[plantId].setGathered(true);
	}

	public void setMonsterCollectionDatas(MonsterCollectionData[] monsterCollectionDatas) {
		this.monsterCollectionDatas = monsterCollectionDatas;
	}

	public void setMonsterKilled(String monsterId) {
		monsterCollectionDatas[Integer.parseInt(monsterId) - 1].setKilled(true);
	}

	/**
	 * Unlike the string-id methods, this takes the zero-based array index directly, with no - 1
	 * shift.
	 */
	public void setMonsterPet(int monsterId) {
		monsterCollectionDatas[monsterId].setPet(true);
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

	public void setRingspellGotten(int spellId) {
		ringspellCollectionDatas[spellId].setGotten(true);
	}
}
