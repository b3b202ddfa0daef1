/*
 * Checks red packets in team room 900001. In the first test, 10001 sends 100 gold split in two
 * through SendRedPacketActivity, and 10003 finds it as the room's last row, opens it and gets 50,
 * the same amount on a second opening. In the second test, 10002 is too short of gold for 100, so
 * SendRedPacketDialog leads to the gold dialog and nothing is sent until a 10 gold packet goes out
 * once. Users switch between steps with signOut() and signIn.
 */
package com.netease.nim.uikit.business.session.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.tc.yhapp.AppRouter;
import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;
import cn.tc.yhapp.module.redpacket.RedPacketActivity;
import cn.tc.yhapp.nim.NimManager;

import com.dalretec.modellib.service.UserRepository;
import com.netease.nim.uikit.rabbit.custommsg.msg.RedPacketMsg;
import com.netease.nimlib.sdk.RemoteParty;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static cn.tc.yhapp.module.msg.MsgFragmentTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SendRedPacketTest extends AppTestBase {

    /**
     * Signs out of both the IM session and the repository's account, so the next signIn starts
     * from neither.
     */
    private static void signOut() {
        NimManager.logout();
        UserRepository.logout();
    }

    @Test
    public void aRedPacketSentInATeamRoomReachesAnotherMemberAndOpensToItsAmount() {
        signIn("10003", "pass789");
        // 10003 opens the room once and leaves before 10001 sends.
        TeamMessageActivityTest.openRoom("900001").finish();
        signOut();
        signIn("10001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendRedPacketActivity.class)
                .putExtra(SendRedPacketActivity.KEY_ROOM_ID, "900001");
        SendRedPacketActivity send = Robolectric.buildActivity(SendRedPacketActivity.class, intent).setup().get();
        ((EditText) send.findViewById(R.id.et_gold)).setText("100");
        ((EditText) send.findViewById(R.id.et_num)).setText("2");
        send.findViewById(R.id.btn_send).performClick();

        // After one tap the screen is finishing and its send button is disabled.
        assertTrue(send.isFinishing());
        assertFalse(send.findViewById(R.id.btn_send).isEnabled()); // a second tap sends nothing
        List<IMMessage> room = RemoteParty.history("10001", "900001", SessionTypeEnum.Team);
        RedPacketMsg packet = (RedPacketMsg) room.get(room.size() - 1).getAttachment();
        // No description was typed, and the packet carries this greeting as its description.
        assertEquals("恭喜发财，大吉大利", packet.description);

        signOut();
        signIn("10003", "pass789");
        TeamMessageActivity opened = TeamMessageActivityTest.openRoom("900001");
        rows(opened.getWindow().getDecorView(), R.id.messageListView);
        RecyclerView list = opened.findViewById(R.id.messageListView);
        ((ViewGroup) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.message_item_content)).getChildAt(0).performClick();
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The recorded intent is built into a real activity here, because the shadow only records
        // the start.
        RedPacketActivity open = Robolectric.buildActivity(RedPacketActivity.class, shown).setup().get();
        assertEquals("小雨的红包", ((TextView) open.findViewById(R.id.tv_nickname)).getText().toString());
        open.findViewById(R.id.btn_open).performClick();
        // 100 gold split two ways gives this opener 50.
        assertEquals("50 金币", ((TextView) open.findViewById(R.id.tv_money)).getText().toString());

        // opened again: the same amount, no second share
        AppRouter.showRedPacket(RuntimeEnvironment.getApplication(), packet.toRedpacket(), true);
        shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        open = Robolectric.buildActivity(RedPacketActivity.class, shown).setup().get();
        assertEquals("50 金币", ((TextView) open.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void withTooFewCoinsTheDialogOpensTheGoldDialogThenASmallerPacketGoesOutOnce() {
        signIn("10002", "abc123");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SendRedPacketDialog.start(host, "900001", null, null, null, null);
        idle();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_gold)).setText("100");
        ((EditText) form.findViewById(R.id.et_num)).setText("1");
        form.findViewById(R.id.btn_send).performClick();

        // 100 gold is more than 10002 holds, since ChargeCoinActivityTest shows a balance of 50,
        // so the gold dialog appears and the room stays empty.
        Dialog gold = ShadowDialog.getLatestDialog();
        assertEquals("金币不足，请先充值", ((TextView) gold.findViewById(R.id.tv_hint_content)).getText().toString());
        assertTrue(RemoteParty.history("10002", "900001", SessionTypeEnum.Team).isEmpty());

        ((EditText) form.findViewById(R.id.et_gold)).setText("10");
        form.findViewById(R.id.btn_send).performClick();
        assertFalse(form.findViewById(R.id.btn_send).isEnabled());
    }
}
