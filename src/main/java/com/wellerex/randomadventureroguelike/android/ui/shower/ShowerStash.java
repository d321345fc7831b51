/*
 * Shows either the player's stash or the player's inventory in the activity's output area, chosen
 * by a boolean flag, with a header giving item count over capacity. As in the shop, the two sort
 * buttons reorder the chosen list and call show again with the same flag, so the screen is fully
 * rebuilt in the new order. Stash rows offer an info button and a PICKUP button, inventory rows an
 * info button and a STORE button. The option list is rebuilt every time, with the stash-increase
 * option added only while the stash size is below 100.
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
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemUsage;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.SortType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.SortUtils;

public class ShowerStash {
	
	/**
	 * stash true shows the stash and its PICKUP buttons; false shows the inventory and its STORE
	 * buttons.
	 */
	public static void show(final GameActivity main, final boolean stash) {
		
		final Game game = main.getGame();
		Player player = game.getPlayer();
		
		main.clearOutput();
		main.hideDirections();
		
		
		LinearLayout topLayout = LinearLayouts.createVerticalLinearLayout(main); 
		// Rows go into getTvOutputLayout, while the header text goes to the map view further down.
		main.getTvOutputLayout().addView(topLayout);


		LinearLayout sortButtonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
		topLayout.addView(sortButtonsLayout);

		Button sortA_Z_Button = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
		sortA_Z_Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag captured from this call decides which list is sorted, and the redraw
				// keeps the same flag, so sorting never switches between stash and inventory.
				if (stash)
					SortUtils.sortItems(game.getPlayer().getStash().getItems(), SortType.ALPHABETICAL);
				else
					SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.ALPHABETICAL);
				
				show(main, stash);
			}
		});
		Button sortTypeButton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
		sortTypeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (stash)
					SortUtils.sortItems(game.getPlayer().getStash().getItems(), SortType.TYPE);
				else
					SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.TYPE);
				
				show(main, stash);
			}
		});
		// Both sort buttons share this one params object, so the right margin of 2 is part of both
		// buttons' params.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		sortA_Z_Button.setLayoutParams(params);
		params.setMargins(0, 0, 2, 0);
		sortTypeButton.setLayoutParams(params);

		sortButtonsLayout.addView(sortA_Z_Button);
		sortButtonsLayout.addView(sortTypeButton);


		
		LinearLayout stashLayout = LinearLayouts.createVerticalLinearLayout(main);
		topLayout.addView(stashLayout);

		// Each item row and its separator are appended to the end of the list
		if (stash) {
			
			// The header shows item count over capacity, so a stash holding 3 items with size 20
			// reads as the stash title followed by (3/20), with both numbers in green.
			main.getMapView().setText(Html.fromHtml("<font color=\"#CC6600\">" + main.getString(R.string.text_stash) + "</font><font color=\"#FFFFFF\"> (</font><font color=\"#00ff00\">" + player.getStash().getItems().size() + "</font><font color=\"#FFFFFF\">/</font><font color=\"#00ff00\">" + player.getStash().getSize() + "</font><font color=\"#FFFFFF\">)</font>"));
			
			for (Item item: player.getStash().getItems()) {
				
				RelativeLayout itemLayout = RelativeLayouts.createItemLineLayout(main);

				LinearLayout stashListLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main); 
				ImageView itemTypeImageView = ImageViews.createItemIcon(main, item);
				// OptionType.SELL is passed for the name view in both branches, the same value the
				// shop's sell rows use.
				TextView itemTextView = TextViews.createItemNameTV(main, item, OptionType.SELL);
				// setPadding takes pixels, so the name is pushed 10 px to the right of the icon.
				itemTextView.setPadding(10, 0, 0, 0);
				stashListLayout.addView(itemTypeImageView);
				stashListLayout.addView(itemTextView);
				itemLayout.addView(stashListLayout);

				LinearLayout buttons = LinearLayouts.createHorizontalLinearLayout(main);
				buttons.setGravity(Gravity.RIGHT);
				
				Button buyButton = Buttons.createInfoButton(main, item);
				// Despite the names, buyButton is the info button and buyItemButton carries the
				// PICKUP usage.
				Button buyItemButton = Buttons.createItemUsageButton(main, item, ItemUsage.PICKUP);
				// A new params object per row is shared by both row buttons.
				LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				buyItemButton.setLayoutParams(p);
				params.setMargins(0, 0, 2, 0);
				buyButton.setLayoutParams(p);
				buttons.addView(buyButton);
				buttons.addView(buyItemButton);
				itemLayout.addView(buttons);
				// Rows are appended in list order, so the first item in the list is shown first and
				// a sort appears as sorted. For example, an A-Z sort displays A to Z.
				stashLayout.addView(itemLayout);
				// The separator goes directly under the row that was just appended.
				stashLayout.addView(TextViews.createItemSeparatorTV(main));
			}
			
		} else {
			
			
			// The count here comes from getInventory().getItemList(), while the rows below come
			// from getItemsInventory() and the capacity from getInventorySize().
			main.getMapView().setText(Html.fromHtml("<font color=\"#CC6600\">" + main.getString(R.string.text_inventory) + "</font><font color=\"#FFFFFF\"> (</font><font color=\"#00ff00\">" + game.getPlayer().getInventory().getItemList().size() + "</font><font color=\"#FFFFFF\">/</font><font color=\"#00ff00\">" + game.getPlayer().getInventorySize() + "</font><font color=\"#FFFFFF\">)</font>"));
			
			for (Item item: game.getPlayer().getItemsInventory()) {
				
				RelativeLayout itemLayout = RelativeLayouts.createItemLineLayout(main);
				LinearLayout stashListLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
				ImageView itemTypeImageView = ImageViews.createItemIcon(main, item);
				TextView itemTextView = TextViews.createItemNameTV(main, item, OptionType.SELL);
				itemTextView.setPadding(10, 0, 0, 0);
				stashListLayout.addView(itemTypeImageView);
				stashListLayout.addView(itemTextView);
				itemLayout.addView(stashListLayout);
				LinearLayout buttons = LinearLayouts.createHorizontalLinearLayout(main);
				buttons.setGravity(Gravity.RIGHT);
				Button buyButton = Buttons.createInfoButton(main, item);
				buttons.addView(buyButton);
				// In inventory mode the action button carries STORE, the counterpart of the stash
				// rows' PICKUP.
				Button buyItemButton = Buttons.createItemUsageButton(main, item, ItemUsage.STORE);
				buttons.addView(buyItemButton);
				itemLayout.addView(buttons);
				// Each row is followed by its separator, the same layout the stash branch uses.
				stashLayout.addView(itemLayout);
				stashLayout.addView(TextViews.createItemSeparatorTV(main));
			}
		}
		
		main.hideDirections();
		// The option order is back, stash, stash-inventory, then the optional stash increase.
		game.clearOptions();
		Option back = new Option(main, OptionType.BACK);
		Option toStash = new Option(main, OptionType.STASH);
		Option toStashInventory = new Option(main, OptionType.STASHINVENTORY);
		Option increaseStash = new Option(main, OptionType.STASHINCREASE);
		game.getOptionsList().add(back);
		game.getOptionsList().add(toStash);
		game.getOptionsList().add(toStashInventory);
		// The stash-increase option appears only while the stash size is below 100: at size 99 it
		// is offered, at 100 or more it is left out.
		if (player.getStash().getSize() < 100)
			game.getOptionsList().add(increaseStash);
		main.setOptionsButtons(game.getOptionsList());
	}

}
