/*
 * Displays every sticker message as the same fixed expression label, whatever the attachment
 * holds.
 */
package cn.tc.yhapp.nim.custommsg.msgviewholder;

import cn.tc.yhapp.R;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;

/**
 * 贴图表情（StickerAttachment）：没有贴图资源，显示 "[表情]"
 */
public class MsgViewHolderSticker extends MsgViewHolderText {

    @Override
    protected CharSequence getDisplayText() {
        return context.getString(R.string.image_expression);
    }
}
