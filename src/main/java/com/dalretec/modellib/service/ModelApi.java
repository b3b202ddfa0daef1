/*
 * Wraps the app's server calls in static methods. Each one builds a NearbyApi client through
 * RetrofitClient, passes the call through ApiResultTransformer to unwrap a typed result, and
 * returns it as an RxJava Single or Flowable. Three kinds of data are also kept in the default
 * Realm: nearby tab pages, a user's chat request and blog lists. For these, the fetch method
 * replaces the stored copy after a success, the loadCached method reads it back as a detached
 * copy, and the load method concats the two so the cached value arrives before the network one.
 * Several calls add a RequestUtils signature over some of their parameters, and some add a
 * timestamp in seconds.
 */
package com.dalretec.modellib.service;

import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.pingan.baselibs.BaseApp;
import com.dalretec.modellib.data.model.ChatRequest;
import com.dalretec.modellib.data.model.ConversationList;
import com.dalretec.modellib.data.model.ChatHistory;
import com.dalretec.modellib.data.model.MessageContent;
import com.dalretec.modellib.data.model.FullScreenInfo;
import com.dalretec.modellib.data.model.dynamic.BlogList;
import com.dalretec.modellib.data.model.dynamic.BlogDetail;
import com.dalretec.modellib.data.model.live.UserInfoResult;
import com.dalretec.modellib.data.model.live.AnchorDetailResult;
import com.dalretec.modellib.data.model.live.LiveInitResult;
import com.dalretec.modellib.data.model.live.LiveRoomListResult;
import com.dalretec.modellib.data.model.live.ConnectionListResult;
import com.dalretec.modellib.data.model.live.LiveRoomResult;
import com.dalretec.modellib.data.model.live.LiveRoomDetailResult;
import com.dalretec.modellib.data.model.live.ConnectionResult;
import com.dalretec.modellib.net.RetrofitClient;
import com.dalretec.modellib.net.api.NearbyApi;
import com.dalretec.modellib.net.response.ApiResultTransformer;
import com.dalretec.modellib.net.response.SharedInstance;
import com.dalretec.modellib.util.RequestUtils;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

/**
 * Holds no fields, so there is no shared state between calls; every method is static and creates
 * its NearbyApi proxy on each call.
 */
public class ModelApi {


    /**
     * When loadFromCache is true, the subscriber can receive two ChatHistory values: first the
     * stored copy for the tab, if one exists, then the fresh network result.
     */
    public static Flowable<ChatHistory> loadTabs(final String tab, int gender, int verified, float longitude, float latitude, final int offset, int timestamp, int limit, boolean loadFromCache, final boolean needpick) {
        // concat subscribes to the network request only after the cache Flowable completes, and
        // loadCachedTab turns its own errors into an empty completion, so a failed cache read
        // never blocks the network load.
        return loadFromCache ? Flowable
                .concat(loadCachedTab(tab),
                        loadTabsFromNetwork(tab, gender,verified, longitude, latitude, offset, timestamp, limit, needpick)) : loadTabsFromNetwork(tab,gender, verified,longitude, latitude, offset, timestamp, limit, needpick);
    }

    /**
     * Fetches one page of users for a tab and emits it once. When offset is 0, it also rewrites
     * the Realm copy of that tab before the value reaches the subscriber.
     */
    public static Flowable<ChatHistory> loadTabsFromNetwork(final String tab, int gender, int verified, float longitude, float latitude, final int offset, int timestamp, int limit, final boolean needpick) {
        return RetrofitClient
                .create(NearbyApi.class)
                .searchUsers(tab,gender, verified, longitude, latitude, offset, timestamp, limit)
                .compose(ApiResultTransformer
                        .forType(ChatHistory.class))
                .doOnSuccess(new Consumer<ChatHistory>() {
                    @Override
                    public void accept(ChatHistory history) throws Exception {

                        // doOnSuccess runs before downstream sees the item, so the top-item split
                        // below also changes the object the subscriber receives.
                        cacheHistory(history);
                    }

                    // Runs on whatever thread delivers the response, which is why it opens and
                    // closes its own Realm instead of using a shared one.
                    void cacheHistory(final ChatHistory history) throws Exception {
                        // Only the first page is cached. A later page (offset greater than 0)
                        // would otherwise overwrite the stored first page with a partial list.
                        if (offset == 0) {
                            // localId is the key that loadCachedTab and the delete query below use
                            // to find this tab's row.
                            history.setLocalId(tab);
                            // Move the first two items into the top list
                            if (history.getItems() != null && history.getItems().size() > 2 && needpick) {
                                // An existing top list from the server response is emptied rather
                                // than appended to, so the top list holds exactly the two moved
                                // items.
                                if (history.getTopItems() != null) {
                                    history.getTopItems().clear();
                                } else {
                                    history.setTopItems(new RealmList<>());
                                }
                                // Each pass copies index 0 and then removes it, so the two passes
                                // take the original first and second items in order.
                                for (int i = 0; i < 2; i++) {
                                    history.getTopItems().add(history.getItems().get(0));
                                    history.getItems().remove(0);
                                }
                            }

                            // A Realm instance from getDefaultInstance is tied to the opening
                            // thread and has to be closed by it, so it is closed right after the
                            // synchronous transaction.
                            Realm realm = Realm.getDefaultInstance();
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // The old row for this tab is deleted before inserting, so a
                                    // tab never has two cached ChatHistory rows and findFirst in
                                    // loadCachedTab returns the latest one.
                                    ChatHistory cached = realm.where(ChatHistory.class)
                                            .equalTo("localId", tab)
                                            .findFirst();
                                    if (cached != null) {
                                        cached.delete();
                                    }
                                    realm.insertOrUpdate(history);
                                }
                            });

                            realm.close();
                        }
                    }
                })
                .toFlowable();
    }


    /**
     * Same request pipeline as loadTabsFromNetwork, but nothing is cached and no items are moved
     * into the top list.
     */
    public static Flowable<ChatHistory> fetchTopSearch(int offset, int limit) {
        return RetrofitClient
                .create(NearbyApi.class)
                .getTopSearch(offset, limit)
                .compose(ApiResultTransformer
                        .forType(ChatHistory.class))
                .toFlowable();
    }


    /**
     * Emits at most one detached ChatHistory for the tab and then completes. It emits nothing when
     * no row is stored or the read fails.
     */
    public static Flowable<ChatHistory> loadCachedTab(final String tab) {
        // Held in an array so the callbacks can close and clear the Realm
        final Realm[] realmHolder = new Realm[1];
        // The Realm opens at call time on the calling thread, not at subscription. Realm async
        // queries such as findFirstAsync need that thread to have a Looper.
        realmHolder[0] = Realm.getDefaultInstance();
        return realmHolder[0]
                .where(ChatHistory.class)
                .equalTo("localId", tab)
                .findFirstAsync()
                .asFlowable()
                .filter(new Predicate<ChatHistory>() {
                    @Override
                    public boolean test(ChatHistory chatHistory) throws Exception {
                        // findFirstAsync returns a placeholder right away; filtering on isLoaded
                        // skips that placeholder until the query has finished.
                        return chatHistory.isLoaded();
                    }
                })
                .firstElement()
                .toFlowable()
                .flatMap(new Function<ChatHistory, Publisher<ChatHistory>>() {
                    @Override
                    public Publisher<ChatHistory> apply(ChatHistory chatHistory) throws Exception {
                        // Only the first loaded result passes firstElement, so this runs at most
                        // once per subscription.
                        return loadValid(chatHistory);
                    }

                    Publisher<ChatHistory> loadValid(ChatHistory history) throws Exception {
                        // An async query that finds no matching row still loads but is not valid,
                        // so this turns "no cache" into an empty stream instead of an error.
                        if (history.isValid()) {
                            return Flowable
                                    .just(realmHolder[0].copyFromRealm(history));
                        }
                        return Flowable.empty();
                    }
                })
                .onErrorResumeNext(Flowable.empty())
                .doOnCancel(new Action() {
                    // Closes the Realm when the subscriber cancels, for example when the
                    // downstream concat is disposed before the cache read ends.
                    @Override
                    public void run() throws Exception {
                        // The holder is cleared after closing, so whichever of cancel or complete
                        // runs second finds null and does not close the instance again.
                        if (realmHolder[0] != null) {
                            realmHolder[0].close();
                            realmHolder[0] = null;
                        }
                    }
                })
                .doOnComplete(new Action() {
                    // Placed after onErrorResumeNext, so this also runs when the read failed and
                    // was replaced with an empty completion.
                    @Override
                    public void run() throws Exception {
                        if (realmHolder[0] != null) {
                            realmHolder[0].close();
                            realmHolder[0] = null;
                        }
                    }
                });
    }

    /**
     * reportUser, blockUser and unblockUser pass their arguments straight to the matching endpoint
     * and return the unwrapped SharedInstance, with no signature or caching.
     */
    public static Single<SharedInstance> reportUser(String userId, int type) {
        return RetrofitClient.create(NearbyApi.class)
                .reportUser(userId, type)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<SharedInstance> blockUser(String userId) {
        return RetrofitClient.create(NearbyApi.class)
                .blockUser(userId)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<SharedInstance> unblockUser(String userId) {
        return RetrofitClient.create(NearbyApi.class)
                .unblockUser(userId)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }


    /**
     * A single unsigned request with no arguments and no caching.
     */
    public static Single<FullScreenInfo> fetchFullScreen() {
        return RetrofitClient.create(NearbyApi.class)
                .getFullScreen()
                .compose(ApiResultTransformer
                        .forType(FullScreenInfo.class));
    }

    /**
     * Unlike the tab and blog fetches, this caches every successful response, keyed by userid,
     * with no page condition.
     */
    public static Single<ChatRequest> fetchChatRequest(final String userid) {
        return RetrofitClient.create(NearbyApi.class)
                .getChatRequest(userid)
                .compose(ApiResultTransformer
                        .forType(ChatRequest.class))
                .doOnSuccess(new Consumer<ChatRequest>() {
                    @Override
                    public void accept(ChatRequest chatRequest) throws Exception {
                        cacheRequest(chatRequest);
                    }

                    void cacheRequest(final ChatRequest chatRequest) throws Exception {
                        // The userid is stamped on the response so that loadCachedChatRequest and
                        // the delete query below can find it by the same key.
                        chatRequest.setUserid(userid);
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                // Removing the earlier row first keeps one cached ChatRequest per
                                // userid.
                                ChatRequest cached = realm.where(ChatRequest.class)
                                        .equalTo("userid", userid)
                                        .findFirst();
                                if (cached != null) {
                                    cached.delete();
                                }
                                realm.insertOrUpdate(chatRequest);
                            }
                        });

                        realm.close();

                    }
                });
    }

    /**
     * Signs the room id together with the current time in whole seconds. For example, 12345678 ms
     * becomes the timestamp string "12345".
     */
    public static Single<ChatRequest> fetchChatRoomInit(String roomId) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The same roomId and timestamp strings that were signed are sent with the request, so the
        // two must not be built separately.
        String sign = RequestUtils.sign("roomid", roomId, "timestamp", timestamp);

        return RetrofitClient.create(NearbyApi.class)
                .getChatRoomInit(roomId, timestamp, sign)
                .compose(ApiResultTransformer
                        .forType(ChatRequest.class));
    }

    /**
     * An unsigned request for the chat room list, not cached.
     */
    public static Single<ConversationList> fetchChatRooms() {
        return RetrofitClient.create(NearbyApi.class)
                .getChatRooms()
                .compose(ApiResultTransformer
                        .forType(ConversationList.class));
    }

    /**
     * The caller supplies the timestamp here, unlike fetchChatRoomInit, which builds its own.
     */
    public static Single<MessageContent> sendMessage(String roomId, String content, String timestamp) {
        String encodedContent = RequestUtils.encodeContent(content);
        // The signature covers the encoded content, the same string that is sent, not the raw
        // text.
        String sign = RequestUtils.sign("roomid", roomId, "content", encodedContent, "timestamp", timestamp);

        return RetrofitClient.create(NearbyApi.class)
                .sendChatMessage(roomId, encodedContent, timestamp, sign)
                .compose(ApiResultTransformer
                        .forType(MessageContent.class));
    }


    /**
     * Same cache-read pattern as loadCachedTab, for the ChatRequest stored under userid. It emits
     * at most one detached copy and turns read errors into an empty completion.
     */
    public static Flowable<ChatRequest> loadCachedChatRequest(final String userid) {
        final Realm[] realmHolder = new Realm[1];
        realmHolder[0] = Realm.getDefaultInstance();
        return realmHolder[0]
                .where(ChatRequest.class)
                .equalTo("userid", userid)
                .findFirstAsync()
                .asFlowable()
                .filter(new Predicate<ChatRequest>() {
                    @Override
                    public boolean test(ChatRequest chatRequest) throws Exception {
                        return chatRequest.isLoaded();
                    }
                })
                .firstElement()
                .toFlowable()
                .flatMap(new Function<ChatRequest, Publisher<ChatRequest>>() {
                    @Override
                    public Publisher<ChatRequest> apply(ChatRequest chatRequest) throws Exception {
                        return loadValidRequest(chatRequest);
                    }

                    Publisher<ChatRequest> loadValidRequest(ChatRequest request) throws Exception {
                        if (request.isValid()) {
                            // The copy is detached so it can still be read after the holder's
                            // Realm is closed on completion or cancel.
                            return Flowable.just(realmHolder[0].copyFromRealm(request));
                        }
                        return Flowable.empty();
                    }
                })
                .onErrorResumeNext(Flowable.empty())
                .doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (realmHolder[0] != null) {
                            realmHolder[0].close();
                            realmHolder[0] = null;
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (realmHolder[0] != null) {
                            realmHolder[0].close();
                            realmHolder[0] = null;
                        }
                    }
                });
    }


    /**
     * Always emits the cached request first, if there is one, and then the network result, which
     * fetchChatRequest also writes back to the cache.
     */
    public static Flowable<ChatRequest> loadChatRequest(String userid) {
        return Flowable.concat(loadCachedChatRequest(userid),
                fetchChatRequest(userid).toFlowable());
    }


    /**
     * The page argument becomes the offset of fetchDynamics, so only a call with page 0 refreshes
     * the cached blog list.
     */
    public static Flowable<BlogList> loadDynamics(String tid, int page, int pageSize, boolean loadFromCache) {
        return loadFromCache ? Flowable.concat(loadCachedDynamic(tid), fetchDynamics(tid, page, pageSize)) : fetchDynamics(tid, page, pageSize);
    }

    /**
     * The second argument to getBlogs is always null here.
     */
    public static Flowable<BlogList> fetchDynamics(final String tid, final int offset, int pageSize) {
        return RetrofitClient.create(NearbyApi.class).getBlogs(tid, null, offset, pageSize)
                .compose(ApiResultTransformer
                        .forType(BlogList.class))
                .doOnSuccess(new Consumer<BlogList>() {
                    @Override
                    public void accept(BlogList blogs) throws Exception {
                        cacheBlogs(blogs);
                    }

                    void cacheBlogs(final BlogList blogs) throws Exception {
                        // As with the tab pages, only the first page (offset 0) replaces the
                        // cached list.
                        if (offset == 0) {
                            // The list is tagged with tid before it is stored.
                            blogs.setLocalId(tid);
                            Realm realm = Realm.getDefaultInstance();
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Any stored BlogList whose tab field equals tid is deleted
                                    // before the new list is inserted.
                                    BlogList cached = realm.where(BlogList.class)
                                            .equalTo("tab", tid)
                                            .findFirst();
                                    if (cached != null) {
                                        cached.delete();
                                    }
                                    realm.insertOrUpdate(blogs);
                                }
                            });

                            realm.close();
                        }
                    }
                })
                .toFlowable();
    }

    /**
     * Same cache-read pattern as loadCachedTab for BlogList. It queries the tab field with tid and
     * emits at most one detached copy.
     */
    public static Flowable<BlogList> loadCachedDynamic(final String tid) {
        final Realm[] realmHolder = new Realm[1];
        realmHolder[0] = Realm.getDefaultInstance();
        return realmHolder[0]
                .where(BlogList.class)
                .equalTo("tab", tid)
                .findFirstAsync()
                .asFlowable()
                .filter(new Predicate<BlogList>() {
                    @Override
                    public boolean test(BlogList blogs) throws Exception {
                        return blogs.isLoaded();
                    }
                })
                .firstElement()
                .toFlowable()
                .flatMap(new Function<BlogList, Publisher<BlogList>>() {
                    @Override
                    public Publisher<BlogList> apply(BlogList blogs) throws Exception {
                        return loadValidBlogs(blogs);
                    }

                    Publisher<BlogList> loadValidBlogs(BlogList blogs) throws Exception {
                        // A loaded result that is not valid means no stored row, and it ends the
                        // stream empty.
                        if (blogs.isValid()) {
                            return Flowable
                                    .just(realmHolder[0].copyFromRealm(blogs));
                        }
                        return Flowable.empty();
                    }
                })
                .onErrorResumeNext(Flowable.empty())
                .doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (realmHolder[0] != null) {
                            realmHolder[0].close();
                            realmHolder[0] = null;
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (realmHolder[0] != null) {
                            realmHolder[0].close();
                            realmHolder[0] = null;
                        }
                    }
                });
    }

    /**
     * Sends the praise request for one blog id and returns the unwrapped SharedInstance.
     */
    public static Single<SharedInstance> praiseBlog(String blogId) {
        return RetrofitClient.create(NearbyApi.class)
                .praiseBlog(blogId)
                .compose(ApiResultTransformer.forType(SharedInstance.class));
    }

    /**
     * Uploads the file at path as a multipart image and emits the URL the server returns.
     */
    public static Single<String> uploadImage(String path) {
        File file = new File(path);
        Uri fileUri = Uri.fromFile(file);
        // The MIME type comes from the app's ContentResolver for a file Uri, which can return null
        // for a local file.
        String fileType = BaseApp.getContext().getContentResolver().getType(fileUri);

        // When no type is known, the wildcard image type is used so the part still has a content
        // type.
        if (fileType == null) {
            fileType = "image/*";
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(fileType), file);
        // The form field name "image" and the file's own name are what the server receives for
        // this part.
        MultipartBody.Part multi = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        // The response body is unwrapped as a string-to-string map through a Gson TypeToken, since
        // there is no model class for it.
        return RetrofitClient.create(NearbyApi.class)
                .uploadBlogImage(multi)
                .compose(ApiResultTransformer
                        .forType(new TypeToken<Map<String, String>>() {
                        }.getType()))
                .map(new Function<Map<String, String>, String>() {
                    @Override
                    public String apply(Map<String, String> result) throws Exception {
                        return extractIconUrl(result);
                    }

                    String extractIconUrl(Map<String, String> result) {
                        // If the map has no "iconurl" key, get returns null. RxJava 2 rejects a
                        // null from map with a NullPointerException, so the Single then fails.
                        return result.get("iconurl");
                    }
                });
    }

    /**
     * pictures is sent as one string, and locked is sent as an int exactly as the caller passes
     * it.
     */
    public static Single<SharedInstance> addBlog(String description, String pictures, String videoUrl, int locked) {
        return RetrofitClient.create(NearbyApi.class)
                .addBlog(description, pictures, videoUrl, locked)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }


    /**
     * fetchBlogDetail, deleteDynamic and unlockBlog each send the given id unchanged; unlockBlog
     * returns the blog's details, not a plain status.
     */
    public static Single<BlogDetail> fetchBlogDetail(String blogId) {
        return RetrofitClient.create(NearbyApi.class)
                .getBlogDetail(blogId)
                .compose(ApiResultTransformer
                        .forType(BlogDetail.class));
    }

    public static Single<SharedInstance> deleteDynamic(String did) {
        return RetrofitClient.create(NearbyApi.class)
                .deleteBlog(did)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<BlogDetail> unlockBlog(String blogId) {
        return RetrofitClient.create(NearbyApi.class)
                .unlockBlog(blogId)
                .compose(ApiResultTransformer
                        .forType(BlogDetail.class));
    }


    /**
     * offset and limit are sent as strings, along with a timestamp in seconds that is not signed.
     */
    public static Single<LiveRoomListResult> fetchLiveList(String tab, int offset, int limit) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        return RetrofitClient.create(NearbyApi.class)
                .getLiveList(tab, String.valueOf(offset), String.valueOf(limit), timestamp)
                .compose(ApiResultTransformer
                        .forType(LiveRoomListResult.class));
    }

    /**
     * Takes no arguments and sends no signature.
     */
    public static Single<LiveInitResult> fetchLiveInit() {
        return RetrofitClient.create(NearbyApi.class)
                .getLiveInitCheck()
                .compose(ApiResultTransformer
                        .forType(LiveInitResult.class));
    }

    /**
     * The name and id number go as plain form-data text parts next to the two image parts the
     * caller has already built.
     */
    public static Single<SharedInstance> submitRealNameAuth(String trueName, String idNumber, MultipartBody.Part front, MultipartBody.Part back) {
        return RetrofitClient.create(NearbyApi.class)
                .submitRealNameAuth(RequestBody.create(MultipartBody.FORM, trueName), RequestBody.create(MultipartBody.FORM, idNumber), front, back)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }


    /**
     * Sends only the room name and returns the room detail from the server.
     */
    public static Single<LiveRoomDetailResult> startLive(String roomName) {
        return RetrofitClient.create(NearbyApi.class)
                .startLive(roomName)
                .compose(ApiResultTransformer
                        .forType(LiveRoomDetailResult.class));
    }

    /**
     * Sends the room id, stream id and category as given, with no signature.
     */
    public static Single<LiveRoomResult> joinLiveRoom(String roomId, String streamsId, String category) {
        return RetrofitClient.create(NearbyApi.class)
                .joinLiveRoom(roomId, streamsId, category)
                .compose(ApiResultTransformer
                        .forType(LiveRoomResult.class));
    }

    /**
     * isHost is sent as 1 or 0 but is left out of the signature, which covers only the room id,
     * encoded content and timestamp.
     */
    public static Single<MessageContent> sendLiveMessage(String id, String content, boolean isHost, String timestamp) {
        String encodedContent = RequestUtils.encodeContent(content);
        String sign = RequestUtils.sign("roomid", id, "content", encodedContent, "timestamp", timestamp);

        return RetrofitClient.create(NearbyApi.class)
                .sendLiveMessage(id, encodedContent, timestamp, isHost ? 1 : 0, sign)
                .compose(ApiResultTransformer
                        .forType(MessageContent.class));
    }


    /**
     * fetchLiveSessionData, endBroadcast and fetchLiveRecommend all send the room and stream ids
     * unsigned but each unwrap a different result type.
     */
    public static Single<LiveRoomResult> fetchLiveSessionData(String roomId, String streamsId) {
        return RetrofitClient.create(NearbyApi.class)
                .getLiveSessionData(roomId, streamsId)
                .compose(ApiResultTransformer
                        .forType(LiveRoomResult.class));
    }

    public static Single<UserInfoResult> endBroadcast(String roomId, String streamsId) {
        return RetrofitClient.create(NearbyApi.class)
                .endBroadcast(roomId, streamsId)
                .compose(ApiResultTransformer
                        .forType(UserInfoResult.class));
    }

    public static Single<AnchorDetailResult> fetchLiveRecommend(String roomId, String streamsId) {
        return RetrofitClient.create(NearbyApi.class)
                .getLiveRecommend(roomId, streamsId)
                .compose(ApiResultTransformer
                        .forType(AnchorDetailResult.class));
    }

    public static Single<ConnectionResult> fetchLiveRoomRank(String type, String userId, int offset) {
        // Page size is fixed at 20, as in fetchOnlineUsers and fetchLiveConnect.
        return RetrofitClient.create(NearbyApi.class)
                .getLiveRoomRank(type, offset, 20, userId)
                .compose(ApiResultTransformer
                        .forType(ConnectionResult.class));
    }

    /**
     * The page size is fixed at 20 and comes right after offset in the call.
     */
    public static Single<ConnectionListResult> fetchOnlineUsers(int offset, String roomId, String streamsId) {
        return RetrofitClient.create(NearbyApi.class)
                .getOnlineUsers(offset, 20, roomId, streamsId)
                .compose(ApiResultTransformer
                        .forType(ConnectionListResult.class));
    }

    /**
     * addStaff, removeStaff and fetchStaffList manage the staff list with unsigned calls.
     */
    public static Single<SharedInstance> addStaff(String userId) {
        return RetrofitClient.create(NearbyApi.class)
                .addStaff(userId)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<SharedInstance> removeStaff(String userId) {
        return RetrofitClient.create(NearbyApi.class)
                .removeStaff(userId)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<ConnectionResult> fetchStaffList() {
        return RetrofitClient.create(NearbyApi.class)
                .getSecurityStaffList()
                .compose(ApiResultTransformer
                        .forType(ConnectionResult.class));
    }

    /**
     * Sends the room, stream and user ids with no signature.
     */
    public static Single<SharedInstance> kickUser(String roomId, String streamsId, String userId) {
        return RetrofitClient.create(NearbyApi.class)
                .kickUser(roomId, streamsId, userId)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<SharedInstance> disableStream(String roomId, String streamsId) {
        // The values are given to signValues in the same order they are passed to disableStream.
        String sign = RequestUtils.signValues(streamsId, roomId);

        return RetrofitClient.create(NearbyApi.class)
                .disableStream(streamsId, roomId, sign)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<SharedInstance> shutDownStream(String roomId, String streamsId) {
        // The streamsId comes first and roomId second, in both the signature and the request.
        String sign = RequestUtils.signValues(streamsId, roomId);
        return RetrofitClient.create(NearbyApi.class)
                .shutDownStream(streamsId, roomId, sign)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    /**
     * All four values are signed in the order streamsId, roomId, userId, message, which is also
     * their order in the request.
     */
    public static Single<SharedInstance> warnUser(String streamsId, String roomId, String userId, String message) {
        String sign = RequestUtils.signValues(streamsId, roomId, userId, message);

        return RetrofitClient.create(NearbyApi.class)
                .warnUser(streamsId, roomId, userId, message, sign)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<SharedInstance> freezeUser(String userId) {

        // The signature covers only the user id, the single value sent with it.
        String sign = RequestUtils.signValues(userId);
        return RetrofitClient.create(NearbyApi.class)
                .freezeUser(userId, sign)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }


    public static Single<SharedInstance> addVoiceRoom(String liveCategory, String channelId, String liveUserId, String userId, String voiceId) {
        // liveCategory and voiceId are sent with the request but are not part of the signature.
        String sign = RequestUtils.sign("channelid", channelId, "live_userid", liveUserId, "userid", userId);

        return RetrofitClient.create(NearbyApi.class)
                .addVoiceRoom(liveCategory, channelId, liveUserId, userId, voiceId, sign)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    /**
     * Sends location as an int with no signature, unlike addVoiceRoom and startVideoRoom.
     */
    public static Single<SharedInstance> startVoiceRoom(String liveCategory, String liveUserId, String userId, int location) {
                return  RetrofitClient.create(NearbyApi.class)
                        .startVoiceRoom(liveCategory, liveUserId, userId, location)
                        .compose(ApiResultTransformer
                                .forType(SharedInstance.class));

    }

    /**
     * Unlike startVideoRoom, on the same endpoint, this call is sent with no signature.
     */
    public static Single<MessageContent> fetchVideoRoomInfo(String liveCategory, String liveUserId, String userId) {
        return RetrofitClient.create(NearbyApi.class)
                .getVideoRoomInfo(liveCategory, liveUserId, userId)
                .compose(ApiResultTransformer
                        .forType(MessageContent.class));
    }

    public static Single<SharedInstance> startVideoRoom(String liveCategory, String channelid, String location, String liveUserid, String userid, String voiceId) {
        // The signature covers location, channelid, live_userid and userid. liveCategory and
        // voiceId are sent outside it.
        String sign = RequestUtils.sign("location", location, "channelid", channelid, "live_userid", liveUserid, "userid", userid);

        return RetrofitClient.create(NearbyApi.class)
                .startVideoRoom(liveCategory, channelid, location, liveUserid, userid, voiceId, sign)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<SharedInstance> saveVoiceRoom(String channelid, String liveUserid, String userid, String liveCategory) {
        // liveCategory is sent but not signed. The signed names follow the order given here, not
        // the request argument order.
        String sign = RequestUtils.sign("live_userid", liveUserid, "channelid", channelid, "userid", userid);

        return RetrofitClient.create(NearbyApi.class)
                .saveVoiceRoom(liveCategory, channelid, liveUserid, userid, sign)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    /**
     * Unsigned and keyed only by the live user id.
     */
    public static Single<SharedInstance> cancelVideo(String liveUserId) {
        return RetrofitClient.create(NearbyApi.class)
                .cancelVideo(liveUserId)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    /**
     * The fixed page size of 20 is passed before offset here, the reverse of the order in
     * fetchOnlineUsers.
     */
    public static Single<ConnectionResult> fetchLiveConnect(int offset) {
        return RetrofitClient.create(NearbyApi.class)
                .getLiveConnect(20, offset)
                .compose(ApiResultTransformer
                        .forType(ConnectionResult.class));
    }

    /**
     * All five ids go to the server unsigned.
     */
    public static Single<SharedInstance> kickVoiceUser(String roomId, String voiceId, String channelId, String streamsId, String userId) {
        return RetrofitClient.create(NearbyApi.class)
                .kickVoiceUser(roomId, voiceId, channelId, streamsId, userId)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }
}
