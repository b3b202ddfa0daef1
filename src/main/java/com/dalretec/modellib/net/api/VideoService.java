/*
 * Declares the call-related endpoints as Retrofit methods: answering video or audio, opening a
 * session between caller and callee, reporting a call record, uploading a call file and sending
 * video verification data. Each reply comes wrapped in ApiResult. JoinInfo is returned by the join
 * and session calls, and SharedInstance by the upload and report calls, which carry no payload.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.JoinInfo;
import com.dalretec.modellib.net.response.ApiResult;
import com.dalretec.modellib.net.response.SharedInstance;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface VideoService {

    /**
     * 通话文件上传接口
     */
    @Multipart
    @POST
    Single<ApiResult<SharedInstance>> uploadChannelFile(
        @Url String url,
        @Part MultipartBody.Part file,
        @Part("channelid") RequestBody channelid,
        @Part("streamsid") RequestBody stream_sid,
        @Part("s") RequestBody sign);

    /**
     * 视频验证接口
     */
    @Multipart
    @POST("https://video.service.example/videoverify.php")
    Single<ApiResult<SharedInstance>> verifyVideo(
        @Part MultipartBody.Part data
    );

    /**
     * 接听视频接口
     */
    @FormUrlEncoded
    @POST("https://video.service.example/join.php")
    Single<ApiResult<JoinInfo>> joinVideo(@Field("userid") String userId);

    /**
     * 接听语音接口
     */
    @FormUrlEncoded
    @POST("https://video.service.example/joinaudio.php")
    Single<ApiResult<JoinInfo>> joinAudio(@Field("userid") String userId);

    /**
     * 通话话单上报
     */
    @FormUrlEncoded
    @POST("https://video.service.example/cdr.php")
    Single<ApiResult<SharedInstance>> reportCall(
        @Field("called_userid") String calleeId,
        @Field("channelid") String channelId,
        @Field("status") String status,
        @Field("type") String type,
        @Field("sign") String sign);

    /**
     * 音视频发起会话
     */
    @FormUrlEncoded
    @POST("https://video.service.example/session.php")
    Single<ApiResult<JoinInfo>> createSession(
        @Field("caller_userid") String callerId,
        @Field("called_userid") String calledId,
        @Field("channelid") String channelId,
        @Field("streamtype") String streamType,
        @Field("sign") String sign);
}
