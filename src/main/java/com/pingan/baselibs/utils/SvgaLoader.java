/*
 * Loads an SVGA animation. The file is fetched, or taken from the cache, on an I/O thread and then
 * parsed with the given SVGAParser from the main thread; the listener hears onLoaded or onFailed.
 * A download or I/O error reaches the error consumer and becomes onFailed, while an empty URL
 * fails at once on the calling thread. The OkHttpClient is created once, lazily, and shared by all
 * loads.
 */
package com.pingan.baselibs.utils;

import android.text.TextUtils;

import com.dalretec.modellib.net.RetrofitClient;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pingan.baselibs.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 礼物特效（SVGA）文件：下载到缓存目录（有 md5 时按 md5 缓存，已下载的不再下载），交给 SVGAParser，
 * 结果在主线程回调。下载地址与接口请求一样经 RetrofitClient.mapUrl（api.base）。
 */
public class SvgaLoader {

    public interface SvgaLoadListener {
        void onLoaded(SVGAVideoEntity videoItem);

        void onFailed();
    }

    private static OkHttpClient client;

    public static void load(final SVGAParser parser, final String url, final String md5, final SvgaLoadListener listener) {
        if (TextUtils.isEmpty(url)) {
            listener.onFailed();
            return;
        }
        Single.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return download(url, md5);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        parser.parse(file, new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                listener.onLoaded(videoItem);
                            }

                            @Override
                            public void onError() {
                                listener.onFailed();
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        listener.onFailed();
                    }
                });
    }

    private static File download(String url, String md5) throws IOException {
        File dir = new File(BaseApp.getContext().getCacheDir(), "svga");
        // The cache name is the md5 when one is given, else the hex of the URL's hashCode; e.g.
        // with an empty md5 and a URL whose hashCode is 255, the file name is ff.
        File file = new File(dir, TextUtils.isEmpty(md5) ? Integer.toHexString(url.hashCode()) : md5);
        // A missing file has length 0, so only a non-empty cached file skips the download.
        if (file.length() > 0) {
            return file;
        }
        // Mapped after the cache name is chosen, so the cache is keyed by the URL as passed in.
        url = RetrofitClient.mapUrl(url);
        // Locks on the class so that concurrent first loads create one client.
        synchronized (SvgaLoader.class) {
            if (client == null) {
                client = new OkHttpClient();
            }
        }
        // try-with-resources closes the response even when the status check throws.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("svga download failed: " + response.code());
            }
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                // The whole body is read into memory before it is written.
                out.write(response.body().bytes());
            }
        }
        return file;
    }
}
