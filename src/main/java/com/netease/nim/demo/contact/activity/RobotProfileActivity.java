package com.netease.nim.demo.contact.activity;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

// SKELETON (owner: B-im): a robot account's profile.
public class RobotProfileActivity extends AppCompatActivity {

    public static void start(Context context, String robotAccount) {
    }
}
