/*
 * Runs filter rules on a bitmap through the CGE native library, either one rule at a time or as a
 * full preview set.
 */
package com.lornero.electionsupport.modiphotoframe.photoeditor.filters;

import android.graphics.Bitmap;

import org.wysaid.nativePort.CGENativeLibrary;

import java.util.ArrayList;
import java.util.List;

public class FilterUtils {

    /**
     * Filter rules in the filter library's syntax; the first one leaves the photo as it is.
     */
    public static final String[] EFFECT_CONFIGS = {
            "",
            "@adjust brightness 0.15",
            "@adjust contrast 1.5",
            "@adjust saturation 0",
            "@adjust saturation 1.8",
            "@adjust brightness -0.1 @adjust contrast 1.3",
            "@adjust saturation 0.4 @adjust brightness 0.1"
    };

    /**
     * One result per rule in EFFECT_CONFIGS order, so index i of the list pairs with
     * EFFECT_CONFIGS[i]; seven rules give seven bitmaps.
     */
    public static List<Bitmap> getLstBitmapWithFilter(Bitmap bitmap) {
        List<Bitmap> list = new ArrayList<>();
        for (String config : EFFECT_CONFIGS) {
            list.add(getBitmapWithFilter(bitmap, config));
        }
        return list;
    }

    public static Bitmap getBitmapWithFilter(Bitmap bitmap, String config) {
        // An intensity of 1.0 applies each rule at full strength.
        return CGENativeLibrary.filterImage_MultipleEffects(bitmap, config, 1.0f);
    }
}
