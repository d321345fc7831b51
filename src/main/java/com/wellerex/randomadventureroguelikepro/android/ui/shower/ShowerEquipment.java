/*
 * Draws the equipment screen with one line per slot: the backpack, eight armour slots and the
 * primary weapon. Each line shows an icon and the item's text, or a none label, and a filled slot
 * also gets buttons to unequip or unwield. Every line helper inserts its row at index 0 and a
 * separator at index 1 of the shared equipment layout. The row built last therefore shows first,
 * and the call order in showEquipment is the reverse of the screen order. The screen ends with a
 * single Back option.
 */
package com.wellerex.randomadventureroguelikepro.android.ui.shower;

import android.view.Gravity;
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
import com.wellerex.randomadventureroguelikepro.enums.ArmorType;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.enums.ItemUsage;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.enums.WeaponType;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Armor;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Backpack;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelikepro.game.options.Option;
import com.wellerex.randomadventureroguelikepro.generators.ItemGenerator;

import java.util.Map;

public class ShowerEquipment {

    /**
     * A null backpack marks an empty slot: the label falls back to the none text and no buttons
     * are added.
     */
    private void createBackpackLine(final GameActivity main, RelativeLayout rl, LinearLayout ll, LinearLayout llEquipment) {
        Backpack backpack = main.getGame().getPlayer().getEquipment().getBackpack();
        RelativeLayout relativeLayout = RelativeLayouts.createItemLineLayout(main);
        LinearLayout linearLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
        linearLayout.setGravity(Gravity.LEFT);
        ImageView imageView = ImageViews.createItemIcon(main, ItemType.BACKPACK.getIconId());
        String none = main.getString(R.string.text_none);
        // A white colon in HTML markup comes before the item's own text, so each line reads as
        // icon, colon, description.
        String toString = "<font color=\"#FFFFFF\">: </font>" + (backpack != null ? backpack.toString(main) : none);
        TextView textView = TextViews.createTextView(main, toString);
        linearLayout.addView(imageView);
        linearLayout.addView(textView);
        relativeLayout.addView(linearLayout);
        if (backpack != null) {
            Button btnInfo = Buttons.createInfoButton(main, backpack);
            Button btnAction = Buttons.createItemUsageButton(main, backpack, ItemUsage.UNEQUIP);
            LinearLayout llButtons = LinearLayouts.createHorizontalLinearLayout(main);
            llButtons.setGravity(Gravity.RIGHT);
            llButtons.addView(btnInfo);
            llButtons.addView(btnAction);
            relativeLayout.addView(llButtons);
        }
        // The row goes in at 0 and its separator at 1, which puts this row on top with its
        // separator directly under it and pushes any earlier rows down.
        llEquipment.addView(relativeLayout, 0);
        llEquipment.addView(TextViews.createItemSeparatorTV(main), 1);
    }

    /**
     * Reads one slot from the armour map. An empty slot is expected as an Armor whose type is
     * NONE, since its type is read without a null check; such a slot shows the none text and no
     * buttons.
     */
    private void createEquipmentArmorLine(final GameActivity main, RelativeLayout rl, Map<ArmorType, Armor> armorMap, ArmorType type, LinearLayout ll, LinearLayout llEquipment) {
        Armor armor = armorMap.get(type);
        RelativeLayout relativeLayout = RelativeLayouts.createItemLineLayout(main);
        LinearLayout linearLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
        linearLayout.setGravity(Gravity.LEFT);
        // The icon is built from an item generated for the slot type, not from the worn armour, so
        // it appears even when the slot is empty.
        ImageView imageView = ImageViews.createItemIcon(main, ItemGenerator.generateEquipmentFakeItem(main, type));
        String none = main.getString(R.string.text_none);
        String toString = "<font color=\"#FFFFFF\">: </font>" + (!armor.getArmorType().equals(ArmorType.NONE) ? armor.toString(main) : none);
        TextView textView = TextViews.createTextView(main, toString);
        linearLayout.addView(imageView);
        linearLayout.addView(textView);
        relativeLayout.addView(linearLayout);
        // A filled slot gets an info button and then an unequip button, in that order from the
        // left.
        if (!armor.getArmorType().equals(ArmorType.NONE)) {
            LinearLayout llButtons = LinearLayouts.createHorizontalLinearLayout(main);
            llButtons.setGravity(Gravity.RIGHT);
            Button btnInfo = Buttons.createInfoButton(main, armor);
            Button btnAction = Buttons.createItemUsageButton(main, armor, ItemUsage.UNEQUIP);
            llButtons.addView(btnInfo);
            llButtons.addView(btnAction);
            relativeLayout.addView(llButtons);
        }
        llEquipment.addView(relativeLayout, 0);
        llEquipment.addView(TextViews.createItemSeparatorTV(main), 1);
    }

    /**
     * Unlike the armour lines, a wielded weapon gets only an unwield button and no info button.
     */
    private void createWeaponLine(final GameActivity main, LinearLayout llEquipment) {
        RelativeLayout relativeLayout = RelativeLayouts.createItemLineLayout(main);
        // The weapon is read without a null check, so an empty hand has to be a Weapon whose type
        // is NONE.
        Weapon weapon = main.getGame().getPlayer().getEquipment().getPrimaryWeapon();
        LinearLayout linearLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
        linearLayout.setGravity(Gravity.LEFT);
        ImageView imageView = ImageViews.createItemIcon(main, weapon);
        String none = main.getString(R.string.text_none);
        String toString = "<font color=\"#FFFFFF\">: </font>" + (!weapon.getWeaponType().equals(WeaponType.NONE) ? weapon.toString(main) : none);
        TextView textView = TextViews.createTextView(main, toString);
        linearLayout.addView(imageView);
        linearLayout.addView(textView);
        relativeLayout.addView(linearLayout);
        if (!weapon.getWeaponType().equals(WeaponType.NONE)) {
            LinearLayout llButtons = LinearLayouts.createHorizontalLinearLayout(main);
            llButtons.setGravity(Gravity.RIGHT);
            llButtons.addView(Buttons.createItemUsageButton(main, weapon, ItemUsage.UNWIELD));
            relativeLayout.addView(llButtons);
        }
        // Because this helper is called last, the weapon row ends up at the very top of the
        // screen.
        llEquipment.addView(relativeLayout, 0);
        llEquipment.addView(TextViews.createItemSeparatorTV(main), 1);
    }

    /**
     * The output is cleared first, so repeated calls replace the screen instead of appending to
     * it.
     */
    public void showEquipment(final GameActivity main) {
        main.clearOutput();
        main.hideDirectionStuff();
        main.getMapView().setText(main.getString(R.string.text_equipment));

        LinearLayout llVertical = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(llVertical);

        /** Equipment. */
        LinearLayout llEquipment = LinearLayouts.createVerticalLinearLayout(main);
        llVertical.addView(llEquipment);

        // Call order is the reverse of display order. Top to bottom the screen shows weapon, right
        // ring, left ring, head, neck, body, hands, legs, feet, then backpack, each followed by
        // its separator. Trace: after the backpack call the layout is [backpack, sep]; after FEET
        // it is [feet, sep, backpack, sep].
        createBackpackLine(main, null, null, llEquipment);
        // The map is fetched once and shared by all eight armour lines.
        Map<ArmorType, Armor> armorMap = main.getGame().getPlayer().getEquipment().getArmorAsMap();
        createEquipmentArmorLine(main, null, armorMap, ArmorType.FEET, null, llEquipment);
        createEquipmentArmorLine(main, null, armorMap, ArmorType.LEGS, null, llEquipment);
        createEquipmentArmorLine(main, null, armorMap, ArmorType.HANDS, null, llEquipment);
        createEquipmentArmorLine(main, null, armorMap, ArmorType.BODY, null, llEquipment);
        createEquipmentArmorLine(main, null, armorMap, ArmorType.NECK, null, llEquipment);
        createEquipmentArmorLine(main, null, armorMap, ArmorType.HEAD, null, llEquipment);
        createEquipmentArmorLine(main, null, armorMap, ArmorType.LEFT_RING, null, llEquipment);
        createEquipmentArmorLine(main, null, armorMap, ArmorType.RIGHT_RING, null, llEquipment);

        createWeaponLine(main, llEquipment);

        /** Commons */
        main.hideDirections();

        /** Options. */
        main.getGame().clearOptions();
        // Back is the only option here, because the options were cleared just before and nothing
        // from the previous screen remains.
        Option option = new Option(OptionType.BACK);
        main.getGame().getOptionsList().add(option);
        main.setOptionsButtons(main.getGame().getOptionsList());
    }

}
