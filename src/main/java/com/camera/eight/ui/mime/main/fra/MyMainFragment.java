/*
 * Builds the "mine" tab: a switch that shows and stores a personalization flag kept by the event
 * manager, plus rows that open the about, privacy policy, user agreement and feedback screens.
 * initView sets up the switch. bindEvent passes the click handler to the layout binding.
 * onClickCallback then chooses the screen to open by view id.
 */
package com.camera.eight.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.camera.eight.R;
import com.camera.eight.common.App;
import com.camera.eight.databinding.FraMainMyBinding;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.baseUi.AboutActivity;
import com.brarefen.common.baseUi.FeedbackActivity;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {
    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }
    @Override
    public void initView() {
        // For the channel matching this string, the whole personalization row is hidden, but the
        // switch below is still set and wired.
        if (App.viterbi_app_channel.equals("huawei")){
            binding.llGxh.setVisibility(View.GONE);
        }
        // The switch takes the stored value before its listener is attached, so this first
        // setChecked does not trigger a write back.
        binding.stGxh.setChecked(VTBEventMgr.getInstance().statEventPersonalType(mContext));
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each toggle stores the new state through the two-argument overload, while the
                // one-argument call above only reads it.
                VTBEventMgr.getInstance().statEventPersonalType(mContext, b);
            }
        });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_yinsi:
                // The privacy screen also gets the channel and the privacy value from App, which
                // the agreement branch below does not pass. Both branches pass the same company
                // and app names.
                Intent intentyinsi = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intentyinsi.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intentyinsi.putExtra("replayCompanyName", "Example Co.");
                intentyinsi.putExtra("replayAppName", "小萌相机");
                intentyinsi.putExtra("channelType", App.viterbi_app_channel);
                intentyinsi.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(intentyinsi);
                break;
            case R.id.ll_mine_tiaokuan:
                Intent intentUser = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intentUser.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intentUser.putExtra("replayCompanyName", "Example Co.");
                intentUser.putExtra("replayAppName", "小萌相机");
                startActivity(intentUser);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;

        }
    }
}
