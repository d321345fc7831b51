/*
 * Builds the icon ImageViews used by the game and collections screens. Most factories follow one
 * recipe: set a drawable, give the view RelativeLayout params aligned to the parent's top,
 * overwrite the width and height with a fixed pixel size, keep the aspect ratio with
 * adjustViewBounds, and pad 10 px on the left and right. The two createItemIcon overloads differ:
 * they load the image through the activity's image loader and pad only 5 px on the right.
 * getItemIconDrawable picks the icon for an item, and the Item overload uses it.
 */
package com.wellerex.randomadventureroguelikepro.android.ui.creators;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.CollectionsActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.CombatSkillType;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Armor;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Food;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Ore;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Potion;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Tool;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Weapon;

public class ImageViews {

    /**
     * Shows the question-mark icon tinted black. setColorFilter with a single color uses SRC_ATOP,
     * so every opaque pixel turns black and the icon becomes a silhouette.
     */
    public static View createBlackIcon(CollectionsActivity main) {
        ImageView imageView = new ImageView(main);
        imageView.setImageResource(R.drawable.icon_question);

        // The MATCH_PARENT sizes given here are replaced two lines later, so the view ends up 50
        // by 50 raw pixels (not dp) while keeping the ALIGN_PARENT_TOP rule.
        RelativeLayout.LayoutParams icon_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        icon_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageView.setLayoutParams(icon_params);
        imageView.getLayoutParams().width = 50;
        imageView.getLayoutParams().height = 50;
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(10, 0, 10, 0);
        imageView.setColorFilter(Color.BLACK);
        return imageView;
    }

    /**
     * HEAL reuses the icon_potion2 drawable instead of a skill-specific icon. A type that matches
     * no case sets no image, so the view is still sized and padded but shows nothing.
     */
    public static ImageView createCombatSkillIcon(Activity main, CombatSkillType type) {
        ImageView imageView = new ImageView(main);
        switch (type) {
            case FIRE:
                imageView.setImageResource(R.drawable.icon_combatskill_fire);
                break;
            case POISON:
                imageView.setImageResource(R.drawable.icon_combatskill_poison);
                break;
            case ICE:
                imageView.setImageResource(R.drawable.icon_combatskill_ice);
                break;
            case HEAL:
                imageView.setImageResource(R.drawable.icon_potion2);
                break;
        }
        RelativeLayout.LayoutParams icon_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        icon_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageView.setLayoutParams(icon_params);
        imageView.getLayoutParams().width = 50;
        imageView.getLayoutParams().height = 50;
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(10, 0, 10, 0);
        return imageView;
    }

    /**
     * Shows the generic craft drawable at the standard 50 px size and top alignment.
     */
    public static ImageView createCraftIcon(GameActivity main, ItemType type) {
        ImageView imageView = new ImageView(main);
        imageView.setImageResource(R.drawable.icon_craft);

        RelativeLayout.LayoutParams icon_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        icon_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageView.setLayoutParams(icon_params);
        imageView.getLayoutParams().width = 50;
        imageView.getLayoutParams().height = 50;
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(10, 0, 10, 0);
        return imageView;
    }

    /**
     * Fish drawable for the collections activity, in the standard 50 px top-aligned layout.
     */
    public static View createFishedFishIcon(CollectionsActivity main) {
        ImageView imageView = new ImageView(main);
        imageView.setImageResource(R.drawable.icon_fish);

        RelativeLayout.LayoutParams icon_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        icon_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageView.setLayoutParams(icon_params);
        imageView.getLayoutParams().width = 50;
        imageView.getLayoutParams().height = 50;
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(10, 0, 10, 0);
        return imageView;
    }

    /**
     * Plant drawable for the collections activity, in the same 50 px layout.
     */
    public static View createGatheredPlantIcon(CollectionsActivity main) {
        ImageView imageView = new ImageView(main);
        imageView.setImageResource(R.drawable.icon_plant);

        RelativeLayout.LayoutParams icon_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        icon_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageView.setLayoutParams(icon_params);
        imageView.getLayoutParams().width = 50;
        imageView.getLayoutParams().height = 50;
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(10, 0, 10, 0);
        return imageView;
    }

    /**
     * Loads the drawable resource through the activity's image loader instead of setImageResource,
     * passing icon_cancel as the loader's alternative image. Unlike the other icons here, it sets
     * no adjustViewBounds and adds only 5 px of right padding.
     */
    public static ImageView createItemIcon(GameActivity main, int drawable){
        ImageView iconView = new ImageView(main);
        main.getTcImageLoader().display(drawable, iconView, R.drawable.icon_cancel);
        RelativeLayout.LayoutParams icon_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        icon_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        iconView.setLayoutParams(icon_params);
        iconView.getLayoutParams().width = 50;
        iconView.getLayoutParams().height = 50;
        iconView.setPadding(0, 0, 5, 0);
        return iconView;
    }

    /**
     * Resolves the item's drawable through getItemIconDrawable, then builds the view exactly as
     * the int overload does.
     */
    public static ImageView createItemIcon(GameActivity main, Item item){
        ImageView iconView = new ImageView(main);
        int drawable = getItemIconDrawable(main, item);
        main.getTcImageLoader().display(drawable, iconView, R.drawable.icon_cancel);
        RelativeLayout.LayoutParams icon_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        icon_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        iconView.setLayoutParams(icon_params);
        iconView.getLayoutParams().width = 50;
        iconView.getLayoutParams().height = 50;
        iconView.setPadding(0, 0, 5, 0);
        return iconView;
    }

    /**
     * The only factory here sized 125 by 125 px, two and a half times the standard 50 px icon.
     */
    public static ImageView createMonsterImage(GameActivity main){
        ImageView imageView = new ImageView(main);
        imageView.setImageResource(R.drawable.icon_skull);

        RelativeLayout.LayoutParams icon_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        icon_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageView.setLayoutParams(icon_params);
        imageView.getLayoutParams().width = 125;
        imageView.getLayoutParams().height = 125;
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(10, 0, 10, 0);
        return imageView;
    }

    /**
     * Uses the same skull drawable as createMonsterImage, but at the 50 px collections size
     * instead of 125 px.
     */
    public static View createMonsterKilledIcon(CollectionsActivity main) {
        ImageView imageView = new ImageView(main);
        imageView.setImageResource(R.drawable.icon_skull);

        RelativeLayout.LayoutParams icon_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        icon_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageView.setLayoutParams(icon_params);
        imageView.getLayoutParams().width = 50;
        imageView.getLayoutParams().height = 50;
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(10, 0, 10, 0);
        return imageView;
    }

    /**
     * Egg drawable in the standard 50 px collections layout.
     */
    public static View createMonsterPetIcon(CollectionsActivity main) {
        ImageView imageView = new ImageView(main);
        imageView.setImageResource(R.drawable.icon_egg);

        RelativeLayout.LayoutParams icon_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        icon_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageView.setLayoutParams(icon_params);
        imageView.getLayoutParams().width = 50;
        imageView.getLayoutParams().height = 50;
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(10, 0, 10, 0);
        return imageView;
    }

    /**
     * Eye drawable in the standard 50 px collections layout.
     */
    public static View createMonsterSeenIcon(CollectionsActivity main) {
        ImageView imageView = new ImageView(main);
        imageView.setImageResource(R.drawable.icon_eye);

        RelativeLayout.LayoutParams icon_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        icon_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageView.setLayoutParams(icon_params);
        imageView.getLayoutParams().width = 50;
        imageView.getLayoutParams().height = 50;
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(10, 0, 10, 0);
        return imageView;
    }

    /**
     * Maps an item to a drawable resource id. Tool, ore, weapon and armor items take the icon of
     * their subtype enum, and each cast assumes getType() matches the item's class, throwing
     * ClassCastException if it does not. Types without a case fall back to the icon of the
     * ItemType itself.
     */
    public static int getItemIconDrawable(GameActivity main, Item item) {
        int drawable;
        switch (item.getType()) {
            case TOOL:
                Tool tool = (Tool) item;
                drawable = tool.getToolType().getIconId();
                break;
            case ORE:
                Ore ore = (Ore) item;
                drawable = ore.getOreType().getIconId();
                break;
            case FOOD:
                Food food = (Food) item;
                // Food that deals damage uses the meat icon: a getDamageDone() of 3 gives
                // icon_meat, while 0 or less gives icon_food.
                drawable = food.getDamageDone() > 0 ? R.drawable.icon_meat : R.drawable.icon_food;
                break;
            case FISH:
                // Fish always get the fish icon, with no cast to a subclass.
                drawable = R.drawable.icon_fish;
                break;
            case POTION:
                Potion potion = (Potion) item;
                // Amounts strictly above 50 pick the second potion drawable: 51 gives
                // icon_potion2, and exactly 50 gives icon_potion.
                drawable = potion.getAmount() > 50 ? R.drawable.icon_potion2 : R.drawable.icon_potion;
                break;
            case WEAPON:
                Weapon weapon = (Weapon) item;
                drawable = weapon.getWeaponType().getIconId();
                break;
            case ARMOR:
                Armor armor = (Armor) item;
                drawable = armor.getArmorType().getIconId();
                break;
            default:
                drawable = item.getType().getIconId();
        }
        return drawable;
    }

}
