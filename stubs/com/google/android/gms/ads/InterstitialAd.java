/*
 * Stand-in for the Google Mobile Ads interstitial, which no package registry here serves. It holds
 * only the calls that Camera_Gallary_collage3 makes; it contacts no ad service and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;

    /**
     * The context is ignored here, while the real interstitial uses it to load and show ads.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Like the real one, refuses to load before an ad unit id is set. */
    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
        }
    }
}
