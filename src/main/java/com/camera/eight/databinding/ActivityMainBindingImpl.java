/*
 * Resolves main_page, rb_my, rb_one and rb_two from the root and passes them in the base
 * constructor's order.
 */
package com.camera.eight.databinding;

import android.view.View;

import com.camera.eight.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  public ActivityMainBindingImpl(Object bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.main_page),
        root.findViewById(R.id.rb_my),
        root.findViewById(R.id.rb_one),
        root.findViewById(R.id.rb_two));
  }
}
