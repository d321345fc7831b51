/*
 * Builds styled TextViews for the game and collections screens by assembling HTML strings and
 * parsing them with Html.fromHtml. Most methods build label-value text, with labels from string
 * resources wrapped in white font tags and values from game objects in per-stat colors. They then
 * pass the string to createTextView, which applies the shared padding and full-width layout. The
 * resource, armor and weapon name methods build their TextView directly to get single-line or
 * wrap-width layouts. Text sizes set afterwards are in scaled pixels and replace the default.
 */
package com.wellerex.randomadventureroguelikepro.android.ui.creators;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.CollectionsActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.CollectionType;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.game.Experience;
import com.wellerex.randomadventureroguelikepro.game.entities.Pet;
import com.wellerex.randomadventureroguelikepro.game.items.Craft;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Armor;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelikepro.game.skills.Ability;
import com.wellerex.randomadventureroguelikepro.game.skills.CombatSkill;
import com.wellerex.randomadventureroguelikepro.generators.data.MonsterData;
import com.wellerex.randomadventureroguelikepro.utils.ColorUtils;

public class TextViews {

    /**
     * Below level 10 the line ends with current experience over experience to the next level, e.g.
     * "name - <level text> 3 (40/100)". At 10 or above only the level is shown, which matches the
     * full bar from createAbilityProgressBar.
     */
    public static TextView createAbilityNameTV(GameActivity activity, Ability ability) {
        StringBuilder html = new StringBuilder();
        if (ability.getLevel() < 10) {
            html.append("<font color=\"#FFFFFF\">").append(ability.getName())
                    .append(" - ").append(activity.getString(R.string.text_level_cap))
                    .append(" </font><font color=\"#00f0f0\">").append(ability.getLevel())
                    .append("</font><font color=\"#FFFFFF\"> (")
                    .append(ability.getExperience()).append("/").append(ability.getExpToNextLevel()).append(")");
        } else {
            html.append("<font color=\"#FFFFFF\">").append(ability.getName())
                    .append(" - ").append(activity.getString(R.string.text_level_cap))
                    .append(" </font><font color=\"#00f0f0\">").append(ability.getLevel()).append("</font>");
        }
        return createTextView(activity, html.toString());
    }

    /**
     * Passes an empty value to the full overload, which hands it on to
     * ColorUtils.getCollectionTypeColor.
     */
    public static TextView createCollectionName(CollectionsActivity activity, int id, String name,
                                                CollectionType collectionType) {
        return createCollectionName(activity, id, name, collectionType, "");
    }

    public static TextView createCollectionName(CollectionsActivity activity, int id, String name,
                                                CollectionType collectionType, String value) {
        // The returned string is placed just before the name and closed by the appended </font>,
        // so it serves as the opening of the name's colored span.
        String color = ColorUtils.getCollectionTypeColor(collectionType, value);
        TextView collectionTV;
        // Monster entries print the id as given and every other type prints id + 1. Item id 0
        // shows as "1.", while monster id 5 shows as "5.". A null name is rendered as "?????" in
        // white with no type color.
        if (collectionType.equals(CollectionType.MONSTER)) {
            collectionTV = createTextView(activity, name != null ? "<font color=\"#FFFFFF\">" + id
                    + ". </font>" + color + name + "</font>" : "<font color=\"#FFFFFF\">" + id + ". ?????</font>");
        } else {
            collectionTV = createTextView(activity, name != null ? "<font color=\"#FFFFFF\">" + (id + 1)
                    + ". </font>" + color + name + "</font>" : "<font color=\"#FFFFFF\">" + (id + 1) + ". ?????</font>");
        }
        collectionTV.setTextSize(16);
        return collectionTV;
    }

    public static TextView createCombatSkillNameTV(GameActivity activity, CombatSkill combatSkill) {
        // The combat skill's string form goes straight to the HTML parser, so any markup it
        // contains is honored.
        return createTextView(activity, combatSkill.toString());
    }

    public static TextView createCraftNameTV(GameActivity activity, String name) {
        // The name is parsed as HTML like all other text here, then shown at 14sp.
        TextView tv = createTextView(activity, name);
        tv.setTextSize(14);
        return tv;
    }

    public static TextView createCraftShopNameTV(GameActivity activity, Craft craft) {
        // Produces "<recipe label>: <craft text> - <cost>", with the buy cost in gold. A craft
        // costing 250 ends with "- 250".
        String html = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_recipe_caps) + ": </font>"
                + craft.toString()
                + "<font color=\"#FFFFFF\"> - </font><font color=\"#FFD700\">" + craft.getBuyCost() + "</font>";
        TextView tv = createTextView(activity, html);
        tv.setTextSize(14);
        return tv;
    }

    public static TextView createItemNameTV(GameActivity activity, Item item, OptionType optionType) {
        String html;
        // SELL appends the item's sell price and BUY its buy price after a white dash, both in
        // yellow. Any other option type shows only the item text. For an item selling at 12, SELL
        // gives "<item> - 12".
        if (optionType.equals(OptionType.SELL)) {
            html = item.toString(activity) + "<font color=\"#FFFFFF\"> - </font>"
                    + "<font color=\"#f0f000\">" + item.getSellPrice() + "</font>";
        } else if (optionType.equals(OptionType.BUY)) {
            html = item.toString(activity) + "<font color=\"#FFFFFF\"> - </font>"
                    + "<font color=\"#f0f000\">" + item.getBuyPrice() + "</font>";
        } else {
            html = item.toString(activity);
        }
        return createTextView(activity, html);
    }

    public static TextView createItemSeparatorTV(Activity activity) {
        // Uses the default separator height of 1 pixel.
        return createItemSeparatorTV(activity, 1);
    }

    public static TextView createItemSeparatorTV(Activity activity, int height) {
        // setHeight fixes the view at the given number of pixels, and the empty 1sp single line
        // keeps the text from asking for more. The dark gray background then forms a thin
        // horizontal rule.
        TextView separatorTV = createTextView(activity, "");
        separatorTV.setTextSize(1);
        separatorTV.setLines(1);
        separatorTV.setHeight(height);
        separatorTV.setBackgroundColor(Color.DKGRAY);
        return separatorTV;
    }

    public static TextView createMonsterDescriptionText(CollectionsActivity activity, MonsterData md, int timesKilled) {
        // The block runs: description, a blank line, then base attack, defense, speed, type and
        // alignment each on its own line, another blank line, and the kill count. Every value has
        // a fixed color except alignment, whose opening tag comes from
        // ColorUtils.getMonsterAlignColor.
        StringBuilder html = new StringBuilder();
        html.append("<font color=\"#FFFFFF\">")
                .append(md.getDescription())
                .append("</font><br/><br/>");
        html.append("<font color=\"#FFFFFF\">")
                .append(activity.getString(R.string.text_base_attack_caps))
                .append(": </font>")
                .append("<font color=\"#ff1a1a\">").append(md.getAttack()).append("</font><br/>");
        html.append("<font color=\"#FFFFFF\">")
                .append(activity.getString(R.string.text_base_defense_caps))
                .append(": </font>")
                .append("<font color=\"#f523f5\">").append(md.getDefense()).append("</font><br/>");
        html.append("<font color=\"#FFFFFF\">")
                .append(activity.getString(R.string.text_base_speed_caps))
                .append(": </font>")
                .append("<font color=\"#00e6e6\">").append(md.getSpeed()).append("</font><br/>");
        html.append("<font color=\"#FFFFFF\">")
                .append(activity.getString(R.string.text_type_caps))
                .append(": </font>")
                .append("<font color=\"#6495ED\">").append(md.getMonsterType()).append("</font><br/>");
        html.append("<font color=\"#FFFFFF\">")
                .append(activity.getString(R.string.text_align_caps))
                .append(": </font>")
                .append(ColorUtils.getMonsterAlignColor(md.getAlign()))
                .append(md.getAlign()).append("</font><br/><br/>");
        html.append("<font color=\"#FFFFFF\">")
                .append(activity.getString(R.string.text_times_killed))
                .append(": </font>")
                .append("<font color=\"#ff0000\">").append(timesKilled).append("</font>");
        TextView tv = createTextView(activity, html.toString());
        // Padding of 20 pixels on all sides replaces the 1-pixel left padding that createTextView
        // set.
        tv.setPadding(20, 20, 20, 20);
        tv.setTextSize(14);
        return tv;
    }

    public static TextView createMonsterHealthTextView(GameActivity activity) {
        // The text always starts at "100 %", colored with the player health color for 100, and
        // takes no monster argument.
        String html = "<font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_health_caps) + ": </font>"
                + ColorUtils.getPlayerHealthColor(100) + "100 %</font>";
        TextView tv = createTextView(activity, html);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        return tv;
    }

    public static TextView createMonsterName(GameActivity activity, Monster monster) {
        // The monster's string form is concatenated into the HTML, and the trailing <br/> adds a
        // line break below the name.
        TextView textView = createTextView(activity, monster + "<br/>");
        textView.setTextSize(16);
        return textView;
    }

    public static TextView createPetInfoTextView(GameActivity activity, Pet pet) {
        // Four lines: energy over max energy, attack, experience over the amount
        // Experience.getExpNeededByLevel returns for the pet's current level, and total
        // experience.
        StringBuilder html = new StringBuilder();
        html.append("<font color=\"#FFFFFF\">")
                .append(activity.getString(R.string.text_energy_caps))
                .append(": </font>")
                .append("<font color=\"#00ff00\">").append(pet.getEnergy()).append("</font>")
                .append("<font color=\"#FFFFFF\">/</font>")
                .append("<font color=\"#00ff00\">").append(pet.getMaxEnergy()).append("</font><br/>");
        html.append("<font color=\"#FFFFFF\">")
                .append(activity.getString(R.string.text_attack_caps))
                .append(": </font>")
                .append("<font color=\"#ff1a1a\">").append(pet.getAttack()).append("</font><br/>");
        html.append("<font color=\"#FFFFFF\">")
                .append(activity.getString(R.string.text_exp_caps))
                .append(": </font>")
                .append("<font color=\"#00f0f0\">").append(pet.getExperience()).append("</font>")
                .append("<font color=\"#FFFFFF\">/</font>")
                .append("<font color=\"#00f0f0\">").append(Experience.getExpNeededByLevel(pet.getLevel())).append("</font><br/>");
        html.append("<font color=\"#FFFFFF\">")
                .append(activity.getString(R.string.text_total_exp_caps))
                .append(": </font>")
                .append("<font color=\"#00f0f0\">").append(pet.getTotalExperience()).append("</font>");
        return createTextView(activity, html.toString());
    }

    public static TextView createPetNameTV(GameActivity activity, Pet pet, boolean active) {
        String html;
        TextView petInfoName;
        // Active pets show a red bracketed tag, then the name, the monster name in parentheses and
        // the level in brackets. Inactive pets show only the name and level, e.g. "Rex (4)".
        if (active) {
            html = "<font color=\"#FFFFFF\">[</font><font color=\"#ff0000\">" + activity.getString(R.string.text_active)
                    + "</font><font color=\"#FFFFFF\">] </font><font color=\"#00f0f0\">" + pet.getName()
                    + "</font><font color=\"#FFFFFF\"> (</font><font color=\"#00f0f0\">" + pet.getMonsterName()
                    + "</font><font color=\"#FFFFFF\">) </font><font color=\"#FFFFFF\">[</font><font color=\"#00ff00\">"
                    + pet.getLevel() + "</font><font color=\"#FFFFFF\">]</font>";
            petInfoName = createTextView(activity, html);
        } else {
            html = "<font color=\"#00f0f0\">" + pet.getName() + "</font><font color=\"#FFFFFF\"> (</font><font color=\"#00ff00\">" + pet.getLevel() + "</font><font color=\"#FFFFFF\">)</font>";
            petInfoName = createTextView(activity, html);
        }
        petInfoName.setTextSize(14);
        return petInfoName;
    }

    public static TextView createResourceTV(GameActivity activity, Craft craft, Item resource) {
        String name = resource.toString(activity);
        // Built directly rather than through createTextView: one line, zero padding and margins,
        // and a layout weight of 0.5 for sharing space in a LinearLayout row.
        TextView infoTV = new TextView(activity);
        infoTV.setText(Html.fromHtml(name));
        infoTV.setTextSize(14);
        infoTV.setLines(1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, .5f);
        params.setMargins(0, 0, 0, 0);
        infoTV.setPadding(0, 0, 0, 0);
        infoTV.setLayoutParams(params);
        return infoTV;
    }

    public static TextView createSkillNameTV(GameActivity activity, Skill skill) {
        String html;
        // There are three cases. Passive skills show only the name. Active skills below level 5
        // show level, progress over progress needed, and cost. At level 5 or above the progress
        // part is dropped, matching the full bar from createSkillProgressBar.
        if (skill.isPassive()) {
            html = "<font color=\"#FFFFFF\">" + skill.getName() + "</font>";
        } else if (skill.getLevel() < 5) {
            html = "<font color=\"#FFFFFF\">" + skill.getName() + " - " + activity.getString(R.string.text_level_cap)
                    + " </font><font color=\"#00f0f0\">" + skill.getLevel()
                    + "</font><font color=\"#FFFFFF\"> (" + skill.getProgress() + "/" + skill.getNextLevelProgressNeeded() + ") - "
                    + activity.getString(R.string.text_cost_cap) + ": </font><font color=\"#6495ED\">" + skill.getCost()
                    + "</font>";
        } else {
            html = "<font color=\"#FFFFFF\">" + skill.getName() + " - " + activity.getString(R.string.text_level_cap)
                    + " </font><font color=\"#00f0f0\">" + skill.getLevel()
                    + "</font><font color=\"#FFFFFF\"> - " + activity.getString(R.string.text_cost_cap)
                    + ": </font><font color=\"#6495ED\">" + skill.getCost() + "</font>";
        }
        return createTextView(activity, html);
    }

    public static TextView createStashIncreaseTV(GameActivity activity, int currentG) {
        // Shows the capacity after a 15-slot increase, with currentG as the price. A stash of size
        // 30 is offered as 45, and the stash itself is not changed here.
        int size = activity.getGame().getPlayer().getStash().getSize();
        size += 15;
        String html = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_increase_the) + " </font><font color=\"#CC6600\">"
                + activity.getString(R.string.text_stash_caps) + "</font><font color=\"#FFFFFF\"> "
                + activity.getString(R.string.text_capacity_to) + " </font><font color=\"#FFD700\">" + size
                + "</font><font color=\"#FFFFFF\">? " + activity.getString(R.string.text_it_is) + " </font><font color=\"#f0f000\">" + currentG
                + "</font><font color=\"#FFFFFF\"> " + activity.getString(R.string.text_gold_caps) + ".</font>";
        return createTextView(activity, html);
    }

    public static TextView createTextView(Activity activity, String text) {
        // Shared base for most methods in this class. It parses the HTML and sets a 1-pixel left
        // padding and margin. It then attaches full-width, wrap-height LinearLayout params, which
        // take effect only inside a LinearLayout.
        TextView tv = new TextView(activity);
        tv.setText(Html.fromHtml(text));
        tv.setPadding(1, 0, 0, 0);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvParams.setMargins(1, 0, 0, 0);
        tv.setLayoutParams(tvParams);
        return tv;
    }

    public static TextView createArmorChooseNameTV(GameActivity activity, Armor armor) {
        // Unlike createTextView, the width wraps the text, the view is limited to one line and no
        // padding or margin is set.
        TextView tv = new TextView(activity);
        tv.setText(Html.fromHtml(armor.toString(activity)));
        tv.setTextSize(14);
        tv.setLines(1);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(tvParams);
        return tv;
    }

    public static TextView createWeaponChooseNameTV(GameActivity activity, Weapon weapon) {
        // Same single-line, wrap-width layout as createArmorChooseNameTV, filled from the weapon's
        // text.
        TextView tv = new TextView(activity);
        tv.setText(Html.fromHtml(weapon.toString(activity)));
        tv.setTextSize(14);
        tv.setLines(1);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(tvParams);
        return tv;
    }
}
