/*
 * Measures the app's internal cache folder plus the external one when it exists, and formats the
 * byte total as one-decimal text. It also deletes everything inside both folders.
 */
package com.camera.eight.utils;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's internal and external caches.
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        long size = FileUtils.getLength(context.getCacheDir());
        File external = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, and then only the
        // internal size is counted.
        if (external != null) {
            size += FileUtils.getLength(external);
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
        FileUtils.deleteAllInDir(context.getExternalCacheDir());
    }

    /**
     * Bytes as text: "0KB", "12.5KB", "1.2MB", "3.4GB".
     */
    static String formatSize(long bytes) {
        double kb = bytes / 1024d;
        if (kb < 1024) {
            // Zero gives "0KB" rather than "0.0KB". 100 bytes is 0.0977 KB, which rounds to
            // "0.1KB".
            return bytes == 0 ? "0KB" : round(kb) + "KB";
        }
        double mb = kb / 1024;
        // For example, 5,000,000 bytes is 4882.8 KB, which is 4.77 MB, shown as "4.8MB".
        return mb < 1024 ? round(mb) + "MB" : round(mb / 1024) + "GB";
    }

    private static String round(double value) {
        // HALF_UP keeps one decimal and rounds ties up, so 1.25 becomes "1.3". toPlainString never
        // uses exponent notation.
        return BigDecimal.valueOf(value).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
