/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): the
 * answer of a request, worked out when the request was made, given to the callback on the main
 * thread.
 */
package com.netease.nimlib.sdk;

final class ImFuture<T> implements AbortableFuture<T> {
    private final T result;
    private final int code;
    private boolean aborted;
    private boolean delivered;

    private ImFuture(T result, int code) {
        this.result = result;
        this.code = code;
    }

    static <T> ImFuture<T> success(T result) {
        return new ImFuture<>(result, ResponseCode.RES_SUCCESS);
    }

    static <T> ImFuture<T> failed(int code) {
        return new ImFuture<>(null, code);
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        ImServer.onMain(new Runnable() {
            @Override
            public void run() {
                synchronized (ImFuture.this) {
                    if (aborted) {
                        return;
                    }
                    delivered = true;
                }
                if (code == ResponseCode.RES_SUCCESS) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }

    @Override
    public synchronized boolean abort() {
        aborted = true;
        return !delivered;
    }
}
