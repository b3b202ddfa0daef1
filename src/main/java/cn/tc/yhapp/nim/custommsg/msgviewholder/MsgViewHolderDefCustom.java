/*
 * Displays any other custom attachment as its raw JSON text, produced by toJson(false).
 */
package cn.tc.yhapp.nim.custommsg.msgviewholder;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;

/**
 * 其余 demo 式自定义附件（CustomAttachment，如猜拳）：显示附件内容
 */
public class MsgViewHolderDefCustom extends MsgViewHolderText {

    @Override
    protected CharSequence getDisplayText() {
        return message.getAttachment().toJson(false);
    }
}
