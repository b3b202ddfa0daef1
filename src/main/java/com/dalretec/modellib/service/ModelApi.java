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
 * Static entry points over NearbyApi. Every response passes through ApiResultTransformer with the
 * model class it is expected to parse into. The tab, chat request and dynamic lists also keep a
 * copy in Realm, with load methods that supply the stored copy alongside the network call.
 */
public class ModelApi {


    public static Flowable<ChatHistory> loadTabs(final String tab, int page, int pageSize, float lat, float lng, final int offset, int platform, int online, boolean loadFromCache, final boolean needpick) {
        // With loadFromCache set, the cached tab is supplied as the first source, ahead of the
        // network load. Without it, only the network is used.
        return loadFromCache ? Flowable
                .concat(loadCachedTab(tab),
                        loadTabsFromNetwork(tab, page,pageSize, lat, lng, offset, platform, online, needpick)) : loadTabsFromNetwork(tab,page, pageSize,lat, lng, offset, platform, online, needpick);
    }

    public static Flowable<ChatHistory> loadTabsFromNetwork(final String tab, int page, int pageSize, float lat, float lng, final int offset, int platform, int online, final boolean needpick) {
        return RetrofitClient
                .create(NearbyApi.class)
                .searchUsers(tab,page, pageSize, lat, lng, offset, platform, online)
                .compose(ApiResultTransformer
                        .forType(ChatHistory.class))
                .doOnSuccess(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {

                        cacheHistory((ChatHistory) o);
                    }

                    // The write happens inside the response consumer, so the stored copy is
                    // replaced before the caller receives the same object.
                    void cacheHistory(final ChatHistory history) throws Exception {
                        // Only a response requested with offset 0 is written to Realm. Later pages
                        // pass through without touching the stored copy, so the cache only ever
                        // holds the first page of a tab.
                        if (offset == 0) {
                            // Tags the result with the tab before storing it, so the read in
                            // loadCachedTab, which filters on the same tab value, can find it.
                            history.setLocalId(tab);
                            // Move the first two items into the top list
                            if (history.getItems() != null && history.getItems().size() > 2 && needpick) {
                                // Any top items from the response are discarded before the two
                                // picked items are added, so the top list holds exactly two
                                // entries after the move.
                                if (history.getTopItems() != null) {
                                    history.getTopItems().clear();
                                } else {
                                    history.setTopItems(new RealmList<>());
                                }
                                // Moves the first two items into the top list, preserving their
                                // order: get(0) then remove(0) twice. For example, 5 items become
                                // 2 top items and 3 remaining items.
                                for (int i = 0; i < 2; i++) {
                                    history.getTopItems().add(history.getItems().get(0));
                                    history.getItems().remove(0);
                                }
                            }

                            // Each Realm.getDefaultInstance() call has to be matched by a close(),
                            // so this write path opens its own instance and closes it once the
                            // transaction is done.
                            Realm realm = Realm.getDefaultInstance();
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Any entry already stored for this tab is deleted before the
                                    // new one is saved, so there is at most one entry per tab from
                                    // this path.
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


    public static Flowable<ChatHistory> fetchTabs(int page, int pageSize) {
        return RetrofitClient
                .create(NearbyApi.class)
                .getTopSearch(page, pageSize)
                .compose(ApiResultTransformer
                        .forType(ChatHistory.class))
                .toFlowable();
    }


    /**
     * Emits the stored ChatHistory for a tab, but only once the query has finished loading and
     * only while the object is still valid. The Realm opened here is closed by whichever of the
     * two actions below runs first.
     */
    public static Flowable<ChatHistory> loadCachedTab(final String tab) {
        // Held in an array so the callbacks can close and clear the Realm
        final Realm[] realmHolder = new Realm[1];
        realmHolder[0] = Realm.getDefaultInstance();
        return realmHolder[0]
                .where(ChatHistory.class)
                .equalTo("localId", tab)
                .findFirstAsync()
                .asFlowable()
                .filter(new Predicate<ChatHistory>() {
                    @Override
                    public boolean test(ChatHistory chatHistory) throws Exception {
                        // Entries are held back until the query result is loaded, so an unfinished
                        // query is never handed on as if it were a result.
                        return chatHistory.isLoaded();
                    }
                })
                .firstElement()
                .toFlowable()
                .flatMap(new Function<ChatHistory, Publisher<ChatHistory>>() {
                    @Override
                    public Publisher<ChatHistory> apply(ChatHistory chatHistory) throws Exception {
                        return loadValid(chatHistory);
                    }

                    Publisher<ChatHistory> loadValid(ChatHistory history) throws Exception {
                        // If the stored object has been deleted, or its Realm closed, it is no
                        // longer valid. In that case nothing is emitted instead of reading a dead
                        // object.
                        if (history.isValid()) {
                            return Flowable
                                    .just(realmHolder[0].copyFromRealm(history));
                        }
                        return Flowable.empty();
                    }
                })
                .onErrorResumeNext(Flowable.empty())
                .doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Both actions use the same close-then-null step. Whichever runs second
                        // finds null and does nothing, so the Realm is closed exactly once.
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

    public static Single<SharedInstance> submitType(String id, int type) {
        return RetrofitClient.create(NearbyApi.class)
                .reportUser(id, type)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<SharedInstance> fetchChatNotice(String cid) {
        return RetrofitClient.create(NearbyApi.class)
                .blockUser(cid)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<SharedInstance> fetchChatMembers(String cid) {
        return RetrofitClient.create(NearbyApi.class)
                .unblockUser(cid)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }


    public static Single<FullScreenInfo> fetchSettings() {
        return RetrofitClient.create(NearbyApi.class)
                .getFullScreen()
                .compose(ApiResultTransformer
                        .forType(FullScreenInfo.class));
    }

    public static Single<ChatRequest> fetchChatRequest(final String userid) {
        return RetrofitClient.create(NearbyApi.class)
                .getChatRequest(userid)
                .compose(ApiResultTransformer
                        .forType(ChatRequest.class))
                .doOnSuccess(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        cacheRequest((ChatRequest) o);
                    }

                    void cacheRequest(final ChatRequest chatRequest) throws Exception {
                        // The user id is set on the response before it is stored, so
                        // loadCachedChatRequest, which filters on userid, can match it.
                        chatRequest.setUserid(userid);
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                // Any previous entry for this user is deleted first, so the stored
                                // copy is always the latest response.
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

    public static Single<ChatRequest> fetchSignedChatRequest(String cid) {
        // The timestamp is in whole seconds, so the milliseconds are divided by 1000; for example,
        // 1234567 ms becomes "1234". The same string is both signed and sent.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The signature covers only roomid and timestamp. Both values passed to the request are
        // the ones signed here.
        String sign = RequestUtils.signParams("roomid", cid, "timestamp", timestamp);

        return RetrofitClient.create(NearbyApi.class)
                .getChatRoomInit(cid, timestamp, sign)
                .compose(ApiResultTransformer
                        .forType(ChatRequest.class));
    }

    public static Single<ConversationList> fetchConfig() {
        return RetrofitClient.create(NearbyApi.class)
                .getChatRooms()
                .compose(ApiResultTransformer
                        .forType(ConversationList.class));
    }

    public static Single<MessageContent> sendMessage(String sessionId, String content, String timestamp) {
        // Content is encoded before signing, and the signature is computed over the encoded text.
        // The request carries that encoded text, so the signed and sent values are the same.
        String encryptedContent = RequestUtils.encodeContent(content);
        String sign = RequestUtils.signParams("roomid", sessionId, "content", encryptedContent, "timestamp", timestamp);

        return RetrofitClient.create(NearbyApi.class)
                .sendChatMessage(sessionId, encryptedContent, timestamp, sign)
                .compose(ApiResultTransformer
                        .forType(MessageContent.class));
    }


    /**
     * Same pattern as loadCachedTab: only loaded and valid entries are emitted, and the Realm is
     * closed by whichever action runs first.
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
     * Always combines the stored request with a fresh network fetch, with no flag to skip the
     * cache.
     */
    public static Flowable<ChatRequest> loadChatRequest(String userid) {
        return Flowable.concat(loadCachedChatRequest(userid),
                fetchChatRequest(userid).toFlowable());
    }


    public static Flowable<BlogList> loadDynamics(String tid, int page, int pageSize, boolean loadFromCache) {
        return loadFromCache ? Flowable.concat(loadCachedDynamic(tid), fetchDynamics(tid, page, pageSize)) : fetchDynamics(tid, page, pageSize);
    }

    /**
     * loadDynamics passes its page number in as offset, so only page 0 is written to Realm.
     */
    public static Flowable<BlogList> fetchDynamics(final String tid, final int offset, int pageSize) {
        return RetrofitClient.create(NearbyApi.class).getBlogsByTab(tid, offset, pageSize)
                .compose(ApiResultTransformer
                        .forType(BlogList.class))
                .doOnSuccess(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        cacheBlogs((BlogList) o);
                    }

                    void cacheBlogs(final BlogList blogs) throws Exception {
                        if (offset == 0) {
                            // The id is set before storing because loadCachedDynamic looks entries
                            // up by field "tab" equal to tid.
                            blogs.setLocalId(tid);
                            Realm realm = Realm.getDefaultInstance();
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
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
     * Same loaded, valid and close-once rules as loadCachedTab, keyed by the "tab" field.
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
                    public boolean test(BlogList chatHistory) throws Exception {
                        return chatHistory.isLoaded();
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

    public static Single<SharedInstance> fetchDynamicDetail(String did) {
        return RetrofitClient.create(NearbyApi.class)
                .praiseBlog(did)
                .compose(ApiResultTransformer.forType(SharedInstance.class));
    }

    public static Single<String> uploadImage(String path) {
        File file = new File(path);
        Uri fileUri = Uri.fromFile(file);
        String fileType = BaseApp.getContext().getContentResolver().getType(fileUri);

        // ContentResolver.getType can return null for a file URI whose type it cannot determine. A
        // generic image type is then used so the part still gets a media type.
        if (fileType == null) {
            fileType = "image/*";
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(fileType), file);
        // The file is sent as the form field "image" under its own file name.
        MultipartBody.Part multi = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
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
                        // The upload result is reduced to the "iconurl" entry, which is null if
                        // the response has no such key.
                        return result.get("iconurl");
                    }
                });
    }

    public static Single<SharedInstance> postComment(String tid, String did, String content, int level) {
        return RetrofitClient.create(NearbyApi.class)
                .addBlog(tid, did, content, level)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }


    public static Single<BlogDetail> fetchDynamicList(String did) {
        return RetrofitClient.create(NearbyApi.class)
                .getBlogDetail(did)
                .compose(ApiResultTransformer
                        .forType(BlogDetail.class));
    }

    public static Single<SharedInstance> deleteDynamic(String did) {
        return RetrofitClient.create(NearbyApi.class)
                .deleteBlog(did)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<BlogDetail> fetchDynamicFeed(String did) {
        return RetrofitClient.create(NearbyApi.class)
                .unlockBlog(did)
                .compose(ApiResultTransformer
                        .forType(BlogDetail.class));
    }


    public static Single<LiveRoomListResult> fetchLiveList(String lat, int plat, int page) {
        // The timestamp is in seconds and is sent unsigned, alongside the other values turned into
        // strings.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        return RetrofitClient.create(NearbyApi.class)
                .getLiveList(lat, String.valueOf(plat), String.valueOf(page), timestamp)
                .compose(ApiResultTransformer
                        .forType(LiveRoomListResult.class));
    }

    public static Single<LiveInitResult> fetchLiveInit() {
        return RetrofitClient.create(NearbyApi.class)
                .getLiveInitCheck()
                .compose(ApiResultTransformer
                        .forType(LiveInitResult.class));
    }

    public static Single<SharedInstance> uploadLiveCover(String did, String coverid, MultipartBody.Part file1, MultipartBody.Part file2) {
        return RetrofitClient.create(NearbyApi.class)
                .submitRealNameAuth(RequestBody.create(MultipartBody.FORM, did), RequestBody.create(MultipartBody.FORM, coverid), file1, file2)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }


    public static Single<LiveRoomDetailResult> fetchLiveStatus(String id) {
        return RetrofitClient.create(NearbyApi.class)
                .startLive(id)
                .compose(ApiResultTransformer
                        .forType(LiveRoomDetailResult.class));
    }

    public static Single<LiveRoomResult> fetchLiveRoom(String id, String pcode, String token) {
        return RetrofitClient.create(NearbyApi.class)
                .joinLiveRoom(id, pcode, token)
                .compose(ApiResultTransformer
                        .forType(LiveRoomResult.class));
    }

    public static Single<MessageContent> sendLiveMessage(String id, String content, boolean isHost, String timestamp) {
        // As in sendMessage, the signature covers the encoded content, not the plain text.
        String encryptedContent = RequestUtils.encodeContent(content);
        String sign = RequestUtils.signParams("roomid", id, "content", encryptedContent, "timestamp", timestamp);

        return RetrofitClient.create(NearbyApi.class)
                .sendLiveMessage(id, encryptedContent, timestamp, isHost ? 1 : 0, sign)
                .compose(ApiResultTransformer
                        .forType(MessageContent.class));
    }


    public static Single<LiveRoomResult> fetchLiveRoomInfo(String pcode, String channelid) {
        return RetrofitClient.create(NearbyApi.class)
                .getLiveSessionData(pcode, channelid)
                .compose(ApiResultTransformer
                        .forType(LiveRoomResult.class));
    }

    public static Single<UserInfoResult> fetchLiveDetail(String id, String channelid) {
        return RetrofitClient.create(NearbyApi.class)
                .endBroadcast(id, channelid)
                .compose(ApiResultTransformer
                        .forType(UserInfoResult.class));
    }

    public static Single<AnchorDetailResult> fetchLiveExtra(String pcode, String channelid) {
        return RetrofitClient.create(NearbyApi.class)
                .getLiveRecommend(pcode, channelid)
                .compose(ApiResultTransformer
                        .forType(AnchorDetailResult.class));
    }

    public static Single<ConnectionResult> fetchLiveUsers(String page, String channelid, int pcode) {
        // Page size is fixed at 20, as in fetchLiveRanking and fetchLivePage.
        return RetrofitClient.create(NearbyApi.class)
                .getLiveRoomRank(page, pcode, 20, channelid)
                .compose(ApiResultTransformer
                        .forType(ConnectionResult.class));
    }

    public static Single<ConnectionListResult> fetchLiveRanking(int id, String channelid, String pcode) {
        return RetrofitClient.create(NearbyApi.class)
                .getOnlineUsers(id, 20, channelid, pcode)
                .compose(ApiResultTransformer
                        .forType(ConnectionListResult.class));
    }

    public static Single<SharedInstance> followUser(String pcode) {
        return RetrofitClient.create(NearbyApi.class)
                .addStaff(pcode)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<SharedInstance> unfollowUser(String pcode) {
        return RetrofitClient.create(NearbyApi.class)
                .removeStaff(pcode)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<ConnectionResult> fetchLiveHot() {
        return RetrofitClient.create(NearbyApi.class)
                .getSecurityStaffList()
                .compose(ApiResultTransformer
                        .forType(ConnectionResult.class));
    }

    public static Single<SharedInstance> reportContent(String pcode, String type, String content) {
        return RetrofitClient.create(NearbyApi.class)
                .kickUser(pcode, type, content)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<SharedInstance> joinRoom(String channelid, String pcode) {
        // The values are given to signValues in the same order they are passed to disableStaff.
        String sign = RequestUtils.signValues(pcode, channelid);

        return RetrofitClient.create(NearbyApi.class)
                .disableStaff(pcode, channelid, sign)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<SharedInstance> leaveRoom(String roomId, String id) {
        // The id comes first and roomId second, in both the signature and the request.
        String sign = RequestUtils.signValues(id, roomId);
        return RetrofitClient.create(NearbyApi.class)
                .shutDownStaff(id, roomId, sign)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<SharedInstance> closeLiveRoom(String sessionId, String id, String pcode, String timestamp) {
        // All four values are signed in the order they are sent.
        String sign = RequestUtils.signValues(sessionId, id, pcode, timestamp);

        return RetrofitClient.create(NearbyApi.class)
                .warnUser(sessionId, id, pcode, timestamp, sign)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<SharedInstance> unbanUser(String pcode) {

        String sign = RequestUtils.signValues(pcode);
        return RetrofitClient.create(NearbyApi.class)
                .freezeUser(pcode, sign)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }


    public static Single<SharedInstance> banUser(String sessionId, String id, String roompcode, String pcode, String extra) {
        // sessionId and extra are sent with the request but are not part of the signature.
        String sign = RequestUtils.signParams("channelid", id, "live_userid", roompcode, "userid", pcode);

        return RetrofitClient.create(NearbyApi.class)
                .addVoiceRoom(sessionId, id, roompcode, pcode, extra, sign)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<SharedInstance> fetchRoomMembers(String channelid, String roompcode, String pcode, int index) {
                return  RetrofitClient.create(NearbyApi.class)
                        .startVoiceRoom(channelid, roompcode, pcode, index)
                        .compose(ApiResultTransformer
                                .forType(SharedInstance.class));

    }

    /**
     * Unlike sendMessage and sendLiveMessage, the content here is sent as given, with no encoding
     * and no signature.
     */
    public static Single<MessageContent> sendRoomMessage(String id, String content, String timestamp) {
        return RetrofitClient.create(NearbyApi.class)
                .getVideoRoomInfo(id, content, timestamp)
                .compose(ApiResultTransformer
                        .forType(MessageContent.class));
    }

    public static Single<SharedInstance> postUserLocation(String sessionId, String channelid, String location, String liveUserid, String userid, String extra) {
        // The signature covers location, channelid, live_userid and userid. sessionId and extra
        // are sent outside it.
        String sign = RequestUtils.signParams("location", location, "channelid", channelid, "live_userid", liveUserid, "userid", userid);

        return RetrofitClient.create(NearbyApi.class)
                .startVideoRoom(sessionId, channelid, location, liveUserid, userid, extra, sign)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<SharedInstance> updateRoomUser(String channelid, String liveUserid, String userid, String sessionId) {
        // sessionId is sent but not signed. The signed names follow the order given here, not the
        // request argument order.
        String sign = RequestUtils.signParams("live_userid", liveUserid, "channelid", channelid, "userid", userid);

        return RetrofitClient.create(NearbyApi.class)
                .saveVoiceRoom(sessionId, channelid, liveUserid, userid, sign)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<SharedInstance> fetchRoomDetail(String roomId) {
        return RetrofitClient.create(NearbyApi.class)
                .cancelVideo(roomId)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }

    public static Single<ConnectionResult> fetchLivePage(int page) {
        return RetrofitClient.create(NearbyApi.class)
                .getLiveConnect(20, page)
                .compose(ApiResultTransformer
                        .forType(ConnectionResult.class));
    }

    public static Single<SharedInstance> updateRoomInfo(String first, String second, String third, String fourth, String fifth) {
        return RetrofitClient.create(NearbyApi.class)
                .kickVoiceUser(first, second, third, fourth, fifth)
                .compose(ApiResultTransformer
                        .forType(SharedInstance.class));
    }
}
