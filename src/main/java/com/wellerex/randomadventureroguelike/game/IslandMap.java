/*
 * Stores an island's locations in a flat list plus the port's coordinates. Lookups by coordinates
 * scan the list, and tick forwards to every location in list order.
 */
package com.wellerex.randomadventureroguelike.game;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.location.Location;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IslandMap implements Serializable {

  private List<Location> map;
  private Coordinates portCoordinates;

  public IslandMap() {
    map = new ArrayList<>();
  }

  /**
   * Linear scan using Coordinates.equals; returns the first matching location, or null when none
   * matches, so callers must check for null.
   */
  public Location get(Coordinates key) {
    Location l = null;
    for (Location loc : map) {
      if (loc.getCoordinates().equals(key)) {
        l = loc;
        break;
      }
    }
    return l;
  }


  /**
   * One entry per location in list order, with duplicates kept.
   */
  public List<Coordinates> getCoordinates() {
    List<Coordinates> list = new ArrayList<Coordinates>();
    for (Location l : map) {
      list.add(l.getCoordinates());
    }
    return list;
  }

  public List<Location> getMap() {
    return map;
  }

  /**
   * Counts visited locations over all locations and truncates: 7 of 9 visited gives 77.77,
   * returned as 77, so 100 is reached only when every location is visited.
   */
  public int getPercentageExplored() {

    int total = 0;
    int visited = 0;
    float explored = 0;
    for (Location location : map) {
      if (location.isVisited()) {
        visited++;
      }
      total++;
    }
    // With an empty map this is 0f/0f, which is NaN, and casting NaN to int yields 0.
    explored = (float) visited / (float) total;
    explored = explored * 100;
    return ((int) explored);

  }

  public Coordinates getPortCoordinates() {
    return portCoordinates;
  }

  public void setMap(List<Location> map) {
    this.map = map;
  }

  public void setPortCoordinates(Coordinates portCoordinates) {
    this.portCoordinates = portCoordinates;
  }

  public void tick(GameActivity main) {
    for (Location location : map) {
      location.tick(main);
    }
  }

  @Override
  public String toString() {
    return "IslandMap [map=" + map + "]";
  }

  /**
   * Returns the same live list as getMap, not a copy, so changes made through it alter the map.
   */
  public List<Location> values() {
    return map;
  }

}
