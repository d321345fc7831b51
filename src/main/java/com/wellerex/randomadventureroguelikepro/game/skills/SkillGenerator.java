/*
 * Builds Skill objects with fixed tuning values. One factory per type sets cost and level, sets a
 * skill-master cost for every type except craft, and marks consider, sense danger and weather as
 * passive. generateSkill dispatches on the SkillType to those factories and always passes level 1.
 * A GameActivity is needed only to hand to the Skill constructor. A type with no case yields null.
 */
package com.wellerex.randomadventureroguelikepro.game.skills;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.SkillType;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Skill;

public class SkillGenerator {

	public static Skill generateConsiderSkill(final GameActivity activity, final int level) {
		final Skill skill = new Skill(activity, SkillType.CONSIDER);
		
		// Consider is passive but still costs 10, while sense danger, also passive, costs 0, so
		// cost is set independently of passivity.
		skill.setCost(10);
		skill.setLevel(level);
		skill.setSkillMasterCost(200);
		skill.setPassive(true);
		
		return skill;
	}

	/**
	 * This factory alone sets no skill-master cost and no passive flag, so both keep whatever the
	 * Skill constructor leaves.
	 */
	public static Skill generateCraftSkill(final GameActivity activity, final int level) {
		final Skill skill = new Skill(activity, SkillType.CRAFT);
		
		skill.setCost(0);
		skill.setLevel(level);
		
		return skill;
	}

	public static Skill generateFireCampSkill(final GameActivity activity, final int level) {
		final Skill skill = new Skill(activity, SkillType.FIRECAMP);
		
		skill.setCost(25);
		skill.setLevel(level);
		skill.setSkillMasterCost(250);
		
		return skill;
	}

	public static Skill generateInvisibleSkill(final GameActivity activity, final int level) {
		final Skill skill = new Skill(activity, SkillType.INVISIBLE);
		
		skill.setCost(30);
		skill.setLevel(level);
		skill.setSkillMasterCost(1500);
		
		return skill;
	}

	public static Skill generateSenseDangerSkill(final GameActivity activity, final int level) {
		final Skill skill = new Skill(activity, SkillType.SENSE_DANGER);
		
		skill.setCost(0);
		skill.setLevel(level);
		skill.setSkillMasterCost(750);
		skill.setPassive(true);
		
		return skill;
	}

	/**
	 * New skills always start at level 1. To build one at another level, call that type's factory
	 * directly.
	 */
	public static Skill generateSkill(final GameActivity activity, final SkillType skillType) {
		Skill skill = null;
		
		switch (skillType) {
		case CONSIDER:
			skill = generateConsiderSkill(activity, 1);
			break;
		case FIRECAMP:
			skill = generateFireCampSkill(activity, 1);
			break;
		case INVISIBLE:
			skill = generateInvisibleSkill(activity, 1);
			break;
		case VISION:
			skill = generateVisionSkill(activity, 1);
			break;
		case WEATHER:
			skill = generateWeatherSkill(activity, 1);
			break;
		case SENSE_DANGER:
			skill = generateSenseDangerSkill(activity, 1);
			break;
		case CRAFT:
			skill = generateCraftSkill(activity, 1);
			break;
		// Any SkillType not listed above falls through here and leaves skill null, so callers must
		// check the result before using it.
		default:
			break;
		}
		
		return skill;
	}

	public static Skill generateVisionSkill(final GameActivity activity, final int level) {
		final Skill skill = new Skill(activity, SkillType.VISION);
		
		skill.setLevel(level);
		skill.setCost(20);
		skill.setSkillMasterCost(500);
		
		return skill;
	}

	/**
	 * Weather has the highest values in this class, cost 40 and master cost 2000. Master costs
	 * rise from consider at 200 through fire camp 250, vision 500, sense danger 750 and invisible
	 * 1500.
	 */
	public static Skill generateWeatherSkill(final GameActivity activity, final int level) {
		final Skill skill = new Skill(activity, SkillType.WEATHER);
		
		skill.setCost(40);
		skill.setLevel(level);
		skill.setSkillMasterCost(2000);
		skill.setPassive(true);
		
		return skill;
	}
}
