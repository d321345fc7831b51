/*
 * Builds a fully populated map location. generateLocation creates the Location and then runs a
 * fixed sequence of steps, each of which reads or overwrites state left by earlier ones. A wild
 * roll may place a monster, and monsterless town-like types get an inn, bar, shop and villager. A
 * configurator chosen by reflection from the location type adjusts the location further, and
 * independent low-percentage rolls add a quest villager, gemologist, merchant, gambler or jeweler.
 * Finally, the origin tile (0, 0) becomes the starting city on the first island or a boss lair on
 * any other, and the name is refreshed from the final type.
 */
package com.wellerex.randomadventureroguelikepro.generators;

import android.util.Log;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;
import com.wellerex.randomadventureroguelikepro.enums.LocationType;
import com.wellerex.randomadventureroguelikepro.enums.OrbType;
import com.wellerex.randomadventureroguelikepro.enums.SkillType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Firecamp;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Gambler;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Gemologist;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Jeweler;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Merchant;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Portal;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Villager;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;
import com.wellerex.randomadventureroguelikepro.generators.locationconfigurator.LocationConfigurator;
import com.wellerex.randomadventureroguelikepro.utils.LevelsUtils;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

/**
 * Generates locations.
 * 
 */
public class LocationGenerator {

	/**
	 * Log tag used when the reflective configurator lookup fails.
	 */
	private static final String TAG = LocationGenerator.class.getSimpleName();

	/**
	 * A second 3-in-100 merchant roll; it runs after checkMerchant and calls setMerchant again, so
	 * a success here replaces a merchant placed by that roll.
	 */
	private static void checkDruid(final RARActivity main, final Location location, final Island island) {
		if (RandomUtils.getRandomHundred() < 3) {
			location.setMerchant(new Merchant(main, location.getCoordinates(), island.getName()));
		}
	}

	private static void checkGambler(final RARActivity main, final Location loc) {
		if (RandomUtils.getRandomHundred() < 3) {
			final int dangerLevel = loc.getIsland().getDangerLevel();
			// The first amount uses integer division before scaling: danger level 5 gives 5 / 2 =
			// 2, times 1000 = 2000, and danger level 1 gives 0. The second amount is danger level
			// times 10, so 50 for level 5.
			loc.setGambler(new Gambler(main.getString(R.string.text_gambler_base_dialog), loc.getIsland()
				.getDangerLevel() / 2 * 1000, dangerLevel * 10, loc.getCoordinates()));
		}
	}

	private static void checkGemologist(final RARActivity main, final Location loc, final Island island) {
		// Rarer than the merchant or gambler rolls: getRandomHundred must return below 2.
		if (RandomUtils.getRandomHundred() < 2) {
			loc.setGemologist(new Gemologist());
		}
	}

	/**
	 * Comprueba si se crea en esta localización/isla un joyero.
	 * 
	 * @param main
	 * @param loc
	 */
	private static void checkJeweler(final RARActivity main, final Location loc) {
		if (RandomUtils.getRandomHundred() < 2) {
			// The dialog text is wrapped in a white HTML font tag, the same markup the quest
			// descriptions use.
			loc.setJeweler(new Jeweler("<font color=\"#FFFFFF\">" + main.getString(R.string.text_jeweler_dialog) + "</font>"));
		}
	}

	/**
	 * Comprueba si se crea en esta localización/isla un mercader.
	 * 
	 * @param main
	 * @param loc
	 * @param island
	 */
	private static void checkMerchant(final RARActivity main, final Location loc, final Island island) {
		if (RandomUtils.getRandomHundred() < 3) {
			loc.setMerchant(new Merchant(main, loc.getCoordinates(), island.getName()));
		}
	}

	/**
	 * Comprobación de portal en esta localización/isla; actualmente no crea ningún portal.
	 * 
	 * @param location
	 * @param island
	 */
	@SuppressWarnings("unused")
	private static void checkPortal(final Location location, final Island island) {
	}

	/**
	 * Loads a type-specific LocationConfigurator by reflection, so each LocationType identifier
	 * needs a matching class with an accessible no-argument constructor.
	 */
	private static void configureLocation(final Game game, final Location loc, final Island island) {
		// For an identifier X, the name is the configurator interface's fully qualified name with
		// X appended, i.e. LocationConfiguratorX in the same package.
		final String className = LocationConfigurator.class.getName() + loc.getType().getIdentifier();
		try {
			final LocationConfigurator lc = (LocationConfigurator) Class.forName(className).newInstance();
			lc.configure(game.getMain(), island, loc);
		}
		catch (final ClassNotFoundException e) {
			Log.e(TAG, "ClassNotFoundException en ItemUsageButtonListener para className: " + className, e);
		}
		catch (final InstantiationException e) {
			Log.e(TAG, "InstantiationException en ItemUsageButtonListener para className: " + className, e);
		}
		catch (final IllegalAccessException e) {
			Log.e(TAG, "IllegalAccessException en ItemUsageButtonListener para className: " + className, e);
		}
	}

	private static void configureLocationQuests(final Game game, final Location loc, final Island island) {
		// Only locations with no quest take the 2-in-100 roll, and the quest is generated before
		// the villager is attached to the location.
		if (loc.getQuest() == null) {
			if (RandomUtils.getRandomHundred() < 2) {
				final Villager villager = VillagerGenerator.generate(game.getMain());
				villager.setQuest(QuestGenerator.generate(game, loc, island));
				loc.setVillager(villager);
			}
		}
	}

	/**
	 * The firecamp value grows linearly with the argument: forest 0 gives 1, forest 2 gives 11.
	 */
	public static void createFireCamp(final Location loc, final int forest) {
		loc.setFirecamp(new Firecamp(forest * 5 + 1));
	}

	/**
	 * Crea un portal en la propia localización.
	 * 
	 * @param location
	 * @param distance
	 * @param island
	 */
	public static void createPortal(final Location location, final int distance, final Island island) {
		// Both coordinates start at 0, so each loop runs at least once. A candidate is retried
		// until it is nonzero and strictly between minus and plus the island width or height.
		int x = 0;
		int y = 0;
		// With distance 0 the candidate is always the current coordinate, so this loop only ends
		// if that coordinate is already nonzero and in range.
		while ((x >= island.getWidth() || x <= -island.getWidth()) || x == 0) {
			// The offset is the difference of two uniform draws in [0, distance*100), so it
			// clusters near 0. X = 3 with distance 1 gives a value in (-97, 103), which the cast
			// truncates to -96..102.
			x = (int) (location.getCoordinates().getX() + (Math.random() * (distance * 100)) - (Math.random() * (distance * 100)));
		}
		while ((y >= island.getHeight() || y <= -island.getHeight()) || y == 0) {
			y = (int) (location.getCoordinates().getY() + (Math.random() * (distance * 100)) - (Math.random() * (distance * 100)));
		}
		final Coordinates coordinates = new Coordinates(x, y);
		location.setPortal(new Portal(coordinates));
	}

	/**
	 * Crea un portal con una distancia predeterminada desde la propia localización.
	 * 
	 * @param location
	 * @param island
	 */
	public static void createPortal(final Location location, final Island island) {
		// Distance 1 keeps the portal within 100 of the current tile on each axis, limited further
		// by the island bounds.
		createPortal(location, 1, island);
	}

	public static Location generateLocation(final Game game, final Island island, final Coordinates coordinates,
		final LocationType locationType, final boolean isReverse, final Coordinates reverseCoordinates) {
		final GameActivity main = game.getMain();
		final String locationName = locationType.getText(game.getMain());
		final Location newLocation = new Location(island, locationType, locationName);
		newLocation.setCoordinates(coordinates);
		newLocation.setTurn(game.getTurn());
		// A reverse location gets a portal back to a new Coordinates built from the player's
		// position; setFirstLocation removes it again on the first island's origin.
		if (isReverse) {
			newLocation.setPortal(new Portal(new Coordinates(game.getPlayer().getCoordinates())));
		}
		// localización PELIGROSA (puede tener monstruo)
		if (!locationType.isSafe()) {
			setWildLocation(game, newLocation, island);
		}
		// localización SEGURA (sin monstruo)
		if (!newLocation.isMonsterInhabited()) {
			setSafeLocation(game, newLocation, island);
		}
		checkPortal(newLocation, island);
		// Runs after the monster and safe-location setup, so the type-specific configurator sees
		// and can change their results.
		configureLocation(game, newLocation, island);
		configureLocationQuests(game, newLocation, island);
		// These rolls are independent, so one location can receive several of these characters.
		checkGemologist(main, newLocation, island);
		checkMerchant(main, newLocation, island);
		checkDruid(main, newLocation, island);
		checkGambler(main, newLocation);
		checkJeweler(main, newLocation);
		// The first island's origin becomes the starting city; setFirstLocation replaces the
		// random safe type set here with CITY.
		if (island.isFirstIsland() && (coordinates.getX() == 0) && (coordinates.getY() == 0)) {
			newLocation.setType(LocationType.getRandomSafeLocationType());
			setFirstLocation(game, island, newLocation, reverseCoordinates);
		}
		else if ((!island.isFirstIsland()) && (coordinates.getX() == 0) && (coordinates.getY() == 0)) {
			setBossLocation(game, newLocation, island);
		}
		// The name is recomputed because the type may have changed at the origin, while the
		// earlier name came from the original type.
		newLocation.setName(newLocation.getType().getText(game.getMain()));
		return newLocation;
	}

	/**
	 * Genera y establece el boss de la isla en la localización indicada.
	 * 
	 * @param game
	 * @param location
	 * @param island
	 */
	private static void setBossLocation(final Game game, final Location location, final Island island) {
		// The boss level comes from the tile's coordinates within the island; generateBoss returns
		// a fixed-level boss, or the TUNDRA-specific boss for that type.
		location.setMonster(MonsterGenerator.generateBoss(game, LevelsUtils.getMonsterLevelByCoordinates(location.getCoordinates(),
			island), island.getItemsLevel(), location.getType()));
	}

	/**
	 * Establece los atributos correspondientes a una localización segura en la localización indicada.
	 * 
	 * @param game
	 * @param island
	 * @param loc
	 * @param reverseCoordinates
	 */
	public static void setFirstLocation(final Game game, final Island island, final Location loc, final Coordinates reverseCoordinates) {
		// Each facility is added only when missing, so an existing shop is kept rather than
		// regenerated.
		final GameActivity main = game.getMain();
		loc.setType(LocationType.CITY);
		// Both item lists are emptied so the start tile carries no items.
		loc.getTransientItems().clear();
		loc.getItems().clear();
		if (!loc.isInn()) {
			loc.setInn(true);
		}
		if (!loc.isShop()) {
			loc.setShop(ShopGenerator.generateShop(main, loc, island.getItemsLevel()));
		}
		if (!loc.isBar()) {
			loc.setBar(true);
		}
		// The monster and any portal are removed from the starting tile.
		if (loc.isMonsterInhabited()) {
			loc.removeMonster();
		}
		if (loc.isPortal()) {
			loc.setPortal(null);
		}
		// The skill master here always teaches FIRECAMP, unlike the random skill in
		// setSafeLocation.
		loc.setSkillMasterSkill(main, SkillType.FIRECAMP);
		if (!loc.isCraftshop()) {
			loc.setCraftShop(true);
		}
		// The villager is attached to the location before its quest is generated, the reverse of
		// the order in configureLocationQuests.
		final Villager villager = VillagerGenerator.generate(game.getMain());
		loc.setVillager(villager);
		villager.setQuest(QuestGenerator.generate(game, loc, island));
		loc.setVisited(true);
	}

	/**
	 * Set safe location attributes, never contains a monster.
	 * 
	 * @param game
	 * @param location
	 * @param island
	 */
	private static void setSafeLocation(final Game game, final Location location, final Island island) {
		final GameActivity main = game.getMain();
		boolean isGenerateInn = false;
		boolean isGenerateBar = false;
		boolean isGenerateShop = false;
		// TOWN always gets an inn, with bar, shop and skill master each on an independent coin
		// flip. VILLAGE always gets an inn and bar, with shop and skill master on flips, and CITY
		// gets all of them. Each of the three also gets a craft shop and a villager with a quest;
		// any other type falls through with nothing added.
		switch (location.getType()) {
		case TOWN:
			isGenerateInn = true;
			if (RandomUtils.getRandomBoolean()) {
				isGenerateBar = true;
			}
			if (RandomUtils.getRandomBoolean()) {
				isGenerateShop = true;
			}
			if (RandomUtils.getRandomBoolean()) {
				location.setSkillMasterSkill(main, SkillType.randomSkillType());
			}
			final Villager villager = VillagerGenerator.generate(game.getMain());
			location.setVillager(villager);
			location.setCraftShop(true);
			villager.setQuest(QuestGenerator.generate(game, location, island));
			break;
		case VILLAGE:
			isGenerateInn = true;
			isGenerateBar = true;
			if (RandomUtils.getRandomBoolean()) {
				isGenerateShop = true;
			}
			if (RandomUtils.getRandomBoolean()) {
				location.setSkillMasterSkill(main, SkillType.randomSkillType());
			}
			final Villager villager2 = VillagerGenerator.generate(game.getMain());
			location.setVillager(villager2);
			location.setCraftShop(true);
			villager2.setQuest(QuestGenerator.generate(game, location, island));
			break;
		case CITY:
			isGenerateInn = true;
			isGenerateBar = true;
			isGenerateShop = true;
			location.setSkillMasterSkill(main, SkillType.randomSkillType());
			final Villager villager3 = VillagerGenerator.generate(game.getMain());
			location.setVillager(villager3);
			location.setCraftShop(true);
			villager3.setQuest(QuestGenerator.generate(game, location, island));
			break;
		}
		// Facilities are applied after the switch so the shop is generated once, at the island's
		// items level.
		if (isGenerateInn) {
			location.setInn(true);
		}
		if (isGenerateShop) {
			location.setShop(ShopGenerator.generateShop(main, location, island.getItemsLevel()));
		}
		if (isGenerateBar) {
			location.setBar(true);
		}
	}

	/**
	 * Genera y establece el monster en la localización indicada.
	 * 
	 * @param game
	 * @param location
	 * @param island
	 */
	private static void setWildLocation(final Game game, final Location location, final Island island) {
		// A monster appears when getRandomHundred returns below 66.
		final int monsterGeneratePercentage = 66;
		if (RandomUtils.getRandomHundred() < monsterGeneratePercentage) {
			// The level depends on the tile's coordinates within the island.
			final int monsterLevel = LevelsUtils.getMonsterLevelByCoordinates(location.getCoordinates(), island);
			final Monster m;

			// At the origin the monster is a fixed-level spirit whose orb type follows the
			// location type and which drops that orb; elsewhere a regular monster suited to the
			// location type is generated.
			if (location.getCoordinates().equals(new Coordinates(0, 0))) {
				m = MonsterGenerator.generateSpiritMonster(game, monsterLevel, OrbType.getOrbTypeByLocationType(location.getType()));
			}
			else {
				m = MonsterGenerator.generate(game, monsterLevel, island.getItemsLevel(), location.getType());
			}
			location.setMonster(m);
		}
	}
}
