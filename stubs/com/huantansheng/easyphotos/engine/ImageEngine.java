// Stand-in for the EasyPhotos picker library, which no registry here serves: the image loading
// hook the app hands to the picker.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
