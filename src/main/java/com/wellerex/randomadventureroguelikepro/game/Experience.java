/*
 * Static helpers that compute how much progress or experience a player, ability or skill needs for
 * its next level, and how much experience to grant per step. Ability thresholds come from a
 * level-to-amount map. The map is filled by a static block, and initMap refills it if it has been
 * nulled or emptied. Player and skill thresholds are computed from formulas or a switch rather
 * than the map.
 */
package com.wellerex.randomadventureroguelikepro.game;

import android.util.Log;

import com.wellerex.randomadventureroguelikepro.enums.SkillType;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelikepro.game.skills.Ability;

import java.util.HashMap;
import java.util.Map;

public class Experience {

    private static final String TAG = Experience.class.getSimpleName();

    /**
     * Level 10 maps to 0, the value these helpers use for "no further level".
     */
    private static Map<Integer, Integer> abilityProgressMap = new HashMap<>();
    static {
        abilityProgressMap.put(1, 10);
        abilityProgressMap.put(2,15);
        abilityProgressMap.put(3,30);
        abilityProgressMap.put(4,50);
        abilityProgressMap.put(5,75);
        abilityProgressMap.put(6,100);
        abilityProgressMap.put(7,130);
        abilityProgressMap.put(8,160);
        abilityProgressMap.put(9,200);
        abilityProgressMap.put(10,0);

    }

    /**
     * Ensures the map is filled, then looks up the ability's level; a level outside 1..10 gives
     * null, and unboxing it throws NullPointerException.
     */
    public static int getAbilityProgressNeeded(Ability ability) {
        Log.d(TAG, ">> getAbilityProgressNeeded <<");
        initMap();
        Log.d(TAG, ">>>> after initMap");
        Log.d(TAG, ">>>> ability level: " + ability.getLevel());
        Log.d(TAG, ">>>> ability experience: " + ability.getExperience());
        return abilityProgressMap.get(ability.getLevel());
    }

    public static int getExpNeededByLevel(int level) {
        // Only the power is truncated before adding; e.g. level 1 gives (int) 2^2.2 = 4, plus 10,
        // so 14.
        int expNeeded = (int) Math.pow(level + 1, 2.2f) + level * 10;
        // Levels 100 and above are treated as the cap and need 0.
        if(level >= 100) {
            expNeeded = 0;
        }
        return expNeeded;
    }

    /**
     * Normally grants 1 per call. Within 5 of the threshold, it instead divides the gain by the
     * experience still missing. E.g. gain 20, experience 12, needed 14 gives expLeft 2 and adds
     * 10. At or past the threshold, the divisor falls back to 1, so the whole gain is added. The
     * result is never below 1.
     */
    public static int getExperienceToAdd(int playerToNextLevelExpGain, int playerExperience, int expNeeded) {
        int expToAdd = 1;
        if(playerExperience >= expNeeded - 5) {
            int expLeft = expNeeded - playerExperience;
            expToAdd = playerToNextLevelExpGain / (expLeft > 0 ? expLeft : 1);
            if (expToAdd <= 0) expToAdd = 1;
        }
        return expToAdd;
    }


    public static int getSkillProgressNeeded(Skill skill) {
        int progressNeeded = 0;
        if(skill.getType().equals(SkillType.CRAFT)) {
            // Linear in level with the fraction truncated; e.g. level 3 gives 30 + 1.5 = 31.5,
            // stored as 31.
            progressNeeded = (int)((10 * skill.getLevel()) + (0.5 * skill.getLevel()));
        } else {
            switch (skill.getLevel()) {
                case 1: progressNeeded = 10;
                    break;
                case 2: progressNeeded = 25;
                    break;
                case 3: progressNeeded = 50;
                    break;
                case 4: progressNeeded = 100;
                    break;
                // Non-craft skills above level 4, or below 1, need 0.
                default: break;
            }
        }
        return progressNeeded;
    }

    /**
     * Creates the map when it is null and fills it only when empty. This makes repeated calls
     * cheap, and they never overwrite existing entries. The values must match the static block
     * above.
     */
    public static void initMap() {
        Log.d(TAG, ">> initMap <<");
        if(abilityProgressMap == null) {
            Log.d(TAG, ">>>> instantiating map...");
            abilityProgressMap = new HashMap<>();
        }
        if(abilityProgressMap.isEmpty()) {
            Log.d(TAG, ">>>> populating map...");
            abilityProgressMap.put(1,10);
            abilityProgressMap.put(2,15);
            abilityProgressMap.put(3,30);
            abilityProgressMap.put(4,50);
            abilityProgressMap.put(5,75);
            abilityProgressMap.put(6,100);
            abilityProgressMap.put(7,130);
            abilityProgressMap.put(8,160);
            abilityProgressMap.put(9,200);
            abilityProgressMap.put(10,0);
        }
    }
}
