/*
 * A single Robolectric test calls the public methods of Constants on a live Activity. It checks
 * the guideline grid's drawn and empty pixels and the sizes and first entries of the default
 * colour, gradient and palette lists. It also checks that both animations have a duration and that
 * the save path ends in a fixed sticker folder and the given file name.
 */
package com.lornero.electionsupport.modiphotoframe.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.lornero.electionsupport.modiphotoframe.photoeditor.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

    /**
     * True when any pixel in column x has non-zero alpha; rowDrawn does the same for a row.
     */
    private static boolean columnDrawn(Bitmap bitmap, int x) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            if (Color.alpha(bitmap.getPixel(x, y)) > 0) {
                return true;
            }
        }
        return false;
    }

    private static boolean rowDrawn(Bitmap bitmap, int y) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            if (Color.alpha(bitmap.getPixel(x, y)) > 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void publicCallsGiveTheGridListsAnimationsAndSaveLocation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap grid = Constants.guidelines_bitmap(activity, 200, 120);
        // Quarter marks of the 200 px width; each line must also show 2 px to the right of its
        // mark.
        for (int mark : new int[]{50, 100, 150}) {
            assertTrue(columnDrawn(grid, mark));
            assertTrue(columnDrawn(grid, mark + 2));
        }
        // Quarter marks of the 120 px height.
        for (int mark : new int[]{30, 60, 90}) {
            assertTrue(rowDrawn(grid, mark));
        }
        // Sample points chosen between the marks must stay fully transparent.
        for (int x : new int[]{10, 40, 80, 130, 190}) {
            for (int y : new int[]{5, 20, 45, 75, 110}) {
                assertEquals(0, Color.alpha(grid.getPixel(x, y)));
            }
        }

        assertEquals(Constants.PICKER_COLOR_FLAG, Constants.listDefaultColor().get(0));
        assertEquals(17, Constants.listDefaultColor().size());
        assertEquals((int) Constants.NONE_COLOR_FlAG, Constants.listDefaultGradient().get(0).startColor);
        assertEquals(30, Constants.listDefaultGradient().size());
        // The first palette entry is expected to be null, while entry 35 holds five colours.
        assertNull(Constants.listDefaultPalette().get(0));
        assertEquals(5, Constants.listDefaultPalette().get(35).colors.size());
        assertTrue(Constants.getAnimUp(activity).getDuration() > 0);
        assertTrue(Constants.getAnimDown(activity).getDuration() > 0);
        assertTrue(Constants.getSaveFileLocation("x.png").getPath().endsWith(".LogoMaker Stickers/x.png"));
    }
}
