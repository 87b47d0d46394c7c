/*
 * Robolectric tests that drive EditImageActivity through its views and through touch events built
 * by touch(). Every test starts with openEditor, which writes the shared Utils statics before the
 * activity is built, then runs the main looper and waits for the filter strip. Besides
 * findViewById, the tests read static fields of EditImageActivity such as flEditor, ivPhotoImages
 * and txtBitmap, which belong to the last editor opened. Work that finishes off the main thread is
 * awaited with waitUntil, which alternates real sleeps with looper time; dialogs and toasts are
 * read back through Robolectric's shadows.
 */
package com.lornero.electionsupport.modiphotoframe.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lornero.electionsupport.modiphotoframe.photoeditor.activity.EditImageActivity;
import com.lornero.electionsupport.modiphotoframe.photoeditor.filters.FilterUtils;
import com.lornero.electionsupport.modiphotoframe.photoeditor.stickerview.StickerView;
import com.lornero.electionsupport.modiphotoframe.photoeditor.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class EditImageActivityTest {

    /** Opens the editor on a 200x100 red photo with the given frame set, past its 100 ms post. */
    static EditImageActivity openEditor(String frameType) throws Exception {
        // Both statics must be set before the build, because Utils.imageHolder is what the editor
        // opens; the 2:1 photo gives the 2:1 editor checked in the first test.
        Utils.selected_frame_type = frameType;
        Utils.imageHolder = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Utils.imageHolder.eraseColor(Color.rgb(200, 40, 40));
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class).setup().visible().get();
        // 200 ms of looper time, twice the delay, so the posted start-up step has run.
        idle(200);
        // The filter strip getting its adapter is taken as the sign that start-up is finished.
        waitUntil(() -> ((RecyclerView) editor.findViewById(R.id.rvFilter)).getAdapter() != null);
        return editor;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets background tasks finish and their results reach the main thread. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Up to 300 rounds of a 20 ms real sleep, which lets other threads work, plus 20 ms of
        // looper time to deliver what they post: about 6 s before giving up.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(20);
            idle(20);
        }
        // Checked once more so that a condition never met fails here instead of passing silently.
        assertTrue(condition.call());
    }

    static MotionEvent touch(int action, float... xy) {
        // Coordinates come in x,y pairs, one pair per pointer: touch(ACTION_MOVE, 80, 60, 160, 60)
        // gives pointers 0 and 1 at (80,60) and (160,60).
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        // Zero times and meta state, precision 1 and a touchscreen source; for ACTION_POINTER_DOWN
        // the caller must pack the pointer index into the action itself.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /**
     * The bottom-centre pixel tells frames apart without comparing Drawable objects; the drawable
     * must be a BitmapDrawable or the cast fails.
     */
    private static int bandColor(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() - 1);
    }

    private static int bandColor(Activity activity, int frame) {
        return bandColor(ContextCompat.getDrawable(activity, frame));
    }

    @Test
    public void opensWithThePhotoFittedAndTheFirstFrameOfTheChosenSet() throws Exception {
        // Entries at one index belong together: the type, its first frame resource, and the frame
        // count the strip must show.
        String[] types = {"AAP", "BJP", "SP", "CONGRESS"};
        int[] firstFrames = {R.drawable.a1, R.drawable.b1, R.drawable.s1, R.drawable.c1};
        int[] setSizes = {4, 11, 8, 7};
        for (int i = 0; i < types.length; i++) {
            EditImageActivity editor = openEditor(types[i]);
            ImageView frame = editor.findViewById(R.id.ivAddCustomFrame);
            assertEquals(bandColor(editor, firstFrames[i]), bandColor(frame.getDrawable()));
            assertEquals(setSizes[i], ((RecyclerView) editor.findViewById(R.id.rvFrame)).getAdapter().getItemCount());
        }
        // Read after the loop, so these checks use the last editor, which was opened with
        // CONGRESS.
        ViewGroup.LayoutParams params = EditImageActivity.flEditor.getLayoutParams();
        View parent = (View) EditImageActivity.flEditor.getParent();
        assertEquals(parent.getWidth(), params.width);
        // A 480 px wide parent would give a 480x240 editor, matching the 2:1 shape of the 200x100
        // photo, with the photo bitmap scaled to 480 px wide.
        assertEquals(params.width / 2, params.height);
        assertEquals(params.width, ((BitmapDrawable) EditImageActivity.ivPhotoImages.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void fingersMoveAndZoomThePhoto() throws Exception {
        openEditor("BJP");
        View editor = EditImageActivity.flEditor;
        // One finger moving from (50,30) to (80,50) shifts the photo by (30,20).
        editor.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 30));
        editor.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 80, 50));
        editor.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 80, 50));
        ImageView photo = EditImageActivity.ivPhotoImages;
        assertEquals(30, photo.getTranslationX(), 0.01);
        assertEquals(20, photo.getTranslationY(), 0.01);

        editor.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 60));
        // Pointer index 1 is packed into the action; the two fingers start 40 px apart.
        editor.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 60, 140, 60));
        // They spread to 80 px apart, twice the distance, so the scale goes from 1 to 2.
        editor.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 80, 60, 160, 60));
        assertEquals(2, photo.getScaleX(), 0.01);
        assertEquals(2, photo.getScaleY(), 0.01);
    }

    @Test
    public void aTappedFrameThumbnailBecomesTheFrame() throws Exception {
        EditImageActivity editor = openEditor("SP");
        RecyclerView rvFrame = editor.findViewById(R.id.rvFrame);
        editor.findViewById(R.id.llFrame).performClick();
        assertEquals(View.VISIBLE, rvFrame.getVisibility());
        // Lets the strip lay out its rows so that the holder at position 2 exists.
        idle(100);
        // Position 2 is the third frame of the SP set, s3.
        rvFrame.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(bandColor(editor, R.drawable.s3), bandColor(EditImageActivity.ivAddCustomFrame.getDrawable()));
    }

    @Test
    public void theGreyFilterTurnsThePhotoGrey() throws Exception {
        EditImageActivity editor = openEditor("AAP");
        RecyclerView rvFilter = editor.findViewById(R.id.rvFilter);
        editor.findViewById(R.id.llFilter).performClick();
        assertEquals(View.VISIBLE, rvFilter.getVisibility());
        assertEquals(FilterUtils.EFFECT_CONFIGS.length, rvFilter.getAdapter().getItemCount());
        idle(100);
        // Found by its rule rather than by a fixed index, so the test follows any reordering of
        // EFFECT_CONFIGS.
        int grey = Arrays.asList(FilterUtils.EFFECT_CONFIGS).indexOf("@adjust saturation 0");
        rvFilter.findViewHolderForAdapterPosition(grey).itemView.performClick();
        // Grey means equal red, green and blue at one sample pixel; the filtered photo arrives
        // later, so the check is polled.
        waitUntil(() -> {
            int pixel = ((BitmapDrawable) EditImageActivity.ivPhotoImages.getDrawable()).getBitmap().getPixel(5, 5);
            return Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel);
        });
    }

    /** Types text into the text dialog and saves it as a sticker. */
    static void addTextSticker(EditImageActivity editor, String text) {
        editor.findViewById(R.id.llText).performClick();
        // Idling after opening and after each save step lets the dialog's posted work run before
        // the next click.
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.llAddText).performClick();
        ((EditText) dialog.findViewById(R.id.edtText)).setText(text);
        dialog.findViewById(R.id.imgBtnAddTextDone).performClick();
        idle(100);
        dialog.findViewById(R.id.tvSaveText).performClick();
        idle(100);
    }

    @Test
    public void styledTextBecomesASticker() throws Exception {
        EditImageActivity editor = openEditor("BJP");
        editor.findViewById(R.id.llText).performClick();
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.llTextColor).performClick();
        // Asking for a colour with no text yet gives the please_add_text_first toast.
        assertEquals(editor.getString(R.string.please_add_text_first), ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.llAddText).performClick();
        dialog.findViewById(R.id.imgBtnAddTextDone).performClick();
        // Confirming empty text gives a different, literal toast.
        assertEquals("add text first", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.edtText)).setText("Vote");
        // With text typed in, Done copies it to the preview.
        dialog.findViewById(R.id.imgBtnAddTextDone).performClick();
        TextView tvMainText = dialog.findViewById(R.id.tvMainText);
        assertEquals("Vote", tvMainText.getText().toString());

        dialog.findViewById(R.id.llTextColor).performClick();
        // The colour picker is the newest dialog; child 4 of the first row in its custom area is
        // expected to be green.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        FrameLayout custom = picker.findViewById(androidx.appcompat.R.id.custom);
        ((LinearLayout) custom.getChildAt(0)).getChildAt(4).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A short idle lets the chosen colour reach the text.
        idle(10);
        assertEquals(Color.GREEN, tvMainText.getCurrentTextColor());

        Typeface before = tvMainText.getTypeface();
        // Opening the style grid and then picking font 2 must replace the typeface object.
        dialog.findViewById(R.id.llTextStyle).performClick();
        ((AdapterView<?>) dialog.findViewById(R.id.gvFontstyle)).performItemClick(null, 2, 0);
        assertNotSame(before, tvMainText.getTypeface());
        // Picking pattern 3 must fill the text through a bitmap shader.
        dialog.findViewById(R.id.llTextPattern).performClick();
        ((AdapterView<?>) dialog.findViewById(R.id.gvTextPattern)).performItemClick(null, 3, 0);
        assertTrue(tvMainText.getPaint().getShader() instanceof BitmapShader);
        ((SeekBar) dialog.findViewById(R.id.skbTextSize)).setProgress(30);
        // Progress 30, set just above, is expected to give a 60 sp text size, found by dividing
        // the pixel size by scaledDensity.
        assertEquals(60, tvMainText.getTextSize() / editor.getResources().getDisplayMetrics().scaledDensity, 0.01);
        ((RadioGroup) dialog.findViewById(R.id.rg)).check(R.id.rbNormal);
        // The rbNormal option, checked just above, is expected to put a blur mask on the text
        // paint.
        assertTrue(tvMainText.getPaint().getMaskFilter() instanceof BlurMaskFilter);

        idle(100);
        // Saving puts one StickerView in flSticker, fills txtBitmap and closes the dialog.
        dialog.findViewById(R.id.tvSaveText).performClick();
        FrameLayout flSticker = editor.findViewById(R.id.flSticker);
        assertEquals(1, flSticker.getChildCount());
        assertTrue(flSticker.getChildAt(0) instanceof StickerView);
        assertNotNull(EditImageActivity.txtBitmap);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void stickersMoveGetPickedAndDelete() throws Exception {
        EditImageActivity editor = openEditor("SP");
        addTextSticker(editor, "One");
        // Each save replaces txtBitmap, so it is read right after each sticker; these widths
        // locate the edges and marks used below.
        Bitmap one = EditImageActivity.txtBitmap;
        addTextSticker(editor, "Two");
        Bitmap two = EditImageActivity.txtBitmap;
        FrameLayout flSticker = editor.findViewById(R.id.flSticker);
        View second = flSticker.getChildAt(1);
        // Both stickers start centred in flSticker, so its centre hits both, with the second,
        // added last, on top.
        float cx = flSticker.getWidth() / 2f;
        float cy = flSticker.getHeight() / 2f;

        // The second sticker, on top and in edit, is dragged 100 px to the right: its old left
        // edge is no longer its own.
        flSticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, cx, cy));
        flSticker.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, cx + 100, cy));
        flSticker.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, cx + 100, cy));
        // Sent to the second sticker directly, so only its own onTouchEvent decides; false means
        // the touch was not consumed.
        assertFalse(second.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, cx - two.getWidth() / 2f + 2, cy)));

        // A touch on the first sticker makes it the edited one, so its delete mark now works.
        flSticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, cx, cy));
        flSticker.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, cx, cy));
        // The first sticker's top-left corner, where its delete mark sits; with a 480x240 area and
        // a 100x40 bitmap that is (190,100).
        flSticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, cx - one.getWidth() / 2f, cy - one.getHeight() / 2f));
        assertEquals(1, flSticker.getChildCount());
        // Identity check: the sticker left is the second one.
        assertTrue(flSticker.getChildAt(0) == second);
    }

    @Test
    public void stickerAndCategoryResultsSetUpTheImageLoader() throws Exception {
        EditImageActivity editor = openEditor("AAP");
        for (int requestCode : new int[]{EditImageActivity.RESULT_FROM_STICKER, EditImageActivity.RESULT_FROM_CATEGORY}) {
            // A fresh ImageLoader for each request code, so initialisation can be seen in each
            // round.
            if (ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().destroy();
            }
            Intent request = new Intent("pick");
            editor.startActivityForResult(request, requestCode);
            // A cancelled result must leave the loader uninitialised.
            shadowOf(editor).receiveResult(request, Activity.RESULT_CANCELED, new Intent());
            assertFalse(ImageLoader.getInstance().isInited());
            editor.startActivityForResult(request, requestCode);
            // An OK result carrying the "nam" extra is expected to initialise it.
            shadowOf(editor).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("nam", "s1"));
            assertTrue(ImageLoader.getInstance().isInited());
        }
    }
}
