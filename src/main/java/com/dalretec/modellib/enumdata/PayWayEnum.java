/*
 * Maps each supported payment channel to the paymode code sent to the server and to the label and
 * icon resources shown for it. fromCode turns a code back into its constant.
 */
package com.dalretec.modellib.enumdata;

import cn.tc.yhapp.R;
import com.dalretec.modellib.service.AppRepository;

/**
 * 支付方式，code 为下单时的 paymode
 */
public enum PayWayEnum {
    WxPay(AppRepository.PayChannel.WXPAY, R.string.pay_way_wechat, R.drawable.ic_pay_wechat),
    AliPay(AppRepository.PayChannel.ALIPAY, R.string.pay_way_alipay, R.drawable.ic_pay_alipay),
    HwPay(AppRepository.PayChannel.HUAWEIPAY, R.string.pay_way_huawei, R.drawable.ic_pay_huawei);

    private final String code;
    private final int labelRes;
    private final int iconRes;

    PayWayEnum(String code, int labelRes, int iconRes) {
        this.code = code;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    /**
     * @return 未知的 code 返回 null
     */
    public static PayWayEnum fromCode(String code) {
        // This scans the three constants in order. Calling equals on the stored code means a null
        // argument matches nothing and yields null instead of throwing.
        for (PayWayEnum payWay : values()) {
            if (payWay.code.equals(code)) {
                return payWay;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public int getLabelRes() {
        return labelRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
