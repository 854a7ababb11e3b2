/*
 * Robolectric checks of shared base-library rules. They cover a recycler adapter's null and
 * replace handling, and a permission request gated by a confirm dialog and an explanation prompt.
 * They also cover the stored privacy-agreement flag and the confirm dialog's two buttons. The
 * calls list gathers permission results and dialog callbacks in order. JUnit makes a new instance
 * per test, so each test starts with an empty list.
 */
package com.brarefen.common;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import androidx.fragment.app.*;
import com.brarefen.common.base.*;
import com.brarefen.common.utils.*;
import com.brarefen.common.widget.dialog.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> calls = new ArrayList<>();

    private static FragmentActivity screen() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * True only when the dialog is showing and some view in its window has text containing s;
     * FIND_VIEWS_WITH_TEXT matches substrings without regard to case.
     */
    private static boolean shows(Dialog d, String s) {
        var found = new ArrayList<View>();
        d.getWindow().getDecorView().findViewsWithText(found, s, View.FIND_VIEWS_WITH_TEXT);
        return d.isShowing() && !found.isEmpty();
    }

    @Test
    public void adapterTakesNullAsEmptyAndReplaces() {
        // Built with a null list and layout id 0. The anonymous subclass exposes mDatas so the
        // test can inspect the list itself.
        var adapter = new BaseRecylerAdapter<String>(app, null, 0) {
            public void convert(MyRecylerViewHolder h, int p) { }
            List<String> items() { return mDatas; }
        };
        // A null list counts as zero items.
        assertEquals(0, adapter.getItemCount());
        adapter.addAllAndClear(List.of("a", "b"));
        // addAllAndClear replaces rather than appends, so after "a","b" and then "c" only "c"
        // remains.
        adapter.addAllAndClear(List.of("c"));
        assertEquals(List.of("c"), adapter.items());
        assertEquals(1, adapter.getItemCount());
    }

    /**
     * Adds a headless fragment and requests CAMERA through it, using "Need camera" as the confirm
     * text and "Camera use" as the prompt text. Each result the callback reports is appended to
     * calls.
     */
    private FragmentActivity ask(FragmentActivity a) {
        Fragment f = new Fragment();
        // commitNow attaches the fragment synchronously, so it is already added when the request
        // uses it.
        a.getSupportFragmentManager().beginTransaction().add(f, null).commitNow();
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(f, true, true, "", "Need camera", true,
                Map.of(CAMERA, "Camera use"), calls::add, CAMERA);
        return a;
    }

    @Test
    public void permissionAskedBehindConfirmAndPrompt() {
        FragmentActivity a = ask(screen()); // cancel
        var confirm = ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm, "Need camera"));
        confirm.findViewById(R.id.tv_cancel).performClick();
        // Cancelling the confirm dialog sends no system permission request at all.
        assertNull(shadowOf(a).getLastRequestedPermission());

        // -1 is PERMISSION_DENIED and 0 is PERMISSION_GRANTED. For a grant, the shadow app also
        // records it, so later checks see the permission as held.
        for (int result : new int[]{-1, 0}) { // confirm: denied, then granted
            a = ask(screen()); // one open request per screen
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            var req = shadowOf(a).getLastRequestedPermission();
            assertEquals(List.of(CAMERA), List.of(req.requestedPermissions));
            var prompt = ShadowDialog.getLatestDialog();
            assertTrue(shows(prompt, "Camera use"));
            if (result == 0) shadowOf(app).grantPermissions(CAMERA);
            a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{result});
            // The explanation prompt closes once a result arrives, whether it is a grant or a
            // denial.
            assertFalse(prompt.isShowing());
        }
        int shown = ShadowDialog.getShownDialogs().size();
        ask(a); // granted already: no dialog
        // The four calls come from cancel, denial, grant and the already-granted request, in that
        // order. The last one completes without opening any dialog.
        assertEquals(List.of(false, false, true, true), calls);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void privacyAgreementIsOffUntilStored() {
        // A fresh Robolectric app starts with empty preferences, so the flag reads false by
        // default.
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(app));
        SharedPreferencesUtil.setArgeePrivacy(app, true);
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(app));
    }

    @Test
    public void confirmDialogButtonsCallBackAndClose() {
        ConfirmDialog.OnDialogClickListener listener = new ConfirmDialog.OnDialogClickListener() {
            public void confirm() { calls.add("confirm"); }
            public void cancel() { calls.add("cancel"); }
        };
        // Each pass opens a new dialog on a new activity. Confirm and cancel must each call their
        // own method once and close the dialog.
        for (int button : new int[]{R.id.tv_confirm, R.id.tv_cancel}) {
            DialogUtil.showConfirmRreceiptDialog(screen(), "Clear", "Sure?", listener);
            var dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("confirm", "cancel"), calls);
    }
}
