/*
 * Shows the layer list in a PopupWindow laid over its anchor, using a second set of layouts and
 * icons. show builds the popup once with no window animation, then runs initLayers and drops the
 * popup down from the anchor, shifted up so it starts at the anchor's top-left. initLayers
 * installs a new adapter on every show, and adds the row spacing only the first time. setLayerData
 * fills that adapter, sets the background preview colour and scrolls to the selected layer. It
 * needs the binding, which show creates, and its data must come after show to be kept. Button, row
 * and background-toggle clicks go to the OnLayerListener.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.brarefen.board.R;
import com.brarefen.board.adapter.LayerAdapter03;
import com.brarefen.board.databinding.Dbl01LayoutBoardLayer03Binding;
import com.brarefen.board.model.LayerInfo;
import com.brarefen.board.widget.SimplePaddingDecoration;
import com.brarefen.common.base.BaseRecylerAdapter;

import java.util.List;

public class LayerPopup03 {
    private LayerAdapter03 layerAdapter;
    private Context context;
    private OnLayerListener listener;

    private Dbl01LayoutBoardLayer03Binding binding;
    private boolean bgVisible;

    private PopupWindow popupWindow;

    public LayerPopup03(Context context, OnLayerListener listener){
        this.context = context;
        this.listener = listener;
    }

    public void show(View view,boolean bgVisible){
        if(context == null) return;
        this.bgVisible = bgVisible;
        if(this.popupWindow == null){
            this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dbl_01_layout_board_layer_03,null,false);
            popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true); //设置点击外部区域可关闭
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // An animation style of 0 turns off the popup's show and hide animations.
            popupWindow.setAnimationStyle(0);
            binding.setOnClickListener(this::onClickCallback);
            binding.bgLayer.ivLayerVisibility.setOnClickListener(this::onClickCallback);
        }
        initLayers();
        View layer_anchor = null;
        if(view == null){
            // Needs context to be an Activity whenever no anchor is given.
            layer_anchor = ((Activity) context).getWindow().getDecorView();
        }else{
            layer_anchor = view;
        }

        // 获取控件的 location[0]:距左侧边缘的距离 location[1]：距顶部的距离
        int[] location = new int[2];
        layer_anchor.getLocationOnScreen(location);
        // showAsDropDown puts the popup's top-left at the anchor's bottom-left. Shifting it up by
        // the anchor's measured height moves it to the anchor's top-left. Example: an anchor 120px
        // tall gives a y offset of -120, so the popup covers the anchor from its top edge.
        popupWindow.showAsDropDown(layer_anchor,0,-layer_anchor.getMeasuredHeight());
    }

    private void initLayers(){
        // The background row's name label is shown in this layout.
        binding.bgLayer.tvLayerName.setVisibility(View.VISIBLE);
        binding.bgLayer.ivLayerVisibility.setImageResource(bgVisible?R.mipmap.dbl_01_icon_layer_visible_03:R.mipmap.dbl_01_icon_layer_invisible_03);
        // Reverse layout puts index 0 at the bottom of the list.
        binding.rvLayer.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,true));
        // 只添加一次间距，避免重复显示时间距累加
        if(binding.rvLayer.getItemDecorationCount() == 0)binding.rvLayer.addItemDecoration(new SimplePaddingDecoration(context, SizeUtils.dp2px(4)));
        // A new adapter with no data replaces the one from any earlier show.
        layerAdapter = new LayerAdapter03(context,null, R.layout.dbl_01_item_layer_03,new BaseRecylerAdapter.ButtonClickListener<LayerInfo>() {
            @Override
            public void onButtonClick(View view, int index, LayerInfo layerInfo) {
                // Reports the row index and that row's isVisible value as it stands when the
                // callback runs.
                if(listener!=null)listener.onLayerVisibilityChanged(index,layerInfo.isVisible());
            }
        });
        layerAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // The selection is updated and the whole list redrawn before the listener hears of
                // the change.
                layerAdapter.selectPosition(position);
                layerAdapter.notifyDataSetChanged();
                if(listener!=null)listener.onLayerSelectedChange(position);
            }
        });
        binding.rvLayer.setAdapter(layerAdapter);
    }

    public void setLayerData(List<LayerInfo> layerInfos,int position,int bgColor){
        // initLayers reads binding, so this path still needs an earlier show.
        if(layerAdapter == null)initLayers();
        binding.bgLayer.ivLayerPreview.setBackgroundColor(bgColor);
        layerAdapter.addAllAndClear(layerInfos);
        layerAdapter.selectPosition(position);
        layerAdapter.notifyDataSetChanged();
        ((LinearLayoutManager)binding.rvLayer.getLayoutManager()).scrollToPositionWithOffset(position,0);
    }

    /**
     * 获取实际高度
     */
    public int getMeasureHeight() {
        // A measure spec of 0 means UNSPECIFIED, so the content reports its natural wrap-content
        // size. This needs popupWindow to exist, which first happens inside show.
        popupWindow.getContentView().measure(0, 0);
        int h = popupWindow.getContentView().getMeasuredHeight();
        return h;
    }

    /**
     * 获取实际宽度
     */
    public int getMeasuredWidth() {
        popupWindow.getContentView().measure(0, 0);
        int w = popupWindow.getContentView().getMeasuredWidth();
        return w;
    }

    public void dismiss(){
        if(popupWindow!=null)popupWindow.dismiss();
    }

    public void onClickCallback(View view){
        if (view.getId() == R.id.iv_add_layer) {
            if(listener!=null)listener.addLayer();
        }else if(view.getId() == R.id.iv_layer_visibility){
            // Flips the stored flag, redraws the icon with this layout's icons, then reports the
            // new value.
            bgVisible = !bgVisible;
            binding.bgLayer.ivLayerVisibility.setImageResource(bgVisible?R.mipmap.dbl_01_icon_layer_visible_03:R.mipmap.dbl_01_icon_layer_invisible_03);
            if(listener!=null)listener.onBgVisibilityChanged(bgVisible);
        }

    }

    public interface OnLayerListener{
        void addLayer();
        void onLayerSelectedChange(int layerPosition);
        void onLayerVisibilityChanged(int layerPosition,boolean visible);
        void onBgVisibilityChanged(boolean visible);
    }
}
