/*
 * Realm record for a saved island, keyed by the island's id. It keeps a few summary fields that
 * can be shown or queried directly, plus the full island as a JSON string for rebuilding it with
 * Island.jsonStringToIsland.
 */
package com.wellerex.randomadventureroguelike.game;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class IslandData extends RealmObject {
  /**
   * Realm primary key, so each stored id is unique within the table.
   */
  @PrimaryKey
  private String id;
  private int danger;
  private String name;
  private String type;
  private int percentageExplored;
  /**
   * Full island text for Island.jsonStringToIsland; toString prints it whole, so its output can be
   * long.
   */
  private String jsonIsland;

  /**
   * Realm needs a public no-argument constructor to create managed instances.
   */
  public IslandData() {

  }

  public int getDanger() {
    return danger;
  }

  public String getId() {
    return id;
  }

  public String getJsonIsland() {
    return jsonIsland;
  }

  public String getName() {
    return name;
  }

  public int getPercentageExplored() {
    return percentageExplored;
  }

  public String getType() {
    return type;
  }

  public void setDanger(int danger) {
    this.danger = danger;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setJsonIsland(String jsonIsland) {
    this.jsonIsland = jsonIsland;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPercentageExplored(int percentageExplored) {
    this.percentageExplored = percentageExplored;
  }

  public void setType(String type) {
    this.type = type;
  }

  @Override
  public String toString() {
    return "IslandData{" +
        "id='" + id + '\'' +
        ", danger=" + danger +
        ", name='" + name + '\'' +
        ", type='" + type + '\'' +
        ", percentageExplored=" + percentageExplored +
        ", jsonIsland='" + jsonIsland + '\'' +
        '}';
  }
}
