/*
 * Covers the settings screen. Saving a nickname must reach the backend, the open profile after a
 * pause-resume cycle, and a freshly shown Mine tab. A blank nickname must be refused and the old
 * one kept. The two message checkboxes must mirror and update the backend's message settings.
 * Signing out must return to login with no account kept. openSettings opens the screen through
 * AppRouter, and save fills the form and taps save.
 */
package cn.tc.yhapp.module.mine;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.tc.yhapp.AppRouter;
import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;
import cn.tc.yhapp.module.home.FriendDetailsActivity;
import cn.tc.yhapp.module.login.TPLoginActivity;

import com.dalretec.modellib.service.SettingRepository;
import com.dalretec.modellib.service.UserRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends AppTestBase {

    private static SettingsActivity openSettings() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppRouter.openSettings(host);
        return follow(host);
    }

    /**
     * The signature is filled as well, so a save always sends both fields and only the nickname
     * differs between calls.
     */
    private static void save(SettingsActivity a, String nickname) {
        ((EditText) a.findViewById(R.id.et_nickname)).setText(nickname);
        ((EditText) a.findViewById(R.id.et_signature)).setText("新的签名");
        a.findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void aNewNicknameIsSavedAndShownOnTheOwnProfileAndMine() {
        signIn("10001", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppRouter.startUserInfo(host, "10001");
        // The profile is kept as a controller rather than a plain activity so that its lifecycle
        // can be driven later.
        ActivityController<FriendDetailsActivity> profile =
                Robolectric.buildActivity(FriendDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // Here the title-right entry of the own profile leads into settings, unlike openSettings,
        // which goes through the router.
        profile.get().findViewById(R.id.tv_title_right).performClick();
        SettingsActivity a = follow(profile.get());
        assertEquals("小雨", ((EditText) a.findViewById(R.id.et_nickname)).getText().toString());

        save(a, "小雨点");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The new nickname is read back from the backend, not from the screen, to show that the
        // save was sent.
        assertEquals("小雨点", UserRepository.fetchUserById("10001").blockingGet().getNickname());
        // After a pause and resume the profile must show the new nickname without being rebuilt.
        profile.pause().resume();
        assertEquals("小雨点", ((TextView) profile.get().findViewById(R.id.tv_name)).getText().toString());
        // A newly shown Mine tab must show it too.
        assertEquals("小雨点", ((TextView) MineFragmentTest.showMine().findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        signIn("10001", "123456");
        SettingsActivity a = openSettings();

        // A nickname of only spaces must be refused like an empty one, and the backend must keep
        // 小雨.
        save(a, "  ");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("小雨", UserRepository.fetchUserById("10001").blockingGet().getNickname());
    }

    @Test
    public void theMessageSettingsShowAndChangeTheBackends() {
        // User 10004 must start with both message and call acceptance off, as the next two asserts
        // require.
        signIn("10004", "qwerty");
        SettingsActivity a = openSettings();
        CheckBox msgAccept = (CheckBox) a.findViewById(R.id.cb_msg_accept);
        assertFalse(msgAccept.isChecked());
        assertFalse(((CheckBox) a.findViewById(R.id.cb_call_accept)).isChecked());

        msgAccept.performClick();
        // Tapping the message box sets msgAccept to 1 on the backend while callAccept stays 0, so
        // each box writes only its own setting.
        assertEquals(1, SettingRepository.fetchMessageSettings().blockingGet().getMsgAccept());
        assertEquals(0, SettingRepository.fetchMessageSettings().blockingGet().getCallAccept());
    }

    @Test
    public void signingOutReturnsToLogin() {
        signIn("10001", "123456");
        SettingsActivity a = openSettings();

        // One tap must start TPLoginActivity, finish settings and clear the stored account.
        a.findViewById(R.id.btn_logout).performClick();
        assertEquals(TPLoginActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertNull(UserRepository.getAccount());
    }
}
