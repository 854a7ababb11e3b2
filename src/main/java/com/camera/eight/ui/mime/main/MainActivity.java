/*
 * Hosts the main screen: three fragments in a ViewPager2, with three radio buttons that switch
 * between them. initView builds the page list in a fixed order, and the listener maps each button
 * id to a page index in that order, so the two must stay in step.
 */
package com.camera.eight.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.camera.eight.R;
import com.camera.eight.databinding.ActivityMainBinding;
import com.camera.eight.ui.mime.main.fra.MyMainFragment;
import com.camera.eight.ui.mime.main.fra.OneMainFragment;
import com.camera.eight.ui.mime.main.fra.TwoMainFragment;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.baseUi.baseAdapter.MainPager2Adapter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract.Presenter> implements MainContract.View {

    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Keeps the first page's fragment reachable from the activity after the list is built.
     */
    private OneMainFragment oneFra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        // The order here sets the page indexes: 0 is OneMainFragment, 1 is TwoMainFragment and 2
        // is MyMainFragment, as the listener expects.
        mFragmentList.add(oneFra);
        mFragmentList.add(TwoMainFragment.newInstance());
        mFragmentList.add(MyMainFragment.newInstance());
        radiobuttons.add(binding.rbOne);

        MainPager2Adapter mTabAdapter = new MainPager2Adapter(mContext, mFragmentList);
        // With a limit equal to the page count (3), every page stays created beside the current
        // one instead of being rebuilt on a swipe.
        binding.mainPage.setOffscreenPageLimit(mFragmentList.size());
        binding.mainPage.setAdapter(mTabAdapter);

        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {

            }
        });
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        VTBEventMgr.getInstance().statEventFirst(this);
    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only a change to checked moves the pager; a callback with isChecked false, such as
            // for a button being unchecked, leaves the page where it is.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(2);
                        break;
                }
            }
        }
    };


    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void networkstateChange(boolean connected) {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void bindEvent() {

    }
}
