/*
 * Holds two helpers. One hides the soft keyboard for the activity's focused view. The other builds
 * the map from permission names to prompt texts, which OneMainFragment passes to
 * XXPermissionManager when it asks for camera or storage access.
 */
package com.camera.eight.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Map;

public class VTBStringUtils {

    //关闭软键盘
    public static void closeSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The context is cast to Activity, so callers must pass an Activity. When no view has
            // focus, nothing is hidden.
            if (((Activity) context).getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus()
                        .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /***
     * 获取权限提示
     */
    public static Map<String, String> getPersmissionsPrompt(Context aty) {
        // Builds a new map on each call. Each value is a title, "--", a line break and an indented
        // explanation, ending in blank lines. MANAGE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE
        // share one text.
        Map<String, String> map = new HashMap<>();
        map.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE, "存储权限"+"--\n" + "  " + "用于在视频和图片编辑等场景中读取和写入相册和文件内容\n\n\n");
        map.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限"+"--\n" + "  " + "用于在视频和图片编辑等场景中读取和写入相册和文件内容\n\n\n");
        map.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限"+"--\n" + "  " + "用于获取用户的定位信息\n\n\n");
        map.put(Manifest.permission.CAMERA, "相机权限"+"--\n" + "  " + "通过相机拍照获取需要的照片\n\n\n");
        map.put(Manifest.permission.RECORD_AUDIO, "录音权限"+"--\n" + "  " + "用于视频录制过程中音频的获取\n\n\n");
        return map;
    }
}
