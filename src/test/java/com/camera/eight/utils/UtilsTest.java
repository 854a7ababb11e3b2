/*
 * Robolectric test of the keyboard helpers and the permission prompt map. It hides and shows the
 * soft keyboard on an `EditText`, closes it through `VTBStringUtils` once the activity reports a
 * focused view, and checks the prompt texts for the camera and storage permissions.
 */
package com.camera.eight.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.Manifest.permission.*;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void keyboardAndPermissionPrompts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText edit = new EditText(activity);
        activity.setContentView(edit);
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);

        JokerKeyboardUtil.hideSoftInput(edit);
        // Hiding turns off showing the keyboard on focus for this view, which is what the
        // assertion reads.
        assertFalse(edit.getShowSoftInputOnFocus());
        JokerKeyboardUtil.showSoftInput(edit);
        // Showing must leave the shadow `InputMethodManager` reporting the keyboard as visible.
        assertTrue(shadowOf(imm).isSoftInputVisible());
        shadowOf(activity).setCurrentFocus(edit); // what Robolectric's getCurrentFocus reads
        VTBStringUtils.closeSoftKeyboard(activity);
        assertFalse(shadowOf(imm).isSoftInputVisible());

        // The prompts must start with 相机权限 (camera permission) and 存储权限 (storage permission).
        assertTrue(VTBStringUtils.getPersmissionsPrompt(activity).get(CAMERA).startsWith("相机权限"));
        assertTrue(VTBStringUtils.getPersmissionsPrompt(activity).get(READ_EXTERNAL_STORAGE).startsWith("存储权限"));
    }
}
