/*
 * Dialog built from dialog_confirm whose two buttons each dismiss it and then call the matching
 * listener method.
 */
package com.brarefen.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.brarefen.common.R;

/**
 * A title, a message, and cancel / confirm buttons that both close the dialog.
 */
public class ConfirmDialog extends Dialog {

    /**
     * listener is not checked here; a null listener fails only when a button is tapped.
     */
    public ConfirmDialog(Context context, String title, String message, OnDialogClickListener listener) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        // Dismissing first means the listener runs with this dialog already closing, so it can
        // open another dialog on top.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            listener.confirm();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            listener.cancel();
        });
    }

    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }
}
