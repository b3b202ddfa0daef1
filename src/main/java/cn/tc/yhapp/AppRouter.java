/*
 * Static entry points that other modules use to open app screens. Most methods hand off to the
 * target activity's own start method. The login and profile routes build their Intent here.
 */
package cn.tc.yhapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.tc.yhapp.module.home.FriendDetailsActivity;
import cn.tc.yhapp.module.live.CertificationActivity;
import cn.tc.yhapp.module.live.LiveRoomActivity;
import cn.tc.yhapp.module.live.RealNameAuthActivity;
import cn.tc.yhapp.module.login.TPLoginActivity;
import cn.tc.yhapp.module.mine.PayResultActivity;
import cn.tc.yhapp.module.mine.SettingsActivity;
import cn.tc.yhapp.module.redpacket.RedPacketActivity;
import cn.tc.yhapp.web.BrowserActivity;

import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.data.model.live.LiveInitResult;

/**
 * 页面路由：各模块通过这里打开 app 的页面
 */
public class AppRouter {

    /** 回到登录页，清空其上的页面 */
    public static void toLogin(Activity activity) {
        // Same as toLoginWithCode with reason -1, the value passed when the caller gives no
        // reason.
        toLoginWithCode(activity, -1);
    }

    /** 回到登录页，并告知原因（StatusCode 的值，如被踢下线、退出登录） */
    public static void toLoginWithCode(Activity activity, int reason) {
        Intent intent = new Intent(activity, TPLoginActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the current task before the
        // login page starts, so Back cannot return to a logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The reason always travels under EXTRA_CODE, including -1 from toLogin.
        intent.putExtra(TPLoginActivity.EXTRA_CODE, reason);
        activity.startActivity(intent);
    }

    /** 以主播身份开播 */
    public static void startLive(Activity activity, LiveInitResult.LiveInitInfo info) {
        LiveRoomActivity.start(activity, info);
    }

    public static void toRealNameAuth(Activity activity, boolean fromLive) {
        RealNameAuthActivity.start(activity, fromLive);
    }

    public static void toCertification(Activity activity) {
        CertificationActivity.start(activity);
    }

    /**
     * AppPayBridge also falls back to this for targets it does not recognise, passing no title and
     * showing the title bar.
     */
    public static void openWebPage(Activity activity, String url, String title, boolean showTitleBar) {
        BrowserActivity.start(activity, url, title, showTitleBar);
    }

    public static void openSettings(Activity activity) {
        SettingsActivity.start(activity);
    }

    public static void startPayResult(Activity activity, String amount) {
        PayResultActivity.start(activity, amount);
    }

    /**
     * Takes a Context rather than an Activity, so callers that only hold a context can open the
     * red packet page.
     */
    public static void showRedPacket(Context context, UserUpdateResp.Redpacket redpacket, boolean opened) {
        RedPacketActivity.start(context, redpacket, opened);
    }

    public static void startUserInfo(Activity activity, String userId) {
        Intent intent = new Intent(activity, FriendDetailsActivity.class);
        // The profile page reads the user id from KEY_FRIEND_ID; a null id is passed along as is.
        intent.putExtra(FriendDetailsActivity.KEY_FRIEND_ID, userId);
        activity.startActivity(intent);
    }
}
