/*
 * Per-session context shared by the input and list panels: activity, account, session type and the
 * ModuleProxy to call back. All fields are final, so reload methods swap in a new Container
 * instead of changing one.
 */
package com.netease.nim.uikit.business.session.module;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 会话的上下文：页面、聊天对象和会话类型，以及页面的操作
 */
public class Container {

    public final Activity activity;

    public final String account;

    public final SessionTypeEnum sessionType;

    public final ModuleProxy proxy;

    public Container(Activity activity, String account, SessionTypeEnum sessionType, ModuleProxy proxy) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }
}
