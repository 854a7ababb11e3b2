/*
 * Runs the settings screen: it shows the cache size and binds a personalisation switch to
 * VTBEventMgr. Row taps lead to a clear-cache confirmation and to the feedback, about, privacy
 * policy and user agreement screens. initView fills in the values, and bindEvent makes the
 * activity the click listener for the five rows. onClickCallback tells the rows apart by view id.
 */
package com.camera.eight.ui.mime.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.camera.eight.R;
import com.camera.eight.common.App;
import com.camera.eight.databinding.ActivityMyBinding;
import com.camera.eight.utils.CacheUtils;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.baseUi.AboutActivity;
import com.brarefen.common.baseUi.FeedbackActivity;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.common.utils.ToastUtils;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.brarefen.common.widget.dialog.DialogUtil;

public class MyActivity extends WrapperBaseActivity<ActivityMyBinding, BasePresenter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_my);
    }

    @Override
    public void initView() {
        initToolBar("我的");
        // If reading the cache size throws, the trace is printed and the label keeps its layout
        // text; the screen still opens.
        try {
            binding.tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
        }catch (Exception e){
            e.printStackTrace();
        }

        // The saved state is applied before the listener is attached, so this setChecked does not
        // write the same value back through statEventPersonalType.
        boolean isGXH = VTBEventMgr.getInstance().statEventPersonalType(this);
        binding.stGxh.setChecked(isGXH);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each flip stores the new state through the two-argument overload.
                VTBEventMgr.getInstance().statEventPersonalType(MyActivity.this,isChecked);
            }
        });
    }

    @Override
    public void bindEvent() {
        binding.llMineClear.setOnClickListener(this);
        binding.llMineMessage.setOnClickListener(this);
        binding.llMineAboutUs.setOnClickListener(this);
        binding.llMineYinsi.setOnClickListener(this);
        binding.llMineTiaokuan.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_clear:
                // Nothing is cleared until the user confirms; cancel does nothing.
                DialogUtil.showConfirmRreceiptDialog(mContext, "清理缓存", "是否清除缓存", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        CacheUtils.clearAllCache(mContext);
                        ToastUtils.showShort("已清除缓存");
                        // The label is set to 0KB directly instead of measuring the cache again
                        // after clearing.
                        binding.tvCache.setText("0KB");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;

            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;

            case R.id.ll_mine_yinsi:
                // Carries the same extras as the launcher's privacy link, including the channel
                // and privacy values that the agreement intent below leaves out.
                Intent intent = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Company");
                intent.putExtra("replayAppName", "春雨");
                intent.putExtra("channelType", App.viterbi_app_channel);
                intent.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(intent);
                break;

            case R.id.ll_mine_tiaokuan:
                Intent intent2 = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
                intent2.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent2.putExtra("replayCompanyName", "Example Company");
                intent2.putExtra("replayAppName", "春雨");
                startActivity(intent2);
                break;
        }
    }
}
