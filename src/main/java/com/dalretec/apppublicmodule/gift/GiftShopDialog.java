package com.dalretec.apppublicmodule.gift;

import android.content.Context;

import com.dalretec.apppublicmodule.bridge.PayBridge;

// SKELETON (owner: B-gifts): the gift shop. Keep the signatures.
public class GiftShopDialog {

    public static void show(Context context, String account, int position, int scene, GiftSendListener listener, PayBridge.Callback callback) {
    }

    public static void showForTeam(Context context, String teamId, String account, int position, int scene, GiftSendListener listener, PayBridge.Callback callback) {
    }

    public interface GiftSendListener {
        void onGiftSendClicked(GiftShopDialog dialog, String items);
    }

    public interface OptionListener extends GiftSendListener {
        void onShowDialog();

        void onGiftDisMiss();
    }
}
