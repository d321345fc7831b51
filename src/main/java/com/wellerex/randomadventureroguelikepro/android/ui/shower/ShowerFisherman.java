/*
 * Builds the fisherman trade screen in either sell or buy mode, as chosen by optionType. Each call
 * clears the output and writes a heading into the map view. It then adds a row of two sort buttons
 * and a vertical list of item rows under the activity's output layout. The sort buttons reorder
 * the list on display and call show again with the same arguments, so the screen is rebuilt from
 * scratch rather than patched. It ends by replacing the game's options with Back, Buy and Sell and
 * passing them to the activity as buttons.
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
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Fisherman;
import com.wellerex.randomadventureroguelikepro.game.options.Option;
import com.wellerex.randomadventureroguelikepro.utils.SortUtils;

public class ShowerFisherman {
	
	/**
	 * Holds no state; every value show needs comes in as an argument, so one instance can draw any
	 * fisherman.
	 */
	public ShowerFisherman() {
	}
	
	/**
	 * The parameters are final because the anonymous click listeners below capture them and replay
	 * the same call when redrawing.
	 */
	public void show(final GameActivity main, final Fisherman fisherman, final OptionType optionType) {
		// Clearing first matters because show runs again on every sort click; without it the old
		// rows would stay and the new ones would stack below them.
		main.clearOutput();
		main.hideDirectionStuff();
		main.getMapView().setText(main.getString(R.string.text_fisherman));
		
		final Game game = main.getGame();
		
		// The map view serves as the screen's heading: its text was just reset to the fisherman
		// title, and the mode suffix is appended to it further down.
		TextView output = main.getMapView();
		
		final LinearLayout outerLL = LinearLayouts.createVerticalLinearLayout(main);
		main.getTvOutputLayout().addView(outerLL);
		
		LinearLayout linearLayout = LinearLayouts.createHorizontalLinearLayout(main);
		outerLL.addView(linearLayout);
		
		Button sortAZ = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
		sortAZ.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sorting targets the list this mode displays: the player's inventory when
				// selling, the fisherman's stock when buying; any other option type sorts nothing
				// but still redraws.
				if (optionType.equals(OptionType.SELL)) {
					SortUtils.sortItems(game.getPlayer().getInventory(), SortType.ALPHABETICAL);
				} else if (optionType.equals(OptionType.BUY)) {
					SortUtils.sortItems(fisherman.getItemList(), SortType.ALPHABETICAL);
				}
				// Calling show again redraws the rows in the list's new order and resets the
				// options.
				ShowerFisherman.this.show(main, fisherman, optionType);
			}
			
		});
		
		Button sortType = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
		sortType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (optionType.equals(OptionType.SELL)) {
					SortUtils.sortItems(game.getPlayer().getInventory(), SortType.TYPE);
				} else if (optionType.equals(OptionType.BUY)) {
					SortUtils.sortItems(fisherman.getItemList(), SortType.TYPE);
				}
				ShowerFisherman.this.show(main, fisherman, optionType);
			}
			
		});
		
		linearLayout.addView(sortAZ);
		linearLayout.addView(sortType);
		
		final LinearLayout inventoryLL = LinearLayouts.createVerticalLinearLayout(main);
		outerLL.addView(inventoryLL);
		
		// Only SELL and BUY produce item rows; any other option type leaves just the heading, the
		// sort buttons and an empty list.
		if (optionType.equals(OptionType.SELL)) {
			output.append(Html.fromHtml("<font color=\"#FFFFFF\"> - Sell</font><br/><br/><font color=\"#FFFFFF\">(Only </font>"+ "<font color=\"#5085EF\">"+"FISH"+"</font>"+"<font color=\"#FFFFFF\">)</font>"));
			output.append(Html.fromHtml("<br/>"));
			// Every inventory item gets a row, but only fish rows get a sell button; for example,
			// a fish and a sword give two rows and one button.
			for (final Item item : game.getPlayer().getInventory()) {
				
				RelativeLayout llItem = RelativeLayouts.createItemLineLayout(main);
				
				LinearLayout llIcons = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
				
				ImageView icon = ImageViews.createItemIcon(main, item);
				TextView text = TextViews.createItemNameTV(main, item, OptionType.SELL);
				llIcons.addView(icon);
				llIcons.addView(text);
				llItem.addView(llIcons);
				
				LinearLayout llItemButtons = LinearLayouts.createHorizontalLinearLayout(main);
				llItemButtons.setGravity(Gravity.RIGHT);
				
				if (item.getType().equals(ItemType.FISH)) {
					llItemButtons.addView(Buttons.createItemUsageButton(main, item, ItemUsage.SELL_FISHERMAN));
				}
				
				llItem.addView(llItemButtons);
				
				inventoryLL.addView(llItem);
				inventoryLL.addView(TextViews.createItemSeparatorTV(main));
			}
			
		} else if (optionType.equals(OptionType.BUY)) {
			output.append(" - "+main.getString(R.string.text_buy));
			for (final Item item : fisherman.getItemList()) {
				
				RelativeLayout llItem = RelativeLayouts.createItemLineLayout(main);
				
				LinearLayout llIcons = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
				
				ImageView icon = ImageViews.createItemIcon(main, item);
				TextView text = TextViews.createItemNameTV(main, item, OptionType.BUY);
				llIcons.addView(icon);
				llIcons.addView(text);
				llItem.addView(llIcons);
				
				LinearLayout llItemButtons = LinearLayouts.createHorizontalLinearLayout(main);
				llItemButtons.setGravity(Gravity.RIGHT);
				
				Button btnInfo = Buttons.createInfoButton(main, item);
				Button btnPrice = Buttons.createItemUsageButton(main, item, ItemUsage.BUY_FISHERMAN);
				// The buy button stays visible even when disabled, so the price can still be read.
				// With 10 gold, an item priced 10 keeps the button enabled and one priced 11
				// disables it.
				if (item.getBuyPrice() > game.getPlayer().getGold()) Buttons.disableButton(btnPrice);
				llItemButtons.addView(btnInfo);
				llItemButtons.addView(btnPrice);
				
				llItem.addView(llItemButtons);
				
				inventoryLL.addView(llItem);
				inventoryLL.addView(TextViews.createItemSeparatorTV(main));
			}
		}
		
		main.hideCommonButtons();
		main.hideDirections();
		
		// Old options are cleared first, so repeated calls such as redraws after a sort don't pile
		// up duplicate Back, Buy and Sell entries.
		game.clearOptions();
		
		//Back to map
		Option backOption = new Option(OptionType.BACK);
		game.getOptionsList().add(backOption);
		
		//Buy
		Option buyOption = new Option(OptionType.BUY);
		game.getOptionsList().add(buyOption);
		
		//Sell
		Option sellOption = new Option(OptionType.SELL);
		game.getOptionsList().add(sellOption);
		
		// The options list is filled before it is handed over, so the activity receives Back, Buy
		// and Sell in that order.
		main.setOptionsButtons(game.getOptionsList());
	}

}
