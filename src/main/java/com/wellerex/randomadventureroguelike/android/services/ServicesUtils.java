/*
 * Submits the player's level to one of two Google Play Games leaderboards, chosen by difficulty,
 * using the client passed in. The leaderboard id comes from a string resource, and any exception
 * from the submission is logged and swallowed, so callers never see it.
 */
package com.wellerex.randomadventureroguelike.android.services;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import timber.log.Timber;

public class ServicesUtils {
    public static void uploadLeaderboardLevel(Context context, GoogleApiClient mGoogleApiClient, int playerDifficulty, int playerLevel) {
        try {
            // Upload stuff to leaderboard
            // Depending on difficulty...
            switch (playerDifficulty) {
                // Difficulty 0 goes to the easy board and 1 to the difficult one; any other value
                // matches no case and nothing is submitted.
                case 0: {
                    Games.Leaderboards.submitScore(mGoogleApiClient, context.getString(R.string.leaderboard_highest_level_easy), playerLevel);
                    break;
                }
                case 1: {
                    Games.Leaderboards.submitScore(mGoogleApiClient, context.getString(R.string.leaderboard_highest_level_difficult), playerLevel);
                    break;
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Exception uploading level!");
        }
    }
}
