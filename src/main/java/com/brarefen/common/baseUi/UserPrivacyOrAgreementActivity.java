package com.brarefen.common.baseUi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brarefen.common.R;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;

/**
 * Shows the privacy policy or the user agreement, as the "type" extra names, filled with the
 * company and app names from the extras; the privacy policy also names the channel and the app's
 * own privacy notes.
 */
public class UserPrivacyOrAgreementActivity extends WrapperBaseActivity<ViewDataBinding, BasePresenter> {

    public enum PRIVACY {privacy, agreement}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_user_privacy);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String company = intent.getStringExtra("replayCompanyName");
        String appName = intent.getStringExtra("replayAppName");
        TextView content = findViewById(R.id.tv_content);
        if (PRIVACY.valueOf(intent.getStringExtra("type")) == PRIVACY.privacy) {
            initToolBar(getString(R.string.privacy_title));
            content.setText(getString(R.string.privacy_document, appName, company,
                    intent.getStringExtra("channelType"), intent.getStringExtra("app_privacy")));
        } else {
            initToolBar(getString(R.string.agreement_title));
            content.setText(getString(R.string.agreement_document, appName, company));
        }
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
    }
}
