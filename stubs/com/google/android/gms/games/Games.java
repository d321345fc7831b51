// Stand-in for Google Play Games (com.google.android.gms.games.Games). No sign-in ever happens,
// so a score is never submitted.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {

    public static final LeaderboardsClient Leaderboards = new LeaderboardsClient();

    private Games() {
    }

    public static final class LeaderboardsClient {

        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        }
    }
}
