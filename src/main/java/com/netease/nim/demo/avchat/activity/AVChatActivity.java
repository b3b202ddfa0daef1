package com.netease.nim.demo.avchat.activity;

import android.support.v7.app.AppCompatActivity;

// SKELETON (owner: B-live): the call screen.
public class AVChatActivity extends AppCompatActivity {

    public void hangUp(String channelId) {
    }
}
