/*
 * Supplies the photo editor's shared constants and prebuilt data as static members. These include
 * string keys, image file extensions, overlay names, slide animations, a dashed guide-grid bitmap,
 * a save path under the public DCIM folder, and default color, gradient and palette lists. The
 * three list builders return a new list on every call, so a caller that changes its copy does not
 * affect other callers. In each of those lists index 0 holds a marker instead of a color:
 * PICKER_COLOR_FLAG for colors, a pair of NONE_COLOR_FlAG values for gradients, and null for
 * palettes. Code reading these lists must test for that marker before treating an entry as a
 * color. No call order is required; only the animation and bitmap methods need an Activity.
 */
package com.lornero.electionsupport.modiphotoframe.photoeditor.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Environment;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lornero.electionsupport.modiphotoframe.photoeditor.R;
import com.lornero.electionsupport.modiphotoframe.photoeditor.gradient.GradientModel;
import com.lornero.electionsupport.modiphotoframe.photoeditor.palette.PaletteModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members, so callers reach everything through the class name and share one copy
 * of each non-final field across the whole process.
 */
public class Constants {

    /**
     * Each key works by its string value, not its field name. Renaming a field is harmless, but
     * changing a literal changes the key that every reader and writer of it must agree on.
     */
    public static final String EXTRA_EARN_REWARD = "EXTRA_EARN_REWARD";
    public static final String KEY_USE_OPACITY_DECORATOR = "KEY_USE_OPACITY_DECORATOR";
    public static final String DOWNLOAD_COMPLETE_FROM_PREVIEW = "DOWNLOAD_COMPLETE_FROM_PREVIEW";



    public static final String DOWNLOAD_COMPLETE = "DOWNLOAD_COMPLETE";
    public static final String CATEGORY_NAME = "CATEGORY_NAME";

    public static final String THEME_NAME = "THEME_NAME";
    public static final String MORE_ITEMS = "MORE_ITEMS";
    /**
     * Unlike the keys above, this value is lowercase and differs from the field name, so a text
     * search for the name will not find code that spells the literal directly.
     */
    public static final String SET_DEFAULT = "set_default";


    /**
     * These two are not final, so any class can reassign them at run time and every later reader
     * sees the new value.
     */
    public static int FULL_HD = 1920;
    public static int BORDER_WIDTH_DP = 5;

    public static final String PRE_UNLOCK_ALL_FEATURE = "PRE_UNLOCK_ALL_FEATURE";
    public static final String PRE_REMOVED_UNLOCK_FEATURE = "PRE_REMOVED_UNLOCK_FEATURE";
    public static final String NO_INTERNET = "NO_INTERNET";




    /**
     * The value differs from the field name, so code that builds or matches this tag must use the
     * constant rather than retyping the name.
     */
    public static final String FILTER_LOAD_IMAGE_SAVED = "_APPONLY_TEXTPHOTO_";




    //background
    public static final String BACKGROUND = "bg";
    //frame
    public static final String FRAME = "frame";

    /**
     * The five tags here are plain lowercase strings; compare them with equals, since strings
     * built at run time are not guaranteed to be the same object as these literals.
     */
    public static final String STICKER = "sticker";
    public static final String DRIP = "drip";
    public static final String SUIT = "suit";


    /**
     * Fills itself in its constructor with six extension spellings, each starting with a dot.
     * String comparison is case-sensitive, which is why upper and lower case forms are listed; a
     * mixed-case suffix such as ".Png" matches none of them.
     */
    static class ImageTypeList extends ArrayList<String> {
        ImageTypeList() {
            add(".PNG");
            add(".JPEG");
            add(".jpg");
            add(".png");
            add(".jpeg");
            add(".JPG");
        }
    }

    /**
     * One shared, non-final instance: entries added or removed through it are seen by every user,
     * and reassigning the field replaces the list for all later reads.
     */
    public static ArrayList<String> FORMAT_IMAGE = new ImageTypeList();


    /**
     * Loads a new Animation from the slide-up resource on each call, so two views can run it
     * independently. AnimationUtils throws Resources.NotFoundException if the resource id cannot
     * be resolved.
     */
    public static Animation getAnimUp(Activity activity) {
        return AnimationUtils.loadAnimation(activity,
                R.anim.slide_up);

    }

    /**
     * Counterpart of getAnimUp using the slide-down resource; it likewise returns a fresh instance
     * on each call.
     */
    public static Animation getAnimDown(Activity activity) {
        return AnimationUtils.loadAnimation(activity,
                R.anim.slide_down);
    }

    /**
     * Thirty-one names in order, where index i holds "o" followed by i + 1: index 0 is "o1" and
     * index 30 is "o31". The array is public and its elements can be overwritten, so a change made
     * by one caller is seen by all.
     */
    public static String[] overlayImg = new String[]{
            "o1",
            "o2",
            "o3",
            "o4",
            "o5",
            "o6",
            "o7",
            "o8",
            "o9",
            "o10",
            "o11",
            "o12",
            "o13",
            "o14",
            "o15",
            "o16",
            "o17",
            "o18",
            "o19",
            "o20",
            "o21",
            "o22",
            "o23",
            "o24",
            "o25",
            "o26",
            "o27",
            "o28",
            "o29",
            "o30",
            "o31"};

    /**
     * Returns a w by h bitmap holding a four-by-four guide grid. It has three vertical and three
     * horizontal dashed lines at the quarter, half and three-quarter marks. Each line is drawn in
     * white, then again in black two pixels further right or down. Bitmap.createBitmap throws
     * IllegalArgumentException when w or h is zero or negative.
     */
    public static Bitmap guidelines_bitmap(Activity activity, int w, int h) {
        // ARGB_8888 keeps an alpha channel and a new bitmap starts fully transparent. Pixels that
        // no line touches stay clear, so the image underneath shows through when the grid is laid
        // over it.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint whitePaint = new Paint();
        whitePaint.setColor(Color.WHITE);
        // The stroke width is converted from 2 dp to pixels, so the lines keep the same physical
        // thickness on every screen density.
        whitePaint.setStrokeWidth(Utils.dpToPx(activity, 2));
        // The dash intervals of 5 on and 5 off are raw pixels, not dp, so the dashes look shorter
        // on denser screens. The phase of 1 shifts where the pattern starts along each line.
        whitePaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 1));
        whitePaint.setStyle(Paint.Style.STROKE);

        // This paint differs from the white one only in color. A change to the width or dash
        // pattern must be made on both paints to keep each pair of lines matched.
        Paint blackPaint = new Paint();
        blackPaint.setColor(Color.BLACK);
        blackPaint.setStrokeWidth(Utils.dpToPx(activity, 2));
        blackPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 1));
        blackPaint.setStyle(Paint.Style.STROKE);

        // Positions use integer division before being passed as floats. For w = 1080 the vertical
        // lines fall at x = 270, 540 and 810.
        canvas.drawLine(w / 4, 0, w / 4, h, whitePaint);
        canvas.drawLine(w / 2, 0, w / 2, h, whitePaint);
        // Multiplying before dividing rounds only once. For w = 1083, (w * 3) / 4 is 3249 / 4 =
        // 812, whereas 3 * (w / 4) would give 810.
        canvas.drawLine((w * 3) / 4, 0, (w * 3) / 4, h, whitePaint);

        // The horizontal lines use the same three fractions of the height; for h = 1920 they fall
        // at y = 480, 960 and 1440.
        canvas.drawLine(0, h / 4, w, h / 4, whitePaint);
        canvas.drawLine(0, h / 2, w, h / 2, whitePaint);
        canvas.drawLine(0, (h * 3) / 4, w, (h * 3) / 4, whitePaint);


        // black lines offset by 2px so the guides stay visible on light and dark images
        canvas.drawLine(w / 4 + 2, 0, w / 4 + 2, h, blackPaint);
        // Black lines are drawn after the white ones. Wherever the 2 dp stroke is wider than the
        // 2-pixel offset the strokes overlap, and black covers that part of the white line.
        canvas.drawLine(w / 2 + 2, 0, w / 2 + 2, h, blackPaint);
        canvas.drawLine((w * 3) / 4 + 2, 0, (w * 3) / 4 + 2, h, blackPaint);

        canvas.drawLine(0, h / 4 + 2, w, h / 4 + 2, blackPaint);
        canvas.drawLine(0, h / 2 + 2, w, h / 2 + 2, blackPaint);
        canvas.drawLine(0, (h * 3) / 4 + 2, w, (h * 3) / 4 + 2, blackPaint);

        // Allocates a new bitmap on every call at four bytes per pixel, so 1080 by 1920 costs
        // 8,294,400 bytes. The caller owns the result.
        return bitmap;
    }


    /**
     * Only builds a path: the public DCIM directory, then a subfolder whose name starts with a
     * dot, then name. Nothing is created on disk, so parent directories must be made before
     * writing. Because name is concatenated, a null name becomes a file called "null", and a name
     * containing slashes gives nested folders.
     */
    public static File getSaveFileLocation(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                ".LogoMaker Stickers/" + name);
    }

    /**
     * These markers share Integer lists with real colors. Color.parseColor on a six-digit string
     * always sets alpha to 0xFF, which makes the int negative, so no color built that way can
     * equal 22 or 23.
     */
    public static final Integer PICKER_COLOR_FLAG = 22;
    /**
     * Unlike PICKER_COLOR_FLAG, this field is not final. Reassigning it changes the marker that
     * later calls to listDefaultGradient put into entry 0, while lists built earlier keep the
     * value they were given.
     */
    public static Integer NONE_COLOR_FlAG = 23;

    /**
     * Builds a new list of 17 entries on each call: PICKER_COLOR_FLAG at index 0, then 16 opaque
     * colors. Code that shows this list has to check for the flag rather than paint it as a color.
     */
    public static List<Integer> listDefaultColor() {
        List<Integer> listColor = new ArrayList<>();
        // Added first so the marker sits at index 0; inserting a color before it would move the
        // marker to index 1.
        listColor.add(PICKER_COLOR_FLAG);
        // Color.parseColor throws IllegalArgumentException on a malformed string, so a typo in any
        // literal here fails the whole call instead of skipping one entry.
        listColor.add(Color.parseColor("#f44336"));
        listColor.add(Color.parseColor("#e91e63"));
        listColor.add(Color.parseColor("#8a4af3"));
        listColor.add(Color.parseColor("#673ab7"));
        listColor.add(Color.parseColor("#3f51b5"));
        listColor.add(Color.parseColor("#2196f3"));
        listColor.add(Color.parseColor("#03a9f4"));
        listColor.add(Color.parseColor("#009688"));
        listColor.add(Color.parseColor("#4caf50"));
        listColor.add(Color.parseColor("#8bc34a"));
        listColor.add(Color.parseColor("#cddc39"));
        listColor.add(Color.parseColor("#ffeb3b"));
        listColor.add(Color.parseColor("#ffc107"));
        listColor.add(Color.parseColor("#ff9800"));
        listColor.add(Color.parseColor("#ff5722"));
        // "#000000" parses to 0xFF000000, not 0, because a six-digit string gets full alpha, so
        // this color stays distinct from any zero default.
        listColor.add(Color.parseColor("#000000"));
        return listColor;
    }

    /**
     * Builds a new list of 30 gradients per call. Index 0 is the marker pair with both colors set
     * to NONE_COLOR_FlAG. The numbered comments 1 to 29 match list indexes, so gradient 7 is at
     * index 7. Each GradientModel receives its two colors in the order written.
     */
    public static List<GradientModel> listDefaultGradient() {
        List<GradientModel> listGradient = new ArrayList<>();
        //none
        listGradient.add(new GradientModel(NONE_COLOR_FlAG, NONE_COLOR_FlAG));
        //1
        listGradient.add(new GradientModel(Color.parseColor("#e1eec3"), Color.parseColor("#f05053")));
        //2
        listGradient.add(new GradientModel(Color.parseColor("#2193b0"), Color.parseColor("#6dd5ed")));
        //3
        listGradient.add(new GradientModel(Color.parseColor("#cc2b5e"), Color.parseColor("#753a88")));
        //4
        listGradient.add(new GradientModel(Color.parseColor("#ee9ca7"), Color.parseColor("#ffdde1")));

        //5
        listGradient.add(new GradientModel(Color.parseColor("#42275a"), Color.parseColor("#734b6d")));
        //6
        listGradient.add(new GradientModel(Color.parseColor("#bdc3c7"), Color.parseColor("#2c3e50")));
        //7
        listGradient.add(new GradientModel(Color.parseColor("#de6262"), Color.parseColor("#ffb88c")));
        //8
        listGradient.add(new GradientModel(Color.parseColor("#06beb6"), Color.parseColor("#48b1bf")));
        //9
        listGradient.add(new GradientModel(Color.parseColor("#eb3349"), Color.parseColor("#f45c43")));
        //10
        listGradient.add(new GradientModel(Color.parseColor("#dd5e89"), Color.parseColor("#f7bb97")));
        //11
        listGradient.add(new GradientModel(Color.parseColor("#56ab2f"), Color.parseColor("#a8e063")));
        //12
        listGradient.add(new GradientModel(Color.parseColor("#614385"), Color.parseColor("#516395")));
        //13
        listGradient.add(new GradientModel(Color.parseColor("#eecda3"), Color.parseColor("#eecda3")));
        //14
        listGradient.add(new GradientModel(Color.parseColor("#000428"), Color.parseColor("#004e92")));
        //15
        listGradient.add(new GradientModel(Color.parseColor("#004e92"), Color.parseColor("#faaca8")));
        //16
        listGradient.add(new GradientModel(Color.parseColor("#faaca8"), Color.parseColor("#ddd6f3")));
        //17
        listGradient.add(new GradientModel(Color.parseColor("#7b4397"), Color.parseColor("#dc2430")));
        //18
        listGradient.add(new GradientModel(Color.parseColor("#43cea2"), Color.parseColor("#185a9d")));
        //19
        listGradient.add(new GradientModel(Color.parseColor("#ba5370"), Color.parseColor("#f4e2d8")));
        //20
        listGradient.add(new GradientModel(Color.parseColor("#aa076b"), Color.parseColor("#61045f")));
        //21
        listGradient.add(new GradientModel(Color.parseColor("#ff9966"), Color.parseColor("#ff5e62")));
        //22
        listGradient.add(new GradientModel(Color.parseColor("#c33764"), Color.parseColor("#1d2671")));
        //23
        listGradient.add(new GradientModel(Color.parseColor("#36d1dc"), Color.parseColor("#5b86e5")));
        //24
        listGradient.add(new GradientModel(Color.parseColor("#ff5f6d"), Color.parseColor("#ffc371")));
        //25
        listGradient.add(new GradientModel(Color.parseColor("#4ca1af"), Color.parseColor("#c4e0e5")));
        //26
        listGradient.add(new GradientModel(Color.parseColor("#ffd89b"), Color.parseColor("#19547b")));
        //27
        listGradient.add(new GradientModel(Color.parseColor("#4568dc"), Color.parseColor("#b06ab3")));
        //28
        listGradient.add(new GradientModel(Color.parseColor("#ff512f"), Color.parseColor("#dd2476")));
        //29
        listGradient.add(new GradientModel(Color.parseColor("#ba5370"), Color.parseColor("#f4e2d8")));
        // Entry 13 passes the same color twice, so it holds a single color rather than a blend of
        // two. Like the other list builders, this method throws IllegalArgumentException if any
        // literal fails to parse.
        return listGradient;
    }

    /**
     * Builds a new list of 36 entries per call: null at index 0, then 35 palettes of five opaque
     * colors each, with the numbered comments matching list indexes. Any loop over this list must
     * null-check before reading a palette, since the first element is not a PaletteModel.
     */
    public static List<PaletteModel> listDefaultPalette() {
        // Index 0 is filled with null just below, so a list of size 36 still offers only 35
        // palettes.
        List<PaletteModel> paletteModelList = new ArrayList<>();
        //none
        paletteModelList.add(null);
        //1
        List<Integer> listColor1 = new ArrayList<>();
        // Each palette is built in its own ArrayList, so no two PaletteModel instances are handed
        // the same list object.
        listColor1.add(Color.parseColor("#157f82"));
        listColor1.add(Color.parseColor("#189598"));
        listColor1.add(Color.parseColor("#1caaae"));
        listColor1.add(Color.parseColor("#20bfc4"));
        listColor1.add(Color.parseColor("#23d5da"));

        // Colors reach PaletteModel in the order they were added here, five per palette.
        paletteModelList.add(new PaletteModel(listColor1));
        //2
        List<Integer> listColor2 = new ArrayList<>();
        listColor2.add(Color.parseColor("#ffc1c1"));
        listColor2.add(Color.parseColor("#ff9898"));
        listColor2.add(Color.parseColor("#ff7171"));
        listColor2.add(Color.parseColor("#ff5b5b"));
        listColor2.add(Color.parseColor("#ff3c3c"));

        paletteModelList.add(new PaletteModel(listColor2));
        //3
        List<Integer> listColor3 = new ArrayList<>();
        listColor3.add(Color.parseColor("#ee0d5c"));
        listColor3.add(Color.parseColor("#f2671b"));
        listColor3.add(Color.parseColor("#55d6e1"));
        listColor3.add(Color.parseColor("#8b41ea"));
        listColor3.add(Color.parseColor("#ce9a37"));

        paletteModelList.add(new PaletteModel(listColor3));
        //4
        List<Integer> listColor4 = new ArrayList<>();
        listColor4.add(Color.parseColor("#e79fe4"));
        listColor4.add(Color.parseColor("#b4b8ec"));
        listColor4.add(Color.parseColor("#8c8edd"));
        listColor4.add(Color.parseColor("#5758b4"));
        listColor4.add(Color.parseColor("#3b3c8b"));

        paletteModelList.add(new PaletteModel(listColor4));
        //5
        List<Integer> listColor5 = new ArrayList<>();
        listColor5.add(Color.parseColor("#53bf14"));
        listColor5.add(Color.parseColor("#bbf50d"));
        listColor5.add(Color.parseColor("#ffaa01"));
        listColor5.add(Color.parseColor("#fe5900"));
        listColor5.add(Color.parseColor("#faea01"));

        // Palettes are appended in comment order, so inserting one in the middle shifts the index
        // of every palette after it.
        paletteModelList.add(new PaletteModel(listColor5));
        //6
        List<Integer> listColor6 = new ArrayList<>();
        listColor6.add(Color.parseColor("#53b3e8"));
        listColor6.add(Color.parseColor("#2087c7"));
        listColor6.add(Color.parseColor("#d7e3ec"));
        listColor6.add(Color.parseColor("#296d79"));
        listColor6.add(Color.parseColor("#16516d"));

        paletteModelList.add(new PaletteModel(listColor6));
        //7
        List<Integer> listColor7 = new ArrayList<>();
        listColor7.add(Color.parseColor("#f5dacb"));
        listColor7.add(Color.parseColor("#a36de2"));
        listColor7.add(Color.parseColor("#774e9d"));
        listColor7.add(Color.parseColor("#241337"));
        listColor7.add(Color.parseColor("#5d334b"));

        paletteModelList.add(new PaletteModel(listColor7));
        //8
        List<Integer> listColor8 = new ArrayList<>();
        listColor8.add(Color.parseColor("#6c307c"));
        listColor8.add(Color.parseColor("#893d67"));
        listColor8.add(Color.parseColor("#9f4951"));
        listColor8.add(Color.parseColor("#b8564b"));
        listColor8.add(Color.parseColor("#c16c32"));

        paletteModelList.add(new PaletteModel(listColor8));
        //9
        List<Integer> listColor9 = new ArrayList<>();
        listColor9.add(Color.parseColor("#8cc541"));
        listColor9.add(Color.parseColor("#f6ab33"));
        listColor9.add(Color.parseColor("#a9dcd7"));
        listColor9.add(Color.parseColor("#2bbed8"));
        listColor9.add(Color.parseColor("#0571b5"));

        paletteModelList.add(new PaletteModel(listColor9));
        //10
        List<Integer> listColor10 = new ArrayList<>();
        listColor10.add(Color.parseColor("#ffd6d6"));
        listColor10.add(Color.parseColor("#ecc0ff"));
        listColor10.add(Color.parseColor("#fff8af"));
        listColor10.add(Color.parseColor("#b1ecd8"));
        listColor10.add(Color.parseColor("#ffc99d"));

        paletteModelList.add(new PaletteModel(listColor10));
        //11
        List<Integer> listColor11 = new ArrayList<>();
        listColor11.add(Color.parseColor("#fef2f2"));
        listColor11.add(Color.parseColor("#e4c2c1"));
        listColor11.add(Color.parseColor("#b6666f"));
        listColor11.add(Color.parseColor("#f53163"));
        listColor11.add(Color.parseColor("#d1a080"));

        paletteModelList.add(new PaletteModel(listColor11));
        //12
        List<Integer> listColor12 = new ArrayList<>();
        listColor12.add(Color.parseColor("#4fa1d3"));
        listColor12.add(Color.parseColor("#f4a4a4"));
        listColor12.add(Color.parseColor("#f8c8c6"));
        listColor12.add(Color.parseColor("#99a4ec"));
        listColor12.add(Color.parseColor("#6474e5"));

        paletteModelList.add(new PaletteModel(listColor12));
        //13
        List<Integer> listColor13 = new ArrayList<>();
        listColor13.add(Color.parseColor("#dbc6ea"));
        listColor13.add(Color.parseColor("#c9b4d8"));
        listColor13.add(Color.parseColor("#baa1cc"));
        listColor13.add(Color.parseColor("#ab90bf"));
        listColor13.add(Color.parseColor("#967ea7"));

        paletteModelList.add(new PaletteModel(listColor13));
        //14
        List<Integer> listColor14 = new ArrayList<>();
        listColor14.add(Color.parseColor("#e4524f"));
        listColor14.add(Color.parseColor("#ac6be8"));
        listColor14.add(Color.parseColor("#4993e2"));
        listColor14.add(Color.parseColor("#1ebf72"));
        listColor14.add(Color.parseColor("#ffe061"));

        paletteModelList.add(new PaletteModel(listColor14));
        //15
        List<Integer> listColor15 = new ArrayList<>();
        listColor15.add(Color.parseColor("#ff002f"));
        listColor15.add(Color.parseColor("#ff9019"));
        listColor15.add(Color.parseColor("#ff00f8"));
        listColor15.add(Color.parseColor("#5dceaf"));
        listColor15.add(Color.parseColor("#00ffe8"));

        paletteModelList.add(new PaletteModel(listColor15));

        //16
        List<Integer> listColor16 = new ArrayList<>();
        listColor16.add(Color.parseColor("#4f67c7"));
        listColor16.add(Color.parseColor("#ff8021"));
        listColor16.add(Color.parseColor("#a7ea52"));
        listColor16.add(Color.parseColor("#5eccf3"));
        // This color also appears in palette 15; the two lists hold separate Integer values, so
        // changing one palette leaves the other untouched.
        listColor16.add(Color.parseColor("#5dceaf"));

        paletteModelList.add(new PaletteModel(listColor16));
        //17
        List<Integer> listColor17 = new ArrayList<>();
        listColor17.add(Color.parseColor("#001e65"));
        listColor17.add(Color.parseColor("#002473"));
        listColor17.add(Color.parseColor("#003083"));
        listColor17.add(Color.parseColor("#006abc"));
        listColor17.add(Color.parseColor("#0098f1"));

        paletteModelList.add(new PaletteModel(listColor17));
        //18
        List<Integer> listColor18 = new ArrayList<>();
        listColor18.add(Color.parseColor("#ecc2a1"));
        listColor18.add(Color.parseColor("#00194f"));
        listColor18.add(Color.parseColor("#e5b900"));
        listColor18.add(Color.parseColor("#005cc3"));
        listColor18.add(Color.parseColor("#c90000"));

        paletteModelList.add(new PaletteModel(listColor18));
        //19
        List<Integer> listColor19 = new ArrayList<>();
        listColor19.add(Color.parseColor("#b1eac9"));
        listColor19.add(Color.parseColor("#a0dbb9"));
        listColor19.add(Color.parseColor("#8dc3a4"));
        listColor19.add(Color.parseColor("#7aa98e"));
        listColor19.add(Color.parseColor("#6a947b"));

        paletteModelList.add(new PaletteModel(listColor19));
        //20
        List<Integer> listColor20 = new ArrayList<>();
        listColor20.add(Color.parseColor("#ffbbb1"));
        listColor20.add(Color.parseColor("#ef87a9"));
        listColor20.add(Color.parseColor("#ed5eb7"));
        listColor20.add(Color.parseColor("#9830b7"));
        listColor20.add(Color.parseColor("#532da6"));

        paletteModelList.add(new PaletteModel(listColor20));
        //21
        List<Integer> listColor21 = new ArrayList<>();
        listColor21.add(Color.parseColor("#ffb096"));
        listColor21.add(Color.parseColor("#ffa255"));
        listColor21.add(Color.parseColor("#fb802d"));
        listColor21.add(Color.parseColor("#e35d30"));
        listColor21.add(Color.parseColor("#ff5a00"));

        paletteModelList.add(new PaletteModel(listColor21));

        //22
        List<Integer> listColor22 = new ArrayList<>();
        listColor22.add(Color.parseColor("#f9e98c"));
        listColor22.add(Color.parseColor("#f6c44c"));
        listColor22.add(Color.parseColor("#4f39d8"));
        listColor22.add(Color.parseColor("#b595f4"));
        listColor22.add(Color.parseColor("#b448ff"));

        paletteModelList.add(new PaletteModel(listColor22));

        //23
        List<Integer> listColor23 = new ArrayList<>();
        listColor23.add(Color.parseColor("#490505"));
        listColor23.add(Color.parseColor("#920909"));
        listColor23.add(Color.parseColor("#a31515"));
        listColor23.add(Color.parseColor("#c31f1f"));
        listColor23.add(Color.parseColor("#cc1515"));

        paletteModelList.add(new PaletteModel(listColor23));
        //24
        List<Integer> listColor24 = new ArrayList<>();
        listColor24.add(Color.parseColor("#ec474d"));
        listColor24.add(Color.parseColor("#ff8673"));
        listColor24.add(Color.parseColor("#4c0000"));
        listColor24.add(Color.parseColor("#d00004"));
        listColor24.add(Color.parseColor("#bc0408"));

        paletteModelList.add(new PaletteModel(listColor24));
        //25
        List<Integer> listColor25 = new ArrayList<>();
        listColor25.add(Color.parseColor("#0e376f"));
        listColor25.add(Color.parseColor("#183a98"));
        listColor25.add(Color.parseColor("#b7d6ee"));
        listColor25.add(Color.parseColor("#fbffff"));
        listColor25.add(Color.parseColor("#100774"));

        paletteModelList.add(new PaletteModel(listColor25));
        //26
        List<Integer> listColor26 = new ArrayList<>();
        listColor26.add(Color.parseColor("#ffe5b4"));
        listColor26.add(Color.parseColor("#ff9f76"));
        listColor26.add(Color.parseColor("#ffabef"));
        listColor26.add(Color.parseColor("#ff0846"));
        listColor26.add(Color.parseColor("#833af6"));

        paletteModelList.add(new PaletteModel(listColor26));
        //27
        List<Integer> listColor27 = new ArrayList<>();
        listColor27.add(Color.parseColor("#ef4947"));
        listColor27.add(Color.parseColor("#33b9e1"));
        listColor27.add(Color.parseColor("#1a92c0"));
        listColor27.add(Color.parseColor("#006c9f"));
        listColor27.add(Color.parseColor("#003254"));

        paletteModelList.add(new PaletteModel(listColor27));
        //28
        List<Integer> listColor28 = new ArrayList<>();
        listColor28.add(Color.parseColor("#43ae70"));
        // "#ffffff" parses to 0xFFFFFFFF, which is -1 as an int, so a check that treats -1 as "no
        // color" would misread this entry.
        listColor28.add(Color.parseColor("#ffffff"));
        listColor28.add(Color.parseColor("#ff9a00"));
        listColor28.add(Color.parseColor("#43aea6"));
        listColor28.add(Color.parseColor("#9f70d0"));

        paletteModelList.add(new PaletteModel(listColor28));
        //29
        List<Integer> listColor29 = new ArrayList<>();
        listColor29.add(Color.parseColor("#444444"));
        listColor29.add(Color.parseColor("#333333"));
        listColor29.add(Color.parseColor("#eeeeee"));
        listColor29.add(Color.parseColor("#00c8f8"));
        listColor29.add(Color.parseColor("#00b2dd"));

        paletteModelList.add(new PaletteModel(listColor29));
        //30
        List<Integer> listColor30 = new ArrayList<>();
        listColor30.add(Color.parseColor("#6bc5c6"));
        listColor30.add(Color.parseColor("#f7911f"));
        listColor30.add(Color.parseColor("#e42f68"));
        listColor30.add(Color.parseColor("#f98dbe"));
        listColor30.add(Color.parseColor("#76c158"));

        paletteModelList.add(new PaletteModel(listColor30));
        //31
        List<Integer> listColor31 = new ArrayList<>();
        listColor31.add(Color.parseColor("#d62020"));
        listColor31.add(Color.parseColor("#ff940e"));
        listColor31.add(Color.parseColor("#ffbf00"));
        listColor31.add(Color.parseColor("#ffe700"));
        listColor31.add(Color.parseColor("#fffdd0"));

        paletteModelList.add(new PaletteModel(listColor31));
        //32
        List<Integer> listColor32 = new ArrayList<>();
        listColor32.add(Color.parseColor("#008000"));
        listColor32.add(Color.parseColor("#80c000"));
        listColor32.add(Color.parseColor("#ffff00"));
        listColor32.add(Color.parseColor("#ffd200"));
        listColor32.add(Color.parseColor("#ffa500"));

        paletteModelList.add(new PaletteModel(listColor32));
        //33
        List<Integer> listColor33 = new ArrayList<>();
        listColor33.add(Color.parseColor("#f1fdf8"));
        listColor33.add(Color.parseColor("#dafaf6"));
        listColor33.add(Color.parseColor("#035aa6"));
        listColor33.add(Color.parseColor("#014c82"));
        listColor33.add(Color.parseColor("#e6fdff"));

        paletteModelList.add(new PaletteModel(listColor33));
        //34
        List<Integer> listColor34 = new ArrayList<>();
        listColor34.add(Color.parseColor("#fff48b"));
        listColor34.add(Color.parseColor("#ff8466"));
        listColor34.add(Color.parseColor("#ff6a6a"));
        listColor34.add(Color.parseColor("#eeb0ff"));
        listColor34.add(Color.parseColor("#ffbdef"));

        paletteModelList.add(new PaletteModel(listColor34));
        //35
        List<Integer> listColor35 = new ArrayList<>();
        listColor35.add(Color.parseColor("#fef5e1"));
        listColor35.add(Color.parseColor("#6cc9f4"));
        listColor35.add(Color.parseColor("#3a8bc3"));
        listColor35.add(Color.parseColor("#d94895"));
        listColor35.add(Color.parseColor("#2b2c62"));

        paletteModelList.add(new PaletteModel(listColor35));
        // Returns the list with index i holding palette i for i from 1 to 35, while index 0 stays
        // null.
        return paletteModelList;
    }
}
