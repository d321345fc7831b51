/*
 * Builds the equipment screen: it clears the output area, sets a white title on the map view and
 * fills a vertical list with one row per slot, namely the backpack, seven armor slots and the
 * primary weapon. Each row shows an icon and a name, and an occupied slot also gets an Info button
 * and an Unequip or Unwield button. Every row builder inserts its row at index 0 and a separator
 * at index 1 of the list, so rows appear in reverse call order. The screen ends by replacing the
 * game options with a single BACK option, and the class keeps no state between calls.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.text.Html;
import android.view.Gravity;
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
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.ItemUsage;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Backpack;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelike.game.options.Option;

import java.util.Map;

public class ShowerEquipment {
	
	/**
	 * Adds the backpack row at the top of topLayout; unlike the armor and weapon slots, an empty
	 * slot here is a null backpack, which shows the localized none text and gets no buttons.
	 */
	private void createBackpackLine(GameActivity activity, RelativeLayout itemLayout, LinearLayout backpackLayout, LinearLayout topLayout) {
		GameActivity context = activity;
		Backpack backpack = activity.getGame().getPlayer().getEquipment().getBackpack();
		
		RelativeLayout mainLayout = RelativeLayouts.createItemLineLayout(activity);

		LinearLayout layout = LinearLayouts.createHorizontalMarginTopBottomLayout(context);
		layout.setGravity(Gravity.LEFT);
		ImageView im = ImageViews.createItemIcon(context, ItemType.BACKPACK.getIconId());
		
		String noneName = context.getString(R.string.text_none);
		// The white ": " prefix follows the icon, then comes the backpack's own text or the none
		// string.
		String backpackName = "<font color=\"#FFFFFF\">: </font>" + (backpack != null ? backpack.toString(context) : noneName);
		TextView nameTV = TextViews.createTextView(context, backpackName);
		
		layout.addView(im);
		layout.addView(nameTV);
		mainLayout.addView(layout);
		
		if (backpack != null) {
			Button btnInfo = Buttons.createInfoButton(context, backpack);
			Button btnEquip = Buttons.createItemUsageButton(context, backpack, ItemUsage.UNEQUIP);
			
			LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(context);
			buttonsLayout.setGravity(Gravity.RIGHT);
			
			// One LayoutParams object is shared by both buttons, so the 2-pixel right margin set
			// after btnEquip already holds it still applies to btnEquip too.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			
			btnEquip.setLayoutParams(lp);
			lp.setMargins(0, 0, 2, 0);
			btnInfo.setLayoutParams(lp);
			
			// Info is added first, so it sits left of the unequip button whatever the creation
			// order.
			buttonsLayout.addView(btnInfo);
			buttonsLayout.addView(btnEquip);
			mainLayout.addView(buttonsLayout);
		}
		// Row at index 0 and separator at index 1: each new row plus its separator goes above
		// every row added earlier.
		topLayout.addView(mainLayout, 0);
		topLayout.addView(TextViews.createItemSeparatorTV(context), 1);
	}
	
	/**
	 * Adds one armor slot row. The map must hold a non-null Armor for armorType, since its type is
	 * read with no null check; an empty slot is an Armor whose type is ArmorType.NONE, which shows
	 * the none text and no buttons.
	 */
	private void createEquipmentArmorLine(GameActivity activity, RelativeLayout itemLayout, Map<ArmorType, Armor> eqArmors, ArmorType armorType, LinearLayout armorLayout, LinearLayout topLayout) {
		GameActivity context = activity;
		Armor a = eqArmors.get(armorType);
		
		RelativeLayout rl = RelativeLayouts.createItemLineLayout(activity);

		LinearLayout layout = LinearLayouts.createHorizontalMarginTopBottomLayout(context);
		layout.setGravity(Gravity.LEFT);
		// The icon comes from a generated item for the slot type, not from the worn armor, so an
		// empty slot still shows its slot icon.
		ImageView im = ImageViews.createItemIcon(context, ItemGenerator.generateEquipmentFakeItem(armorType));

		String noneName = context.getString(R.string.text_none);
		String aName = "<font color=\"#FFFFFF\">: </font>" + (!a.getArmorType().equals(ArmorType.NONE) ? a.toString(context) : noneName);
		
		TextView nameTV = TextViews.createTextView(context, aName);
		layout.addView(im);
		layout.addView(nameTV);
		rl.addView(layout);

		if (!a.getArmorType().equals(ArmorType.NONE)) {
			LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(context);
			buttonsLayout.setGravity(Gravity.RIGHT);
			
			Button btnInfo = Buttons.createInfoButton(context, a);
			Button btnUnequip = Buttons.createItemUsageButton(context, a, ItemUsage.UNEQUIP);
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			
			btnUnequip.setLayoutParams(lp);
			lp.setMargins(0, 0, 2, 0);
			btnInfo.setLayoutParams(lp);
			
			buttonsLayout.addView(btnInfo);
			buttonsLayout.addView(btnUnequip);
			rl.addView(buttonsLayout);
		}

		topLayout.addView(rl, 0);
		topLayout.addView(TextViews.createItemSeparatorTV(context), 1);
	}

	/**
	 * Adds the primary weapon row; the weapon must be non-null, and WeaponType.NONE marks an empty
	 * hand, shown as none with no buttons. Unlike armor, the icon is taken from the weapon object
	 * itself.
	 */
	private void createWeaponLine(GameActivity activity, LinearLayout topLayout) {
		GameActivity context = activity;
		
		RelativeLayout rl = RelativeLayouts.createItemLineLayout(activity);
		
		Weapon primaryWeapon = activity.getGame().getPlayer().getEquipment().getPrimaryWeapon();
		
		LinearLayout layout = LinearLayouts.createHorizontalMarginTopBottomLayout(context);
		layout.setGravity(Gravity.LEFT);
		ImageView im = ImageViews.createItemIcon(context, primaryWeapon);
		
		String noneName = context.getString(R.string.text_none);
		
		String primaryWeaponName = "<font color=\"#FFFFFF\">: </font>" + (!primaryWeapon.getWeaponType().equals(WeaponType.NONE) ? primaryWeapon.toString(context) : noneName);
		TextView nameTV = TextViews.createTextView(context, primaryWeaponName);

		layout.addView(im);
		layout.addView(nameTV);
		rl.addView(layout);
		
		if (!primaryWeapon.getWeaponType().equals(WeaponType.NONE)) {
			LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(context);
			buttonsLayout.setGravity(Gravity.RIGHT);
			
			// Weapons use the UNWIELD usage where armor and backpack use UNEQUIP.
			Button btnUnwield = Buttons.createItemUsageButton(context, primaryWeapon, ItemUsage.UNWIELD);
			Button btnInfo = Buttons.createInfoButton(context, primaryWeapon);
					
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			
			btnUnwield.setLayoutParams(lp);
			lp.setMargins(0, 0, 2, 0);
			btnInfo.setLayoutParams(lp);
			
			buttonsLayout.addView(btnInfo);
			buttonsLayout.addView(btnUnwield);
			rl.addView(buttonsLayout);	
		}
		

		topLayout.addView(rl, 0);
		topLayout.addView(TextViews.createItemSeparatorTV(context), 1);
	}
	
	public void showEquipment(GameActivity activity) {
		activity.clearOutput();
		activity.hideDirections();
		
		activity.getMapView().setText(Html.fromHtml("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_equipment) + "</font>"));
		
		LinearLayout topLayout = LinearLayouts.createVerticalLinearLayout(activity);
    	activity.getTvOutputLayout().addView(topLayout);
		
    	LinearLayout llEquipList = LinearLayouts.createVerticalLinearLayout(activity);
    	topLayout.addView(llEquipList);
		
		createBackpackLine(activity, null, null, llEquipList);
		// The armor map is fetched once and shared by all seven armor rows.
		Map<ArmorType, Armor> eqArmors = activity.getGame().getPlayer().getEquipment().getArmorAsMap();
		// Because each builder inserts at index 0, this call order yields, top to bottom: weapon,
		// ring, head, neck, body, hands, legs, feet, backpack, with a separator below each row.
		createEquipmentArmorLine(activity, null, eqArmors, ArmorType.FEET, null, llEquipList);
		createEquipmentArmorLine(activity, null, eqArmors, ArmorType.LEGS, null, llEquipList);
		createEquipmentArmorLine(activity, null, eqArmors, ArmorType.HANDS, null, llEquipList);
		createEquipmentArmorLine(activity, null, eqArmors, ArmorType.BODY, null, llEquipList);
		createEquipmentArmorLine(activity, null, eqArmors, ArmorType.NECK, null, llEquipList);
		createEquipmentArmorLine(activity, null, eqArmors, ArmorType.HEAD, null, llEquipList);
		createEquipmentArmorLine(activity, null, eqArmors, ArmorType.RING, null, llEquipList);
		createWeaponLine(activity, llEquipList);
		
		activity.hideDirections();
		// Options are cleared before BACK is added, so the options list passed to
		// setOptionsButtons holds only BACK.
		activity.getGame().clearOptions();
		Option optionBack = new Option(activity, OptionType.BACK);
		activity.getGame().getOptionsList().add(optionBack);		
		activity.setOptionsButtons(activity.getGame().getOptionsList());
	}

}
