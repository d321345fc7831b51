package com.wellerex.randomadventureroguelikepro.generators;

import com.wellerex.randomadventureroguelikepro.enums.LocationType;
import com.wellerex.randomadventureroguelikepro.enums.OrbType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelikepro.generators.data.MonsterData;
import com.wellerex.randomadventureroguelikepro.utils.LevelsUtils;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

import java.io.Serializable;

/**
 * Monster generator.
 * 
 */
public class MonsterGenerator implements Serializable {

	/** Serial version UID. */
	private static final long serialVersionUID = -5292416080297308093L;

	/** Class TAG. */
	private static final String TAG = MonsterGenerator.class.getSimpleName();

	/**
	 * Checks whether the id belongs to a special monster (death or similar).
	 * 
	 * @param monsterId
	 * @return true if the id is in the special range
	 */
	private static boolean checkIdIsNotSpecial(final String monsterId) {
		// Returns true when the id is between 180 and 191 inclusive. Callers reroll on true, so
		// these ids are never chosen at random. The id must parse as an integer, otherwise this
		// throws.
		return ((Integer.valueOf(monsterId) >= 180 && Integer.valueOf(monsterId) <= 191));
	}

	private static boolean checkMonsterAndLocation(final MonsterData monsterData, final LocationType locationType) {
		boolean isAccepted = false;
		// Aquatic, plant and undead monsters are limited to matching terrain. Every other monster
		// type is accepted anywhere.
		switch (monsterData.getMonsterType()) {
		case AQUATIC:
			if (isAquaticLocationType(locationType)) {
				isAccepted = true;
			}
			break;
		case PLANT:
			if (isPlantLocationType(locationType)) {
				isAccepted = true;
			}
			break;
		case UNDEAD:
			if (isUndeadLocationType(locationType)) {
				isAccepted = true;
			}
			break;
		default:
			isAccepted = true;
			break;
		}
		return isAccepted;
	}

	/**
	 * Generates a monster with the specified level, items level and location type.
	 * 
	 * @param game
	 * @param level
	 * @param itemsLevel
	 * @param locationType
	 * @return
	 */
	public static Monster generate(final Game game, final int level, final int itemsLevel, final LocationType locationType) {
		final String monsterId = getRandomMonsterIdByLocationType(game, locationType);
		return generateMonster(game, level, monsterId, false);
	}

	/**
	 * Generates a boss with the specified level, items level and location type.
	 * 
	 * @param game
	 * @param level
	 * @param itemsLevel
	 * @param locationType
	 * @return
	 */
	public static Monster generateBoss(final Game game, final int level, final int itemsLevel, final LocationType locationType) {
		final String monsterId = getRandomBossMonsterId(game);
		Monster generatedMonster;
		// A boss on tundra is always the monster at index 190, and the randomly drawn boss id is
		// not used.
		if (locationType.equals(LocationType.TUNDRA)) {
			generatedMonster = generateEvilSanta(game, level, true);
		}
		else {
			generatedMonster = generateMonster(game, level, monsterId, true);
		}
		return generatedMonster;
	}

	/**
	 * Generate a Death world boss with the specified level.
	 * 
	 * @param game
	 * @param level
	 * @return
	 */
	public static Monster generateDeath(final Game game, final int level) {
		// Reads index 180 directly, with no minus-one adjustment, unlike generateMonster.
		final Monster mon = new Monster(level, game.getMonstersData().get(180), true);
		mon.setItemDropped(ItemGenerator.generateDeathEssence(game.getMain(), level));
		return mon;
	}

	/**
	 * Generates an EvilSanta world boss with the specified level.
	 * 
	 * @param game
	 * @param level
	 * @param isFixedLevel
	 * @return
	 */
	public static Monster generateEvilSanta(final Game game, final int level, final boolean isFixedLevel) {
		final Monster monster = new Monster(level, game.getMonstersData().get(190), isFixedLevel);
		monster.setItemDropped(ItemGenerator.generateSantaRandomItem(game.getMain(), level));
		return monster;
	}

	/**
	 * Generates a monster with the specified level, MonsterData id, and fixed level.
	 * 
	 * @param game
	 * @param level
	 * @param monsterId
	 * @param isFixedLevel
	 * @return
	 */
	public static Monster generateMonster(final Game game, final int level, final String monsterId, final boolean isFixedLevel) {
		// Monster ids are 1-based, so id "1" maps to list index 0. A non-numeric id throws
		// NumberFormatException.
		final Monster monster = new Monster(level, game.getMonstersData().get(Integer.parseInt(monsterId) - 1), isFixedLevel);
		// Boss means Monster with fixed level
		if (isFixedLevel) {
			monster.setItemDropped(ItemGenerator.generateBossItem(game.getMain(), level));
		}
		// check for generate item
		else if (RandomUtils.getRandomHundred() > 60) {
			monster.setItemDropped(ItemGenerator.generateMonsterDropByLevel(game.getMain(), monster.getLevel()));
		}
		return monster;
	}

	/**
	 * Generates a monster from the specified location and island.
	 * 
	 * @param game
	 * @param location
	 * @param monsterId
	 * @param island
	 * @return
	 */
	public static Monster generateMonster(final Game game, final Location location, final String monsterId, final Island island,
		final boolean isFixedLevel) {
		final int monsterLevel = LevelsUtils.getMonsterLevelByCoordinates(location.getCoordinates(), island);
		final Monster generatedMonster = generateMonster(game, monsterLevel, monsterId, isFixedLevel);
		return generatedMonster;
	}

	/**
	 * Generates a monster from the specified orb type.
	 * 
	 * @param game
	 * @param level
	 * @param orbType
	 * @return
	 */
	public static Monster generateSpiritMonster(final Game game, final int level, final OrbType orbType) {

		final int monsterId = orbType.getMonsterId();

		// orbType.getMonsterId() is used directly as a list index, with no minus-one adjustment.
		final Monster mon = new Monster(level, game.getMonstersData().get(monsterId), true);
		mon.setItemDropped(ItemGenerator.generateOrb(game.getMain(), orbType));
		return mon;
	}

	/**
	 * Retrieves the name of a monster from its id.
	 * 
	 * @param game
	 * @param monsterId
	 * @return
	 */
	public static String getMonsterName(final Game game, final String monsterId) {
		return game.getMonstersData().get(Integer.parseInt(monsterId) - 1).getName();
	}

	public static String getRandomBossMonsterId(final Game game) {
		String monsterId = "";
		while (monsterId.equals("")) {
			// The draw covers indices 0 to size - 2, so the last entry is never chosen. The loop
			// only ends once an entry with attack above 3 is found.
			final MonsterData md = game.getMonstersData().get((int) (Math.random() * (game.getMonstersData().size() - 1)));
			// boss is monster with attack > 3
			if (md.getAttack() > 3) {
				monsterId = md.getMonsterId();
			}
		}
		return monsterId;
	}

	public static String getRandomMonsterId(final Game game) {
		String monsterId;
		// Rerolls until it draws an id outside the 180 to 191 range. Unlike the other pickers,
		// this one can draw every index, including the last.
		while (true) {
			final MonsterData md = game.getMonstersData().get((int) (Math.random() * game.getMonstersData().size()));
			monsterId = md.getMonsterId();
			if (checkIdIsNotSpecial(monsterId)) {
				continue;
			}
			break;
		}
		return monsterId;
	}

	/**
	 * Get a random monster id according to list and locationtype.
	 * 
	 * @param game
	 * @param locationType
	 * @return
	 */
	private static String getRandomMonsterIdByLocationType(final Game game, final LocationType locationType) {
		String monsterId = "";
		// Keeps drawing until an id matches the terrain and is outside the special range. The last
		// list entry is never drawn.
		while (monsterId.equals("") || checkIdIsNotSpecial(monsterId)) {
			final MonsterData md = game.getMonstersData().get((int) (Math.random() * (game.getMonstersData().size() - 1)));
			final boolean isAccepted = checkMonsterAndLocation(md, locationType);

			if (isAccepted) {
				// Weak monsters, with attack below 4, are always accepted. Stronger ones pass only
				// when getRandomHundred returns a value below 5.
				if (md.getAttack() < 4) {
					monsterId = md.getMonsterId();
				}
				// 5%
				else if (RandomUtils.getRandomHundred() < 5) {
					monsterId = md.getMonsterId();
				}
			}
		}
		return monsterId;
	}

	private static boolean isAquaticLocationType(final LocationType locationType) {
		return locationType.equals(LocationType.BEACH) || locationType.equals(LocationType.TUNDRA);
	}

	private static boolean isPlantLocationType(final LocationType locationType) {
		return locationType.equals(LocationType.FOREST) || locationType.equals(LocationType.PLAIN);
	}

	private static boolean isUndeadLocationType(final LocationType locationType) {
		return locationType.equals(LocationType.CEMETERY) || locationType.equals(LocationType.SWAMP);
	}
}
