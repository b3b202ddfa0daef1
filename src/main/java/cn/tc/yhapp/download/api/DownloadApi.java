/*
 * Retrofit interface that streams a response body from any absolute URL as an RxJava Observable.
 */
package cn.tc.yhapp.download.api;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {

    /**
     * 下载文件
     */
    @GET
    @Streaming
    io.reactivex.Observable<ResponseBody> downloadFile(@Url String downloadUrl);
}
