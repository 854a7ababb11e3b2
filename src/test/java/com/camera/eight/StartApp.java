/*
 * Follows the start-up path one Intent at a time. open builds and resumes each activity, idles the
 * main looper and passes its window to show. show lays the window out if needed, prints its
 * on-screen texts and renders it to a PNG. start waits for the consent dialog, taps agree, then
 * keeps opening whatever the current screen started.
 */
package com.camera.eight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start under Robolectric (not one of the tests): opens the manifest's launcher
 * activity, agrees to the consent dialog and follows the app to MainActivity, printing each
 * screen's name and visible texts and writing a PNG of it to target/screens.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the manifest's MAIN/LAUNCHER activity, and open needs the component it names.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(intent);
        // The splash waits about 2 s on an Rx thread, then posts to the main looper.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            // Up to 100 rounds of 50 ms, about 5 s in all, in real time so the background timer
            // can fire. Idling then runs whatever it posted to the main looper.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If no dialog appeared in that time this is null, and the next line fails.
        Dialog consent = ShadowDialog.getLatestDialog();
        show("PermissionsDialog", consent.getWindow().getDecorView());
        consent.findViewById(R.id.tv_agree).performClick();
        // Idling runs the work posted by the click, including any startActivity, before the loop
        // checks for it.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call takes one queued intent started by the current screen only. Intents queued by
        // screens already left are not followed.
        while ((intent = shadowOf(screen).getNextStartedActivity()) != null) {
            screen = open(intent);
        }
    }

    private Activity open(Intent intent) throws Exception {
        // The class is loaded by name from the intent's component, so the intent must be explicit.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show(type.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    private void show(String name, View root) throws Exception {
        // Width stays 0 when no real layout pass has happened. The window is then measured at
        // exactly 720 px wide and at most 1280 px high.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + name + ": " + texts);
        // Bitmap sizes must be positive, so a root with zero width or height cannot be captured.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Files are named after the screen, so a second visit to the same screen overwrites its
        // PNG.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void collectTexts(View view, List<String> texts) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // getGlobalVisibleRect is false for views that are fully clipped or off-screen, so only
        // on-screen, non-empty texts are kept.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        // The walk is depth-first in child index order, and texts are listed in that order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
