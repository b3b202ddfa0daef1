/*
 * Drives the real-name form, reached through AppRouter.toRealNameAuth, through its checks in
 * order. With nothing filled it asks for the name and ID number; with those filled it asks for
 * both ID card photos; with both photos picked the form finishes. pickImage answers the form's
 * picker request with a small temporary file. liveInitError then reads the live-init call,
 * returning 0 on success or the ApiError code of the failure.
 */
package cn.tc.yhapp.module.live;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import cn.tc.yhapp.AppRouter;
import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;

import com.dalretec.modellib.net.ApiError;
import com.dalretec.modellib.service.ModelApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RealNameAuthActivityTest extends AppTestBase {

    @Test
    public void anEmptyFormIsRefusedAndAFullOneGoesToReview() throws IOException {
        signIn("10002", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppRouter.toRealNameAuth(host, true);
        RealNameAuthActivity form = follow(host);

        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写真实姓名和身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("阿杰");
        ((EditText) form.findViewById(R.id.et_id_number)).setText("110101199908120011");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择身份证正反面照片", ShadowToast.getTextOfLatestToast());

        pickImage(form, R.id.iv_front);
        pickImage(form, R.id.iv_back);
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(form.isFinishing());
        // The submission is checked from the backend side: the live-init call must now fail with
        // code 601 rather than succeed.
        assertEquals(601, liveInitError());
    }

    /** Taps the image view and answers the system picker with a picture file. */
    static void pickImage(Activity activity, int viewId) throws IOException {
        // A fresh temp file per call keeps the front and back pictures as separate files.
        File picture = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Only a few bytes are written; the form is handed just the file's Uri.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        activity.findViewById(viewId).performClick();
        // The click must have started an activity for result, and receiveResult routes the answer
        // back to the form by matching this request's intent.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private static int liveInitError() {
        try {
            // Returns 0 when the call succeeds; on failure blockingGet throws a RuntimeException
            // whose cause is expected to be the ApiError carrying the code.
            ModelApi.fetchLiveInit().blockingGet();
            return 0;
        } catch (RuntimeException e) {
            return ((ApiError) e.getCause()).getCode();
        }
    }
}
