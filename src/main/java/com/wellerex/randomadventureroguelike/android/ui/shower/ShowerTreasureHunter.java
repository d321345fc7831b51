/*
 * Shows the treasure hunter trade screen in either buy or sell mode, chosen by the OptionType
 * passed to show. show clears the output, adds a row of sort buttons, then lists one line per
 * item, each with an icon, a name and usage buttons. Every sort button sorts the relevant list in
 * place and then calls show again with the same arguments, so each sort redraws the whole screen.
 * The bottom options are always reset to BACK, BUY and SELL.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.text.Html;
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
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.ItemUsage;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.SortType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.impl.TreasureHunter;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.SortUtils;

public class ShowerTreasureHunter {

    /**
     * Adds an A-Z button and a type button in a horizontal row at the top of innerLayout. In sell
     * mode they sort the player's item inventory, and in buy mode they sort the treasure hunter's
     * item list. Any other option type leaves both lists unsorted but still redraws the screen.
     */
    private void prepareSortStuff(final GameActivity main, final TreasureHunter treasureHunter, final OptionType optionType, final Game game, LinearLayout innerLayout){
        LinearLayout sortLayout = LinearLayouts.createHorizontalLinearLayout(main);
        innerLayout.addView(sortLayout);
        //A-Z
        Button button = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both sorts change the list itself rather than a copy built here. The new order
                // therefore persists and is what the following show call iterates.
                if (optionType.equals(OptionType.SELL)){
                    SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.ALPHABETICAL);
                } else if (optionType.equals(OptionType.BUY)){
                    SortUtils.sortItems(treasureHunter.getItemList(), SortType.ALPHABETICAL);
                }
                // show clears the output before rebuilding, so calling it here replaces the
                // current screen instead of stacking a second copy under it.
                show(main, treasureHunter, optionType);
            }
        });
        //Tipo
        Button buttonType = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
        buttonType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionType.equals(OptionType.SELL)){
                    SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.TYPE);
                } else if (optionType.equals(OptionType.BUY)){
                    SortUtils.sortItems(treasureHunter.getItemList(), SortType.TYPE);
                }
                show(main, treasureHunter, optionType);
            }
        });
        // Both sort buttons wrap their content. The right margin of 2 set below keeps the buttons
        // from touching.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        button.setLayoutParams(params);
        params.setMargins(0, 0, 2, 0);
        buttonType.setLayoutParams(params);
        sortLayout.addView(button);
        sortLayout.addView(buttonType);
    }

    /**
     * Redraws the trade screen for optionType, either SELL or BUY. The title goes into the map
     * view, and the mode label is appended to it after a line break. Any other option type shows
     * only the title and the sort row, with no item list.
     */
    public void show(final GameActivity main, final TreasureHunter treasureHunter, final OptionType optionType){
        main.clearOutput();
        //Oculto controles direccionales
        main.hideDirections();
        //Título
        main.getMapView().setText(Html.fromHtml("<font color=\"#0EBFE9\">" + main.getString(R.string.text_treasurehunter) + "</font>"));
        final Game game = main.getGame();
        TextView map = main.getMapView();
        LinearLayout innerLayout = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(innerLayout);
        //Texto secundario
        TextView t = null;
        //Preparo botones de sort
        prepareSortStuff(main, treasureHunter, optionType, game, innerLayout);
        //Lista de items
        LinearLayout list = LinearLayouts.createVerticalLinearLayout(main);
        innerLayout.addView(list);
        // Sell mode lists only the player's inventory items of type RELIC. Each line gets a single
        // sell button.
        if(optionType.equals(OptionType.SELL)) {
            //Vender items
            map.append(Html.fromHtml("<br/><font color=\"#FFD700\">" + main.getString(R.string.text_sell) + "</font>"));
            for (Item item : game.getPlayer().getInventory().getItemTypeList(ItemType.RELIC)) {
                RelativeLayout itemLineLayout = RelativeLayouts.createItemLineLayout(main);
                LinearLayout itemNameLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
                //Icono del item
                ImageView imageView = ImageViews.createItemIcon(main, item);
                itemNameLayout.addView(imageView);
                //Item
                t = TextViews.createItemNameTV(main, item, OptionType.SELL);
                itemNameLayout.addView(t);
                itemLineLayout.addView(itemNameLayout);
                //Botones
                LinearLayout itemButtonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
                // Right gravity pushes the usage buttons to the right end of each item line, away
                // from the icon and name.
                itemButtonsLayout.setGravity(Gravity.RIGHT);
                //Vender
                Button buttonItem = Buttons.createItemUsageButton(main, item, ItemUsage.SELL_TREASURE_HUNTER);
                itemButtonsLayout.addView(buttonItem);
                itemLineLayout.addView(itemButtonsLayout);
                list.addView(itemLineLayout);
                //Separador de items
                list.addView(TextViews.createItemSeparatorTV(main));
            }
        } else if (optionType.equals(OptionType.BUY)) {
            //Comprar items
            map.append(Html.fromHtml("<br/><font color=\"#FFD700\">" + main.getString(R.string.text_buy) + "</font>"));
            // Buy mode lists the location's treasure hunter items. Each line gets an info button
            // and a buy button, and the buy button is disabled when the price exceeds the player's
            // gold.
            for (Item item : game.getLocation().getTreasureHunter().getItemList()) {
                //Linear layout principal por línea
                RelativeLayout itemLineLayout = RelativeLayouts.createItemLineLayout(main);
                LinearLayout itemNameLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
                //Icono del item
                ImageView imageView = ImageViews.createItemIcon(main, item);
                itemNameLayout.addView(imageView);
                //Item
                t = TextViews.createItemNameTV(main, item, OptionType.BUY);
                itemNameLayout.addView(t);
                itemLineLayout.addView(itemNameLayout);
                //Botones
                LinearLayout itemButtonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
                itemButtonsLayout.setGravity(Gravity.RIGHT);
                //Info
                Button buttonInfo = Buttons.createInfoButton(main, item);
                //Comprar
                Button buttonItem = Buttons.createItemUsageButton(main, item, ItemUsage.BUY_TREASURE_HUNTER);
                // The buy button is disabled when the price is more than the player's gold. With
                // 100 gold, a price of 100 stays enabled and 101 is disabled.
                if (item.getBuyPrice() > game.getPlayer().getGold()) {
                    Buttons.disableButton(buttonItem);
                }
                // The info and buy buttons wrap their content and are separated by a right margin
                // of 2.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                buttonInfo.setLayoutParams(params);
                params.setMargins(0, 0, 2, 0);
                buttonItem.setLayoutParams(params);
                itemButtonsLayout.addView(buttonInfo);
                itemButtonsLayout.addView(buttonItem);
                itemLineLayout.addView(itemButtonsLayout);
                list.addView(itemLineLayout);
                //Separador de items
                list.addView(TextViews.createItemSeparatorTV(main));
            }
        }
        //Oculto botones comunes y controles direccionales
        main.hideCommonButtons();
        // The common buttons and directional controls are hidden after the list is built. The
        // options are then cleared and refilled, so each call leaves exactly BACK, BUY and SELL,
        // in that order.
        main.hideDirections();
        //Limpio lista de opciones
        game.clearOptions();
        //Añado los botones de opción
        //Volver atrás
        Option option = new Option(main, OptionType.BACK);
        game.getOptionsList().add(option);
        //Buy
        option = new Option(main, OptionType.BUY);
        game.getOptionsList().add(option);

        //Sell
        option = new Option(main, OptionType.SELL);
        game.getOptionsList().add(option);
        //Los seteo
        main.setOptionsButtons(game.getOptionsList());
    }
}
