/*
 * Concrete binding that finds seven views under root by id and passes them to the
 * ActivityMyBinding constructor, tracking no observable fields.
 */
package com.camera.eight.databinding;

import android.view.View;

import com.camera.eight.R;

public class ActivityMyBindingImpl extends ActivityMyBinding {
  public ActivityMyBindingImpl(Object bindingComponent, View root) {
    // Arguments are positional, so their order must match the superclass constructor's parameter
    // order.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.ll_mine_about_us),
        root.findViewById(R.id.ll_mine_clear),
        root.findViewById(R.id.ll_mine_message),
        root.findViewById(R.id.ll_mine_tiaokuan),
        root.findViewById(R.id.ll_mine_yinsi),
        root.findViewById(R.id.st_gxh),
        root.findViewById(R.id.tv_cache));
  }
}
