/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): the
 * accounts' user info (name and avatar) that the app's server gave the IM service. Obtained
 * through NIMClient.getService(UserService.class).
 */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public interface UserService {

    /** The account's user info, or null when the IM service holds none. */
    NimUserInfo getUserInfo(String account);
}
