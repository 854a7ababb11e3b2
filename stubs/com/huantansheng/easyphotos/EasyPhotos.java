// Stand-in for the EasyPhotos picker library, which no registry here serves: it hands the pick
// on to the system's image picker (GetContent, "image/*") and reports one photo back.
package com.huantansheng.easyphotos;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.UriUtils;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class EasyPhotos {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private EasyPhotos() {
    }

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }

    /** Picker options; the system picker picks one image, so the count limits nothing. */
    public static class AlbumBuilder {
        private final FragmentActivity activity;
        private int count = 1;
        private String fileProviderAuthority;

        AlbumBuilder(FragmentActivity activity) {
            this.activity = activity;
        }

        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            this.fileProviderAuthority = authority;
            return this;
        }

        /**
         * Opens the system image picker. A picked image whose Uri turns into a file gives
         * onResult with one Photo; nothing picked (or no file for the Uri) gives onCancel.
         */
        public void start(SelectCallback callback) {
            String key = "easyphotos_pick_" + NEXT_KEY.incrementAndGet();
            AtomicReference<ActivityResultLauncher<String>> launcher = new AtomicReference<>();
            launcher.set(activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.GetContent(), (Uri uri) -> {
                        launcher.get().unregister();
                        File file = uri == null ? null : UriUtils.uri2File(uri);
                        if (file == null) {
                            callback.onCancel();
                            return;
                        }
                        ArrayList<Photo> photos = new ArrayList<>();
                        photos.add(new Photo(file.getAbsolutePath()));
                        callback.onResult(photos, false);
                    }));
            launcher.get().launch("image/*");
        }
    }
}
