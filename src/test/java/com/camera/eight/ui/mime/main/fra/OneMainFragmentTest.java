/*
 * Robolectric tests for the home tab's tiles inside `MainActivity`. `setUp` builds the activity
 * and drains the main looper. `click` presses a view by id, drains again, and returns the next
 * started intent, or null. The tests cover the mine and camera tiles with and without camera
 * permission, the picked photo handed to the image editor, and the canvas result that is logged.
 */
package com.camera.eight.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.brarefen.board.ui.draw01.CreateCanvasActivity;
import com.camera.eight.R;
import com.camera.eight.ui.mime.camera.CameraActivity;
import com.camera.eight.ui.mime.main.MainActivity;
import com.camera.eight.ui.mime.main.MyActivity;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class OneMainFragmentTest {
    private MainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        // `setupActivity` creates, starts and resumes the activity. Idling afterwards runs posted
        // work before any view is looked up.
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        shadow = shadowOf(activity);
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadow.getNextStartedActivity();
    }

    @Test
    public void mineAndCameraTiles() {
        assertEquals(MyActivity.class.getName(), click(R.id.iv_to_mine).getComponent().getClassName());

        // Not granted: the confirm prompt, then the system request; a denial opens nothing.
        assertNull(click(R.id.iv_to_camera));
        // Confirming the prompt leads to the permission request, which Robolectric records instead
        // of showing a system dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Drops any intent queued so far, so the `assertNull` below sees only what the denial
        // causes.
        shadow.getNextStartedActivity();
        // -1 is `PackageManager.PERMISSION_DENIED`. The result is delivered by hand because no
        // system dialog runs.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadow.getNextStartedActivity());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the permission granted, the tile starts `CameraActivity` straight from the click.
        assertEquals(CameraActivity.class.getName(), click(R.id.iv_to_camera).getComponent().getClassName());
    }

    @Test
    public void pickedPhotoGoesToTheEditor() throws Exception {
        // Both storage permissions are granted up front, so the tile opens the picker directly.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent picker = click(R.id.iv_fun2);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File photo = new File(activity.getFilesDir(), "picked.jpg");
        photo.createNewFile();
        // `receiveResult` delivers a result to the activity for the picker intent, as if the
        // picker had returned the file's Uri.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent editor = shadow.getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the picked file's absolute path, plus an output path. The output
        // must be a .jpg in `CameraActivity`'s photo folder that doesn't exist yet.
        assertEquals(photo.getAbsolutePath(), editor.getStringExtra("file_path"));
        File output = new File(editor.getStringExtra("extra_output"));
        assertEquals(new File(CameraActivity.PHOTO_PATHS), output.getParentFile());
        assertTrue(output.getName().endsWith(".jpg"));
        assertFalse(output.exists());
    }

    @Test
    public void canvasResultPathIsReceived() {
        Intent canvas = click(R.id.iv_fun5);
        assertEquals(CreateCanvasActivity.class.getName(), canvas.getComponent().getClassName());
        shadow.receiveResult(canvas, Activity.RESULT_OK, new Intent().putExtra("image", "/data/board.png"));
        // The canvas result's image extra is only logged, under a tag made of dashes, as 存储路径
        // (storage path) followed by the path.
        assertEquals("存储路径/data/board.png", ShadowLog.getLogsForTag("----------------------").get(0).msg);
    }
}
