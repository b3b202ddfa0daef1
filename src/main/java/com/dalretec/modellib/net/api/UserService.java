/*
 * Declares the account, profile, follow, banner, guard and red-packet endpoints as Retrofit
 * methods. Each returns an RxJava Single of the server's ApiResult envelope rather than the bare
 * model. ApiResultTransformer in this package turns such a Single into a Single of the data alone,
 * or into an error for a non-zero code. Calls whose reply carries no payload declare
 * SharedInstance as the data type, and the transformer substitutes that singleton when data is
 * absent.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.ChatHistory;
import com.dalretec.modellib.data.model.ContentBlock;
import com.dalretec.modellib.data.model.GuardInfo;
import com.dalretec.modellib.data.model.LoginAccount;
import com.dalretec.modellib.data.model.MoneyInfo;
import com.dalretec.modellib.data.model.RedPacketInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.net.response.ApiResult;
import com.dalretec.modellib.net.response.SharedInstance;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserService {

    // 获取个人基本信息
    // params: userid, username, refer
    @FormUrlEncoded
    @POST("https://user.service.example/viewinfo.php")
    Single<ApiResult<UserInfo>> fetchUserInfo(
        @Field("userid") String user_id,
        @Field("username") String user_name,
        @Field("refer") String refer);

    //发送验证码
    @FormUrlEncoded
    @POST("https://user.service.example/verifycode.php")
    Single<ApiResult<SharedInstance>> sendVerifyCode(
        @Field("type") int type,
        @Field("areacode") String area_code,
        @Field("mobile") String mobile,
        @Field("udid") String udid,
        @Field("sign") String sign);

    @FormUrlEncoded
    @POST("https://user.service.example/update.php")
    Single<ApiResult<UserUpdateResp>> updateUser(
        @Field("nickname") String nick_name,
        @Field("birthday") String birthday,
        @Field("gender") Integer gender,
        @Field("signtext") String signText,
        @Field("iconurl") String icon_url,
        @Field("devicetoken") String device_token,
        @Field("invite") String invite);

    //第三方登陆
    @FormUrlEncoded
    @POST("https://user.service.example/openid_login.php")
    Single<ApiResult<LoginAccount>> openIdLogin(
        @Field("type") String type,
        @Field("openid") String openid,
        @Field("unionid") String unionid,
        @Field("name") String name,
        @Field("gender") int gender,
        @Field("iconurl") String icon_url,
        @Field("devicetoken") String device_token,
        @Field("device") String device,
        @Field("sign") String sign);

    //获取本人关注列表
    @FormUrlEncoded
    @POST("https://user.service.example/followlist/json.php")
    Single<ApiResult<ChatHistory>> getFollowList(
        @Field("offset") String offset,     // 提取的偏移位置
        @Field("limit") String limit        // 每次提取的总条数
    );

    //登陆
    @FormUrlEncoded
    @POST("https://user.service.example/login.php")
    Single<ApiResult<LoginAccount>> login(
        @Field("areacode") String areacode,
        @Field("mobile") String mobile,
        @Field("userid") String userid,
        @Field("password") String pwd,
        @Field("devicetoken") String device_token,
        @Field("device") String device,
        @Field("sign") String sign);

    //文件上传
    @Multipart
    @POST("https://user.service.example/upload.php")
    Single<ApiResult<Map<String, String>>> uploadFile(@Part MultipartBody.Part file);

    /**
     * The verification code travels as an ordinary form field next to the area code and mobile
     * number. Like login and openIdLogin, a successful reply yields a LoginAccount.
     */
    @FormUrlEncoded
    @POST("https://user.service.example/register.php")
    Single<ApiResult<LoginAccount>> register(
        @Field("areacode") String areacode,
        @Field("mobile") String mobile,
        @Field("verifycode") String verifycode,
        @Field("devicetoken") String device_token,
        @Field("password") String pwd,
        @Field("sign") String sign);

    /**
     * getRedPacket and openRedPacket take the same three fields and both yield MoneyInfo,
     * differing only in the path they post to. The long timestamp is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("https://user.service.example/getredpacket.php")
    Single<ApiResult<MoneyInfo>> getRedPacket(
        @Field("redpacket_id") String redPacketId,
        @Field("timestamp") long timestamp,         //时间戳
        @Field("sign") String sign
    );

    //获取banner
    @GET("https://user.service.example/banner.php")
    Single<ApiResult<ContentBlock>> getBanners(@Query("pos") int pos);

    /**
     * This is a plain GET, so the user id appears in the URL query rather than a form body.
     * deleteFollow and addFollow below follow the same pattern and yield only SharedInstance on
     * success.
     */
    @GET("https://user.service.example/guardquery.php")
    Single<ApiResult<GuardInfo>> getGuardInfo(
        @Query("userid") String userid
    );

    //拆红包
    @FormUrlEncoded
    @POST("https://user.service.example/getredpacket/openpacket.php")
    Single<ApiResult<MoneyInfo>> openRedPacket(
        @Field("redpacket_id") String redPacketId,
        @Field("timestamp") long timestamp,         //时间戳
        @Field("sign") String sign
    );

    //取消订阅
    @GET("https://user.service.example/delfollow.php")
    Single<ApiResult<SharedInstance>> deleteFollow(
        @Query("userid") String userId
    );

    //主动订阅
    @GET("https://user.service.example/addfollow.php")
    Single<ApiResult<SharedInstance>> addFollow(
        @Query("userid") String userId
    );

    //红包发放
    @FormUrlEncoded
    @POST("https://user.service.example/putpackets.php")
    Single<ApiResult<RedPacketInfo>> putRedPacket(
        @Field("roomid") String roomId,
        @Field("goldnum") String goldNum,
        @Field("num") String num,
        @Field("remark") String remark
    );
}
