/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): signing
 * in and out. Obtained through NIMClient.getService(AuthService.class).
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {

    /** Signs in; fails with ResponseCode.RES_EUIDPASS when the account or the token is empty. */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    /** Ends the session (online status UNLOGIN). */
    void logout();
}
