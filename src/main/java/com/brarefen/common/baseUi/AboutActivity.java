/*
 * Shows the app's icon, label and version inside the shared title-bar frame. onCreate hands the
 * layout to setDataBindingLayout, which then runs initView to fill the views from the
 * PackageManager.
 */
package com.brarefen.common.baseUi;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brarefen.common.R;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;

/**
 * The app's icon, name and version, read from the package.
 */
public class AboutActivity extends WrapperBaseActivity<ViewDataBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must follow super.onCreate, because initView runs from inside this call.
        setDataBindingLayout(R.layout.activity_about);
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.about_title));
        PackageManager pm = getPackageManager();
        ApplicationInfo info = getApplicationInfo();
        ((ImageView) findViewById(R.id.iv_icon)).setImageDrawable(info.loadIcon(pm));
        ((TextView) findViewById(R.id.tv_app_name)).setText(info.loadLabel(pm));
        try {
            // Looks up the running package itself; if the lookup fails, the version text keeps its
            // layout value.
            String version = pm.getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            // The error is only logged, and the icon and name set above stay in place.
            e.printStackTrace();
        }
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
    }
}
