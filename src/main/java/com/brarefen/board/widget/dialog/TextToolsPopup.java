/*
 * Shows a centred popup for entering text and picking its colour, dims the activity while it is
 * open, and returns both on confirm. show builds the window on the first call only, lowers the
 * activity window's alpha to 0.7, and shows the popup over the decor view. onDismiss sets the
 * alpha back to 1 on every close. The colour follows the selector, and both it and the typed text
 * carry over between shows because the binding is reused. The callback receives the text only on a
 * confirm with non-empty text.
 */
package com.brarefen.board.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.brarefen.board.R;
import com.brarefen.board.databinding.Dbl01LayoutBoardToolsTextBinding;
import com.brarefen.board.widget.color.ColorSelectorView;
import com.brarefen.common.utils.ToastUtils;

public class TextToolsPopup implements PopupWindow.OnDismissListener {
    private static final String TAG = "TextToolsPopup";
    private final Context context;
    private PopupWindow popupWindow;
    private Dbl01LayoutBoardToolsTextBinding binding;
    /**
     * Black until the selector reports a colour. It is not reset between shows.
     */
    private int color = Color.BLACK;
    private onTextCallback callback;

    public TextToolsPopup(Context context, onTextCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public interface onTextCallback {
        void onText(String text, int color);
    }

    public void show() {
        if (popupWindow == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dbl_01_layout_board_tools_text, null, false);
            popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            binding.setOnClickListener(this::onItemViewClick);
            popupWindow.setOnDismissListener(this);
            init();
        }
        // Dims the whole activity window before showing. This cast and the next need the context
        // to be an Activity.
        setBackgroundAlpha(context, 0.7f);
        // Gravity.CENTER with zero offsets centres the popup in the activity window.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void init() {
        binding.textColorSelector.setCallback(new ColorSelectorView.ColorSelectorCallback() {
            @Override
            public void onColorSelected(int col) {
                color = col;
            }
        });
    }

    @Override
    public void onDismiss() {
        // Puts full opacity back on every close path, including outside taps and the back key.
        setBackgroundAlpha(context, 1f);
    }

    /**
     * Only the confirm view acts; other clicks are ignored. Empty text shows a toast and leaves
     * the popup open.
     */
    public void onItemViewClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            String text = binding.etContent.getText().toString();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showShort(context.getString(R.string.dbl_01_toast_06));
                return;
            }
            // Dismissing before the callback sets the activity's alpha back first, because
            // onDismiss runs during dismiss.
            dismiss();
            if (callback != null) {
                callback.onText(text, color);
            }
        }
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

    //设置背景透明度
    public static void setBackgroundAlpha(Context mContext, float bgAlpha) {
        //mContext  想要改变透明度的界面
        //bgAlpha   0.0f - 1.0f
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        // This alpha applies to the whole activity window, so 0.7 fades its content and 1 makes it
        // fully opaque again. The change takes effect only when setAttributes is called.
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

}
