package com.wellerex.randomadventureroguelikepro.generators;

import com.wellerex.randomadventureroguelikepro.game.entities.Pet;
import com.wellerex.randomadventureroguelikepro.generators.data.MonsterData;

/**
 * Wraps monster data in a new Pet.
 */
public class PetGenerator {

	public static Pet generatePet(final MonsterData monsterData) {
		return new Pet(monsterData);
	}
}
