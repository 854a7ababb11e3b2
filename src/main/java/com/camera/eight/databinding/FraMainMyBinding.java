/*
 * Abstract binding that exposes a LinearLayout and a Switch as final fields. How one click
 * listener is spread over the layout's views is left to the subclass.
 */
package com.camera.eight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fra_main_my. setOnClickListener sets the listener on the layout's clickable views.
 */
public abstract class FraMainMyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llGxh;

  @NonNull
  public final Switch stGxh;

  protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llGxh,
      Switch stGxh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGxh = llGxh;
    this.stGxh = stGxh;
  }

  /**
   * The views that receive the listener are not the two fields above; FraMainMyBindingImpl finds
   * them by id on every call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
