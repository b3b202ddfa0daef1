/*
 * Checks that a certification photo must be picked before submitting, and that submitting sends it
 * for review. It borrows RealNameAuthActivityTest's image-picking helper.
 */
package cn.tc.yhapp.module.live;

import android.app.Activity;

import cn.tc.yhapp.AppRouter;
import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;

import com.dalretec.modellib.service.UserRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CertificationActivityTest extends AppTestBase {

    @Test
    public void aPickedPhotoIsUploadedForReview() throws IOException {
        signIn("10003", "pass789");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppRouter.toCertification(host);
        CertificationActivity screen = follow(host);

        // Submitting with no photo only shows a toast and keeps the screen open.
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先选择照片", ShadowToast.getTextOfLatestToast());
        // The helper fills the iv_photo slot with a picked image.
        RealNameAuthActivityTest.pickImage(screen, R.id.iv_photo);
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(screen.isFinishing());
        // Once the upload is done the screen finishes, and the backend reports videoVerified as 2
        // for this user.
        assertEquals(2, UserRepository.fetchUserById("10003").blockingGet().videoVerified);
    }
}
