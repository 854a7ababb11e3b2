/*
 * Row holder that caches views by id in a SparseArray, so findViewById runs once per id, and
 * offers text and Glide image shortcuts built on that lookup.
 */
package com.brarefen.common.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Row holder that finds each view by id once.
 */
public class MyRecylerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public MyRecylerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id is stored as null, so the search repeats on every call for that id.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller.
        return (T) view;
    }

    public void setText(int viewId, String text) {
        this.<TextView>getView(viewId).setText(text);
    }

    public void setImageByUrl(Context context, int viewId, String url) {
        Glide.with(context).load(url).into(this.<ImageView>getView(viewId));
    }
}
