/*
 * Shows a grid of media Uris, loading each thumbnail from the Uri's string form. Each cell's
 * delete button removes both the file on disk and the list entry. getList hands back the adapter's
 * own data list, so callers see deletions made here.
 */
package com.camera.eight.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.camera.eight.R;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;

import java.util.List;

public class MediaAdapter extends BaseRecylerAdapter<Uri> {

    private Context context;

    public MediaAdapter(Context context, List<Uri> list, int mLayoutId) {
        super(context, list, mLayoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageByUrl(context, R.id.iv, mDatas.get(position).toString());
        // The listener reads the holder's live position on each tap rather than the bind-time
        // position, because earlier deletions shift later entries down.
        holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes the file first, then drops the same entry and redraws the whole grid. A tap
                // before the grid relays out has no current position and is ignored.
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                FileUtils.delete(UriUtils.uri2File(mDatas.get(current)));
                mDatas.remove(current);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the backing list itself; changes made through it reach the grid only after a later
     * notify call.
     */
    public List<Uri> getList(){
        return mDatas;
    }


}
