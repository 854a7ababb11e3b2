/*
 * Exposes the camera screen's preview SurfaceView and its shutter and record buttons as final
 * fields, each set once by the subclass constructor from the inflated activity_camera root. Field
 * names follow the view ids, e.g. btn_shutter becomes btnShutter.
 */
package com.camera.eight.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_camera.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final Button btnShutter;

  @NonNull
  public final Button btnRecord;

  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceView surfaceView, Button btnShutter, Button btnRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.surfaceView = surfaceView;
    this.btnShutter = btnShutter;
    this.btnRecord = btnRecord;
  }
}
