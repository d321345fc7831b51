/*
 * Builds the journal screen that lists the player's quests, known merchants and known druids as
 * three headed sections. It clears the output, puts a title in the map view, and fills one
 * vertical layout inside a wrapper layout that is attached to the output area. Each section is a
 * heading, a separator, and then one text row plus a separator for each entry. Merchant and druid
 * rows are built as strings with font markup. The screen ends by hiding directions and replacing
 * the game's options with a single Back option, which is then handed to the option buttons.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Druid;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Merchant;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.options.Option;

public class ShowerQuests {

    /**
     * Redraws everything on each call. clearOutput runs before any view is added, so reopening the
     * screen replaces the old rows instead of stacking new ones below them.
     */
    public static void showQuests(final GameActivity main) {

        final Game game = main.getGame();

        main.clearOutput();

        // Html.fromHtml is applied to the resource text so that any markup in the string resource
        // shows as styled text in the title.
        main.getMapView().setText(Html.fromHtml(
                        main.getString(R.string.text_quests_and_merchants)
                )
        );

        // The wrapper layout goes into the output area, and every row, heading and separator below
        // is added to the inner layout ll.
        LinearLayout scrollLayout = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(scrollLayout);

        LinearLayout ll = LinearLayouts.createVerticalLinearLayout(main);
        scrollLayout.addView(ll);

        ll.addView(TextViews.createTextView(main, main.getString(R.string.text_quests)));
        ll.addView(TextViews.createItemSeparatorTV(main));

        // The counter is raised before it is used, so numbering starts at 1. Three quests give the
        // rows "1. …", "2. …" and "3. …".
        int i = 0;
        for (Quest quest : game.getPlayer().getQuests()) {
            i++;
            LinearLayout verticalLinearLayout = LinearLayouts.createVerticalGravityLeftLinearLayout(main);

            verticalLinearLayout.addView(
                    TextViews.createTextView(
                            main,
                            i + ". " + quest.getDescription()
                    )
            );

            ll.addView(verticalLinearLayout);

            ll.addView(TextViews.createItemSeparatorTV(main));
        }

        // A row holding one space acts as a blank line between the quest list and the merchants
        // heading.
        TextView escaped = TextViews.createTextView(main, " ");
        TextView test = TextViews.createTextView(main, main.getString(R.string.text_merchants));
        ll.addView(escaped);
        ll.addView(test);
        ll.addView(TextViews.createItemSeparatorTV(main));

        for (Merchant merchant : game.getPlayer().getMerchantList()) {
            LinearLayout verticalLinearLayout = LinearLayouts.createVerticalGravityLeftLinearLayout(main);

            // The label is the localized merchant word in upper case inside a yellow font tag. It
            // is followed by a white colon, the merchant's dialog and the text of its coordinates.
            String merchantDialog =
                    "<font color=\"#f0f000\">" + main.getString(R.string.text_merchant).toUpperCase() + "</font>" +
                            "<font color=\"#FFFFFF\">: </font>"
                            + merchant.getDialog()
                            + " "
                            + merchant.getCoordinates().toString();

            // The island suffix is added only when the island name is not empty.
            // equalsIgnoreCase("") matches only the empty string, so an island named Ash adds "
            // (Ash)", with the name in cyan. A null island name would throw here.
            if (!merchant.getIslandName().equalsIgnoreCase("")) {
                merchantDialog += "<font color=\"#FFFFFF\"> (</font>"
                        + "<font color=\"#00f0f0\">" + merchant.getIslandName() + "</font>"
                        + "<font color=\"#FFFFFF\">" + ")";
            }

            ll.addView(
                    TextViews.createTextView(
                            main,
                            merchantDialog
                    )
            );
            ll.addView(verticalLinearLayout);

            ll.addView(TextViews.createItemSeparatorTV(main));

        }

        TextView escaped2 = TextViews.createTextView(main, " ");
        TextView test2 = TextViews.createTextView(main, main.getString(R.string.text_druids));
        ll.addView(escaped2);
        ll.addView(test2);
        ll.addView(TextViews.createItemSeparatorTV(main));

        // Druid rows follow the same pattern as merchant rows, with the upper-case druid label in
        // green instead of yellow.
        for (Druid druid : game.getPlayer().getDruidList()) {
            LinearLayout verticalLinearLayout = LinearLayouts.createVerticalGravityLeftLinearLayout(main);

            String druidDialog =
                    "<font color=\"#0EFF09\">" + main.getString(R.string.text_druid).toUpperCase() + "</font>" +
                            "<font color=\"#FFFFFF\">: </font>"
                            + druid.getDialog()
                            + " "
                            + druid.getCoordinates().toString();

            if (!druid.getIslandName().equalsIgnoreCase("")) {
                druidDialog += "<font color=\"#FFFFFF\"> (</font>"
                        + "<font color=\"#00f0f0\">" + druid.getIslandName() + "</font>"
                        + "<font color=\"#FFFFFF\">" + ")"
                        + "</font>";
            }

            ll.addView(
                    TextViews.createTextView(
                            main,
                            druidDialog
                    )
            );
            ll.addView(verticalLinearLayout);

            ll.addView(TextViews.createItemSeparatorTV(main));

        }

        main.hideDirections();

        // Clearing first keeps options left over from the previous screen out of the list, so Back
        // is the only button passed to setOptionsButtons.
        game.clearOptions();
        Option back = new Option(main, OptionType.BACK);
        game.getOptionsList().add(back);

        main.setOptionsButtons(game.getOptionsList());
    }

}
