/*
 * Enum singleton that holds the download URL and listener for DownFileService, starts that
 * service, registers receivers for its progress broadcasts and opens the downloaded package with
 * the system installer. startDownload stores the URL before starting the service, so
 * getDownloadUrl returns it from then on. A second call replaces the URL. The installer path is
 * always rabbit.apk at the external storage root.
 */
package cn.tc.yhapp.download.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import cn.tc.yhapp.download.DownFileService;

import java.io.File;

public enum DownLoadUtil {
    /**
     * The single constant gives one process-wide instance, so the URL and listener are shared by
     * every caller.
     */
    instance;
    private String downloadUrl;
    private DownFileService.DownloadListener downloadListener;

    public static final String APP_NAME = "rabbit";
    public static final String MESSAGE_PROGRESS_ACTION="message_progress";

    public void startDownload(Context context ,String downloadUrl){
        this.downloadUrl=downloadUrl;
        context.startService(new Intent(context, DownFileService.class));

    }

    public String getDownloadUrl(){
        return downloadUrl;
    }

    public DownFileService.DownloadListener getDownloadListener() {
        return downloadListener;
    }

    /**
     * Returns the same instance so calls can be chained, e.g.
     * instance.setDownloadListener(l).startDownload(ctx, url).
     */
    public DownLoadUtil setDownloadListener(DownFileService.DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
        return instance;
    }
    /**
     * The receiver gets only intents with action message_progress that are sent through
     * LocalBroadcastManager, so delivery stays inside this process.
     */
    public void registerProgressReceiver(Context context ,BroadcastReceiver receiver){
        //注册本地广播:用来接收下载进度
        LocalBroadcastManager localBroadcastManager=LocalBroadcastManager.getInstance(context);
        IntentFilter filter=new IntentFilter();
        filter.addAction(MESSAGE_PROGRESS_ACTION);
        localBroadcastManager.registerReceiver(receiver,filter);
    }
    public void installApk(Context context) {
        // Builds the fixed path <external storage>/rabbit.apk from APP_NAME; if nothing was saved
        // under that name, the failure toast is shown.
        File apkFile = new File(Environment.getExternalStorageDirectory(),APP_NAME+".apk");
        if (apkFile == null) {
            Toast.makeText(context, "获取应用路径失败，请手动安装", Toast.LENGTH_SHORT).show();
            return;
        }
        if (apkFile.exists()) {
            openApk(apkFile, context);

        }else {
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
        }
    }
    public  void openApk(File apkFile, Context context) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the activity start from a context that is not an Activity, such as a
        // service or application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            Uri data = FileProvider.getUriForFile(context,context.getApplicationContext().getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(data, context.getContentResolver().getType(data));

        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), getMimeType(apkFile));
        }
        // startActivity throws when no installed app handles the intent's type; that case ends in
        // a toast instead of a crash.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT).show();
        }

    }
    public String getMimeType(File file) {
        String fileName = file.getName();
        // Takes the text after the last dot in lower case, e.g. "rabbit.APK" gives "apk"; a name
        // without a dot gives lastIndexOf -1, so the whole name is used.
        String fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1,fileName.length()).toLowerCase();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
    }
}
