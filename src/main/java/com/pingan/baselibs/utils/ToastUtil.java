/*
 * Shows short toasts with the application context and skips null or empty text. Off the main
 * thread, the toast is posted to the main looper, since Toast needs a looper thread.
 */
package com.pingan.baselibs.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.pingan.baselibs.BaseApp;

/**
 * 短提示；可在任意线程调用，在主线程显示
 */
public class ToastUtil {

    public static void showToast(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showToast(int resId) {
        // The string is resolved on the calling thread before any posting.
        showToast(BaseApp.getContext().getString(resId));
    }
}
