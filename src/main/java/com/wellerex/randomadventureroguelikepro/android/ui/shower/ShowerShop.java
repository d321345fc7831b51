/*
 * Draws the shop in buy or sell mode, depending on the OptionType passed in. A row of two sort
 * buttons sits above a vertical list of item rows. Each sort button sends the list for the current
 * mode to SortUtils.sortItems and then calls showShop again with the same mode, so the whole
 * screen is rebuilt from the list. Sell mode lists the player's inventory with a sell button on
 * each row. Buy mode lists the location shop's items with an info button and a buy button. The
 * option bar always gets Back, Buy and Sell, which switch between modes or leave the shop.
 */
package com.wellerex.randomadventureroguelikepro.android.ui.shower;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.ImageViews;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.RelativeLayouts;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelikepro.enums.ItemUsage;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.enums.SortType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.options.Option;
import com.wellerex.randomadventureroguelikepro.utils.SortUtils;

public class ShowerShop {

    /**
     * optionType is final because the click listeners capture it and pass it back into the redraw.
     * Any type other than SELL or BUY draws only the title and the sort buttons, and clicking
     * those buttons then just redraws the screen.
     */
    public static void showShop(final GameActivity main, final OptionType optionType) {

        main.clearOutput();
        main.hideDirectionStuff();
        main.getMapView().setText(main.getString(R.string.text_shop));

        final Game game = main.getGame();
        // tvOutputView is the same map view whose text was set just above, so the appends below
        // add to the shop title rather than replacing it.
        final TextView tvOutputView = main.getMapView();
        LinearLayout scrollLayout = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(scrollLayout);

        LinearLayout horizontalSortLayout = LinearLayouts.createHorizontalLinearLayout(main);
        scrollLayout.addView(horizontalSortLayout);

        Button sortAZButton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
        // The sort target depends on the mode: the player's inventory when selling, the shop's
        // items when buying. The recursive call redraws the screen, so rows appear in the new
        // order.
        sortAZButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (optionType.equals(OptionType.SELL)) {
                    SortUtils.sortItems(game.getPlayer().getInventory(), SortType.ALPHABETICAL);
                } else if (optionType.equals(OptionType.BUY)) {
                    SortUtils.sortItems(game.getLocation().getShop().getItems(), SortType.ALPHABETICAL);
                }
                ShowerShop.showShop(main, optionType);
            }
        });

        Button sortTypeButton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
        sortTypeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (optionType.equals(OptionType.SELL)) {
                    SortUtils.sortItems(game.getPlayer().getInventory(), SortType.TYPE);
                } else if (optionType.equals(OptionType.BUY)) {
                    SortUtils.sortItems(game.getLocation().getShop().getItems(), SortType.TYPE);
                }
                ShowerShop.showShop(main, optionType);
            }
        });
        horizontalSortLayout.addView(sortAZButton);
        horizontalSortLayout.addView(sortTypeButton);

        LinearLayout verticalInnersLayout = LinearLayouts.createVerticalLinearLayout(main);
        scrollLayout.addView(verticalInnersLayout);

        // The sell header appends a fixed " - Sell", a line break and the gold of the shop at the
        // current location, not the player's gold.
        if (optionType.equals(OptionType.SELL)) {
            tvOutputView.append(" - Sell");
            tvOutputView.append(Html.fromHtml("<br/>"));
            tvOutputView.append(Html.fromHtml(
                    "<font color=\"#FFFFFF\">Gold: </font>" +
                            "<font color=\"#f0f000\">" + game.getLocation().getShop().getGold() + "</font>")
            );
            // Each inventory item gets a relative-layout row: icon and name on the left, and a
            // right-gravity layout holding a single sell button.
            for (Item item : game.getPlayer().getInventory()) {
                RelativeLayout horizontalItemLineLayout = RelativeLayouts.createItemLineLayout(main);

                LinearLayout iconAndItemName = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
                ImageView itemIcon = ImageViews.createItemIcon(main, item);
                TextView itemName = TextViews.createItemNameTV(main, item, OptionType.SELL);
                iconAndItemName.addView(itemIcon);
                iconAndItemName.addView(itemName);
                horizontalItemLineLayout.addView(iconAndItemName);

                LinearLayout itemButtonsLayout = LinearLayouts.createHorizontalLinearLayout(main);

                // Right gravity pushes the button group to the right end of the row, away from the
                // icon and name.
                itemButtonsLayout.setGravity(Gravity.RIGHT);

                Button button = Buttons.createItemUsageButton(main, item, ItemUsage.SELL);
                itemButtonsLayout.addView(button);
                horizontalItemLineLayout.addView(itemButtonsLayout);

                verticalInnersLayout.addView(horizontalItemLineLayout);
                verticalInnersLayout.addView(TextViews.createItemSeparatorTV(main));

            }
        } else if (optionType.equals(OptionType.BUY)) {
            tvOutputView.append(" - " + main.getString(R.string.text_buy));

            for (Item item : game.getLocation().getShop().getItems()) {
                RelativeLayout horizontalItemLineLayout = RelativeLayouts.createItemLineLayout(main);

                LinearLayout iconAndItemName = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
                ImageView itemIcon = ImageViews.createItemIcon(main, item);
                TextView itemName = TextViews.createItemNameTV(main, item, OptionType.BUY);
                iconAndItemName.addView(itemIcon);
                iconAndItemName.addView(itemName);
                horizontalItemLineLayout.addView(iconAndItemName);

                LinearLayout itemButtonsLayout = LinearLayouts.createHorizontalLinearLayout(main);

                itemButtonsLayout.setGravity(Gravity.RIGHT);

                // The info button is added before the buy button, so it appears to the left of it
                // within the right-aligned group.
                Button itemInfoButton = Buttons.createInfoButton(main, item);
                Button button = Buttons.createItemUsageButton(main, item, ItemUsage.BUY);
                // The button is disabled when the price is more than gold. For example, with 10
                // gold a price of 10 stays enabled and a price of 11 is disabled.
                if (item.getBuyPrice() > game.getPlayer().getGold()) {
                    Buttons.disableButton(button);
                }
                itemButtonsLayout.addView(itemInfoButton);
                itemButtonsLayout.addView(button);
                horizontalItemLineLayout.addView(itemButtonsLayout);

                verticalInnersLayout.addView(horizontalItemLineLayout);
                verticalInnersLayout.addView(TextViews.createItemSeparatorTV(main));

            }
        }

        // Common buttons are hidden here in addition to directions, which the quests and skills
        // screens do not do.
        main.hideCommonButtons();
        main.hideDirections();

        // Options are rebuilt in the order Back, Buy and Sell. Each is created with only its type,
        // so the player can switch to the other mode from the option bar.
        game.clearOptions();
        Option back = new Option(OptionType.BACK);
        game.getOptionsList().add(back);

        Option buy = new Option(OptionType.BUY);
        game.getOptionsList().add(buy);

        Option sell = new Option(OptionType.SELL);
        game.getOptionsList().add(sell);

        main.setOptionsButtons(game.getOptionsList());
    }

}
