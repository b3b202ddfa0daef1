/*
 * Tests the profile screen reached through AppRouter.startUserInfo. It covers another user's
 * profile, the user's own profile, a missing id, follow and unfollow, reporting, blocking, a
 * cached person unknown to the backend, and the chat and video buttons. State changes are checked
 * twice: on screen, and again by fetching the user back from UserRepository. idle() between clicks
 * lets queued work and ButterKnife's static click debounce settle before the next click.
 */
package cn.tc.yhapp.module.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.tc.yhapp.AppRouter;
import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;
import cn.tc.yhapp.Screen;
import cn.tc.yhapp.module.mine.SettingsActivity;

import com.dalretec.modellib.data.model.Friend;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.service.UserRepository;
import com.netease.nim.uikit.common.ui.widget.GrowingItemView;

import com.netease.nim.demo.avchat.activity.AVChatActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FriendDetailsActivityTest extends AppTestBase {

    /** Opens a profile through the route, as Home and the chat avatars do. */
    private static FriendDetailsActivity open(String userId) {
        // A bare host activity routes to the profile, so the intent built by AppRouter is the one
        // under test.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppRouter.startUserInfo(host, userId);
        return follow(host);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int count(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    private static int fans(Activity a) {
        // The fans count is read from the GrowingItemView's value, not from its text.
        return ((GrowingItemView) a.findViewById(R.id.giv_fans_value)).getGrowing().getValue();
    }

    /** Clicks an entry of the more-actions sheet that the title bar's right icon opens. */
    private static void moreAction(Activity a, String entry) {
        a.findViewById(R.id.iv_title_right).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's entries are found among the touchable views of ll_sheet_items and matched by
        // label. Every match is clicked, and no match means no click at all.
        for (View v : sheet.findViewById(R.id.ll_sheet_items).getTouchables()) {
            if (entry.equals(((TextView) v).getText().toString())) v.performClick();
        }
        // Waits for queued work after the click, so any dialog or toast it leads to is in place.
        idle();
    }

    @Test
    public void anotherPersonsProfileShowsTheirInfoGiftsAndPosts() throws InterruptedException {
        signIn("10002", "abc123");
        FriendDetailsActivity a = open("10001");

        // The head image must actually be loaded, and no app title may sit above the name.
        assertTrue(showsImage(a.findViewById(R.id.iv_head)));
        assertFalse(Screen.texts(a.getWindow().getDecorView()).contains("yhapp")); // no title over the name

        assertEquals("小雨", text(a, R.id.tv_name));
        assertEquals("22岁", text(a, R.id.tv_gender_age));
        assertEquals("杭州", text(a, R.id.tv_gender_city));
        // flag_layout holds one child per tag. Two are expected, the same count as the gifts,
        // medals and posts lists.
        assertEquals(2, ((android.view.ViewGroup) a.findViewById(R.id.flag_layout)).getChildCount());
        assertEquals(2, count(a, R.id.rv_gifts));
        assertEquals(2, count(a, R.id.rv_medals));
        assertEquals(2, count(a, R.id.rv_dynamic));
        assertEquals("2", text(a, R.id.tv_dynamic_num));
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottom_bar).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_title_right).getVisibility());

        // Clicking the dynamic header moves the pager to page 1 and moves the underline from info
        // to dynamic.
        a.findViewById(R.id.rl_dynamic).performClick();
        idle(); // ButterKnife's click debounce is static: let it re-enable for the next test
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_content)).getCurrentItem());
        assertEquals(View.VISIBLE, a.findViewById(R.id.line_dynamic).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.line_info).getVisibility());
    }

    @Test
    public void theOwnProfileHasNoActionBarAndItsEditOpensSettings() {
        signIn("10001", "123456");
        FriendDetailsActivity a = open("10001");

        assertEquals("小雨", text(a, R.id.tv_name));
        // On the user's own profile the chat and follow bar is hidden, and the title's right text
        // turns into an edit action.
        assertEquals(View.GONE, a.findViewById(R.id.bottom_bar).getVisibility());
        assertEquals("编辑", text(a, R.id.tv_title_right));
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMissingIdIsRefused() {
        signIn("10002", "abc123");
        // An intent without a friend id makes the screen show an error toast and finish at once.
        FriendDetailsActivity a = Robolectric.buildActivity(FriendDetailsActivity.class, new Intent()).setup().get();

        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void followAndUnfollowChangeTheButtonTheFansCountAndTheBackend() {
        signIn("10002", "abc123");
        FriendDetailsActivity a = open("10001");
        assertEquals(0, fans(a));

        // Following updates the button text and adds 1 to fans (0 to 1). The backend must then
        // report follow status 1 and 1 at index 2 of the growing values.
        a.findViewById(R.id.btn_follow).performClick();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("取消关注", text(a, R.id.btn_follow));
        assertEquals(1, fans(a));
        UserInfo seen = UserRepository.fetchUserById("10001").blockingGet();
        assertEquals(1, seen.getFollowStatus());
        assertEquals(1, seen.getGrowingValues().get(2).getValue());
        idle();

        // Unfollowing undoes all three: the label goes back, fans return to 0 and the status
        // returns to 0.
        a.findViewById(R.id.btn_follow).performClick();
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals("关注", text(a, R.id.btn_follow));
        assertEquals(0, fans(a));
        assertEquals(0, UserRepository.fetchUserById("10001").blockingGet().getFollowStatus());
        idle();
    }

    @Test
    public void aReportTakesATypeFromTheList() {
        signIn("10002", "abc123");
        FriendDetailsActivity a = open("10001");

        moreAction(a, "举报");
        // Choosing report opens a list of six report types. Clicking the item at position 1 sends
        // the report.
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(6, types.getListView().getAdapter().getCount());
        shadowOf(types.getListView()).performItemClick(1);
        idle();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blockAsksFirstAndUnblockUndoesIt() {
        signIn("10002", "abc123");
        FriendDetailsActivity a = open("10001");

        // Blocking first asks for confirmation. Only the positive button actually sets the block
        // status to 1.
        moreAction(a, "拉黑");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("加入黑名单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, UserRepository.fetchUserById("10001").blockingGet().getBlackStatus());

        // Once blocked, the sheet offers unblock instead, and it acts without a confirmation
        // dialog.
        moreAction(a, "取消拉黑");
        assertEquals("移除黑名单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, UserRepository.fetchUserById("10001").blockingGet().getBlackStatus());
    }

    @Test
    public void aCachedPersonShowsUntilTheNetworkAnswersAndIsRemovedOnClose() {
        signIn("10002", "abc123");
        Realm realm = Realm.getDefaultInstance();
        // A Friend row is written to Realm before the screen opens, so it can be shown before the
        // network answers.
        realm.executeTransaction(r -> {
            Friend friend = new Friend();
            friend.userid = "19999";
            friend.nickname = "旧名字";
            friend.city = "苏州";
            r.insertOrUpdate(friend);
        });
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppRouter.startUserInfo(host, "19999");
        ActivityController<FriendDetailsActivity> c =
                Robolectric.buildActivity(FriendDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup();

        // the backend has no such person: the cached row stays on screen with the error
        assertEquals("旧名字", text(c.get(), R.id.tv_name));
        assertEquals("苏州", text(c.get(), R.id.tv_gender_city));
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        // Destroying the screen removes that cached row, which the query on the same Realm
        // confirms.
        c.pause().stop().destroy();
        assertTrue(realm.where(Friend.class).equalTo("userid", "19999").findAll().isEmpty());
        realm.close();
    }

    @Test
    public void chatAndVideoButtonsOpenTheChatAndTheCall() {
        signIn("10002", "abc123");
        FriendDetailsActivity a = open("10001");

        a.findViewById(R.id.btn_chat).performClick();
        // The chat screen is started from the application rather than the profile activity, so it
        // is read from the application's shadow.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10001", chat.getStringExtra("account"));

        a.findViewById(R.id.btn_video).performClick();
        // The video button starts the call screen from the profile activity itself.
        assertEquals(AVChatActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
