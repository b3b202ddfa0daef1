/*
 * Robolectric tests of the team chat screen. Each test signs in, opens a room the way
 * NimUIKit.startTeamSession does, drives views by clicks and idles the main looper. It then checks
 * both what the screen shows and what RemoteParty recorded, such as membership, notify type and
 * history. open keeps the ActivityController so that a test can later pause, stop and destroy the
 * activity, while openRoom returns only the running activity.
 */
package com.netease.nim.uikit.business.session.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RemoteParty;
import com.pingan.baselibs.utils.CountDownManager;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static cn.tc.yhapp.module.msg.MsgFragmentTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TeamMessageActivityTest extends AppTestBase {

    /** Opens the room as NimUIKit.startTeamSession does and waits for the join. */
    static TeamMessageActivity openRoom(String teamId) {
        return open(teamId).get();
    }

    /**
     * Starting the Intent that startTeamSession fired on the application gives the activity the
     * same extras the app would pass. setup() runs the lifecycle up to resumed.
     */
    private static ActivityController<TeamMessageActivity> open(String teamId) {
        NimUIKit.startTeamSession(RuntimeEnvironment.getApplication(), teamId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<TeamMessageActivity> room = Robolectric.buildActivity(TeamMessageActivity.class, intent).setup();
        // Advancing the looper clock by 100 ms, rather than only running what is already due, lets
        // delayed work posted during the join fire. A reply scheduled later than that is not yet
        // seen by callers of openRoom.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return room;
    }

    @Test
    public void roomJoinsShowsItsHintsAndTakesAText() {
        signIn("10001", "123456");
        TeamMessageActivity room = openRoom("900002");
        // Joining happens inside openRoom, so membership and the Mute notify type must already be
        // recorded before anything is sent.
        assertTrue(RemoteParty.isTeamMember("900002", "10001"));
        assertEquals(TeamMessageNotifyTypeEnum.Mute, RemoteParty.teamNotifyType("10001", "900002"));
        EditText input = room.findViewById(R.id.editTextMessage);
        assertEquals("说点什么吧", input.getHint().toString());

        input.setText("大家好");
        room.findViewById(R.id.buttonSendMessage).performClick();
        idle();
        // The room's price tip is expected as the first row of the message list, ahead of the text
        // just sent.
        assertEquals(Arrays.asList("每条消息 5 金币", "大家好"), rows(room.getWindow().getDecorView(), R.id.messageListView));
        // The last history entry must be the sent text, so the message reached the IM side and not
        // only the local list.
        List<IMMessage> history = RemoteParty.history("10001", "900002", SessionTypeEnum.Team);
        assertEquals("大家好", history.get(history.size() - 1).getContent());
    }

    @Test
    public void anAccountWithoutCoinsIsKeptOutWithTheServersHint() {
        // Account 10004 is expected to lack the coins for room 900002. The join is refused, and a
        // hint dialog with the content and a charge button shows instead.
        signIn("10004", "qwerty");
        openRoom("900002");
        assertFalse(RemoteParty.isTeamMember("900002", "10004"));
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertEquals("金币不足，在这里发言每条消息需要 5 金币", ((TextView) hint.findViewById(R.id.tv_hint_content)).getText().toString());
        assertEquals("去充值", ((TextView) hint.findViewById(R.id.btn_hint_positive)).getText().toString());
    }

    @Test
    public void withoutTheRoomsRequestTheRedPacketButtonStillOpensTheForm() {
        signIn("10001", "123456");
        TeamMessageActivity room = openRoom("999999"); // no such room: its chat request fails
        // Although the room's request failed, the button must still open SendRedPacketDialog. The
        // test finds it by scanning the support fragment manager's attached fragments.
        room.findViewById(R.id.buttonRedPackage).performClick();
        idle();
        assertTrue(room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SendRedPacketDialog));
    }

    @Test
    public void aRoomLeftAfterTheGiftShopNoLongerFollowsTheComboCountdown() {
        signIn("10001", "123456");
        // open, not openRoom, is used so that the controller is kept for the destroy below.
        ActivityController<TeamMessageActivity> room = open("900001");
        // The gift shop is opened and dismissed so that the room has been hooked to the combo
        // countdown before it is left.
        room.get().findViewById(R.id.btn_send_gift).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        TextView time = room.get().findViewById(R.id.tv_time);
        // After destroy, one start/idle/stop cycle of the shared CountDownManager must leave the
        // detached tv_time empty. Any text would mean the destroyed room still receives ticks.
        room.pause().stop().destroy();
        CountDownManager.getInstance().start();
        idle();
        CountDownManager.getInstance().stop();
        assertEquals("", time.getText().toString());
    }

    @Test
    public void memberAvatarOpensTheInfoDialogWhoseFollowAndReportReachTheServer() {
        signIn("10001", "123456");
        TeamMessageActivity room = openRoom("900001");
        // A text from 10002 arrives in the room, so the list holds a left-side item whose portrait
        // can be clicked.
        RemoteParty.sendText("10002", "900001", SessionTypeEnum.Team, "hi");
        idle();
        rows(room.getWindow().getDecorView(), R.id.messageListView);
        RecyclerView list = room.findViewById(R.id.messageListView);
        list.getChildAt(0).findViewById(R.id.message_item_portrait_left).performClick();
        idle();
        // The dialog is taken as the second attached fragment. Any other fragment added ahead of
        // it would shift this index.
        Fragment dialog = room.getSupportFragmentManager().getFragments().get(1);
        assertTrue(dialog instanceof PersonalInfoDialog);
        assertEquals("阿杰", ((TextView) dialog.getView().findViewById(R.id.tv_nick)).getText().toString());

        TextView focus = dialog.getView().findViewById(R.id.btn_focus);
        // Following updates the toast and the button label at once, before idling. The idle
        // afterwards lets pending work finish before the report flow starts.
        focus.performClick();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("取消关注", focus.getText().toString());
        idle();

        dialog.getView().findViewById(R.id.tv_report).performClick();
        // Reporting opens an AlertDialog list, and clicking item 0 picks its first entry, after
        // which the success toast must show.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }
}
