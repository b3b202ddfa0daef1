package cn.tc.yhapp.module.login;

import android.support.v7.app.AppCompatActivity;

// SKELETON (owner: B-start): the login screen. Keep EXTRA_CODE (AppRouter.toLoginWithCode).
public class TPLoginActivity extends AppCompatActivity {

    public static final String EXTRA_CODE = "code";
}
