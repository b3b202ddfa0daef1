package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;

/**
 * 充值到账：recharge 为充值金额（原样交给支付结果页），goldcoin 为到账后的金币余额
 */
public class PaymentMsg extends BaseCustomMsg {

    @SerializedName("recharge")
    public String recharge;
    @SerializedName("goldcoin")
    public int goldcoin;

    public PaymentMsg() {
        super(CustomMsgType.PAYMENT);
    }
}
