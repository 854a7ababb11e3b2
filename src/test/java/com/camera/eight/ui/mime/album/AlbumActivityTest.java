/*
 * Robolectric test that drives `AlbumActivity` in one long scenario, using real files written into
 * `CameraActivity`'s photo and video folders. Helpers create files with fixed modification times,
 * open the album in a given mode and check its title, and lay out the grid so view holders exist.
 * The scenario checks newest-first ordering, the image viewer, deleting, the hand-off to video
 * playback, and that a non-image file opens nothing. Glide is torn down after the test.
 */
package com.camera.eight.ui.mime.album;

import static com.camera.eight.ui.mime.camera.CameraActivity.PHOTO_PATHS;
import static com.camera.eight.ui.mime.camera.CameraActivity.VIDEO_PATHS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import byc.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.camera.eight.R;
import com.camera.eight.ui.adapter.MediaAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    @After
    public void stopGlide() {
        // Glide holds a process-wide singleton. Tearing it down after the test keeps its state out
        // of the next Robolectric environment.
        Glide.tearDown();
    }

    // One test: CameraActivity's folders and FileProvider's roots are fixed once per JVM.
    @Test
    public void photosNewestFirstViewerDeleteVideosAndOtherFiles() throws Exception {
        // Modification times of 2000 and 1000 ms make 1.jpg the newer file, so the expected list
        // is newer, then older.
        File newer = file(PHOTO_PATHS, "1.jpg", 2000);
        File older = file(PHOTO_PATHS, "2.jpg", 1000);
        // Mode 0 shows the photo folder, titled 我的图片 (my pictures).
        Activity album = open(0, "我的图片");
        RecyclerView rv = grid(album);
        MediaAdapter adapter = (MediaAdapter) rv.getAdapter();
        assertEquals(Arrays.asList(UriUtils.file2Uri(newer), UriUtils.file2Uri(older)), adapter.getList());

        // Clicking the second cell opens the viewer. It is added as the last child of the content
        // view, and its position must be 1.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        ViewGroup content = album.findViewById(android.R.id.content);
        assertEquals(1, ((ImageWatcher) content.getChildAt(content.getChildCount() - 1)).getCurrentPosition());

        // The delete button inside the first cell removes the newer file from disk and from the
        // adapter's list.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        assertFalse(newer.exists());
        assertEquals(Arrays.asList(UriUtils.file2Uri(older)), adapter.getList());

        File video = file(VIDEO_PATHS, "1.mp4", 1000);
        // Mode 1 shows the video folder, titled 我的视频 (my videos). A tap there starts
        // `VideoPlayActivity` with the `File` as a serializable extra, instead of opening the
        // viewer.
        album = open(1, "我的视频");
        grid(album).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(album).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(video, started.getSerializableExtra("videoFilePath"));

        // Here the photo folder holds only note.txt. Tapping its cell starts nothing and adds no
        // viewer, so content keeps its single child.
        older.delete();
        file(PHOTO_PATHS, "note.txt", 1000);
        album = open(0, "我的图片");
        grid(album).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(album).getNextStartedActivity());
        assertEquals(1, ((ViewGroup) album.findViewById(android.R.id.content)).getChildCount());
    }

    /**
     * Creates an empty file with the given modification time. It fails if the file already exists.
     * It returns the canonical `File`, the form compared against the adapter's Uris and the
     * intent's extra.
     */
    private static File file(String dir, String name, long modified) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile() && file.setLastModified(modified));
        return file.getCanonicalFile();
    }

    /**
     * Builds the activity with the mode extra and runs the tasks posted to the main looper before
     * checking the title.
     */
    private static Activity open(int mode, String title) {
        Activity album = Robolectric.buildActivity(AlbumActivity.class, new Intent().putExtra("mode", mode)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(title, ((TextView) album.findViewById(R.id.tv_title)).getText().toString());
        return album;
    }

    /**
     * Measures and lays out the grid at 720x720. This creates the view holders; otherwise
     * `findViewHolderForAdapterPosition` gives null.
     */
    private static RecyclerView grid(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.recycleview);
        int size = View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY);
        rv.measure(size, size);
        rv.layout(0, 0, 720, 720);
        return rv;
    }
}
