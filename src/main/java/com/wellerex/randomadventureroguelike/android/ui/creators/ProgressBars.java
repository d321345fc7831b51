/*
 * Creates horizontal ProgressBars for skills, abilities, stats and monster health. Each bar keeps
 * a 0–100 scale, the ProgressBar default, which createMonsterHealthBar also sets explicitly.
 * Values above 100 are clamped by ProgressBar, and the skill and ability bars show a full bar once
 * their level cap is reached.
 */
package com.wellerex.randomadventureroguelike.android.ui.creators;

import android.graphics.PorterDuff;
import android.widget.ProgressBar;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.skills.Ability;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;

public class ProgressBars {
	public static ProgressBar createSkillProgressBar(GameActivity activity, Skill skill) {
		ProgressBar progressBarSkill = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
		// Passive skills always show a full bar. Active skills below level 5 show their progress
		// percentage, for example 40 at level 3 draws 40 of 100, and from level 5 up the bar is
		// full.
		if (skill.isPassive()) {
			progressBarSkill.setProgress(100);
		} else {
			if (skill.getLevel() < 5)
				progressBarSkill.setProgress(skill.getProgressPercentage());
			else
				progressBarSkill.setProgress(100);
		}
		return progressBarSkill;
	}

	public static ProgressBar createMonsterHealthBar(GameActivity activity, Monster monster) {
		ProgressBar monsterHealthBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
		monsterHealthBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.health_progressbar));
		// The DARKEN filter tints the health drawable with a color chosen by ColorUtils from the
		// current health.
		monsterHealthBar.getProgressDrawable().setColorFilter(ColorUtils.getHealthColor(monster.getHealth()), PorterDuff.Mode.DARKEN);
		monsterHealthBar.setProgress(monster.getHealth());
		monsterHealthBar.setMax(100);
		monsterHealthBar.setPadding(0, 10, 0, 20);
		return monsterHealthBar;
	}

	public static ProgressBar createStatProgressBar(RARActivity activity, int stat){
		ProgressBar statProgressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
		// The stat is used as is on the default 0–100 scale, so a stat of 150 draws a full bar.
		statProgressBar.setProgress(stat);
		return statProgressBar;
	}

	public static ProgressBar createAbilityProgressBar(GameActivity main, Ability ability) {
		ProgressBar abilityProgressBar = new ProgressBar(main, null, android.R.attr.progressBarStyleHorizontal);
		// Below level 10 the bar shows the ability's progress percentage.
		if (ability.getLevel() < 10)
			abilityProgressBar.setProgress(ability.getProgressPercentage());
		else {							// maximum level shows a full bar
			abilityProgressBar.setProgress(100);
		}
		return abilityProgressBar;
	}
}
