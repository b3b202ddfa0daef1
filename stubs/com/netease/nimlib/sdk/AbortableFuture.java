/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): a
 * request answer that can be abandoned; once aborted, its callback is no longer called.
 */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {

    /** True when the callback had not been called yet and now never will be. */
    boolean abort();
}
