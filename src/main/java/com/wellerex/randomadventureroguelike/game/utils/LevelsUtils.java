/*
 * Derives levels from experience and position. Ability thresholds grow a little faster than
 * linearly. Monster level rises with distance from the origin on the first island and elsewhere is
 * drawn from the island's own range. Rock level scales with distance. Monster levels are clamped
 * to 1–100 and rock levels to 1–10.
 */
package com.wellerex.randomadventureroguelike.game.utils;

import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.skills.Ability;

public class LevelsUtils {

    /**
     * Level 4 needs 40 + 8 = 48, and level 9 needs 90 + 27 = 117.
     */
    public static int getAbilityExpToNextLevel(Ability ability) {
        return (int) (ability.getLevel() * 10 + Math.pow(ability.getLevel(), 1.5));
    }

    public static int getMonsterLevelByCoordinates(Coordinates coordinates, Island island) {
        int monsterLevel;
        if (island.isFirstIsland()) {
            double dist = Math.sqrt(Math.pow(coordinates.getX(), 2) + Math.pow(coordinates.getY(), 2));
            int distanceToCenter = (int) Math.ceil(dist);
            // Integer division sets a floor at two thirds of the distance and adds up to one third
            // more. At (6,8) the distance is 10, so 6 + [0,3) gives 6–8.
            monsterLevel = (int) (((Math.random() * (distanceToCenter / 3)) + ((distanceToCenter * 2) / 3)));
        } else {
            // Ranges from the minimum up to one below the maximum; equal bounds give the minimum.
            monsterLevel = (int) (island.getMinMonsterLevel() + (Math.random() * (island.getMaxMonsterLevel() - island.getMinMonsterLevel())));
        }
        if (monsterLevel < 1) {
            monsterLevel = 1;
        } else if (monsterLevel > 100) {
            monsterLevel = 100;
        }
        return monsterLevel;
    }

    public static int getRockLevelByCoordinates(Coordinates coordinates) {
        double dist = Math.sqrt(Math.pow(coordinates.getX(), 2) + Math.pow(coordinates.getY(), 2));
        int distanceToCenter = (int) Math.ceil(dist);

        // Draws 0 up to distance minus 1, so the clamp turns the origin's 0 into level 1.
        int oreLevel = (int) (Math.random() * (distanceToCenter));

        if (oreLevel > 10) {
            oreLevel = 10;
        } else if (oreLevel < 1) {
            oreLevel = 1;
        }

        return oreLevel;
    }

}
