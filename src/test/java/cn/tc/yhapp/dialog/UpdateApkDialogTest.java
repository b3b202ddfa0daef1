/*
 * Checks the update prompt from sign-in to installer. With a signed-in user, the login screen
 * moves on to the main screen and shows an UpdateApkDialog. Clicking its update button starts
 * DownFileService, which the test then runs by hand. The test expects the package to be written to
 * external storage, the dialog to close and a view intent for the installer to follow.
 */
package cn.tc.yhapp.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;
import cn.tc.yhapp.Screen;
import cn.tc.yhapp.download.DownFileService;
import cn.tc.yhapp.module.MainActivity;
import cn.tc.yhapp.module.login.TPLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateApkDialogTest extends AppTestBase {

    @Test
    public void updateDownloadsThePackageAndOpensTheInstaller() {
        signIn("10001", "123456");
        // The login screen is built with a user already signed in, so it is expected to go
        // straight on to the main screen that follow returns.
        MainActivity main = follow(Robolectric.buildActivity(TPLoginActivity.class).setup().get());
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateApkDialog && dialog.isShowing());
        assertTrue(Screen.texts(dialog.getWindow().getDecorView()).contains("新版本 v1 已发布，是否立即更新？"));

        // Clicking update only records a service start, so the test reads that intent back from
        // the activity.
        dialog.findViewById(R.id.btn_update).performClick();
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(DownFileService.class.getName(), service.getComponent().getClassName());
        // Robolectric records started services without running them, so the service is built from
        // that intent and given one start command (flags 0, start id 1).
        Robolectric.buildService(DownFileService.class, service).create().startCommand(0, 1);
        idle();

        File apk = new File(Environment.getExternalStorageDirectory(), "rabbit.apk");
        // 4512 bytes is the full package length the download must reach. A short or empty file
        // fails here before the dialog and installer checks.
        assertEquals(4512, apk.length());
        assertFalse(dialog.isShowing());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer gets a content URI under the app's file provider authority, not a plain
        // file path.
        assertEquals("content://cn.tc.yhapp.fileprovider/external/rabbit.apk", install.getData().toString());
    }
}
