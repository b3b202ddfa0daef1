/*
 * Shows a robot's account in a single TextView built in code. start puts the account into the
 * intent under EXTRA_ID, and onCreate reads it back to build the label.
 */
package com.netease.nim.demo.contact.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.netease.nim.uikit.R;

/**
 * 机器人资料：显示机器人账号
 */
public class RobotProfileActivity extends AppCompatActivity {

    private static final String EXTRA_ID = "EXTRA_ID";

    public static void start(Context context, String robotAccount) {
        Intent intent = new Intent(context, RobotProfileActivity.class);
        intent.putExtra(EXTRA_ID, robotAccount);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK because there is no existing task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView account = new TextView(this);
        // A missing extra reads as null, which string concatenation renders as the text "null".
        account.setText(getString(R.string.robot_profile) + "：" + getIntent().getStringExtra(EXTRA_ID));
        setContentView(account);
    }
}
