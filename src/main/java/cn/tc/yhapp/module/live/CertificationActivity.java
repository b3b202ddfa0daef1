package cn.tc.yhapp.module.live;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

// SKELETON (owner: B-live): the certification screen (AppRouter.toCertification).
public class CertificationActivity extends AppCompatActivity {

    public static void start(Activity activity) {
    }
}
