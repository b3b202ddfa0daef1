/*
 * Checks camera and microphone permissions and calls back at once only when both are already
 * granted.
 */
package com.pingan.baselibs.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限（直播与认证要用的相机和麦克风）：已全部授予时回调 onRequestSuccess，否则向用户申请
 */
public class PermissionUtil {

    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private static final int REQUEST_CODE = 1001;

    public abstract static class Callback {
        public abstract void onRequestSuccess();
    }

    public static void request(Activity activity, Callback callback) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Both permissions are asked for together and the callback is not called; the
                // answer reaches the activity's onRequestPermissionsResult with request code 1001.
                ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
                return;
            }
        }
        callback.onRequestSuccess();
    }
}
