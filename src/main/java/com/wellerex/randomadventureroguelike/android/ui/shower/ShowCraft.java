/*
 * Builds the crafting screen in the activity's output area. It shows a row of two sort buttons,
 * then one line per recipe in the player's craft list with icon, name, an info button and a craft
 * button, and finally a single Back option. Each call clears the output and draws everything from
 * scratch. Both sort buttons sort the list and then call showCraft again, so a redraw is how a new
 * order reaches the screen.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelike.android.ui.creators.ImageViews;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.RelativeLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.SortType;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.SortUtils;

public class ShowCraft {

    /**
     * Static and without state: everything drawn comes from main and the game it returns at call
     * time.
     */
    public static void showCraft(final GameActivity main) {
        final Game game = main.getGame();
        // Each call, including those made by the sort buttons, adds a fresh layout to the output
        // area, so without this clear the screens would stack.
        main.clearOutput();
        main.getMapView().setText(main.getString(R.string.text_craft_capitalized));

        LinearLayout linearLayout = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(linearLayout);

        LinearLayout llSort = LinearLayouts.createHorizontalLinearLayout(main);

        Button btnSortAz = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
        btnSortAz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fetches the game through main at click time, then rebuilds the whole screen so
                // the rows are re-created in the sorted order.
                SortUtils.sortCraftRecipes(main.getGame().getPlayer().getCraftsList(), SortType.ALPHABETICAL);
                ShowCraft.showCraft(main);
            }
        });

        Button btnSortType = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
        btnSortType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the game captured when this screen was built, not one fetched from main on
                // click.
                SortUtils.sortCraftRecipes(game.getPlayer().getCraftsList(), SortType.TYPE);
                ShowCraft.showCraft(main);
            }
        });

        llSort.addView(btnSortAz);
        llSort.addView(btnSortType);

        linearLayout.addView(llSort);

        /** Crafts */
        LinearLayout llCrafts = LinearLayouts.createVerticalLinearLayout(main);
        linearLayout.addView(llCrafts);

        /** List all crafts */
        for (Craft craft : game.getPlayer().getCraftsList()) {
            RelativeLayout rl = RelativeLayouts.createItemLineLayout(main);

            LinearLayout llNameImage = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
            ImageView ivCraft = ImageViews.createCraftIcon(main, craft.getType());

            TextView tvCraft = TextViews.createCraftNameTV(main, craft.toString());
            llNameImage.addView(ivCraft);
            llNameImage.addView(tvCraft);
            rl.addView(llNameImage);

            LinearLayout llItemButtons = LinearLayouts.createHorizontalLinearLayout(main);
            // Right gravity pushes the info and craft buttons to the right edge of their own
            // layout.
            llItemButtons.setGravity(Gravity.RIGHT);

            Button btnInfo = Buttons.createCraftInfoButton(main, craft);
            Button btnCraft = Buttons.createCraftButton(main, craft);

            llItemButtons.addView(btnInfo);
            llItemButtons.addView(btnCraft);

            rl.addView(llItemButtons);

            // Each row is appended, so recipes show in list order and a sort shows as sorted.
            llCrafts.addView(rl);

            // The separator goes right below the row just appended, so every row keeps its own
            // separator beneath it.
            llCrafts.addView(TextViews.createItemSeparatorTV(main));

        }

        /** Commons */
        main.hideCommonButtons();
        main.hideDirections();

        /** Options. */
        game.clearOptions();
        // Options were cleared just before, so Back is the only option and nothing from the
        // previous screen remains.
        Option option = new Option(main, OptionType.BACK);
        game.getOptionsList().add(option);
        // The option buttons are built from the list as it is now, so Back must be added before
        // this call.
        main.setOptionsButtons(game.getOptionsList());
    }

}
