/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): the
 * online-status observers. Obtained through NIMClient.getService(AuthServiceObserver.class).
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public interface AuthServiceObserver {

    /** register true adds the observer, false removes it. It hears every later change. */
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
