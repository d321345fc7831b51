/*
 * Loads people names from an asset file when constructed. It picks a random entry from any list,
 * either with the caller's Random or with one built from a seed, so the same seed and list always
 * give the same word.
 */
package com.wellerex.randomadventureroguelike.game.randomengine;

import android.content.Context;

import java.util.List;
import java.util.Random;

public class Dictionaries {
	public static final String FILENAME_PEOPLE_ALL_NAMES = "people_all_names.txt";
	public List<String> peopleNamesList;

	public Dictionaries(Context context) {
		loadAll(context);
	}

	private void loadAll(Context context) {
		DictionaryReader dictionaryReader = new DictionaryReader();
		this.peopleNamesList = dictionaryReader.loadFromFile(context, FILENAME_PEOPLE_ALL_NAMES);
	}

	public List<String> getPeopleNamesList() {
		return peopleNamesList;
	}

	public String getRandomWordFromList(List<String> dictionary, long seed) {
		Random random = new Random(seed);
		return getRandomWordFromList(dictionary, random);
	}

	public String getRandomWordFromList(List<String> dictionary, Random random) {
		// nextFloat is in [0, 1), so the index lies in 0..size-1; for example 0.75 * 8 = 6. An
		// empty list still yields index 0, and get then throws.
		int index = (int) (random.nextFloat() * dictionary.size());
		return dictionary.get(index);
	}
}
