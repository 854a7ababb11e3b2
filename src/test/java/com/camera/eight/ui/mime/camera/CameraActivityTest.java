/*
 * Robolectric test that presses the camera screen's shutter and record buttons. It counts files by
 * suffix in `CameraActivity`'s photo and video folders to check that exactly one JPEG and one MP4
 * are added.
 */
package com.camera.eight.ui.mime.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;

import com.camera.eight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void shutterSavesJpegAndRecordingSavesMp4() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        SurfaceView surface = activity.findViewById(R.id.surface_view);
        // The device creates the preview surface; Robolectric's holder only keeps the callbacks.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // Counts are taken before acting, so files left in these folders by other tests in the
        // same JVM don't change the result.
        int photos = count(CameraActivity.PHOTO_PATHS, ".jpg");
        int videos = count(CameraActivity.VIDEO_PATHS, ".mp4");

        activity.findViewById(R.id.btn_shutter).performClick();
        assertEquals(photos + 1, count(CameraActivity.PHOTO_PATHS, ".jpg"));

        Button record = activity.findViewById(R.id.btn_record);
        record.performClick();
        // The record button reads 停止 (stop) while recording and 録像 (record) when idle. The new
        // video is counted only after the second click stops recording.
        assertEquals("停止", record.getText().toString());
        record.performClick();
        assertEquals("录像", record.getText().toString());
        assertEquals(videos + 1, count(CameraActivity.VIDEO_PATHS, ".mp4"));
    }

    private static int count(String dir, String suffix) {
        // `listFiles` gives null when the folder doesn't exist yet, and that case is counted as
        // zero.
        File[] files = new File(dir).listFiles((folder, name) -> name.endsWith(suffix));
        return files == null ? 0 : files.length;
    }
}
