/*
 * Looks up recycleview in the inflated root and hands it to the base binding with zero local
 * fields.
 */
package com.camera.eight.databinding;

import android.view.View;

import com.camera.eight.R;

public class ActivityAlbumBindingImpl extends ActivityAlbumBinding {
  public ActivityAlbumBindingImpl(Object bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.recycleview));
  }
}
