/*
 * Shows a small popup offering to add text or an image, placed just above an anchor view and
 * centred across the screen. show builds the window on the first call only, then measures its
 * content to work out the position. A tap on either item dismisses the popup first and then calls
 * the matching listener method. The listener is fixed at construction.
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

import com.blankj.utilcode.util.ScreenUtils;
import com.brarefen.board.R;
import com.brarefen.board.databinding.Dbl01LayoutBoardToolsBinding;

public class PaintToolsPopup implements PopupWindow.OnDismissListener {
    private static final String TAG = "PaintToolsPopup";
    private final Context context;
    private PopupWindow popupWindow;
    private Dbl01LayoutBoardToolsBinding binding;
    /**
     * Set once in the constructor. When it is null, a tap still dismisses the popup but reports
     * nothing.
     */
    private PaintToolsClickListener listener;

    public PaintToolsPopup(Context context, PaintToolsClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface PaintToolsClickListener {
        void onAddText();

        void onAddImage();
    }

    public void show(View v) {
        if (popupWindow == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dbl_01_layout_board_tools, null, false);
            popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            binding.setOnClickListener(this::onItemViewClick);
            popupWindow.setOnDismissListener(this);
            init();
        }
        // A null anchor falls back to the decor view, which needs the context to be an Activity.
        if (v == null) {
            v = ((Activity) context).getWindow().getDecorView();
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int offsetX = (ScreenUtils.getScreenWidth() - getMeasuredWidth()) / 2;
        // x is an absolute screen position, so (screen width - content width) / 2 centres the
        // popup: (1080-300)/2 = 390. y lifts the popup by its own height so it ends at the
        // anchor's top: an anchor at y=1500 with a 120 px height gives 1380.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, offsetX, location[1] - getMeasureHeight());
    }

    private void init() {

    }

    @Override
    public void onDismiss() {

    }

    public void onItemViewClick(View v) {
        // The popup is closed before the listener runs. Taps on other views only close it.
        dismiss();
        if (v.getId() == R.id.tv_tool_text) {
            if (listener != null) {
                listener.onAddText();
            }
        } else if (v.getId() == R.id.tv_tool_image) {
            if (listener != null) {
                listener.onAddImage();
            }
        }
    }

    /**
     * Returns the natural content height from an unspecified measure. It needs the window that
     * show builds.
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
}
