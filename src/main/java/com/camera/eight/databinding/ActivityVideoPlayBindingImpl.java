/*
 * Concrete binding that finds the image, video and button views under root by id and passes them
 * up in the superclass's parameter order, with zero tracked fields.
 */
package com.camera.eight.databinding;

import android.view.View;

import com.camera.eight.R;

public class ActivityVideoPlayBindingImpl extends ActivityVideoPlayBinding {
  public ActivityVideoPlayBindingImpl(Object bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.video_img),
        root.findViewById(R.id.video_player),
        root.findViewById(R.id.video_player_button));
  }
}
