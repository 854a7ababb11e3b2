/*
 * Abstract binding whose only view field is a FrameLayout container. The subclass wires one shared
 * click listener onto the layout's tappable views.
 */
package com.camera.eight.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fra_main_one. setOnClickListener sets the listener on the layout's clickable views.
 */
public abstract class FraMainOneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected FraMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * The container field is not among the listened views; FraMainOneBindingImpl finds its targets
   * by id.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
