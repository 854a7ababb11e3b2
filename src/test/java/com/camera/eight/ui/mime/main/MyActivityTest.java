/*
 * Robolectric tests for `MyActivity`. One test writes a 4 KB file into the app cache, checks that
 * a size is shown, confirms clearing, and checks the emptied folder, the toast and the label. The
 * other checks the personalization switch and the screen each row starts.
 */
package com.camera.eight.ui.mime.main;

import static org.junit.Assert.*;

import android.widget.*;

import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.common.baseUi.*;
import com.camera.eight.R;
import com.camera.eight.common.App;
import com.camera.eight.ui.mime.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    @Test
    public void cacheSizeShownAndClearedOnConfirm() throws Exception {
        File cache = App.getInstance().getCacheDir();
        // A 4096-byte file makes the cache non-empty, so the size label must differ from 0KB
        // before clearing.
        Files.write(new File(cache, "a.tmp").toPath(), new byte[4096]);
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        TextView size = my.findViewById(R.id.tv_cache);
        assertNotEquals("0KB", size.getText().toString());

        my.findViewById(R.id.ll_mine_clear).performClick();
        // The row only shows a confirm dialog. The cache is cleared after that dialog's confirm
        // button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(0, cache.list().length);
        // 已清除缓存 means cache cleared. After it, the label must read 0KB.
        assertEquals("已清除缓存", ShadowToast.getTextOfLatestToast());
        assertEquals("0KB", size.getText().toString());
    }

    @Test
    public void switchKeepsPersonalization_rowsOpenTheirScreens() {
        VTBEventMgr events = VTBEventMgr.getInstance();
        // Personalization is stored as off before the activity is built, so the switch starts
        // unchecked and one click turns it on. The stored value is then read back through
        // `VTBEventMgr`.
        events.statEventPersonalType(App.getInstance(), false);
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        Switch gxh = my.findViewById(R.id.st_gxh);
        assertFalse(gxh.isChecked());
        gxh.performClick();
        assertTrue(events.statEventPersonalType(my));

        my.findViewById(R.id.ll_mine_message).performClick();
        // Each check consumes the intent it reads, so every row's click is matched against its own
        // screen.
        Started.check(my, FeedbackActivity.class);
        my.findViewById(R.id.ll_mine_about_us).performClick();
        Started.check(my, AboutActivity.class);
        my.findViewById(R.id.ll_mine_yinsi).performClick();
        Started.policy(my, true);
        my.findViewById(R.id.ll_mine_tiaokuan).performClick();
        Started.policy(my, false);
    }
}
