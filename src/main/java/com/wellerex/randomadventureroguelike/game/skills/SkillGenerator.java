/*
 * Builds Skill objects for the non-combat skill types, each with a fixed cost, usually a skill
 * master cost, and for some a passive flag. generateSkill dispatches on SkillType and creates the
 * chosen skill at level 1. Nothing is cached, so every call returns a new Skill bound to the given
 * GameActivity.
 */
package com.wellerex.randomadventureroguelike.game.skills;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.SkillType;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;

public class SkillGenerator {

    /**
     * Passive skill costing 10 with a skill master cost of 200; the caller supplies the level
     * rather than it being fixed.
     */
    public static Skill generateConsiderSkill(final GameActivity main, final int level) {
        Skill skill = new Skill(main, SkillType.CONSIDER);
        skill.setCost(10);
        skill.setLevel(level);
        skill.setSkillMasterCost(200);
        skill.setPassive(true);
        return skill;
    }

    /**
     * Unlike the other factories, this one sets no skill master cost and no passive flag, only a
     * cost of 0 and the level.
     */
    public static Skill generateCraftSkill(final GameActivity main, final int level) {
        Skill skill = new Skill(main, SkillType.CRAFT);
        skill.setCost(0);
        skill.setLevel(level);
        return skill;
    }
    
    public static Skill generateFireCampSkill(final GameActivity main, final int level) {
        Skill skill = new Skill(main, SkillType.FIRECAMP);
        skill.setCost(25);
        skill.setLevel(level);
        skill.setSkillMasterCost(250);
        return skill;
    }
    
    public static Skill generateInvisibleSkill(final GameActivity main, final int level) {
        Skill skill = new Skill(main, SkillType.INVISIBLE);
        skill.setCost(30);
        skill.setLevel(level);
        skill.setSkillMasterCost(1500);
        return skill;
    }
    
    /**
     * Passive like Consider and Weather, but with a cost of 0.
     */
    public static Skill generateSenseDangerSkill(final GameActivity main, final int level) {
        Skill skill = new Skill(main, SkillType.SENSE_DANGER);
        skill.setCost(0);
        skill.setLevel(level);
        skill.setSkillMasterCost(750);
        skill.setPassive(true);
        return skill;
    }
    
    /**
     * Every handled type starts at level 1. Any SkillType without a case here falls to default and
     * yields null, so callers must check the result.
     */
    public static Skill generateSkill(final GameActivity main, final SkillType skillType) {
        Skill skill = null;
        switch (skillType) {
            case CONSIDER:
                skill = generateConsiderSkill(main, 1);
                break;
            case CRAFT:
                skill = generateCraftSkill(main, 1);
                break;
            case FIRECAMP:
                skill = generateFireCampSkill(main, 1);
                break;
            case INVISIBLE:
                skill = generateInvisibleSkill(main, 1);
                break;
            case SENSE_DANGER:
                skill = generateSenseDangerSkill(main, 1);
                break;
            case VISION:
                skill = generateVisionSkill(main, 1);
                break;
            case WEATHER:
                skill = generateWeatherSkill(main, 1);
                break;
            default:
                break;
        }
        return skill;
    }
    
    public static Skill generateVisionSkill(final GameActivity main, final int level) {
        Skill skill = new Skill(main, SkillType.VISION);
        skill.setLevel(level);
        skill.setCost(20);
        skill.setSkillMasterCost(500);
        return skill;
    }
    
    /**
     * Carries the highest skill master cost of the set, 2000, and is passive.
     */
    public static Skill generateWeatherSkill(final GameActivity main, final int level) {
        Skill skill = new Skill(main, SkillType.WEATHER);
        skill.setCost(40);
        skill.setLevel(level);
        skill.setSkillMasterCost(2000);
        skill.setPassive(true);
        return skill;
    }
}
