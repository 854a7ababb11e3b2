package com.brarefen.common.base;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

/**
 * Base screen: binds its layout, keeps its presenter and sends every click to onClickCallback.
 */
public abstract class BaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends FragmentActivity
        implements View.OnClickListener {
    protected B binding;
    protected P presenter;
    protected FragmentActivity mContext = this;
    private Dialog loadingDialog;

    /**
     * Sets the layout as content, then runs initView and bindEvent.
     */
    protected void setDataBindingLayout(int layoutId) {
        binding = bindContent(layoutId);
        initView();
        bindEvent();
    }

    protected B bindContent(int layoutId) {
        return DataBindingUtil.setContentView(this, layoutId);
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    protected void skipAct(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Told when the network comes or goes; screens that care override it.
     */
    public void networkstateChange(boolean connected) {
    }

    @Override
    public void onClick(View view) {
        onClickCallback(view);
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);
}
