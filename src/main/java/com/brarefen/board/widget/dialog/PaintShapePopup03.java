/*
 * Shows the same six-shape picker as a drop-down below an anchor view and reports the chosen shape
 * code when the popup closes. show seeds the code and callback, builds and configures the window
 * on the first call only, refreshes the highlight, and offsets the drop-down sideways. A tap on an
 * icon only updates the code and dismisses. The dismiss listener, which is this object, then
 * passes the current code to the callback. Because reporting hangs on dismissal, closing by an
 * outside tap or the back key also reports, using the code that show was given.
 */
package com.brarefen.board.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.brarefen.board.R;
import com.brarefen.board.databinding.Dbl01LayoutBoardPaintShape03Binding;

public class PaintShapePopup03 implements PopupWindow.OnDismissListener {
    private Context context;
    private PopupWindow popupWindow;
    private Dbl01LayoutBoardPaintShape03Binding binding;
    private PaintShapeCallback callback;
    /**
     * Seeded by show and changed by taps. Whatever it holds when the window closes is what
     * onDismiss reports.
     */
    private int drawType;

    public PaintShapePopup03(Context context) {
        this.context = context;
    }

    public interface PaintShapeCallback {
        void onPaintShape(int drawType);
    }

    /**
     * Does nothing when context is null. The code passed in is kept as the result if the user
     * closes without tapping a shape. A null anchor falls back to the activity's decor view.
     */
    public void show(View v, int drawType, PaintShapeCallback callback) {
        if (context == null) {
            return;
        }
        this.drawType = drawType;
        this.callback = callback;
        if (popupWindow == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dbl_01_layout_board_paint_shape_03, null, false);
            popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            binding.setOnCLickListener(this::onClickCallback);
            // Registered once on the reused window, so every close path ends in onDismiss and the
            // callback.
            popupWindow.setOnDismissListener(this);
        }
        setSelectedPaint();
        if (v == null) {
            v = ((Activity) context).getWindow().getDecorView();
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // showAsDropDown adds this offset to the anchor's left edge. With the anchor at x=0 this
        // centres the popup: a 1080 px screen and 400 px of content give (1080-400)/2 = 340.
        int offsetX = (ScreenUtils.getScreenWidth() - getMeasuredWidth()) / 2;
        // A y offset of 0 puts the popup right under the anchor's bottom edge.
        popupWindow.showAsDropDown(v, offsetX, 0);
    }


    /**
     * Returns the natural height from an unspecified measure. It needs the window that show
     * builds.
     */
    public int getMeasureHeight() {
        popupWindow.getContentView().measure(0, 0);
        return popupWindow.getContentView().getMeasuredHeight();
    }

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
     * No callback is called here. dismiss triggers onDismiss, which reports the code. An
     * unrecognised id keeps the current code.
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
        dismiss();
    }

    /**
     * Runs on tap, outside-touch and back-key closes alike, so the callback may receive the code
     * passed to show unchanged.
     */
    @Override
    public void onDismiss() {
        if (callback != null) {
            callback.onPaintShape(drawType);
        }
    }
}
