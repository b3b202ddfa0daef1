/*
 * Screenless Activity that expects a Product extra, creates a WXPAY order for it and passes the
 * order's prepayId to the pay call, finishing on every path.
 */
package com.dalretec.apppublicmodule.thirdparty.wx;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.module.mine.SelectChargeWayActivity;
import com.dalretec.modellib.data.model.PayOrder;
import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.net.response.ApiSingleObserver;
import com.dalretec.modellib.service.AppRepository;
import com.pingan.baselibs.utils.ToastUtil;

import billing.BillingStandIn;

/**
 * 微信支付：为传来的商品下单，交给微信支付；未付款时提示支付失败。没有界面，结束后关闭
 */
public class WXPayEntryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Product product = (Product) getIntent().getSerializableExtra(SelectChargeWayActivity.EXTRA_PRODUCT);
        // Without a product there is nothing to order, so the page closes at once.
        if (product == null) {
            finish();
            return;
        }
        AppRepository.createPayOrder(product.id, AppRepository.PayChannel.WXPAY, 1, null, null)
                .subscribe(new ApiSingleObserver<PayOrder>() {
                    @Override
                    public void onSuccess(PayOrder payOrder) {
                        // An order without wxPayArgs counts as a failed payment, the same as a
                        // false pay result.
                        if (payOrder.wxPayArgs == null
                                || !BillingStandIn.pay(AppRepository.PayChannel.WXPAY, payOrder.wxPayArgs.prepayId)) {
                            ToastUtil.showToast(getString(R.string.pay_failed));
                        }
                        // Both request outcomes end in finish, so the page closes whether or not
                        // payment started.
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        // A failed order request shows the same pay_failed toast.
                        ToastUtil.showToast(getString(R.string.pay_failed));
                        finish();
                    }
                });
    }
}
