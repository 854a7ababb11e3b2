/*
 * Shows each product record in the list as one row, filling five text views with its id, name, VIP
 * type, original price and price.
 */
package com.camera.eight.ui.adapter;

import android.content.Context;

import com.camera.eight.R;
import com.camera.eight.entitys.AppProductInfo;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;

import java.util.List;

public class VipInfoAdapter extends BaseRecylerAdapter<AppProductInfo> {
    private Context context;
    public VipInfoAdapter(Context context, List<AppProductInfo> dataList, int layoutId) {
        super(context, dataList, layoutId);
        this.context=context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // Appending an empty string turns each getter result into text, whatever its type; a null
        // value shows as the word null rather than throwing.
        AppProductInfo appProductInfo = mDatas.get(position);
        holder.setText(R.id.tvIdValue,appProductInfo.getId()+"");
        holder.setText(R.id.TvNameValue,appProductInfo.getProduct_name()+"");
        holder.setText(R.id.TvVipTypeValue,appProductInfo.getVip_type()+"");
        holder.setText(R.id.TvOriginalPriceeValue,appProductInfo.getOriginal_price()+"");
        holder.setText(R.id.TvPriceeValue,appProductInfo.getPrice()+"");

    }


}
