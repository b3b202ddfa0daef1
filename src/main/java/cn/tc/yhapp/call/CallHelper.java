package cn.tc.yhapp.call;

import android.app.Activity;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

// SKELETON (owner: B-live): starts a video or audio call.
public class CallHelper {

    public static void startCall(Activity activity, String userId, AVChatType type) {
    }
}
