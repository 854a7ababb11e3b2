/*
 * Abstract binding holder that exposes an ImageView, a VideoView and a TextView as public final
 * fields. Each field is assigned once, right after ViewDataBinding's own constructor has run. A
 * subclass looks the views up and passes them in.
 */
package com.camera.eight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_video_play.
 */
public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final TextView videoPlayerButton;

  protected ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView videoImg,
      VideoView videoPlayer,
      TextView videoPlayerButton) {
    // ActivityVideoPlayBindingImpl passes 0 for _localFieldCount; the super call must come before
    // any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.videoImg = videoImg;
    this.videoPlayer = videoPlayer;
    this.videoPlayerButton = videoPlayerButton;
  }
}
