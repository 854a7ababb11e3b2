/*
 * Shows VIP products in a vertical list and opens the payment screen for the tapped one. initView
 * creates the adapter with no data and its click handler, then sets up the RecyclerView. bindEvent
 * then fills the adapter with one fixed product, so it depends on initView having created the
 * adapter first. A tap copies the product's VIP type, id and price into the intent extras that
 * VipPayActivity reads.
 */
package com.camera.eight.ui.mime.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.eight.R;
import com.camera.eight.databinding.ActivityVipBinding;
import com.camera.eight.entitys.AppProductInfo;
import com.camera.eight.ui.adapter.VipInfoAdapter;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends BaseActivity<ActivityVipBinding, BasePresenter> {

    private VipInfoAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_vip);
    }

    @Override
    public void initView() {
        // The adapter starts with a null list; its rows come only from bindEvent.
        adapter = new VipInfoAdapter(mContext,null, R.layout.cell_vip_info);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<AppProductInfo>() {
            @Override
            public void onItemClick(View view, int position, AppProductInfo data) {
                // The extra keys are VipPayActivity's constants, so both screens must agree on
                // them; the price is put as a float and read back with getFloatExtra.
                Intent intent = new Intent(VipActivity.this,VipPayActivity.class);
                intent.putExtra(VipPayActivity.VIP_TYPE,data.getVip_type());
                intent.putExtra(VipPayActivity.PRODUCT_ID,data.getId());
                intent.putExtra(VipPayActivity.PRODUCT_PRICE,data.getPrice());
                startActivity(intent);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.rvContent.setLayoutManager(manager);
        binding.rvContent.addItemDecoration(new ItemDecorationPading(5));
        binding.rvContent.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        // A single hard-coded product, id 1001 for app 1291, VIP type 1, priced 18 with an
        // original price of 18, so the list shows exactly one row.
        List<AppProductInfo> data=new ArrayList<>();

        AppProductInfo appProductInfo=new AppProductInfo();
        appProductInfo.setId(1001);
        appProductInfo.setAppid(1291);
        appProductInfo.setProduct_name("月会员");
        appProductInfo.setVip_type(1);
        appProductInfo.setOriginal_price(18f);
        appProductInfo.setPrice(18f);
        data.add(appProductInfo);
        adapter.addAllAndClear(data);

    }

    /**
     * Item taps go through the adapter listener, so no view clicks are handled here.
     */
    @Override
    public void onClickCallback(View view) {

    }
}
