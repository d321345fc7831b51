/*
 * Renders the fisherman trade screen in the mode given by optionType: SELL lists the player's
 * fish, each with a sell button, and BUY lists the fisherman's stock with Info and Buy buttons,
 * Buy disabled when the player cannot afford the item. A sort bar above the list sorts the mode's
 * source list in place and then calls show again with the same arguments, so every sort redraws
 * the whole screen. Any other optionType draws only the title and sort bar. Every call ends by
 * setting the options to BACK, BUY and SELL, which let the player switch modes.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import com.wellerex.randomadventureroguelike.game.location.content.impl.Fisherman;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.SortUtils;

import java.util.List;

public class ShowerFisherman {
	
/**
 * Arguments are final so the click listeners can capture them. In SELL mode the buttons sort the
 * list returned by the player's getItemsInventory, in BUY mode the fisherman's item list; in any
 * other mode they sort nothing but still redraw.
 */
private void prepareSortStuff(final GameActivity main, final Fisherman fisherman, final OptionType optionType, final Game game, LinearLayout topLayout) {
		
		LinearLayout llSorts = LinearLayouts.createHorizontalLinearLayout(main);
		topLayout.addView(llSorts);
		
		Button btnSortAZ = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
		btnSortAZ.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (optionType.equals(OptionType.SELL))
					SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.ALPHABETICAL);
				else if (optionType.equals(OptionType.BUY))
					SortUtils.sortItems(fisherman.getItemList(), SortType.ALPHABETICAL);
				// Redraws through this same instance, clearing the output and rebuilding the sort
				// bar and the list.
				show(main, fisherman, optionType);
			}
		});
		Button btnSortType = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
		btnSortType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (optionType.equals(OptionType.SELL))
					SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.TYPE);
				else if (optionType.equals(OptionType.BUY))
					SortUtils.sortItems(fisherman.getItemList(), SortType.TYPE);
				show(main, fisherman, optionType);
			}
		});
		
		// The single LayoutParams object is shared, so the 2-pixel right margin set after
		// btnSortAZ takes it still applies to both buttons.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		btnSortAZ.setLayoutParams(lp);
		lp.setMargins(0, 0, 2, 0);
		btnSortType.setLayoutParams(lp);
		
		llSorts.addView(btnSortAZ);
		llSorts.addView(btnSortType);
	}
	
	public void show(GameActivity activity, Fisherman fisherman, OptionType optionType) {
		activity.clearOutput();
		activity.hideDirections();
		
		activity.getMapView().setText(Html.fromHtml("<font color=\"#5085EF\">" + activity.getString(R.string.text_fisherman) + "</font>"));
		
		Game game = activity.getGame();
		// The map view serves as the header: show sets the title into it, then each mode appends
		// its own heading.
		TextView tViewOutput = activity.getMapView();
		
		LinearLayout topLayout = LinearLayouts.createVerticalLinearLayout(activity);
		activity.getTvOutputLayout().addView(topLayout);
		
		prepareSortStuff(activity, fisherman, optionType, game, topLayout);
		
		LinearLayout itemsLayout = LinearLayouts.createVerticalLinearLayout(activity);
		topLayout.addView(itemsLayout);
		
		if (optionType.equals(OptionType.SELL)) {
			tViewOutput.append(Html.fromHtml("<br/><font color=\"#FFD700\">" + activity.getString(R.string.text_sell) + "</font>"));
			tViewOutput.append(Html.fromHtml("<br/>"));
			// Only FISH items from the player's inventory are offered for sale; an empty result
			// leaves the list empty under the heading.
			List<Item> playerItemTypeList = game.getPlayer().getInventory().getItemTypeList(ItemType.FISH);
			for (Item item : playerItemTypeList) {
				RelativeLayout rl = RelativeLayouts.createItemLineLayout(activity);

				LinearLayout llAux = LinearLayouts.createHorizontalMarginTopBottomLayout(activity);
				
				ImageView imItem = ImageViews.createItemIcon(activity, item);
				
				TextView tvItemName = TextViews.createItemNameTV(activity, item, OptionType.SELL);
				
				llAux.addView(imItem);
				llAux.addView(tvItemName);
				rl.addView(llAux);

				LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(activity);
				buttonsLayout.setGravity(Gravity.RIGHT);

				// Sell rows get no Info button, only the sell action.
				Button btnSell = Buttons.createItemUsageButton(activity, item, ItemUsage.SELL_FISHERMAN);
				
				buttonsLayout.addView(btnSell);
				rl.addView(buttonsLayout);
				
				itemsLayout.addView(rl);
				itemsLayout.addView(TextViews.createItemSeparatorTV(activity));
			}
		}
		else if (optionType.equals(OptionType.BUY)) {
			tViewOutput.append(Html.fromHtml("<br/><font color=\"#FFD700\">" + activity.getString(R.string.text_buy) + "</font>"));

			// BUY mode reads the fisherman passed in, the same list the sort buttons sort in this
			// mode.
			for (Item item : fisherman.getItemList()) {
				RelativeLayout rl = RelativeLayouts.createItemLineLayout(activity);

				LinearLayout llAux = LinearLayouts.createHorizontalMarginTopBottomLayout(activity);
				
				ImageView imItem = ImageViews.createItemIcon(activity, item);
				TextView tvItemName = TextViews.createItemNameTV(activity, item, OptionType.BUY);
				
				llAux.addView(imItem);
				llAux.addView(tvItemName);
				rl.addView(llAux);
				
				LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(activity);
				buttonsLayout.setGravity(Gravity.RIGHT);

				Button btnInfo = Buttons.createInfoButton(activity, item);
				Button btnBuy = Buttons.createItemUsageButton(activity, item, ItemUsage.BUY_FISHERMAN);
				
				// Strict comparison: with 50 gold an item priced 50 stays buyable, while one
				// priced 51 gets a disabled button.
				if (item.getBuyPrice() > game.getPlayer().getGold()) {
					Buttons.disableButton(btnBuy);
				}
				
				// A new LayoutParams per row, shared by that row's two buttons, so the margin set
				// after btnInfo takes it applies to both.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				btnInfo.setLayoutParams(lp);
				lp.setMargins(0, 0, 2, 0);
				btnBuy.setLayoutParams(lp);
				
				buttonsLayout.addView(btnInfo);
				buttonsLayout.addView(btnBuy);
				rl.addView(buttonsLayout);
				
				itemsLayout.addView(rl);
				itemsLayout.addView(TextViews.createItemSeparatorTV(activity));
			}
		}
		activity.hideCommonButtons();
		activity.hideDirections();
		// Options are cleared first so the drawn list is exactly BACK, BUY, SELL in that order,
		// whatever mode is showing.
		game.clearOptions();
		Option optionLeaveShop = new Option(activity, OptionType.BACK);
		game.getOptionsList().add(optionLeaveShop);
		Option optionSellItems = new Option(activity, OptionType.BUY);
		game.getOptionsList().add(optionSellItems);
		Option optionBuyItems = new Option(activity, OptionType.SELL);
		game.getOptionsList().add(optionBuyItems);
		activity.setOptionsButtons(game.getOptionsList());
	}

}
