/*
 * Displays a CommonTextMsg attachment as rich text by passing its msg field through TagParser with
 * icons kept.
 */
package cn.tc.yhapp.nim.custommsg.msgviewholder;

import cn.tc.yhapp.tag.TagParser;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.rabbit.custommsg.msg.CommonTextMsg;

/**
 * 文本消息（CommonTextMsg，富文本）
 */
public class MsgViewHolderCommonText extends MsgViewHolderText {

    @Override
    protected CharSequence getDisplayText() {
        return TagParser.parse(context, ((CommonTextMsg) message.getAttachment()).msg, true);
    }
}
