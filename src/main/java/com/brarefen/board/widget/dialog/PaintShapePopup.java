/*
 * Shows a popup of six shape icons just above an anchor view, highlights the icon for the shape
 * code it is given, and reports the code of the icon that is tapped. show records the code and
 * callback, builds the PopupWindow and binding on the first call only, refreshes the highlight,
 * and then places the window by measuring its content. A tap goes through onClickCallback, which
 * maps the view id back to a code, calls the callback at once and then dismisses. No dismiss
 * listener is set, so closing by an outside tap or the back key reports nothing. The window is
 * reused across shows, so a tap reaches the callback from the latest show.
 */
package com.brarefen.board.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.brarefen.board.R;
import com.brarefen.board.databinding.Dbl01LayoutBoardPaintShapeBinding;

public class PaintShapePopup {
    /**
     * Used to inflate the layout. show casts it to Activity when the anchor is null, so it must
     * then be an Activity.
     */
    private Context context;
    private PopupWindow popupWindow;
    private Dbl01LayoutBoardPaintShapeBinding binding;
    private PaintShapeCallback callback;
    /**
     * The current shape code. show seeds it and a tap overwrites it; setSelectedPaint and the
     * callback both read it.
     */
    private int drawType;

    public PaintShapePopup(Context context) {
        this.context = context;
    }

    public interface PaintShapeCallback {
        void onPaintShape(int drawType);
    }

    /**
     * Does nothing when context is null. It stores the shape code and callback before anything
     * else, so the highlight and the reported result follow the latest call. A null anchor falls
     * back to the activity's decor view.
     */
    public void show(View v, int drawType, PaintShapeCallback callback) {
        if (context == null) {
            return;
        }
        this.drawType=drawType;
        this.callback = callback;
        if (popupWindow == null) {
            // Inflated with no parent, so only the popup's WRAP_CONTENT parameters size the root.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dbl_01_layout_board_paint_shape, null, false);
            popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside-touchable and focusable, together with a non-null background, let an outside
            // tap or the back key close the popup.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            binding.setOnCLickListener(this::onClickCallback);
        }
        setSelectedPaint();
        if (v == null) {
            v = ((Activity) context).getWindow().getDecorView();
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // The y offset lifts the popup by its own measured height so its bottom edge meets the
        // anchor's top. For example, an anchor at y=900 with 200 px of content gives y=700. The x
        // matches the anchor's left edge.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - getMeasureHeight());
    }


    /**
     * Measures with unspecified specs, since 0 is UNSPECIFIED with size 0, and so returns the
     * natural height. It needs the window that show builds.
     */
    public int getMeasureHeight() {
        popupWindow.getContentView().measure(0, 0);
        return popupWindow.getContentView().getMeasuredHeight();
    }

    /**
     * Uses the same unspecified measure as getMeasureHeight to return the natural width. It is
     * valid only after the first show.
     */
    public int getMeasuredWidth() {
        popupWindow.getContentView().measure(0, 0);
        return popupWindow.getContentView().getMeasuredWidth();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    // shape codes: 123 curve, 126 line, 125 round, 124 rect, 129 triangle, 128 polygon
    private void setSelectedPaint() {
        // Clears the last show's highlight first, so only the icon matching the code is
        // highlighted. An unknown code leaves none highlighted.
        for (View icon : new View[]{binding.ivPaintCurve, binding.ivPaintLine, binding.ivPaintRound,
                binding.iVPaintRect, binding.ivPaintTriangle, binding.ivPaintPolygon}) {
            icon.setBackground(null);
        }
        if (drawType == 123) {
            binding.ivPaintCurve.setBackgroundResource(R.mipmap.dbl_01_icon_paint_selected);
        } else if (drawType == 126) {
            binding.ivPaintLine.setBackgroundResource(R.mipmap.dbl_01_icon_paint_selected);
        } else if (drawType == 125) {
            binding.ivPaintRound.setBackgroundResource(R.mipmap.dbl_01_icon_paint_selected);
        } else if (drawType == 124) {
            binding.iVPaintRect.setBackgroundResource(R.mipmap.dbl_01_icon_paint_selected);
        } else if (drawType == 129) {
            binding.ivPaintTriangle.setBackgroundResource(R.mipmap.dbl_01_icon_paint_selected);
        } else if (drawType == 128) {
            binding.ivPaintPolygon.setBackgroundResource(R.mipmap.dbl_01_icon_paint_selected);
        }
    }

    /**
     * An id outside the six icons keeps the previous code, so the callback still fires with that
     * code and the popup still closes.
     */
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_paint_curve) {
            drawType = 123;
        } else if (view.getId() == R.id.iv_paint_line) {
            drawType = 126;
        } else if (view.getId() == R.id.iv_paint_round) {
            drawType = 125;
        } else if (view.getId() == R.id.iV_paint_rect) {
            drawType = 124;
        } else if (view.getId() == R.id.iv_paint_triangle) {
            drawType = 129;
        } else if (view.getId() == R.id.iv_paint_polygon) {
            drawType = 128;
        }
        // The callback runs while the popup is still showing, before dismiss.
        if (callback != null) {
            callback.onPaintShape(drawType);
        }
        dismiss();
    }
}
