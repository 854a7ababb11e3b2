/*
 * Provides a centred dialog with two sliders, one for pencil size and one for transparency, and
 * reports their values when it closes. onCreate configures the window, inflates the layout, and
 * wires the click handler and the dialog's own dismiss listener. init then presets the size slider
 * and stores both sliders' changes in fields. Any click bound in the layout dismisses the dialog,
 * and onDismiss hands the stored values to the paint-change listener.
 */
package com.brarefen.board.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.brarefen.board.R;
import com.brarefen.board.databinding.Dbl01LayoutBoardPencilBinding;
import com.brarefen.board.listener.OnPaintChangeListener;
import com.brarefen.board.widget.PaintSeekBarView;

public class PencilDialog extends Dialog implements DialogInterface.OnDismissListener {
    private static final String TAG = "PencilDialog";
    private final Context context;
    private Dbl01LayoutBoardPencilBinding binding;
    private OnPaintChangeListener onPaintChangeListener;
    /**
     * Starts at the caller's size and psv1 updates it as it moves.
     */
    private int size;
    /**
     * Boxed, so null marks the unset state.
     */
    private Integer transparence;

    public PencilDialog(Context context, int size, OnPaintChangeListener onPaintChangeListener) {
        super(context);
        this.context = context;
        this.size = size;
        this.onPaintChangeListener = onPaintChangeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        //设置软键盘不自动弹出
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //设置窗口背景透明
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature is accepted only before content is added, so it must stay ahead of
        // setContentView below. Calling it later throws.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        dialogWindow.setAttributes(dialogWindow.getAttributes());
        // Inflated with no parent. The dialog window becomes its container through setContentView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dbl_01_layout_board_pencil, null, false);
        setContentView(binding.getRoot());
        binding.setOnClickListener(this::onItemViewClick);
        // The dialog listens to its own dismissal, so every close path goes through onDismiss.
        setOnDismissListener(this);
        init();
    }

    private void init() {
        binding.include.tvTitle.setText(context.getString(R.string.dbl_01_title_09));
        binding.include.tvDesc.setText(context.getString(R.string.dbl_01_title_10));
        // Only the size slider is preset. The transparency stays unset until psv2 reports a change.
        binding.include.psv1.setProgress(size);
        binding.include.psv1.setListener(new PaintSeekBarView.OnChangeListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Only stored here. The listener learns the value at dismissal, not at each step.
                size = progress;
            }
        });
        binding.include.psv2.setListener(new PaintSeekBarView.OnChangeListener() {
            @Override
            public void onProgressChanged(int progress) {
                transparence = progress;
            }
        });
    }

    /**
     * Every click bound in the layout closes the dialog, whichever view sent it.
     */
    public void onItemViewClick(View view) {
        dismiss();
    }


    /**
     * Runs on every dismissal, including back and outside taps. The size is always reported; the
     * transparency only once psv2 has set it, so the caller's own value is not overwritten.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (onPaintChangeListener != null) {
            onPaintChangeListener.onPaintSizeChanged(size);
            if (transparence != null) {
                onPaintChangeListener.onPaintTransparenceChanged(transparence);
            }
        }
    }
}
