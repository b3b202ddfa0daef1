/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): the
 * pending answer of a request. The stand-in works the request out when it is made; setCallback
 * delivers that answer on the main thread.
 */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {

    void setCallback(RequestCallback<T> callback);
}
