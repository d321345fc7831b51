/*
 * Renders the furrier trade screen in the mode given by optionType: SELL lists the player's skin
 * and leather items, each with a sell button, and BUY lists the furrier stock of the current
 * location with Info and Buy buttons, Buy disabled when the price exceeds the player's gold. A
 * sort bar sorts a source list in place and calls show again with the same arguments, rebuilding
 * the whole screen. Any other optionType draws only the title and sort bar. Every call ends by
 * setting the options to BACK, BUY and SELL so the player can switch modes.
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
import com.wellerex.randomadventureroguelike.game.location.content.impl.Furrier;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.SortUtils;

import java.util.List;

public class ShowerFurrier {
	
	/**
	 * Arguments are final for capture by the click listeners. SELL mode sorts the list from the
	 * player's getItemsInventory and BUY mode the item list of the furrier argument; other modes
	 * skip sorting yet still redraw.
	 */
	private void prepareSortLayout(final GameActivity main, final Furrier furrier, final OptionType optionType, final Game game, LinearLayout topLayout) {
		
		LinearLayout llSorts = LinearLayouts.createHorizontalLinearLayout(main);
		topLayout.addView(llSorts);
		
		Button btnSortAZ = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
		btnSortAZ.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (optionType.equals(OptionType.SELL))
					SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.ALPHABETICAL);
				else if (optionType.equals(OptionType.BUY))
					SortUtils.sortItems(furrier.getItemList(), SortType.ALPHABETICAL);
				// Redraws through this instance, so the sort bar itself is rebuilt each time.
				show(main, furrier, optionType);
			}
		});
		Button btnSortType = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
		btnSortType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (optionType.equals(OptionType.SELL))
					SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.TYPE);
				else if (optionType.equals(OptionType.BUY))
					SortUtils.sortItems(furrier.getItemList(), SortType.TYPE);
				show(main, furrier, optionType);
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
	
	public void show(GameActivity activity, Furrier furrier, OptionType optionType) {
		activity.clearOutput();
		activity.hideDirections();
		
		activity.getMapView().setText(Html.fromHtml("<font color=\"#FFDCB2\">" + activity.getString(R.string.text_furrier) + "</font>"));

		Game game = activity.getGame();
		// The map view doubles as the header: it gets the colored title, then the mode's heading
		// is appended.
		TextView tViewOutput = activity.getMapView();
		
		LinearLayout topLayout = LinearLayouts.createVerticalLinearLayout(activity);
		activity.getTvOutputLayout().addView(topLayout);
		
		prepareSortLayout(activity, furrier, optionType, game, topLayout);
		
		LinearLayout itemsLayout = LinearLayouts.createVerticalLinearLayout(activity);
		topLayout.addView(itemsLayout);
		
		if (optionType.equals(OptionType.SELL)) {
			tViewOutput.append(Html.fromHtml("<br/><font color=\"#FFD700\">" + activity.getString(R.string.text_sell) + "</font>"));
			// Both SKIN and LEATHER items are offered for sale; items of other types never appear
			// here.
			List<Item> playerSkins = game.getPlayer().getInventory().getItemTypeList(ItemType.SKIN, ItemType.LEATHER);
			for (Item item : playerSkins) {
				RelativeLayout rl = RelativeLayouts.createItemLineLayout(activity);
				
				LinearLayout llAux = LinearLayouts.createHorizontalMarginTopBottomLayout(activity);
				
				ImageView imItem = ImageViews.createItemIcon(activity, item);
				
				TextView tvItemName = TextViews.createItemNameTV(activity, item, OptionType.SELL);
				
				llAux.addView(imItem);
				llAux.addView(tvItemName);
				rl.addView(llAux);

				LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(activity);
				buttonsLayout.setGravity(Gravity.RIGHT);

				// Sell rows carry only the SELL_FURRIER action, with no Info button.
				Button btnSell = Buttons.createItemUsageButton(activity, item, ItemUsage.SELL_FURRIER);
				
				buttonsLayout.addView(btnSell);
				rl.addView(buttonsLayout);
				
				itemsLayout.addView(rl);
				itemsLayout.addView(TextViews.createItemSeparatorTV(activity));
			}
		}
		else if (optionType.equals(OptionType.BUY)) {
			tViewOutput.append(Html.fromHtml("<br/><font color=\"#FFD700\">" + activity.getString(R.string.text_buy) + "</font>"));
			// The BUY list is read from the current location's furrier through the game, not from
			// the furrier argument, while the BUY sort acts on the argument's list; a sort shows
			// up here only when both return the same list.
			for (Item item : game.getLocation().getFurrier().getItemList()) {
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
				Button btnBuy = Buttons.createItemUsageButton(activity, item, ItemUsage.BUY_FURRIER);
				
				// Buy is disabled only when the price is strictly above the player's gold: 30 gold
				// still allows a 30-gold item.
				if (item.getBuyPrice() > game.getPlayer().getGold()) {
					Buttons.disableButton(btnBuy);
				}
				
				// Per-row LayoutParams shared by Info and Buy, so both get the 2-pixel right
				// margin.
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
		// Clearing first leaves exactly BACK, BUY, SELL, in that order, for setOptionsButtons
		// regardless of the current mode.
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
