/*
 * Static facade that forwards each call to NimUIKitImpl; login also wraps the SDK AuthService
 * call. login records the account in NimUIKitImpl only on success, and logout clears it. The
 * session-customization setters store the objects that startP2PSession and startTeamSession later
 * pass to the chat activities. Set the customizations before opening a session or they do not
 * reach it.
 */
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * UIKit 的对外接口：初始化、登录登出、打开会话、注册消息的 ViewHolder
 */
public final class NimUIKit {

    public static void init(Context context, UIKitOptions options) {
        NimUIKitImpl.init(context, options);
    }

    public static Context getContext() {
        return NimUIKitImpl.getContext();
    }

    /**
     * 登录云信；成功后记下当前账号
     */
    public static AbortableFuture<LoginInfo> login(final LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        // The returned future lets the caller abort the login; the wrapping callback is attached
        // before the future is returned.
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // Takes the account from the request, not from the result, and stores it before
                // the caller's onSuccess runs, so getAccount already returns it inside that
                // callback.
                NimUIKitImpl.setAccount(loginInfo.getAccount());
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                // Failures and exceptions pass straight through without touching the stored
                // account, so a failed login leaves any earlier account in place.
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
        return future;
    }

    public static void logout() {
        // Only clears the account held by NimUIKitImpl; no AuthService call is made here.
        NimUIKitImpl.setAccount(null);
    }

    /**
     * Returns whatever login or logout last stored in NimUIKitImpl.
     */
    public static String getAccount() {
        return NimUIKitImpl.getAccount();
    }

    /** 打开单聊 */
    public static void startP2PSession(Context context, String account) {
        // Reads the common customization at call time, so a setter called later affects only
        // sessions opened after it.
        P2PMessageActivity.start(context, account, NimUIKitImpl.getCommonP2PSessionCustomization());
    }

    /** 打开群聊 */
    public static void startTeamSession(Context context, String teamId) {
        TeamMessageActivity.start(context, teamId, NimUIKitImpl.getCommonTeamSessionCustomization());
    }

    /** 所有单聊会话共用的定制 */
    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        NimUIKitImpl.setCommonP2PSessionCustomization(customization);
    }

    /** 所有群聊会话共用的定制 */
    public static void setCommonTeamSessionCustomization(SessionCustomization customization) {
        NimUIKitImpl.setCommonTeamSessionCustomization(customization);
    }

    /**
     * Maps an attachment class to the view holder class used to render messages that carry that
     * attachment.
     */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        NimUIKitImpl.registerMsgItemViewHolder(attach, viewHolder);
    }

    public static void setSessionListener(SessionEventListener listener) {
        NimUIKitImpl.setSessionListener(listener);
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        NimUIKitImpl.setMsgForwardFilter(filter);
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        NimUIKitImpl.setOnlineStateContentProvider(provider);
    }
}
