/*
 * Creates Monster instances from the game's monster data list, where a string monster id n maps to
 * list index n-1. Regular monsters are drawn at random, filtered by location type and by an attack
 * tier chosen from island danger. Bosses need higher attack. Ids from ID_DEATH to
 * ID_CLOUD_OF_DARKNESS inclusive are kept out of random draws and used only by their dedicated
 * factories. Bosses always get a boss item drop, while regular monsters only sometimes get a
 * level-based drop.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.OrbType;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.items.impl.DeathEssence;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.utils.LevelsUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;

public class MonsterGenerator implements Serializable, IMonsterGenerator {

    /**
     * These two ids bound the special range that idIsSpecial excludes; the cloud of darkness id is
     * also the wise boss.
     */
    private static final String ID_CLOUD_OF_DARKNESS = "200";
    private static final String ID_DEATH = "180";
    private static final boolean IS_BOSS = true;
    private static final boolean NOT_BOSS = false;
    /**
     * A random boss must have an attack strictly above this value.
     */
    private static final int BOSS_STAT_THRESHOLD = 3;

    /**
     * Aquatic, plant and undead monsters only fit their two matching location types; every other
     * monster type fits anywhere.
     */
    private static boolean checkMonsterAndLocation(MonsterData monstsrData,
                                                   LocationType locationType) {

        switch(monstsrData.getMonsterType()) {

            case AQUATIC:
                return isAquaticLocationType(locationType);
            case PLANT:
                return isPlantLocationType(locationType);
            case UNDEAD:
                return isUndeadLocationType(locationType);
            default:
                return true;
        }
    }

    /**
     * danger picks which species may appear, while levelIsland sets the monster's actual level.
     */
    static Monster generate(Game game, int levelIsland, int danger, LocationType locationType) {

        String id_monster =
                getRandomMonsterIdByLocationTypeAndLevel(game,locationType, danger);

        return generateMonsterById(game, levelIsland, id_monster, NOT_BOSS);
    }

    /**
     * A boss id is drawn first even when a TUNDRA boss then turns out to be the special monster,
     * which happens on getRandomBoolean.
     */
    public static Monster generateBoss(Game game, int level, LocationType locationType) {
        String id_monster = getRandomBossMonsterId(game);
        Monster monster = null;

        if (locationType.equals(LocationType.TUNDRA)) {
            boolean isSpecial = RandomUtils.getRandomBoolean();
            if (isSpecial) {
                monster = generateEvilSanta(game, level, IS_BOSS);
            } else {
                monster = generateMonsterById(game, level, id_monster, IS_BOSS);
            }
        } else {
            monster = generateMonsterById(game, level, id_monster, IS_BOSS);
        }
        return monster;
    }

    public static Monster generateDeath(Game game, int level) {
        // The death monster is always a boss and always drops a DeathEssence.
        Monster monster = new Monster(game, level,
                game.getMonstersData().get(Integer.valueOf(ID_DEATH) - 1),
                IS_BOSS);
        monster.setItemDropped(new DeathEssence(game.getMain()));
        return monster;
    }

    private static Monster generateEvilSanta(Game game, int level, boolean isBoss) {
        Monster monster = new Monster(game, level,
                game.getMonstersData().get(190),
                isBoss);
        monster.setItemDropped(ItemGenerator
                .generateSantaRandomItem( game.getMain(), level));
        return monster;
    }


    private static Monster generateMonsterById(Game game, int level, String monsterId, boolean isBoss) {
        Monster monster = new Monster(game,
                level,
                game.getMonstersData().get(Integer.parseInt(monsterId) - 1),
                isBoss);
        // Bosses always drop a level-based boss item. Regular monsters drop something only when
        // getRandomHundred returns above 80, scaled to the monster's own level.
        if (isBoss) {
            monster.setItemDropped(ItemGenerator
                    .generateBossItem(game.getMain(), level));
        } else if (RandomUtils.getRandomHundred() > 80) {
            monster.setItemDropped(ItemGenerator
                    .generateMonsterDropByLevel(game.getMain(), monster.getLevel()));
        }
        return monster;
    }

    /**
     * Same as the private overload, with the level taken from the location's coordinates on the
     * island.
     */
    public static Monster generateMonsterById(Game game, Location loc, String monsterId, Island island, boolean isBoss) {
        int levelIsland =
                LevelsUtils.getMonsterLevelByCoordinates(loc
                        .getCoordinates(), island);
        return generateMonsterById(game, levelIsland, monsterId, isBoss);
    }

    public static Monster generateSpiritMonster(Game game,
                                                int level,
                                                OrbType orbType) {
        // The orb type supplies the list index directly, and the monster always drops an orb.
        int monId = orbType.getMonsterId();
        Monster monster = new Monster(game,
                level,
                game.getMonstersData().get(monId),
                IS_BOSS);
        monster.setItemDropped(ItemGenerator.generateOrb(game.getMain()));
        return monster;
    }

    /**
     * Reads monster data from the activity's system rather than a Game, and matches both the level
     * and the drop to the player's level.
     */
    public static Monster generateWiseBoss(GameActivity main, Player player) {
        Monster monster = new Monster(main.getGame(), player.getLevel(),
                main.getRARSystem().getMonstersData().get(Integer.valueOf
                                (ID_CLOUD_OF_DARKNESS) -1),
                IS_BOSS);
        monster.setItemDropped(ItemGenerator.generateBossItem(
                main, player.getLevel()));
        return monster;
    }

    /**
     * Redraws until it hits a monster with enough attack that is not the cloud of darkness. There
     * is no attempt limit, so the data must contain such a monster.
     */
    private static String getRandomBossMonsterId(Game game) {
        String id_monster = "";
        while (id_monster.equals("") || id_monster.equals(ID_CLOUD_OF_DARKNESS)) {
            // Index ranges from 0 to size-2.
            int random_monster = (int) (Math.random() * (game.getMonstersData().size() - 1));
            MonsterData monstsrData = game.getMonstersData().get(random_monster);
            if (monstsrData.getAttack() > BOSS_STAT_THRESHOLD) {
                id_monster = monstsrData.getMonsterId();
            }
        }
        return id_monster;
    }

    public static String getRandomMonsterId(Game game) {
        String id_monster;
        do {
            // Unlike the other pickers, this one draws over the whole list and only rejects
            // special ids.
            int random_monster = (int) (Math.random() * game.getMonstersData().size());
            id_monster = game.getMonstersData().get(random_monster).getMonsterId();
        } while (idIsSpecial(id_monster));
        return id_monster;
    }

    /**
     * Keeps drawing until a non-special monster fits both the location type and the level tier.
     * There is no attempt limit, so some monster must match.
     */
    private static String getRandomMonsterIdByLocationTypeAndLevel(Game game,
                                                                   LocationType locationType, int level) {
        String id_monster = "";
        while (id_monster.equals("") || idIsSpecial(id_monster)) {
            int random_monster =
                    (int) (Math.random() * (game.getMonstersData().size() - 1));
            MonsterData monstsrData = game.getMonstersData().get(random_monster);

            if (!checkMonsterAndLocation(monstsrData, locationType)) {
                continue;
            }

            // Tiers by the danger passed as level: up to 10, attack must be at most 4; 11 to 25,
            // attack below 5; above 25, any attack is allowed.
            if (level <= 10) {
                if (monstsrData.getAttack() <= 4) {
                    id_monster = monstsrData.getMonsterId();
                }
            } else if (level <= 25) {
                if (monstsrData.getAttack() < 5) {
                    id_monster = monstsrData.getMonsterId();
                }
            } else {
                id_monster = monstsrData.getMonsterId();
            }
        }
        return id_monster;
    }

    private static boolean idIsSpecial(String id_monster) {
        // For example, "190" is special and "179" is not; a non-numeric id would throw
        // NumberFormatException.
        return Integer.valueOf(id_monster) >= Integer.valueOf(ID_DEATH) &&
                Integer.valueOf(id_monster) <= Integer.valueOf(ID_CLOUD_OF_DARKNESS);
    }
    private static boolean isAquaticLocationType(LocationType locationType) {
        return locationType.equals(LocationType.BEACH)
        || locationType.equals(LocationType.TUNDRA);
    }

    private static boolean isPlantLocationType(LocationType locationType) {
        return locationType.equals(LocationType.FOREST)
                || locationType.equals(LocationType.PLAIN);
    }

    private static boolean isUndeadLocationType(LocationType locationType) {
        return locationType.equals(LocationType.CEMETERY)
                || locationType.equals(LocationType.SWAMP);
    }
}
