/*
 * Displays a tips message as centred text: isMiddleItem returns true, and the text is the
 * attachment's msg shown as it is.
 */
package cn.tc.yhapp.nim.custommsg.msgviewholder;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.rabbit.custommsg.msg.TipsTextMsg;

/**
 * 提示消息（TipsTextMsg）：居中，不带头像
 */
public class MsgViewHolderTipsText extends MsgViewHolderText {

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected CharSequence getDisplayText() {
        return ((TipsTextMsg) message.getAttachment()).msg;
    }
}
