/*
 * Upgrade prompt that starts the download itself and follows it through a receiver registered with
 * DownLoadUtil. Update disables the button and shows progress 0. Each broadcast value from 0 to 99
 * updates the text. Any other value unregisters the receiver, closes the dialog and hands over to
 * DownLoadUtil.installApk.
 */
package cn.tc.yhapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import cn.tc.yhapp.R;
import cn.tc.yhapp.download.DownFileService;
import cn.tc.yhapp.download.utils.DownLoadUtil;

import com.dalretec.modellib.data.model.Upgrade;

/**
 * 新版本提示：点“立即更新”下载安装包并显示进度，下载结束后打开安装
 */
public class UpdateApkDialog extends Dialog implements View.OnClickListener {

    private final Activity activity;
    private final String url;
    private final TextView tvProgress;
    private final View btnUpdate;

    /**
     * Registered only when update is clicked, and unregisters itself on the first value outside
     * 0–99.
     */
    private final BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as -1, the same value DownFileService sends on failure.
            int progress = intent.getIntExtra(DownFileService.EXTRA_PROGRESS, -1);
            // Both 100 (finished) and -1 (failed) skip this branch and end the dialog.
            if (progress >= 0 && progress < 100) {
                tvProgress.setText(activity.getString(R.string.update_format_progress, progress));
                return;
            }
            // 下载结束：成功时安装包已在，失败时 installApk 提示“下载失败”
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(this);
            dismiss();
            DownLoadUtil.instance.installApk(activity);
        }
    };

    public UpdateApkDialog(Activity activity, Upgrade upgrade) {
        super(activity);
        this.activity = activity;
        // Only the URL is kept. The version text is set once below and never changes.
        this.url = upgrade.url;
        setContentView(R.layout.dialog_update_apk);
        ((TextView) findViewById(R.id.tv_content)).setText(activity.getString(R.string.update_format_version, upgrade.getVersion()));
        tvProgress = findViewById(R.id.tv_progress);
        btnUpdate = findViewById(R.id.btn_update);
        btnUpdate.setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_update) {
            // Disabled so a second tap cannot register the receiver again or start another
            // download.
            btnUpdate.setEnabled(false);
            tvProgress.setVisibility(View.VISIBLE);
            tvProgress.setText(activity.getString(R.string.update_format_progress, 0));
            // Registered before the download starts so no early progress broadcast is missed.
            DownLoadUtil.instance.registerProgressReceiver(activity, progressReceiver);
            DownLoadUtil.instance.startDownload(activity, url);
        } else {
            // Only btn_cancel has this listener besides btn_update, so cancel closes without
            // downloading.
            dismiss();
        }
    }
}
