/*
 * Builds the miner's trade screen for one mode, SELL or BUY, inside the game activity. It sets a
 * header on the map view, adds a bar with two sort buttons, and adds one row per item from the
 * player's inventory (SELL) or the miner's stock (BUY). Each sort button reorders that list in
 * place and then calls show again. That call clears the output and rebuilds the whole screen, so
 * the new order is shown. The method finishes by replacing the game options with Back, Buy and
 * Sell.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.text.Html;
import android.text.Spanned;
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
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.ItemUsage;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.SortType;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Miner;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.SortUtils;

public class ShowerMiner {

    /**
     * Every call rebuilds the screen from scratch, so this method is both the entry point and the
     * refresh after sorting. The optionType picks the branch. Any type other than SELL or BUY
     * shows only the header, the sort bar and the options.
     */
    public void show(final GameActivity main, final Miner miner, final OptionType optionType) {
        main.clearOutput();
        // setText resets the header, and the SELL and BUY branches then append their mode text to
        // it. Without this reset, repeated calls would stack the headers.
        main.getMapView().setText(main.getString(R.string.text_miner));

        final Game game = main.getGame();

        final TextView tvMap = main.getMapView();

        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
        // The container goes into the output layout before it is filled, and the children added
        // later appear in the order they are added.
        main.getTvOutputLayout().addView(layout);

        LinearLayout buttonsHorizontal = LinearLayouts.createHorizontalLinearLayout(main);
        layout.addView(buttonsHorizontal);

        Button sortAZbutton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
        sortAZbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sort works on the live list itself, not a copy, so the order persists into
                // the rebuilt screen and beyond. With any mode other than SELL or BUY, no list is
                // sorted, but the screen is still redrawn.
                if (optionType.equals(OptionType.SELL)) {
                    SortUtils.sortItems(game.getPlayer().getInventory().getItemList(), SortType.ALPHABETICAL);
                } else if (optionType.equals(OptionType.BUY)) {
                    SortUtils.sortItems(miner.getItemList(), SortType.ALPHABETICAL);
                }
                // Calls show on this same instance with the same arguments, which replaces the
                // current views.
                show(main, miner, optionType);
            }
        });
        Button sortTypeButton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));      sortTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionType.equals(OptionType.SELL)) {
                    SortUtils.sortItems(game.getPlayer().getInventory().getItemList(), SortType.TYPE);
                } else if (optionType.equals(OptionType.BUY)) {
                    SortUtils.sortItems(miner.getItemList(), SortType.TYPE);
                }
                show(main, miner, optionType);
            }
        });

        buttonsHorizontal.addView(sortAZbutton);
        buttonsHorizontal.addView(sortTypeButton);

        /*Lista de items*/
        LinearLayout listLayout = LinearLayouts.createVerticalLinearLayout(main);
        layout.addView(listLayout);

        // Every inventory item gets a row, but only items of type ORE, COAL or GEM get a sell
        // button. A WOOD item, for example, is listed with no button.
        if (optionType.equals(OptionType.SELL)){
            Spanned sellText = Html.fromHtml(
                    "<font color=\"#FFFFFF\"> - Sell</font><br/>"
                            + "<br/><font color=\"#FFFFFF\">(Only </font>"
                            + "<font color=\"#DDDDDD\">ORE</font>"
                            + "<font color=\"#FFFFFF\">)</font>"
            );
            tvMap.append(sellText);
            // Adds a line break after the header.
            tvMap.append(Html.fromHtml("<br/>"));

            for (Item itemInv : game.getPlayer().getInventory().getItemList()) {

                RelativeLayout itemLine = RelativeLayouts.createItemLineLayout(main);

                LinearLayout itemLineIn = LinearLayouts.createHorizontalMarginTopBottomLayout(main);

                ImageView icon = ImageViews.createItemIcon(main, itemInv);

                TextView tvItem = TextViews.createItemNameTV(main, itemInv, OptionType.SELL);

                itemLineIn.addView(icon);
                itemLineIn.addView(tvItem);

                itemLine.addView(itemLineIn);

                LinearLayout itemLineRight = LinearLayouts.createHorizontalLinearLayout(main);
                // Right gravity pushes this row's buttons to the right edge of the item line.
                itemLineRight.setGravity(Gravity.RIGHT);

                if (itemInv.getType().equals(ItemType.ORE)
                        || itemInv.getType().equals(ItemType.COAL)
                        || itemInv.getType().equals(ItemType.GEM)
                        ){
                    Button buttonUse = Buttons.createItemUsageButton(main, itemInv, ItemUsage.SELL_MINER);
                    itemLineRight.addView(buttonUse);
                }

                itemLine.addView(itemLineRight);

                listLayout.addView(itemLine);
                // Adds a separator after each row, so a list of n items adds 2n views to
                // listLayout.
                listLayout.addView(TextViews.createItemSeparatorTV(main));

            }
        } else if (optionType.equals(OptionType.BUY)) {
            // The BUY header is appended to the miner title that setText placed on the map view
            // earlier.
            tvMap.append(" - " + main.getString(R.string.text_buy));

            for (Item item : miner.getItemList()) {

                RelativeLayout itemLine = RelativeLayouts.createItemLineLayout(main);

                LinearLayout itemLineIn = LinearLayouts.createHorizontalMarginTopBottomLayout(main);

                ImageView icon = ImageViews.createItemIcon(main, item);

                TextView tvItem = TextViews.createItemNameTV(main, item, OptionType.BUY);

                itemLineIn.addView(icon);
                itemLineIn.addView(tvItem);

                itemLine.addView(itemLineIn);

                LinearLayout itemLineRight = LinearLayouts.createHorizontalLinearLayout(main);
                itemLineRight.setGravity(Gravity.RIGHT);

                // Each BUY row has an info button and a buy button, whatever the price.
                Button infoButton = Buttons.createInfoButton(main, item);
                Button buttonUse = Buttons.createItemUsageButton(main, item, ItemUsage.BUY_MINER);

                // Disabled when the price exceeds gold. With 5 gold, a price of 5 stays enabled
                // and 6 is disabled.
                if (item.getBuyPrice() > game.getPlayer().getGold()) {
                    Buttons.disableButton(buttonUse);
                }

                itemLineRight.addView(infoButton);
                itemLineRight.addView(buttonUse);

                itemLine.addView(itemLineRight);

                listLayout.addView(itemLine);
                listLayout.addView(TextViews.createItemSeparatorTV(main));
            }

        }

        // The layout is built before these controls are hidden and the options are replaced. The
        // option buttons therefore reflect the trade screen, not the previous screen.
        main.hideCommonButtons();
        main.hideDirections();
        // Clearing first prevents the Back, Buy and Sell options from adding to the options left
        // by the previous screen.
        game.clearOptions();

        final Option optionBack = new Option(main, OptionType.BACK);
        game.getOptionsList().add(optionBack);
        final Option optionBuy = new Option(main, OptionType.BUY);
        game.getOptionsList().add(optionBuy);
        final Option optionSell = new Option(main, OptionType.SELL);
        game.getOptionsList().add(optionSell);
        // The buttons are set from the list in insertion order: Back, Buy, Sell.
        main.setOptionsButtons(game.getOptionsList());
    }
}
