/*
 * Builds the shop screen in the activity's map area, in either sell mode (the player's inventory
 * against the shop's gold) or buy mode (the shop's stock against the player's gold). showShop
 * clears the output, writes a coloured header, adds two sort buttons, then one row per item with
 * an icon, name and action buttons made by the creator helpers. The sort handlers reorder the list
 * being shown and then call showShop again, so the whole screen is rebuilt from the new order
 * rather than patched. Last, the game's option list is refilled with back, buy and sell and passed
 * to the activity to render.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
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
import com.wellerex.randomadventureroguelike.game.enums.ItemUsage;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.SortType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.SortUtils;

public class ShowerShop {
	
	/**
	 * optionType chooses the mode; only SELL and BUY produce item rows. Any other value still
	 * draws the header, sort buttons and options, and its sort clicks only redraw.
	 */
	public static void showShop(final GameActivity main, final OptionType optionType) {
		
		// This runs on every redraw, including each one triggered by a sort button below.
		main.clearOutput();
		main.hideDirections();
		
		final Game game = main.getGame();
		
		TextView mapView = main.getMapView();
		// setText replaces the header text; the mode lines added later use append, so they follow
		// this title.
		mapView.setText(Html.fromHtml("<font color=\"#FFD769\">" + main.getString(R.string.text_shop) + "</font>"));
		
		LinearLayout topLayout = LinearLayouts.createVerticalLinearLayout(main);
		main.getMapViewLayout().addView(topLayout);
		
		
		LinearLayout sortButtonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
		topLayout.addView(sortButtonsLayout);

		Button sortA_Z_Button = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
		sortA_Z_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The redraw below builds its rows from the same list just passed to sortItems,
				// which is how the new order reaches the screen.
				if (optionType.equals(OptionType.SELL))
					SortUtils.sortItems(game.getPlayer().getInventory().getItemList(), SortType.ALPHABETICAL);
				else if (optionType.equals(OptionType.BUY))
					SortUtils.sortItems(game.getLocation().getShop().getItems(), SortType.ALPHABETICAL);
				showShop(main, optionType);
			}
		});
		Button sortTypeButton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
		sortTypeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (optionType.equals(OptionType.SELL))
					SortUtils.sortItems(game.getPlayer().getInventory().getItemList(), SortType.TYPE);
				else if (optionType.equals(OptionType.BUY))
					SortUtils.sortItems(game.getLocation().getShop().getItems(), SortType.TYPE);
				showShop(main, optionType);
			}
		});
		// One LayoutParams instance is given to both sort buttons, so the right margin of 2 set on
		// it belongs to the params both buttons hold.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		sortA_Z_Button.setLayoutParams(params);
		params.setMargins(0, 0, 2, 0);
		sortTypeButton.setLayoutParams(params);

		sortButtonsLayout.addView(sortA_Z_Button);
		sortButtonsLayout.addView(sortTypeButton);


		LinearLayout shopLayout = LinearLayouts.createVerticalLinearLayout(main);
		shopLayout.setGravity(Gravity.CENTER_VERTICAL);
		topLayout.addView(shopLayout);

		// Sell mode lists the player's inventory and shows the shop's gold; the buy branch lists
		// the shop's items instead.
		if (optionType.equals(OptionType.SELL)) {

			mapView.append(Html.fromHtml("<br/><font color=\"#FFD700\">" + main.getString(R.string.text_sell) + "</font>"));
			mapView.append(Html.fromHtml("<br/>"));
			mapView.append(Html.fromHtml("<font color=\"#FFFFFF\">" +
					main.getString(R.string.text_shop_gold_caps) + 
					"</font><font color=\"#FFFFFF\">: </font><font color=\"#FFD700\">" + 
					game.getLocation().getShop().getGold() + "</font>"));

			// An empty inventory adds no rows, leaving only the header and the sort buttons.
			for (Item item: game.getPlayer().getInventory().getItemList()) {

				RelativeLayout itemLayout = RelativeLayouts.createItemLineLayout(main);
				itemLayout.setGravity(RelativeLayout.CENTER_VERTICAL);

				LinearLayout sellLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
				ImageView itemTypeImageView = ImageViews.createItemIcon(main, item);
				TextView itemTextView = TextViews.createItemNameTV(main, item, OptionType.SELL);
				itemTextView.setGravity(Gravity.CENTER_VERTICAL);
				sellLayout.addView(itemTypeImageView);
				sellLayout.addView(itemTextView);


				sellLayout.setGravity(Gravity.CENTER_VERTICAL);
				itemLayout.addView(sellLayout);

				// Declared final so the touch listener created below can capture it and change its
				// alpha.
				final LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
				buttonsLayout.setGravity(Gravity.RIGHT);
				Button sellButton = Buttons.createItemUsageButton(main, item, ItemUsage.SELL);
				buttonsLayout.addView(sellButton);

				RelativeLayout.LayoutParams buttonsParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				buttonsParams.addRule(RelativeLayout.ALIGN_LEFT, buttonsLayout.getId());
				buttonsParams.addRule(RelativeLayout.LEFT_OF, buttonsLayout.getId());
				buttonsParams.addRule(RelativeLayout.ALIGN_START, buttonsLayout.getId());
				buttonsLayout.setLayoutParams(buttonsParams);
				// Dim the item's buttons while the row is being touched
				sellLayout.setOnTouchListener(new View.OnTouchListener() {

					@SuppressLint("ClickableViewAccessibility")
					@Override
					public boolean onTouch(View v, MotionEvent m) {
						// ACTION_DOWN and ACTION_MOVE dim the buttons to 0.2; any other action,
						// such as ACTION_UP or ACTION_CANCEL, restores full opacity.
						if (m.getAction() == MotionEvent.ACTION_DOWN || m.getAction() == MotionEvent.ACTION_MOVE)
							buttonsLayout.setAlpha((float) 0.2);
						else
							buttonsLayout.setAlpha((float) 1.0);
						// Returning true consumes the gesture on the name area, so later events of
						// that touch, including the release that restores the alpha, come back to
						// this listener.
						return true;
					}
				});
				itemLayout.addView(buttonsLayout);

				shopLayout.addView(itemLayout);
				shopLayout.addView(TextViews.createItemSeparatorTV(main));
			}

		} else if (optionType.equals(OptionType.BUY)) {

			// Unlike sell mode, no gold line is appended here; the player's gold is used only in
			// the price check below.
			mapView.append(Html.fromHtml("<br/><font color=\"#FFD700\">" + main.getString(R.string.text_buy) + "</font>"));

			// Rows follow the order of the shop's item list, which the sort buttons reorder.
			for (Item itemBuy: game.getLocation().getShop().getItems()) {

				RelativeLayout itemLayout = RelativeLayouts.createItemLineLayout(main);
				itemLayout.setGravity(RelativeLayout.CENTER_VERTICAL);
				LinearLayout buyLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
				buyLayout.setGravity(Gravity.CENTER_VERTICAL);
				ImageView itemTypeImageView = ImageViews.createItemIcon(main, itemBuy);
				TextView itemTextView = TextViews.createItemNameTV(main, itemBuy, OptionType.BUY);
				itemTextView.setGravity(Gravity.CENTER_VERTICAL);
				buyLayout.addView(itemTypeImageView);
				buyLayout.addView(itemTextView);
				itemLayout.addView(buyLayout);

				final LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
				buttonsLayout.setGravity(Gravity.RIGHT);

				// Despite its name, buyButton is the info button; buyItemButton carries the BUY
				// usage and is the one that may be disabled.
				Button buyButton = Buttons.createInfoButton(main, itemBuy);
				Button buyItemButton = Buttons.createItemUsageButton(main, itemBuy, ItemUsage.BUY);
				// A new params object per row is shared by both buttons, so the margin set after
				// the first assignment still applies to both.
				LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				buyButton.setLayoutParams(buttonParams);
				buttonParams.setMargins(0, 0, 2, 0);
				buyItemButton.setLayoutParams(buttonParams);

				// The buy button is greyed out when the price is more than the player's gold. For
				// example, with 50 gold an item costing 51 is disabled, while one costing 50 stays
				// enabled.
				if (itemBuy.getBuyPrice() > game.getPlayer().getGold())
					Buttons.disableButton(buyItemButton);

				// The info button is added first, so it sits to the left of the buy button.
				buttonsLayout.addView(buyButton);
				buttonsLayout.addView(buyItemButton);

				// Dim the item's buttons while the row is being touched
				buyLayout.setOnTouchListener(new View.OnTouchListener() {
					@SuppressLint("ClickableViewAccessibility")
					@Override
					public boolean onTouch(View v, MotionEvent m) {
						// Same dimming rule as the sell rows: 0.2 while pressed or moving, 1.0 on
						// any other action.
						if (m.getAction() == MotionEvent.ACTION_DOWN || m.getAction() == MotionEvent.ACTION_MOVE)
							buttonsLayout.setAlpha((float) 0.2);
						else
							buttonsLayout.setAlpha((float) 1.0);						
						return true;
					}
				});

				itemLayout.addView(buttonsLayout);

				shopLayout.addView(itemLayout);
				shopLayout.addView(TextViews.createItemSeparatorTV(main));

			}

		}

		main.hideCommonButtons();
		main.hideDirections();
		// The options are rebuilt on every call, including each sort redraw, and are passed as a
		// single list to setOptionsButtons in the order back, buy, sell.
		game.clearOptions();
		Option back = new Option(main, OptionType.BACK);
		game.getOptionsList().add(back);
		Option buy = new Option(main, OptionType.BUY);
		game.getOptionsList().add(buy);
		Option sell = new Option(main, OptionType.SELL);
		game.getOptionsList().add(sell);
		main.setOptionsButtons(game.getOptionsList());
	}

}
