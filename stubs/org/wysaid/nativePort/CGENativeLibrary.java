/*
 * Stand-in for the native GPU filter library (org.wysaid:gpuimage-plus), whose code cannot run
 * here and which no registry here serves: a small replacement that does the pixel work in Java
 * for the "@adjust brightness|contrast|saturation <value>" rules. Other rules are left out.
 */
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {

    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    private static LoadImageCallback loadImageCallback;
    private static Object callbackArg;

    /**
     * This stub keeps the callback but never calls it; the library calls it to load images that
     * rules name.
     */
    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        callbackArg = arg;
    }

    /**
     * A new bitmap with each rule of config applied in order to every pixel, blended with the
     * source by intensity (1 gives the filtered pixel, 0 the source one).
     */
    public static Bitmap filterImage_MultipleEffects(Bitmap bitmap, String config, float intensity) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] source = new int[width * height];
        bitmap.getPixels(source, 0, width, 0, 0, width, height);
        int[] pixels = new int[source.length];
        String[] rules = config.split("@");
        String[] kinds = new String[rules.length];
        float[] values = new float[rules.length];
        for (int k = 0; k < rules.length; k++) {
            String[] words = rules[k].trim().split("\\s+");
            kinds[k] = "";
            if (words.length == 3 && words[0].equals("adjust")) {
                kinds[k] = words[1];
                values[k] = Float.parseFloat(words[2]);
            }
        }
        for (int i = 0; i < source.length; i++) {
            int c = source[i];
            int sourceR = (c >> 16) & 255, sourceG = (c >> 8) & 255, sourceB = c & 255;
            float r = sourceR, g = sourceG, b = sourceB;
            for (int k = 0; k < kinds.length; k++) {
                String kind = kinds[k];
                float value = values[k];
                if (kind.equals("brightness")) {
                    r += value * 255;
                    g += value * 255;
                    b += value * 255;
                } else if (kind.equals("contrast")) {
                    r = (r - 127.5f) * value + 127.5f;
                    g = (g - 127.5f) * value + 127.5f;
                    b = (b - 127.5f) * value + 127.5f;
                } else if (kind.equals("saturation")) {
                    float grey = 0.299f * r + 0.587f * g + 0.114f * b;
                    r = grey + (r - grey) * value;
                    g = grey + (g - grey) * value;
                    b = grey + (b - grey) * value;
                }
            }
            r = sourceR + (r - sourceR) * intensity;
            g = sourceG + (g - sourceG) * intensity;
            b = sourceB + (b - sourceB) * intensity;
            pixels[i] = (c & 0xff000000) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
