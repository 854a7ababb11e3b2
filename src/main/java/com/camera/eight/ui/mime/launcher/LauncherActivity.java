/*
 * Runs the app's launch screen: after a short timer it checks whether the user has agreed to the
 * privacy terms, shows a consent dialog if not, and calls the presenter once consent exists. The
 * activity is the contract's View, so toMain initialises VTBEventMgr with the app channel. Only
 * when that init finishes does start show a splash event in the container and then open
 * MainActivity. The splashDelay subscription is the one piece of state kept across these steps, so
 * onDestroy can stop the timer.
 */
package com.camera.eight.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.camera.eight.R;
import com.camera.eight.common.App;
import com.camera.eight.databinding.ActivityLauncherBinding;
import com.camera.eight.ui.mime.main.MainActivity;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.common.utils.SharedPreferencesUtil;
import com.brarefen.common.widget.dialog.PermissionsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherContract.Presenter> implements LauncherContract.View{

    /**
     * Holds the timer subscription handed over in onSubscribe, which runs as soon as the interval
     * is subscribed.
     */
    private Disposable splashDelay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenter(this));
        // Ticks at 0, 1 and 2 seconds become 2, 1 and 0 through the map, and take(3) then
        // completes. So permissionsCheck runs on the main thread about two seconds after creation.
        // onNext ignores the countdown values.
        Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(@NonNull Long aLong) throws Exception {
                        return 2 - aLong.intValue();
                    }
                }).take(3)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        splashDelay = d;
                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        permissionsCheck();
                    }
                });
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        // Returning true consumes the touch on the mask while VTBEventMgr reports the web state,
        // so the touch goes no further; otherwise it returns false and the event is handled as
        // usual.
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //web状态暂停
                if(VTBEventMgr.getInstance().statWebStatus()){
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }

    private void start(){
        // MainActivity opens only from eventFinish, and finish removes the launcher so Back does
        // not return to it.
        VTBEventMgr.getInstance().statEventSplash(this,binding.container,new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                Intent intent=new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void permissionsCheck(){
        // A saved agreement skips the dialog and goes straight to the presenter; the SDK init done
        // in onYes is not called on this path.
        if(!SharedPreferencesUtil.getArgeePrivacy(this)){
            showPermissionsDialog();
        }else{
            presenter.initWithPermissions();

        }
    }

    private void showPermissionsDialog() {
        PermissionsDialog dialog=new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                // SDK setup and the presenter call run before the agreement flag is saved, so the
                // next launch skips the dialog.
                App.getInstance().initThirdSdk();
                presenter.initWithPermissions();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this,true);
            }

            @Override
            public void onNo() {
                // Declining the terms exits the app instead of going on without consent.
                App.getInstance().exit();
            }

            // Opens the privacy policy; unlike the agreement link below, it also passes the
            // channel and privacy extras.
            @Override
            public void onYinsi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Company");
                intent.putExtra("replayAppName", "春雨");
                intent.putExtra("channelType", App.viterbi_app_channel);
                intent.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "Example Company");
                intent.putExtra("replayAppName", "春雨");
                startActivity(intent);
            }
        });
        // A finishing activity can't host a new dialog window, so the dialog is skipped then.
        if(!mContext.isFinishing()){
            dialog.show();
        }
    }

    @Override
    public void toMain() {
        // Reached through the View contract. start runs only from the VTBEventMgr init callback,
        // so the splash event always follows a finished init.
        VTBEventMgr.getInstance().init(this, App.viterbi_app_channel, new VTBEventMgr.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
                start();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        // A user who leaves during the splash delay gets no consent dialog or MainActivity later.
        splashDelay.dispose();
        super.onDestroy();
    }
}
