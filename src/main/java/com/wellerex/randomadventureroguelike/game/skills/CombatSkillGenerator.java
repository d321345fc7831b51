/*
 * Builds randomized CombatSkill instances in four families: fire, ice, poison and heal.
 * generateRandomCombatSkill is the entry point. It picks a family at random, turns the ore type
 * into a multiplier and rolls a tier number from player level times multiplier. The private family
 * selectors then map that number onto one of four fixed skills. Each public skill factory adds a
 * small random bonus, drawn from the multiplier and the player level, to a fixed base power, and
 * gives the skill equal current and maximum uses. The class holds no state, so its methods can be
 * called in any order.
 */
package com.wellerex.randomadventureroguelike.game.skills;

import com.wellerex.randomadventureroguelike.game.enums.CombatSkillType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.utils.ItemUtils;

/**
 * Static-only factory. The first CombatSkill constructor argument is distinct in each of the
 * sixteen factories: 0-3 for fire, 4-7 for ice, 8-11 for poison and 12-15 for heal, each group in
 * weakest-to-strongest tier order.
 */
public class CombatSkillGenerator {

    public static CombatSkill generateBurnCombatSkill(final int playerLevel, final int oreMultiplier) {
        // The cast truncates the sum of the two random terms before the integer division by two,
        // so the bonus is never negative for non-negative inputs. Example: playerLevel 10 and
        // oreMultiplier 4 give a level term of 10/2+1 = 6, a sum in [0, 10), a truncated 0 to 9
        // and a bonus of 0 to 4, so Burn's power lands between 35 and 39.
        int power = (int) (Math.random() * oreMultiplier + Math.random() * (playerLevel / 2 + 1)) / 2;
        CombatSkill combatSkill = new CombatSkill(2, "Burn", CombatSkillType.FIRE, power + 35);
        // Uses left starts at the maximum. Weaker tiers get more uses: 10 at the first tier, 6 at
        // the second, 5 at the third and 4 at the strongest.
        combatSkill.setUsesLeft(5);
        combatSkill.setMaxUsesLeft(5);
        return combatSkill;
    }

    public static CombatSkill generateContagionCombatSkill(final int playerLevel, final int oreMultiplier) {
        // The divisor on the level tracks the tier: first-tier skills divide the level by 4,
        // second-tier by 3 and third-tier by 2, so the level term grows faster as the tier rises.
        int power = (int) (Math.random() * oreMultiplier + Math.random() * (playerLevel / 3 + 1)) / 2;
        CombatSkill combatSkill = new CombatSkill(9, "Contagion", CombatSkillType.POISON, power + 22);
        combatSkill.setUsesLeft(6);
        combatSkill.setMaxUsesLeft(6);
        return combatSkill;
    }

    public static CombatSkill generateDeadTouchCombatSkill(final int playerLevel, final int oreMultiplier) {
        int power = (int) (Math.random() * oreMultiplier + Math.random() * (playerLevel / 2 + 1)) / 2;
        CombatSkill combatSkill = new CombatSkill(10, "Dead Touch", CombatSkillType.POISON, power + 35);
        combatSkill.setUsesLeft(5);
        combatSkill.setMaxUsesLeft(5);
        return combatSkill;
    }

    /**
     * Maps the rolled number onto fire tiers by fixed thresholds: up to 2 gives Fireball, 3 to 5
     * Flame, 6 to 10 Burn, and 11 or more Meteor. The ice, poison and heal selectors use the same
     * thresholds.
     */
    private static CombatSkill generateFire(final int playerLevel, final int oreMultiplier, int randomNumber) {
        CombatSkill combatSkill;
        if (randomNumber <= 2) {
            combatSkill = generateFireballCombatSkill(playerLevel, oreMultiplier);
        } else if (randomNumber <= 5) {
            combatSkill = generateFlameCombatSkill(playerLevel, oreMultiplier);
        } else if (randomNumber <= 10) {
            combatSkill = generateBurnCombatSkill(playerLevel, oreMultiplier);
        } else {
            // Reaching Meteor needs a roll of at least 11, which requires playerLevel times
            // oreMultiplier of at least 12. For example, level 4 with multiplier 3 rolls 0 to 11
            // and takes this branch only on 11, one chance in twelve.
            combatSkill = generateMeteorCombatSkill(playerLevel, oreMultiplier);
        }
        return combatSkill;
    }

    public static CombatSkill generateFireballCombatSkill(final int playerLevel, final int oreMultiplier) {
        int power = (int) (Math.random() * oreMultiplier + Math.random() * (playerLevel / 4 + 1)) / 2;
        CombatSkill combatSkill = new CombatSkill(0, "Fireball", CombatSkillType.FIRE, power + 10);
        combatSkill.setUsesLeft(10);
        combatSkill.setMaxUsesLeft(10);
        return combatSkill;
    }

    public static CombatSkill generateFlameCombatSkill(final int playerLevel, final int oreMultiplier) {
        int power = (int) (Math.random() * oreMultiplier + Math.random() * (playerLevel / 3 + 1)) / 2;
        CombatSkill combatSkill = new CombatSkill(1, "Flame", CombatSkillType.FIRE, power + 25);
        combatSkill.setUsesLeft(6);
        combatSkill.setMaxUsesLeft(6);
        return combatSkill;
    }

    public static CombatSkill generateFreezeCombatSkill(final int playerLevel, final int oreMultiplier) {
        int power = (int) (Math.random() * oreMultiplier + Math.random() * (playerLevel / 3 + 1)) / 2;
        CombatSkill combatSkill = new CombatSkill(5, "Freeze", CombatSkillType.ICE, power + 20);
        combatSkill.setUsesLeft(6);
        combatSkill.setMaxUsesLeft(6);
        return combatSkill;
    }

    public static CombatSkill generateFullHealCombatSkill(final int playerLevel, final int oreMultiplier) {
        // The top tier uses the full player level with no +1, so at playerLevel 0 the level term
        // is zero and only the ore multiplier adds to the base of 100.
        int power = (int) (Math.random() * oreMultiplier + Math.random() * (playerLevel)) / 2;
        CombatSkill combatSkill = new CombatSkill(15, "Full Heal", CombatSkillType.HEAL, power + 100);
        combatSkill.setUsesLeft(4);
        combatSkill.setMaxUsesLeft(4);
        return combatSkill;
    }

    public static CombatSkill generateGreatHealCombatSkill(final int playerLevel, final int oreMultiplier) {
        int power = (int) (Math.random() * oreMultiplier + Math.random() * (playerLevel / 2 + 1)) / 2;
        CombatSkill combatSkill = new CombatSkill(14, "Great Heal", CombatSkillType.HEAL, power + 50);
        combatSkill.setUsesLeft(5);
        combatSkill.setMaxUsesLeft(5);
        return combatSkill;
    }

    /**
     * Heal family selector with the same thresholds as generateFire, running from Small Heal up to
     * Full Heal.
     */
    private static CombatSkill generateHeal(final int playerLevel, final int oreMultiplier, int randomNumber) {
        CombatSkill combatSkill;
        if (randomNumber <= 2) {
            combatSkill = generateSmallHealCombatSkill(playerLevel, oreMultiplier);
        } else if (randomNumber <= 5) {
            combatSkill = generateHealCombatSkill(playerLevel, oreMultiplier);
        } else if (randomNumber <= 10) {
            combatSkill = generateGreatHealCombatSkill(playerLevel, oreMultiplier);
        } else {
            combatSkill = generateFullHealCombatSkill(playerLevel, oreMultiplier);
        }
        return combatSkill;
    }

    public static CombatSkill generateHealCombatSkill(final int playerLevel, final int oreMultiplier) {
        int power = (int) (Math.random() * oreMultiplier + Math.random() * (playerLevel / 3 + 1)) / 2;
        CombatSkill combatSkill = new CombatSkill(13, "Heal", CombatSkillType.HEAL, power + 25);
        combatSkill.setUsesLeft(6);
        combatSkill.setMaxUsesLeft(6);
        return combatSkill;
    }

    private static CombatSkill generateIce(final int playerLevel, final int oreMultiplier, int randomNumber) {
        CombatSkill combatSkill;
        if (randomNumber <= 2) {
            combatSkill = generateIceballCombatSkill(playerLevel, oreMultiplier);
        } else if (randomNumber <= 5) {
            combatSkill = generateFreezeCombatSkill(playerLevel, oreMultiplier);
        } else if (randomNumber <= 10) {
            combatSkill = generateIceblitzCombatSkill(playerLevel, oreMultiplier);
        } else {
            combatSkill = generateSnowStormCombatSkill(playerLevel, oreMultiplier);
        }
        return combatSkill;
    }

    public static CombatSkill generateIceballCombatSkill(final int playerLevel, final int oreMultiplier) {
        int power = (int) (Math.random() * oreMultiplier + Math.random() * (playerLevel / 4 + 1)) / 2;
        CombatSkill combatSkill = new CombatSkill(4, "Iceball", CombatSkillType.ICE, power + 8);
        combatSkill.setUsesLeft(10);
        combatSkill.setMaxUsesLeft(10);
        return combatSkill;
    }

    public static CombatSkill generateIceblitzCombatSkill(final int playerLevel, final int oreMultiplier) {
        int power = (int) (Math.random() * oreMultiplier + Math.random() * (playerLevel / 2 + 1)) / 2;
        CombatSkill combatSkill = new CombatSkill(6, "Ice Blitz", CombatSkillType.ICE, power + 40);
        combatSkill.setUsesLeft(5);
        combatSkill.setMaxUsesLeft(5);
        return combatSkill;
    }

    public static CombatSkill generateMeteorCombatSkill(final int playerLevel, final int oreMultiplier) {
        int power = (int) (Math.random() * oreMultiplier + Math.random() * (playerLevel)) / 2;
        CombatSkill combatSkill = new CombatSkill(3, "Meteor", CombatSkillType.FIRE, power + 50);
        combatSkill.setUsesLeft(4);
        combatSkill.setMaxUsesLeft(4);
        return combatSkill;
    }

    public static CombatSkill generatePlagueCombatSkill(final int playerLevel, final int oreMultiplier) {
        int power = (int) (Math.random() * oreMultiplier + Math.random() * (playerLevel)) / 2;
        CombatSkill combatSkill = new CombatSkill(11, "Plague", CombatSkillType.POISON, power + 47);
        combatSkill.setUsesLeft(4);
        combatSkill.setMaxUsesLeft(4);
        return combatSkill;
    }

    private static CombatSkill generatePoison(final int playerLevel, final int oreMultiplier, int randomNumber) {
        CombatSkill combatSkill;
        if (randomNumber <= 2) {
            combatSkill = generatePoisonballCombatSkill(playerLevel, oreMultiplier);
        } else if (randomNumber <= 5) {
            combatSkill = generateContagionCombatSkill(playerLevel, oreMultiplier);
        } else if (randomNumber <= 10) {
            combatSkill = generateDeadTouchCombatSkill(playerLevel, oreMultiplier);
        } else {
            combatSkill = generatePlagueCombatSkill(playerLevel, oreMultiplier);
        }
        return combatSkill;
    }

    public static CombatSkill generatePoisonballCombatSkill(final int playerLevel, final int oreMultiplier) {
        int power = (int) (Math.random() * oreMultiplier + Math.random() * (playerLevel / 4 + 1)) / 2;
        CombatSkill combatSkill = new CombatSkill(8, "Poisonball", CombatSkillType.POISON, power + 5);
        combatSkill.setUsesLeft(10);
        combatSkill.setMaxUsesLeft(10);
        return combatSkill;
    }

    /**
     * Returns null when randomCombatSkillType yields a type outside the four handled cases,
     * because combatSkill keeps its initial null in the default branch.
     */
    public static CombatSkill generateRandomCombatSkill(final int playerLevel, final OreType oreType) {
        CombatSkill combatSkill = null;
        CombatSkillType combatSkillType = CombatSkillType.randomCombatSkillType();
        // The same multiplier feeds both the tier roll here and each skill's power bonus.
        int oreMultiplier = ItemUtils.getOreMultiplier(oreType);
        // The roll lies between 0 and playerLevel times oreMultiplier minus one, so higher levels
        // and better ores widen the range and make upper tiers reachable. Example: level 2 with
        // multiplier 3 rolls 0 to 5, giving the first tier for 0-2 and the second for 3-5, never
        // the third or fourth. A product of zero always rolls 0 and yields the first tier.
        int randomNumber = (int) (Math.random() * playerLevel * oreMultiplier);
        switch (combatSkillType) {
            case FIRE:
                combatSkill = generateFire(playerLevel, oreMultiplier, randomNumber);
                break;
            case ICE:
                combatSkill = generateIce(playerLevel, oreMultiplier, randomNumber);
                break;
            case POISON:
                combatSkill = generatePoison(playerLevel, oreMultiplier, randomNumber);
                break;
            case HEAL:
                combatSkill = generateHeal(playerLevel, oreMultiplier, randomNumber);
                break;
            default:
        }
        return combatSkill;
    }

    public static CombatSkill generateSmallHealCombatSkill(final int playerLevel, final int oreMultiplier) {
        int power = (int) (Math.random() * oreMultiplier + Math.random() * (playerLevel / 4 + 1)) / 2;
        CombatSkill combatSkill = new CombatSkill(12, "Small Heal", CombatSkillType.HEAL, power + 10);
        combatSkill.setUsesLeft(10);
        combatSkill.setMaxUsesLeft(10);
        return combatSkill;
    }

    public static CombatSkill generateSnowStormCombatSkill(final int playerLevel, final int oreMultiplier) {
        int power = (int) (Math.random() * oreMultiplier + Math.random() * (playerLevel)) / 2;
        CombatSkill combatSkill = new CombatSkill(7, "Snow Storm", CombatSkillType.ICE, power + 50);
        combatSkill.setUsesLeft(4);
        combatSkill.setMaxUsesLeft(4);
        return combatSkill;
    }

}
