/*
 * Concrete binding that finds tvPay and tvPrice under root and passes them, in that order, to the
 * ActivityVipPayBinding constructor.
 */
package com.camera.eight.databinding;

import android.view.View;

import com.camera.eight.R;

public class ActivityVipPayBindingImpl extends ActivityVipPayBinding {
  public ActivityVipPayBindingImpl(Object bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.tvPay),
        root.findViewById(R.id.tvPrice));
  }
}
