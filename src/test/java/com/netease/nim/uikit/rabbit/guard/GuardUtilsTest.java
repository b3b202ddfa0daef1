/*
 * Checks that a GuardMsg sent as a custom notification from account 1000 to the signed-in user
 * pops the guard-success hint dialog over the top activity, and that its positive button closes
 * it.
 */
package com.netease.nim.uikit.rabbit.guard;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;

import com.netease.nim.uikit.rabbit.custommsg.msg.GuardMsg;
import com.netease.nimlib.sdk.RemoteParty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class GuardUtilsTest extends AppTestBase {

    @Test
    public void aGuardNotificationShowsTheSuccessDialogOnTheTopScreen() {
        signIn("10001", "123456");
        // A bare AppCompatActivity is enough as a top screen for the dialog to attach to.
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        RemoteParty.sendCustomNotification("1000", "10001", new GuardMsg().toJson(true));
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("守护开通成功", ((TextView) dialog.findViewById(R.id.tv_hint_content)).getText().toString());
        dialog.findViewById(R.id.btn_hint_positive).performClick();
        assertFalse(dialog.isShowing());
    }
}
