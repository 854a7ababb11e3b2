/*
 * Lists the camera's saved photos or videos in a grid and opens a tapped item in the matching
 * viewer. initView picks the folder from the "mode" extra, turns each file into a Uri, orders them
 * newest first and attaches a MediaAdapter. bindEvent routes taps by file extension: .mp4 files go
 * to VideoPlayActivity and .jpg files go to the image watcher, which indexes this list by the
 * tapped position.
 */
package com.camera.eight.ui.mime.album;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.camera.eight.R;
import com.camera.eight.databinding.ActivityAlbumBinding;
import com.camera.eight.ui.adapter.MediaAdapter;
import com.camera.eight.ui.mime.camera.CameraActivity;
import com.camera.eight.utils.GlideSimpleLoader;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.widget.view.ItemDecorationPading;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AlbumActivity extends WrapperBaseActivity<ActivityAlbumBinding, BasePresenter> {


    private MediaAdapter adapter;
    private List<Uri> list=new ArrayList<>();
    private ImageWatcherHelper iwHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_album);
    }

    @Override
    public void initView() {
        initToolBar("");
        // Mode 1 lists the video folder. Any other value lists the photo folder, including the
        // default 0 when the extra is absent.
        int mode = getIntent().getIntExtra("mode", 0);
        List<File> dirList;
        if (mode==1){
            dirList = FileUtils.listFilesInDir(CameraActivity.VIDEO_PATHS, Comparator.comparingLong(File::lastModified));
            getTopicTitle().setText("我的视频");
        }else {
            dirList = FileUtils.listFilesInDir(CameraActivity.PHOTO_PATHS, Comparator.comparingLong(File::lastModified));
            getTopicTitle().setText("我的图片");
        }

        for (File file : dirList) {
            list.add(UriUtils.file2Uri(file));
        }

        initImageShow();

        // newest files first
        Collections.reverse(list);
        adapter = new MediaAdapter(mContext,list, R.layout.item_media);
        // Three columns, scrolling vertically.
        binding.recycleview.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        binding.recycleview.setAdapter(adapter);

        binding.recycleview.addItemDecoration(new ItemDecorationPading(12));
    }
    private void initImageShow() {

        // Builds the full-screen image viewer with Glide as its loader and an error picture for
        // images that fail to load; the state listener only logs transition progress. iwHelper
        // must be set before the first image tap reads it.
        iwHelper = ImageWatcherHelper.with(mContext, new GlideSimpleLoader())
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri,
                                                    float animatedValue, int actionTag) {
                        Log.e("IW", "onStateChangeUpdate [" + position + "][" + uri + "][" + animatedValue + "][" + actionTag + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag) {
                    }
                });
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<Uri>() {
            @Override
            public void onItemClick(View view, int position, Uri data) {
                // The extension match is case-sensitive, so a name ending in .JPG, or in any other
                // suffix, opens nothing.
                if (extension(UriUtils.uri2File(data)).equals(".mp4")) {
                    VideoPlayActivity.startPlay(mContext, UriUtils.uri2File(data));
                }else if (extension(UriUtils.uri2File(data)).equals(".jpg")){
                    iwHelper.show(list, position);
                }
            }
        });

    }

    @Override
    public void onClickCallback(View view) {

    }


    /**
     * Returns the suffix from the last dot on, dot included. "clip.mp4" gives ".mp4", a name with
     * no dot gives an empty string, and a null file gives null.
     */
    private String extension(File file) {
        if (file == null) return null;
        String fileName = file.getName();

        return fileName.lastIndexOf(".") == -1 ? "" : fileName.substring(fileName.lastIndexOf("."));
    }


}
