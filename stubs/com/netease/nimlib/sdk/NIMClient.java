/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): the
 * entry to the in-process IM service. init with a LoginInfo signs in at once (as an automatic
 * sign-in with stored credentials would).
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        ImServer.get().init(info, options);
    }

    /**
     * The service of the given interface: AuthService, AuthServiceObserver, MsgService,
     * MsgServiceObserve, TeamService or UserService.
     */
    public static <T> T getService(Class<T> clazz) {
        ImServer server = ImServer.get();
        if (!clazz.isInstance(server)) {
            throw new IllegalArgumentException(clazz.getName() + " is not served by the IM stand-in");
        }
        return clazz.cast(server);
    }

    /** Whether new messages raise a status-bar notification (kept only; nothing is shown). */
    public static void toggleNotification(boolean on) {
        ImServer.get().toggleNotification(on);
    }

    /** Kept only; nothing is shown. */
    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        ImServer.get().updateNotificationConfig(config);
    }

    public static StatusCode getStatus() {
        return ImServer.get().status();
    }
}
