/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): an
 * observer registered with the observe* methods of the services. It is called on the main thread.
 */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {

    void onEvent(T t);
}
