/*
 * Robolectric tests for the profile tab as hosted in `MainActivity`. `page` builds the activity,
 * keeps it in the shared field, and returns the `MyMainFragment` view. The tests use that view to
 * check the huawei channel rule, the personalization switch and the About row.
 */
package com.camera.eight.ui.mime.main.fra;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.Switch;

import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.common.baseUi.AboutActivity;
import com.camera.eight.R;
import com.camera.eight.common.App;
import com.camera.eight.ui.mime.Started;
import com.camera.eight.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {
    private MainActivity main;

    /** The profile tab as MainActivity hosts it. */
    private View page() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyMainFragment).findFirst().get().requireView();
    }

    @Test
    public void huaweiHidesPersonalization() {
        // The channel is a static shared by every test in the JVM. It is saved and restored in
        // `finally`, even when the assertion fails.
        String channel = App.viterbi_app_channel;
        App.viterbi_app_channel = "huawei";
        try {
            assertEquals(View.GONE, page().findViewById(R.id.ll_gxh).getVisibility());
        } finally {
            App.viterbi_app_channel = channel;
        }
    }

    @Test
    public void switchKeepsPersonalization_aboutOpens() {
        // Personalization is stored as off before `page` runs, so the switch starts unchecked and
        // a click must turn it on.
        VTBEventMgr.getInstance().statEventPersonalType(App.getInstance(), false);
        View page = page();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_gxh).getVisibility());
        Switch gxh = page.findViewById(R.id.st_gxh);
        assertFalse(gxh.isChecked());
        gxh.performClick();
        assertTrue(VTBEventMgr.getInstance().statEventPersonalType(main));

        page.findViewById(R.id.ll_mine_about_us).performClick();
        // The fragment's start is recorded on its host activity, so the intent is read from
        // `main`.
        Started.check(main, AboutActivity.class);
    }
}
