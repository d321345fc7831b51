/*
 * Draws the storage screen for either the player's stash or the player's inventory, chosen by the
 * boolean flag. The map view title shows the current count against the capacity. Each item row has
 * an info button and an action button: PICKUP on stash rows and STORE on inventory rows. The two
 * sort buttons sort the list for the current mode and call show again with the same flag, so the
 * screen is rebuilt in the new order. The option bar offers Back, Stash and the stash-inventory
 * view, plus a stash increase option while the stash size is below 100.
 */
package com.wellerex.randomadventureroguelikepro.android.ui.shower;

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
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.options.Option;
import com.wellerex.randomadventureroguelikepro.utils.SortUtils;

public class ShowerStash {

    /**
     * stash is true for the stash view and false for the inventory view. It is final because the
     * sort listeners capture it to redraw the same view.
     */
    public static void show(final GameActivity main, final boolean stash) {

        final Game game = main.getGame();
        // player is read once for this draw. The sort listeners call game.getPlayer() again when
        // they are clicked.
        Player player = game.getPlayer();

        main.clearOutput();
        main.hideDirectionStuff();

        LinearLayout scrollLayout = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(scrollLayout);

        LinearLayout horizontalSortLayout = LinearLayouts.createHorizontalLinearLayout(main);
        scrollLayout.addView(horizontalSortLayout);

        Button sortAZButton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
        // Sorts the stash's item list when stash is true and the inventory otherwise, then redraws
        // through show with the same flag.
        sortAZButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (stash) {
                    SortUtils.sortItems(game.getPlayer().getStash().getItems(), SortType.ALPHABETICAL);
                } else {
                    SortUtils.sortItems(game.getPlayer().getInventory(), SortType.ALPHABETICAL);
                }
                ShowerStash.show(main, stash);
            }
        });

        Button sortTypeButton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
        sortTypeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (stash) {
                    SortUtils.sortItems(game.getPlayer().getStash().getItems(), SortType.TYPE);
                } else {
                    SortUtils.sortItems(game.getPlayer().getInventory(), SortType.TYPE);
                }
                ShowerStash.show(main, stash);
            }
        });
        horizontalSortLayout.addView(sortAZButton);
        horizontalSortLayout.addView(sortTypeButton);

        LinearLayout verticalInnersLayout = LinearLayouts.createVerticalLinearLayout(main);
        scrollLayout.addView(verticalInnersLayout);

        if (stash) {
            // The title is the stash label followed by item count and stash size. A stash holding
            // 3 items with size 20 reads "(3/20)" after the label.
            main.getMapView().setText(
                    main.getString(R.string.text_stash)
                            + " ("
                            + player.getStash().getItems().size()
                            + "/"
                            + player.getStash().getSize()
                            + ")");

            for (Item item : player.getStash().getItems()) {
                RelativeLayout horizontalItemLineLayout = RelativeLayouts.createItemLineLayout(main);

                LinearLayout iconAndItemName = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
                ImageView itemIcon = ImageViews.createItemIcon(main, item);
                TextView itemName = TextViews.createItemNameTV(main, item, OptionType.SELL);

                // A left padding of 10 pixels on the name leaves a gap between the icon and the
                // text.
                itemName.setPadding(10, 0, 0, 0);

                iconAndItemName.addView(itemIcon);
                iconAndItemName.addView(itemName);
                horizontalItemLineLayout.addView(iconAndItemName);

                LinearLayout itemButtonsLayout = LinearLayouts.createHorizontalLinearLayout(main);

                itemButtonsLayout.setGravity(Gravity.RIGHT);

                itemButtonsLayout.addView(Buttons.createInfoButton(main, item));
                // In the stash view the action button uses ItemUsage.PICKUP, paired with the info
                // button to its left.
                itemButtonsLayout.addView(Buttons.createItemUsageButton(main, item, ItemUsage.PICKUP));
                horizontalItemLineLayout.addView(itemButtonsLayout);

                // Every row is appended with its separator below it, so the list is shown in
                // order. For example, items A, B give A, sep, B, sep.
                verticalInnersLayout.addView(horizontalItemLineLayout);
                verticalInnersLayout.addView(TextViews.createItemSeparatorTV(main));
            }
        } else {
            // In the inventory view the capacity comes from getMaxItems. Seven items with a
            // maximum of 10 show "(7/10)".
            main.getMapView().setText(
                    main.getString(R.string.text_inventory)
                            + " ("
                            + game.getPlayer().getInventory().size()
                            + "/"
                            + game.getPlayer().getMaxItems()
                            + ")"
            );

            for (Item item : game.getPlayer().getInventory()) {
                RelativeLayout horizontalItemLineLayout = RelativeLayouts.createItemLineLayout(main);

                LinearLayout iconAndItemName = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
                ImageView itemIcon = ImageViews.createItemIcon(main, item);
                TextView itemName = TextViews.createItemNameTV(main, item, OptionType.SELL);

                itemName.setPadding(10, 0, 0, 0);

                iconAndItemName.addView(itemIcon);
                iconAndItemName.addView(itemName);
                horizontalItemLineLayout.addView(iconAndItemName);

                LinearLayout itemButtonsLayout = LinearLayouts.createHorizontalLinearLayout(main);

                itemButtonsLayout.setGravity(Gravity.RIGHT);

                itemButtonsLayout.addView(Buttons.createInfoButton(main, item));

                // Inventory rows get ItemUsage.STORE instead of PICKUP. This is the only
                // difference from the stash rows apart from the source list.
                itemButtonsLayout.addView(Buttons.createItemUsageButton(main, item, ItemUsage.STORE));
                horizontalItemLineLayout.addView(itemButtonsLayout);

                verticalInnersLayout.addView(horizontalItemLineLayout);
                verticalInnersLayout.addView(TextViews.createItemSeparatorTV(main));
            }

        }

        main.hideDirections();

        // All four options are created, but only the first three are always added, in the order
        // Back, Stash and the inventory view.
        game.clearOptions();
        Option back = new Option(OptionType.BACK);
        Option playerStashButton = new Option(OptionType.STASH);
        Option playerInventoryButton = new Option(OptionType.STASHINVENTORY);
        Option playerIncreaseStashButton = new Option(OptionType.STASHINCREASE);
        game.getOptionsList().add(back);
        game.getOptionsList().add(playerStashButton);
        game.getOptionsList().add(playerInventoryButton);

        // The increase option is shown only while the stash size is below 100. A size of 99 shows
        // it, and 100 or more hides it.
        if (player.getStash().getSize() < 100) {
            game.getOptionsList().add(playerIncreaseStashButton);
        }

        // setOptionsButtons receives the list after the conditional add, so the bar shows three or
        // four buttons depending on the stash size.
        main.setOptionsButtons(game.getOptionsList());
    }
}
