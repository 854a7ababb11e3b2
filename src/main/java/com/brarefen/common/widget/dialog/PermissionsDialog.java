/*
 * Consent dialog from dialog_permissions that back and outside taps cannot dismiss, so the user
 * must pick agree or disagree. The two document links call back while the dialog stays open, and
 * both answers close it first.
 */
package com.brarefen.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.brarefen.common.R;

/**
 * First-run consent: links to the privacy policy and the user agreement, agree and disagree.
 */
public class PermissionsDialog extends Dialog {

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        setContentView(R.layout.dialog_permissions);
        setCancelable(false);
        // The dialog is not dismissed here, so it is still showing when the callback returns.
        findViewById(R.id.tv_yinsi).setOnClickListener(v -> callback.onYinsi());
        findViewById(R.id.tv_xieyi).setOnClickListener(v -> callback.onXieyi());
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            dismiss();
            callback.onYes();
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            callback.onNo();
        });
    }

    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }
}
