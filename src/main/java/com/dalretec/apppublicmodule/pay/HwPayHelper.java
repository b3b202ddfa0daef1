/*
 * Same shape as the other pay helper, on the HUAWEIPAY channel: one pay call per order, with a
 * failure toast otherwise.
 */
package com.dalretec.apppublicmodule.pay;

import android.app.Activity;

import com.dalretec.apppublicmodule.R;
import com.dalretec.modellib.data.model.PayOrder;
import com.dalretec.modellib.service.AppRepository;
import com.pingan.baselibs.utils.ToastUtil;

import billing.BillingStandIn;

/**
 * 华为支付一个订单（下单返回的 huaweipay_sign）；未付款时提示支付失败
 */
public class HwPayHelper {
    private final Activity activity;

    public HwPayHelper(Activity activity) {
        this.activity = activity;
    }

    public void startPay(PayOrder.HuaweiPayParams params) {
        // Only the order's requestId is passed to the pay call; the other fields of
        // HuaweiPayParams are not read here.
        if (!BillingStandIn.pay(AppRepository.PayChannel.HUAWEIPAY, params.requestId)) {
            ToastUtil.showToast(activity.getString(R.string.pay_failed));
        }
    }
}
