/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): the
 * codes that a request's onFailed (or RequestCallbackWrapper.onResult) gets, as far as the app and
 * the stand-in use them.
 */
package com.netease.nimlib.sdk;

public final class ResponseCode {
    public static final short RES_SUCCESS = 200;
    /** Sign-in refused: wrong account or token. */
    public static final short RES_EUIDPASS = 302;
    public static final short RES_ENONEXIST = 404;
    public static final short RES_ETIMEOUT = 408;
    /** A missing or bad argument. */
    public static final short RES_EPARAM = 414;
    /** The team has as many members as it may. */
    public static final short RES_TEAM_LIMIT = 806;
    /** The request to join the team was sent; a manager has to agree. */
    public static final short RES_TEAM_APPLY_SUCCESS = 808;
    public static final short RES_TEAM_ALREADY_IN = 809;
    /** The receiver has put the sender on its blacklist. */
    public static final short RES_IN_BLACK_LIST = 7101;
    /** The request threw (RequestCallbackWrapper: onException). */
    public static final short RES_EXCEPTION = 1000;

    private ResponseCode() {
    }
}
