/*
 * Replaces the game screen with the craft shop. It clears the text and output areas, titles the
 * map view with the recipes text, and builds one row per craft in the game's craft shop, each
 * holding the craft's icon and name on the left and an info button and a craft button on the
 * right. Afterwards it hides the common and direction buttons and leaves BACK as the only option.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.view.Gravity;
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
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.options.Option;

public class ShowerCraftShop {

    public static void showCraftShop(final GameActivity main) {
        final Game game = main.getGame();
        // Both areas are cleared first, so the shop rows are not added below the previous screen's
        // content.
        main.clearText();
        main.clearOutput();
        main.getMapView().setText(main.getString(R.string.text_craft_recipes));

        LinearLayout linearLayout = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(linearLayout);

        /** Crafts */
        LinearLayout llCrafts = LinearLayouts.createVerticalLinearLayout(main);
        linearLayout.addView(llCrafts);

        /** List all crafts */
        for (Craft craft : game.getCraftshop().getCraftsList()) {
            RelativeLayout rl = RelativeLayouts.createItemLineLayout(main);

            LinearLayout llNameImage = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
            ImageView ivCraft = ImageViews.createCraftIcon(main, craft.getType());
            TextView tvCraft = TextViews.createCraftShopNameTV(main, craft);
            llNameImage.addView(ivCraft);
            llNameImage.addView(tvCraft);

            rl.addView(llNameImage);

            LinearLayout llItemButtons = LinearLayouts.createHorizontalLinearLayout(main);
            llItemButtons.setGravity(Gravity.RIGHT);

            Button btnInfo = Buttons.createCraftInfoButton(main, craft);
            Button btnCraft = Buttons.createBuyCraftButton(main, craft);

            llItemButtons.addView(btnInfo);
            llItemButtons.addView(btnCraft);

            rl.addView(llItemButtons);

            // Each row is inserted at the top and its separator just below it, so the list shows
            // crafts in reverse order; for crafts A then B the layout becomes [B, separator, A,
            // separator].
            llCrafts.addView(rl, 0);

            llCrafts.addView(TextViews.createItemSeparatorTV(main), 1);
        }

        /** Commons */
        main.hideCommonButtons();
        main.hideDirections();

        /** Options. */
        game.clearOptions();
        Option option = new Option(main, OptionType.BACK);
        game.getOptionsList().add(option);
        main.setOptionsButtons(game.getOptionsList());
    }

}
