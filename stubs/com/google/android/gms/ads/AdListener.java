// Stand-in for Google Mobile Ads' listener (com.google.android.gms.ads.AdListener). Since no ad
// ever loads, nothing calls these.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
