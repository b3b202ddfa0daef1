/*
 * Displays a rich text message whose markup is stored in the message content, parsed by TagParser
 * with icons kept.
 */
package cn.tc.yhapp.nim.custommsg.msgviewholder;

import cn.tc.yhapp.tag.TagParser;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;

/**
 * 富文本消息（RichTextMsg）：富文本在消息的 content 中
 */
public class MsgViewHolderRichText extends MsgViewHolderText {

    @Override
    protected CharSequence getDisplayText() {
        return TagParser.parse(context, message.getContent(), true);
    }
}
