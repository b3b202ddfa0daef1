/*
 * Walks the charge flow for user 10002. The charge screen shows a balance of 50 and three
 * products, and tapping the first product opens the pay-way screen for 60 gold. Each of the three
 * pay ways is then tried and ends in the failure toast, with the attempt recorded by
 * BillingStandIn. Finally, the pay bridge's "charge" target is shown to open the charge screen.
 */
package com.dalretec.apppublicmodule.module.mine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;

import com.dalretec.apppublicmodule.bridge.NavigatorHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import billing.BillingStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChargeCoinActivityTest extends AppTestBase {

    /**
     * Measures and lays out the list at 1000 by 2000 so that its rows exist as child views before
     * the test clicks them.
     */
    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void theChargeScreenListsTheProductsAndEveryPayWayEndsUnpaid() {
        signIn("10002", "abc123");
        ChargeCoinActivity charge = Robolectric.buildActivity(ChargeCoinActivity.class).setup().get();
        assertEquals("50", ((TextView) charge.findViewById(R.id.tv_rest_money)).getText().toString());
        RecyclerView products = laidOut(charge, R.id.rcyclv_product);
        assertEquals(3, products.getAdapter().getItemCount());
        assertEquals("¥6", ((TextView) products.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());

        products.getChildAt(0).performClick();
        SelectChargeWayActivity select = follow(charge);
        assertEquals("60金币", ((TextView) select.findViewById(R.id.tv_coin)).getText().toString());
        RecyclerView ways = laidOut(select, R.id.rcyclv_way);
        // rows: alipay, wxpay, huaweipay, then the footer with the pay button
        String[] paid = {"alipay", "wxpay", "huaweipay"};
        for (int way = 0; way < paid.length; way++) {
            ways.getChildAt(way).performClick();
            ((ViewGroup) laidOut(select, R.id.rcyclv_way).getChildAt(3)).getChildAt(0).performClick();
            // Only the second way, wxpay, starts a further activity, and that activity is followed
            // before the toast is checked.
            if (way == 1) {
                follow(select);
            }
            assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
            // The recorded payment starts with the chosen way's name and a colon, which ties each
            // attempt to its row.
            assertTrue(BillingStandIn.lastPayment().startsWith(paid[way] + ":"));
        }
        // All three failed payments leave the pay-way screen open.
        assertTrue(!select.isFinishing());

        // the server's "not enough coins" buttons carry the target "charge"
        NavigatorHolder.getPayBridge().navigate(select, "charge");
        assertEquals(ChargeCoinActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
    }
}
