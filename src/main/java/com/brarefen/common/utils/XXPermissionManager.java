/*
 * Asks for runtime permissions in stages. The entry method drops those already granted and can put
 * a ConfirmDialog in front; request then shows an explanation dialog built from the prompt map
 * while the system request runs. One combined outcome goes to PermissionListener.
 */
package com.brarefen.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brarefen.common.widget.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Asks for permissions behind a confirm prompt, explaining each one while the system asks.
 */
public class XXPermissionManager {

    /**
     * Granted already: requestResult(true) at once. Else the confirm prompt (unless showConfirm is
     * false); confirming runs the system request, cancelling gives requestResult(false).
     */
    public static void requestPersmissionsOnConfirmPopupPrompt(Fragment fragment, boolean showConfirm, boolean showPrompts,
                                                               String title, String message, boolean cancelable,
                                                               Map<String, String> prompts, PermissionListener listener,
                                                               String... permissions) {
        FragmentActivity activity = fragment.requireActivity();
        // Only permissions not yet granted are requested, in the order they were passed.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        // This is also the path when no permissions are passed, and then no dialog is shown.
        if (missing.isEmpty()) {
            listener.requestResult(true);
            return;
        }
        if (!showConfirm) {
            request(activity, missing, showPrompts ? prompts : null, listener);
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity, title, message, new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                // With showPrompts false the map is dropped, so request builds empty text and
                // shows no explanation dialog.
                request(activity, missing, showPrompts ? prompts : null, listener);
            }

            @Override
            public void cancel() {
                listener.requestResult(false);
            }
        });
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    private static void request(FragmentActivity activity, List<String> missing, Map<String, String> prompts,
                                PermissionListener listener) {
        // Prompts are joined in the order of missing, skipping permissions with no entry; e.g.
        // entries "A" and "B" give "AB" with no separator.
        StringBuilder text = new StringBuilder();
        for (String permission : missing) {
            if (prompts != null && prompts.get(permission) != null) {
                text.append(prompts.get(permission));
            }
        }
        Dialog promptDialog = new Dialog(activity);
        TextView promptView = new TextView(activity);
        promptView.setText(text.toString().trim());
        promptDialog.setContentView(promptView);
        // With empty text there is no explanation dialog, but it is still created so the result
        // callback can dismiss it without checking.
        if (text.length() > 0) {
            promptDialog.show();
        }
        // The holder lets the callback reach its own launcher, which does not exist yet when the
        // lambda is built.
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("XXPermissionManager",
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // The launcher serves only this one request, so it is unregistered as soon as
                    // the answer arrives.
                    launcher.get().unregister();
                    promptDialog.dismiss();
                    // Each permission is re-checked with isGranted rather than read from result,
                    // and any single denial makes the outcome false.
                    boolean granted = true;
                    for (String permission : missing) {
                        granted &= isGranted(activity, permission);
                    }
                    listener.requestResult(granted);
                }));
        launcher.get().launch(missing.toArray(new String[0]));
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public interface PermissionListener {
        void requestResult(boolean success);
    }
}
