package cn.tc.yhapp.module.mine;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

// SKELETON (owner: B-gifts): the pay result screen (AppRouter.startPayResult).
public class PayResultActivity extends AppCompatActivity {

    public static void start(Activity activity, String amount) {
    }
}
