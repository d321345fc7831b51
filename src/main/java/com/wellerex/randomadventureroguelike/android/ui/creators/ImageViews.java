/*
 * Creates fixed-size ImageViews for icons in the game and collection screens. Each factory sets a
 * drawable and gives the view RelativeLayout params that fill the parent and align to its top. It
 * then overwrites width and height with a fixed pixel size: 125 for the monster image and 50 for
 * every other icon. Item icons go through the activity's image loader instead of setImageResource.
 * Their drawable is chosen by getItemIconDrawable from the item's type and, for some types, from
 * fields of the matching subclass.
 */
package com.wellerex.randomadventureroguelike.android.ui.creators;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.CollectionsActivity;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.CombatSkillType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;
import com.wellerex.randomadventureroguelike.game.items.impl.Ore;
import com.wellerex.randomadventureroguelike.game.items.impl.Potion;
import com.wellerex.randomadventureroguelike.game.items.impl.Tool;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;

public class ImageViews {

    private static final String TAG = ImageViews.class.getSimpleName();

    /**
     * Picks the drawable for a combat skill type, with HEAL reusing the larger potion drawable. A
     * type not covered by the switch gets no image, leaving an empty 50 by 50 view.
     */
    public static ImageView createCombatSkillIcon(final Activity activity, CombatSkillType combatSkillType) {
        ImageView icon = new ImageView(activity);
        switch (combatSkillType) {
            case FIRE:
                icon.setImageResource(R.drawable.icon_combatskill_fire);
                break;
            case POISON:
                icon.setImageResource(R.drawable.icon_combatskill_poison);
                break;
            case ICE:
                icon.setImageResource(R.drawable.icon_combatskill_ice);
                break;
            case HEAL:
                icon.setImageResource(R.drawable.icon_potion2);
                break;
        }
        // MATCH_PARENT lasts only until the next lines replace width and height with 50 pixels.
        // The ALIGN_PARENT_TOP rule stays and pins the icon to the top of a RelativeLayout parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        icon.setLayoutParams(layoutParams);
        // Sizes are raw pixels, not dp, so the icon appears smaller on denser screens.
        icon.getLayoutParams().width = 50;
        icon.getLayoutParams().height = 50;
        icon.setAdjustViewBounds(true);
        // The 10 px of padding on each side comes out of the 50 px width, leaving 30 px across for
        // the drawable.
        icon.setPadding(10, 0, 10, 0);
        return icon;
    }

    /**
     * Plant drawable in the standard 50 px layout used by the combat skill icon.
     */
    public static View createGatheredPlantIcon(final CollectionsActivity main) {
        ImageView icon = new ImageView(main);
        icon.setImageResource(R.drawable.icon_plant);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        icon.setLayoutParams(layoutParams);
        icon.getLayoutParams().width = 50;
        icon.getLayoutParams().height = 50;
        icon.setAdjustViewBounds(true);
        icon.setPadding(10, 0, 10, 0);
        return icon;
    }

    /**
     * Skull drawable at 125 by 125 pixels, two and a half times the 50 px used by the other
     * factories here. With the same 10 px side padding, 105 px of width is left for the image.
     */
    public static ImageView createMonsterImage(final GameActivity main) {
        ImageView icon = new ImageView(main);
        icon.setImageResource(R.drawable.icon_skull);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        icon.setLayoutParams(layoutParams);
        icon.getLayoutParams().width = 125;
        icon.getLayoutParams().height = 125;
        icon.setAdjustViewBounds(true);
        icon.setPadding(10, 0, 10, 0);
        return icon;
    }

    /**
     * Egg drawable in the standard 50 px layout.
     */
    public static View createMonsterPetIcon(final CollectionsActivity main) {
        ImageView icon = new ImageView(main);
        icon.setImageResource(R.drawable.icon_egg);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        icon.setLayoutParams(layoutParams);
        icon.getLayoutParams().width = 50;
        icon.getLayoutParams().height = 50;
        icon.setAdjustViewBounds(true);
        icon.setPadding(10, 0, 10, 0);
        return icon;
    }

    /**
     * Same skull drawable as createMonsterImage but at the 50 px size.
     */
    public static View createMonsterKilledIcon(final CollectionsActivity main) {
        ImageView icon = new ImageView(main);
        icon.setImageResource(R.drawable.icon_skull);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        icon.setLayoutParams(layoutParams);
        icon.getLayoutParams().width = 50;
        icon.getLayoutParams().height = 50;
        icon.setAdjustViewBounds(true);
        icon.setPadding(10, 0, 10, 0);
        return icon;
    }

    /**
     * Fish drawable in the standard 50 px layout.
     */
    public static View createFishedFishIcon(final CollectionsActivity main) {
        ImageView icon = new ImageView(main);
        icon.setImageResource(R.drawable.icon_fish);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        icon.setLayoutParams(layoutParams);
        icon.getLayoutParams().width = 50;
        icon.getLayoutParams().height = 50;
        icon.setAdjustViewBounds(true);
        icon.setPadding(10, 0, 10, 0);
        return icon;
    }

    /**
     * Question-mark drawable tinted with Color.BLACK. setColorFilter(int) uses SRC_ATOP, so opaque
     * pixels turn black and transparent ones stay clear, giving a dark silhouette.
     */
    public static View createBlackIcon(final CollectionsActivity main) {
        ImageView icon = new ImageView(main);
        icon.setImageResource(R.drawable.icon_question);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        icon.setLayoutParams(layoutParams);
        icon.getLayoutParams().width = 50;
        icon.getLayoutParams().height = 50;
        icon.setAdjustViewBounds(true);
        icon.setPadding(10, 0, 10, 0);
        icon.setColorFilter(Color.BLACK);
        return icon;
    }

    /**
     * Eye drawable in the standard 50 px layout.
     */
    public static View createMonsterSeenIcon(final CollectionsActivity main) {
        ImageView icon = new ImageView(main);
        icon.setImageResource(R.drawable.icon_eye);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        icon.setLayoutParams(layoutParams);
        icon.getLayoutParams().width = 50;
        icon.getLayoutParams().height = 50;
        icon.setAdjustViewBounds(true);
        icon.setPadding(10, 0, 10, 0);
        return icon;
    }

    /**
     * Craft drawable in the standard 50 px layout.
     */
    public static ImageView createCraftIcon(final GameActivity activity, ItemType type) {
        ImageView icon = new ImageView(activity);
        icon.setImageResource(R.drawable.icon_craft);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        icon.setLayoutParams(layoutParams);
        icon.getLayoutParams().width = 50;
        icon.getLayoutParams().height = 50;
        icon.setAdjustViewBounds(true);
        icon.setPadding(10, 0, 10, 0);
        return icon;
    }

    /**
     * Resolves the drawable from the item and hands it to the activity's image loader together
     * with icon_cancel, instead of setting it directly. Unlike the other icons there is no
     * adjustViewBounds call, and only 5 px of right padding, so 45 px of the 50 px width holds the
     * image.
     */
    public static ImageView createItemIcon(final GameActivity main, Item item) {
        ImageView icon = new ImageView(main);
        int iconDrawable = getItemIconDrawable(main, item);
        main.getTcImageLoader().display(iconDrawable, icon, R.drawable.icon_cancel);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        icon.setLayoutParams(layoutParams);
        icon.getLayoutParams().width = 50;
        icon.getLayoutParams().height = 50;
        icon.setPadding(0, 0, 5, 0);
        return icon;
    }

    /**
     * Same layout as the item overload, but for a drawable id the caller already has, such as one
     * returned by getItemIconDrawable.
     */
    public static ImageView createItemIcon(final GameActivity main, int drawable) {
        ImageView icon = new ImageView(main);
        main.getTcImageLoader().display(drawable, icon, R.drawable.icon_cancel);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        icon.setLayoutParams(layoutParams);
        icon.getLayoutParams().width = 50;
        icon.getLayoutParams().height = 50;
        icon.setPadding(0, 0, 5, 0);
        return icon;
    }

    /**
     * Maps an item to a drawable id. Types with subtypes read the icon from the subtype after a
     * cast, so the item must be the subclass matching its type, otherwise the cast throws
     * ClassCastException. Every other type falls through to the default and uses the type's own
     * icon.
     */
    public static int getItemIconDrawable(final GameActivity main, Item item) {
        int iconDrawable;
        switch (item.getType()) {
            case TOOL:
                iconDrawable = ((Tool) item).getToolType().getIconId();
                break;
            case ORE:
                iconDrawable = ((Ore) item).getOreType().getIconId();
                break;
            case FOOD:
                // Food that does damage gets the meat icon: damage 3 gives icon_meat, while 0 or a
                // negative value gives icon_food.
                iconDrawable = ((Food) item).getDamageDone() > 0 ? R.drawable.icon_meat : R.drawable.icon_food;
                break;
            case FISH:
                iconDrawable = R.drawable.icon_fish;
                break;
            case POTION:
                // The threshold is strict: an amount of 51 shows icon_potion2, while exactly 50
                // shows icon_potion.
                iconDrawable = ((Potion) item).getPotionAmount() > 50 ? R.drawable.icon_potion2 : R.drawable.icon_potion;
                break;
            case WEAPON:
                iconDrawable = ((Weapon) item).getWeaponType().getIconId();
                break;
            case ARMOR:
                iconDrawable = ((Armor) item).getArmorType().getIconId();
                break;
            default:
                iconDrawable = item.getType().getIconId();
                break;
        }
        return iconDrawable;
    }
}
