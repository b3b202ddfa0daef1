/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): the
 * online status of the IM session, heard through AuthServiceObserver.observeOnlineStatus.
 */
package com.netease.nimlib.sdk;

public enum StatusCode {
    INVALID(-1),
    UNLOGIN(1),
    NET_BROKEN(2),
    CONNECTING(3),
    LOGINING(4),
    LOGINED(5),
    KICKOUT(6),
    KICK_BY_OTHER_CLIENT(7),
    FORBIDDEN(8),
    VER_ERROR(9),
    PWD_ERROR(10);

    private final int value;

    StatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** True for the states after which the session is over and is not signed in again by itself. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == KICK_BY_OTHER_CLIENT || this == FORBIDDEN
                || this == VER_ERROR || this == PWD_ERROR;
    }
}
