/*
 * Thin layer over IslandRepository for saving, reading and clearing stored islands. Each call
 * forwards to the repository, and update first removes stored data for the island's main location
 * type before adding the island.
 */
package com.wellerex.randomadventureroguelike.game;

import com.wellerex.randomadventureroguelike.android.realm.IslandRepository;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;

import java.io.Serializable;
import java.util.List;

public class IslandManager implements Serializable {

  /**
   * Not restored by Java deserialization; only the constructor sets it.
   */
  private transient IslandRepository islandRepository;

  public IslandManager(IslandRepository islandRepository) {
    this.islandRepository = islandRepository;
  }

  void addIsland(Island island) {
    this.islandRepository.addIslandDataOrUpdate(island);
  }

  public void addIslandOrUpdate(Island island) {
    addIsland(island);
  }

  public void deleteAllIslands() {
    this.islandRepository.deleteAllIslandData();
  }

  public List<IslandData> getAllIslandData() {
    return this.islandRepository.getAllIslandData();
  }

  public IslandData getIslandById(final String id) {
    return this.islandRepository.getIslandDataById(id);
  }

  /**
   * The delete by type runs before the add, so the record just written is not among those removed.
   */
  public void update(Island island) {
    LocationType typeToUpdate = island.getMainLocationType();
    this.islandRepository.deleteIslandDataByType(typeToUpdate);
    this.addIsland(island);
  }
}
