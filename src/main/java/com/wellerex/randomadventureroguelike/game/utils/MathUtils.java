/*
 * Holds the stat formulas for armor, weapons, monsters, pets, food prices and dice. Armor and
 * weapon stats share calculateOreMargin, a random factor that rises with ore level, so two items
 * of the same kind and ore usually differ. The monster and pet formulas are deterministic in their
 * arguments. rollDice uses java.util.Random, while the other random methods use Math.random.
 */
package com.wellerex.randomadventureroguelike.game.utils;

import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;

import java.util.Random;

public class MathUtils {

    /**
     * Runs from 0.5 + 0.1*level, inclusive, to 0.5 more, exclusive, so ore level 3 gives [0.8,
     * 1.3).
     */
    private static float calculateOreMargin(OreType oreType) {
        float margin = 0.5f + (float) 0.1 * oreType.getLevel() + (float) (0.5 * Math.random());
        return margin;
    }

    /**
     * Computes 7 * bonus * margin, truncated and raised to at least 1. Bonus 2 with margin 0.9
     * gives 12.6, so 12, and a bonus of 0 still returns 1.
     */
    public static int getArmorResistance(OreType oreType, int bonus) {
        float base = 7.0f;
        base *= bonus; // multiplied by bonus
        base *= calculateOreMargin(oreType);
        int baseValue = (int) base;
        if (baseValue < 1) {
            baseValue = 1;
        }
        return baseValue;
    }

    /**
     * Same shape as getArmorResistance with a base of 8.
     */
    public static int getArmorSpeed(OreType oreType, int bonus) {
        float base = 8.0f;
        base *= bonus; // multiplied by bonus
        base *= calculateOreMargin(oreType);
        int baseValue = (int) base;
        if (baseValue < 1) {
            baseValue = 1;
        }
        return baseValue;
    }

    public static int getFishSellPrice(Food food) {
        // Ranges from hungerFill up to just under twice it, truncated.
        return (int) (food.getHungerFill() * 1 + (Math.random() * food.getHungerFill()));
    }

    /**
     * item must be a Food, since the cast throws ClassCastException otherwise. The formula is one
     * more than the fish sell price.
     */
    public static int getFoodBuyPrice(Item item) {
        Food food = (Food) item;
        return (int) (food.getHungerFill() * 1 + (Math.random() * food.getHungerFill()) + 1);
    }

    public static int getMonsterAttack(int monsterBaseAttack, int monsterLevel) {
        float multiplier;
        float difficultyBonus = 1.0f;
        // The multiplier steps up by level band: below 25, 25–49, 50–74, 75–94, then 95 and above.
        if (monsterLevel < 25) {
            multiplier = 0.60f * 66.0f;
        } else if (monsterLevel < 50) {
            multiplier = 0.70f * 66.0f;
        } else if (monsterLevel < 75) {
            multiplier = 0.75f * 66.0f;
        } else if (monsterLevel < 95) {
            multiplier = 0.80f * 66.0f;
        } else {
            multiplier = 0.85f * 66.0f;
        }

        // Levels 5–9 get a bonus of 2, and all other levels add 1.
        if (monsterLevel >= 5 && monsterLevel < 10) {
            difficultyBonus = 2.0f;
        } else if (monsterLevel >= 10) {
            difficultyBonus = 1.0f;
        }
        // monsterBaseAttack / 2 is integer division, so Math.round only sees the already truncated
        // half. With base 20 at level 30, (10 + 30 + 1) * 46.2 = 1894.2, and subtracting 155 gives
        // 1739.
        float base = (Math.round(monsterBaseAttack / 2) + monsterLevel + difficultyBonus) * multiplier;
        // Self Damage
        int baseValue = (int) (base - 155);
        return baseValue;
    }

    public static int getMonsterBaseDefense(int randomDefense, int monsterLevel) {
        // Adds level * 18, the random part and 2; the multiplier of 1 leaves the total unchanged.
        // Level 5 with randomDefense 7 gives 99.
        int baseDefense = monsterLevel * 18;
        float defect = 2;
        float multiplier = 1.0f;
        baseDefense += (randomDefense + defect);
        baseDefense = (int) (baseDefense * multiplier);
        return baseDefense;
    }

    public static int getMonsterExperienceGiven(MonsterData monsterData, int monsterLevel) {
        // The cast applies to the sum before the multiplication by 3, so any fraction is dropped
        // first.
        return (int) (monsterData.getExperienceMultiplier() + monsterLevel) * 3;
    }

    public static int getMonsterSpeed(int speed, int difficulty) {
        // Speed 5 at difficulty 2 gives 15.53 * 2 = 31.06, so 31.
        float defect = 10.53f;
        float base = speed + defect;
        return (int) (base * difficulty);
    }

    public static int getPetAttack(int petBaseAttack, int petLevel) {
        // Level 2 with base 5 gives 3 * 18 + 5 + 2 = 61.
        int base = (petLevel + 1) * 18 + petBaseAttack + 2;
        float multiplier = 1.0f;
        return (int) (base * multiplier);
    }

    /**
     * Keeps three quarters of baseValue and adds 2 up to about a quarter more, so for 100 the
     * result is 77–101.
     */
    public static int getRandomAttack(int baseValue) {
        int base = (int) (0.75f * baseValue);
        base += 1 + (int) (Math.random() * (0.25f * baseValue) + 1);
        return base;
    }

    public static int getWeaponDamage(WeaponType weaponType, OreType oreType, int weaponLevel) {
        int baseValue;
        // Null types or a non-positive level short-circuit to 1.
        if (weaponType != null && oreType != null && weaponLevel > 0) {
            float base = 10;
            // Weapon level 3 with margin 1.0 gives 30.
            base *= weaponLevel; // multiplied by weapon level
            base *= calculateOreMargin(oreType);

            baseValue = (int) base;
            if (baseValue < 1) {
                baseValue = 1;
            }
        } else {
            baseValue = 1;
        }
        return baseValue;
    }

    public static int getWeaponSpeed(WeaponType weaponType, OreType oreType, int weaponLevel) {
        int baseValue;
        if (weaponType != null && oreType != null && weaponLevel > 0) {
            // With a base of 1, speed is about weaponLevel times the margin; level 4 at margin 0.9
            // truncates 3.6 to 3.
            float base = 1;
            base *= weaponLevel; // multiplied by weapon level
            base *= calculateOreMargin(oreType);

            baseValue = (int) base;
            if (baseValue < 1) {
                baseValue = 1;
            }
        } else {
            baseValue = 1;
        }
        return baseValue;
    }

    /** Rolls the dice
     * @param rolls the dice are rolled this many times plus one
     * @param sides the number of sides on your dice
     * @return the total result of all dice rolls
     */
    public static int rollDice(int rolls, int sides) {
        int total = 0;
        Random ran = new Random();
        for(int i =0;i<=rolls;i++) {
            // nextInt throws when sides is 0 or less. Two rolls of six sides throw three dice,
            // totaling 3–18.
            total += ran.nextInt(sides) +1 ;
        }
        return total;
    }

}
