/*
 * Exercises the login screen through submit, which fills both fields of a fresh TPLoginActivity,
 * taps login and lets pending work run. A good login must finish the screen and open MainActivity,
 * leaving the user info, IM status, account extra and Realm rows in place. A wrong password or an
 * empty field must keep the screen open, show the matching toast and store no account.
 */
package cn.tc.yhapp.module.login;

import android.widget.EditText;

import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;
import cn.tc.yhapp.module.MainActivity;

import com.dalretec.modellib.data.model.AccountExtra;
import com.dalretec.modellib.data.model.LoginAccount;
import com.dalretec.modellib.service.UserRepository;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TPLoginActivityTest extends AppTestBase {

    /**
     * Each call builds a new activity, so repeated submits in one test share no field state.
     */
    private static TPLoginActivity submit(String userId, String password) {
        TPLoginActivity login = Robolectric.buildActivity(TPLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_id)).setText(userId);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        idle();
        return login;
    }

    @Test
    public void loginOpensMainScreenWithAccountUserAndImSession() {
        TPLoginActivity login = submit("10001", "123456");

        assertTrue(login.isFinishing());
        // The screen that login started is taken as MainActivity and is asserted to be still alive
        // at the end.
        MainActivity main = follow(login);
        assertEquals("小雨", UserRepository.getUserInfo().getNickname());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertNotNull(UserRepository.getAccount().getExtra());
        // The account is also checked in Realm's default instance, which is closed afterwards
        // because getDefaultInstance opens a reference-counted instance.
        Realm realm = Realm.getDefaultInstance();
        // The stored account's IM id must equal the user id typed in, 10001.
        assertEquals("10001", realm.where(LoginAccount.class).findFirst().getYxAccount());
        assertNotNull(realm.where(AccountExtra.class).findFirst().getConfig());
        realm.close();
        assertTrue(!main.isFinishing());
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefusedOnScreen() {
        TPLoginActivity login = submit("10001", "wrong");
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertTrue(!login.isFinishing());
        // No activity may have been started on a refused login.
        assertNull(shadowOf(login).getNextStartedActivity());

        // Each field is left empty on its own, so each toast is tied to its own field.
        submit("10001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        submit("", "123456");
        assertEquals("请输入用户ID", ShadowToast.getTextOfLatestToast());
        // None of the three refused attempts may leave an account behind.
        assertNull(UserRepository.getAccount());
    }
}
