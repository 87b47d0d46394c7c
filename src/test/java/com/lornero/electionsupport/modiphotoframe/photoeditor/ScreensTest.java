/*
 * Drives the app's screens in Robolectric, one flow per test: the start screen's choices, a
 * picture from the gallery or camera, saving and sharing an edit, leaving the editor, and listing
 * and selecting saved creations. The screens share state through static fields on Utils,
 * EditImageActivity and MyCreationActivity, so a test sets or clears the field it checks before
 * acting. Each started screen is read with shadowOf(...).getNextStartedActivity(), which also
 * takes it off the queue, so a later call sees only later starts. The helpers openEditor, idle and
 * waitUntil are shared with EditImageActivityTest.
 */
package com.lornero.electionsupport.modiphotoframe.photoeditor;

import static com.lornero.electionsupport.modiphotoframe.photoeditor.EditImageActivityTest.idle;
import static com.lornero.electionsupport.modiphotoframe.photoeditor.EditImageActivityTest.openEditor;
import static com.lornero.electionsupport.modiphotoframe.photoeditor.EditImageActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lornero.electionsupport.modiphotoframe.photoeditor.activity.CreationViewerActivity;
import com.lornero.electionsupport.modiphotoframe.photoeditor.activity.EditImageActivity;
import com.lornero.electionsupport.modiphotoframe.photoeditor.activity.MyCreationActivity;
import com.lornero.electionsupport.modiphotoframe.photoeditor.activity.SelectPictureActivity;
import com.lornero.electionsupport.modiphotoframe.photoeditor.activity.ShareImageActivity;
import com.lornero.electionsupport.modiphotoframe.photoeditor.activity.StartActivity;
import com.lornero.electionsupport.modiphotoframe.photoeditor.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Makes any missing folders, writes a blank width by height PNG and returns the same file, so
     * callers can use the result directly as a path.
     */
    private static File writeImage(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void startPicksTheFrameSetOrOpensMyCreation() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btnBJP).performClick();
        // The choice is read back from the static Utils field that the click sets.
        assertEquals("BJP", Utils.selected_frame_type);
        assertEquals(SelectPictureActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.btnMyCreation).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPickedPictureOpensTheEditor() throws Exception {
        SelectPictureActivity select = Robolectric.buildActivity(SelectPictureActivity.class).setup().get();
        // Cleared first, so the null check after the cancelled pick proves that a cancel stores
        // nothing.
        Utils.imageHolder = null;
        select.findViewById(R.id.btnGallery).performClick();
        // The gallery intent is kept and answered twice through receiveResult, which delivers to
        // onActivityResult with the original request code.
        Intent pick = shadowOf(select).getNextStartedActivity();
        // A cancelled pick with null data must start no screen.
        shadowOf(select).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(select).getNextStartedActivity());
        assertNull(Utils.imageHolder);

        // The 30 by 20 size lets the width check below tell this picture apart from the 40-wide
        // camera shot.
        File photo = writeImage(new File(select.getCacheDir(), "photo.png"), 30, 20);
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(EditImageActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        assertEquals(30, Utils.imageHolder.getWidth());

        select.findViewById(R.id.btnCamera).performClick();
        Intent capture = shadowOf(select).getNextStartedActivity();
        Bitmap shot = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
        // The camera result carries its picture as a Bitmap extra named "data", not as a Uri.
        shadowOf(select).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        assertEquals(EditImageActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        assertEquals(40, Utils.imageHolder.getWidth());
    }

    @Test
    public void saveWritesAJpegAndShareSendsIt() throws Exception {
        // Robolectric moves external storage for each test, while Utils.appFolder was fixed once.
        ShadowEnvironment.setExternalStorageDirectory(new File(Utils.appFolder).getParentFile().toPath());
        // The save flow is run with the BJP frame set open in the editor.
        EditImageActivity editor = openEditor("BJP");
        PausedExecutorService background = new PausedExecutorService();
        // AsyncTask work now waits in this paused executor, so the test can check the UI-thread
        // capture before any file is written.
        ShadowPausedAsyncTask.overrideExecutor(background);
        // Cleared first, so the width check proves this click made a new capture.
        EditImageActivity.finalEditedImage = null;
        editor.findViewById(R.id.llSave).performClick();
        // The capture is taken on the UI thread, before the file is written in the background.
        assertEquals(EditImageActivity.flEditor.getWidth(), EditImageActivity.finalEditedImage.getWidth());
        // runAll runs the queued save on the test thread; the start of the share screen comes
        // afterwards from the main looper, so waitUntil polls with peek, which leaves the start in
        // the queue for the next line.
        background.runAll();
        waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertEquals(ShareImageActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        File saved = new File(EditImageActivity.urlForShareImage);
        // The JPEG must land directly in appFolder, which the external-storage override above
        // keeps valid.
        assertEquals(new File(Utils.appFolder), saved.getParentFile());
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // Decoded dimensions equal to flEditor's show that the file was written from the full-size
        // capture.
        assertEquals(EditImageActivity.flEditor.getWidth(), jpeg.getWidth());
        assertEquals(EditImageActivity.flEditor.getHeight(), jpeg.getHeight());
        // The media scanner shadow records each path passed to it, so this checks that the saved
        // file was announced.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
        assertTrue(editor.isFinishing());

        // The share screen is built with no intent extras, so the image it sends must reach it
        // through state left by the save above.
        ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class).setup().get();
        share.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent is wrapped in a chooser, so it is read from the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is shared as a content Uri rather than a file Uri.
        assertEquals("content", stream.getScheme());
        try (InputStream in = share.getContentResolver().openInputStream(stream)) {
            // Matching byte counts read through the ContentResolver show that the Uri resolves to
            // the saved file.
            assertEquals(saved.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void photoAndBackLeaveTheEditor() throws Exception {
        EditImageActivity editor = openEditor("SP");
        editor.findViewById(R.id.llPIC).performClick();
        assertEquals(SelectPictureActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());

        // A fresh editor is opened because the first one is already finishing.
        editor = openEditor("SP");
        editor.onBackPressed();
        Intent back = shadowOf(editor).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), back.getComponent().getClassName());
        // CLEAR_TOP is tested as a bit, so any other flags on the intent do not matter.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void myCreationListsSavedImagesAndSelectsThem() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "creations");
        // Pointing appFolder at a cache subfolder limits the listing to the three files written
        // next.
        Utils.appFolder = folder.getPath();
        List<String> images = Arrays.asList(writeImage(new File(folder, "a.jpg"), 8, 8).getAbsolutePath(),
                writeImage(new File(folder, "b.png"), 8, 8).getAbsolutePath());
        // Its bytes are a PNG like the others, so the expected count of 2 rests on the file name
        // alone.
        writeImage(new File(folder, "notes.txt"), 1, 1);
        // A stale position is put in first, so the next assertion shows that creating the screen
        // empties the static list.
        MyCreationActivity.selected_pos_list.add(5);
        // visible() lays the RecyclerView out; without it no view holder is bound and
        // findViewHolderForAdapterPosition returns null.
        MyCreationActivity creation = Robolectric.buildActivity(MyCreationActivity.class).setup().visible().get();
        assertTrue(MyCreationActivity.selected_pos_list.isEmpty());
        RecyclerView grid = creation.findViewById(R.id.rvMyCreation);
        idle(100);
        // Two items: a.jpg and b.png.
        assertEquals(2, grid.getAdapter().getItemCount());

        View cell = grid.findViewHolderForAdapterPosition(1).itemView;
        cell.findViewById(R.id.gallery_image_preview_item).performClick();
        Intent viewer = shadowOf(creation).getNextStartedActivity();
        assertEquals(CreationViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The list order is not pinned down, so the viewer's path is checked against both saved
        // images.
        assertTrue(images.contains(viewer.getStringExtra("img_path")));

        View check = cell.findViewById(R.id.imgbtn_select);
        // A long press adds the cell's position, 1, to the selection and shows its check mark.
        cell.findViewById(R.id.gallery_image_preview_item).performLongClick();
        assertEquals(Arrays.asList(1), MyCreationActivity.selected_pos_list);
        assertEquals(View.VISIBLE, check.getVisibility());
        // Tapping the check mark removes the position again and hides the mark with GONE.
        check.performClick();
        assertTrue(MyCreationActivity.selected_pos_list.isEmpty());
        assertEquals(View.GONE, check.getVisibility());
    }
}
