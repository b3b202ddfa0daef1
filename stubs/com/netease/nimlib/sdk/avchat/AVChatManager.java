/*
 * Stand-in for the NetEase NIM SDK's AVChat (a device and media service, not rebuilt): the call
 * states that the app uses, with no camera, microphone or media. One call at a time, as on a
 * phone. A call rings at the other party until AVChatPeer answers it or either side hangs up; the
 * other party's answer and hang-up reach the observers. Callbacks and events run on the main thread.
 */
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.util.ArrayList;
import java.util.List;

public class AVChatManager {

    /**
     * Failure codes: not signed in to IM, a call is already going on; a bad argument gives
     * ResponseCode.RES_EPARAM, no such call ResponseCode.RES_ENONEXIST.
     */
    public static final int CODE_NOT_SIGNED_IN = 1001, CODE_BUSY = 9103;

    private static final AVChatManager instance = new AVChatManager();

    private final List<Observer<AVChatCalleeAckEvent>> ackObservers = new ArrayList<>();
    private final List<Observer<AVChatCommonEvent>> hangUpObservers = new ArrayList<>();
    private AVChatData current;
    private boolean connected;
    private long nextId = 1;

    public static AVChatManager getInstance() {
        return instance;
    }

    /** Calls account; the answer carries the call's id (the channel). */
    public void call(String account, AVChatType type, final AVChatCallback<AVChatData> callback) {
        final int code;
        final AVChatData data;
        synchronized (this) {
            if (NIMClient.getStatus() != StatusCode.LOGINED) {
                code = CODE_NOT_SIGNED_IN;
            } else if (TextUtils.isEmpty(account) || type == null || type == AVChatType.UNKNOWN) {
                code = ResponseCode.RES_EPARAM;
            } else if (current != null) {
                code = CODE_BUSY;
            } else {
                code = 0;
            }
            data = code == 0 ? new AVChatData(System.currentTimeMillis() * 1000 + nextId++ % 1000, account, type) : null;
            current = data != null ? data : current;
            connected = false;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (code == 0) callback.onSuccess(data);
                else callback.onFailed(code);
            }
        });
    }

    /** Ends the call on this side; the other party stops ringing or talking. */
    public void hangUp(long chatId, final AVChatCallback<Void> callback) {
        final boolean ended;
        synchronized (this) {
            ended = current != null && current.getChatId() == chatId;
            if (ended) {
                current = null;
                connected = false;
            }
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (ended) callback.onSuccess(null);
                else callback.onFailed(ResponseCode.RES_ENONEXIST);
            }
        });
    }

    public synchronized void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        observe(ackObservers, observer, register);
    }

    public synchronized void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        observe(hangUpObservers, observer, register);
    }

    // ---------------------------------------------------------------- the other party (AVChatPeer)

    synchronized AVChatData current() {
        return current;
    }

    synchronized boolean isConnected() {
        return connected;
    }

    /** The other party agrees, refuses or is busy; a refusal ends the call. */
    void answer(AVChatEventType event) {
        AVChatCalleeAckEvent ack;
        List<Observer<AVChatCalleeAckEvent>> observers;
        synchronized (this) {
            if (current == null || connected) return;
            ack = new AVChatCalleeAckEvent(current.getChatId(), event);
            connected = event == AVChatEventType.CALLEE_ACK_AGREE;
            if (!connected) current = null;
            observers = new ArrayList<>(ackObservers);
        }
        tell(observers, ack);
    }

    /** The other party hangs up. */
    void peerHangUp() {
        AVChatCommonEvent event;
        List<Observer<AVChatCommonEvent>> observers;
        synchronized (this) {
            if (current == null) return;
            event = new AVChatCommonEvent(current.getChatId(), AVChatEventType.PEER_HANG_UP);
            current = null;
            connected = false;
            observers = new ArrayList<>(hangUpObservers);
        }
        tell(observers, event);
    }

    /** Forgets the call and the observers. */
    synchronized void reset() {
        current = null;
        connected = false;
        ackObservers.clear();
        hangUpObservers.clear();
    }

    private static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    private static <T> void tell(final List<Observer<T>> observers, final T event) {
        onMain(new Runnable() {
            @Override
            public void run() {
                for (Observer<T> observer : observers) observer.onEvent(event);
            }
        });
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
