/*
 * Tests the one-to-one chat screen for 10001. It covers opening a peer's profile from an avatar,
 * forwarding a text to another conversation by long click, and sending a gift from the chat that
 * charges the sender and lands in the peer's history. Messages arrive through RemoteParty, rows
 * are laid out with MsgFragmentTest.rows, and the gift is sent with GiftShopDialogTest.send on the
 * shop that the chat's gift button opens.
 */
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import cn.tc.yhapp.AppRouter;
import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;
import cn.tc.yhapp.Screen;

import com.dalretec.apppublicmodule.gift.GiftShopDialog;
import com.dalretec.apppublicmodule.gift.GiftShopDialogTest;
import com.dalretec.modellib.service.AppRepository;

import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.TipsTextMsg;
import com.netease.nimlib.sdk.RemoteParty;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static cn.tc.yhapp.module.msg.MsgFragmentTest.openChat;
import static cn.tc.yhapp.module.msg.MsgFragmentTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class P2PMessageActivityTest extends AppTestBase {

    @Test
    public void avatarOpensTheProfileAndLongClickForwardsWhatTheFilterLets() {
        signIn("10001", "123456");
        // 10003 messages 10001 first, so 10001 already has a conversation with 10003, and 10003
        // then appears as item 1 of the forward list.
        RemoteParty.sendText("10003", "10001", SessionTypeEnum.P2P, "早");
        P2PMessageActivity chat = openChat("10002");
        RemoteParty.sendText("10002", "10001", SessionTypeEnum.P2P, "在吗");
        TipsTextMsg tips = new TipsTextMsg();
        tips.msg = "提示";
        RemoteParty.sendCustom("10002", "10001", SessionTypeEnum.P2P, tips);
        idle();
        // There are two rows: the text and the tips message.
        assertEquals(2, rows(chat.getWindow().getDecorView(), R.id.messageListView).size());
        RecyclerView list = chat.findViewById(R.id.messageListView);

        list.getChildAt(0).findViewById(R.id.message_item_portrait_left).performClick();
        Intent profile = shadowOf(chat).getNextStartedActivity();
        // The avatar opens FriendDetailsActivity with the peer's id in the friendid extra.
        assertEquals("cn.tc.yhapp.module.home.FriendDetailsActivity", profile.getComponent().getClassName());
        assertEquals("10002", profile.getStringExtra("friendid"));

        // The tips row does not handle a long click and returns false, while the text row handles
        // it and opens the forward list.
        assertFalse(list.getChildAt(1).performLongClick());
        assertTrue(list.getChildAt(0).performLongClick());
        AlertDialog targets = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("10003", targets.getListView().getAdapter().getItem(1));
        // Clicking item 1 forwards the text, which becomes the last message between 10003 and
        // 10001.
        shadowOf(targets).clickOnItem(1);
        List<IMMessage> toThird = RemoteParty.history("10003", "10001", SessionTypeEnum.P2P);
        assertEquals("在吗", toThird.get(toThird.size() - 1).getContent());
    }

    @Test
    public void aGiftFromTheChatIsChargedCountedAndReachesThePeersChat() {
        signIn("10001", "123456");
        P2PMessageActivity chat = openChat("10002");
        // 10002 has not signed in: the seed's accounts have their IM user info from the start
        assertEquals("阿杰", ((Toolbar) chat.findViewById(R.id.toolbar)).getTitle().toString());
        chat.findViewById(R.id.btn_send_gift).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiftShopDialog);
        GiftShopDialogTest.send(0); // a rose, 10 gold
        idle();

        // 990 is the starting 1000 minus the rose's 10 gold.
        assertEquals(990, AppRepository.fetchWallet().blockingGet().gold);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppRouter.startUserInfo(host, "10002");
        // The peer's profile, opened from a fresh host, lists the received gift with a count of 1.
        assertTrue(Screen.texts(follow(host).getWindow().getDecorView()).contains("玫瑰 X 1"));
        List<IMMessage> received = RemoteParty.history("10002", "10001", SessionTypeEnum.P2P);
        assertEquals(1, received.size());
        assertEquals("玫瑰", ((GiftChatMsg) received.get(0).getAttachment()).info.gift.name);
    }
}
