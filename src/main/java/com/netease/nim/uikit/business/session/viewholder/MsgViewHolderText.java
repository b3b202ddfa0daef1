/*
 * Shows a message as one line of text. The TextView is found once and is set on each bind. Tip
 * messages are centred without avatars, and subclasses can change the text shown by overriding
 * getDisplayText.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

/**
 * 文字一行：文本消息、提示消息（居中），以及没有注册 ViewHolder 的消息（显示其 content）
 */
public class MsgViewHolderText extends MsgViewHolderBase {

    protected TextView bodyTextView;

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    protected void bindContentView() {
        bodyTextView.setText(getDisplayText());
    }

    @Override
    protected boolean isMiddleItem() {
        // This reads message, so it only works during bind, which sets message before calling it.
        return message.getMsgType() == MsgTypeEnum.tip;
    }

    protected CharSequence getDisplayText() {
        return message.getContent();
    }
}
