/*
 * Collects feedback text under the title bar. bindEvent points the submit view at the BaseActivity
 * click listener, which forwards to onClickCallback; there the trimmed text is checked, sent
 * through FeedbackServer, and the screen closes.
 */
package com.brarefen.common.baseUi;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.brarefen.common.R;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.utils.ToastUtils;
import com.brarefen.server.FeedbackServer;

/**
 * A text box whose content goes to the feedback server; empty text is refused.
 */
public class FeedbackActivity extends WrapperBaseActivity<ViewDataBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_feedback);
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.feedback_title));
    }

    @Override
    public void bindEvent() {
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_submit) {
            // The text is trimmed, so input made only of whitespace counts as empty.
            String content = ((EditText) findViewById(R.id.et_content)).getText().toString().trim();
            if (content.isEmpty()) {
                ToastUtils.showShort(getString(R.string.feedback_empty));
                return;
            }
            // The done toast and finish follow straight after send, without waiting for any result
            // from it.
            FeedbackServer.send(this, content);
            ToastUtils.showShort(getString(R.string.feedback_done));
            finish();
        }
    }
}
