package com.camera.eight.common;

import android.app.Application;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.brarefen.basecore.VTBEventMgr;

/**
 * The application: its channel comes from the manifest's "viterbi_app_channel" meta-data.
 */
public class App extends Application {
    public static String viterbi_app_channel = "";
    /**
     * The app's own privacy notes, shown on the privacy page.
     */
    public static String APP_PRIVACY = "本应用使用相机权限拍摄照片和视频，使用存储权限读取和保存相册中的图片与视频，这些内容只保存在本机。";
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        try {
            viterbi_app_channel = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("viterbi_app_channel");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up what may run only after the user agreed to the privacy policy.
     */
    public void initThirdSdk() {
        VTBEventMgr.getInstance().initSdk(this);
    }

    /**
     * Closes every open screen.
     */
    public void exit() {
        ActivityUtils.finishAllActivities();
    }
}
