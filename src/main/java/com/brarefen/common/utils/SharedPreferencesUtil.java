package com.brarefen.common.utils;

import android.content.Context;

/**
 * Flags kept in the app's preferences.
 */
public class SharedPreferencesUtil {
    private static final String NAME = "common_config";
    private static final String AGREE_PRIVACY = "agree_privacy";

    /**
     * Whether the user has agreed to the privacy policy; false until setArgeePrivacy stores it.
     */
    public static boolean getArgeePrivacy(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(AGREE_PRIVACY, false);
    }

    public static void setArgeePrivacy(Context context, boolean agree) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(AGREE_PRIVACY, agree).apply();
    }
}
