/*
 * Covers the video call screen from the caller's side. CallHelper.startCall opens AVChatActivity,
 * and the peer's accept and then the hang-up button move the backend's call status from calling to
 * connected to hangup, with AVChatProfile's chatting flag following. A caller the backend refuses
 * gets a toast and no screen. An end-call notification from account 1000 closes an open call.
 */
package com.netease.nim.demo.avchat.activity;

import android.app.Activity;
import android.widget.TextView;

import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;
import cn.tc.yhapp.call.CallHelper;

import com.netease.nim.demo.avchat.AVChatProfile;
import com.netease.nimlib.sdk.avchat.AVChatPeer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import com.netease.nim.uikit.rabbit.custommsg.msg.EndcallMsg;
import com.netease.nimlib.sdk.RemoteParty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AVChatActivityTest extends AppTestBase {

    @Test
    public void aVideoCallRingsConnectsAndHangsUpWithTheBackendTold() {
        signIn("10002", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CallHelper.startCall(host, "10001", AVChatType.VIDEO);
        AVChatActivity call = follow(host);
        // The channel key passed to server.callStatus is the peer's chat id as text.
        String channel = String.valueOf(AVChatPeer.current().getChatId());
        assertEquals("10001", AVChatPeer.current().getAccount());
        assertEquals("小雨", ((TextView) call.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("calling", server.callStatus(channel));
        assertTrue(AVChatProfile.getInstance().isAVChatting());

        // AVChatPeer.accept() plays the callee's part, and both the screen's state line and the
        // backend switch to connected.
        AVChatPeer.accept();
        assertEquals("通话中", ((TextView) call.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("connected", server.callStatus(channel));

        call.findViewById(R.id.btn_hangup).performClick();
        // Hanging up finishes the screen, clears the current peer and turns off the chatting flag.
        assertTrue(call.isFinishing());
        assertNull(AVChatPeer.current());
        assertEquals("hangup", server.callStatus(channel));
        assertFalse(AVChatProfile.getInstance().isAVChatting());
    }

    @Test
    public void aCallTheBackendRefusesShowsWhyAndOpensNoScreen() {
        signIn("10004", "qwerty");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CallHelper.startCall(host, "10001", AVChatType.VIDEO);
        // 10004 is refused before any screen opens, and the toast gives the per-minute price of 20
        // gold.
        assertEquals("金币不足，与TA通话每分钟需要 20 金币", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
        assertNull(AVChatPeer.current());
    }

    @Test
    public void theServersEndCallNotificationClosesTheScreen() {
        signIn("10002", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CallHelper.startCall(host, "10001", AVChatType.VIDEO);
        AVChatActivity call = follow(host);
        AVChatPeer.accept();
        EndcallMsg end = new EndcallMsg();
        // The notification names the current peer's chat id, so it targets this open call.
        end.channelid = String.valueOf(AVChatPeer.current().getChatId());
        RemoteParty.sendCustomNotification("1000", "10002", end.toJson(true));
        idle();
        // Checked after idle(), the call screen is finishing, with no current peer and the
        // chatting flag off.
        assertTrue(call.isFinishing());
        assertNull(AVChatPeer.current());
        assertFalse(AVChatProfile.getInstance().isAVChatting());
    }
}
