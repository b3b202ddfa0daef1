/*
 * Displays a red packet message as a labelled greeting, and opens the red packet screen when the
 * bubble is tapped. The click listener is set in inflateContentView and reads the message field at
 * the moment of the tap.
 */
package cn.tc.yhapp.nim.custommsg.msgviewholder;

import android.view.View;

import cn.tc.yhapp.AppRouter;
import cn.tc.yhapp.R;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.rabbit.custommsg.msg.RedPacketMsg;

/**
 * 红包消息（RedPacketMsg）："[红包] 祝福语"，点开红包
 */
public class MsgViewHolderTeamRedPacket extends MsgViewHolderText {

    @Override
    protected void inflateContentView() {
        super.inflateContentView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes opened as false, so the red packet screen shows its open button.
                AppRouter.showRedPacket(context, ((RedPacketMsg) message.getAttachment()).toRedpacket(), false);
            }
        });
    }

    @Override
    protected CharSequence getDisplayText() {
        return context.getString(R.string.im_red_packet_msg, ((RedPacketMsg) message.getAttachment()).description);
    }
}
