/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): the IM
 * account and token (handed out by the app's backend) that sign in.
 */
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
