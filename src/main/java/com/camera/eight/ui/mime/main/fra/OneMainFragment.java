/*
 * A home-screen fragment that turns button taps into navigation. bindEvent routes clicks to
 * onClickCallback, which switches on the view id. The camera button and the four function buttons
 * first pass through XXPermissionManager's confirm prompt, using the texts from
 * VTBStringUtils.getPersmissionsPrompt. The function buttons share startEditImage: it picks one
 * photo, then opens the image editor with that photo and a new output file. The fifth button opens
 * the canvas screen through canvasLauncher, whose callback reads back an image path.
 */
package com.camera.eight.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.camera.eight.R;
import com.camera.eight.databinding.FraMainOneBinding;
import com.camera.eight.ui.mime.camera.CameraActivity;
import com.camera.eight.ui.mime.main.MyActivity;
import com.camera.eight.utils.FileUtils;
import com.camera.eight.utils.GlideEngine;
import com.camera.eight.utils.VTBStringUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.board.ui.draw01.CreateCanvasActivity;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.LogUtil;
import com.brarefen.common.utils.XXPermissionManager;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import java.io.File;
import java.util.ArrayList;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {
    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }
    @Override
    public void initView() {
        // Gives the host activity and the binding's container view to VTBEventMgr, which places
        // its banner there.
        VTBEventMgr.getInstance().statEventBanner(getLifecycleActivity(),binding.container);
    }

    @Override
    public void bindEvent() {
        // The binding's click listener goes to onClickCallback, so a new button needs a matching
        // case in that switch.
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Registered in a field initializer, so it runs while the fragment is constructed. The
     * Activity Result API requires launchers to be registered before the fragment is created.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                    }
                }
            });
    @Override
    public void onClickCallback(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_to_mine:
                skipAct(MyActivity.class);
                break;

            case R.id.iv_to_camera:
                // The camera screen opens only when the listener reports success. If the
                // permission is refused, the user stays on this screen.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this,true,true,"","当前功能需要使用相机权限,点击确定获取",true
                        , VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean success) {
                                if (success) {
                                    skipAct(CameraActivity.class);
                                }
                            }
                        }, Manifest.permission.CAMERA);
                break;

            // These four ids share one flow, so they all lead to the same picker and editor.
            case R.id.iv_fun1:
            case R.id.iv_fun2:
            case R.id.iv_fun3:
            case R.id.iv_fun4:
                startEditImage();
                break;
            case R.id.iv_fun5:
                // Launched through canvasLauncher so the canvas screen's result comes back to this
                // fragment.
                Intent intent = new Intent(mContext, CreateCanvasActivity.class);
                canvasLauncher.launch(intent);
                break;
        }
    }

    /**
     * Like launcher, this is registered at construction. The result is handled only on RESULT_OK
     * with a non-null Intent, so a cancelled canvas or one with no data returns early.
     */
    private ActivityResultLauncher canvasLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null) {
                            return;
                        }
                        // The path comes back under the "image" extra. A null or empty value is
                        // skipped; any other value is only logged.
                        String mBgPath = data.getStringExtra("image");
                        if (!StringUtils.isEmpty(mBgPath)) {
                            LogUtil.e("----------------------","存储路径"+mBgPath);
                        }
                    }
                }
            });



    /**
     * Asks for read and write storage permissions behind a confirm prompt. On success it opens a
     * single-photo album, then starts EditImageActivity with the chosen photo path, the output
     * path and the value 9. Nothing happens on refusal or cancel.
     */
    private void startEditImage() {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this,true,true,"","当前功能需要使用存储权限,点击确定获取",true
                , VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean success) {
                        if (success) {
                            // setCount(1) limits the album to one photo, which is why only
                            // photos.get(0) is read below.
                            EasyPhotos.createAlbum(mContext, false, true, new GlideEngine())
                                    .setCount(1)
                                    .setFileProviderAuthority("com.xiao.mengcamera.fileProvider")
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                            // Guards against a null or empty list. genEditFile
                                            // supplies a fresh destination, so the source photo is
                                            // not overwritten by the editor.
                                            if (photos != null && photos.size()>0) {
                                                File file = FileUtils.genEditFile();
                                                EditImageActivity.start(mContext, photos.get(0).path, file.getAbsolutePath(), 9);
                                            }

                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public int onSetLayoutId() {
        // The binding type FraMainOneBinding must match this layout.
        return R.layout.fra_main_one;
    }
}
