/*
 * Robolectric checks of three shared screens. They cover the about page's texts and the feedback
 * form's rejection of blank input and its file write. They also cover the privacy and agreement
 * page, whose content is built from intent extras.
 */
package com.brarefen.common;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.*;
import com.brarefen.common.baseUi.*;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity.PRIVACY;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /**
     * setup() drives the activity through create, start and resume and makes it visible, so its
     * views are readable afterwards.
     */
    private static Activity open(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsVersionAndName() {
        Activity a = open(AboutActivity.class, new Intent());
        assertEquals("版本 1.0.0", text(a, R.id.tv_version));
        assertEquals("小萌相机", text(a, R.id.tv_app_name));
    }

    @Test
    public void feedbackRefusesBlankAndRecordsText() throws Exception {
        Activity a = open(FeedbackActivity.class, new Intent());
        // The form writes to feedback.txt in the app's files dir, and the test reads it back from
        // there.
        File file = new File(a.getFilesDir(), "feedback.txt");
        EditText box = a.findViewById(R.id.et_content);
        // Whitespace-only input counts as empty: a toast appears, the screen stays open and no
        // file is written.
        box.setText("  ");
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing() || file.exists());

        // The text is trimmed and a newline is added, so " Nice app " is stored as "Nice app\n".
        box.setText(" Nice app ");
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("Nice app\n", Files.readString(file.toPath()));
        assertEquals("提交成功，感谢你的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void privacyNamesChannelAgreementDoesNot() {
        Intent i = new Intent().putExtra("type", PRIVACY.privacy.name()).putExtra("replayCompanyName", "ACME")
                .putExtra("replayAppName", "Snap").putExtra("channelType", "huawei").putExtra("app_privacy", "No ads");
        Activity a = open(UserPrivacyOrAgreementActivity.class, i);
        String c = text(a, R.id.tv_content);
        assertEquals("隐私政策", text(a, R.id.tv_title));
        // The privacy text must contain the company, the app, the channel and the app_privacy
        // extra. c is passed as the failure message, so a mismatch prints the whole text.
        assertTrue(c, c.contains("ACME") && c.contains("Snap") && c.contains("huawei") && c.contains("No ads"));

        // putExtra on the same intent overwrites only type and keeps the other extras.
        a = open(UserPrivacyOrAgreementActivity.class, i.putExtra("type", PRIVACY.agreement.name()));
        c = text(a, R.id.tv_content);
        assertEquals("用户协议", text(a, R.id.tv_title));
        // The agreement names the company and the app but must leave out the channel.
        assertTrue(c, c.contains("ACME") && c.contains("Snap") && !c.contains("huawei"));
    }
}
