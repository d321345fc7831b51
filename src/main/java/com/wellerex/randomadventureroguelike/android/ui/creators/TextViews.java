/*
 * Builds Android TextViews for the game's screens from HTML strings parsed with Html.fromHtml,
 * using font tags to color names, levels, prices and stats. Most public factories build a markup
 * string and pass it to createTextView, which sets the default size, padding and a match-parent
 * layout; some callers then change the size or gravity. For item rows, createItemNameTV adds a
 * price and then calls addDifferenceToWeaponOrArmor. That call compares the item with the player's
 * equipped gear and appends a colored "(first, second)" stat delta. getFirstStatDifferenceText
 * opens the parenthesis, getSecondStatDifferenceText adds the comma part and each caller closes
 * it, so these steps must run in that order.
 */
package com.wellerex.randomadventureroguelike.android.ui.creators;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.CollectionsActivity;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.CollectionType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.skills.Ability;
import com.wellerex.randomadventureroguelike.game.skills.CombatSkill;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;

public class TextViews {

    /**
     * Compares the armor with the piece the player has equipped in the same ArmorType slot, read
     * from the equipment map. If that slot is empty, the new armor's full values are shown as the
     * gain. Example: a new piece with resistance 5 and speed -1 against equipped 3 and 0 yields "
     * (+2, -1)", where +2 is green and -1 is red.
     */
    private static String addDifferenceToArmor(String itemText, Player player, Armor armor) {
        Armor playerArmor = player.getEquipment().getArmorAsMap().get(armor.getArmorType());
        int resistanceDifference;
        int speedDifference;
        if (playerArmor != null) {
            resistanceDifference = armor.getResistance() - playerArmor.getResistance();
            speedDifference = armor.getSpeed() - playerArmor.getSpeed();
        } else {
            resistanceDifference = armor.getResistance();
            speedDifference = armor.getSpeed();
        }
        itemText = getFirstStatDifferenceText(itemText, resistanceDifference);
        itemText = getSecondStatDifferenceText(itemText, speedDifference);
        // Closes the parenthesis that getFirstStatDifferenceText opened.
        itemText += "<font color=\"#FFFFFF\">)</font>";
        return itemText;
    }

    /**
     * Rings go to addDifferenceToRing, which reads the RING slot and works out each stat in its
     * own helper. Other armor types compare against their own slot. Both paths append text of the
     * same " (a, b)" shape.
     */
    private static String addDifferenceToArmorOrRing(Armor armor, String itemText, Player player) {
        if (armor.getArmorType().equals(ArmorType.RING)) {
            itemText = addDifferenceToRing(itemText, player, armor);
        } else {
            itemText = addDifferenceToArmor(itemText, player, armor);
        }
        return itemText;
    }

    /**
     * A null playerArmor means no ring is equipped; the two helpers then show the new ring's raw
     * resistance and speed.
     */
    private static String addDifferenceToRing(String itemText, Player player, Armor armor) {
        Armor playerArmor = player.getEquipment().getArmorAsMap().get(ArmorType.RING);
        itemText = getRingResistanceDifference(itemText, armor, playerArmor);
        itemText = getRingSpeedDifference(itemText, armor, playerArmor);
        itemText += "<font color=\"#FFFFFF\">)</font>";
        return itemText;
    }

    /**
     * Compares only against the primary weapon, first damage and then speed. The equipped weapon
     * is used without a null check, so a primary weapon must be present. Example: damage 10 and
     * speed 3 against 12 and 3 gives " (-2, 0)".
     */
    private static String addDifferenceToWeapon(Weapon weapon, String itemText, Player player) {
        Weapon playerWeapon = player.getEquipment().getPrimaryWeapon();
        int damageDifference = weapon.getDamage() - playerWeapon.getDamage();
        int speedDifference = weapon.getSpeed() - playerWeapon.getSpeed();
        itemText = getFirstStatDifferenceText(itemText, damageDifference);
        itemText = getSecondStatDifferenceText(itemText, speedDifference);
        itemText += "<font color=\"#FFFFFF\">)</font>";
        return itemText;
    }

    /**
     * Only WEAPON and ARMOR items get a comparison. Any other type returns the text unchanged, so
     * no unmatched parenthesis is added.
     */
    private static String addDifferenceToWeaponOrArmor(Item item, String itemText, Player player) {
        if (item.getType().equals(ItemType.WEAPON)) {
            itemText = addDifferenceToWeapon((Weapon) item, itemText, player);
        } else if (item.getType().equals(ItemType.ARMOR)) {
            itemText = addDifferenceToArmorOrRing((Armor) item, itemText, player);
        }
        return itemText;
    }

    /**
     * Below level 10 the text shows experience progress as "(experience/needed)" after the level.
     * At level 10 or above it shows only the level.
     */
    public static TextView createAbilityNameTV(GameActivity activity, Ability ability) {
        return createTextView(activity, ability.getLevel() < 10 ?
                "<font color=\"#FFFFFF\">" + ability.getName() + " - " +
                        activity.getString(R.string.text_level_cap) + " </font>" +
                        "<font color=\"#00f0f0\">" + ability.getLevel() +
                        "</font><font color=\"#FFFFFF\"> (" +
                        ability.getExperience() + "/" + ability.getExpToNextLevel() + ")" :
                "<font color=\"#FFFFFF\">" + ability.getName() + " - " +
                        activity.getString(R.string.text_level_cap) + " </font>" +
                        "<font color=\"#00f0f0\">" + ability.getLevel() + "</font>"
        );
    }

    /**
     * Unlike createTextView, this uses a fixed text size of 14 with no density conversion, a
     * single line and wrap-content size.
     */
    public static TextView createArmorChooseNameTV(GameActivity activity, Armor armor) {
        TextView textView = new TextView(activity);
        textView.setText(Html.fromHtml(armor.toString(activity)));
        textView.setTextSize(14);
        textView.setLines(1);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * Passes an empty map name to the overload below, which uses it only to pick the color.
     */
    public static TextView createCollectionName(CollectionsActivity activity, int number, String name, CollectionType type) {
        return createCollectionName(activity, number, name, type, "");
    }

    /**
     * The color prefix comes from ColorUtils for the type and map name, and the closing font tag
     * after the name ends it. For every type except MONSTER the displayed number is one higher
     * than passed, so 0 becomes "1.". Monster numbers are shown as given. A null name shows the
     * number with the placeholder "?????" in white.
     */
    public static TextView createCollectionName(CollectionsActivity activity, int number, String name, CollectionType type, String mapName) {
        String collectionTypeColor = ColorUtils.getCollectionTypeColor(type, mapName);
        if (!type.equals(CollectionType.MONSTER)) {
            number++;
        }
        TextView nameTV = createTextView(activity, name != null ?
                "<font color=\"#FFFFFF\">" + (number) + ". </font>" + collectionTypeColor + name + "</font>" :
                "<font color=\"#FFFFFF\">" + (number) + ". ?????</font>"
        );
        // getDimension returns pixels. Dividing by density turns them into a dp-scale number,
        // which setTextSize then treats as sp. The cast truncates it, so 22.5 becomes 22.
        nameTV.setTextSize((int) (activity.getResources().getDimension(R.dimen.big_text_text_size) / activity.getResources().getDisplayMetrics().density));
        return nameTV;
    }

    public static TextView createCombatSkillNameTV(GameActivity activity, CombatSkill combatSkill) {
        return createTextView(activity, combatSkill.toString());
    }

    public static TextView createCraftNameTV(GameActivity activity, String craftName) {
        return createTextView(activity, craftName);
    }

    /**
     * Format is label, the craft's own text, then the buy cost in gold after a white dash.
     */
    public static TextView createCraftShopNameTV(GameActivity activity, Craft craft) {
        return createTextView(activity, "<font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_recipe_caps)
                + ": </font>" + craft.toString() + "<font color=\"#FFFFFF\"> - </font>"
                + "<font color=\"#FFD700\">" + craft.getBuyCost() + "</font>");
    }

    /**
     * SELL and BUY add the matching price after a white dash. For stackable items the price is the
     * unit price times the amount, so a unit price of 3 with amount 4 shows 12. Any other option
     * type shows only the item's own text.
     */
    public static TextView createItemNameTV(GameActivity activity, Item item, OptionType optionType) {
        boolean stackableItem = item instanceof StackableItem;
        String itemText;
        if (optionType.equals(OptionType.SELL)) {
            itemText = item.toString(activity);
            if (!stackableItem) {
                itemText = itemText
                        + "<font color=\"#FFFFFF\"> - </font><font color=\"#f0f000\">"
                        + item.getSellPrice() + "</font>";
            } else {
                StackableItem stackableItemThis = (StackableItem) item;
                int price = stackableItemThis.getSellPrice();
                int amount = stackableItemThis.getAmount();
                itemText = itemText
                        + "<font color=\"#FFFFFF\"> - </font><font color=\"#f0f000\">"
                        + (price * amount) + "</font>";
            }
        } else if (optionType.equals(OptionType.BUY)) {
            itemText = item.toString(activity);
            if (!stackableItem) {
                itemText = itemText
                        + "<font color=\"#FFFFFF\"> - </font><font color=\"#f0f000\">"
                        + item.getBuyPrice() + "</font>";
            } else {
                StackableItem stackableItemThis = (StackableItem) item;
                int price = stackableItemThis.getBuyPrice();
                int amount = stackableItemThis.getAmount();
                itemText = itemText
                        + "<font color=\"#FFFFFF\"> - </font><font color=\"#f0f000\">"
                        + (price * amount) + "</font>";
            }
        } else {
            itemText = item.toString(activity);
        }
        // Runs for every option type, so weapon and armor rows read "item - price (delta, delta)",
        // or just "item (delta, delta)" when no price is added.
        itemText = addDifferenceToWeaponOrArmor(item, itemText, activity.getGame().getPlayer());
        TextView itemNameTV = createTextView(activity, itemText);
        // Left-aligned with a 10px left padding. This replaces the 1px padding that createTextView
        // set.
        itemNameTV.setGravity(Gravity.START);
        itemNameTV.setPadding(10, 0, 0, 0);
        return itemNameTV;
    }

    /**
     * A height of 1 pixel gives the thinnest divider line.
     */
    public static TextView createItemSeparatorTV(Activity activity) {
        return createItemSeparatorTV(activity, 1); // default
    }

    /**
     * With empty text, a text size of 1 and one line, the view is mostly its dark gray background.
     * The height argument, in pixels, then sets the line's thickness.
     */
    public static TextView createItemSeparatorTV(Activity activity, int height) {
        TextView dividerTV = createTextView(activity, "");
        dividerTV.setTextSize(1);
        dividerTV.setLines(1);
        dividerTV.setHeight(height);
        dividerTV.setBackgroundColor(Color.DKGRAY);
        return dividerTV;
    }

    /**
     * Layout: description, a blank line, then base attack, defense and speed each on its own line,
     * followed by type and alignment. Alignment takes its color prefix from ColorUtils, then a
     * blank line comes before the kill count in red.
     */
    public static TextView createMonsterDescriptionText(CollectionsActivity activity, MonsterData monsterData, int timesKilled) {
        TextView textView = createTextView(activity, "<font color=\"#FFFFFF\">"
                + monsterData.getDescription()
                + "</font>"
                + "<br/><br/>"
                + "<font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_base_attack_caps)
                + ": </font>"
                + "<font color=\"#ff1a1a\">" + monsterData.getAttack() + "</font>"
                + "<br/><font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_base_defense_caps)
                + ": </font>"
                + "<font color=\"#f523f5\">" + monsterData.getDefense() + "</font>"
                + "<br/><font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_base_speed_caps)
                + ": </font>"
                + "<font color=\"#00e6e6\">" + monsterData.getSpeed() + "</font>"
                + "<br/><font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_type_caps)
                + ": </font>"
                + "<font color=\"#6495ED\">" + monsterData.getMonsterType() + "</font>"
                + "<br/><font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_align_caps)
                + ": </font>"
                + ColorUtils.getMonsterAlignColor(monsterData.getAlign()) + monsterData.getAlign() + "</font>"
                + "<br/><br/>"
                + "<font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_times_killed)
                + ": </font>"
                + "<font color=\"#ff0000\">" + timesKilled + "</font>");
        textView.setPadding(20, 20, 20, 20);
        return textView;
    }

    /**
     * Starts at a fixed "100 %" colored for full health. Updating the value during combat is up to
     * the caller.
     */
    public static TextView createMonsterHealthTextView(GameActivity activity) {
        TextView healthTV = createTextView(activity, "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_health_caps) + ": </font>" + ColorUtils.getPlayerHealthColor(100) + "100 %</font>");
        healthTV.setGravity(Gravity.CENTER_HORIZONTAL);
        return healthTV;
    }

    /**
     * Uses the monster's toString markup plus a trailing line break, at the big text size
     * converted the same way as in createCollectionName.
     */
    public static TextView createMonsterName(GameActivity activity, Monster monster) {
        TextView nameTV = TextViews.createTextView(activity, monster + "<br/>");
        nameTV.setTextSize((int) (activity.getResources().getDimension(R.dimen.big_text_text_size) / activity.getResources().getDisplayMetrics().density));
        return nameTV;
    }

    /**
     * The active pet gets a red bracketed tag, its name, its monster name in parentheses and its
     * level in brackets. Inactive pets show only the name and the level in parentheses.
     */
    public static TextView createPetNameTV(GameActivity activity, Pet pet, boolean isActive) {
        TextView textView;
        if (isActive) {
            textView = createTextView(activity, "<font color=\"#FFFFFF\">" +
                    "[</font><font color=\"#ff0000\">" + activity.getString(R.string.text_active) + "</font>" +
                    "<font color=\"#FFFFFF\">] </font>" +
                    "<font color=\"#00f0f0\">" + pet.getName() + "</font>" +
                    "<font color=\"#FFFFFF\"> (</font>" +
                    "<font color=\"#00f0f0\">" + pet.getMonsterName() + "</font>" +
                    "<font color=\"#FFFFFF\">) </font>" +
                    "<font color=\"#FFFFFF\">[</font>" +
                    "<font color=\"#00ff00\">" + pet.getLevel() + "</font>" +
                    "<font color=\"#FFFFFF\">]</font>");
        } else {
            textView = createTextView(activity, "<font color=\"#00f0f0\">" + pet.getName() + "</font>" +
                    "<font color=\"#FFFFFF\"> (</font>" +
                    "<font color=\"#00ff00\">" + pet.getLevel() + "</font>" +
                    "<font color=\"#FFFFFF\">)</font>");
        }
        return textView;
    }

    /**
     * Passive skills show only the name. Active skills below level 5 show level, progress toward
     * the next level and cost. At level 5 or above the progress part is left out, leaving level
     * and cost.
     */
    public static TextView createSkillNameTV(GameActivity activity, Skill skill) {
        String skillText;
        if (skill.isPassive()) {
            skillText = "<font color=\"#FFFFFF\">" + skill.getName() + "</font>";
        } else if (skill.getLevel() < 5) {
            skillText = "<font color=\"#FFFFFF\">" + skill.getName() + " - " +
                    activity.getString(R.string.text_level_cap) + " </font>" +
                    "<font color=\"#00f0f0\">" + skill.getLevel() +
                    "</font><font color=\"#FFFFFF\"> (" +
                    skill.getProgress() + "/" + skill.getNextLevelProgressNeeded() + ") - " +
                    activity.getString(R.string.text_cost_cap) + ": </font>" +
                    "<font color=\"#6495ED\">" + skill.getCost() + "</font>";
        } else {
            skillText = "<font color=\"#FFFFFF\">" + skill.getName() + " - " +
                    activity.getString(R.string.text_level_cap) + " </font>" +
                    "<font color=\"#00f0f0\">" + skill.getLevel() +
                    "</font><font color=\"#FFFFFF\"> - " +
                    activity.getString(R.string.text_cost_cap) + ": </font>" +
                    "<font color=\"#6495ED\">" + skill.getCost() + "</font>";
        }
        return TextViews.createTextView(activity, skillText);
    }

    /**
     * Shared base for most factories here. It parses the markup, sets the default text size
     * converted from pixels by dividing by density, and adds a 1px left padding and margin. The
     * view fills its parent in both directions unless the caller replaces the layout parameters.
     */
    public static TextView createTextView(Activity activity, String text) {
        TextView textView = new TextView(activity);
        textView.setText(Html.fromHtml(text));
        textView.setTextSize((int) (activity.getResources().getDimension(R.dimen.default_text_view_text_size) / activity.getResources().getDisplayMetrics().density));
        textView.setPadding(1, 0, 0, 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(1, 0, 0, 0);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Same shape as createArmorChooseNameTV, but the text size comes from the default dimension
     * with density conversion instead of the fixed 14.
     */
    public static TextView createWeaponChooseNameTV(GameActivity activity, Weapon weapon) {
        TextView textView = new TextView(activity);
        textView.setText(Html.fromHtml(weapon.toString(activity)));
        textView.setTextSize((int) (activity.getResources().getDimension(R.dimen.default_text_view_text_size) / activity.getResources().getDisplayMetrics().density));
        textView.setLines(1);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * Opens the delta with " (" and leaves it open for the second stat and the closing
     * parenthesis. Callers pass weapon damage here as well as resistance. Positive values get a
     * green "+", negative values show red with the minus sign from the int itself, and zero is a
     * white "0".
     */
    private static String getFirstStatDifferenceText(String itemText, int resistanceDifference) {
        if (resistanceDifference > 0) {
            itemText += "<font color=\"#FFFFFF\"> (</font><font color=\"#00ff00\">+" + resistanceDifference + "</font>";
        } else if (resistanceDifference < 0) {
            itemText += "<font color=\"#FFFFFF\"> (</font><font color=\"#ff0000\">" + resistanceDifference + "</font>";
        } else {
            itemText += "<font color=\"#FFFFFF\"> (0</font>";
        }
        return itemText;
    }

    /**
     * With no ring equipped, the whole resistance of the new ring counts as the difference.
     */
    private static String getRingResistanceDifference(String itemText, Armor armor, Armor currentRing) {
        int resistanceDifference;
        if (currentRing != null) {
            resistanceDifference = armor.getResistance() - currentRing.getResistance();
        } else {
            resistanceDifference = armor.getResistance();
        }
        return getFirstStatDifferenceText(itemText, resistanceDifference);
    }

    /**
     * Same rule as the resistance helper: with no ring equipped, the new ring's speed is the
     * difference.
     */
    private static String getRingSpeedDifference(String itemText, Armor armor, Armor currentRing) {
        int speedDifference;
        if (currentRing != null) {
            speedDifference = armor.getSpeed() - currentRing.getSpeed();
        } else {
            speedDifference = armor.getSpeed();
        }
        return getSecondStatDifferenceText(itemText, speedDifference);
    }

    /**
     * Adds ", x" to the parenthesis opened by getFirstStatDifferenceText. The space sits inside
     * the colored tag, so a positive value reads ", +3" and zero reads ", 0".
     */
    private static String getSecondStatDifferenceText(String itemText, int speedDifference) {
        if (speedDifference > 0) {
            itemText += "<font color=\"#FFFFFF\">,</font><font color=\"#00ff00\"> +" + speedDifference + "</font>";
        } else if (speedDifference < 0) {
            itemText += "<font color=\"#FFFFFF\">,</font><font color=\"#ff0000\"> " + speedDifference + "</font>";
        } else {
            itemText += "<font color=\"#FFFFFF\">, 0</font>";
        }
        return itemText;
    }
}
