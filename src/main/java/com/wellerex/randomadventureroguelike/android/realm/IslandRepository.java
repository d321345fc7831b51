/*
 * Stores and fetches IslandData rows in the default Realm. An Island is turned into a row holding
 * its id, name, danger, explored percentage, its main location type as text and the whole island
 * as a JSON string. Rows are found either by id or by that type string. The Realm instance opened
 * in the constructor is reused by every call.
 */
package com.wellerex.randomadventureroguelike.android.realm;

import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.IslandData;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;

import io.realm.Realm;
import io.realm.RealmResults;

import timber.log.Timber;

public class IslandRepository implements IIslandRepository {

    /**
     * Realm instances are confined to the thread that opened them, so this repository's calls work
     * only on the thread that constructed it.
     */
    private Realm realm;

    public IslandRepository() {
        this.realm = Realm.getDefaultInstance();
    }

    @Override
    public void addIslandDataOrUpdate(Island island) {
        Timber.d("addIslandDataOrUpdate: " + island);
        // Writes must happen inside a transaction. insertOrUpdate copies the unmanaged IslandData
        // built below into Realm, and commitTransaction makes the write visible.
        realm.beginTransaction();
        IslandData data = new IslandData();
        data.setId(island.getId());
        data.setPercentageExplored(island.getPercentageExplored());
        data.setName(island.getName());
        data.setDanger(island.getDanger());
        data.setType(island.getMainLocationType().toString());
        data.setJsonIsland(island.getIslandAsJsonString());
        realm.insertOrUpdate(data);
        realm.commitTransaction();
    }

    @Override
    public void deleteAllIslandData() {
        Timber.d("deleteAllIslandData");
        realm.executeTransaction(realm -> realm.delete(IslandData.class));
    }

    @Override
    public void deleteIslandData(IslandData data) {
        Timber.d("deleteIslandData: " + data);
        realm.beginTransaction();
        // The row is fetched again by id inside the write transaction, so the object deleted is a
        // managed row. findFirst returns null when no row matches, and in that case nothing is
        // deleted.
        IslandData islandDataToDelete = realm
                .where(IslandData.class)
                .equalTo("id", data.getId())
                .findFirst();
        if (islandDataToDelete != null) {
            islandDataToDelete.deleteFromRealm();
        }
        realm.commitTransaction();
    }

    @Override
    public void deleteIslandDataByType(LocationType type) {
        Timber.d("deleteIslandDataByType: " + type);
        realm.beginTransaction();
        // Only the first row with that type is removed, even if several rows match.
        IslandData islandDataToDelete = realm
                .where(IslandData.class)
                .equalTo("type", type.toString())
                .findFirst();
        if (islandDataToDelete != null) {
            islandDataToDelete.deleteFromRealm();
        }
        realm.commitTransaction();
    }

    @Override
    public RealmResults<IslandData> getAllIslandData() {
        Timber.d("getAllIslandData");
        // The results are live and tied to this Realm, so they stay valid only while the instance
        // is open.
        return realm.where(IslandData.class).findAll();
    }

    public IslandData getIslandDataById(String id) {
        Timber.d("getIslandDataById: " + id);
        // Returns null when no row has this id.
        return realm.where(IslandData.class).equalTo("id", id).findFirst();
    }

    @Override
    public IslandData getIslandDataByType(LocationType type) {
        Timber.d("getIslandDataByType: " + type);
        return realm.where(IslandData.class)
                .equalTo("type", type.toString())
                .findFirst();
    }

}
