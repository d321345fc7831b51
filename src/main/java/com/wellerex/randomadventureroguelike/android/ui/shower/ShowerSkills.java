/*
 * Builds the character screen: one row per skill and then one row per ability, each row showing a
 * name text view above a progress bar. The two groups are split by a single separator. It clears
 * the output, sets a white title in the map view, hides directions and leaves Back as the only
 * option, in the same order the other screens use.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.ProgressBars;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.skills.Ability;

public class ShowerSkills {
    public static void showSkills(GameActivity main) {

        final Game game = main.getGame();

        main.clearOutput();

        main.getMapView().setText(
                Html.fromHtml(
                        "<font color=\"#FFFFFF\">" + main.getString(R.string.text_skills_title) + "</font>"
                )
        );

        LinearLayout scrollLayout = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(scrollLayout);

        LinearLayout ll = LinearLayouts.createVerticalLinearLayout(main);
        scrollLayout.addView(ll);

        // Skill rows appear in whatever order the values() view of the player's skill map returns,
        // and the same holds for abilities below. Nothing here sorts them.
        for (Skill skill : game.getPlayer().getSkills().values()) {
            LinearLayout verticalLinearLayout = LinearLayouts.createVerticalGravityLeftLinearLayout(main);

            TextView skillNameTV = TextViews.createSkillNameTV(main, skill);
            ProgressBar progressBar = ProgressBars.createSkillProgressBar(main, skill);
            verticalLinearLayout.addView(skillNameTV);
            verticalLinearLayout.addView(progressBar);

            verticalLinearLayout.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                }
            });

            ll.addView(verticalLinearLayout);
        }

        // Only one separator is added, and it sits between the skill group and the ability group.
        // There is none between rows within a group.
        ll.addView(TextViews.createItemSeparatorTV(main));

        for (Ability ability : game.getPlayer().getAbilities().values()) {
            LinearLayout verticalLinearLayout = LinearLayouts.createVerticalGravityLeftLinearLayout(main);

            TextView abilityNameTV = TextViews.createAbilityNameTV(main, ability);
            ProgressBar progressBar = ProgressBars.createAbilityProgressBar(main, ability);
            verticalLinearLayout.addView(abilityNameTV);
            verticalLinearLayout.addView(progressBar);

            ll.addView(verticalLinearLayout);
        }

        main.hideDirections();

        // The option list is cleared before Back is added, so setOptionsButtons receives exactly
        // one option.
        game.clearOptions();
        Option back = new Option(main, OptionType.BACK);
        game.getOptionsList().add(back);

        main.setOptionsButtons(game.getOptionsList());
    }
}
