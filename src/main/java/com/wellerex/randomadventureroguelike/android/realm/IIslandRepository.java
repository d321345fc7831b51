/*
 * Declares the storage of saved island data in Realm: adding or updating a record from a live
 * Island, reading all records or one by LocationType, and deleting one record, those of a type or
 * all.
 */
package com.wellerex.randomadventureroguelike.android.realm;

import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.IslandData;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;

import io.realm.RealmResults;

/**
 * Store of the islands' saved data.
 */
public interface IIslandRepository {

    void addIslandDataOrUpdate(Island island);

    void deleteAllIslandData();

    void deleteIslandData(IslandData data);

    void deleteIslandDataByType(LocationType type);

    RealmResults<IslandData> getAllIslandData();

    IslandData getIslandDataByType(LocationType type);
}
