/*
 * Shows the drawing board's layer list in a PopupWindow with an add-layer button and a
 * background-visibility toggle. show builds the popup and its data-bound layout once, then on
 * every call runs initLayers and places the popup at the right side of the screen, just above the
 * anchor. initLayers installs a new adapter, so setLayerData must run after show for its list and
 * selection to appear. Clicks on the add button, the background toggle, layer rows and each row's
 * button are passed to the OnLayerListener. bgVisible is the popup's own copy of background
 * visibility: show sets it and the toggle flips it.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brarefen.board.R;
import com.brarefen.board.adapter.LayerAdapter;
import com.brarefen.board.databinding.Dbl01LayoutBoardLayerBinding;
import com.brarefen.board.model.LayerInfo;
import com.brarefen.common.base.BaseRecylerAdapter;

import java.util.List;

public class LayerPopup {
    private LayerAdapter layerAdapter;
    private Context context;
    private OnLayerListener listener;

    /**
     * Created together with popupWindow on the first show and null before that; initLayers and
     * setLayerData dereference it.
     */
    private Dbl01LayoutBoardLayerBinding binding;
    private boolean bgVisible;

    private PopupWindow popupWindow;

    public LayerPopup(Context context,OnLayerListener listener){
        this.context = context;
        this.listener = listener;
    }

    public void show(View view,boolean bgVisible){
        if(context == null) return;
        this.bgVisible = bgVisible;
        // Popup and binding are built only once, so later calls reuse the same view tree and
        // listeners.
        if(this.popupWindow == null){
            this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dbl_01_layout_board_layer,null,false);
            popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true); //设置点击外部区域可关闭
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The layout's own click handlers route to onClickCallback; the visibility icon inside
            // the included bgLayer gets this listener directly.
            binding.setOnClickListener(this::onClickCallback);
            binding.bgLayer.ivLayerVisibility.setOnClickListener(this::onClickCallback);
        }
        // Runs on every show, so the list gets a new adapter with no data and the background icon
        // follows the bgVisible just passed in.
        initLayers();
        View layer_anchor = null;
        // With no anchor view, the activity's decor view is used, since the popup's own content
        // view is not attached and has no window token.
        if(view == null){
            // Needs context to be an Activity whenever no anchor is given.
            layer_anchor = ((Activity) context).getWindow().getDecorView();
        }else{
            layer_anchor = view;
        }

        // 获取控件的 location[0]:距左侧边缘的距离 location[1]：距顶部的距离
        int[] location = new int[2];
        layer_anchor.getLocationOnScreen(location);
        // With NO_GRAVITY the offsets are taken from the screen's top-left. The popup's right edge
        // sits 10dp from the screen's right edge and its bottom sits 10dp above the anchor's top.
        // Example at 3x density (10dp = 30px): screen 1080 wide, popup 400x600, anchor top 1500
        // gives x = 650, y = 870.
        popupWindow.showAtLocation(layer_anchor, Gravity.NO_GRAVITY, ScreenUtils.getScreenWidth()-getMeasuredWidth() - SizeUtils.dp2px(10), location[1]-getMeasureHeight()-SizeUtils.dp2px(10));
    }

    private void initLayers(){
        binding.bgLayer.ivLayerVisibility.setImageResource(bgVisible?R.mipmap.dbl_01_icon_layer_visible:R.mipmap.dbl_01_icon_layer_invisible);
        // Reverse layout puts index 0 at the bottom of the list.
        binding.rvLayer.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,true));
        layerAdapter = new LayerAdapter(context,null, R.layout.dbl_01_item_layer,new BaseRecylerAdapter.ButtonClickListener<LayerInfo>() {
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

    public void setLayerData(List<LayerInfo> layerInfos,int position){
        if(layerAdapter == null)initLayers();
        layerAdapter.addAllAndClear(layerInfos);
        layerAdapter.selectPosition(position);
        layerAdapter.notifyDataSetChanged();
    }

    /**
     * Same as the two-argument form, but also tints the background preview with bgColor.
     */
    public void setLayerData(List<LayerInfo> layerInfos,int position,int bgColor){
        if(layerAdapter == null)initLayers();
        binding.bgLayer.ivLayerPreview.setBackgroundColor(bgColor);
        layerAdapter.addAllAndClear(layerInfos);
        layerAdapter.selectPosition(position);
        layerAdapter.notifyDataSetChanged();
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
            // Flips the stored flag, redraws the icon, then reports the new value.
            bgVisible = !bgVisible;
            binding.bgLayer.ivLayerVisibility.setImageResource(bgVisible?R.mipmap.dbl_01_icon_layer_visible:R.mipmap.dbl_01_icon_layer_invisible);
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
