package com.dalretec.modellib.service;

import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.pingan.baselibs.BaseApp;
import com.dalretec.modellib.data.model.ChatRequest;
import com.dalretec.modellib.data.model.ConversationList;
import com.dalretec.modellib.data.model.ChatHistory;
import com.dalretec.modellib.data.model.MessageContent;
import com.dalretec.modellib.data.model.FullScreenInfo;
import com.dalretec.modellib.data.model.dynamic.DynamicListResult;
import com.dalretec.modellib.data.model.dynamic.DynamicResult;
import com.dalretec.modellib.data.model.live.LiveDetailResult;
import com.dalretec.modellib.data.model.live.LiveExtraResult;
import com.dalretec.modellib.data.model.live.LiveInitResult;
import com.dalretec.modellib.data.model.live.LiveListResult;
import com.dalretec.modellib.data.model.live.LiveRankingResult;
import com.dalretec.modellib.data.model.live.LiveRoomResult;
import com.dalretec.modellib.data.model.live.LiveRoomDetailResult;
import com.dalretec.modellib.data.model.live.LiveUserList;
import com.dalretec.modellib.net.RetrofitClient;
import com.dalretec.modellib.net.api.NearbyApi;
import com.dalretec.modellib.net.response.ApiResultTransformer;
import com.dalretec.modellib.net.response.SharedInstance;
import com.dalretec.modellib.util.RequestUtils;

import io.reactivex.Flowable;
import io.reactivex.ae;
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
                .a(loadCachedTab(tab),
                        loadTabsFromNetwork(tab, page,pageSize, lat, lng, offset, platform, online, needpick)) : loadTabsFromNetwork(tab,page, pageSize,lat, lng, offset, platform, online, needpick);
    }

    public static Flowable<ChatHistory> loadTabsFromNetwork(final String tab, int page, int pageSize, float lat, float lng, final int offset, int platform, int online, final boolean needpick) {
        return RetrofitClient
                .create(NearbyApi.class)
                .getTabList(tab,page, pageSize, lat, lng, offset, platform, online)
                .a(ApiResultTransformer
                        .handleResult(ChatHistory.class))
                .A(new Consumer() {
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
                            realm.b(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Any entry already stored for this tab is deleted before the
                                    // new one is saved, so there is at most one entry per tab from
                                    // this path.
                                    ChatHistory cached = realm.as(ChatHistory.class)
                                            .bq("tab", tab)
                                            .Tx();
                                    if (cached != null) {
                                        cached.delete();
                                    }
                                    realm.e(history);
                                }
                            });

                            realm.close();
                        }
                    }
                })
                .KH();
    }


    public static Flowable<ChatHistory> fetchTabs(int page, int pageSize) {
        return RetrofitClient
                .create(NearbyApi.class)
                .getTabListPage(page, pageSize)
                .a(ApiResultTransformer
                        .handleResult(ChatHistory.class))
                .KH();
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
                .as(ChatHistory.class)
                .bq("tab", tab)
                .Ty()
                .asFlowable()
                .e(new Predicate<ChatHistory>() {
                    @Override
                    public boolean test(ChatHistory chatHistory) throws Exception {
                        // Entries are held back until the query result is loaded, so an unfinished
                        // query is never handed on as if it were a result.
                        return chatHistory.isLoaded();
                    }
                })
                .Ld()
                .KH()
                .m(new Function<ChatHistory, Publisher<ChatHistory>>() {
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
                                    .aY(realmHolder[0].f(history));
                        }
                        return Flowable.KN();
                    }
                })
                .u(Flowable.KN())
                .l(new Action() {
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
                .j(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (realmHolder[0] != null) {
                            realmHolder[0].close();
                            realmHolder[0] = null;
                        }
                    }
                });
    }

    public static ae<SharedInstance> submitType(String id, int type) {
        return RetrofitClient.create(NearbyApi.class)
                .submitType(id, type)
                .a(ApiResultTransformer
                        .handleResult(SharedInstance.class));
    }

    public static ae<SharedInstance> fetchChatNotice(String cid) {
        return RetrofitClient.create(NearbyApi.class)
                .getChatNotice(cid)
                .a(ApiResultTransformer
                        .handleResult(SharedInstance.class));
    }

    public static ae<SharedInstance> fetchChatMembers(String cid) {
        return RetrofitClient.create(NearbyApi.class)
                .getChatMembers(cid)
                .a(ApiResultTransformer
                        .handleResult(SharedInstance.class));
    }


    public static ae<FullScreenInfo> fetchSettings() {
        return RetrofitClient.create(NearbyApi.class)
                .getSettings()
                .a(ApiResultTransformer
                        .handleResult(FullScreenInfo.class));
    }

    public static ae<ChatRequest> fetchChatRequest(final String userid) {
        return RetrofitClient.create(NearbyApi.class)
                .getChatRequest(userid)
                .a(ApiResultTransformer
                        .handleResult(ChatRequest.class))
                .A(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        cacheRequest((ChatRequest) o);
                    }

                    void cacheRequest(final ChatRequest chatRequest) throws Exception {
                        // The user id is set on the response before it is stored, so
                        // loadCachedChatRequest, which filters on userid, can match it.
                        chatRequest.setUserid(userid);
                        Realm realm = Realm.getDefaultInstance();
                        realm.b(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                // Any previous entry for this user is deleted first, so the stored
                                // copy is always the latest response.
                                ChatRequest cached = realm.as(ChatRequest.class)
                                        .bq("userid", userid)
                                        .Tx();
                                if (cached != null) {
                                    cached.delete();
                                }
                                realm.e(chatRequest);
                            }
                        });

                        realm.close();

                    }
                });
    }

    public static ae<ChatRequest> fetchSignedChatRequest(String cid) {
        // The timestamp is in whole seconds, so the milliseconds are divided by 1000; for example,
        // 1234567 ms becomes "1234". The same string is both signed and sent.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The signature covers only roomid and timestamp. Both values passed to the request are
        // the ones signed here.
        String sign = RequestUtils.signParams("roomid", cid, "timestamp", timestamp);

        return RetrofitClient.create(NearbyApi.class)
                .getSignedChatRequest(cid, timestamp, sign)
                .a(ApiResultTransformer
                        .handleResult(ChatRequest.class));
    }

    public static ae<ConversationList> fetchConfig() {
        return RetrofitClient.create(NearbyApi.class)
                .getConfig()
                .a(ApiResultTransformer
                        .handleResult(ConversationList.class));
    }

    public static ae<MessageContent> sendMessage(String sessionId, String content, String timestamp) {
        // Content is encoded before signing, and the signature is computed over the encoded text.
        // The request carries that encoded text, so the signed and sent values are the same.
        String encryptedContent = RequestUtils.encodeContent(content);
        String sign = RequestUtils.signParams("roomid", sessionId, "content", encryptedContent, "timestamp", timestamp);

        return RetrofitClient.create(NearbyApi.class)
                .sendMessage(sessionId, encryptedContent, timestamp, sign)
                .a(ApiResultTransformer
                        .handleResult(MessageContent.class));
    }


    /**
     * Same pattern as loadCachedTab: only loaded and valid entries are emitted, and the Realm is
     * closed by whichever action runs first.
     */
    public static Flowable<ChatRequest> loadCachedChatRequest(final String userid) {
        final Realm[] realmHolder = new Realm[1];
        realmHolder[0] = Realm.getDefaultInstance();
        return realmHolder[0]
                .as(ChatRequest.class)
                .bq("userid", userid)
                .Ty()
                .asFlowable()
                .e(new Predicate<ChatRequest>() {
                    @Override
                    public boolean test(ChatRequest chatRequest) throws Exception {
                        return chatRequest.isLoaded();
                    }
                })
                .Ld()
                .KH()
                .m(new Function<ChatRequest, Publisher<ChatRequest>>() {
                    @Override
                    public Publisher<ChatRequest> apply(ChatRequest chatRequest) throws Exception {
                        return loadValidRequest(chatRequest);
                    }

                    Publisher<ChatRequest> loadValidRequest(ChatRequest request) throws Exception {
                        if (request.isValid()) {
                            return Flowable.aY(realmHolder[0].f(request));
                        }
                        return Flowable.KN();
                    }
                })
                .u(Flowable.KN())
                .l(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (realmHolder[0] != null) {
                            realmHolder[0].close();
                            realmHolder[0] = null;
                        }
                    }
                })
                .j(new Action() {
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
        return Flowable.a(loadCachedChatRequest(userid),
                fetchChatRequest(userid).KH());
    }


    public static Flowable<DynamicListResult> loadDynamics(String tid, int page, int pageSize, boolean loadFromCache) {
        return loadFromCache ? Flowable.a(loadCachedDynamic(tid), fetchDynamics(tid, page, pageSize)) : fetchDynamics(tid, page, pageSize);
    }

    /**
     * loadDynamics passes its page number in as offset, so only page 0 is written to Realm.
     */
    public static Flowable<DynamicListResult> fetchDynamics(final String tid, final int offset, int pageSize) {
        return RetrofitClient.create(NearbyApi.class).getDynamics(tid, offset, pageSize)
                .a(ApiResultTransformer
                        .handleResult(DynamicListResult.class))
                .A(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        cacheBlogs((DynamicListResult) o);
                    }

                    void cacheBlogs(final DynamicListResult blogs) throws Exception {
                        if (offset == 0) {
                            // The id is set before storing because loadCachedDynamic looks entries
                            // up by field "tab" equal to tid.
                            blogs.setLocalId(tid);
                            Realm realm = Realm.getDefaultInstance();
                            realm.b(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    DynamicListResult cached = realm.as(DynamicListResult.class)
                                            .bq("tab", tid)
                                            .Tx();
                                    if (cached != null) {
                                        cached.delete();
                                    }
                                    realm.e(blogs);
                                }
                            });

                            realm.close();
                        }
                    }
                })
                .KH();
    }

    /**
     * Same loaded, valid and close-once rules as loadCachedTab, keyed by the "tab" field.
     */
    public static Flowable<DynamicListResult> loadCachedDynamic(final String tid) {
        final Realm[] realmHolder = new Realm[1];
        realmHolder[0] = Realm.getDefaultInstance();
        return realmHolder[0]
                .as(DynamicListResult.class)
                .bq("tab", tid)
                .Ty()
                .asFlowable()
                .e(new Predicate<DynamicListResult>() {
                    @Override
                    public boolean test(DynamicListResult chatHistory) throws Exception {
                        return chatHistory.isLoaded();
                    }
                })
                .Ld()
                .KH()
                .m(new Function<DynamicListResult, Publisher<DynamicListResult>>() {
                    @Override
                    public Publisher<DynamicListResult> apply(DynamicListResult blogs) throws Exception {
                        return loadValidBlogs(blogs);
                    }

                    Publisher<DynamicListResult> loadValidBlogs(DynamicListResult blogs) throws Exception {
                        if (blogs.isValid()) {
                            return Flowable
                                    .aY(realmHolder[0].f(blogs));
                        }
                        return Flowable.KN();
                    }
                })
                .u(Flowable.KN())
                .l(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (realmHolder[0] != null) {
                            realmHolder[0].close();
                            realmHolder[0] = null;
                        }
                    }
                })
                .j(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (realmHolder[0] != null) {
                            realmHolder[0].close();
                            realmHolder[0] = null;
                        }
                    }
                });
    }

    public static ae<SharedInstance> fetchDynamicDetail(String did) {
        return RetrofitClient.create(NearbyApi.class)
                .getDynamicDetail(did)
                .a(ApiResultTransformer.handleResult(SharedInstance.class));
    }

    public static ae<String> uploadImage(String path) {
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
                .uploadImage(multi)
                .a(ApiResultTransformer
                        .handleResultOfType(new TypeToken<Map<String, String>>() {
                        }.getType()))
                .as(new Function<Map<String, String>, String>() {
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

    public static ae<SharedInstance> postComment(String tid, String did, String content, int level) {
        return RetrofitClient.create(NearbyApi.class)
                .postComment(tid, did, content, level)
                .a(ApiResultTransformer
                        .handleResult(SharedInstance.class));
    }


    public static ae<DynamicResult> fetchDynamicList(String did) {
        return RetrofitClient.create(NearbyApi.class)
                .getDynamicList(did)
                .a(ApiResultTransformer
                        .handleResult(DynamicResult.class));
    }

    public static ae<SharedInstance> deleteDynamic(String did) {
        return RetrofitClient.create(NearbyApi.class)
                .deleteDynamic(did)
                .a(ApiResultTransformer
                        .handleResult(SharedInstance.class));
    }

    public static ae<DynamicResult> fetchDynamicFeed(String did) {
        return RetrofitClient.create(NearbyApi.class)
                .getDynamicFeed(did)
                .a(ApiResultTransformer
                        .handleResult(DynamicResult.class));
    }


    public static ae<LiveListResult> fetchLiveList(String lat, int plat, int page) {
        // The timestamp is in seconds and is sent unsigned, alongside the other values turned into
        // strings.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        return RetrofitClient.create(NearbyApi.class)
                .getLiveList(lat, String.valueOf(plat), String.valueOf(page), timestamp)
                .a(ApiResultTransformer
                        .handleResult(LiveListResult.class));
    }

    public static ae<LiveInitResult> fetchLiveInit() {
        return RetrofitClient.create(NearbyApi.class)
                .getLiveInit()
                .a(ApiResultTransformer
                        .handleResult(LiveInitResult.class));
    }

    public static ae<SharedInstance> uploadLiveCover(String did, String coverid, MultipartBody.Part file1, MultipartBody.Part file2) {
        return RetrofitClient.create(NearbyApi.class)
                .uploadLiveCover(RequestBody.create(MultipartBody.FORM, did), RequestBody.create(MultipartBody.FORM, coverid), file1, file2)
                .a(ApiResultTransformer
                        .handleResult(SharedInstance.class));
    }


    public static ae<LiveRoomDetailResult> fetchLiveStatus(String id) {
        return RetrofitClient.create(NearbyApi.class)
                .getLiveStatus(id)
                .a(ApiResultTransformer
                        .handleResult(LiveRoomDetailResult.class));
    }

    public static ae<LiveRoomResult> fetchLiveRoom(String id, String pcode, String token) {
        return RetrofitClient.create(NearbyApi.class)
                .getLiveRoom(id, pcode, token)
                .a(ApiResultTransformer
                        .handleResult(LiveRoomResult.class));
    }

    public static ae<MessageContent> sendLiveMessage(String id, String content, boolean isHost, String timestamp) {
        // As in sendMessage, the signature covers the encoded content, not the plain text.
        String encryptedContent = RequestUtils.encodeContent(content);
        String sign = RequestUtils.signParams("roomid", id, "content", encryptedContent, "timestamp", timestamp);

        return RetrofitClient.create(NearbyApi.class)
                .sendLiveMessage(id, encryptedContent, timestamp, isHost ? 1 : 0, sign)
                .a(ApiResultTransformer
                        .handleResult(MessageContent.class));
    }


    public static ae<LiveRoomResult> fetchLiveRoomInfo(String pcode, String channelid) {
        return RetrofitClient.create(NearbyApi.class)
                .getLiveRoomInfo(pcode, channelid)
                .a(ApiResultTransformer
                        .handleResult(LiveRoomResult.class));
    }

    public static ae<LiveDetailResult> fetchLiveDetail(String id, String channelid) {
        return RetrofitClient.create(NearbyApi.class)
                .getLiveDetail(id, channelid)
                .a(ApiResultTransformer
                        .handleResult(LiveDetailResult.class));
    }

    public static ae<LiveExtraResult> fetchLiveExtra(String pcode, String channelid) {
        return RetrofitClient.create(NearbyApi.class)
                .getLiveExtra(pcode, channelid)
                .a(ApiResultTransformer
                        .handleResult(LiveExtraResult.class));
    }

    public static ae<LiveUserList> fetchLiveUsers(String page, String channelid, int pcode) {
        // Page size is fixed at 20, as in fetchLiveRanking and fetchLivePage.
        return RetrofitClient.create(NearbyApi.class)
                .getLiveUsers(page, pcode, 20, channelid)
                .a(ApiResultTransformer
                        .handleResult(LiveUserList.class));
    }

    public static ae<LiveRankingResult> fetchLiveRanking(int id, String channelid, String pcode) {
        return RetrofitClient.create(NearbyApi.class)
                .getLiveRanking(id, 20, channelid, pcode)
                .a(ApiResultTransformer
                        .handleResult(LiveRankingResult.class));
    }

    public static ae<SharedInstance> followUser(String pcode) {
        return RetrofitClient.create(NearbyApi.class)
                .follow(pcode)
                .a(ApiResultTransformer
                        .handleResult(SharedInstance.class));
    }

    public static ae<SharedInstance> unfollowUser(String pcode) {
        return RetrofitClient.create(NearbyApi.class)
                .unfollow(pcode)
                .a(ApiResultTransformer
                        .handleResult(SharedInstance.class));
    }

    public static ae<LiveUserList> fetchLiveHot() {
        return RetrofitClient.create(NearbyApi.class)
                .getLiveHot()
                .a(ApiResultTransformer
                        .handleResult(LiveUserList.class));
    }

    public static ae<SharedInstance> reportContent(String pcode, String type, String content) {
        return RetrofitClient.create(NearbyApi.class)
                .report(pcode, type, content)
                .a(ApiResultTransformer
                        .handleResult(SharedInstance.class));
    }

    public static ae<SharedInstance> joinRoom(String channelid, String pcode) {
        // The values are given to signValues in the same order they are passed to joinRoom.
        String sign = RequestUtils.signValues(pcode, channelid);

        return RetrofitClient.create(NearbyApi.class)
                .joinRoom(pcode, channelid, sign)
                .a(ApiResultTransformer
                        .handleResult(SharedInstance.class));
    }

    public static ae<SharedInstance> leaveRoom(String roomId, String id) {
        // The id comes first and roomId second, in both the signature and the request.
        String sign = RequestUtils.signValues(id, roomId);
        return RetrofitClient.create(NearbyApi.class)
                .leaveRoom(id, roomId, sign)
                .a(ApiResultTransformer
                        .handleResult(SharedInstance.class));
    }

    public static ae<SharedInstance> closeLiveRoom(String sessionId, String id, String pcode, String timestamp) {
        // All four values are signed in the order they are sent.
        String sign = RequestUtils.signValues(sessionId, id, pcode, timestamp);

        return RetrofitClient.create(NearbyApi.class)
                .closeLiveRoom(sessionId, id, pcode, timestamp, sign)
                .a(ApiResultTransformer
                        .handleResult(SharedInstance.class));
    }

    public static ae<SharedInstance> unbanUser(String pcode) {

        String sign = RequestUtils.signValues(pcode);
        return RetrofitClient.create(NearbyApi.class)
                .unban(pcode, sign)
                .a(ApiResultTransformer
                        .handleResult(SharedInstance.class));
    }


    public static ae<SharedInstance> banUser(String sessionId, String id, String roompcode, String pcode, String extra) {
        // sessionId and extra are sent with the request but are not part of the signature.
        String sign = RequestUtils.signParams("channelid", id, "live_userid", roompcode, "userid", pcode);

        return RetrofitClient.create(NearbyApi.class)
                .ban(sessionId, id, roompcode, pcode, extra, sign)
                .a(ApiResultTransformer
                        .handleResult(SharedInstance.class));
    }

    public static ae<SharedInstance> fetchRoomMembers(String channelid, String roompcode, String pcode, int index) {
                return  RetrofitClient.create(NearbyApi.class)
                        .getRoomMembers(channelid, roompcode, pcode, index)
                        .a(ApiResultTransformer
                                .handleResult(SharedInstance.class));

    }

    /**
     * Unlike sendMessage and sendLiveMessage, the content here is sent as given, with no encoding
     * and no signature.
     */
    public static ae<MessageContent> sendRoomMessage(String id, String content, String timestamp) {
        return RetrofitClient.create(NearbyApi.class)
                .sendRoomMessage(id, content, timestamp)
                .a(ApiResultTransformer
                        .handleResult(MessageContent.class));
    }

    public static ae<SharedInstance> postUserLocation(String sessionId, String channelid, String location, String liveUserid, String userid, String extra) {
        // The signature covers location, channelid, live_userid and userid. sessionId and extra
        // are sent outside it.
        String sign = RequestUtils.signParams("location", location, "channelid", channelid, "live_userid", liveUserid, "userid", userid);

        return RetrofitClient.create(NearbyApi.class)
                .postUserLocation(sessionId, channelid, location, liveUserid, userid, extra, sign)
                .a(ApiResultTransformer
                        .handleResult(SharedInstance.class));
    }

    public static ae<SharedInstance> updateRoomUser(String channelid, String liveUserid, String userid, String sessionId) {
        // sessionId is sent but not signed. The signed names follow the order given here, not the
        // request argument order.
        String sign = RequestUtils.signParams("live_userid", liveUserid, "channelid", channelid, "userid", userid);

        return RetrofitClient.create(NearbyApi.class)
                .updateRoomUser(sessionId, channelid, liveUserid, userid, sign)
                .a(ApiResultTransformer
                        .handleResult(SharedInstance.class));
    }

    public static ae<SharedInstance> fetchRoomDetail(String roomId) {
        return RetrofitClient.create(NearbyApi.class)
                .getRoomDetail(roomId)
                .a(ApiResultTransformer
                        .handleResult(SharedInstance.class));
    }

    public static ae<LiveUserList> fetchLivePage(int page) {
        return RetrofitClient.create(NearbyApi.class)
                .getLivePage(20, page)
                .a(ApiResultTransformer
                        .handleResult(LiveUserList.class));
    }

    public static ae<SharedInstance> updateRoomInfo(String first, String second, String third, String fourth, String fifth) {
        return RetrofitClient.create(NearbyApi.class)
                .updateRoomInfo(first, second, third, fourth, fifth)
                .a(ApiResultTransformer
                        .handleResult(SharedInstance.class));
    }
}
