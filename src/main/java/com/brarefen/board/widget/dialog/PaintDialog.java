/*
 * Dialog for choosing a brush, its size and its transparency. Two sliders write size and
 * transparence into fields, and size is mirrored into a preview. An expandable list of five brush
 * groups sets paintModel and the preview text. Nothing reaches the caller while the dialog is
 * open: onDismiss sends size, transparence and the brush to the OnPaintChangeListener. Any click
 * handled by onItemViewClick closes the dialog, and so does any other dismissal. When opened, the
 * dialog expands and selects the group holding the incoming brush, falling back to the first brush
 * of the first group.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarefen.board.R;
import com.brarefen.board.adapter.PaintAdapter;
import com.brarefen.board.adapter.PaintGroupAdapter;
import com.brarefen.board.databinding.Dbl01LayoutBoardPaintBinding;
import com.brarefen.board.listener.OnPaintChangeListener;
import com.brarefen.board.model.PaintModel;
import com.brarefen.board.widget.PaintSeekBarView;
import com.brarefen.board.widget.SimplePaddingDecoration;
import com.brarefen.board.widget.expandable.bean.RecyclerViewData;

import java.util.ArrayList;
import java.util.List;

public class PaintDialog extends Dialog implements DialogInterface.OnDismissListener{
    private final static String TAG = "PaintDialog";

    private final Context context;
    private PaintModel paintModel;

    private Dbl01LayoutBoardPaintBinding binding;
    private PaintAdapter adapter;
    private int size;
    /**
     * Start value for the transparency slider, replaced by the constructor argument.
     */
    private int transparence = 100;

    private OnPaintChangeListener onPaintChangeListener;

    public PaintDialog(Context context, PaintModel paintModel, int size, int transparence, OnPaintChangeListener listener){
        super(context);
        this.paintModel = paintModel;
        this.context = context;
        this.size = size;
        this.transparence = transparence;
        this.onPaintChangeListener = listener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //窗口setting
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before setContentView adds content, so this stays
        // ahead of it.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(window.getAttributes());
        //布局预置
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dbl_01_layout_board_paint, null, false);
        setContentView(binding.getRoot());
        // The layout's click handlers call onItemViewClick, which dismisses the dialog.
        binding.setOnClickListener(this::onItemViewClick);
        // Registering itself means every way of closing the dialog ends in onDismiss, where the
        // values are delivered.
        setOnDismissListener(this);
        init();
    }

    private void init(){
        binding.include.tvTitle.setText(context.getString(R.string.dbl_01_title_02));
        binding.include.tvDesc.setText(context.getString(R.string.dbl_01_title_03));
        // Both sliders start from the constructor values, and the preview takes the starting size.
        binding.include.psv1.setProgress(size);
        binding.include.psv2.setProgress(transparence);
        binding.include.paintPreview.setPaintSize(size);
        initPaintGroup();
        binding.include.psv1.setListener(new PaintSeekBarView.OnChangeListener() {
            @Override
            public void onProgressChanged(int progress) {
                size = progress;
                binding.include.paintPreview.setPaintSize(size);
            }
        });
        binding.include.psv2.setListener(new PaintSeekBarView.OnChangeListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Transparency is only stored; the preview is not redrawn for it.
                transparence = progress;
            }
        });
    }

    private void initPaintGroup(){
        binding.rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.rv.addItemDecoration(new SimplePaddingDecoration(context));
        List<RecyclerViewData> data = new ArrayList<>();
        // Each group's child data is a list holding one list of brushes.
        List<List<PaintModel>> paintList1 = new ArrayList<>();
        List<List<PaintModel>> paintList2 = new ArrayList<>();
        List<List<PaintModel>> paintList3 = new ArrayList<>();
        List<List<PaintModel>> paintList4 = new ArrayList<>();
        List<List<PaintModel>> paintList5 = new ArrayList<>();

        paintList1.add(PaintModel.getPaintList1());
        paintList2.add(PaintModel.getPaintList2());
        paintList3.add(PaintModel.getPaintList3());
        paintList4.add(PaintModel.getPaintList4());
        paintList5.add(PaintModel.getPaintList5());
        // Groups are shown in the order list1, list5, list2, list3, list4, so groupIndex follows
        // this order, not the list numbers.
        data.add(new RecyclerViewData<String,PaintModel>(context.getString(R.string.dbl_01_title_04), paintList1, false));
        data.add(new RecyclerViewData<String,PaintModel>(context.getString(R.string.dbl_01_title_05), paintList5, false));
        data.add(new RecyclerViewData<String,PaintModel>(context.getString(R.string.dbl_01_title_06), paintList2, false));
        data.add(new RecyclerViewData<String,PaintModel>(context.getString(R.string.dbl_01_title_07), paintList3, false));
        data.add(new RecyclerViewData<String,PaintModel>(context.getString(R.string.dbl_01_title_08), paintList4, false));

        // -1 means the incoming brush was not found in any group.
        int groupIndex = -1;
        PaintModel selectePaint = null;

        // A null brush, or one whose drawable id is 0, skips the search and takes the fallback
        // below. Matching is done by getId, not by drawable id.
        if(paintModel!=null&&paintModel.getDrawableId()!=0) {
            // 在每个分组中查找当前画笔，后面的分组匹配时覆盖前面的结果
            loop:
            for(int i =0;i<data.size();i++){
                RecyclerViewData<String,PaintModel> groupData = data.get(i);
                List<List<PaintModel>> childData = groupData.getGroupItem().getChildDatas();
                if(childData.size() > 0){
                    List<PaintModel> paintList = childData.get(0);
                    for (PaintModel paint : paintList){
                        if(paintModel.getId() == paint.getId()){
                            groupIndex = i;
                            selectePaint = paint;
                            setPaintPreview(data.get(i).getGroupItem().getGroupData().toString(),paintModel);
                            // Skips the rest of this group once a match is found and moves to the
                            // next group.
                            continue loop;
                        }
                    }
                }
            }
        }

        // Fallback: first brush of the first group. The preview text is not updated here and
        // paintModel stays as passed in, so dismissing without a choice still returns that value.
        if(groupIndex == -1){
            groupIndex = 0;
            selectePaint = paintList1.get(0).get(0);
        }
        // Only the chosen group starts expanded.
        data.get(groupIndex).getGroupItem().onExpand();

        PaintGroupAdapter paintAdapter = new PaintGroupAdapter(context, data, new PaintGroupAdapter.PaintModelClickListener() {
            @Override
            public void onPaintModelClick(int groupPos, int childPos, PaintModel model) {
                // The clicked brush becomes the value handed out on dismiss, and the preview shows
                // its group title.
                paintModel = model;
                setPaintPreview(data.get(groupPos).getGroupItem().getGroupData().toString(),paintModel);
            }
        });
        paintAdapter.selectedModel(groupIndex,selectePaint);
        binding.rv.setAdapter(paintAdapter);
        paintAdapter.notifyDataSetChanged();
    }

    private void setPaintPreview(String desc,PaintModel paintModel){
        binding.include.tvDesc.setText(desc);
        // The preview uses the size as it is now, so a later slider change resizes it through
        // setPaintSize.
        binding.include.paintPreview.setPaintBrush(paintModel,size);
    }

    public void onItemViewClick(View v){
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (null != onPaintChangeListener) {
            onPaintChangeListener.onPaintSizeChanged(size);
            onPaintChangeListener.onPaintTransparenceChanged(transparence);
            onPaintChangeListener.onPaintChanged(paintModel, size,transparence);
        }
    }
}
