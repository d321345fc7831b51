/*
 * Reports whether any location in the list sits at the given coordinates, scanning linearly with
 * Coordinates.equals and stopping at the first match; an empty list gives false.
 */
package com.wellerex.randomadventureroguelike.game.utils;

import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.location.Location;

import java.util.List;

public class MapUtils {

    public static boolean existsLocationWithCoordinates(List<Location> locations, Coordinates coordinates) {
        boolean exists = false;
        for (Location location : locations) {
            if (location.getCoordinates().equals(coordinates)) {
                exists = true;
                break;
            }
        }
        return exists;
    }

}
