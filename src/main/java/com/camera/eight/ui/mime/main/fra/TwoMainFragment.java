/*
 * Provides a second main tab that inflates its layout and passes clicks from the binding to
 * onClickCallback, whose switch on view id has no cases, so no click triggers an action.
 */
package com.camera.eight.ui.mime.main.fra;

import android.view.View;

import com.camera.eight.R;
import com.camera.eight.databinding.FraMainTwoBinding;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {

        }
    }
}
