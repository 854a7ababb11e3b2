/*
 * Forwards error-level messages to android.util.Log under the given tag.
 */
package com.brarefen.common.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
