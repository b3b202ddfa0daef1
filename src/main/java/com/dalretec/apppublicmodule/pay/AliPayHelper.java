package com.dalretec.apppublicmodule.pay;

import android.app.Activity;

// SKELETON (owner: B-gifts): pays an order through Alipay (billing stand-in).
public class AliPayHelper {

    public AliPayHelper(Activity activity) {
    }

    public void startPay(String sign) {
    }
}
