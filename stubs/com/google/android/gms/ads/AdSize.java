/*
 * Stand-in for the ad service library (com.google.android.gms:play-services-ads), which no
 * registry here serves. No ad server is reached: nothing is ever loaded or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * A banner size of the given width in dp, at the common banner height of 50 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // This stub fixes the height at 50 dp; the library derives it from the width and the
        // screen.
        return new AdSize(width, 50);
    }
}
