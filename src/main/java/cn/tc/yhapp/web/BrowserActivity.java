package cn.tc.yhapp.web;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

// SKELETON (owner: B-profile): the web page screen (AppRouter.openWebPage).
public class BrowserActivity extends AppCompatActivity {

    public static void start(Activity activity, String url, String title, boolean flag) {
    }
}
