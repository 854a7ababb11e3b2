/*
 * Shared assertions for the Robolectric tests. `check` takes the next activity the given one
 * started and fails unless its component class matches. `policy` builds on `check` to verify the
 * privacy or agreement page and its string extras.
 */
package com.camera.eight.ui.mime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.camera.eight.common.App;

/** Checks the screen an activity started last. */
public class Started {
    public static Intent check(Activity from, Class<?> screen) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Privacy page: channel and app privacy extras; agreement page: neither. */
    public static void policy(Activity from, boolean privacy) {
        Intent i = check(from, UserPrivacyOrAgreementActivity.class);
        assertEquals(privacy ? "privacy" : "agreement", i.getStringExtra("type"));
        // On the agreement page both extras must be absent, because `getStringExtra` gives null
        // for a key that was never put.
        assertEquals(privacy ? App.viterbi_app_channel : null, i.getStringExtra("channelType"));
        assertEquals(privacy ? App.APP_PRIVACY : null, i.getStringExtra("app_privacy"));
    }
}
