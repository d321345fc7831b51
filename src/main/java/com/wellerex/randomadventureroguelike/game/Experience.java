/*
 * Computes progression thresholds for the game: ability progress per ability level, player
 * experience per character level, the experience granted near the level cap, and skill progress
 * per skill level. All members are static, and the ability table is filled by both the static
 * initializer and `initMap`.
 */
package com.wellerex.randomadventureroguelike.game;

import com.wellerex.randomadventureroguelike.game.enums.SkillType;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.skills.Ability;

import java.util.HashMap;
import java.util.Map;

public class Experience {

    /**
     * The table maps ability levels 1 through 10 to the progress needed; level 10 maps to 0.
     */
    private static Map<Integer, Integer> abilityProgressMap = new HashMap<>();

    public static int getAbilityProgressNeeded(Ability ability) {
        // The map is re-created or refilled if it was nulled or emptied, before it is read.
        initMap();
        // The stored Integer is unboxed to int, so the ability's level must be a key in the table.
        return abilityProgressMap.get(ability.getLevel());
    }

    static {
        abilityProgressMap.put(1, 10);
        abilityProgressMap.put(2, 15);
        abilityProgressMap.put(3, 30);
        abilityProgressMap.put(4, 50);
        abilityProgressMap.put(5, 75);
        abilityProgressMap.put(6, 100);
        abilityProgressMap.put(7, 130);
        abilityProgressMap.put(8, 160);
        abilityProgressMap.put(9, 200);
        abilityProgressMap.put(10, 0);
    }

    /**
     * Refills the same ten entries as the static block whenever the map is null or empty, and
     * otherwise leaves it unchanged.
     */
    public static void initMap() {
        if (abilityProgressMap == null) {
            abilityProgressMap = new HashMap<>();
        }
        if (abilityProgressMap.isEmpty()) {
            abilityProgressMap.put(1, 10);
            abilityProgressMap.put(2, 15);
            abilityProgressMap.put(3, 30);
            abilityProgressMap.put(4, 50);
            abilityProgressMap.put(5, 75);
            abilityProgressMap.put(6, 100);
            abilityProgressMap.put(7, 130);
            abilityProgressMap.put(8, 160);
            abilityProgressMap.put(9, 200);
            abilityProgressMap.put(10, 0);
        }
    }

    public static int getExpNeededByLevel(int level) {
        // Example: level 1 gives `(int) 2^2.2 = 4`, plus 10, so 14. The cast truncates the power
        // term before the linear term is added.
        int expNeeded = (int) Math.pow((level + 1), 2.2f) + (level * 10);
        // Levels of 100 and above need no experience, whatever the formula would give.
        if (level >= 100) {
            return 0;
        }
        return expNeeded;
    }

    /**
     * Returns 1 unless the player is within 5 levels of `maxLevel`; `amount` is used only in that
     * range.
     */
    public static int getExperienceToAdd(int amount, int playerLevel, int maxLevel) {
        int expToAdd = 1;

        //if has less than 5 levels to full level, divide it between these and just add 1 for the others
        if (playerLevel >= maxLevel - 5) {
            int levelsLeft = maxLevel - playerLevel;
            // Example: maxLevel 100, playerLevel 97, amount 30 gives 3 levels left and 10
            // experience. At or above the cap the divisor is 1, so the whole amount is returned.
            expToAdd = amount / (levelsLeft <= 0 ? 1 : levelsLeft);
            // Integer division can give 0 when `amount` is smaller than the levels left, so the
            // result has a minimum of 1.
            if (expToAdd <= 0) {
                expToAdd = 1;
            }
        }
        return expToAdd;
    }

    public static int getSkillProgressNeeded(Skill skill) {
        int progressNeeded = 0;
        if (skill.getType().equals(SkillType.CRAFT)) {
            // Craft skills use a linear formula: level 4 gives `(int) (1.0 + 20) = 21`.
            progressNeeded = (int) (0.25 * skill.getLevel() + (skill.getLevel() * 5));
        } else {
            // Non-craft skills are defined only for levels 1 to 4; any other level falls through
            // and returns 0.
            switch (skill.getLevel()) {
                case 1:
                    progressNeeded = 10;
                    break;
                case 2:
                    progressNeeded = 25;
                    break;
                case 3:
                    progressNeeded = 50;
                    break;
                case 4:
                    progressNeeded = 100;
                    break;
            }
        }
        return progressNeeded;
    }
}
