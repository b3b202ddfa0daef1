/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): one
 * account's user info as the IM service keeps it.
 */
package com.netease.nimlib.sdk.uinfo.model;

public interface NimUserInfo {

    String getName();

    /** The avatar's URL. */
    String getAvatar();
}
