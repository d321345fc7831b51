/*
 * Builds the lumberjack's trade screen for one mode, SELL or BUY. show resets the header, adds a
 * sort bar, and then has prepareLists fill an item list and extend the header. The sort buttons
 * reorder the player's inventory (SELL) or the lumberjack's stock (BUY) in place and then call
 * show again to rebuild the screen. The game options end up as Back, Buy and Sell.
 */
package com.wellerex.randomadventureroguelikepro.android.ui.shower;

import android.text.Html;
import android.text.Spanned;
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
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.enums.ItemUsage;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.enums.SortType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Lumberjack;
import com.wellerex.randomadventureroguelikepro.game.options.Option;
import com.wellerex.randomadventureroguelikepro.utils.SortUtils;

public class ShowerLumberjack {

    /**
     * Appends the mode header to tvMap and fills layout with one row and separator per item. Any
     * mode other than SELL or BUY adds nothing.
     */
    private void prepareLists(GameActivity main, OptionType optionType, Game game, TextView tvMap, LinearLayout layout) {
        if (optionType.equals(OptionType.SELL)) {
            Spanned sellText = Html.fromHtml(
                       "<font color=\"#FFFFFF\"> - Sell</font><br/>"
                              + "<br/><font color=\"#FFFFFF\">(Only </font>"
                              + "<font color=\"#98795F\">WOOD</font>"
                              + "<font color=\"#FFFFFF\">)</font>"
            );
            tvMap.append(sellText);
            // Adds a line break after the SELL header.
            tvMap.append(Html.fromHtml("<br/>"));

            // The inventory is iterated directly, so every item in it gets a row.
            for (Item item : game.getPlayer().getInventory()) {

                RelativeLayout itemLine = RelativeLayouts.createItemLineLayout(main);

                LinearLayout itemLineIn = LinearLayouts.createHorizontalMarginTopBottomLayout(main);

                ImageView icon = ImageViews.createItemIcon(main, item);

                TextView tvItem = TextViews.createItemNameTV(main, item, OptionType.SELL);

                itemLineIn.addView(icon);
                itemLineIn.addView(tvItem);

                itemLine.addView(itemLineIn);

                LinearLayout itemLineRight = LinearLayouts.createHorizontalLinearLayout(main);
                itemLineRight.setGravity(Gravity.RIGHT);

                // Only items of type WOOD get a sell button. Other inventory items are listed with
                // no action.
                if (item.getType().equals(ItemType.WOOD)){
                    Button buttonUse = Buttons.createItemUsageButton(main, item, ItemUsage.SELL_LUMBERJACK);
                    itemLineRight.addView(buttonUse);
                }

                itemLine.addView(itemLineRight);

                layout.addView(itemLine);
                layout.addView(TextViews.createItemSeparatorTV(main));
            }
        } else if (optionType.equals(OptionType.BUY)) {
            tvMap.append(" - "+main.getString(R.string.text_buy));

            // The BUY list comes from the current location's lumberjack, not from the lumberjack
            // passed to show. The sort buttons sort lumberjack.getItemList(), so a sort only shows
            // up here when both refer to the same list.
            for (Item item : game.getLocation().getLumberjack().getItemList()) {

                RelativeLayout itemLine = RelativeLayouts.createItemLineLayout(main);

                LinearLayout itemLineIn = LinearLayouts.createHorizontalMarginTopBottomLayout(main);

                ImageView icon  = ImageViews.createItemIcon(main, item);

                TextView tvItem = TextViews.createItemNameTV(main, item, OptionType.BUY);

                itemLineIn.addView(icon);
                itemLineIn.addView(tvItem);

                itemLine.addView(itemLineIn);

                LinearLayout itemLineRight = LinearLayouts.createHorizontalLinearLayout(main);
                itemLineRight.setGravity(Gravity.RIGHT);

                // Each BUY row has an info button and a buy button, whatever the price.
                Button infoButton = Buttons.createInfoButton(main, item);
                Button buttonUse = Buttons.createItemUsageButton(main, item, ItemUsage.BUY_LUMBERJACK);

                // The button is disabled when the price exceeds gold. With 10 gold, an item
                // costing 10 stays enabled and one costing 11 is disabled.
                if (item.getBuyPrice() > game.getPlayer().getGold()) {
                    Buttons.disableButton(buttonUse);
                }

                itemLineRight.addView(infoButton);
                itemLineRight.addView(buttonUse);

                itemLine.addView(itemLineRight);

                layout.addView(itemLine);
                layout.addView(TextViews.createItemSeparatorTV(main));
            }

        }
    }

    /**
     * Adds the sort bar to layout. The listeners capture the mode and the lumberjack so they can
     * re-sort the list and call show again.
     */
    private void prepareSortLayout(final GameActivity main, final Lumberjack lumberjack, final OptionType optionType,
                             final Game game, LinearLayout layout) {
        LinearLayout buttonsHorizontal = LinearLayouts.createHorizontalLinearLayout(main);
        layout.addView(buttonsHorizontal);

        Button sortAZbutton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
        sortAZbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionType.equals(OptionType.SELL)) {
                    // The sort changes the player's inventory order itself, not a copy, so the
                    // order persists after the rebuild.
                    SortUtils.sortItems(game.getPlayer().getInventory(), SortType.ALPHABETICAL);
                } else if (optionType.equals(OptionType.BUY)) {
                    SortUtils.sortItems(lumberjack.getItemList(), SortType.ALPHABETICAL);
                }
                // Calls show on this instance, which clears the output and rebuilds the screen in
                // the new order.
                show(main, lumberjack, optionType);
            }
        });
        Button sortTypeButton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));      sortTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionType.equals(OptionType.SELL)) {
                    SortUtils.sortItems(game.getPlayer().getInventory(), SortType.TYPE);
                } else if (optionType.equals(OptionType.BUY)) {
                    SortUtils.sortItems(lumberjack.getItemList(), SortType.TYPE);
                }
                show(main, lumberjack, optionType);
            }
        });

        buttonsHorizontal.addView(sortAZbutton);
        buttonsHorizontal.addView(sortTypeButton);
    }

    /**
     * Each call rebuilds the screen from nothing, so it is both the entry point and the refresh
     * after sorting.
     */
    public void show(final GameActivity main, final Lumberjack lumberjack, final OptionType optionType) {
        main.clearOutput();
        main.hideDirectionStuff();
        // setText resets the header before prepareLists appends the mode text to it. This keeps
        // repeated calls from stacking headers.
        main.getMapView().setText(main.getString(R.string.text_lumberjack));

        final Game game = main.getGame();

        final TextView tvMap = main.getMapView();

        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(layout);

        // The sort bar is added before the list container, so the buttons sit above the items.
        prepareSortLayout(main, lumberjack, optionType, game, layout);

        /*List with Items*/
        LinearLayout listLayout = LinearLayouts.createVerticalLinearLayout(main);
        layout.addView(listLayout);

        // The list container is passed in, so prepareLists adds rows inside it rather than beside
        // the sort bar.
        prepareLists(main, optionType, game, tvMap, listLayout);

        main.hideCommonButtons();
        main.hideDirections();
        // Clearing first keeps the new options from adding to the options left by the previous
        // screen.
        game.clearOptions();

        final Option optionBack = new Option(OptionType.BACK);
        game.getOptionsList().add(optionBack);
        final Option optionBuy = new Option(OptionType.BUY);
        game.getOptionsList().add(optionBuy);
        final Option optionSell = new Option(OptionType.SELL);
        game.getOptionsList().add(optionSell);
        // The buttons follow insertion order: Back, Buy, Sell.
        main.setOptionsButtons(game.getOptionsList());
    }
}
