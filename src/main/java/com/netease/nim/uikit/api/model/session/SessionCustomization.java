/*
 * Plain holder of per-session UI settings, made Serializable so the chat activities can receive it
 * as an intent extra. The nested button and listener types extend Serializable for the same
 * reason. Its fields are public and read directly, and onActivityResult is an empty hook for
 * subclasses to override.
 */
package com.netease.nim.uikit.api.model.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalretec.apppublicmodule.gift.GiftShopDialog;
import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.io.Serializable;
import java.util.List;

/**
 * 会话窗口的定制：背景、标题栏按钮、更多菜单、礼物和视频按钮
 */
public class SessionCustomization implements Serializable {

    /** 消息列表的背景图片，为空时用背景色 */
    public String backgroundUri;

    public int backgroundColor;

    /** 更多菜单中的操作 */
    public List<BaseAction> actions;

    /** 标题栏右侧的按钮 */
    public List<OptionsButton> buttons;

    /** 礼物按钮 */
    public GiftButtonClickListener onSendGiftButtonClickListener;

    /** 视频通话按钮 */
    public ExtraButtonClickListener onVideoCallButtonClickListener;

    /** 会话页面 onActivityResult 时交给定制处理 */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * Subclasses supply onClick, which gets the session id of the chat where the button was
     * tapped; iconId is the icon shown for the title bar button.
     */
    public abstract static class OptionsButton implements Serializable {

        public int iconId;

        public abstract void onClick(Context context, View view, String sessionId);
    }

    public interface GiftButtonClickListener extends Serializable {
        /**
         * Receives the session and peer account, plus a GiftShopDialog listener that the
         * gift-sending flow reports back to.
         */
        void onClick(Context context, View view, String sessionId, String account, GiftShopDialog.GiftSendListener listener);
    }

    public interface ExtraButtonClickListener extends Serializable {
        /**
         * Gets the hosting activity and the peer account so it can start the call from there.
         */
        void onClick(Activity activity, View view, String account);
    }
}
