// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * The application code is ignored here. The SDK's initialize uses it to start its ad service.
 */
public class MobileAds {
    /** There is no ad service to connect to, so there is nothing to initialize. */
    public static void initialize(Context context, String applicationCode) {
    }
}
