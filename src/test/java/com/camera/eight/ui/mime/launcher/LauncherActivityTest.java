/*
 * Robolectric tests for the launcher's first-run consent flow. `launch` builds a fresh
 * `LauncherActivity`, stores it in the shared field, and polls until a dialog appears or another
 * screen is started. The tests then act on the consent dialog and check saved consent, started
 * screens and finishing.
 */
package com.camera.eight.ui.mime.launcher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.brarefen.common.utils.SharedPreferencesUtil;
import com.brarefen.common.widget.dialog.PermissionsDialog;
import com.camera.eight.R;
import com.camera.eight.ui.mime.Started;
import com.camera.eight.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private LauncherActivity launcher;

    /** Launches, then waits out the splash (real Rx thread) for a dialog or a started screen. */
    private Dialog launch() throws Exception {
        // Resetting first keeps a dialog from an earlier launch from being returned as this
        // launch's result.
        ShadowDialog.reset();
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Polls up to 200 times, 50 ms apart, which is about ten seconds. Each idle runs whatever
        // the background thread has posted to the main looper. If neither a dialog nor a start
        // appears, null is returned.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null
                && shadowOf(launcher).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeStoresConsentAndOpensMain_laterLaunchSkipsDialog() throws Exception {
        Dialog consent = launch();
        assertTrue(consent instanceof PermissionsDialog);
        consent.findViewById(R.id.tv_agree).performClick();
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(launcher));
        Started.check(launcher, MainActivity.class);
        assertTrue(launcher.isFinishing());

        // The second launch comes after consent was saved. It shows no dialog and goes straight to
        // `MainActivity`.
        assertNull(launch());
        Started.check(launcher, MainActivity.class);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void linksOpenPolicies_disagreeExits() throws Exception {
        Dialog consent = launch();
        consent.findViewById(R.id.tv_yinsi).performClick();
        // Each `Started` check consumes the intent it reads, so the agreement check that follows
        // sees only the second link's screen.
        Started.policy(launcher, true);
        consent.findViewById(R.id.tv_xieyi).performClick();
        Started.policy(launcher, false);

        consent.findViewById(R.id.tv_disagree).performClick();
        assertTrue(launcher.isFinishing());
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(launcher));
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
