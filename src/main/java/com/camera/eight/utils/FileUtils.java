package com.camera.eight.utils;

import com.camera.eight.ui.mime.camera.CameraActivity;

import java.io.File;

/**
 * Files of the app's own folders.
 */
public class FileUtils {

    /**
     * A new, not yet existing .jpg file in CameraActivity.PHOTO_PATHS, named by the current time;
     * the folder is created if needed.
     */
    public static File genEditFile() {
        File folder = new File(CameraActivity.PHOTO_PATHS);
        folder.mkdirs();
        long stamp = System.currentTimeMillis();
        File file = new File(folder, stamp + ".jpg");
        while (file.exists()) {
            file = new File(folder, ++stamp + ".jpg");
        }
        return file;
    }
}
