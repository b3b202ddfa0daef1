/*
 * Shows a one-button hint dialog announcing a successful guard purchase on the most recently
 * created activity that is still alive, as reported by ActivityStackManager.
 */
package com.netease.nim.uikit.rabbit.guard;

import android.app.Activity;
import android.view.View;

import com.dalretec.apppublicmodule.widget.HintDialog;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.rabbit.custommsg.msg.GuardMsg;
import com.pingan.baselibs.base.ActivityStackManager;

/**
 * 守护开通成功的提示，显示在最上面的页面上
 */
public class GuardUtils {

    public static void showGuardSuccessDialog(GuardMsg msg) {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        // Nothing is shown when no activity is tracked or the top one is already finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final HintDialog dialog = new HintDialog(activity);
        dialog.setContent(activity.getString(R.string.guard_success))
                .setSingleButton()
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, activity.getString(R.string.guard_ok))
                .show();
    }
}
