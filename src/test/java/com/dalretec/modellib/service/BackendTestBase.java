package com.dalretec.modellib.service;

import com.dalretec.modellib.data.model.LoginAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the repositories against the backend stand-in on a free loopback port. Main-thread
 * delivery runs in place, so blockingGet returns what the app's subscriber would get.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
    protected BackendStandIn server;

    @Before
    public void startBackend() {
        server = BackendStandIn.start();
        System.setProperty("api.base", server.baseUrl());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void stopBackend() {
        UserRepository.logout();
        server.stop();
        System.clearProperty("api.base");
        RxAndroidPlugins.reset();
    }

    /** Logs in with the seeded password and keeps the account, as the login screen does. */
    protected static LoginAccount login(String userId, String password) {
        LoginAccount account = UserRepository.loginByPassword("", userId, password).blockingGet();
        UserRepository.saveAccount(account);
        return account;
    }
}
