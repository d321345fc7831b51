/*
 * Linearly scans the list and reports whether any location's coordinates equal the given ones by
 * Coordinates.equals. An empty list gives false.
 */
package com.wellerex.randomadventureroguelikepro.utils;

import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;

import java.util.List;

public class MapUtils {

    public static boolean existsLocationWithCoordinates(List<Location> locations, Coordinates coordinates) {
        boolean found = false;
        for (Location location : locations) {
            if (location.getCoordinates().equals(coordinates)) {
                found = true;
                break;
            }
        }
        return found;
    }

}
