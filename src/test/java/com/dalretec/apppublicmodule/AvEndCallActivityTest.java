/*
 * Sends an end-call notification with code 202, a message and a button label to the signed-in
 * user. It then builds the AvEndCallActivity started from the application context and checks that
 * the message is shown and that the action button opens ChargeCoinActivity.
 */
package com.dalretec.apppublicmodule;

import android.content.Intent;
import android.widget.TextView;

import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;

import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.netease.nim.uikit.rabbit.custommsg.msg.EndcallMsg;
import com.netease.nimlib.sdk.RemoteParty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AvEndCallActivityTest extends AppTestBase {

    @Test
    public void aCallEndedForCoinsOffersTheChargeScreen() {
        signIn("10002", "abc123");
        EndcallMsg end = new EndcallMsg();
        end.code = 202;
        end.msg = "金币不足，通话已结束";
        end.button = "去充值";
        // The notification comes from sender account "1000" to 10002, as server notifications do
        // in GlobalCustomNotificationObserverTest.
        RemoteParty.sendCustomNotification("1000", "10002", end.toJson(true));
        idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent is handed to the new activity, so it reads the same extras the
        // notification handling put there.
        AvEndCallActivity screen = Robolectric.buildActivity(AvEndCallActivity.class, started).setup().get();
        assertEquals("金币不足，通话已结束", ((TextView) screen.findViewById(R.id.tv_msg)).getText().toString());
        screen.findViewById(R.id.btn_action).performClick();
        assertEquals(ChargeCoinActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
