/*
 * Keeps the layers of the board fragment in binding.flBoardLayer, whose child order is the drawing
 * order from bottom (index 0) to top (last child). The active layer is tracked only as a child
 * index in selectedLayerIndex, with -1 for no choice, and each method that inserts or removes
 * children resets or adjusts that index. Drawing happens on BoardView02 children; brush type,
 * paint, eraser width, color, shapes and clearing are applied by scanning all children and acting
 * only on that type, so template images and stickers are passed over. Steps that depend on a
 * laid-out view run in one-shot global layout listeners attached before the view is added.
 * LayerPopup03 presents the layers and feeds adds, selection and visibility changes back here.
 */
package com.brarefen.board.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.brarefen.board.R;
import com.brarefen.board.databinding.Dbl01FragmentBoard03Binding;
import com.brarefen.board.model.LayerInfo;
import com.brarefen.board.model.PaintModel;
import com.brarefen.board.utils.BitmapUtils;
import com.brarefen.board.widget.BoardImageView;
import com.brarefen.board.widget.BoardView02;
import com.brarefen.board.widget.dialog.LayerPopup03;
import com.brarefen.board.widget.shape.ShapeResource;
import com.brarefen.board.widget.sticker.StickerDeleteListener;
import com.brarefen.board.widget.sticker.StickerView;
import com.brarefen.board.widget.sticker.TextStickerView;

import java.util.ArrayList;
import java.util.List;

public class LayerPresenter03 {

    /**
     * Background switch state, given to LayerPopup03 on show and updated from its callback, which
     * repaints flBoardLayer with boardBgLayerColor or transparent.
     */
    public boolean bgVisible = true;

    /**
     * Color used for the flBoardLayer background while bgVisible holds, also sent with the layer
     * data; changing it here does not repaint until the background switch is used.
     */
    public int boardBgLayerColor = Color.WHITE;

    private Context context;

    private Dbl01FragmentBoard03Binding binding;

    /**
     * Null until showLayerDialog first runs and replaced by each call; the deferred refresh reads
     * the field when it fires, so it refreshes the latest popup.
     */
    private LayerPopup03 layerPopup;

    public LayerPresenter03(Context context, Dbl01FragmentBoard03Binding binding) {
        this.context = context;
        this.binding = binding;
    }

    /**
     * Active layer as a flBoardLayer child index, -1 when unset. Because it is only a position,
     * any insertion at or below it has to move it up to stay on the same view.
     */
    private int selectedLayerIndex = -1;

    /**
     * 初始化layer的tag
     */
    public void initLayerTag() {
        // Tags each child with its toString as the default tag and with its current index under
        // tag_first; the index tags are fixed at call time and go stale after children are
        // inserted or removed.
        int layerNum = binding.flBoardLayer.getChildCount();
        for (int i = 0; i < layerNum; i++) {
            View view = binding.flBoardLayer.getChildAt(i);
            view.setTag(view.toString());
            view.setTag(R.id.tag_first, i);
        }
    }

    /**
     * 添加模板图片
     *
     * @param resourceId
     */
    public void addTemplateBitmap(int resourceId) {
        FrameLayout.LayoutParams layoutLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        BoardImageView bitmapView = new BoardImageView(context);
        bitmapView.setImageResource(resourceId);
        // Index 0 puts the template beneath every other child, so every existing child index moves
        // up by one, and a selection moves with it to stay on the same layer.
        binding.flBoardLayer.addView(bitmapView, 0, layoutLp);
        if (selectedLayerIndex >= 0) {
            selectedLayerIndex++;
        }
    }

    /**
     * 添加模板图片
     *
     * @param url
     */
    public void addTemplateBitmap(String url) {
        FrameLayout.LayoutParams layoutLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        BoardImageView bitmapView = new BoardImageView(context);
        // Glide loads the image asynchronously, so the bottom layer is added first and shows the
        // picture only when loading completes; the selection moves up as in the resource overload.
        Glide.with(context).load(url).into(bitmapView);
        binding.flBoardLayer.addView(bitmapView, 0, layoutLp);
        if (selectedLayerIndex >= 0) {
            selectedLayerIndex++;
        }
    }

    /**
     * 显示图层弹窗
     */
    public void showLayerDialog() {
        // Positions passed to these callbacks are child indices, matching the order in which
        // getLayerInfo builds its list.
        layerPopup = new LayerPopup03(context, new LayerPopup03.OnLayerListener() {

            @Override
            public void addLayer() {
                // Attached before the add so the popup is refreshed only after the new layer is
                // laid out and can be snapshotted; it unregisters itself to run a single time.
                binding.flBoardLayer.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                layerPopup.setLayerData(getLayerInfo(), selectedLayerIndex, boardBgLayerColor);
                                binding.flBoardLayer.getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                            }
                        });
                LayerPresenter03.this.addLayer();
            }

            @Override
            public void onBgVisibilityChanged(boolean visible) {
                // Remembered so the next popup opens with the switch in the same state.
                bgVisible = visible;
                binding.flBoardLayer.setBackgroundColor(
                        bgVisible ? boardBgLayerColor : Color.TRANSPARENT);
            }

            @Override
            public void onLayerVisibilityChanged(int position, boolean visible) {
                // INVISIBLE keeps the view in place, so its child index and any stored selection
                // stay the same.
                binding.flBoardLayer.getChildAt(position)
                        .setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onLayerSelectedChange(int position) {
                // The position maps one to one onto child indices, so it becomes the selection
                // directly and changeCanvasLayer flags only that drawing layer.
                selectedLayerIndex = position;
                changeCanvasLayer(selectedLayerIndex);
            }
        });

        // The popup anchors to binding.ivLayer1; because arguments are evaluated left to right,
        // getLayerInfo() can default an unset selection before selectedLayerIndex is read for the
        // call.
        layerPopup.show(binding.ivLayer1, bgVisible);
        layerPopup.setLayerData(getLayerInfo(), selectedLayerIndex, boardBgLayerColor);
    }

    /**
     * 初始化selectedLayerIndex
     */
    public void initSelectedLayerIndex() {
        // Points the selection at the last child, e.g. 5 children give 4; an empty stack yields
        // -1.
        selectedLayerIndex = binding.flBoardLayer.getChildCount() - 1;
    }

    /**
     * 获取图层信息
     */
    private List<LayerInfo> getLayerInfo() {
        // Builds entries from bottom to top so entry i matches child i; each pairs a bitmap
        // rendered from the view with whether it is exactly VISIBLE, so INVISIBLE and GONE both
        // read as hidden.
        List<LayerInfo> list = new ArrayList<>();
        int layerNum = binding.flBoardLayer.getChildCount();
        for (int i = 0; i < layerNum; i++) {
            View view = binding.flBoardLayer.getChildAt(i);
            boolean visible = true;
            if (view.getVisibility() != View.VISIBLE) {
                visible = false;
            }
            Bitmap bitmap = BitmapUtils.view2Bitmap(view);
            LayerInfo layerInfo = new LayerInfo(bitmap, visible);
            list.add(layerInfo);
        }
        // Also sets the selection when unset: with 3 children it becomes 2, and with none it
        // remains -1.
        if (selectedLayerIndex < 0) {
            selectedLayerIndex = layerNum - 1;
        }
        return list;
    }

    /**
     * 添加图层
     */
    private void addLayer() {
        FrameLayout.LayoutParams layoutLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        BoardView02 layerView = new BoardView02(context);
        // Once laid out, the new layer takes its draw type and paint model from binding.boardView,
        // so it starts with that view's current tool.
        binding.flBoardLayer.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        layerView.setDrawType(binding.boardView.getDrawType());
                        layerView.setPaintModel(binding.boardView.getPaintModel());
                        binding.flBoardLayer.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                });
        // Added without an index, so the layer is placed above every existing child.
        binding.flBoardLayer.addView(layerView, layoutLp);
        // The selection follows the new top child, e.g. going from 2 to 3 children selects index
        // 2.
        selectedLayerIndex = binding.flBoardLayer.getChildCount() - 1;
    }

    /**
     * 添加图片贴图
     */
    public void addImageSticker(Bitmap bitmap) {
        // Stickers take their content size instead of filling the board like drawing and template
        // layers.
        FrameLayout.LayoutParams layoutLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        final StickerView sticker = new StickerView(context);
        // Children above the removed sticker move down one index, so the selection goes back to
        // the top child and the drawing layers' selected flags are recomputed.
        sticker.setDeleteListener(new StickerDeleteListener() {
            @Override
            public void onStickerDelete() {
                binding.flBoardLayer.removeView(sticker);
                initSelectedLayerIndex();
                changeCanvasLayer(selectedLayerIndex);
            }
        });

        // The bitmap is given to the sticker after it is measured; reapplying the flags afterwards
        // uses an index that names the sticker, not a BoardView02, so every drawing layer is
        // unflagged unless the selection moved meanwhile.
        binding.flBoardLayer.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        sticker.addBitImage(bitmap);
                        changeCanvasLayer(selectedLayerIndex);
                        binding.flBoardLayer.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                });
        // The index is bumped before insertion, placing the sticker just above the selected layer
        // and selecting it, e.g. selected 2 inserts at 3 and pushes the former child 3 to 4; from
        // -1 it inserts at 0.
        binding.flBoardLayer.addView(sticker, ++selectedLayerIndex, layoutLp);
    }

    /**
     * 添加文字贴图
     *
     * @param text
     * @param color
     */
    public void addTextSticker(String text, int color) {
        FrameLayout.LayoutParams layoutLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        final TextStickerView sticker = new TextStickerView(context);
        sticker.setDeleteListener(new StickerDeleteListener() {
            @Override
            public void onStickerDelete() {
                binding.flBoardLayer.removeView(sticker);
                initSelectedLayerIndex();
                changeCanvasLayer(selectedLayerIndex);
            }
        });

        // After layout the text color is set first, then the text, and the drawing layers are
        // reflagged for the current selection.
        binding.flBoardLayer.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        sticker.setTextColor(color);
                        sticker.setText(text);
                        changeCanvasLayer(selectedLayerIndex);
                        binding.flBoardLayer.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                });
        // Inserted just above the current selection, which then refers to this sticker.
        binding.flBoardLayer.addView(sticker, ++selectedLayerIndex, layoutLp);
    }

    /**
     * 切换画布层
     *
     * @param position
     */
    private void changeCanvasLayer(int position) {
        // Flags at most one BoardView02 as selected, the child at index position; a non-drawing
        // child at that index, or -1, leaves all drawing layers unflagged.
        int layerNum = binding.flBoardLayer.getChildCount();
        for (int i = 0; i < layerNum; i++) {
            View view = binding.flBoardLayer.getChildAt(i);
            if (view instanceof BoardView02) {
                ((BoardView02) view).setLayerSelected(position == i);
            }
        }
    }

    /**
     * 更新画笔类型
     *
     * @param type
     */
    public void setDrawType(int type) {
        // Every drawing layer gets the type, not only the selected one, so the tool stays the same
        // when the selection changes.
        int layerNum = binding.flBoardLayer.getChildCount();
        for (int i = 0; i < layerNum; i++) {
            View view = binding.flBoardLayer.getChildAt(i);
            if (view instanceof BoardView02) {
                ((BoardView02) view).setDrawType(type);
            }
        }
    }

    /**
     * 更新画笔
     *
     * @param paintModel
     */
    public void setPaintModel(PaintModel paintModel) {
        // The same PaintModel instance is passed to each BoardView02 from bottom to top.
        int layerNum = binding.flBoardLayer.getChildCount();
        for (int i = 0; i < layerNum; i++) {
            View view = binding.flBoardLayer.getChildAt(i);
            if (view instanceof BoardView02) {
                ((BoardView02) view).setPaintModel(paintModel);
            }
        }
    }

    /**
     * 更新橡皮擦线宽
     *
     * @param finalStrokeWidth
     */
    public void setEraserWidth(int finalStrokeWidth) {
        // All drawing layers get the eraser width so it is consistent across layer switches.
        int layerNum = binding.flBoardLayer.getChildCount();
        for (int i = 0; i < layerNum; i++) {
            View view = binding.flBoardLayer.getChildAt(i);
            if (view instanceof BoardView02) {
                ((BoardView02) view).setEraserWidth(finalStrokeWidth);
            }
        }
    }

    /**
     * 初始化形状
     */
    public void initShape() {
        int layerNum = binding.flBoardLayer.getChildCount();
        for (int i = 0; i < layerNum; i++) {
            View view = binding.flBoardLayer.getChildAt(i);
            if (view instanceof BoardView02) {
                ((BoardView02) view).initShape();
            }
        }
    }

    /**
     * 改变颜色
     *
     * @param colorPick
     */
    public void changeColor(int colorPick) {
        // The color goes to every BoardView02; templates and stickers are not affected.
        int layerNum = binding.flBoardLayer.getChildCount();
        for (int i = 0; i < layerNum; i++) {
            View view = binding.flBoardLayer.getChildAt(i);
            if (view instanceof BoardView02) {
                ((BoardView02) view).changeColor(colorPick);
            }
        }
    }

    /**
     * 绘制
     *
     * @param copy
     */
    public void draw(ArrayList<ShapeResource> copy) {
        // Null exits before any layer changes; an empty list still runs the loop below and hands
        // null to every drawing layer.
        if (copy == null) {
            return;
        }
        // Buckets shapes by layerIndex, preserving input order per bucket and ignoring negatives,
        // e.g. indices 1, 1, -3, 0 give {0: [fourth], 1: [first, second]}.
        ArrayMap<Integer, ArrayList<ShapeResource>> shapeMap = new ArrayMap<>();
        for (ShapeResource shapeResource : copy) {
            if (shapeResource.layerIndex < 0) {
                continue;
            }
            if (shapeMap.get(shapeResource.layerIndex) == null) {
                shapeMap.put(shapeResource.layerIndex, new ArrayList<>());
            }
            shapeMap.get(shapeResource.layerIndex).add(shapeResource);
        }
        // Child i gets bucket i or null if that bucket is empty; a bucket whose index is not a
        // BoardView02 child is never handed out.
        int layerNum = binding.flBoardLayer.getChildCount();
        for (int i = 0; i < layerNum; i++) {
            View view = binding.flBoardLayer.getChildAt(i);
            if (view instanceof BoardView02) {
                ((BoardView02) view).updateBitmap(shapeMap.get(i));
            }
        }
    }

    /**
     * 清空图层
     */
    public void clearLayer() {
        int layerNum = binding.flBoardLayer.getChildCount();
        // With the selection outside 0..childCount-1, binding.boardView is cleared instead of a
        // stacked layer.
        if (selectedLayerIndex < 0 || selectedLayerIndex >= layerNum) {
            binding.boardView.clearScreen();
            return;
        }
        // If the selected child is a template or sticker nothing is cleared, since only
        // BoardView02 children support it.
        View view = binding.flBoardLayer.getChildAt(selectedLayerIndex);
        if (view instanceof BoardView02) {
            ((BoardView02) view).clearScreen();
        }
    }

    /**
     * 清除所有图层
     */
    public void clearAllLayer() {
        // Clears every drawing layer and keeps template and sticker children in place.
        int layerNum = binding.flBoardLayer.getChildCount();
        for (int i = 0; i < layerNum; i++) {
            View view = binding.flBoardLayer.getChildAt(i);
            if (view instanceof BoardView02) {
                ((BoardView02) view).clearScreen();
            }
        }
    }
}
