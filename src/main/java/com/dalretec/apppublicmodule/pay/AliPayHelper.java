/*
 * Wraps a single payment call on the ALIPAY channel for one Activity, which is used only to
 * resolve the failure string.
 */
package com.dalretec.apppublicmodule.pay;

import android.app.Activity;

import com.dalretec.apppublicmodule.R;
import com.dalretec.modellib.service.AppRepository;
import com.pingan.baselibs.utils.ToastUtil;

import billing.BillingStandIn;

/**
 * 支付宝支付一个订单（sign 为下单返回的 alipay_sign）；未付款时提示支付失败。
 * 付款成功后由服务器的支付通知更新余额
 */
public class AliPayHelper {
    private final Activity activity;

    public AliPayHelper(Activity activity) {
        this.activity = activity;
    }

    public void startPay(String sign) {
        // A false result from the pay call shows pay_failed; a true result shows nothing here.
        if (!BillingStandIn.pay(AppRepository.PayChannel.ALIPAY, sign)) {
            ToastUtil.showToast(activity.getString(R.string.pay_failed));
        }
    }
}
