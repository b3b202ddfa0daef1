/*
 * Drives the live room as a viewer and as the anchor. Messages from other people are injected
 * through RemoteParty into the room's message team. Other people's actions are acted out by
 * switching the saved account around backend calls. The tests read rows through the list and rows
 * helpers, which wait for queued work first, and cover the message list, the rank, online and link
 * panels, gifts, the finish page and nickname clicks.
 */
package cn.tc.yhapp.module.live;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.tc.yhapp.AppRouter;
import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;
import cn.tc.yhapp.module.MainActivity;
import cn.tc.yhapp.module.live.adapter.LiveRankAdapter;
import cn.tc.yhapp.module.login.TPLoginActivity;
import cn.tc.yhapp.module.msg.MsgFragmentTest;

import com.dalretec.apppublicmodule.gift.GiftShopDialogTest;
import com.dalretec.modellib.data.model.LoginAccount;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.Tag;
import com.dalretec.modellib.data.model.live.ConnectionAnchor;
import com.dalretec.modellib.data.model.live.LiveInitResult;
import com.dalretec.modellib.service.ModelApi;
import com.dalretec.modellib.service.UserRepository;
import com.netease.nim.uikit.business.session.activity.PersonalInfoDialog;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveLinkMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveTextMsg;
import com.netease.nimlib.sdk.RemoteParty;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LiveRoomActivityTest extends AppTestBase {

    /**
     * ROOM is the live room id used to join. MSG_ROOM is the team session its messages travel
     * through.
     */
    private static final String ROOM = "700001", MSG_ROOM = "900101";

    @Test
    public void aViewerReadsAndSendsMessagesAndLeavesToTheFinishPage() {
        signIn("10002", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRoomActivity.startAsViewer(host, ROOM);
        LiveRoomActivity room = follow(host);
        // The viewer count and the user strip are checked on entry: one person watching.
        assertEquals("1人在看", text(room, R.id.tv_user_num));
        assertEquals(1, list(room, R.id.rv_users).getAdapter().getItemCount());

        ((EditText) room.findViewById(R.id.et_msg)).setText("大家好");
        // The typed message is sent as the signed-in viewer 阿杰.
        room.findViewById(R.id.btn_send).performClick();
        LiveTextMsg hello = new LiveTextMsg();
        hello.fromUser = user("10003", "晴天");
        hello.msg = "你好呀";
        RemoteParty.sendCustom("10003", MSG_ROOM, SessionTypeEnum.Team, hello);
        LiveTextMsg unsigned = new LiveTextMsg();
        unsigned.msg = "路过";
        // A message without fromUser is shown with no name prefix.
        RemoteParty.sendCustom("10003", MSG_ROOM, SessionTypeEnum.Team, unsigned);
        idle();
        List<String> msgs = rows(list(room, R.id.rv_msg), R.id.tv_msg_content);
        // Row 0 is the room's welcome notice, and the rest follow in arrival order.
        assertEquals("欢迎来到直播间，文明聊天", msgs.get(0));
        assertEquals("阿杰：大家好", msgs.get(1));
        assertEquals("晴天：你好呀", msgs.get(2));
        assertEquals("路过", msgs.get(3));
        // The sent text must also reach the team history as a LiveTextMsg attachment.
        assertEquals("大家好", ((LiveTextMsg) RemoteParty.history("10002", MSG_ROOM, SessionTypeEnum.Team).get(0).getAttachment()).msg);

        // Closing switches to the finish page, which names the anchor and lists one recommended
        // room.
        room.findViewById(R.id.btn_close).performClick();
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_finish).getVisibility());
        assertEquals("你已离开 小雨 的直播间", text(room, R.id.tv_finish_info));
        assertEquals(1, list(room, R.id.rv_recommend).getAdapter().getItemCount());
    }

    @Test
    public void theAnchorSeesViewersRanksAndLinkRequestsAndEndsTheLive() {
        signIn("10001", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The anchor opens the room with the info returned by the live init call.
        AppRouter.startLive(host, ModelApi.fetchLiveInit().blockingGet().info);
        LiveRoomActivity room = follow(host);
        assertEquals("小雨", text(room, R.id.tv_anchor_nick));
        // another phone: 阿杰 comes in and asks to link
        LoginAccount anchor = UserRepository.getAccount();
        // The saved account is switched to 10002 only for the join call, then set back to the
        // anchor before the screen reacts.
        UserRepository.saveAccount(UserRepository.loginByPassword("", "10002", "abc123").blockingGet());
        ModelApi.joinLiveRoom(ROOM, "", "").blockingGet();
        UserRepository.saveAccount(anchor);
        LiveLinkMsg ask = new LiveLinkMsg();
        ask.from = "10002";
        ask.to = "10001";
        ask.from_userinfo = user("10002", "阿杰");
        // The link request comes in as a team message from 10002 to the anchor.
        RemoteParty.sendCustom("10002", MSG_ROOM, SessionTypeEnum.Team, ask);

        ((EditText) room.findViewById(R.id.et_msg)).setText("欢迎");
        room.findViewById(R.id.btn_send).performClick();
        room.findViewById(R.id.btn_rank).performClick();
        RecyclerView ranks = list(room, R.id.rv_rank);
        // The top rank row reads a contribution value of 10.
        assertEquals("贡献值：10", rows(ranks, R.id.tv_value).get(0));
        // a row bound again to someone without tags drops the previous one's icons
        ConnectionAnchor top = ((LiveRankAdapter) ranks.getAdapter()).getItem(0);
        // One empty Tag gives one icon. Setting tags to null must clear the icons when the row is
        // bound again.
        top.tags = Collections.singletonList(new Tag());
        ranks.getAdapter().notifyDataSetChanged();
        assertEquals(1, icons(ranks));
        top.tags = null;
        ranks.getAdapter().notifyDataSetChanged();
        assertEquals(0, icons(ranks));
        // The online tab lists only 阿杰, who joined above.
        room.findViewById(R.id.btn_online).performClick();
        assertEquals("[阿杰]", rows(list(room, R.id.rv_rank), R.id.tv_nick).toString());
        // The link tab shows the request with an agree button. Clicking it turns the label to 连麦中.
        room.findViewById(R.id.btn_link).performClick();
        assertEquals("[同意]", rows(list(room, R.id.rv_rank), R.id.btn_del).toString());
        list(room, R.id.rv_rank).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_del).performClick();
        assertEquals("[连麦中]", rows(list(room, R.id.rv_rank), R.id.btn_del).toString());

        room.findViewById(R.id.btn_close).performClick();
        // The anchor's finish page ends with the audience count, and its first recommendation is
        // 晴天.
        assertTrue(text(room, R.id.tv_finish_info).endsWith("1人观看"));
        assertEquals("晴天", rows(list(room, R.id.rv_recommend), R.id.tv_nick).get(0));
    }

    @Test
    public void aViewerFromTheLiveTabSendsARoseThatTheRoomShowsAndRanks() {
        signIn("10002", "abc123");
        MainActivity main = follow(Robolectric.buildActivity(TPLoginActivity.class).setup().get());
        TabLayout tabs = main.findViewById(R.id.bottom_navigation);
        tabs.getTabAt(2).select();
        // The first room on the live tab is opened as a viewer.
        list(main, R.id.rv_live).findViewHolderForAdapterPosition(0).itemView.performClick();
        LiveRoomActivity room = follow(main);
        room.findViewById(R.id.btn_gift).performClick();
        // The first gift is sent from the gift shop, and it must appear as the last message row
        // and in the rank with a value of 10.
        GiftShopDialogTest.send(0); // a rose, 10 gold
        List<String> msgs = rows(list(room, R.id.rv_msg), R.id.tv_msg_content);
        assertEquals("阿杰：送给小雨一个玫瑰", msgs.get(msgs.size() - 1));
        room.findViewById(R.id.btn_rank).performClick();
        assertEquals("[阿杰]", rows(list(room, R.id.rv_rank), R.id.tv_nick).toString());
        assertEquals("[贡献值：10]", rows(list(room, R.id.rv_rank), R.id.tv_value).toString());

        tabs.getTabAt(3).select();
        idle();
        // Back on the messages tab, the recent contacts must include the room's session.
        assertTrue(MsgFragmentTest.rows(main.getWindow().getDecorView(), R.id.recent_contacts_list).contains("小雨的直播间"));
    }

    @Test
    public void aNicknameInTheMessagesOpensThatPersonsCard() {
        signIn("10002", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRoomActivity.startAsViewer(host, ROOM);
        LiveRoomActivity room = follow(host);
        LiveTextMsg hello = new LiveTextMsg();
        hello.fromUser = user("10003", "晴天");
        hello.msg = "你好呀";
        RemoteParty.sendCustom("10003", MSG_ROOM, SessionTypeEnum.Team, hello);
        idle();
        // Row 1 is the first message after the welcome notice. The nickname in it is a
        // ClickableSpan, which is invoked directly.
        TextView row = (TextView) list(room, R.id.rv_msg).findViewHolderForAdapterPosition(1).itemView;
        android.text.style.ClickableSpan[] spans = ((android.text.Spanned) row.getText())
                .getSpans(0, row.getText().length(), android.text.style.ClickableSpan.class);
        spans[0].onClick(row);
        idle();
        // The click must add a PersonalInfoDialog fragment to the room.
        assertTrue(room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PersonalInfoDialog));
    }

    /**
     * Builds just the sender fields that the message rows read.
     */
    private static MsgUserInfo user(String userid, String nickname) {
        MsgUserInfo info = new MsgUserInfo();
        info.userid = userid;
        info.nickname = nickname;
        return info;
    }

    /**
     * Waits, then counts the icons in the first on-screen rank row.
     */
    private static int icons(RecyclerView ranks) {
        idle();
        return ((ViewGroup) ranks.getChildAt(0).findViewById(R.id.ll_icons)).getChildCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits for queued work first, so the list holds current data before it is read.
     */
    private static RecyclerView list(Activity activity, int id) {
        idle();
        return activity.findViewById(id);
    }

    /** The texts of one view in each row on screen. */
    private static List<String> rows(RecyclerView list, int textId) {
        // Only rows laid out on screen are read, not every adapter item.
        idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
