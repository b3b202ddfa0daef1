package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.pingan.baselibs.base.BaseDialogFragment;

// SKELETON (owner: B-im): the team room (NimUIKit.startTeamSession), hosting NewTeamMessageFragment.
public class TeamMessageActivity extends AppCompatActivity {

    public static void start(Context context, String teamId, SessionCustomization customization) {
    }

    public BaseDialogFragment.ResultListener getInfoCallBack() {
        return null;
    }
}
