/*
 * Builds one map Location at a given coordinate and fills it with content. generateLocation is the
 * entry point. It creates the Location and may place a monster. If no monster was placed, it adds
 * town services. It then runs a configurator chosen by reflection, adds a rare quest villager and
 * NPCs, and finally applies special handling for the origin (0,0). The order matters because later
 * steps read state set by earlier ones, mainly isMonsterInhabited and the location type. The
 * portal and firecamp helpers are public so other code can add those features directly.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.OrbType;
import com.wellerex.randomadventureroguelike.game.enums.SkillType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.generators.locationconfigurator.LocationConfigurator;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Bank;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Firecamp;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Gambler;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Gemologist;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Jeweler;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Merchant;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Portal;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Villager;
import com.wellerex.randomadventureroguelike.game.utils.LevelsUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import timber.log.Timber;

public class LocationGenerator {

    /**
     * When getRandomHundred returns below 2, this places a Merchant built from the island's name,
     * danger and id. It goes through the same setMerchant as checkMerchant, so when both fire,
     * this later call replaces the earlier merchant.
     */
    private static void checkDruid(RARActivity main, Location loc, Island island) {
        int rand;
        rand = RandomUtils.getRandomHundred();
        if (rand < 2) {
            loc.setMerchant(new Merchant(main, loc.getCoordinates(), island
                    .getName(), island.getDanger(), island.getId()));
        }
    }

    /**
     * Gambler values scale with island danger: danger 4 gives 4000 as the first numeric argument
     * and 40 as the second.
     */
    private static void checkGambler(RARActivity main, Location loc) {
        if (RandomUtils.getRandomHundred() < 2) {
            int level = loc.getIsland().getDanger();
            loc.setGambler(new Gambler
                    (main.getString(R.string.text_gambler_base_dialog),
                            loc.getIsland().getDanger() * 1000, level * 10,
                            loc.getCoordinates()));
        }
    }

    /**
     * Adds a Gemologist only when getRandomHundred returns below 2; the activity and island are
     * not read.
     */
    private static void checkGemologist(RARActivity main, Location loc, Island island) {
        int rand;
        rand = RandomUtils.getRandomHundred();
        if (rand < 2) {
            loc.setGemologist(new Gemologist());
        }
    }

    /**
     * The dialog is wrapped in a white font tag, the same markup style the quest descriptions use.
     */
    private static void checkJeweler(RARActivity main, Location loc) {
        int rand;
        rand = RandomUtils.getRandomHundred();
        if (rand < 2) {
            loc.setJeweler(new Jeweler("<font color=\"#FFFFFF\">" +
                    main.getString(R.string.text_jeweler_dialog) + "</font>"));
        }
    }

    private static void checkMerchant(RARActivity main, Location loc, Island island) {
        int rand;
        rand = RandomUtils.getRandomHundred();
        if (rand < 2) {
            loc.setMerchant(new Merchant(main, loc.getCoordinates(), island
                    .getName(), island.getDanger(), island.getId()));
        }
    }

    // The configurator class is looked up by name from the location type identifier
    private static void configureLocation(Game game, Location loc,
                                          Island island) {
        // The type identifier is appended straight onto the configurator's fully qualified class
        // name with no separator, so each location type needs a class whose name is exactly that
        // concatenation.
        String className = LocationConfigurator.class.getName()
                + loc.getType().getIdentifier();
        LocationConfigurator locationConfigurator = null;
        try {
            // Class.newInstance needs a public no-argument constructor; configure then receives
            // the activity, island and location.
            locationConfigurator = (LocationConfigurator) Class
                    .forName(className).newInstance();
            locationConfigurator.configure(game.getMain(), island, loc);
        } catch (ClassNotFoundException e) {
            Timber.e(e, "ClassNotFoundException en " +
                    "ItemUsageButtonListener para className: " + className);
        } catch (InstantiationException e) {
            Timber.e("InstantiationException en ItemUsageButtonListener " +
                    "para className: " + className);
        } catch (IllegalAccessException e) {
            Timber.e("IllegalAccessException en ItemUsageButtonListener " +
                    "para className: " + className);
        }
    }


    private static void configureLocationQuests(Game game, Location loc,
                                                Island island) {
        // A villager with a generated quest is added only to locations without a quest, and then
        // only when getRandomHundred returns below 2.
        if (loc.getQuest() == null) {
            if (RandomUtils.getRandomHundred() < 2) {
                Villager villager = VillagerGenerator.generate(game.getMain());
                villager.setQuest(QuestGenerator.generate(game, loc, island));
                loc.setVillager(villager);
            }
        }
    }


    public static void createFireCamp(Location loc, int level) {
        // Firecamp strength grows linearly: level 3 gives 16, level 0 gives 1.
        loc.setFirecamp(new Firecamp(level * 5 + 1));
    }

    /**
     * Picks portal destination coordinates near loc. Each axis is redrawn until the value lies
     * strictly inside plus or minus the island's width or height and is not 0.
     */
    public static void createPortal(Location loc, int range, Island island) {
        Portal portal;

        int dx;
        do {
            // The two random terms cancel on average, so the result is the current x plus an
            // offset in (-range*100, range*100). For example, x=10, range 1 and randoms 0.7 and
            // 0.2 give 10+70-20 = 60.
            dx =
                    (int) (loc.getCoordinates().getX() + Math.random() * (range
                            * 100) - Math.random() * (range * 100));
        } while (dx >= island.getWidth() || dx <= -island.getWidth() || dx == 0);

        int dy;

        // Same rule on the y axis, bounded by the island height.
        do {
            dy =
                    (int) (loc.getCoordinates().getY() + Math.random() * (range
                            * 100) - Math.random() * (range * 100));
        } while (dy >= island.getHeight() || dy <= -island.getHeight()
                || dy == 0);
        // dx and dy are absolute destination coordinates, not offsets from loc.
        Coordinates des = new Coordinates(dx, dy);
        portal = new Portal(des);
        loc.setPortal(portal);
    }

    public static void createPortal(Location loc, Island island) {
        // Range 1 keeps the destination within about 100 cells of the source on each axis.
        createPortal(loc, 1, island);
    }

    /**
     * Callers pass isFirstLocation for the player's starting spot; originLocationCoord is only
     * forwarded to setFirstLocation.
     */
    public static Location generateLocation(Game game, Island island,
                                            Coordinates coordinates,
                                            LocationType type,
                                            boolean isFirstLocation,
                                            Coordinates originLocationCoord
    ) {
        GameActivity main = game.getMain();
        String name = type.getText(game.getMain());
        Location loc = new Location(island, type, name);
        loc.setCoordinates(coordinates);
        // The location records the player's current turn, or 0 while no player exists yet.
        if (game.getPlayer() != null) {
            loc.setTurn(game.getPlayer().getTurn());
        } else {
            loc.setTurn(0);
        }
        if (isFirstLocation) {
            // Reads the player's coordinates, so a player must already exist whenever
            // isFirstLocation is true.
            loc.setPortal(new Portal(new Coordinates(game.getPlayer()
                    .getCoordinates())));
        }
        // Wild setup must run first, because the next check decides whether town services are
        // added based on whether a monster was placed.
        if (!type.isSafe()) {
            setWildLocation(game, loc, island);
        }
        // This also runs for unsafe types that rolled no monster; setSafeLocation only acts on
        // TOWN, VILLAGE and CITY, so other types gain nothing here.
        if (!loc.isMonsterInhabited()) {
            setSafeLocation(game, loc, island);
        }
        configureLocation(game, loc, island);
        configureLocationQuests(game, loc, island);
        checkGemologist(main, loc, island);
        checkMerchant(main, loc, island);
        checkDruid(main, loc, island);
        checkGambler(main, loc);
        checkJeweler(main, loc);
        // The origin is special: on the first island it becomes the starting city, and on any
        // other island it holds the boss.
        if (island.isFirstIsland() && coordinates.getX() == 0
                && coordinates.getY() == 0) {
            // setFirstLocation then overwrites this type with CITY, so the final type at the first
            // island's origin is CITY.
            loc.setType(LocationType.getRandomSafeLocationType());
            setFirstLocation(game, island, loc, originLocationCoord);

        } else if (!island.isFirstIsland() && coordinates.getX() == 0
                && coordinates.getY() == 0) {
            setBossLocation(game, loc, island);
        }
        // The name is recomputed because the type may have changed above.
        loc.setName(loc.getType().getText(main));
        return loc;
    }

    /**
     * The boss level comes from the coordinates, and setMonster replaces any monster placed by
     * setWildLocation.
     */
    private static void setBossLocation(Game game, Location location, Island island) {
        location.setMonster(MonsterGenerator.generateBoss(game,
                LevelsUtils.getMonsterLevelByCoordinates(location.getCoordinates(),
                        island),
                location.getType()));
    }

    /**
     * Turns loc into a fully equipped starting city, whatever it held before. It clears items,
     * guarantees every service, removes any monster and portal, and marks the location visited.
     */
    public static void setFirstLocation(Game game, Island island, Location loc,
                                        Coordinates originLocationCoord) {
        GameActivity main = game.getMain();
        loc.setType(LocationType.CITY);
        // Both item lists are emptied, so the starting city never carries loot rolled earlier.
        loc.getTransientItems().clear();
        loc.getItems().clear();
        if (!loc.isInn()) {
            loc.setInn(true);
        }
        if (!loc.isShop()) {
            // The starting shop is generated with fixed level bounds 1 and 1, independent of
            // island danger.
            loc.setShop(ShopGenerator.generateShop(main, loc, 1, 1));
        }
        if (!loc.isBar()) {
            loc.setBar(true);
        }
        if (!loc.isBank()) {
            loc.setBank(new Bank());
        }
        if (loc.isMonsterInhabited()) {
            loc.removeMonster();
        }
        // This also removes the return portal that generateLocation set for a first location.
        if (loc.isPortal()) {
            loc.setPortal(null);
        }
        // The starting city's skill master always teaches FIRECAMP, unlike the random skill in
        // other settlements.
        loc.setSkillMasterSkill(main, SkillType.FIRECAMP);
        if (!loc.isCraftshop()) {
            loc.setCraftShop(true);
        }
        // The villager is attached before its quest is generated, so QuestGenerator sees the
        // villager already on the location.
        Villager villager = VillagerGenerator.generate(game.getMain());
        loc.setVillager(villager);
        villager.setQuest(QuestGenerator.generate(game, loc, island));
        loc.setVisited(true);
    }

    /**
     * The switch only sets local flags for inn, bar and shop, and they are applied after it. Bank,
     * skill master, villager and craft shop are set directly. A CITY gets everything, a VILLAGE
     * always has an inn and a bar, and a TOWN always has an inn.
     */
    private static void setSafeLocation(Game game, Location loc, Island island) {
        GameActivity main = game.getMain();
        boolean isInn = false;
        boolean isBar = false;
        boolean isShop = false;

        switch (loc.getType()) {
            case TOWN:
                isInn = true;
                if (RandomUtils.getRandomBoolean()) {
                    isBar = true;
                }
                if (RandomUtils.getRandomBoolean()) {
                    isShop = true;
                }
                if (RandomUtils.getRandomBoolean()) {
                    loc.setBank(new Bank());
                }
                if (RandomUtils.getRandomBoolean()) {
                    loc.setSkillMasterSkill(main, SkillType.randomSkillType());
                }

                Villager villager = VillagerGenerator.generate(game.getMain());
                loc.setVillager(villager);
                loc.setCraftShop(true);
                villager.setQuest(QuestGenerator.generate(game, loc, island));
                break;
            case VILLAGE:
                isInn = true;
                isBar = true;
                if (RandomUtils.getRandomBoolean()) {
                    isShop = true;
                }
                if (RandomUtils.getRandomBoolean()) {
                    loc.setBank(new Bank());
                }
                if (RandomUtils.getRandomBoolean()) {
                    loc.setSkillMasterSkill(main, SkillType.randomSkillType());
                }

                villager = VillagerGenerator.generate(game.getMain());
                loc.setVillager(villager);
                loc.setCraftShop(true);
                villager.setQuest(QuestGenerator.generate(game, loc, island));
                break;
            case CITY:
                isInn = true;
                isBar = true;
                isShop = true;
                loc.setBank(new Bank());
                loc.setSkillMasterSkill(main, SkillType.randomSkillType());

                villager = VillagerGenerator.generate(game.getMain());
                loc.setVillager(villager);
                loc.setCraftShop(true);
                villager.setQuest(QuestGenerator.generate(game, loc, island));
                break;
            // All other types, including wild types that rolled no monster, get no services.
            default:
                break;
        }
        if (isInn) {
            loc.setInn(true);
        }
        if (isShop) {
            // Shop level defaults to island danger; on the first island it uses the
            // coordinate-based monster level instead.
            int levelIsland = island.getDanger();
            if (island.isFirstIsland()) {
                levelIsland = LevelsUtils
                        .getMonsterLevelByCoordinates(loc.getCoordinates(),
                                island);
            }
            // Above level 1 the shop level is drawn between the island's minimum monster level and
            // that value. For example, min 2 and danger 5 give getRandom(2, 5). Level 1 or lower
            // is used as is.
            if (levelIsland > 1) {
                levelIsland =
                        RandomUtils.getRandom(island.getMinMonsterLevel(),
                                levelIsland);
            }
            loc.setShop(ShopGenerator.generateShop(main,
                    loc,
                    island.getMinMonsterLevel(),
                    levelIsland));
        }
        if (isBar) {
            loc.setBar(true);
        }
    }

    private static void setWildLocation(Game game, Location loc, Island island) {
        Monster monster = null;
        // A monster is placed only when getRandomHundred returns below 66; otherwise the location
        // stays empty and generateLocation will try to add services.
        if (RandomUtils.getRandomHundred() < 66) {
            int levelIsland =
                    LevelsUtils.getMonsterLevelByCoordinates(loc.getCoordinates(),
                            island);
            // At the origin the monster is a spirit monster whose kind comes from the orb type of
            // the island's main location type. Everywhere else it is a regular monster matched to
            // the location type.
            if (loc.getCoordinates().equals(new Coordinates(0, 0))) {
                monster = MonsterGenerator.generateSpiritMonster(game, levelIsland,
                        OrbType.getOrbTypeByLocationType(island.getMainLocationType()));
            } else {
                monster =
                        MonsterGenerator.generate(game, levelIsland, island.getDanger(),
                                loc.getType());
            }
            loc.setMonster(monster);
        }
    }
}
