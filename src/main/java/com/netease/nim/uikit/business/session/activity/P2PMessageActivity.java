/*
 * One-to-one chat screen. start puts the peer account and the session customization into the
 * intent. fragment copies all of those extras into a new MessageFragment's arguments and adds the
 * P2P session type. The toolbar title is the peer's user name, looked up from the same account
 * extra.
 */
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 单聊页面（NimUIKit.startP2PSession）
 */
public class P2PMessageActivity extends BaseMessageActivity4P2P {

    public static void start(Context context, String account, SessionCustomization customization) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra("account", account);
        // The customization travels as a Serializable extra, so it and everything it references
        // must be serializable.
        intent.putExtra("customization", customization);
        // Non-Activity contexts need a new task to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent(getIntent());
    }

    @Override
    protected MessageFragment fragment() {
        // Copying the extras passes "account" and "customization" to the fragment unchanged, with
        // "type" added on top.
        Bundle arguments = new Bundle(getIntent().getExtras());
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(arguments);
        // Points the fragment at the container view inside nim_message_activity, the layout set by
        // getContentViewId.
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.nim_message_activity;
    }

    @Override
    protected void initToolBar() {
        setToolBar(UserInfoHelper.getUserName(getIntent().getStringExtra("account")));
    }
}
