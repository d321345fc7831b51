/*
 * Generates a random island. It picks the size, name and danger range, then builds a grid of
 * locations centred on (0,0) that runs from -(size-1) to size-1 on each axis. generateIslandByType
 * fixes the main location type first, because the per-cell type roll in generateNewLocationType
 * reads it. A coordinate-to-type map of forced placements (cemetery, mountains, port, tool
 * locations, temple) is then built only in the non-negative quadrant and overrides the random
 * per-cell roll. While the cells are created, the island's totals of quests, merchants, druids and
 * bosses are counted.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import android.support.annotation.NonNull;

import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.IslandMap;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class IslandGenerator {

    // ------------------------------ METHODS ------------------------------ //

    private static void addLocation(int width, int height, HashMap<Coordinates, LocationType> idLocationTypeMap, Coordinates coordinates, LocationType locationType) {
        while (idLocationTypeMap.containsKey(coordinates) || coordinates.equals(new Coordinates(0,0))) {
            coordinates = new Coordinates((int)(Math.random()*width), (int)(Math.random()*height));
        }
        idLocationTypeMap.put(coordinates, locationType);
    }

    /**
     * Same placement as addLocation, but also records the chosen cell under its type in
     * pointsOfInterestMap. Since that map is keyed by type, each tool type should be placed once.
     */
    private static void addToolLocation(int width, int height, HashMap<Coordinates, LocationType> idLocationTypeMap, Coordinates coordinates, LocationType locationType, Map<LocationType, Coordinates> pointsOfInterestMap) {
        while (idLocationTypeMap.containsKey(coordinates) || coordinates.equals(new Coordinates(0,0))) {
            coordinates = new Coordinates((int)(Math.random()*width), (int)(Math.random()*height));
        }
        idLocationTypeMap.put(coordinates, locationType);
        pointsOfInterestMap.put(locationType, coordinates);
    }

    /**
     * Builds the forced placements. Up to ten fixed, safe and unique cells come first, then the
     * port and five tool cells, then the temple. For example, with width 3 and height 3 the
     * quadrant has 8 free non-origin cells, fewer than the up to 17 placements, so addLocation
     * would loop forever. The origin is reserved throughout and only set at the end.
     */
    private static Map<Coordinates, LocationType> createMinimumLocationTypesMap(int width, int height,
                                                                                    Island island, IslandMap islandMap,
                                                                                    Map<LocationType, Coordinates> pointsOfInterestMap) {
        boolean isFirstIsland = island.isFirstIsland();
        HashMap<Coordinates, LocationType> idLocationTypeMap = new HashMap<>();

        // Generating first random coordinates
        Coordinates coordinates = new Coordinates((int)(Math.random()*width), (int)(Math.random()*height));

        // Minimum locations
        addLocation(width, height, idLocationTypeMap, coordinates, LocationType.CEMETERY);
        addLocation(width, height, idLocationTypeMap, coordinates, LocationType.MOUNTAIN);
        addLocation(width, height, idLocationTypeMap, coordinates, LocationType.CAVE);
        addLocation(width, height, idLocationTypeMap, coordinates, LocationType.getRandomSafeLocationType());
        addLocation(width, height, idLocationTypeMap, coordinates, LocationType.getRandomSafeLocationType());
        addLocation(width, height, idLocationTypeMap, coordinates, LocationType.getRandomSafeLocationType());
        // A coin flip adds a second mountain; since the map is keyed by coordinate, duplicate
        // types are allowed.
        if (RandomUtils.getRandomBoolean())
            addLocation(width, height, idLocationTypeMap, coordinates, LocationType.MOUNTAIN);

        // Unique locations (never the temple)
        addLocation(width, height, idLocationTypeMap, coordinates, LocationType.randomUniqueLocationTypeNotTemple());
        addLocation(width, height, idLocationTypeMap, coordinates, LocationType.randomUniqueLocationTypeNotTemple());
        if (RandomUtils.getRandomBoolean())
            addLocation(width, height, idLocationTypeMap, coordinates, LocationType.randomUniqueLocationTypeNotTemple());

        // Port and tool locations
        portCoordinates(width, height, island, islandMap, idLocationTypeMap, coordinates);
        createToolLocationsCoordinates(width, height, island, idLocationTypeMap, pointsOfInterestMap);

        // The origin holds the temple, except on the first island, where the temple is placed elsewhere
        Coordinates templeCoordinates = new Coordinates(0,0);
        // On the first island the origin gets a safe type. The temple then goes through
        // addLocation starting at the occupied origin, so it always lands on some other free cell.
        if (isFirstIsland) {
            idLocationTypeMap.put(templeCoordinates, LocationType.getRandomSafeLocationType());
            addLocation(width, height, idLocationTypeMap, templeCoordinates, LocationType.TEMPLE);
        } else {
            idLocationTypeMap.put(templeCoordinates, LocationType.TEMPLE);
        }
        return idLocationTypeMap;
    }

    /**
     * Places the fisherman's cottage on the border, then the mine, furrier's cottage, sawmill and
     * treasure hunter's cottage on any free cells, recording all five in pointsOfInterestMap.
     */
    private static void createToolLocationsCoordinates(int width, int height, Island island, HashMap<Coordinates, LocationType> idLocationTypeMap, Map<LocationType, Coordinates> pointsOfInterestMap) {
        // Initializing empty coordinates
        Coordinates coordinates = new Coordinates(0,0);

        // Pick new coordinates until they lie on the island border
        while ((coordinates.getX() != width-1 &&
                coordinates.getX() != -width + 1 && coordinates.getY() != height-1 &&
                coordinates.getY() != -height + 1) || idLocationTypeMap.containsKey(coordinates)) {
            // Rolls only give non-negative coordinates, so the cottage ends up on the x = width-1
            // or y = height-1 edge.
            coordinates = new Coordinates((int) (Math.random() * width),
                    (int) (Math.random() * height));
        }
        idLocationTypeMap.put(coordinates, LocationType.FISHERMANS_COTTAGE);
        pointsOfInterestMap.put(LocationType.FISHERMANS_COTTAGE, coordinates);

        // The cottage's own coordinate is passed as the first candidate; it is taken, so each tool
        // location rerolls and isn't bound to the border.
        addToolLocation(width, height, idLocationTypeMap, coordinates, LocationType.MINE, pointsOfInterestMap);
        addToolLocation(width, height, idLocationTypeMap, coordinates, LocationType.FURRIERS_COTTAGE, pointsOfInterestMap);
        addToolLocation(width, height, idLocationTypeMap, coordinates, LocationType.SAWMILL, pointsOfInterestMap);
        addToolLocation(width, height, idLocationTypeMap, coordinates, LocationType.TREASURE_HUNTER_COTTAGE, pointsOfInterestMap);
    }


    /**
     * Lets generateIslandByType pick the main location type.
     */
    public static Island generateIsland(Game game, boolean firstIsland) {
        return generateIslandByType(game, firstIsland, null);
    }

    @NonNull
    public static Island generateIslandByType(Game game, boolean firstIsland, LocationType mainLocationType) {
        int width = RandomUtils.getRandomIslandSize();
        int height = RandomUtils.getRandomIslandSize();
        String islandName = RandomUtils.getRandomIslandName();
        int minDanger, maxDanger, averageDanger;
        if (firstIsland) {
            minDanger = 1;
            maxDanger = 20;
            averageDanger = 1;
        } else { // If this is NOT the first island
            // Danger for later islands follows the player's level. For example, level 5 with
            // difficulty 0, a roll of 2 and extra danger 1 gives min 3 and max 5, then 4 and 6
            // after extra danger, and an average of 5. The clamp to 1 is applied before extra
            // danger is added.
            minDanger = game.getPlayer().getLevel() - 2;
            if (minDanger < 1) minDanger = 1;
            if (game.getDifficulty() == 0) {
                maxDanger = minDanger + RandomUtils.getRandom(1,3);
            } else if (game.getDifficulty() == 1) {
                maxDanger = minDanger + RandomUtils.getRandom(1,4);
            } else {
                maxDanger = minDanger + RandomUtils.getRandom(1,4);
            }
            int extraDanger = game.getPlayer().getExtraDanger();
            minDanger = minDanger + extraDanger;
            maxDanger = maxDanger + extraDanger;
            // Integer division, so an odd sum rounds down: 4 and 7 give 5.
            averageDanger = (maxDanger + minDanger) / 2;
        }

        Island island = new Island(game, width, height, islandName, minDanger, maxDanger, averageDanger, firstIsland);
        // This must come before generateIslandMap, because border-free cells take the main type
        // from the island.
        if (mainLocationType != null) {
            island.setMainLocationType(mainLocationType);
        } else if (firstIsland) {
            island.setMainLocationType(LocationType.randomFirstIslandBasicLocationType());
        } else {
            island.setMainLocationType(LocationType.randomBasicLocationType());
        }
        island.setUpWeather();
        // Filled in during map generation and attached to the island afterwards.
        HashMap<LocationType, Coordinates> pointsOfInterestMap = new HashMap<>();
        island.setIslandMap(generateIslandMap(game, island, pointsOfInterestMap));
        island.setPointsOfInterestMap(pointsOfInterestMap);
        return island;
    }

    /**
     * Creates one Location per cell, row by row over x then y. Forced placements override the
     * rolled type. On the first island it also locates the temple and passes its coordinates to
     * every location; on other islands templeCoordinates stays null and the temple isn't recorded
     * as a point of interest.
     */
    private static IslandMap generateIslandMap(Game game, Island island, Map<LocationType, Coordinates> pointsOfInterestMap) {
        int width = island.getWidth();
        int height = island.getHeight();
        IslandMap islandMap = new IslandMap();
        List<Location> map = new ArrayList<>();

        Coordinates templeCoordinates = null;
        Map<Coordinates, LocationType> idLocationTypeMap = createMinimumLocationTypesMap(width, height, island, islandMap, pointsOfInterestMap);
        if (island.isFirstIsland()) {
            for (Coordinates c : idLocationTypeMap.keySet()) {
                // Scans the forced map for the temple cell, which only the first island places
                // away from the origin, and stops at the first match.
                if (idLocationTypeMap.get(c).equals(LocationType.TEMPLE)) {
                    templeCoordinates = c;
                    pointsOfInterestMap.put(LocationType.TEMPLE, c);
                    break;
                }
            }
        }

        for(int x = -width + 1; x < width; x++) {
            for(int y = -height + 1; y < height; y++) {
                 Coordinates coordinates = new Coordinates(x, y);

                // The type is rolled for every cell, even where a forced placement then replaces
                // it, so random draws are used up either way.
                LocationType locationType = generateLocationType(coordinates, island);
                if (idLocationTypeMap.containsKey(coordinates)) {
                    locationType = idLocationTypeMap.get(coordinates);
                }

                Location location = LocationGenerator.generateLocation(game, island, coordinates, locationType, false, templeCoordinates);
                map.add(location);

                // Count the island's quests, merchants, druids and bosses
                if (location.isVillager() && location.getVillager().getQuest() != null)
                    island.setTotalQuests(island.getTotalQuests()+1);
                if (location.isMerchant())
                    island.setTotalMerchants(island.getTotalMerchants()+1);

                if (location.isDruid())
                    island.setTotalDruids(island.getTotalDruids()+1);
                if (location.isMonster() && location.getMonster().isBoss())
                    island.setTotalBoss(island.getTotalBoss()+1);
            }
        }
        islandMap.setMap(map);
        island.setCompletedQuests(0);
        island.setCompletedMerchants(0);
        island.setCompletedDruids(0);
        island.setCompletedBoss(0);
        return islandMap;
    }

    /**
     * Gives the first island's origin a safe type; every other cell goes through the border and
     * random roll.
     */
    private static LocationType generateLocationType(Coordinates coordinates, Island island) {
        LocationType locationType;

        if (island.isFirstIsland() && coordinates.getX() == 0 && coordinates.getY() == 0 && island.isFirstIsland()) {
            locationType = LocationType.getRandomSafeLocationType();
        } else {
            locationType = generateNewLocationType(coordinates, island);
        }
        return locationType;
    }

    public static LocationType generateNewLocationType(Coordinates coordinates, Island island) {
        LocationType locationType;
        // Any cell on the outer ring in either direction becomes a beach, unless a forced
        // placement replaces it. The port is one such cell, so it holds a safe type rather than a
        // beach.
        if (coordinates.getX() == island.getWidth()-1 ||
                coordinates.getX() == -island.getWidth() + 1 ||
                coordinates.getY() == island.getHeight()-1 ||
                coordinates.getY() == -island.getHeight() + 1) {
            locationType = LocationType.BEACH;
        } else {
            locationType = island.getMainLocationType();
            // Small chance to get a LocationType apart from the MainLocationType
            if (RandomUtils.getRandomHundred() < 10) {
                // Uncommon location
                if (RandomUtils.getRandomHundred() > 45) {
                    locationType = LocationType.randomUncommonLocationType();
                } else {
                    // Safe location
                    if (RandomUtils.getRandomHundred() > 50) {
                        locationType = LocationType.getRandomSafeLocationType();
                    } else {
                        // Special location
                        if (RandomUtils.getRandomHundred() > 55) {
                            locationType = LocationType.randomSpecialLocationType();
                        }
                    }
                }
            }
        }
        return locationType;
    }

    @NonNull
    private static Coordinates portCoordinates(int width, int height, Island island, IslandMap islandMap, HashMap<Coordinates, LocationType> idLocationTypeMap, Coordinates coordinates) {
        // Pick new coordinates until they lie on the island border
        while ((coordinates.getX() != island.getWidth()-1 &&
                coordinates.getX() != -island.getWidth() + 1 && coordinates.getY() != island.getHeight()-1 &&
                coordinates.getY() != -island.getHeight() + 1) || idLocationTypeMap.containsKey(coordinates)) {
            // Rerolls within the non-negative quadrant until a free border coordinate comes up.
            coordinates = new Coordinates((int) (Math.random() * width),
                    (int) (Math.random() * height));
        }
        addLocation(width, height, idLocationTypeMap, coordinates, LocationType.getRandomSafeLocationType());
        islandMap.setPortCoordinates(coordinates);
        return coordinates;
    }

    /**
     * Generates 500000 monsters and then 500000 bosses at level 10 on random location types. It
     * keeps the first monster seen for each id, logs the unique count after each batch, and logs
     * every kept monster sorted by id.
     */
    private static void testMonsterGeneration(Game game, Island island) {
        Timber.w("---------------------------------");
        Timber.w("---------------------------------");
        final int TEST_NUMBER = 500000;
        Map<String, Monster> idMonsterMap = new HashMap<>();
        for (int i = 0; i < TEST_NUMBER; i++) {
            Monster monster = MonsterGenerator.generate(game, 10, island.getDanger(), LocationType.randomLocationType());
            if (!idMonsterMap.containsKey(monster.getId())) {
                idMonsterMap.put(monster.getId(), monster);
                Timber.v("-- idMonsterMap COUNT: " + idMonsterMap.size());
            }
        }
        Timber.w("-- idMonsterMap COUNT (pre bosses generation): " + idMonsterMap.size());
        // Adding bosses
        for (int i = 0; i < TEST_NUMBER; i++) {
            Monster monster = MonsterGenerator.generateBoss(game, 10, LocationType.randomLocationType());
            if (!idMonsterMap.containsKey(monster.getId())) {
                idMonsterMap.put(monster.getId(), monster);
                Timber.v("-- idMonsterMap COUNT: " + idMonsterMap.size());
            }
        }
        Timber.w("-- idMonsterMap COUNT (post bosses generation): " + idMonsterMap.size());

        List<String> keys = new ArrayList<>(idMonsterMap.keySet());
        Collections.sort(keys);
        for (String id : keys) {
            Timber.v("key: " + id + " - monster: " + idMonsterMap.get(id));
        }
        Timber.w("---------------------------------");
        Timber.w("---------------------------------");
    }
}
