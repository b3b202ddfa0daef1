/*
 * Starts an outgoing audio or video call. The call is placed through AVChatManager, then the
 * caller's join is reported to CallRepository, and AVChatActivity opens only after the server
 * accepts. A server rejection hangs up the placed call; SDK failures only show a toast.
 */
package cn.tc.yhapp.call;

import android.app.Activity;

import com.dalretec.modellib.data.model.JoinInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.net.response.ApiSingleObserver;
import com.dalretec.modellib.service.CallRepository;
import com.dalretec.modellib.service.UserRepository;
import com.netease.nim.demo.avchat.activity.AVChatActivity;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.pingan.baselibs.utils.ToastUtil;

/**
 * 发起音视频通话：呼叫对方，向服务器登记通话（服务器可拒绝，如金币不足），然后打开通话页
 */
public class CallHelper {

    public static void startCall(final Activity activity, final String userId, final AVChatType type) {
        final UserInfo me = UserRepository.getUserInfo();
        // With no stored user info the method returns without calling or showing anything.
        if (me == null) {
            return;
        }
        AVChatManager.getInstance().call(userId, type, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(final AVChatData data) {
                // The server gets "audio" for AUDIO and "video" for every other type.
                String streamType = type == AVChatType.AUDIO ? "audio" : "video";
                // The SDK's chat id is sent as a string. The same id later opens AVChatActivity or
                // is hung up, so the server and the call stay matched.
                CallRepository.reportCallerJoin(me.userid, userId, String.valueOf(data.getChatId()), streamType)
                        .subscribe(new ApiSingleObserver<JoinInfo>() {
                            @Override
                            public void onSuccess(JoinInfo joinInfo) {
                                AVChatActivity.start(activity, userId, type, data.getChatId());
                            }

                            @Override
                            public void onError(String msg) {
                                // 服务器拒绝（如金币不足）：挂断并提示原因
                                AVChatManager.getInstance().hangUp(data.getChatId(), null);
                                ToastUtil.showToast(msg);
                            }
                        });
            }

            @Override
            public void onFailed(int code) {
                // The SDK failure code is shown in parentheses after the message.
                ToastUtil.showToast("呼叫失败（" + code + "）");
            }

            @Override
            public void onException(Throwable exception) {
                // Exceptions get the same message without a code.
                ToastUtil.showToast("呼叫失败");
            }
        });
    }
}
