/*
 * Base for one-to-one chat screens, where a subclass supplies the layout, toolbar setup and
 * message fragment. onCreate sets the layout and toolbar first, which parseIntent then needs when
 * it adds toolbar buttons. parseIntent reads the chat account and an optional SessionCustomization
 * from the Intent, adds the customization's buttons to the right side of the toolbar and swaps in
 * the fragment. Back presses and activity results go to that fragment first, and results also go
 * to the customization.
 */
package com.netease.nim.uikit.business.session.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.common.activity.UI4P2P;
import com.pingan.baselibs.utils.DensityUtil;

import java.util.List;

/**
 * 消息收发界面
 */
public abstract class BaseMessageActivity4P2P extends UI4P2P {

    protected String sessionId;

    protected String lastSessionId;

    protected SessionCustomization customization;

    private MessageFragment messageFragment;

    /**
     * Called on each parseIntent that gets past its early returns; the result is kept as
     * messageFragment.
     */
    protected abstract MessageFragment fragment();

    protected abstract int getContentViewId();

    protected abstract void initToolBar();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        initToolBar();
    }

    @Override
    public void onBackPressed() {
        // The fragment can consume the back press by returning true; until a fragment is attached
        // the activity handles it as usual.
        if (messageFragment == null || !messageFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (customization != null) {
            customization.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    protected void parseIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // Without an account extra nothing changes, so an earlier session stays in place.
        if (TextUtils.isEmpty(intent.getStringExtra("account"))) {
            return;
        }

        sessionId = intent.getStringExtra("account");
        // Opening the same account as lastSessionId returns before the customization or fragment
        // are touched.
        if (sessionId.equals(lastSessionId)) {    // 重复打开同一个聊天界面，不处理
            return;
        }

        // customization is replaced on each accepted intent and is null when the extra is absent,
        // in which case no buttons are added.
        customization = (SessionCustomization) intent.getSerializableExtra("customization");
        if (customization != null) {
            addRightCustomViewOnActionBar(this, customization.buttons);
        }

        messageFragment = (MessageFragment) switchContent(fragment());

    }

    private void addRightCustomViewOnActionBar(final UI4P2P activity, List<SessionCustomization.OptionsButton> buttons) {


        if (buttons == null || buttons.size() == 0) {
            return;
        }
        Toolbar tb = getToolBar();
        if (tb == null) {
            return;
        }

        LinearLayout rl = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout
                .nim_action_bar_custom_view, null);

        LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        for (final SessionCustomization.OptionsButton button : buttons) {
            ImageView ib = new ImageView(activity);
            ib.setImageResource(button.iconId);
            ib.setBackgroundResource(R.drawable.nim_nim_action_bar_button_selector);
            ib.setPadding(DensityUtil.dp2px(10.0F), 0, DensityUtil.dp2px(10.0F), 0);
            ib.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // sessionId is read when the button is clicked, so it reports the account
                    // current at that moment.
                    button.onClick(BaseMessageActivity4P2P.this, v, sessionId);
                }
            });
            rl.addView(ib, lparam);
        }

        Toolbar.LayoutParams params = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.MATCH_PARENT);
        // The buttons sit in one horizontal row pinned to the toolbar's right edge and centred
        // vertically.
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        tb.addView(rl, params);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
