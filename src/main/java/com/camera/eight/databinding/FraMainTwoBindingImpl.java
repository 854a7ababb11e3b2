/*
 * Concrete binding with no view fields. Its setOnClickListener ignores the listener, so nothing on
 * this layout is wired through the binding.
 */
package com.camera.eight.databinding;

import android.view.View;

public class FraMainTwoBindingImpl extends FraMainTwoBinding {
  public FraMainTwoBindingImpl(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }

  @Override
  public void setOnClickListener(View.OnClickListener onClickListener) {
  }
}
