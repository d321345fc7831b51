/*
 * Formats display text: capitalizing a word, stripping HTML markup, picking an English article,
 * and building orb, spirit and seasonal armor names from an activity's string resources.
 */
package com.wellerex.randomadventureroguelike.game.utils;

import android.text.Html;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.OrbType;

import java.util.Locale;

public class StringUtils {

    // region Parsers

    public static String capitalize(String string) {
        // charAt(0) throws on an empty string; replaceFirst then swaps only the first occurrence
        // of that letter, so "sword" becomes "Sword".
        String firstLetterUpperCase = string.charAt(0) + "";
        return string.replaceFirst(firstLetterUpperCase, firstLetterUpperCase.toUpperCase(Locale.getDefault()));
    }

    public static String escapeColor(String coloredString) {
        // Html.fromHtml parses tags and entities, and toString keeps only the text, dropping the
        // color spans.
        return Html.fromHtml(coloredString).toString();
    }

    public static String getAOrAn(String word) {
        // Returns the article padded with spaces for splicing between words: "apple" gives " an "
        // and "sword" gives " a "; only the first letter is checked against the five vowels.
        String firstLetter = word.substring(0, 1).toUpperCase();
        String aOrAn = " a ";
        String[] vocals = {"A", "E", "I", "O", "U"};
        for (String vocal: vocals) {
            if (vocal.equals(firstLetter)) {
                aOrAn = " an ";
                break;
            }
        }
        return aOrAn;
    }

    public static String getOrbName(RARActivity activity, OrbType orbType) {
        String name = capitalize(orbType.toString().toLowerCase()) + " " + activity.getString(R.string.text_orb);
        return name;
    }

    public static String getSpiritName(RARActivity activity, OrbType orbType) {
        // Unlike getOrbName, no space is inserted before the resource text.
        String name = capitalize(orbType.toString().toLowerCase()) + activity.getString(R.string.text_spirit);
        return name;
    }

    public static String getSantasArmorName (GameActivity activity, ArmorType armorType) {
        String string = "";

        // Each armor slot maps to its own resource, with LEGS using the pants text; a slot without
        // a case keeps the initial empty value.
        switch (armorType) {
            case BODY:
                string = activity.getString(R.string.text_item_santas_body);
                break;
            case FEET:
                string = activity.getString(R.string.text_item_santas_feet);
                break;
            case HANDS:
                string = activity.getString(R.string.text_item_santas_hands);
                break;
            case HEAD:
                string = activity.getString(R.string.text_item_santas_head);
                break;
            case LEGS:
                string = activity.getString(R.string.text_item_santas_pants);
                break;
            case NECK:
                string = activity.getString(R.string.text_item_santas_neck);
                break;
            case RING:
                string = activity.getString(R.string.text_item_santas_ring);
                break;
        }

        return string;
    }

    // endregion
}
