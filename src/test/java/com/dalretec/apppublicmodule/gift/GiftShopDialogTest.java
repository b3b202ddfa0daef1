/*
 * Drives the gift shop dialog on Robolectric in three cases: a sender with 1000 gold sends a
 * special gift and sees it in chat along with its effect, a sender short of gold is led to the
 * charge screen, and a team gift goes to a chosen member and then again to that last chosen
 * member. Each test signs in, opens the dialog on a bare Activity, and uses send() on whichever
 * dialog ShadowDialog saw last. Results are checked in three places: the listener's sent list,
 * RemoteParty's message history, and the Toast whose view carries the effect.
 */
package com.dalretec.apppublicmodule.gift;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;

import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.dalretec.modellib.data.model.GiftInfo;
import com.google.gson.Gson;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nimlib.sdk.RemoteParty;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pingan.baselibs.utils.PropertiesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GiftShopDialogTest extends AppTestBase {

    /**
     * Filled by listener with each gift message JSON the dialog hands out. JUnit builds a new test
     * instance for every test method, so each test starts with an empty list.
     */
    private final List<String> sent = new ArrayList<>();
    private final GiftShopDialog.GiftSendListener listener = new GiftShopDialog.GiftSendListener() {
        @Override
        public void onGiftSendClicked(GiftShopDialog dialog, String giftMsgJson) {
            sent.add(giftMsgJson);
        }
    };

    /** Picks the gift at index in the open shop and sends it. */
    public static Dialog send(int index) {
        // Uses the latest dialog, so the shop must be the most recent dialog shown when this runs.
        Dialog shop = ShadowDialog.getLatestDialog();
        RecyclerView gifts = (RecyclerView) shop.findViewById(R.id.rv_gift);
        // A RecyclerView creates its row views only during layout, so without measure and layout
        // getChildAt(index) would return null.
        gifts.measure(0, 0);
        gifts.layout(0, 0, 1000, 1000);
        gifts.getChildAt(index).performClick();
        shop.findViewById(R.id.btn_send).performClick();
        return shop;
    }

    @Test
    public void aSpecialGiftSentWithEnoughGoldShowsInTheChatAndPlaysItsEffect() {
        signIn("10001", "123456");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GiftShopDialog.show(activity, "10002", 0, 1, listener, null);
        Dialog shop = ShadowDialog.getLatestDialog();
        assertEquals("余额：1000 金币", ((TextView) shop.findViewById(R.id.tv_balance)).getText().toString());

        send(1);

        // A sent gift closes the shop and reaches the listener exactly once.
        assertTrue(!shop.isShowing());
        assertEquals(1, sent.size());
        // The last message of the 10001 to 10002 conversation is the gift, and its attachment
        // carries the gift name and the receiver's id.
        List<IMMessage> chat = RemoteParty.history("10001", "10002", SessionTypeEnum.P2P);
        GiftChatMsg gift = (GiftChatMsg) chat.get(chat.size() - 1).getAttachment();
        assertEquals("跑车", gift.info.gift.name);
        assertEquals("10002", gift.info.toUserInfo.userid);
        // the copy for the app's server
        assertEquals(1, RemoteParty.history("10001", "1000", SessionTypeEnum.P2P).size());

        idle();
        // The effect is shown as the view of a Toast, so it is read from the latest toast.
        View effect = ShadowToast.getLatestToast().getView();
        assertEquals("送给阿杰一个跑车", ((TextView) effect.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(View.VISIBLE, effect.findViewById(R.id.iv_svga).getVisibility());
        // After one simulated second of the main looper the SVGA view is hidden again.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, effect.findViewById(R.id.iv_svga).getVisibility());

        // after clear() the queue builds itself again and plays the next gift
        GiftSvgaQueue.clear();
        GiftSvgaQueue.show(gift.info);
        idle();
        assertEquals(View.VISIBLE, ShadowToast.getLatestToast().getView().findViewById(R.id.iv_svga).getVisibility());

        // a gift whose effect file fails to load is dropped, and the next one plays
        Toast shown = ShadowToast.getLatestToast();
        GiftSvgaQueue.clear();
        // The Gson round trip makes a separate copy, so editing lost.gift leaves gift.info
        // unchanged for the send that follows.
        GiftInfo lost = new Gson().fromJson(new Gson().toJson(gift.info), GiftInfo.class);
        lost.gift.special_zip = lost.gift.special_zip.replace("g2", "gone");
        lost.gift.special_zip_md5 = null;
        GiftSvgaQueue.show(lost);
        idle();
        GiftSvgaQueue.show(gift.info);
        idle();
        // A different toast object with a visible SVGA view shows that the second show() played,
        // even though the gift before it had a path that does not load.
        assertNotSame(shown, ShadowToast.getLatestToast());
        assertEquals(View.VISIBLE, ShadowToast.getLatestToast().getView().findViewById(R.id.iv_svga).getVisibility());
    }

    @Test
    public void withoutEnoughGoldTheGoldDialogLeadsToTheChargeScreen() {
        signIn("10002", "abc123");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GiftShopDialog.show(activity, "10001", 0, 1, listener, null);

        Dialog shop = send(1);

        // The shop stays open, the listener got nothing and no message was sent, while a newer
        // gold dialog became the latest one.
        assertTrue(shop.isShowing());
        assertTrue(sent.isEmpty());
        assertTrue(RemoteParty.history("10002", "10001", SessionTypeEnum.P2P).isEmpty());
        Dialog gold = ShadowDialog.getLatestDialog();
        assertEquals("金币不足，请先充值", ((TextView) gold.findViewById(R.id.tv_hint_content)).getText().toString());
        gold.findViewById(R.id.btn_hint_positive).performClick();
        assertEquals(ChargeCoinActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTeamGiftGoesToTheChosenMemberAndThenToTheLastOne() {
        signIn("10001", "123456");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GiftShopDialog.showForTeam(activity, "900001", null, 0, 1, listener, null);
        send(0);
        // With no member chosen, the send stops at this toast and nothing reaches the listener.
        assertEquals("请先点击成员头像，选择送礼对象", ShadowToast.getTextOfLatestToast());

        GiftShopDialog.showForTeam(activity, "900001", "10003", 0, 1, listener, null);
        send(0);
        GiftShopDialog.showForTeam(activity, "900001", null, 0, 1, listener, null);
        send(0);

        // Two sends reached the listener: the one to 10003 and the memberless one, which the loop
        // below shows also went to 10003. The second one's JSON is the stored LAST_COMBO_GIFT.
        assertEquals(2, sent.size());
        assertEquals(sent.get(1), PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.LAST_COMBO_GIFT, ""));
        List<IMMessage> room = RemoteParty.history("10001", "900001", SessionTypeEnum.Team);
        assertEquals(2, room.size());
        for (IMMessage message : room) {
            assertEquals("10003", ((GiftChatMsg) message.getAttachment()).info.toUserInfo.userid);
        }
    }
}
