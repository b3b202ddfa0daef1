package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.netease.nim.uikit.api.model.session.SessionCustomization;

// SKELETON (owner: B-im): the P2P chat screen (NimUIKit.startP2PSession), built on BaseMessageActivity4P2P.
public class P2PMessageActivity extends AppCompatActivity {

    public static void start(Context context, String account, SessionCustomization customization) {
    }
}
