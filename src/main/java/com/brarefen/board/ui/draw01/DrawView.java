/*
 * Records finger strokes as paths and paints them over white. onTouchEvent grows the stroke list
 * and invalidates, onDraw replays every stored path with one shared paint, and toBitmap renders
 * the same drawing off screen through draw.
 */
package com.brarefen.board.ui.draw01;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * White canvas that draws each finger stroke as a black line.
 */
public class DrawView extends View {
    /**
     * Strokes are kept in touch order, and the last entry is the one still being drawn; nothing in
     * this class removes them.
     */
    private final List<Path> strokes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawView(Context context) {
        super(context);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // 12 dp converted to pixels, e.g. 36 px at density 3.
        paint.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(event.getX(), event.getY());
                strokes.add(path);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Guards against a move or up that arrives without a preceding down, which would
                // otherwise index -1.
                if (!strokes.isEmpty()) {
                    strokes.get(strokes.size() - 1).lineTo(event.getX(), event.getY());
                }
                break;
            // Returning false for other actions, such as cancel or extra pointers, leaves them
            // unhandled and skips the redraw.
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        for (Path path : strokes) {
            canvas.drawPath(path, paint);
        }
    }

    /**
     * The canvas as it is shown, at least 1x1 pixel.
     */
    public Bitmap toBitmap() {
        // getWidth and getHeight are 0 before layout, and createBitmap rejects zero sizes, so each
        // side is clamped to at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()),
                Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
