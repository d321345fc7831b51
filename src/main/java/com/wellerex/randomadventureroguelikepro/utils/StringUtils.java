/*
 * Formats text for display by capitalising words, stripping HTML markup to plain text, choosing
 * between "a" and "an", and building orb, spirit and festive armor names from Android string
 * resources. Orb and spirit names are the enum constant name, lowercased and then capitalised,
 * followed directly by a resource string with no separator added.
 */
package com.wellerex.randomadventureroguelikepro.utils;

import android.text.Html;
import android.text.Spanned;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;
import com.wellerex.randomadventureroguelikepro.enums.ArmorType;
import com.wellerex.randomadventureroguelikepro.enums.OrbType;

import java.util.Locale;

public class StringUtils {
	/**
	 * Capitalize a string.
	 * 
	 * @param string
	 *            String to be capitalized.
	 * @return Capitalized string.
	 */
	public static String capitalize(String string) {
		// The string must be non-empty, or charAt throws; the first character is then used as the
		// pattern that replaceFirst swaps for its upper-case form in the default locale.
		String temp = string.charAt(0) + "";
		return string.replaceFirst(temp, temp.toUpperCase(Locale.getDefault()));
	}

	public static String escapeColor(String text) {
		// Parses the markup and keeps only the visible text, so coloured names such as the HTML
		// from the armor name helper become plain strings.
		Spanned spanned = Html.fromHtml(text);
		return spanned.toString();
	}

    /**
     * @return " an " if the word begins with vowel, " a " otherwise.
     */
    public static String getAOrAn(String name) {
        String aOrAn = " a ";
        // Only the first letter is checked, after upper-casing in the default locale; an empty
        // name makes substring throw, and Y or H count as consonants.
        String letter = name.substring(0, 1).toUpperCase();
        String[] vowels = {"A", "E", "I", "O", "U"};
        for (String vowel : vowels) {
            if(vowel.equals(letter)){
                aOrAn = " an ";
                break;
            }
        }
        // The surrounding spaces let the caller place the result directly between two words.
        return aOrAn;        
    }
	
	public static String getOrbName(RARActivity gameActivity, OrbType orbType) {
        // An enum name in capitals, say ABC, becomes "Abc" before the orb text is appended.
        return capitalize(orbType.toString().toLowerCase()) + gameActivity.getString(R.string.text_orb);
    }

    public static String getSantasArmorName(GameActivity gameActivity, ArmorType armorType) {
        String name = "";
        switch (armorType) {
            case BODY:
                name = gameActivity.getString(R.string.text_item_santas_body);
                break;
            case FEET:
                name = gameActivity.getString(R.string.text_item_santas_feet);
                break;
            case HANDS:
                name = gameActivity.getString(R.string.text_item_santas_hands);
                break;
            case HEAD:
                name = gameActivity.getString(R.string.text_item_santas_head);
                break;
            case LEGS:
                name = gameActivity.getString(R.string.text_item_santas_pants);
                break;
            case NECK:
                name = gameActivity.getString(R.string.text_item_santas_neck);
                break;
            case RING:
                name = gameActivity.getString(R.string.text_item_santas_ring);
                break;
            // Slots without a case here, such as LEFT_RING, RIGHT_RING and NONE, return an empty
            // string.
            default:
                break;
        }
        return name;
    }
    
    public static String getSpiritName(RARActivity gameActivity,OrbType orbType){
        return capitalize(orbType.toString().toLowerCase()) + gameActivity.getString(R.string.text_spirit);
    }
}
