package cn.tc.yhapp.module.live;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

// SKELETON (owner: B-live): the real-name form (AppRouter.toRealNameAuth).
public class RealNameAuthActivity extends AppCompatActivity {

    public static void start(Activity activity, boolean fromLive) {
    }
}
