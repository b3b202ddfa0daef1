/*
 * Declares the Retrofit endpoints for nearby search, follow and block relations, blogs, chat
 * rooms, live and voice rooms, and moderation actions against room members. Most calls are form
 * POSTs: Retrofit encodes their @Field values into the body and omits any that are null, while
 * primitive int and float fields are always sent. Each method returns a cold Single that emits one
 * ApiResult or an error. Calls whose result carries no payload use SharedInstance as the type
 * argument. Many room calls repeat the same roomid, streams_id and s parameters.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.ChatHistory;
import com.dalretec.modellib.data.model.ChatRequest;
import com.dalretec.modellib.data.model.ConversationList;
import com.dalretec.modellib.data.model.FansUser;
import com.dalretec.modellib.data.model.FollowUser;
import com.dalretec.modellib.data.model.FullScreenInfo;
import com.dalretec.modellib.data.model.MessageContent;
import com.dalretec.modellib.data.model.dynamic.BlogDetail;
import com.dalretec.modellib.data.model.dynamic.BlogList;
import com.dalretec.modellib.data.model.live.AnchorDetailResult;
import com.dalretec.modellib.data.model.live.ConnectionListResult;
import com.dalretec.modellib.data.model.live.ConnectionResult;
import com.dalretec.modellib.data.model.live.LiveInitResult;
import com.dalretec.modellib.data.model.live.LiveRoomDetailResult;
import com.dalretec.modellib.data.model.live.LiveRoomListResult;
import com.dalretec.modellib.data.model.live.LiveRoomResult;
import com.dalretec.modellib.data.model.live.UserInfoResult;
import com.dalretec.modellib.net.response.ApiResult;
import com.dalretec.modellib.net.response.SharedInstance;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Nearby service API 接口定义
 *
 */
public interface NearbyApi {

    /**
     * GET with three query values. A null roomid, timestamp or s is left out of the query string
     * rather than sent empty.
     */
    @GET("https://nearby.app.example/chatroom/init.php")
    Single<ApiResult<ChatRequest>> getChatRoomInit(@Query("roomid") String roomid, @Query("timestamp") String timestamp, @Query("s") String s);

    /**
     * 禁用音视频
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/securitystaff/disabled.php")
    Single<ApiResult<SharedInstance>> disableStream(@Field("streams_id") String streams_id, @Field("roomid") String roomid, @Field("s") String s);

    /**
     * 关闭音视频
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/securitystaff/shut_down.php")
    Single<ApiResult<SharedInstance>> shutDownStream(@Field("streams_id") String streams_id, @Field("roomid") String roomid, @Field("s") String s);

    /**
     * 搜索附近
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/search.php")
    Single<ApiResult<ChatHistory>> searchUsers(@Field("tab") String tab, @Field("gender") int gender,
                                           @Field("verified") int verified, @Field("longitude") float longitude,
                                           @Field("latitude") float latitude, @Field("offset") int offset,
                                           @Field("timestamp") int timestamp, @Field("limit") int limit);

    /**
     * Sends no offset or limit, unlike the paged list calls around it, and returns the rooms
     * wrapped as ConversationList.
     */
    @GET("https://nearby.app.example/chatroom/rooms.php")
    Single<ApiResult<ConversationList>> getChatRooms();

    /**
     * 首页置顶搜索
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/search/index_top.php")
    Single<ApiResult<ChatHistory>> getTopSearch(@Field("offset") int offset, @Field("limit") int limit);

    /**
     * 关注列表
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/followlist.php")
    Single<ApiResult<List<FollowUser>>> getFollowList(@Field("offset") int offset, @Field("limit") int limit);

    /**
     * 粉丝列表
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/funs.php")
    Single<ApiResult<List<FansUser>>> getFansList(@Field("keyword") String keyword, @Field("offset") int offset,
                                              @Field("limit") int limit, @Field("lasttime") int lasttime);

    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/delfollow.php")
    Single<ApiResult<SharedInstance>> deleteFollow(@Field("userid") String userid);

    /**
     * 拉黑
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/blocked.php")
    Single<ApiResult<SharedInstance>> blockUser(@Field("userid") String userid);

    /**
     * 解除拉黑
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/unblock.php")
    Single<ApiResult<SharedInstance>> unblockUser(@Field("userid") String userid);

    /**
     * 删除粉丝
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/delfuns.php")
    Single<ApiResult<SharedInstance>> deleteFuns(@Field("userid") String userid);

    /**
     * 请求聊天
     */
    @GET("https://nearby.app.example/chatrequest.php")
    Single<ApiResult<ChatRequest>> getChatRequest(@Query("userid") String userid);

    /**
     * 添加管理员
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/securitystaff/add.php")
    Single<ApiResult<SharedInstance>> addStaff(@Field("userid") String userid);

    /**
     * 删除管理员
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/securitystaff/del.php")
    Single<ApiResult<SharedInstance>> removeStaff(@Field("userid") String userid);

    /**
     * 实名认证
     */
    @Multipart
    @POST("https://nearby.app.example/live/realnameauth.php")
    Single<ApiResult<SharedInstance>> submitRealNameAuth(@Part("truename") RequestBody truename, @Part("idnumber") RequestBody idnumber,
                                                     @Part MultipartBody.Part front, @Part MultipartBody.Part back);

    // 直播间 session 数据
    @FormUrlEncoded
    @POST("https://nearby.app.example/live/sessiondata.php")
    Single<ApiResult<LiveRoomResult>> getLiveSessionData(@Field("roomid") String roomid, @Field("streams_id") String streams_id);

    // 添加关注
    @FormUrlEncoded
    @POST("https://nearby.app.example/addfollow.php")
    Single<ApiResult<Map<String, Integer>>> addFollow(@Field("userid") String userid, @Field("roomid") String roomid);

    @Multipart
    @POST("https://nearby.app.example/blogs/upload.php")
    Single<ApiResult<Map<String, String>>> uploadBlogImage(@Part MultipartBody.Part image);

    /**
     * Sends five identifiers as form fields. Any passed as null is dropped from the body, so the
     * server receives only those that are set.
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/securitystaff/kickout_voice.php")
    Single<ApiResult<SharedInstance>> kickVoiceUser(@Field("roomid") String roomid, @Field("voice_id") String voice_id, @Field("channelid") String channelid,
                                                @Field("streams_id") String streams_id, @Field("userid") String userid);

    /**
     * Adds a free-text message to the room identifiers. Retrofit form-encodes it, so spaces and
     * non-ASCII text need no escaping by the caller.
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/securitystaff/warning.php")
    Single<ApiResult<SharedInstance>> warnUser(@Field("streams_id") String streams_id, @Field("roomid") String roomid, @Field("userid") String userid,
                                           @Field("message") String message, @Field("s") String s);

    /**
     * type is a primitive int and is therefore always sent, while a null userid is left out of the
     * body.
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/report.php")
    Single<ApiResult<SharedInstance>> reportUser(@Field("userid") String userid, @Field("type") int type);

    /**
     * Carries the same live_category, channelid, live_userid, userid and sign fields as
     * addVoiceRoom, minus voice_id, and posts to a different endpoint.
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/live/save_voice.php")
    Single<ApiResult<SharedInstance>> saveVoiceRoom(@Field("live_category") String live_category, @Field("channelid") String channelid, @Field("live_userid") String live_userid,
                                                @Field("userid") String userid, @Field("sign") String sign);

    /**
     * Plain chat-room counterpart of sendLiveMessage. It sends the same roomid, content, timestamp
     * and s fields without the danmu flag, goes to a different path, and also returns
     * MessageContent.
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/chatroom/send.php")
    Single<ApiResult<MessageContent>> sendChatMessage(@Field("roomid") String roomid, @Field("content") String content, @Field("timestamp") String timestamp, @Field("s") String s);

    /**
     * Takes the same roomid and streams_id pair as getLiveSessionData. It returns UserInfoResult
     * rather than an empty SharedInstance result.
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/live/endbroadcast.php")
    Single<ApiResult<UserInfoResult>> endBroadcast(@Field("roomid") String roomid, @Field("streams_id") String streams_id);

    /**
     * 直播间推荐
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/liveroomrecommend.php")
    Single<ApiResult<AnchorDetailResult>> getLiveRecommend(@Field("roomid") String roomid, @Field("streams_id") String streams_id);

    /**
     * Only the room name is sent. This is the only method in the interface that yields
     * LiveRoomDetailResult.
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/live/start.php")
    Single<ApiResult<LiveRoomDetailResult>> startLive(@Field("roomname") String roomname);

    /**
     * Identifies the video session by live_userid alone; a null value is omitted from the form.
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/live/cancel_video.php")
    Single<ApiResult<SharedInstance>> cancelVideo(@Field("live_userid") String live_userid);

    @FormUrlEncoded
    @POST("https://nearby.app.example/live/video_room.php")
    Single<ApiResult<MessageContent>> getVideoRoomInfo(@Field("live_category") String liveCategory,
                                                   @Field("live_userid") String liveUserId,
                                                   @Field("userid") String userId);

    /**
     * 删除动态
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/blogs/delete.php")
    Single<ApiResult<SharedInstance>> deleteBlog(@Field("blogid") String blogid);

    /**
     * 查看动态详情
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/blogs/detail.php")
    Single<ApiResult<BlogDetail>> getBlogDetail(@Field("blogid") String blogid);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/blogs/praise.php")
    Single<ApiResult<SharedInstance>> praiseBlog(@Field("blogid") String blogid);

    /**
     * 解锁动态
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/blogs/unlock.php")
    Single<ApiResult<BlogDetail>> unlockBlog(@Field("blogid") String blogid);

    /**
     * 动态，userid 为 null 时是整个 tab 的动态
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/blogs.php")
    Single<ApiResult<BlogList>> getBlogs(@Field("tab") String tab, @Field("userid") String userid, @Field("offset") int offset,
                                     @Field("limit") int limit);

    /**
     * 添加动态
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/blogs/add.php")
    Single<ApiResult<SharedInstance>> addBlog(@Field("description") String description, @Field("pictures") String pictures,
                                          @Field("video_url") String video_url, @Field("locked") int locked);

    /**
     * 创建视频房间
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/live/video_room.php")
    Single<ApiResult<SharedInstance>> startVideoRoom(@Field("live_category") String liveCategory,
                                                 @Field("channelid") String channelId,
                                                 @Field("location") String location,
                                                 @Field("live_userid") String liveUserId,
                                                 @Field("userid") String userId,
                                                 @Field("voice_id") String voiceId,
                                                 @Field("sign") String sign);

    // 创建音频房间
    @FormUrlEncoded
    @POST("https://nearby.app.example/live/live_voice_room.php")
    Single<ApiResult<SharedInstance>> startVoiceRoom(@Field("live_category") String live_category,
                                                 @Field("live_userid") String live_userid,
                                                 @Field("userid") String userid,
                                                 @Field("location") int location);

    // 增加声音房间
    @FormUrlEncoded
    @POST("https://nearby.app.example/live/add_voice.php")
    Single<ApiResult<SharedInstance>> addVoiceRoom(@Field("live_category") String live_category,
                                               @Field("channelid") String channelid,
                                               @Field("live_userid") String live_userid,
                                               @Field("userid") String userid,
                                               @Field("voice_id") String voice_id,
                                               @Field("sign") String sign);

    // 获取全屏数据
    @GET("https://nearby.app.example/fullscreen.php")
    Single<ApiResult<FullScreenInfo>> getFullScreen();

    // 获取直播初始化检测数据
    @GET("https://nearby.app.example/live/initcheck.php")
    Single<ApiResult<LiveInitResult>> getLiveInitCheck();

    // 按 tab 查找直播列表
    @FormUrlEncoded
    @POST("https://nearby.app.example/livelist.php")
    Single<ApiResult<LiveRoomListResult>> getLiveList(@Field("tab") String tab,
                                                  @Field("offset") String offset,
                                                  @Field("limit") String limit,
                                                  @Field("timestamp") String timestamp);

    // 加入直播间
    @FormUrlEncoded
    @POST("https://nearby.app.example/live/joinroom.php")
    Single<ApiResult<LiveRoomResult>> joinLiveRoom(@Field("roomid") String roomid,
                                               @Field("streams_id") String streams_id,
                                               @Field("category") String category);

    // 直播间当前连接
    @FormUrlEncoded
    @POST("https://nearby.app.example/live/connect.php")
    Single<ApiResult<ConnectionResult>> getLiveConnect(@Field("limit") int limit, @Field("offset") int offset);

    // 冻结用户
    @FormUrlEncoded
    @POST("https://nearby.app.example/securitystaff/freeze_user.php")
    Single<ApiResult<SharedInstance>> freezeUser(@Field("userid") String userid, @Field("s") String s);

    /**
     * Removes a user from a live room using roomid, streams_id and userid. Unlike warnUser and
     * disableStream, it sends no s field.
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/securitystaff/kickout.php")
    Single<ApiResult<SharedInstance>> kickUser(@Field("roomid") String roomid, @Field("streams_id") String streams_id, @Field("userid") String userid);

    /**
     * offset and limit are ints and always sent, while roomid and streams_id are dropped from the
     * form when null.
     */
    @FormUrlEncoded
    @POST("https://nearby.app.example/live/onlineusers.php")
    Single<ApiResult<ConnectionListResult>> getOnlineUsers(@Field("offset") int offset, @Field("limit") int limit,
                                                       @Field("roomid") String roomid, @Field("streams_id") String streams_id);

    // 直播间发送消息
    @FormUrlEncoded
    @POST("https://nearby.app.example/chatroom/live_send.php")
    Single<ApiResult<MessageContent>> sendLiveMessage(@Field("roomid") String roomid,
                                                  @Field("content") String content,
                                                  @Field("timestamp") String timestamp,
                                                  @Field("danmu") int barrage,
                                                  @Field("s") String s);

    // 直播间排行
    @FormUrlEncoded
    @POST("https://nearby.app.example/live/roomrank.php")
    Single<ApiResult<ConnectionResult>> getLiveRoomRank(@Field("type") String type,
                                                    @Field("offset") int offset,
                                                    @Field("limit") int limit,
                                                    @Field("userid") String userid);

    /**
     * Takes no parameters and returns the staff list as ConnectionResult, the same payload type
     * that getLiveConnect and getLiveRoomRank use.
     */
    @GET("https://nearby.app.example/securitystaff.php")
    Single<ApiResult<ConnectionResult>> getSecurityStaffList();

}
