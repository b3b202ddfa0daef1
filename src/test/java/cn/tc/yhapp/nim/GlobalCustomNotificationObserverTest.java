/*
 * Sends one custom notification of each kind to the signed-in account through serverSends and
 * checks what each leaves behind. A payment finishes the open browser, opens PayResultActivity and
 * stores the new gold balance. A red packet opens RedPacketActivity. A VIP payment and a
 * video-verify status update the stored UserInfo. An ext update is saved under its user id in
 * PropertiesUtil. An end-call message shows a toast or, for code 501, a dialog. stored reads back
 * the first Realm row of a type as a detached copy.
 */
package cn.tc.yhapp.nim;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.Screen;
import cn.tc.yhapp.module.mine.PayResultActivity;
import cn.tc.yhapp.module.redpacket.RedPacketActivity;
import cn.tc.yhapp.web.BrowserActivity;

import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.service.AppRepository;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.EndcallMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.PaymentMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.PaymentVIPMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.RedPacketMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.UpdateExtMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.VideoVerifyMsg;
import com.netease.nimlib.sdk.RemoteParty;
import com.pingan.baselibs.utils.PropertiesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;
import io.realm.RealmObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GlobalCustomNotificationObserverTest extends AppTestBase {

    /** The app's server sends msg to the signed-in account as a custom notification. */
    private static void serverSends(BaseCustomMsg msg) {
        // The sender account is "1000", and the notification content is the message's JSON.
        RemoteParty.sendCustomNotification("1000", "10001", msg.toJson(true));
        idle();
    }

    private static <T extends RealmObject> T stored(Class<T> type) {
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm returns a detached copy, so its fields stay readable after the realm is
        // closed.
        T row = realm.copyFromRealm(realm.where(type).findFirst());
        realm.close();
        return row;
    }

    @Test
    public void eachNotificationReachesItsResult() {
        signIn("10001", "123456");
        // The wallet is fetched first, so a wallet is already stored when the payment arrives.
        AppRepository.fetchWallet().blockingGet();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A browser is open when the payment arrives, because the payment must close it.
        BrowserActivity.start(host, "https://pay.app.example/history.php", null, true);
        BrowserActivity browser = follow(host);
        PaymentMsg payment = new PaymentMsg();
        payment.recharge = "6";
        payment.goldcoin = 1060;
        serverSends(payment);
        assertTrue(browser.isFinishing());
        Intent result = shadowOf(browser).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("6", result.getStringExtra("amount"));
        // The stored gold must take the sent goldcoin value of 1060 as given.
        assertEquals(1060, stored(WalletInfo.class).gold);

        RedPacketMsg packet = new RedPacketMsg();
        packet.redpacketId = "r1";
        serverSends(packet);
        // The red-packet screen is looked for among activities started from the application
        // context.
        assertEquals(RedPacketActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        PaymentVIPMsg vip = new PaymentVIPMsg();
        vip.vip = 3;
        serverSends(vip);
        assertEquals(3, stored(UserInfo.class).vip);

        VideoVerifyMsg verify = new VideoVerifyMsg();
        verify.status = 2;
        serverSends(verify);
        // Status 2 must leave videoVerified at 0.
        assertEquals(0, stored(UserInfo.class).videoVerified);

        UpdateExtMsg ext = new UpdateExtMsg();
        ext.userid = "10002";
        serverSends(ext);
        // The ext message must be kept as its JSON under its userid, 10002.
        assertEquals(ext.toJson(false), PropertiesUtil.getInstance().getString("10002", ""));

        EndcallMsg end = new EndcallMsg();
        end.code = 1;
        end.msg = "对方已挂断";
        serverSends(end);
        assertEquals("对方已挂断", ShadowToast.getTextOfLatestToast());

        // An activity is built first, because the dialog for code 501 has to be shown from one.
        Robolectric.buildActivity(Activity.class).setup();
        end.code = 501;
        // The same message object is sent again with code 501; this time a dialog carrying the
        // text 金币不足，请先充值 must appear.
        serverSends(end);
        Dialog gold = ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts(gold.getWindow().getDecorView()).contains("金币不足，请先充值"));
    }
}
