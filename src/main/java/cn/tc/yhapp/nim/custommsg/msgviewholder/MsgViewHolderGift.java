/*
 * Displays a gift message as text built from the gift's name and count, falling back to a generic
 * gift label when the gift data is missing.
 */
package cn.tc.yhapp.nim.custommsg.msgviewholder;

import cn.tc.yhapp.R;

import com.dalretec.modellib.data.model.GiftInfo;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;

/**
 * 礼物消息（GiftChatMsg）："[礼物] 礼物名 x数量"
 */
public class MsgViewHolderGift extends MsgViewHolderText {

    @Override
    protected CharSequence getDisplayText() {
        GiftInfo info = ((GiftChatMsg) message.getAttachment()).info;
        if (info == null || info.gift == null) {
            return context.getString(R.string.gift_msg);
        }
        // Counts below 1 are shown as 1; for example, a number of 0 gives x1.
        return context.getString(R.string.im_gift_msg, info.gift.name, Math.max(info.number, 1));
    }
}
