/*
 * Reads and writes user settings, call fee rates and feedback through Retrofit, with each call
 * returning a Single of ApiResult. Fee rates come back as lists, and a rate is set by a GET
 * carrying a cid query value. setSettings takes boxed Integer values, so passing null for one of
 * them leaves that field out of the form body.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.FeeRate;
import com.dalretec.modellib.data.model.MessageSettings;
import com.dalretec.modellib.net.response.ApiResult;
import com.dalretec.modellib.net.response.SharedInstance;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Setting service API 接口定义
 *
 */
public interface SettingApi {

    // 获取设置项
    @GET("https://setting.app.example/get.php")
    Single<ApiResult<MessageSettings>> getSettings();

    // 视频通话费率
    @GET("https://setting.app.example/videofeerate.php")
    Single<ApiResult<List<FeeRate>>> getVideoFeeRates();

    // 语音通话费率
    @GET("https://setting.app.example/audiofeerate.php")
    Single<ApiResult<List<FeeRate>>> getAudioFeeRates();

    /**
     * Changes server state through a GET. The cid goes in the query string, and a null cid omits
     * the parameter entirely.
     */
    @GET("https://setting.app.example/setvideofee.php")
    Single<ApiResult<SharedInstance>> setVideoFee(@Query("cid") String cid);

    /**
     * Audio counterpart of setVideoFee, with the same single cid query parameter and the same
     * empty SharedInstance result.
     */
    @GET("https://setting.app.example/setaudiofee.php")
    Single<ApiResult<SharedInstance>> setAudioFee(@Query("cid") String cid);

    // 提交设置
    @FormUrlEncoded
    @POST("https://setting.app.example/set.php")
    Single<ApiResult<SharedInstance>> setSettings(@Field("msgaccept") Integer msgaccept,
                                              @Field("callaccept") Integer callaccept,
                                              @Field("msgcharge") Integer msgcharge);

    // 意见反馈
    @FormUrlEncoded
    @POST("https://setting.app.example/feedback.php")
    Single<ApiResult<SharedInstance>> sendFeedback(@Field("contact") String contact,
                                               @Field("info") String info);
}
