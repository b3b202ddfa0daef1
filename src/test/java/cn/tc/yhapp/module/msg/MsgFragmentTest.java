/*
 * Tests the messages side: chats opened the way NimUIKit.startP2PSession opens them, MsgFragment's
 * recent-contacts list and badge, a header room that opens a team chat, and how an incoming
 * message reaches an open chat or the badge. rows lays a list out at a fixed size and collects the
 * visible TextView texts of its rows, depth first, into one flat list. The asserts therefore index
 * that list by position.
 */
package cn.tc.yhapp.module.msg;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;
import cn.tc.yhapp.module.MainActivity;
import cn.tc.yhapp.module.login.TPLoginActivity;
import cn.tc.yhapp.nim.NimManager;

import com.netease.nim.demo.avchat.AVChatSoundPlayer;
import com.netease.nim.demo.main.reminder.ReminderManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.rabbit.custommsg.msg.TipsTextMsg;
import com.netease.nimlib.sdk.RemoteParty;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MsgFragmentTest extends AppTestBase {

    /**
     * Holds the last unread count given to the reminder callback; starting at -1 makes a check for
     * 0 fail if no count was ever reported.
     */
    private final int[] badge = {-1};

    /** The messages tab as MainActivity hosts it, with the badge's unread count recorded. */
    private AppCompatActivity openMessagesTab() {
        // The callback is registered before the fragment is added, so the first count the tab
        // reports is recorded.
        ReminderManager.getInstance().registerUnreadNumChangedCallback(item -> badge[0] = item.getUnread());
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MsgFragment()).commitNow();
        idle();
        return main;
    }

    /** Opens the P2P chat as NimUIKit.startP2PSession does. */
    public static P2PMessageActivity openChat(String account) {
        NimUIKit.startP2PSession(RuntimeEnvironment.getApplication(), account);
        // startP2PSession starts from the application context, so its intent is read from the
        // application's shadow and used to build the chat.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup().get();
        // idle lets the chat's pending work finish before the test reads it.
        idle();
        return chat;
    }

    /** The texts of a list's rows (a row's own TextViews, in order). */
    public static List<String> rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView attach its child views;
        // only rows that fit that height are collected.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Only visible TextViews are counted, and a TextView's own children are not searched.
        // Hidden labels leave no gap, which shifts every later index.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void textAndTipsReachTheChatAndTheReceiversRecentContacts() {
        signIn("10001", "123456");
        P2PMessageActivity chat = openChat("10002");
        ((TextView) chat.findViewById(R.id.editTextMessage)).setText("你好");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        TipsTextMsg tips = new TipsTextMsg();
        tips.msg = "你们已互相关注";
        MessageFragment fragment = (MessageFragment) chat.getSupportFragmentManager().findFragmentById(R.id.message_fragment_container);
        fragment.sendMessage(MessageBuilder.createCustomMessage("10002", SessionTypeEnum.P2P, tips));
        idle();
        // The text and the custom tips message must both appear in the chat, in the order they
        // were sent.
        assertEquals(Arrays.asList("你好", "你们已互相关注"), rows(chat.getWindow().getDecorView(), R.id.messageListView));
        // The input must be cleared after sending.
        assertEquals("", ((TextView) chat.findViewById(R.id.editTextMessage)).getText().toString());
        chat.finish();

        // The sender logs out of IM before the receiver signs in, so one process plays both sides
        // of the conversation.
        NimManager.logout();
        signIn("10002", "abc123");
        AppCompatActivity main = openMessagesTab();
        List<String> rows = rows(main.getWindow().getDecorView(), R.id.recent_contacts_list);
        // Besides the P2P row, the list must hold the team entry; rows is printed as the failure
        // message if it is missing.
        assertTrue(rows.toString(), rows.contains("交友大厅"));
        // In the flat list, at + 1 must be the last message and at + 3 the unread count of 2, one
        // for each message sent above; at + 2 is not checked.
        int at = rows.indexOf("小雨");
        assertEquals("你们已互相关注", rows.get(at + 1));
        assertEquals("2", rows.get(at + 3));
        // The badge must report the same total of 2.
        assertEquals(2, badge[0]);

        ((RecyclerView) main.findViewById(R.id.recent_contacts_list)).getChildAt(1).performClick();
        // Tapping child 1 must have started the chat of 10001, whose toolbar then shows that
        // user's nick.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("10001", opened.getStringExtra("account"));
        P2PMessageActivity chat10001 = Robolectric.buildActivity(P2PMessageActivity.class, opened).setup().get();
        assertEquals("小雨", ((Toolbar) chat10001.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void aHeaderRoomOpensItsTeamRoomWhichJoins() {
        signIn("10001", "123456");
        // With a session already signed in, the login screen must pass straight on to
        // MainActivity; the fourth tab is then selected, which must be the one holding rv_header.
        MainActivity main = follow(Robolectric.buildActivity(TPLoginActivity.class).setup().get());
        ((TabLayout) main.findViewById(R.id.bottom_navigation)).getTabAt(3).select();
        idle();
        RecyclerView header = main.findViewById(R.id.rv_header);
        // rows is called only to lay out the header, so that it has a child to click.
        rows(main.getWindow().getDecorView(), R.id.rv_header);
        header.getChildAt(0).performClick();

        TeamMessageActivity room = follow(main);
        // The main looper's clock is moved on 100 ms so that work the room posts with a delay can
        // run before the membership check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("900001", room.getIntent().getStringExtra("account"));
        assertEquals("交友大厅", ((Toolbar) room.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(RemoteParty.isTeamMember("900001", "10001"));
    }

    @Test
    public void incomingMessageShowsInTheOpenChatAndOthersRaiseTheBadge() {
        signIn("10001", "123456");
        openMessagesTab();
        P2PMessageActivity chat = openChat("10002");
        // Any sound already playing is stopped first, so the later getPlaying check sees only what
        // the incoming message started.
        AVChatSoundPlayer.instance().stop();

        RemoteParty.sendText("10002", "10001", SessionTypeEnum.P2P, "在吗");
        idle();
        assertEquals(Arrays.asList("在吗"), rows(chat.getWindow().getDecorView(), R.id.messageListView));
        // A message into the open chat leaves the badge at 0 but must still play the new-message
        // sound.
        assertEquals(0, badge[0]);
        assertEquals(AVChatSoundPlayer.RingerTypeEnum.NEW_MSG, AVChatSoundPlayer.instance().getPlaying());

        // A message from 10003, whose chat is not open, must raise the badge to 1.
        RemoteParty.sendText("10003", "10001", SessionTypeEnum.P2P, "hello");
        idle();
        assertEquals(1, badge[0]);
    }
}
