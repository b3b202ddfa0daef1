package cn.tc.yhapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import cn.tc.yhapp.nim.NimManager;

import com.dalretec.modellib.data.model.LoginAccount;
import com.dalretec.modellib.service.UserRepository;
import com.netease.nimlib.sdk.RemoteParty;
import com.netease.nimlib.sdk.avchat.AVChatPeer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStandIn;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric with its stand-ins: the backend on a free loopback port (api.base
 * points there) and the IM stand-in, reset between tests. Rx io and main-thread work runs in place,
 * so a click that starts a request has its result on screen when performClick returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendStandIn server;

    @Before
    public void startStandIns() {
        server = BackendStandIn.start();
        System.setProperty("api.base", server.baseUrl());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void stopStandIns() {
        idle(); // lets ButterKnife's click debounce reset before the next test
        NimManager.logout();
        UserRepository.logout();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
        RemoteParty.reset();
        AVChatPeer.reset();
        server.stop();
        System.clearProperty("api.base");
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Signs in as the login screen does: backend login, saved account, IM login, own profile. */
    protected static LoginAccount signIn(String userId, String password) {
        LoginAccount account = UserRepository.loginByPassword("", userId, password).blockingGet();
        UserRepository.saveAccount(account);
        NimManager.login(account.getYxAccount(), account.getYxToken()).blockingGet();
        UserRepository.fetchAndSaveUserInfo(account.getUserId()).blockingGet();
        return account;
    }

    /** Opens the screen that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Whether the view shows a loaded image, once Glide (on its own threads) is done; waits up to 5 s. */
    protected static boolean showsImage(ImageView view) throws InterruptedException {
        for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            idle();
        }
        return view.getDrawable() instanceof BitmapDrawable;
    }
}
