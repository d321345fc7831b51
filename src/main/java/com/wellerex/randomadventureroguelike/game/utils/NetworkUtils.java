package com.wellerex.randomadventureroguelike.game.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network checks. Reading the network state needs the ACCESS_NETWORK_STATE permission.
 */
public class NetworkUtils {

    /**
     * True only while an active network is connected; false when there is none.
     */
    public static boolean isNetworkAvailable(Context context) {
        // The cast relies on CONNECTIVITY_SERVICE returning a ConnectivityManager; context must be
        // non-null.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that exists but is still connecting also gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
