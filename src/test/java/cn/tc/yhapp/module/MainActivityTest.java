/*
 * Drives the main screen after sign-in through the shared start helpers. Tests cover the bottom
 * tabs, the unread badge, tab and sign-out requests sent as new intents, being kicked off by the
 * messaging service, the ad web layer, the live tab list and the live button. Each test reads
 * views and started intents back from Robolectric shadows. idle() is called after each step whose
 * effect is expected to arrive later.
 */
package cn.tc.yhapp.module;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;
import cn.tc.yhapp.Screen;
import cn.tc.yhapp.module.live.CertificationActivity;
import cn.tc.yhapp.module.live.LiveRoomActivity;
import cn.tc.yhapp.module.live.LiveTabFragment;
import cn.tc.yhapp.module.live.RealNameAuthActivity;
import cn.tc.yhapp.module.login.TPLoginActivity;
import cn.tc.yhapp.module.mine.MineFragment;
import cn.tc.yhapp.module.msg.MsgFragment;

import com.dalretec.modellib.service.UserRepository;
import com.netease.nim.demo.main.reminder.ReminderManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RemoteParty;
import com.netease.nimlib.sdk.StatusCode;
import com.pingan.baselibs.utils.PropertiesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    /** Signs in, then starts the app: the launcher goes on to the main screen. */
    private MainActivity start() {
        return start("10002", "abc123");
    }

    /**
     * signIn must come first: the login screen then skips its form and opens MainActivity, which
     * follow hands back. The idle lets queued startup work settle before any assertion.
     */
    private MainActivity start(String userId, String password) {
        signIn(userId, password);
        MainActivity main = follow(Robolectric.buildActivity(TPLoginActivity.class).setup().get());
        idle();
        return main;
    }

    /**
     * bottom_navigation is the tab strip. Tab positions in these tests are 0 home, 1 dynamic, 2
     * live, 3 messages and 4 mine, as the label check shows.
     */
    private static TabLayout tabs(MainActivity main) {
        return (TabLayout) main.findViewById(R.id.bottom_navigation);
    }

    @Test
    public void kickOutSignsOutAndReturnsToLoginWithTheReason() {
        MainActivity main = start();

        // A KICKOUT status pushed from the fake remote side must sign out locally, drop the
        // messaging login and return to login with a reason text.
        RemoteParty.changeStatus(StatusCode.KICKOUT);

        assertTrue(main.isFinishing());
        assertNull(UserRepository.getAccount());
        assertTrue(NIMClient.getStatus() != StatusCode.LOGINED);
        TPLoginActivity login = follow(main);
        assertTrue(!login.isFinishing());
        assertTrue(Screen.texts(login.getWindow().getDecorView()).contains("你的账号已在其他设备登录，请重新登录"));
    }

    @Test
    public void tabsFollowTheConfigAndTheIntentAndShowTheUnreadCount() {
        MainActivity main = start();
        TabLayout tabs = tabs(main);
        assertEquals(5, tabs.getTabCount());
        assertTrue(Screen.texts(tabs).containsAll(Arrays.asList("首页", "动态", "直播", "消息", "我的")));

        // Position 3 is the messages tab, and only its fragment may be left unhidden.
        tabs.getTabAt(3).select();
        idle();
        assertTrue(visible(main, MsgFragment.class));
        TextView badge = (TextView) tabs.getTabAt(3).getCustomView().findViewById(R.id.tv_unread);
        // 120 unread is shown capped as "99". Zero hides the badge entirely rather than showing
        // "0".
        ReminderManager.getInstance().updateSessionUnreadNum(120);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("99", badge.getText().toString());
        ReminderManager.getInstance().updateSessionUnreadNum(0);
        assertEquals(View.GONE, badge.getVisibility());

        // A new intent with EXTRA_TAB_POSITION switches the tab of the running activity without
        // recreating it.
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra(MainActivity.EXTRA_TAB_POSITION, 4));
        idle();
        assertEquals(4, tabs.getSelectedTabPosition());
        assertTrue(visible(main, MineFragment.class));

        // ACTION_UNLOGIN signs out like a kick-out but leaves a different message on the login
        // screen.
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra(MainActivity.EXTRA_ACTION, MainActivity.ACTION_UNLOGIN));
        assertTrue(main.isFinishing());
        assertNull(UserRepository.getAccount());
        TPLoginActivity login = follow(main);
        assertTrue(Screen.texts(login.getWindow().getDecorView()).contains("你已退出登录"));
    }

    @Test
    public void startedOnTheMineTabItShowsTheUser() {
        signIn("10004", "qwerty");
        // Built directly with the tab extra, skipping login, to check that the first launch
        // honours the requested tab too.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.EXTRA_TAB_POSITION, 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        assertEquals(4, tabs(main).getSelectedTabPosition());
        assertTrue(visible(main, MineFragment.class));
        assertEquals("老王", ((TextView) main.findViewById(R.id.tv_nickname)).getText().toString());
    }

    /**
     * Fragments stay attached when tabs switch, so a fragment counts as shown only if it is not
     * hidden.
     */
    private static boolean visible(MainActivity main, Class<?> fragmentClass) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(f) && !f.isHidden()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void adLayerShowsTheFullScreenPageOnceLoadedAndHides() {
        MainActivity main = start();
        View layer = main.findViewById(R.id.rl_web);
        View webView = main.findViewById(R.id.webView);

        // The ad page URL comes from the test server, and its id is saved in preferences as soon
        // as loading starts.
        assertEquals(server.baseUrl() + "files/seed/ad1.html", shadowOf((android.webkit.WebView) webView).getLastLoadedUrl());
        assertEquals("ad1", PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.WEB_AD_IDS, ""));
        // The layer stays hidden while the page loads and shows only once onPageFinished is
        // delivered, which the test calls by hand through the shadow.
        assertEquals(View.GONE, layer.getVisibility());
        shadowOf((android.webkit.WebView) webView).getWebViewClient().onPageFinished((android.webkit.WebView) webView, server.baseUrl() + "files/seed/ad1.html");
        assertEquals(View.VISIBLE, layer.getVisibility());

        // iv_hide closes the layer again.
        main.findViewById(R.id.iv_hide).performClick();
        assertEquals(View.GONE, layer.getVisibility());
    }

    @Test
    public void theLiveTabListsTheBackendsRoomsAndOneOpens() {
        MainActivity main = start();
        tabs(main).getTabAt(2).select();
        idle();
        assertTrue(visible(main, LiveTabFragment.class));
        RecyclerView rooms = main.findViewById(R.id.rv_live);
        // Two rooms are expected from the backend, and clicking the first must start
        // LiveRoomActivity.
        assertEquals(2, rooms.getAdapter().getItemCount());
        rooms.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(LiveRoomActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLiveButtonStartsTheAnchorsRoom() {
        // User 10001 is the anchor in the seed data, so the live button is expected to be visible
        // and to open the anchor's own room.
        MainActivity main = start("10001", "123456");
        // Camera and audio permissions are granted first so the click is not held up by a
        // permission request.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_live).getVisibility());

        main.findViewById(R.id.tab_live).performClick();
        LiveRoomActivity room = follow(main);
        assertEquals("小雨", ((TextView) room.findViewById(R.id.tv_anchor_nick)).getText().toString());
    }

    @Test
    public void theLiveButtonSendsUnverifiedUsersToRealNameOrCertification() {
        MainActivity main = start("10004", "qwerty");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        main.findViewById(R.id.tab_live).performClick();
        // User 10004 is unverified, so instead of a room the click shows a hint dialog whose
        // positive button leads to real-name verification.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts(hint.getWindow().getDecorView()).contains("只有通过实名认证的用户才可以成为主播哦"));
        hint.findViewById(R.id.btn_hint_positive).performClick();
        assertEquals(RealNameAuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The second user needs a fresh main screen, so the first is finished and signed out
        // before starting again.
        main.finish();
        UserRepository.logout();
        main = start("10003", "pass789");
        main.findViewById(R.id.tab_live).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_hint_positive).performClick();
        // User 10003 is routed to certification instead of real-name verification.
        assertEquals(CertificationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
