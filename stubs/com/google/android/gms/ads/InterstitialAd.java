// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Loads at once, as there is no network to fetch from; show() has nothing to display, so the ad
 * closes at once and its listener hears onAdClosed.
 */
public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is discarded, so loading works without one, whereas the SDK expects an ad unit id to
     * be set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // The stub closes the ad and notifies the listener even if nothing was loaded. The SDK
        // shows nothing for an ad that has not loaded.
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
