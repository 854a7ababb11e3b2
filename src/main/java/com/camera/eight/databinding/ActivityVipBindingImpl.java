/*
 * Concrete binding that finds the RecyclerView by id under root and passes it up with zero tracked
 * fields.
 */
package com.camera.eight.databinding;

import android.view.View;

import com.camera.eight.R;

public class ActivityVipBindingImpl extends ActivityVipBinding {
  public ActivityVipBindingImpl(Object bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.rv_content));
  }
}
