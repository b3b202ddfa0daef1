/*
 * Shows a HintDialog with a charge button on whichever Activity it can find, doing nothing when
 * there is none.
 */
package com.dalretec.apppublicmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.dalretec.apppublicmodule.widget.HintDialog;
import com.pingan.baselibs.base.ActivityStackManager;

/**
 * 金币不足的提示框：显示 msg（为空时用默认文字），“去充值”打开充值页。
 * context 不是 Activity 时（如 Application）显示在最上面的页面上
 */
public class GoldDialogHelper {

    public static void show(Context context, String msg) {
        final Activity activity = context instanceof Activity ? (Activity) context : ActivityStackManager.getInstance().getTopActivity();
        // No live Activity to host the window: returning here avoids showing a dialog on a missing
        // or finishing page.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final HintDialog dialog = new HintDialog(activity);
        dialog.setContent(TextUtils.isEmpty(msg) ? activity.getString(R.string.gold_not_enough) : msg)
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed before the charge page opens, so it is not left
                        // behind on the host Activity.
                        dialog.dismiss();
                        activity.startActivity(new Intent(activity, ChargeCoinActivity.class));
                    }
                }, activity.getString(R.string.gold_go_charge))
                .show();
    }
}
