/*
 * Reads a user's nickname and avatar from the user info the IM SDK holds for that account, with a
 * fallback when the info or the field is missing.
 */
package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * 云信保存的用户资料（服务器建云信帐号时给的昵称和头像）
 */
public class UserInfoHelper {

    /** 昵称，没有时为帐号 */
    public static String getUserName(String account) {
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        // An empty name counts as missing, so the account string is shown instead.
        return info == null || TextUtils.isEmpty(info.getName()) ? account : info.getName();
    }

    /** 头像地址，没有时为 null */
    public static String getAvatar(String account) {
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        // An empty address also becomes null, so callers need to check only for null.
        return info == null || TextUtils.isEmpty(info.getAvatar()) ? null : info.getAvatar();
    }
}
