/*
 * Stand-in for the ad service library (com.google.android.gms:play-services-ads), which no
 * registry here serves. No ad server is reached: nothing is ever loaded or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Requests nothing and never calls the listener, unlike the library.
     */
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No ad is ever loaded here.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
