/*
 * Draws the player's inventory screen: a heading with the item count against capacity, two sort
 * buttons, and one row per inventory item in list order. Each row shows the item's icon and name,
 * an info button, any buttons chosen by the item's type, and a drop button. The sort buttons
 * reorder the inventory and then call show again, which clears the output and rebuilds everything.
 * It finishes by leaving Back as the only game option.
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
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Egg;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Fish;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Food;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Gem;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Relic;
import com.wellerex.randomadventureroguelikepro.game.items.impl.SpiritSpell;
import com.wellerex.randomadventureroguelikepro.game.items.impl.TeleportStone;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Torch;
import com.wellerex.randomadventureroguelikepro.game.items.impl.TreasureMap;
import com.wellerex.randomadventureroguelikepro.game.options.Option;
import com.wellerex.randomadventureroguelikepro.utils.SortUtils;

/**
 * Has only a static method, so callers need no instance, and the sort listeners call it again by
 * class name.
 */
public class ShowerInventory {
	
	/**
	 * main is final because the sort listeners capture it to redraw the same activity.
	 */
	public static void show(final GameActivity main) {
		
		final Game game = main.getGame();
	
		main.clearOutput();
		main.hideDirectionStuff();
		// The count is the inventory's current size over the player's maximum, so 3 items with
		// room for 10 show the title followed by (3/10); it is recomputed on each redraw.
		main.getMapView().setText(main.getString(R.string.text_inventory)+" ("+game.getPlayer().getInventory().size()+"/"+game.getPlayer().getMaxItems()+")");
		
		final LinearLayout outerLL = LinearLayouts.createVerticalLinearLayout(main);
		main.getTvOutputLayout().addView(outerLL);
		
		LinearLayout linearLayout = LinearLayouts.createHorizontalLinearLayout(main);
		outerLL.addView(linearLayout);
		
		Button sortAZ = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
		sortAZ.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sorting changes the inventory's order, and the redraw below is what makes the
				// new order visible.
				SortUtils.sortItems(game.getPlayer().getInventory(), SortType.ALPHABETICAL);
				ShowerInventory.show(main);
			}
			
		});
		
		Button sortType = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
		sortType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SortUtils.sortItems(game.getPlayer().getInventory(), SortType.TYPE);
				ShowerInventory.show(main);
			}
			
		});
		
		linearLayout.addView(sortAZ);
		linearLayout.addView(sortType);
		
		final LinearLayout inventoryLL = LinearLayouts.createVerticalLinearLayout(main);
		outerLL.addView(inventoryLL);
		
		for (Item item : game.getPlayer().getInventory()) {
			
			RelativeLayout llItem = RelativeLayouts.createItemLineLayout(main);
			
			LinearLayout llIcons = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
			
			ImageView icon = ImageViews.createItemIcon(main, item);
			TextView text = TextViews.createItemNameTV(main, item, OptionType.SELL);
			// A left padding of 10 pixels separates the name from the icon; the trade screens
			// don't add it.
			text.setPadding(10, 0, 0, 0);
			llIcons.addView(icon);
			llIcons.addView(text);
			llItem.addView(llIcons);
			
			LinearLayout llItemButtons = LinearLayouts.createHorizontalLinearLayout(main);
			llItemButtons.setGravity(Gravity.RIGHT);
			
			// Every row starts with the info button, and the type switch then adds its actions
			// after it.
			Button btnInfo = Buttons.createInfoButton(main, item);
			llItemButtons.addView(btnInfo);
			
			// The type picks the action button: potions, relics, gems, teleport stones, treasure
			// maps and spirit spells get Use; food and fish get Eat; armor and backpacks get
			// Equip; weapons get Wield; torches toggle. Other types, eggs included, get no action
			// button.
			switch (item.getType()) {
			case POTION:
				Button btnUse = Buttons.createItemUsageButton(main, item, ItemUsage.USE);
				llItemButtons.addView(btnUse);
				break;
			case FOOD:
				Food food = (Food) item;
				Button btnEat = Buttons.createItemUsageButton(main, food, ItemUsage.EAT);
				llItemButtons.addView(btnEat);
				
				// Cook appears only for uncooked food whose damage-done value is above zero while
				// the player is at a firecamp; the same raw food away from a firecamp shows just
				// Eat.
				if (!food.isCooked() && food.getDamageDone() > 0 && game.getPlayer().getLocation().isFirecamp()) {
					Button btnCook = Buttons.createItemUsageButton(main, food, ItemUsage.COOK);
					llItemButtons.addView(btnCook);
				}
				break;
			case FISH:
				Fish fish = (Fish) item;
				Button btnEatFish = Buttons.createItemUsageButton(main, fish, ItemUsage.EAT);
				llItemButtons.addView(btnEatFish);
				
				break;
			case RELIC:
				Relic relic = (Relic) item;
				Button btnRelic = Buttons.createItemUsageButton(main, relic, ItemUsage.USE);
				llItemButtons.addView(btnRelic);
				break;
			case GEM:
				Gem gem = (Gem) item;
				Button btnGem = Buttons.createItemUsageButton(main, gem, ItemUsage.USE);
				llItemButtons.addView(btnGem);
				break;
			case EGG:
				Egg egg = (Egg) item;
				break;
			case ARMOR:
				Button btnWear = Buttons.createItemUsageButton(main, item, ItemUsage.EQUIP);
				llItemButtons.addView(btnWear);
				break;
			case WEAPON:
				Button btnWield = Buttons.createItemUsageButton(main, item, ItemUsage.WIELD);
				llItemButtons.addView(btnWield);
				break;
			case TORCH:
				Torch torch = (Torch) item;
				// Only the button that changes the torch's current state is offered: an active
				// torch gets Deactivate and an inactive one gets Activate.
				if (torch.isActive()) {
					llItemButtons.addView(Buttons.createItemUsageButton(main, torch, ItemUsage.DEACTIVATE));
				} else {
					llItemButtons.addView(Buttons.createItemUsageButton(main, torch, ItemUsage.ACTIVATE));
				}
				
				break;
			case TELEPORT_STONE:
				TeleportStone teleportStone = (TeleportStone) item;
				Button btnTeleport = Buttons.createItemUsageButton(main, teleportStone, ItemUsage.USE);
				llItemButtons.addView(btnTeleport);
								
				break;
			case TREASURE_MAP:
				TreasureMap treasureMap = (TreasureMap) item;
				Button btnUseTM = Buttons.createItemUsageButton(main, treasureMap, ItemUsage.USE);
				llItemButtons.addView(btnUseTM);				
				break;
			case SPIRITSPELL:
				SpiritSpell spiritSpell = (SpiritSpell) item;
				Button btnUseSS = Buttons.createItemUsageButton(main, spiritSpell, ItemUsage.USE);
				llItemButtons.addView(btnUseSS);				
				break;
			case BACKPACK:
				Button btnWearBackpack = Buttons.createItemUsageButton(main, item, ItemUsage.EQUIP);
				llItemButtons.addView(btnWearBackpack);
				break;
			default:
				break;
			}
			
			// Drop is added after any type button, so it comes last in every row and every item
			// can be dropped.
			Button btnDrop = Buttons.createItemUsageButton(main, item, ItemUsage.DROP);
			llItemButtons.addView(btnDrop);
			
			llItem.addView(llItemButtons);
			
			// Each item is appended, so the list shows in inventory order
			inventoryLL.addView(llItem);
			// The separator goes directly under the row just appended.
			inventoryLL.addView(TextViews.createItemSeparatorTV(main));
		}
		
		main.hideDirections();
		
		// Old options are cleared so only Back remains, leaving out the trade screens' Buy and
		// Sell.
		game.clearOptions();
		
		//Back to map
		Option backOption = new Option(OptionType.BACK);
		game.getOptionsList().add(backOption);
		
		main.setOptionsButtons(game.getOptionsList());
		
	}

}
