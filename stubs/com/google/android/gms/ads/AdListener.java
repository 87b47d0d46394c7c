/*
 * Stand-in for the ad service library (com.google.android.gms:play-services-ads), which no
 * registry here serves. No ad server is reached: nothing is ever loaded or shown.
 */
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }
}
