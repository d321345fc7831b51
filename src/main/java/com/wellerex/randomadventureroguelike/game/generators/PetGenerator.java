/*
 * Wraps the given monster data in a new Pet.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;

public class PetGenerator {

	public static Pet generatePet(final MonsterData monsterData) {
		return new Pet(monsterData);
	}
}
