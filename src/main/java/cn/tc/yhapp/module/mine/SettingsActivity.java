package cn.tc.yhapp.module.mine;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

// SKELETON (owner: B-profile): the settings screen (AppRouter.openSettings).
public class SettingsActivity extends AppCompatActivity {

    public static void start(Activity activity) {
    }
}
