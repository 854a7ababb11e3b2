/*
 * Robolectric test of the drawing screen. It draws a horizontal stroke by sending touch events to
 * the canvas view, taps save, and decodes the file named in the result intent to check the pixels.
 * A second, fresh instance is then backed out of to confirm it finishes cancelled with no data.
 */
package com.brarefen.board.ui.draw01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * NATIVE graphics mode gives real bitmap pixels, which the getPixel checks depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateCanvasActivityTest {

    @Test
    public void saveReturnsTheDrawingAndBackCancels() throws IOException {
        Activity activity = Robolectric.buildActivity(CreateCanvasActivity.class).setup().get();
        // Assumes the content's first child is a ViewGroup whose child 0 is the save control and
        // child 1 is the drawing view.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View canvas = root.getChildAt(1);
        // The stroke runs along y = 50 from x = 20 to x = 180. So (100, 50) lies on it and (100,
        // 150) lies 100 px away.
        touch(canvas, MotionEvent.ACTION_DOWN, 20);
        touch(canvas, MotionEvent.ACTION_MOVE, 100);
        touch(canvas, MotionEvent.ACTION_UP, 180);
        root.getChildAt(0).performClick();

        ShadowActivity result = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // The "image" extra must hold a file path.
        File image = new File(result.getResultIntent().getStringExtra("image"));
        assertTrue(image.exists());
        Bitmap png;
        try (FileInputStream in = new FileInputStream(image)) {
            png = BitmapFactory.decodeStream(in);
        }
        assertNotEquals(Color.WHITE, png.getPixel(100, 50));
        assertEquals(Color.WHITE, png.getPixel(100, 150));

        Activity other = Robolectric.buildActivity(CreateCanvasActivity.class).setup().get();
        // A fresh instance keeps the stroke drawn above out of the cancel case.
        other.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
        assertNull(shadowOf(other).getResultIntent());
    }

    private static void touch(View view, int action, float x) {
        // Both the down time and the event time are 0, and y is fixed at 50 for every event.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, 50, 0);
        view.dispatchTouchEvent(event);
        // Recycled once dispatch has returned, giving the event back to the pool.
        event.recycle();
    }
}
