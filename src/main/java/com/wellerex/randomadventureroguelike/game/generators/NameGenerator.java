/*
 * Builds a random name of the given length from mostly alternating consonants and vowels, then
 * capitalises only the first letter.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class NameGenerator {

	public static String generateName(final int length) {
		String output = "";
		final String[] consonants = { "B", "C", "D", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "V", "W", "X", "Y",
			"Z" };
		final String[] vowels = { "A", "E", "I", "O", "U" };
		int consInRow = 0;
		for (int x = 0; x < length; x++) {
			String strToAdd;
			// && binds tighter than ||, so odd positions usually get a vowel, and a vowel is
			// forced after two consonants in a row.
			if (((x % 2 != 0)) && RandomUtils.getRandomTwenty() >= 2 || consInRow >= 2) {
				strToAdd = vowels[(int) (Math.random() * (vowels.length))];
				consInRow = 0;
			}
			else {
				strToAdd = consonants[(int) (Math.random() * (consonants.length))];
				consInRow++;
			}
			output += strToAdd;
		}
		// Capitalizar primera letra del final
		final String firstLetter = (String) output.subSequence(0, 1);
		output = firstLetter.toUpperCase() + output.substring(1).toLowerCase();
		return output;
	}
}
