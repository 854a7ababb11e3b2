/*
 * Finds surface_view, btn_shutter and btn_record in the root and passes them in the same order as
 * the base constructor's parameters.
 */
package com.camera.eight.databinding;

import android.view.View;

import com.camera.eight.R;

public class ActivityCameraBindingImpl extends ActivityCameraBinding {
    public ActivityCameraBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.surface_view),
                root.findViewById(R.id.btn_shutter), root.findViewById(R.id.btn_record));
    }
}
