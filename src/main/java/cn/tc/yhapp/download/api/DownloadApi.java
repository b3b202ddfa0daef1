package cn.tc.yhapp.download.api;

import okhttp3.ResponseBody;

import retrofit2.b.f;
import retrofit2.b.w;
import retrofit2.b.x;

public interface DownloadApi {

    /**
     * 下载文件
     */
    @f
    @w
    io.reactivex.w<ResponseBody> downloadFile(@x String downloadUrl);
}
