package com.wellerex.randomadventureroguelikepro.game;

import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class that represents an Island's grid of Locations.
 */
public class IslandMap implements Serializable {
    private static final long serialVersionUID = -1413482627027546567L;

    /**
     * Stored as a flat list, not a grid, so lookups by position scan every entry.
     */
    private List<Location> map = new ArrayList<Location>();

    private Coordinates portCoordinates;

    /**
     * Adds a Location to the IslandMap.
     * @param l location to be added to this IslandMap.
     */
    public void add(Location l){
        map.add(l);
    }

    /**
     * Returns the Location that is at given coordinates.
     * @param coordinates Coordinates of the Location.
     * @return Location at given coordinates if found.
     */
    public Location get(Coordinates coordinates){
        // Returns null when no Location matches. If several share the coordinates, the first one
        // added wins.
        Location location = null;
        for (Location l : map){
            // Relies on Coordinates implementing equals by value.
            if (l.getCoordinates().equals(coordinates)){
                location = l;
                break;
            }
        }
        return location;
    }

    /**
     * Returns the list of coordinates for every Location at this IslandMap.
     * @return List of Coordinates.
     */
    public List<Coordinates> getCoordinates(){
        // Returns a new list in insertion order; changing it does not change the map.
        List<Coordinates> coordinatesList = new ArrayList<Coordinates>();
        for (Location l : map){
            coordinatesList.add(l.getCoordinates());
        }
        return coordinatesList;
    }

    public List<Location> getMap(){
        // Returns the live list itself, so changes made through it alter this map.
        return map;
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

    @Override
    public String toString() {
        return "IslandMap [map=" + map + "]";
    }

    /**
     * Same live list as getMap, not a copy.
     */
    public List<Location> values() {
        return map;
    }
}
