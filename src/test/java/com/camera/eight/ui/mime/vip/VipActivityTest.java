/*
 * Robolectric test of the membership purchase path. It checks the fields in the product list's
 * first cell, and that a click starts `VipPayActivity` with type, id and price extras. It checks
 * that the pay screen shows the price and opens a dialog on pay, and that it shows 0.0 when built
 * without extras.
 */
package com.camera.eight.ui.mime.vip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.camera.eight.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    @Test
    public void productCellOpensPaymentWithItsPrice() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView rv = vip.findViewById(R.id.rv_content);
        // Measuring and laying out at 720x720 creates the view holders, since Robolectric performs
        // no layout pass of its own.
        int size = View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY);
        rv.measure(size, size);
        rv.layout(0, 0, 720, 720);
        View cell = rv.findViewHolderForAdapterPosition(0).itemView;
        // Expected texts of the first product, matched index for index with `ids`: id 1001, name
        // 月会员 (monthly membership), type 1, and original price and price both 18.0.
        String[] values = {"1001", "月会员", "1", "18.0", "18.0"};
        int[] ids = {R.id.tvIdValue, R.id.TvNameValue, R.id.TvVipTypeValue, R.id.TvOriginalPriceeValue, R.id.TvPriceeValue};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(values[i], ((TextView) cell.findViewById(ids[i])).getText().toString());
        }

        cell.performClick();
        Intent intent = shadowOf(vip).getNextStartedActivity();
        assertEquals(VipPayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra(VipPayActivity.VIP_TYPE, -1));
        assertEquals(1001, intent.getIntExtra(VipPayActivity.PRODUCT_ID, -1));
        // The -1 defaults make a missing extra fail. Delta 0 requires the float to be exactly 18.
        assertEquals(18f, intent.getFloatExtra(VipPayActivity.PRODUCT_PRICE, -1f), 0f);

        VipPayActivity pay = Robolectric.buildActivity(VipPayActivity.class, intent).setup().get();
        assertEquals("18.0", ((TextView) pay.findViewById(R.id.tvPrice)).getText().toString());
        pay.findViewById(R.id.tvPay).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Built with no extras, the pay screen shows 0.0, which is float zero as text.
        pay = Robolectric.buildActivity(VipPayActivity.class).setup().get();
        assertEquals("0.0", ((TextView) pay.findViewById(R.id.tvPrice)).getText().toString());
    }
}
