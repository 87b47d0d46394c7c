package com.lornero.electionsupport.modiphotoframe.photoeditor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

public class Utils {

    /**
     * The picked photo that EditImageActivity opens; it must be set before the editor starts.
     */
    public static Bitmap imageHolder;
    /**
     * "AAP", "BJP" or "SP"; any other value gives the Congress frames.
     */
    public static String selected_frame_type = "";
    public static boolean temp;
    public static boolean tempEffect;
    /**
     * Saved JPEGs go to a folder named after the app at the root of external storage.
     */
    public static String appFolder = new File(Environment.getExternalStorageDirectory(), "Party Photo Frame").getAbsolutePath();

    /**
     * Rounds to the nearest pixel. For example, 10 dp at density 1.5 gives 15 px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
