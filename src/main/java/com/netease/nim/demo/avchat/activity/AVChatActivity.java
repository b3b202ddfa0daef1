/*
 * Drives an outgoing call screen. init marks the call active, starts the connecting tone,
 * subscribes to callee answer and hang-up events, arms a 60 second no-answer timeout and loads the
 * peer's name and avatar. Every ending path goes through end, which runs once, undoes that setup,
 * optionally hangs up locally, reports the status to the server and closes the screen. These paths
 * are the hang-up button, the timeout, a rejection or busy signal, a peer hang-up, a server-side
 * hangUp and destruction. An accepted call instead cancels the timeout, stops the tone and reports
 * connected.
 */
package com.netease.nim.demo.avchat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tc.yhapp.R;

import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.net.response.ApiSingleObserver;
import com.dalretec.modellib.net.response.SharedInstance;
import com.dalretec.modellib.service.CallRepository;
import com.dalretec.modellib.service.UserRepository;
import com.netease.nim.demo.avchat.AVChatProfile;
import com.netease.nim.demo.avchat.AVChatSoundPlayer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.image.ImageLoader;

/**
 * 通话页（主叫）：呼叫中 → 通话中 → 挂断。通话状态报给服务器，AVChatProfile 随通话开始和结束
 */
public class AVChatActivity extends BaseActivity {

    private static final String KEY_USER_ID = "userid";
    private static final String KEY_TYPE = "type";
    private static final String KEY_CHAT_ID = "chatid";
    /** 无人接听多久后挂断 */
    private static final long CALL_TIMEOUT_MS = 60 * 1000;

    /** 报给服务器的通话状态 */
    static final String STATUS_CONNECTED = "connected", STATUS_HANGUP = "hangup";

    private String userId;
    private long chatId;
    private boolean ended;
    private ImageView ivHead;
    private TextView tvNick, tvState;
    /**
     * The handler is tied to the main looper, so the timeout runs on the UI thread alongside the
     * view updates in end.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void start(Context context, String userId, AVChatType type, long chatId) {
        Intent intent = new Intent(context, AVChatActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_CHAT_ID, chatId);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_avchat;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        ivHead = findViewById(R.id.iv_head);
        tvNick = findViewById(R.id.tv_nick);
        tvState = findViewById(R.id.tv_state);
        findViewById(R.id.btn_hangup).setOnClickListener(this);
    }

    @Override
    public void init() {
        userId = getIntent().getStringExtra(KEY_USER_ID);
        // Without this extra, chatId is 0, and only events for chat id 0 would then match.
        chatId = getIntent().getLongExtra(KEY_CHAT_ID, 0);
        AVChatType type = (AVChatType) getIntent().getSerializableExtra(KEY_TYPE);
        // Any type other than AUDIO, including a missing extra, shows the video calling text.
        tvState.setText(type == AVChatType.AUDIO ? R.string.avchat_calling_audio : R.string.avchat_calling_video);
        AVChatProfile.getInstance().setAVChatting(true);
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);
        AVChatManager.getInstance().observeCalleeAckNotification(ackObserver, true);
        AVChatManager.getInstance().observeHangUpNotification(hangUpObserver, true);
        // The timeout is cancelled when the callee agrees or when end runs.
        handler.postDelayed(timeout, CALL_TIMEOUT_MS);
        UserRepository.fetchUserById(userId).subscribe(new ApiSingleObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo info) {
                tvNick.setText(info.nickname);
                ImageLoader.loadCircleCrop(info.avatar, ivHead);
            }

            @Override
            public void onError(String msg) {
                // When the profile cannot be loaded, the raw user id is shown as the name.
                tvNick.setText(userId);
            }
        });
    }

    private final Observer<AVChatCalleeAckEvent> ackObserver = new Observer<AVChatCalleeAckEvent>() {
        @Override
        public void onEvent(AVChatCalleeAckEvent event) {
            // Acknowledgements for a different chat id are ignored.
            if (event.getChatId() != chatId) return;
            // Any acknowledgement other than agree ends the call without a local hangUp. Only
            // CALLEE_ACK_REJECT shows the rejected text, every other event shows busy, and both
            // report the reason REJECT.
            if (event.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
                handler.removeCallbacks(timeout);
                AVChatSoundPlayer.instance().stop();
                tvState.setText(R.string.avchat_connected);
                // Connected is reported with no reason, and the screen stays open until a later
                // end.
                report(STATUS_CONNECTED, null);
            } else {
                // 对方拒绝或忙线
                end(event.getEvent() == AVChatEventType.CALLEE_ACK_REJECT ? R.string.avchat_rejected : R.string.avchat_busy,
                        STATUS_HANGUP, CallRepository.CallEndReason.REJECT, false);
            }
        }
    };

    private final Observer<AVChatCommonEvent> hangUpObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent event) {
            if (event.getChatId() == chatId) {
                // The peer has already hung up, so end skips the local hangUp and reports hangup
                // with no reason.
                end(R.string.avchat_peer_hangup, STATUS_HANGUP, null, false);
            }
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            // After CALL_TIMEOUT_MS with no answer, the caller hangs up locally and reports the
            // reason TIMEOUT.
            end(R.string.avchat_no_answer, STATUS_HANGUP, CallRepository.CallEndReason.TIMEOUT, true);
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_hangup) {
            end(R.string.avchat_hangup, STATUS_HANGUP, CallRepository.CallEndReason.CALLER_HANGUP, true);
        }
    }

    /**
     * 服务器结束了通话（如金币用完，见 GlobalCustomNotificationObserver）：只挂断本端
     */
    public void hangUp(String channelId) {
        // chatId is compared as its decimal string, so a channel id from another call leaves this
        // screen open.
        if (String.valueOf(chatId).equals(channelId)) {
            // A null status means nothing is reported to the server for this ending.
            end(R.string.avchat_hangup, null, null, true);
        }
    }

    /**
     * 结束通话：本端挂断时挂断 AVChat，status 不为 null 时报给服务器，然后关闭页面
     */
    private void end(int stateText, String status, String reason, boolean hangUpHere) {
        // The ended flag makes end run only once. finish leads to onDestroy, which calls end
        // again, and that second call returns here without a second report.
        if (ended) return;
        ended = true;
        handler.removeCallbacks(timeout);
        AVChatSoundPlayer.instance().stop();
        // Passing false unregisters the observers registered in init.
        AVChatManager.getInstance().observeCalleeAckNotification(ackObserver, false);
        AVChatManager.getInstance().observeHangUpNotification(hangUpObserver, false);
        if (hangUpHere) {
            AVChatManager.getInstance().hangUp(chatId, null);
        }
        if (status != null) {
            report(status, reason);
        }
        AVChatProfile.getInstance().setAVChatting(false);
        tvState.setText(stateText);
        finish();
    }

    private void report(String status, String reason) {
        CallRepository.reportCallStatus(userId, String.valueOf(chatId), status, reason)
                .subscribe(new ApiSingleObserver<SharedInstance>() {
                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // This covers the screen closing some other way while the call is still open. In that case
        // it hangs up and reports a caller hang-up.
        end(R.string.avchat_hangup, STATUS_HANGUP, CallRepository.CallEndReason.CALLER_HANGUP, true);
        super.onDestroy();
    }
}
