/*
 * Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves: no ad is ever
 * loaded, so show() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Ignored, unlike the real InterstitialAd, which loads an ad here.
     */
    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
