/*
 * Generates a random island: it picks a size, name, monster level range and main terrain, then
 * builds a grid of locations from minus to plus width by minus to plus height. Before the grid is
 * filled, a map of required locations is built: cemetery, mountains, cave, safe and unique spots,
 * a port and a fisherman's cottage on the edge ring, four more tool sites, a safe origin and a
 * temple. Each is claimed on its own cell by rerolling random coordinates. Every other cell gets a
 * type from generateNewLocationType. The tool-site coordinates, and the temple's on the first
 * island, are handed back through the points-of-interest map.
 */
package com.wellerex.randomadventureroguelikepro.generators;

import android.support.annotation.NonNull;
import android.util.Log;

import com.wellerex.randomadventureroguelikepro.enums.LocationType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.IslandMap;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IslandGenerator {
	
	private final static String TAG = IslandGenerator.class.getSimpleName();
	
	/**
	 * Keeps the starting coords only if no location holds them and they are not the origin.
	 * Otherwise it redraws x in 0..sizeX-1 and y in 0..sizeY-1 until both conditions hold, so
	 * rerolled cells always lie in the non-negative quadrant. Reassigning coords changes only this
	 * local copy, so callers that pass one shared start point get a fresh draw on every call after
	 * the first.
	 */
	private static void addLocation(int sizeX, int sizeY, HashMap<Coordinates,LocationType> minimumLocations, Coordinates coords, LocationType locationType) {
		while (minimumLocations.containsKey(coords) || coords.equals(new Coordinates(0, 0))) {
			coords = new Coordinates((int) (Math.random() * sizeX), (int) (Math.random() * sizeY));
		}
		minimumLocations.put(coords, locationType);
	}
	
	/**
	 * Claims a cell exactly like addLocation, then also records that cell under its type in
	 * toolToLocationMap, which here is the island's points-of-interest map.
	 */
	private static void addToolLocation(int sizeX, int sizeY, HashMap<Coordinates,LocationType> minimumLocations, Coordinates coords, LocationType locationType, Map<LocationType, Coordinates> toolToLocationMap) {
		while (minimumLocations.containsKey(coords) || coords.equals(new Coordinates(0, 0))) {
			coords = new Coordinates((int) (Math.random() * sizeX), (int) (Math.random() * sizeY));
		}
		minimumLocations.put(coords, locationType);
		toolToLocationMap.put(locationType, coords);
	}
	
	/**
	 * Order matters: the temple is placed last, after the origin has been given a safe type.
	 * Counting placements: 3 fixed, 3 safe, 0 or 1 extra mountain, 2 or 3 unique, the port, 5 tool
	 * sites, the origin and the temple, which makes 16 to 18 in all.
	 */
	private static Map<Coordinates, LocationType> createMinimumLocationTypesMap(int sizeX, int sizeY, Island island, IslandMap islandMap, Map<LocationType,Coordinates> pointsOfInterestMap) {
		island.isFirstIsland();
		Map<Coordinates, LocationType> minimumLocations = new HashMap<Coordinates, LocationType>();
		// At most the first claim lands on this start point, and not even that one if it is the
		// origin. Later calls find it taken or excluded and reroll.
		Coordinates coords = new Coordinates((int) (Math.random() * sizeX), (int) (Math.random() * sizeY));
		// guaranteed cemetery
		addLocation(sizeX, sizeY, (HashMap<Coordinates, LocationType>) minimumLocations, coords, LocationType.CEMETERY);
		// guaranteed mountain
		addLocation(sizeX, sizeY, (HashMap<Coordinates, LocationType>) minimumLocations, coords, LocationType.MOUNTAIN);
		// guaranteed cave
		addLocation(sizeX, sizeY, (HashMap<Coordinates, LocationType>) minimumLocations, coords, LocationType.CAVE);
		// three safe locations
		addLocation(sizeX, sizeY, (HashMap<Coordinates, LocationType>) minimumLocations, coords, LocationType.getRandomSafeLocationType());
		addLocation(sizeX, sizeY, (HashMap<Coordinates, LocationType>) minimumLocations, coords, LocationType.getRandomSafeLocationType());
		addLocation(sizeX, sizeY, (HashMap<Coordinates, LocationType>) minimumLocations, coords, LocationType.getRandomSafeLocationType());
		// either 1 or 2 mountains
		if (RandomUtils.getRandomBoolean()) {
			addLocation(sizeX, sizeY, (HashMap<Coordinates, LocationType>) minimumLocations, coords, LocationType.MOUNTAIN);
		}
		// others
		addLocation(sizeX, sizeY, (HashMap<Coordinates, LocationType>) minimumLocations, coords, LocationType.randomUniqueLocationTypeNotTemple());
		addLocation(sizeX, sizeY, (HashMap<Coordinates, LocationType>) minimumLocations, coords, LocationType.randomUniqueLocationTypeNotTemple());
		// A second, independent coin flip adds a third unique location.
		if (RandomUtils.getRandomBoolean()) {
			addLocation(sizeX, sizeY, (HashMap<Coordinates, LocationType>) minimumLocations, coords, LocationType.randomUniqueLocationTypeNotTemple());
		}
		// guaranteed port
		portCoordinates(sizeX, sizeY, island, islandMap, (HashMap<Coordinates, LocationType>) minimumLocations, coords);
		// guaranteed tool locations
		createToolLocationsCoordinates(sizeX, sizeY, island, (HashMap<Coordinates, LocationType>) minimumLocations, pointsOfInterestMap);
		// guaranteed temple
		coords = new Coordinates(0, 0);
		// addLocation never claims the origin, so it is still free here. Putting a safe type on it
		// makes the minimum map override generateLocationType at (0,0) on every island, not only
		// the first.
		minimumLocations.put(coords, LocationType.getRandomSafeLocationType());
		// Starting from the now-occupied origin forces a reroll, so the temple lands on a random
		// free cell that is not the origin, in the non-negative quadrant.
		addLocation(sizeX, sizeY, (HashMap<Coordinates, LocationType>) minimumLocations, coords, LocationType.TEMPLE);
		return minimumLocations;
	}
	
	/**
	 * Places the fisherman's cottage first, then the mine, furrier's cottage, sawmill and treasure
	 * hunter cottage. Each of those four starts from the cottage's own cell, which is taken, so
	 * each one rerolls to a free cell that is not the origin.
	 */
	private static void createToolLocationsCoordinates(int sizeX, int sizeY, Island island, HashMap<Coordinates, LocationType> coordinatesMap, Map<LocationType, Coordinates> toolToLocationMap) {
		Coordinates coordinates = new Coordinates(0, 0);
		boolean found = false;
		while (!found) {
			// Only a free cell on the beach ring (x or y equal to plus or minus size-1) is accepted,
			// so the fisherman's cottage always sits on the coast. Rerolls cover only the positive
			// edges.
			if ((coordinates.getX() == sizeX - 1 || coordinates.getX() == -sizeX + 1 || coordinates.getY() == sizeY - 1 || coordinates.getY() == -sizeY + 1) && !coordinatesMap.containsKey(coordinates)) {
				found = true;
				break;
			}
			coordinates = new Coordinates((int) (Math.random() * sizeX), (int) (Math.random() * sizeY));
		}
		// The search only accepts a free cell, so this direct put overwrites no minimum
		// location.
		coordinatesMap.put(coordinates, LocationType.FISHERMANS_COTTAGE);
		toolToLocationMap.put(LocationType.FISHERMANS_COTTAGE, coordinates);
		addToolLocation(sizeX, sizeY, coordinatesMap, coordinates, LocationType.MINE, toolToLocationMap);
		addToolLocation(sizeX, sizeY, coordinatesMap, coordinates, LocationType.FURRIERS_COTTAGE, toolToLocationMap);
		addToolLocation(sizeX, sizeY, coordinatesMap, coordinates, LocationType.SAWMILL, toolToLocationMap);
		addToolLocation(sizeX, sizeY, coordinatesMap, coordinates, LocationType.TREASURE_HUNTER_COTTAGE, toolToLocationMap);
	}

	/**
	 * The main location type must be set before generateIslandMap runs, because
	 * generateNewLocationType reads it for every non-beach cell.
	 */
	public static Island generateIsland(Game game, boolean first) {
		Log.i(TAG, ">> generateIsland <<");
		int sizeX = RandomUtils.getRandomIslandSize();
		int sizeY = RandomUtils.getRandomIslandSize();
		String islandName = RandomUtils.getRandomIslandName();
		Log.i(TAG, ">>>> Island Name: " + islandName);
		int minMonLvl, maxMonLvl, playerLvl;
		// The first island uses fixed levels. Later islands derive the monster level range from
		// the current player level.
		if (first) {
			minMonLvl = 1;
			maxMonLvl = 20;
			playerLvl = 3;
		} else {
			playerLvl = game.getPlayer().getLevel();
			minMonLvl = RandomUtils.getRandomIslandMinMonsterLevel(playerLvl);
			maxMonLvl = RandomUtils.getRandomIslandMaxMonsterLevel(playerLvl);
            // The value passed on as the island's player level is redrawn here. minMonLvl / 2 is
            // integer division, so with min 10 and max 20 the factor is 20 + 5 = 25 and the result
            // falls between 1 and 25.
            playerLvl = (int) (Math.random() * (maxMonLvl + minMonLvl / 2)) + 1;
		}
		Island island = new Island(game, sizeX, sizeY, islandName, minMonLvl, maxMonLvl, playerLvl, first);
		// Set main location type
		LocationType mainLocationType = LocationType.randomBasicLocationType();
		island.setMainLocationType(first ? LocationType.randomFirstIslandBasicLocationType() : mainLocationType);
		// Select weather
		island.setUpWeather();
		// Create island map
		Map<LocationType,Coordinates> pointsOfInterestMap = new HashMap<LocationType, Coordinates>();
		Log.i(TAG, ">>>> Creating the map...");
		island.setIslandMap(generateIslandMap(game, island, pointsOfInterestMap));
		island.setPointsOfInterestMap(pointsOfInterestMap);
		Log.i(TAG, ">>>> PointsOfInterest: " + pointsOfInterestMap);
		Log.i(TAG, ">>>> ... map generated!");
		return island;
	}

	/**
	 * Fills every cell with x from -width to width and y from -height to height, both inclusive,
	 * with x in the outer loop. Width 3 and height 2 give 7 × 5 = 35 locations, stored in that
	 * order.
	 */
	private static IslandMap generateIslandMap(Game game, Island island, Map<LocationType,Coordinates> pointsOfInterestMap) {
		int sizeX = island.getWidth();
		int sizeY = island.getHeight();
		IslandMap islandMap = new IslandMap();
		List<Location> locationList = new ArrayList<>();
		List quests = new ArrayList<>();
		Coordinates oldManTempleCoordinates = null;
		Log.i(TAG, ">>>> creating minimum location types map...");
		Map<Coordinates, LocationType> minimumLocations = createMinimumLocationTypesMap(sizeX, sizeY, island, islandMap, pointsOfInterestMap);
		Log.i(TAG, ">>>> ... created!");
		// Only the first island looks up its temple. On other islands oldManTempleCoordinates
		// stays null when passed to LocationGenerator. The loop stops at the first TEMPLE entry it
		// finds.
		if (island.isFirstIsland()) {
			for (Coordinates coords : minimumLocations.keySet()) {
				if (minimumLocations.get(coords).equals(LocationType.TEMPLE)) {
					oldManTempleCoordinates = coords;
					pointsOfInterestMap.put(LocationType.TEMPLE, coords);
					break;
				}
			}
		}
		Log.i(TAG, ">>>> Populating the list of locations...");
		for (int i = -sizeX; i <= sizeX; i++) {
			for (int j = -sizeY; j <= sizeY; j++) {
				Coordinates coords = new Coordinates(i, j);
				// The generated type is computed for every cell, even where a minimum location
				// then replaces it, so random draws are used up for those cells too.
				LocationType locationType = generateLocationType(coords, island);
				if (minimumLocations.containsKey(coords)) {
					locationType = minimumLocations.get(coords);
				}
				Location loc = LocationGenerator.generateLocation(game, island, coords, locationType, false, oldManTempleCoordinates);
				// Every location starts unvisited.
				loc.setVisited(false);
				locationList.add(loc);
				if (loc.isQuest()) {
					quests.add(loc.getQuest());
				}
			}
		}
		Log.i(TAG, ">>>> ... populated!");
		islandMap.setMap(locationList);
		return islandMap;
	}
	
	/**
	 * Given the coordinates and island, it will return a location type
	 * @param coords
	 * @param island
	 * @return A location type
	 */
	private static LocationType generateLocationType(Coordinates coords, Island island) {
		// On the first island with id 0, the origin gets a safe type directly; every other cell
		// follows the normal rule.
		if (island.isFirstIsland() && coords.getX() == 0 && coords.getY() == 0 && island.getId() == 0) {
			return LocationType.getRandomSafeLocationType();
		}
		return generateNewLocationType(coords, island);
	}
	
	/**
	 * Cells on the ring where x or y equals plus or minus (size - 1) are beach. Other cells keep
	 * the island's main type unless a first draw is below 10. In that case up to three fresh draws
	 * decide in turn: above 45 gives an uncommon type, otherwise above 50 gives a safe type,
	 * otherwise above 55 gives a special type, and if none passes the main type stays.
	 */
	public static LocationType generateNewLocationType(Coordinates coords, Island island) {
		LocationType locationType;
		if (coords.getX() == island.getWidth() - 1 || coords.getX() == -island.getWidth() + 1 || coords.getY() == island.getHeight() - 1 || coords.getY() == -island.getHeight() + 1) {
			locationType = LocationType.BEACH;
		} else {
			locationType = island.getMainLocationType();
			if (RandomUtils.getRandomHundred() < 10) {
				if (RandomUtils.getRandomHundred() > 45) {
					locationType = LocationType.randomUncommonLocationType();
				} else if (RandomUtils.getRandomHundred() > 50) {
					locationType = LocationType.getRandomSafeLocationType();
				} else if (RandomUtils.getRandomHundred() > 55) {
					locationType = LocationType.randomSpecialLocationType();
				}
			}
		}
		return locationType;
	}

	/**
	 * Forces the coordinates of the port and adds it to the LocationType map
	 * @param sizeX
	 * @param sizeY
	 * @param island
	 * @param islandMap
	 * @param minimumLocations
	 * @param coords
	 * @return The port coordinates
	 */
	@NonNull
	private static Coordinates portCoordinates(int sizeX, int sizeY, Island island, IslandMap islandMap, HashMap<Coordinates, LocationType> minimumLocations, Coordinates coords) {
		// The port is stored as a random safe location type on an edge cell, on the same ring that
		// generateNewLocationType treats as beach, and its cell is recorded on islandMap.
		boolean foundCoords = false;
		while (!foundCoords) {
			// The first free edge cell wins. Because the starting coords are shared, the search
			// rerolls past cells already taken, so addLocation claims the edge cell found here and
			// the stored port coords are the cell finally claimed.
			if ((coords.getX() == island.getWidth() - 1 || coords.getX() == -island.getWidth() + 1 || coords.getY() == island.getHeight() - 1 || coords.getY() == -island.getHeight() + 1) && !minimumLocations.containsKey(coords)) {
				foundCoords = true;
				break;
			}
			coords = new Coordinates((int) (Math.random() * sizeX), (int) (Math.random() * sizeY));
		}
		addLocation(sizeX, sizeY, minimumLocations, coords, LocationType.getRandomSafeLocationType());
		islandMap.setPortCoordinates(coords);
		return coords;
	}

}
