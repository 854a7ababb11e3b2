/*
 * Concrete binding that finds the container at construction. Each setOnClickListener call attaches
 * the one listener to seven views looked up by id.
 */
package com.camera.eight.databinding;

import android.view.View;

import com.camera.eight.R;

public class FraMainOneBindingImpl extends FraMainOneBinding {
  public FraMainOneBindingImpl(Object bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.container));
  }

  @Override
  public void setOnClickListener(View.OnClickListener onClickListener) {
    // A shared listener tells the seven views apart by id, and every id must exist under the root
    // for the lookup to succeed.
    for (int id : new int[]{R.id.iv_to_mine, R.id.iv_to_camera, R.id.iv_fun1, R.id.iv_fun2, R.id.iv_fun3, R.id.iv_fun4, R.id.iv_fun5}) {
      getRoot().findViewById(id).setOnClickListener(onClickListener);
    }
  }
}
