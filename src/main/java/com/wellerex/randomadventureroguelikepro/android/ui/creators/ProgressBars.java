/*
 * Creates ProgressBar views in horizontal style for stats, abilities, skills and monster health,
 * each a new bar handed to the caller. Only the monster bar sets its maximum, to 100. The other
 * bars use ProgressBar's default maximum, which is also 100, so every progress value here is read
 * as a percentage. Ability and skill bars go full once a level cap is reached: 10 for abilities
 * and 5 for active skills. The same caps decide which level text TextViews builds.
 */
package com.wellerex.randomadventureroguelikepro.android.ui.creators;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelikepro.game.skills.Ability;
import com.wellerex.randomadventureroguelikepro.utils.ColorUtils;

public class ProgressBars {

    /**
     * Progress is passed through unchanged, and ProgressBar clamps it to the range 0 to max, so
     * 130 would show as a full bar.
     */
    public static ProgressBar createStatProgressBar(RARActivity activity, int progress) {
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setProgress(progress);
        return progressBar;
    }

    public static ProgressBar createAbilityProgressBar(GameActivity activity, Ability ability) {
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        // At level 10 or above the bar is pinned at 100 and the percentage getter is never
        // consulted.
        if (ability.getLevel() < 10) {
            progressBar.setProgress(ability.getProgressPercentage());
        } else {
            progressBar.setProgress(100);
        }
        return progressBar;
    }

    public static ProgressBar createMonsterHealthBar(GameActivity activity, Monster monster) {
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        Drawable drawable = activity.getResources().getDrawable(R.drawable.health_progressbar);
        progressBar.setProgressDrawable(drawable);
        // DARKEN blends the color that ColorUtils picks for the health value into the custom
        // drawable, so the tint reflects the monster's health when the bar is created.
        progressBar.getProgressDrawable().setColorFilter(ColorUtils.getHealthColor(monster.getHealth()), PorterDuff.Mode.DARKEN);
        progressBar.setProgress(monster.getHealth());
        progressBar.setMax(100);

        progressBar.setPadding(0, 10, 0, 20);
        return progressBar;
    }

    public static ProgressBar createSkillProgressBar(GameActivity activity, Skill skill) {
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        // Passive skills always show a full bar. Active skills fill from their percentage until
        // level 5 and are then pinned at 100.
        if (skill.isPassive()) {
            progressBar.setProgress(100);
        } else {
            if (skill.getLevel() < 5) {
                progressBar.setProgress(skill.getProgressPercentage());
            } else {
                progressBar.setProgress(100);
            }
        }
        return progressBar;
    }
}
