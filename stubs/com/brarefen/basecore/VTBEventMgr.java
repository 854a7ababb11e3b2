// Stand-in for the maker's ad/event SDK (VTBEventMgr), which no registry here serves and whose
// ads are not rebuilt: it shows no ads, makes no network calls and answers at once, so the app runs.
package com.brarefen.basecore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

public class VTBEventMgr {

    private static final String KEY_PERSONAL = "vtb_personal_type";
    private static final VTBEventMgr INSTANCE = new VTBEventMgr();

    private VTBEventMgr() {
    }

    public static VTBEventMgr getInstance() {
        return INSTANCE;
    }

    /** Consent-gated setup, called after the user agrees; the stand-in has nothing to set up. */
    public void initSdk(Context context) {
    }

    public void init(Activity activity, String channel, VTBCoreInitCallback callback) {
        if (callback != null) {
            callback.initFinish();
        }
    }

    /** Shows no splash ad and reports the splash as finished at once. */
    public void statEventSplash(Activity activity, ViewGroup container, EventCallback callback) {
        if (callback != null) {
            callback.eventFinish();
        }
    }

    public void statEventBanner(Activity activity, ViewGroup container) {
    }

    public void statEventFirst(Activity activity) {
    }

    public boolean statWebStatus() {
        return false;
    }

    /** The stored personalization choice; true until the user changes it. */
    public boolean statEventPersonalType(Context context) {
        return prefs(context).getBoolean(KEY_PERSONAL, true);
    }

    public void statEventPersonalType(Context context, boolean open) {
        prefs(context).edit().putBoolean(KEY_PERSONAL, open).apply();
    }

    /** The app's default SharedPreferences file. */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public interface VTBCoreInitCallback {
        void initFinish();
    }

    public interface EventCallback {
        void eventFinish();
    }
}
