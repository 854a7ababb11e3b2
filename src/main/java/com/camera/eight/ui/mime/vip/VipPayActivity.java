/*
 * Reads the chosen product's VIP type, id and price from the launching intent and displays the
 * price. Tapping the pay button shows a loading dialog.
 */
package com.camera.eight.ui.mime.vip;

import android.os.Bundle;
import android.view.View;

import com.camera.eight.R;
import com.camera.eight.databinding.ActivityVipPayBinding;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

public class VipPayActivity extends BaseActivity<ActivityVipPayBinding, BasePresenter> {
    /**
     * Keys shared with VipActivity, which writes the extras under the same names.
     */
    public static String VIP_TYPE="vip_type";
    public static String PRODUCT_ID="product_id";
    public static String PRODUCT_PRICE="product_price";
    private int vip_type=1;
    private int product_id=0;
    private float price=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_vip_pay);
    }

    @Override
    public void initView() {
        // Missing extras fall back to type 1, id 0 and price 0.
        vip_type = getIntent().getIntExtra(VIP_TYPE, 1);
        product_id = getIntent().getIntExtra(PRODUCT_ID, 0);
        price = getIntent().getFloatExtra(PRODUCT_PRICE, 0f);
        // Concatenation uses the float's string form, so a price of 18 shows as "18.0".
        binding.tvPrice.setText(price+"");
    }

    @Override
    public void bindEvent() {
        // Registers this activity as the listener; the tvPay id is handled in onClickCallback.
        binding.tvPay.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.tvPay:
                showLoadingDialog();
                break;
        }

    }
}
