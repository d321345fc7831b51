/*
 * Builds the lumberjack trading screen in one of two modes chosen by optionType. SELL lists the
 * player's wood items, each with a sell button. BUY lists the lumberjack's stock, each with an
 * info button and a buy button that is disabled when the player's gold is short. show() lays out
 * the title, the sort buttons from prepareSortLayout and the list from prepareLists, then sets
 * BACK, BUY and SELL as the options. Unlike the other screens these are instance methods: the sort
 * buttons reorder the list for the current mode in place and call show() again on the same
 * instance with the same arguments.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.ItemUsage;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.SortType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Lumberjack;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.SortUtils;

public class ShowerLumberjack {

    /**
     * Appends a gold Sell or Buy heading to mapView below the title, then fills layout with one
     * row and one separator per item. An optionType other than SELL or BUY adds neither a heading
     * nor any rows.
     */
    private void prepareLists(final GameActivity main, final OptionType optionType, final Game game, final TextView mapView, final LinearLayout layout) {
        if (optionType.equals(OptionType.SELL)) {
            mapView.append(Html.fromHtml("<br/>" + "<font color=\"#FFD700\">" + main.getString(R.string.text_sell) + "</font>"));
            // Only items of type WOOD from the player's inventory are offered for sale. Each sell
            // row has just a SELL_LUMBERJACK button, with no info button.
            for (final Item item : game.getPlayer().getInventory().getItemTypeList(ItemType.WOOD)) {
                RelativeLayout relativeLayout = RelativeLayouts.createItemLineLayout(main);
                LinearLayout itemNameLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
                ImageView imageView = ImageViews.createItemIcon(main, item);
                TextView textView = TextViews.createItemNameTV(main, item, OptionType.SELL);
                itemNameLayout.addView(imageView);
                itemNameLayout.addView(textView);
                relativeLayout.addView(itemNameLayout);
                LinearLayout buttonLayout = LinearLayouts.createHorizontalLinearLayout(main);
                buttonLayout.setGravity(Gravity.RIGHT);

                buttonLayout.addView(Buttons.createItemUsageButton(main, item, ItemUsage.SELL_LUMBERJACK));
                relativeLayout.addView(buttonLayout);
                layout.addView(relativeLayout);
                layout.addView(TextViews.createItemSeparatorTV(main));
            }
        } else if (optionType.equals(OptionType.BUY)) {
            mapView.append(Html.fromHtml("<br/>" + "<font color=\"#FFD700\">" + main.getString(R.string.text_buy) + "</font>"));
            for (final Item item : game.getLocation().getLumberjack().getItemList()) {
                RelativeLayout relativeLayout = RelativeLayouts.createItemLineLayout(main);
                LinearLayout itemNameLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
                ImageView imageView = ImageViews.createItemIcon(main, item);
                TextView textView = TextViews.createItemNameTV(main, item, OptionType.BUY);
                itemNameLayout.addView(imageView);
                itemNameLayout.addView(textView);
                relativeLayout.addView(itemNameLayout);
                LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
                buttonsLayout.setGravity(Gravity.RIGHT);

                Button info = Buttons.createInfoButton(main, item);
                Button buy = Buttons.createItemUsageButton(main, item, ItemUsage.BUY_LUMBERJACK);
                // Buy is disabled when the price exceeds gold. For example, with 10
                // gold an item costing 10 stays enabled and one costing 11 is disabled.
                if (item.getBuyPrice() > game.getPlayer().getGold()) {
                    Buttons.disableButton(buy);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                info.setLayoutParams(params);
                // One params object is shared by info and buy, so the right margin of 2 set
                // between the calls is stored on the object both buttons hold.
                params.setMargins(0, 0, 2, 0);
                buy.setLayoutParams(params);
                buttonsLayout.addView(info);
                buttonsLayout.addView(buy);

                relativeLayout.addView(buttonsLayout);
                layout.addView(relativeLayout);
                layout.addView(TextViews.createItemSeparatorTV(main));
            }
        }
    }

    /**
     * Both sort buttons pick the list to sort from optionType. SELL sorts the whole player
     * inventory, not just the wood shown, and BUY sorts the lumberjack's item list. With any other
     * type nothing is sorted, but the screen is still redrawn.
     */
    private void prepareSortLayout(final GameActivity main, final Lumberjack lumberjack, final OptionType optionType, final Game game, final LinearLayout layout) {
        LinearLayout sortButtonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
        layout.addView(sortButtonsLayout);
        Button sortAzButton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
        sortAzButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionType.equals(OptionType.SELL)) {
                    SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.ALPHABETICAL);
                } else if (optionType.equals(OptionType.BUY)) {
                    SortUtils.sortItems(lumberjack.getItemList(), SortType.ALPHABETICAL);
                }
                show(main, lumberjack, optionType);
            }
        });
        Button sortTypeButton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
        sortTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionType.equals(OptionType.SELL)) {
                    SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.TYPE);
                } else if (optionType.equals(OptionType.BUY)) {
                    SortUtils.sortItems(lumberjack.getItemList(), SortType.TYPE);

                }
                show(main, lumberjack, optionType);
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sortAzButton.setLayoutParams(params);
        params.setMargins(0, 0, 2, 0);
        sortTypeButton.setLayoutParams(params);
        sortButtonsLayout.addView(sortAzButton);
        sortButtonsLayout.addView(sortTypeButton);
    }

    /**
     * clearOutput() runs first, so every redraw from a sort button starts over. The title replaces
     * mapView's text before prepareLists appends the mode heading after it, and the sort row goes
     * into the layout ahead of the item container, so it stays above the list.
     */
    public void show(final GameActivity main, final Lumberjack lumberjack, final OptionType optionType) {
        main.clearOutput();
        main.hideDirections();

        TextView mapView = main.getMapView();
        mapView.setText(Html.fromHtml("<font color=\"#98795F\">" + main.getString(R.string.text_lumberjack)+"</font>"));

        Game game = main.getGame();

        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(layout);

        prepareSortLayout(main, lumberjack, optionType, game, layout);

        LinearLayout itemLayout = LinearLayouts.createVerticalLinearLayout(main);
        layout.addView(itemLayout);

        prepareLists(main, optionType, game, mapView, itemLayout);

        // Common buttons are hidden on this screen only; the inventory and island screens leave
        // them alone.
        main.hideCommonButtons();
        main.hideDirections();

        // Options are cleared first, then set to BACK, BUY and SELL in that order.
        game.clearOptions();

        Option optionBack = new Option(main, OptionType.BACK);
        game.getOptionsList().add(optionBack);
        Option optionBuy = new Option(main, OptionType.BUY);
        game.getOptionsList().add(optionBuy);
        Option optionSell = new Option(main, OptionType.SELL);
        game.getOptionsList().add(optionSell);
        main.setOptionsButtons(game.getOptionsList());

    }
}
