/*
 * Resolves container and masker by id from the root and passes them, in parameter order, to the
 * base binding.
 */
package com.camera.eight.databinding;

import android.view.View;

import com.camera.eight.R;

public class ActivityLauncherBindingImpl extends ActivityLauncherBinding {
  public ActivityLauncherBindingImpl(Object bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.container),
        root.findViewById(R.id.masker));
  }
}
