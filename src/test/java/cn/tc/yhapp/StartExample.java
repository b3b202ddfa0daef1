package cn.tc.yhapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import backend.BackendStandIn;

import static org.junit.Assert.assertNotNull;

/**
 * The start (mvn -B test -Pstart): the backend stand-in on this machine, the app booted under
 * Robolectric as its host, the launcher activity opened as a user's first tap would, and what the
 * screen shows written to target/start/ (screen.png and screen.txt).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        BackendStandIn server = BackendStandIn.start();
        System.setProperty("api.base", server.baseUrl());
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertNotNull("the manifest names no launcher", launcher);
            // The class comes from the launch intent's component. asSubclass fails with
            // ClassCastException if it is not an Activity, and setup runs create, start and resume
            // before the view is drawn.
            Activity screen = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();

            File out = new File("target/start");
            out.mkdirs();
            View root = screen.getWindow().getDecorView();
            // The bitmap takes the decor view's size after setup has laid it out.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
                // PNG is lossless, so the quality argument does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            List<String> texts = Screen.texts(root);
            // Each text becomes one line of screen.txt.
            Files.write(new File(out, "screen.txt").toPath(), texts, StandardCharsets.UTF_8);
            System.out.println("START " + screen.getClass().getName() + " shows " + texts
                    + " (target/start/screen.png, screen.txt)");
        } finally {
            // This runs even when the launch or drawing fails, so the port is released and later
            // tests in the same JVM do not inherit a stale api.base.
            server.stop();
            System.clearProperty("api.base");
        }
    }
}
