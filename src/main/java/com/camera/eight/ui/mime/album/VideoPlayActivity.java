/*
 * Plays one video file handed over by startPlay, showing a still frame over the player until the
 * play button is tapped.
 */
package com.camera.eight.ui.mime.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.camera.eight.R;
import com.camera.eight.databinding.ActivityVideoPlayBinding;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

import java.io.File;

public class VideoPlayActivity extends BaseActivity<ActivityVideoPlayBinding, BasePresenter> {


    private File videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_play);
    }


    /**
     * The File travels as a Serializable extra under "videoFilePath", the same key that initView
     * reads back.
     */
    public static void startPlay(Context context, File videoFile) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoFilePath", videoFile);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        videoPath =(File) getIntent().getSerializableExtra("videoFilePath");

        // Glide decodes a frame of the local video as the preview image.
        Glide.with(mContext).load(videoPath).into(binding.videoImg);

    }

    @Override
    public void bindEvent() {
        binding.videoPlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player receives its path only when play is tapped. The button and preview
                // are then hidden so the video surface shows through.
                binding.videoPlayer.setVideoPath(videoPath.getPath());
                binding.videoPlayer.start();
                v.setVisibility(View.GONE);
                binding.videoImg.setVisibility(View.GONE);
            }
        });

        binding.videoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the playing video brings the preview back and leaves the screen.
                binding.videoImg.setVisibility(View.VISIBLE);
                onBackPressed();
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }
}
