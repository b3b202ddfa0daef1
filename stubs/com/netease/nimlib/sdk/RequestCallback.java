/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): the
 * answer to a request, delivered on the main thread.
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {

    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
