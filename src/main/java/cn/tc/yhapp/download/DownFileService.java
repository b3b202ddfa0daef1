/*
 * Started service that fetches the URL held by DownLoadUtil on the io scheduler and writes the
 * body to a fixed file in external storage. Each progress value goes out as a local broadcast and,
 * when one is set, to DownLoadUtil's listener. On a failed request the partial file is deleted and
 * -1 is reported. Both paths stop the service with their own start id.
 */
package cn.tc.yhapp.download;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import cn.tc.yhapp.download.api.DownloadApi;
import cn.tc.yhapp.download.utils.DownLoadUtil;

import com.dalretec.modellib.net.RetrofitClient;
import com.elvishew.xlog.XLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * 下载 DownLoadUtil 给出的安装包，存为外部存储下的 rabbit.apk；
 * 进度（0~100，失败为 -1）以 "message_progress" 本地广播发出
 */
public class DownFileService extends Service {

    /**
     * Intent extra key for the progress value carried by MESSAGE_PROGRESS_ACTION broadcasts.
     */
    public static final String EXTRA_PROGRESS = "progress";

    /** 下载进度回调 */
    public interface DownloadListener {
        void onProgress(int progress);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        RetrofitClient.create(DownloadApi.class)
                .downloadFile(DownLoadUtil.instance.getDownloadUrl())
                .subscribeOn(Schedulers.io())
                .subscribe(body -> {
                    save(body);
                    // stopSelf with this start id does not stop the service if a newer start
                    // command has arrived since.
                    stopSelf(startId);
                }, e -> {
                    XLog.e("download failed: %s", e);
                    // Same file name as save(), so a partly written file is removed.
                    new File(Environment.getExternalStorageDirectory(), DownLoadUtil.APP_NAME + ".apk").delete();
                    sendProgress(-1);
                    stopSelf(startId);
                });
        // START_NOT_STICKY: if the process is killed, the service is not recreated and the
        // download does not restart.
        return START_NOT_STICKY;
    }

    private void save(ResponseBody body) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), DownLoadUtil.APP_NAME + ".apk");
        // OkHttp reports -1 when the length is unknown. No in-loop progress is sent then, only the
        // final 100.
        long total = body.contentLength();
        long read = 0;
        int progress = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                read += n;
                // Sends only when the whole percent rises, and never 100 inside the loop. With
                // total 2048, the first 1024 bytes give 1024*100/2048 = 50 > 0, so 50 is sent. The
                // last chunk makes read equal total and is skipped.
                if (total > 0 && read < total && read * 100 / total > progress) {
                    progress = (int) (read * 100 / total);
                    sendProgress(progress);
                }
            }
        }
        // Sent after try-with-resources has closed both streams, so receivers see 100 only once
        // the file is fully written.
        sendProgress(100);
    }

    private void sendProgress(int progress) {
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent(DownLoadUtil.MESSAGE_PROGRESS_ACTION).putExtra(EXTRA_PROGRESS, progress));
        DownloadListener listener = DownLoadUtil.instance.getDownloadListener();
        if (listener != null) {
            listener.onProgress(progress);
        }
    }
}
