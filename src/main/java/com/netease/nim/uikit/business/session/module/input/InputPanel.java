/*
 * Text input bound to a Container. The send button builds a text message for the container's
 * account and session type and hands it to the proxy; the field is cleared only when the proxy
 * accepts it. Touching the field asks the proxy to expand. setCustomization shows the video button
 * only when a listener exists. Several methods do nothing or return fixed values: isRecording and
 * collapse both return false.
 */
package com.netease.nim.uikit.business.session.module.input;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.ait.AitTextChangeListener;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * 输入框：文字和发送按钮，发送交给 ModuleProxy；定制了视频通话时显示视频按钮
 */
public class InputPanel implements AitTextChangeListener {

    private Container container;

    private final EditText messageEditText;

    private final View videoCallButton;

    public InputPanel(Container container, View view, List<BaseAction> actions) {
        this.container = container;
        messageEditText = view.findViewById(R.id.editTextMessage);
        videoCallButton = view.findViewById(R.id.buttonVideoCall);
        // Hidden until setCustomization finds a video listener.
        videoCallButton.setVisibility(View.GONE);
        view.findViewById(R.id.buttonSendMessage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTextMessageSendButtonPressed();
            }
        });
        messageEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Reads the field at touch time, so a container swapped in by reload is used.
                    InputPanel.this.container.proxy.onInputPanelExpand();
                }
                // Returning false leaves focus and cursor handling to the EditText.
                return false;
            }
        });
    }

    public void reload(Container container, SessionCustomization customization) {
        this.container = container;
        setCustomization(customization);
    }

    public void setCustomization(final SessionCustomization customization) {
        // A null customization or a missing listener both hide the button and remove its click
        // handler.
        final SessionCustomization.ExtraButtonClickListener listener = customization == null ? null : customization.onVideoCallButtonClickListener;
        videoCallButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        videoCallButton.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // container is the panel's field, read at click time, so the button follows
                // reload.
                listener.onClick(container.activity, v, container.account);
            }
        });
    }

    private void onTextMessageSendButtonPressed() {
        String text = messageEditText.getText().toString();
        // Whitespace-only input is ignored, but the untrimmed text is sent: "  hi " goes out as "
        // hi ".
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(container.account, container.sessionType, text);
        // If the proxy returns false, the text stays so the user can retry.
        if (container.proxy.sendMessage(message)) {
            messageEditText.setText("");
        }
    }

    /** 没有机器人专用的输入方式，文字照常发送（由会话页面转为机器人消息） */
    public void switchRobotMode(boolean isRobot) {
    }

    public void setEDHint(String hint) {
        messageEditText.setHint(hint);
    }

    public void onPause() {
        collapse(true);
    }

    public void onDestroy() {
    }

    /** 收起键盘；没有展开的面板，返回 false，返回键照常处理 */
    public boolean collapse(boolean immediately) {
        // getSystemService may return null, so the keyboard is hidden only when a manager exists.
        InputMethodManager imm = (InputMethodManager) container.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
        }
        // Always false, so callers such as the back-press chain move on to the next handler.
        return false;
    }

    public void addAitTextWatcher(TextWatcher watcher) {
        messageEditText.addTextChangedListener(watcher);
    }

    public boolean isRecording() {
        return false;
    }

    public int getEditSelectionStart() {
        return messageEditText.getSelectionStart();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onTextAdd(String content, int start, int length) {
        // A negative start is clamped to 0, so start -1 inserts at the beginning; length is not
        // used.
        messageEditText.getEditableText().insert(Math.max(start, 0), content);
    }
}
