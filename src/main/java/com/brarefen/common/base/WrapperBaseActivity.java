/*
 * Puts each screen's layout inside a shared frame with a title bar. bindContent inflates the page
 * into fl_content instead of setting it as content, and initToolBar fills the title and makes back
 * call finish.
 */
package com.brarefen.common.base;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarefen.common.R;

/**
 * A base screen under a title bar with a back button.
 */
public abstract class WrapperBaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<B, P> {

    @Override
    protected B bindContent(int layoutId) {
        setContentView(R.layout.activity_wrapper_base);
        // The page is attached to fl_content, so the binding's root is the page rather than the
        // frame.
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, findViewById(R.id.fl_content), true);
    }

    protected void initToolBar(String title) {
        getTopicTitle().setText(title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    protected TextView getTopicTitle() {
        return findViewById(R.id.tv_title);
    }
}
