/*
 * Stand-in for the NetEase NIM SDK's AVChat (a device and media service, not rebuilt): the answer
 * to a call request. Called on the main thread.
 */
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {

    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
