/*
 * Derives levels from position and progress. Monster and rock levels grow with the rounded-up
 * Euclidean distance of the coordinates from the origin, and the experience needed for an
 * ability's next level grows with that ability's level.
 */
package com.wellerex.randomadventureroguelikepro.utils;

import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.skills.Ability;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;

public class LevelsUtils {

	public static int getAbilityExpToNextLevel(Ability ability) {
		// Grows slightly faster than linear: level 4 needs 40 + 8 = 48 and level 9 needs 90 + 27 =
		// 117.
		return (int) (ability.getLevel() * 10 + Math.pow(ability.getLevel(), 1.5));
	}

	public static int getMonsterLevelByCoordinates(Coordinates coordinates, Island island) {
		int newMonsterLevel;
		// Island 1 scales with distance: at (30, 40) the distance is 50, and integer division
		// gives 16 and 33, so the level is 33..48. Other islands pick from min upward; after
		// truncation, max is reached only when min equals max.
		if (island.getId() == 1) {
			int distanceFromCenter = (int) Math.ceil(Math.sqrt(Math.pow(coordinates.getX(), 2) + Math.pow(coordinates.getY(), 2)));
			newMonsterLevel = (int) (Math.random() * (distanceFromCenter / 3) + (distanceFromCenter * 2 / 3));
		} else {
			newMonsterLevel = (int) (island.getMinMonsterLevel() + Math.random() * (island.getMaxMonsterLevel() - island.getMinMonsterLevel()));
		}
		// Clamps to 1..100 whichever branch ran.
		if (newMonsterLevel < 1) {
			newMonsterLevel = 1;
		}
		if (newMonsterLevel > 100) {
			newMonsterLevel = 100;
		}
		return newMonsterLevel;
	}

	public static int getRockLevelByCoordinates(Coordinates coordinates) {
		int distanceFromCenter = (int) Math.ceil(Math.sqrt(Math.pow(coordinates.getX(), 2) + Math.pow(coordinates.getY(), 2)));
		// Truncating random times distance gives 0..distance-1, which is then clamped to 1..10, so
		// the origin always yields level 1.
		int newRockLevel = (int) (Math.random() * distanceFromCenter);
		if (newRockLevel > 10) {
			newRockLevel = 10;
		}
		if (newRockLevel < 1) {
			newRockLevel = 1;
		}
		return newRockLevel;
	}

}
