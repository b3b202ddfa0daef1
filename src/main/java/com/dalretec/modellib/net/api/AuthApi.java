/*
 * Declares Retrofit endpoints for start-up data, WeChat OAuth token exchange and user profile, and
 * streamed file downloads. Each call returns a cold RxJava stream, so no request is sent until
 * something subscribes. Every fixed path is an absolute URL, so Retrofit ignores its base URL for
 * these calls. WeChat responses are typed directly as WeChatToken or WXUserInfo rather than
 * wrapped in ApiResult.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.AccountExtra;
import com.dalretec.modellib.data.model.BkdmInfo;
import com.dalretec.modellib.data.model.WXUserInfo;
import com.dalretec.modellib.data.model.WeChatToken;
import com.dalretec.modellib.net.response.ApiResult;

import io.reactivex.Single;
import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Auth service API 接口定义
 *
 */
public interface AuthApi {

    /**
     * 系统初始化
     */
    @GET("https://sys.app.example/init.php")
    Single<ApiResult<AccountExtra>> getSystemInit();

    /**
     * Takes no parameters and emits one ApiResult wrapping BkdmInfo. Its fixed URL uses plain
     * HTTP, unlike the other fixed paths here.
     */
    @GET("http://203.0.113.2/bkdm.php")
    Single<ApiResult<BkdmInfo>> getBkdmInfo();

    // WeChat API

    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Single<WeChatToken> getAccessToken(@Query("appid") String appid,
                                   @Query("secret") String secret,
                                   @Query("code") String code,
                                   @Query("grant_type") String grant_type);

    /**
     * Exchanges a refresh token for a new WeChatToken. grant_type is passed through unchanged, so
     * the caller supplies its value.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/refresh_token")
    Single<WeChatToken> refreshAccessToken(@Query("appid") String appid,
                                       @Query("refresh_token") String refresh_token,
                                       @Query("grant_type") String grant_type);

    @GET("https://api.weixin.qq.com/sns/userinfo")
    Single<WXUserInfo> getWeChatUserInfo(@Query("access_token") String access_token,
                                     @Query("openid") String openid);


    @Streaming
    @GET
    Flowable<ResponseBody> downloadFile(@Url String url);

}
