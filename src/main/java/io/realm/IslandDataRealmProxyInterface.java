/*
 * Declares paired realmGet$/realmSet$ accessors for an island record's id, name, danger,
 * percentage explored, type and a JSON text form of the island.
 */
package io.realm;

public interface IslandDataRealmProxyInterface {

    String realmGet$id();

    void realmSet$id(String id);

    String realmGet$name();

    void realmSet$name(String name);

    int realmGet$danger();

    void realmSet$danger(int danger);

    int realmGet$percentageExplored();

    void realmSet$percentageExplored(int percentage);

    String realmGet$type();

    void realmSet$type(String type);

    String realmGet$jsonIsland();

    void realmSet$jsonIsland(String json);
}
