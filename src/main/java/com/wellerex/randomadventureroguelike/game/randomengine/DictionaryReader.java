/*
 * Reads a text asset into a list with one entry per line and the line terminators stripped. On an
 * IOException it logs through Timber and returns the lines read so far, which may be none.
 */
package com.wellerex.randomadventureroguelike.game.randomengine;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DictionaryReader {
	public List<String> loadFromFile(Context context, String file) {
		List<String> words = new ArrayList<>();
		try {
			InputStream is = context.getAssets().open(file);
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			try {
				String str;
				while ((str = reader.readLine()) != null) {
					words.add(str);
				}
			} finally {
				// Closing in finally releases the reader even if readLine throws midway.
				reader.close();
			}
		} catch (IOException e) {
			Timber.e(e);
		}
		return words;
	}
}
