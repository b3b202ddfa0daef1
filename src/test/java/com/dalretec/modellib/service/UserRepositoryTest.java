/*
 * Exercises UserRepository against the backend: password login errors, session renewal, profile
 * caching and partial update, following, red packets that move gold between two users, and avatar
 * upload. One test subscribes with ApiSingleObserver and waits on a latch. The others block on
 * each call and compare what the server and Realm return.
 */
package com.dalretec.modellib.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dalretec.modellib.data.model.LoginAccount;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.net.ApiError;
import com.dalretec.modellib.net.response.ApiSingleObserver;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;

public class UserRepositoryTest extends BackendTestBase {

    @Test
    public void aWrongPasswordReachesTheObserverAsApiErrorWithTheServersMessage() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        final Throwable[] error = new Throwable[1];
        final String[] message = new String[1];
        // onError(Throwable) records the raw error and passes it to super, whose handling reaches
        // onError(String) with the message checked below.
        UserRepository.loginByPassword("", "10001", "wrong").subscribe(new ApiSingleObserver<LoginAccount>() {
            @Override
            public void onError(Throwable t) {
                error[0] = t;
                super.onError(t);
            }

            @Override
            public void onError(String msg) {
                message[0] = msg;
                done.countDown();
            }
        });
        // The latch bounds the wait at ten seconds and fails the test if onError(String) is never
        // called.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(102, ((ApiError) error[0]).getCode());
        // The string handed to onError(String) is the ApiError's own message, carried with code
        // 102.
        assertEquals(((ApiError) error[0]).getMsg(), message[0]);
        assertTrue(message[0].contains("密码错误"));
    }

    @Test
    public void anExpiredSessionLogsInAgainAndRepeatsTheRequest() {
        String firstToken = login("10001", "123456").getToken();
        // After the server drops all sessions, the next request still succeeds and the stored
        // token has changed, so the repository logged in again and repeated the call.
        server.expireSessions();

        UserInfo user = UserRepository.fetchUserById("10002").blockingGet();

        assertEquals("阿杰", user.getNickname());
        assertNotEquals(firstToken, UserRepository.getAccount().getToken());
    }

    @Test
    public void ownUserInfoIsFetchedAndCachedInRealm() {
        login("10001", "123456");
        UserRepository.fetchAndSaveUserInfo("10001").blockingGet();

        Realm realm = Realm.getDefaultInstance();
        UserInfo stored = realm.where(UserInfo.class).equalTo("userid", "10001").findFirst();
        // The fetched profile is stored as a UserInfo row found by userid, with both nickname and
        // city kept.
        assertEquals("小雨", stored.getNickname());
        assertEquals("杭州", stored.getCity());
        realm.close();

        // a nickname-only update keeps the other stored fields
        UserRepository.updateUserProfile("小雨儿", null, null, null, null).blockingGet();
        assertEquals("小雨儿", UserRepository.getUserInfo().getNickname());
        // Only the nickname was passed, yet the avatar URL read afterwards still ends in
        // 10001.jpg.
        assertTrue(UserRepository.getUserInfo().getAvatarUrl().endsWith("10001.jpg"));
    }

    @Test
    public void followAndUnfollowShowInTheUsersInfo() {
        login("10002", "abc123");
        UserRepository.follow("10001").blockingGet();
        assertEquals(1, UserRepository.fetchUserById("10001").blockingGet().getFollowStatus());

        UserRepository.unfollow("10001").blockingGet();
        assertEquals(0, UserRepository.fetchUserById("10001").blockingGet().getFollowStatus());
    }

    @Test
    public void aRedPacketMovesCoinsFromSenderToOpener() {
        login("10001", "123456");
        String id = UserRepository.sendRedPacket("700001", "40", "3", "hi").blockingGet().redpacket.redpacketId;
        // 960 is the starting 1000 minus the 40 put into the packet.
        assertEquals(960, AppRepository.fetchWallet().blockingGet().getGold());

        UserRepository.logout();
        login("10002", "abc123");
        // The opener receives a share of 13, which takes its wallet to 63 from a start of 50.
        assertEquals("13", UserRepository.openRedPacket(id).blockingGet().money);
        assertEquals(63, AppRepository.fetchWallet().blockingGet().getGold());
    }

    @Test
    public void anUploadedAvatarIsServedBackFromItsUrl() throws Exception {
        login("10001", "123456");
        File image = File.createTempFile("avatar", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4});

        String url = UserRepository.uploadAvatar(image.getPath()).blockingGet();

        try (InputStream in = new URL(url).openStream()) {
            byte[] body = new byte[8];
            // The eight-byte buffer is larger than the file, and the first read returns all four
            // uploaded bytes, the last of them 4.
            assertEquals(4, in.read(body));
            assertEquals(4, body[3]);
        }
    }
}
