/*
 * Shows a treasure hunter's trading screen in one of two modes chosen by the option type: SELL
 * lists the player's inventory, BUY lists the hunter's stock. show clears the output, titles the
 * map view, adds two sorting buttons, then one row per item with an icon, a name and action
 * buttons, and finally replaces the game options with BACK, BUY and SELL. Sorting sorts the list
 * the current mode displays and then calls show again with the same arguments, so the whole screen
 * is rebuilt.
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
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.enums.ItemUsage;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.enums.SortType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.TreasureHunter;
import com.wellerex.randomadventureroguelikepro.game.options.Option;
import com.wellerex.randomadventureroguelikepro.utils.SortUtils;

import java.util.List;

public class ShowerTreasureHunter {

    /**
     * An option type other than SELL or BUY still gets the title, sort buttons and options but no
     * item rows, and the sort buttons then only redraw.
     */
    public void show(final GameActivity main, final TreasureHunter treasureHunter, final OptionType optionType){

        main.clearOutput();

        main.hideDirectionStuff();

        main.getMapView().setText(main.getString(R.string.text_treasurehunter));

        final Game game = main.getGame();
        TextView mapView = main.getMapView();

        LinearLayout llist = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(llist);
        LinearLayout lllist = LinearLayouts.createHorizontalLinearLayout(main);
        llist.addView(lllist);

        Button sortAZ = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
        // The listeners capture main, treasureHunter and optionType, which is why those parameters
        // are final; a click sorts the list of the current mode and rebuilds the screen.
        sortAZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(optionType.equals(OptionType.SELL)) {
                    List<Item> list = game.getPlayer().getInventory();
                    SortUtils.sortItems(list, SortType.ALPHABETICAL);
                } else if(optionType.equals(OptionType.BUY)){
                    List<Item> list = treasureHunter.getItemList();
                    SortUtils.sortItems(list, SortType.ALPHABETICAL);
                }
                // Redrawing goes through show again, which clears the output first, so the old
                // rows are replaced rather than duplicated.
                show(main, treasureHunter, optionType);
            }
        });
        Button sortType = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
        sortType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(optionType.equals(OptionType.SELL)) {
                    List<Item> list = game.getPlayer().getInventory();
                    SortUtils.sortItems(list, SortType.TYPE);
                } else if(optionType.equals(OptionType.BUY)){
                    List<Item> list = treasureHunter.getItemList();
                    SortUtils.sortItems(list, SortType.TYPE);
                }
                show(main, treasureHunter, optionType);
            }
        });
        lllist.addView(sortAZ);
        lllist.addView(sortType);

        LinearLayout ll = LinearLayouts.createVerticalLinearLayout(main);
        llist.addView(ll);

        // In SELL mode the header is appended after the title, and the relic hint matches the rule
        // below that only RELIC items get a sell button.
        if(optionType.equals(OptionType.SELL)){

            mapView.append(Html.fromHtml(
                    "<font color=\"#FFFFFF\"> - Sell</font>" +
                            "<br/><br/>" +
                            "<font color=\"#FFFFFF\">(Only </font>" +
                            "<font color=\"#FFDCB2\">RELICS</font>" +
                            "<font color=\"#FFFFFF\">)</font>"
            ));

            mapView.append(Html.fromHtml("<br/>"));

            // Every inventory item gets a row, including non-relics, which show an icon and name
            // but an empty button area. Example: a relic and a potion give two rows and one sell
            // button.
            for(Item item:game.getPlayer().getInventory()){

                RelativeLayout relativeItem = RelativeLayouts.createItemLineLayout(main);

                LinearLayout llName = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
                ImageView iconTV = ImageViews.createItemIcon(main, item);
                TextView tvName = TextViews.createItemNameTV(main, item, OptionType.SELL);
                llName.addView(iconTV);
                llName.addView(tvName);
                relativeItem.addView(llName);

                LinearLayout llute = LinearLayouts.createHorizontalLinearLayout(main);
                // Right gravity keeps the action buttons at the right end of the row, opposite the
                // name block in the same relative layout.
                llute.setGravity(Gravity.RIGHT);

                if(item.getType().equals(ItemType.RELIC)) {
                    llute.addView(Buttons.createItemUsageButton(main, item, ItemUsage.SELL_TREASURE_HUNTER));
                }
                relativeItem.addView(llute);

                ll.addView(relativeItem);
                ll.addView(TextViews.createItemSeparatorTV(main));
            }

        } else if(optionType.equals(OptionType.BUY)){

            mapView.append(" - "+main.getString(R.string.text_buy));

            // Rows come from the treasure hunter of the game's current location.
            for(Item item:game.getLocation().getTreasureHunter().getItemList()){

                RelativeLayout relativeItem = RelativeLayouts.createItemLineLayout(main);

                LinearLayout llName = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
                ImageView iconTV = ImageViews.createItemIcon(main, item);
                TextView tvName = TextViews.createItemNameTV(main, item, OptionType.BUY);
                llName.addView(iconTV);
                llName.addView(tvName);
                relativeItem.addView(llName);

                LinearLayout llute = LinearLayouts.createHorizontalLinearLayout(main);
                llute.setGravity(Gravity.RIGHT);

                // Each item for sale offers an info button next to the buy button, while sellable
                // relics get only the sell button.
                Button info = Buttons.createInfoButton(main, item);
                Button use = Buttons.createItemUsageButton(main, item, ItemUsage.BUY_TREASURE_HUNTER);
                // The buy button stays enabled up to the player's funds. Example:
                // 10 gold enables items priced up to 10 and disables 11 or more.
                if(item.getBuyPrice()>game.getPlayer().getGold()) Buttons.disableButton(use);

                llute.addView(info);
                llute.addView(use);
                relativeItem.addView(llute);

                ll.addView(relativeItem);
                ll.addView(TextViews.createItemSeparatorTV(main));
            }

        }

        // After the rows are built, the common and direction buttons are hidden and the option
        // list is rebuilt, so BACK, BUY and SELL are the only options, in that order.
        main.hideCommonButtons();
        main.hideDirections();
        game.clearOptions();

        Option optBack = new Option(OptionType.BACK);
        game.getOptionsList().add(optBack);
        Option optBuy = new Option(OptionType.BUY);
        game.getOptionsList().add(optBuy);
        Option optSell = new Option(OptionType.SELL);
        game.getOptionsList().add(optSell);

        main.setOptionsButtons(game.getOptionsList());
    }

}
