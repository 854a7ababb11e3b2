/*
 * Concrete binding that finds llGxh and stGxh at construction. Each setOnClickListener call looks
 * up four rows by id and gives every one of them the same listener.
 */
package com.camera.eight.databinding;

import android.view.View;

import com.camera.eight.R;

public class FraMainMyBindingImpl extends FraMainMyBinding {
  public FraMainMyBindingImpl(Object bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.ll_gxh),
        root.findViewById(R.id.st_gxh));
  }

  @Override
  public void setOnClickListener(View.OnClickListener onClickListener) {
    // Every id must be present under the root, because a null lookup would throw on the next line.
    for (int id : new int[]{R.id.ll_mine_about_us, R.id.ll_mine_yinsi, R.id.ll_mine_tiaokuan, R.id.ll_mine_message}) {
      getRoot().findViewById(id).setOnClickListener(onClickListener);
    }
  }
}
