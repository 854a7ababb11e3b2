/*
 * Builds a ConfirmDialog from the given texts and listener and shows it at once, keeping no
 * reference to it.
 */
package com.brarefen.common.widget.dialog;

import android.content.Context;

public class DialogUtil {
    public static void showConfirmRreceiptDialog(Context context, String title, String message,
                                                 ConfirmDialog.OnDialogClickListener listener) {
        new ConfirmDialog(context, title, message, listener).show();
    }
}
