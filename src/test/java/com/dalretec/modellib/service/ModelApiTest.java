/*
 * Calls ModelApi against the backend set up by BackendTestBase and checks the effects through
 * later reads. The cases are block state through the user's info, tab caching, posting to the
 * feed, the live-init gate, and the 202 error path into ErrorHandlerHolder. Every call blocks, and
 * failures are read back as ApiError codes taken from the thrown exception's cause.
 */
package com.dalretec.modellib.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalretec.modellib.data.model.ChatHistory;
import com.dalretec.modellib.data.model.ErrorButtonInfo;
import com.dalretec.modellib.net.ApiError;
import com.dalretec.modellib.net.response.ErrorHandlerHolder;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ModelApiTest extends BackendTestBase {

    @Test
    public void blockUnblockAndReportAUser() {
        login("10002", "abc123");
        ModelApi.blockUser("10001").blockingGet();
        // As seen by the blocker, blackStatus reads 1 after blocking and 0 after unblocking.
        assertEquals(1, UserRepository.fetchUserById("10001").blockingGet().getBlackStatus());

        ModelApi.unblockUser("10001").blockingGet();
        assertEquals(0, UserRepository.fetchUserById("10001").blockingGet().getBlackStatus());
        assertNotNull(ModelApi.reportUser("10001", 2).blockingGet());
    }

    @Test
    public void theFirstPageOfAHomeTabIsCachedAndReadBack() {
        login("10002", "abc123");
        ChatHistory fetched = ModelApi.loadTabs("recommend", 0, 0, 0f, 0f, 0, 0, 0, false, false).blockingFirst();
        assertFalse(fetched.getItems().isEmpty());

        ChatHistory cached = ModelApi.loadCachedTab("recommend").blockingFirst();
        // The cached copy is unmanaged, keyed by the tab name, and holds as many items as the page
        // fetched just before.
        assertFalse(cached.isManaged());
        assertEquals("recommend", cached.getLocalId());
        assertEquals(fetched.getItems().size(), cached.getItems().size());
    }

    @Test
    public void aNewPostShowsInTheFeed() {
        login("10002", "abc123");
        int before = ModelApi.fetchDynamics("new", 0, 20).blockingFirst().realmGet$dynamicList().size();

        ModelApi.addBlog("晚上好", "", "", 0).blockingGet();

        // The feed grows by exactly one after the post.
        assertEquals(before + 1, ModelApi.fetchDynamics("new", 0, 20).blockingFirst().realmGet$dynamicList().size());
    }

    @Test
    public void liveInitAsksForRealNameThenForCertification() {
        login("10002", "abc123");
        assertFalse(ModelApi.fetchLiveList("hot", 0, 20).blockingGet().data.isEmpty());
        // For 10002, live init fails with 401 before real-name details are sent and with 601
        // after, while 10001 gets an address.
        assertEquals(401, liveInitError());

        MultipartBody.Part card = MultipartBody.Part.createFormData("front", "card.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{9}));
        ModelApi.submitRealNameAuth("阿杰", "110101199908120011", card, card).blockingGet();
        assertEquals(601, liveInitError());

        UserRepository.logout();
        login("10001", "123456");
        assertNotNull(ModelApi.fetchLiveInit().blockingGet().info.address);
    }

    /**
     * Returns the ApiError code of a fetchLiveInit call that must fail. fail() throws an
     * AssertionError, which is not a RuntimeException, so an unexpected success is not swallowed
     * by the catch.
     */
    private static int liveInitError() {
        try {
            ModelApi.fetchLiveInit().blockingGet();
            // This return only satisfies the compiler, which cannot tell that fail() always
            // throws.
            fail();
            return 0;
        } catch (RuntimeException e) {
            // blockingGet rethrows a checked error wrapped in a RuntimeException, so the ApiError
            // sits in getCause.
            return ((ApiError) e.getCause()).getCode();
        }
    }

    @Test
    public void code202HandsContentAndButtonToTheRegisteredHandler() {
        // One-element arrays let the lambda record what it received, since a lambda can only
        // capture effectively final locals.
        final ErrorButtonInfo[] handled = new ErrorButtonInfo[1];
        final int[] code = new int[1];
        ErrorHandlerHolder.setErrorHandler((errorCode, errorButtonInfo) -> {
            code[0] = errorCode;
            handled[0] = errorButtonInfo;
            return true;
        });
        login("10004", "qwerty");
        try {
            ModelApi.unlockBlog("502").blockingGet();
            fail();
        } catch (RuntimeException e) {
            assertEquals(202, ((ApiError) e.getCause()).getCode());
        } finally {
            // The handler is cleared in finally so that it cannot carry over into later tests.
            ErrorHandlerHolder.setErrorHandler(null);
        }
        assertEquals(202, code[0]);
        // The handler saw the same 202 code, with content mentioning gold and a button attached.
        assertTrue(handled[0].content.contains("金币"));
        assertNotNull(handled[0].button);
    }
}
