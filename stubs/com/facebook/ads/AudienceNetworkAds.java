/*
 * Stand-in for the Audience Network ad SDK, which this host can't have; no ad service exists here.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing, unlike the SDK's initialize.
     */
    public static void initialize(Context context) {
    }
}
