/*
 * Activity launched with a message and an optional button label; the button sends the user to
 * ChargeCoinActivity and closes this page.
 */
package com.dalretec.apppublicmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;

/**
 * 通话因金币不足结束（服务器的 202）：提示语和一个按钮，按钮打开充值页
 */
public class AvEndCallActivity extends AppCompatActivity {
    private static final String EXTRA_MSG = "msg";
    private static final String EXTRA_BUTTON = "button";

    public static void start(Context context, String msg, String button) {
        // NEW_TASK lets the caller start this from a non-Activity context such as a service or the
        // Application, which Android otherwise rejects.
        context.startActivity(new Intent(context, AvEndCallActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_MSG, msg)
                .putExtra(EXTRA_BUTTON, button));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_av_end_call);
        ((TextView) findViewById(R.id.tv_msg)).setText(getIntent().getStringExtra(EXTRA_MSG));
        String button = getIntent().getStringExtra(EXTRA_BUTTON);
        TextView action = findViewById(R.id.btn_action);
        // A null or empty label falls back to the gold_go_charge string.
        action.setText(TextUtils.isEmpty(button) ? getString(R.string.gold_go_charge) : button);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AvEndCallActivity.this, ChargeCoinActivity.class));
                // Finishing after the launch takes this page off the back stack, so returning from
                // the charge page does not show it again.
                finish();
            }
        });
    }
}
