/*
 * Listens for batches of incoming chat messages and plays the new-message ring once per batch when
 * at least one message is non-null and not from a team session. Every message in the batch, null
 * or not, is also passed to the team mention check.
 */
package cn.tc.yhapp.nim;

import com.netease.nim.demo.avchat.AVChatSoundPlayer;
import com.netease.nim.uikit.business.recent.TeamMemberAitHelper;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * 云信聊天消息监听回调
 */

public class GlobalCustomMsgObserver implements Observer<List<IMMessage>> {

    @Override
    public void onEvent(List<IMMessage> imMessages) {
        if (imMessages != null) {
            boolean needPlay = false;
            for (IMMessage msg : imMessages) {
                // Once needPlay is true it stays true. For example, with a batch of [team, null,
                // P2P] it stays false, false, then becomes true, so the ring plays once for the
                // batch.
                if (!needPlay && (msg == null || msg.getSessionType() == SessionTypeEnum.Team)) {
                    needPlay = false;
                } else {
                    needPlay = true;
                }
                //群消息@我
                TeamMemberAitHelper.isAitMessage(msg);
            }
            if (needPlay) {
                // Played after the loop, so a batch of several qualifying messages still rings
                // only once.
                AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.NEW_MSG);
            }
        }
    }
}
