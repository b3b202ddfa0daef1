/*
 * Keeps the logged-in account and user profile, wraps user-related server calls, and caches
 * content blocks by position. The account and user info live in two static fields that sit in
 * front of Realm. The getters load the first stored row once and keep a detached copy, and the
 * save methods replace the field and rewrite the Realm row inside a transaction. Network methods
 * build a UserService through RetrofitClient, sign selected fields with RequestUtils where needed,
 * and pass the reply through ApiResultTransformer. Several of them update the local user in
 * doOnSuccess once the server accepts a change. Fetched content blocks are stored by position and
 * can be replayed from Realm before the network result.
 */
package com.dalretec.modellib.service;

import android.content.ContentResolver;
import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.pingan.baselibs.BaseApp;
import com.dalretec.modellib.data.model.AccountExtra;
import com.dalretec.modellib.data.model.ChatHistory;
import com.dalretec.modellib.data.model.ContentBlock;
import com.dalretec.modellib.data.model.GuardInfo;
import com.dalretec.modellib.data.model.LoginAccount;
import com.dalretec.modellib.data.model.MoneyInfo;
import com.dalretec.modellib.data.model.RedPacketInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.net.RetrofitClient;
import com.dalretec.modellib.net.api.UserService;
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

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

/**
 * 用户模块
 */
public class UserRepository {

    /**
     * Detached copy of the stored LoginAccount, or null before the first load and after logout;
     * being detached, it stays readable after the Realm that loaded it is closed.
     */
    private static LoginAccount cachedAccount;
    /**
     * Same kind of cache for UserInfo; saveUserInfoWithExtra sets it and logout clears it.
     */
    private static UserInfo cachedUserInfo;
    /**
     * 账户修改类型
     */
    public interface UpdateType {
        int UPDATE_NICKNAME = 1;
        int UPDATE_SIGNATURE = 2;
        int UPDATE_AVATAR = 3;
    }


    /**
     * 获取当前登录用户账号
     * @return null表示没有登录
     */
    public static LoginAccount getAccount() {
        // Only a call made while the cache is null opens Realm. findFirst takes the first
        // LoginAccount row, so the code relies on there being just one. If no row exists the cache
        // stays null, and every later call queries Realm again.
        if (cachedAccount == null) {
            final Realm realm = Realm.getDefaultInstance();
            cachedAccount = realm.where(LoginAccount.class).findFirst();
            if (cachedAccount != null) {
                // copyFromRealm makes an unmanaged copy before the Realm is closed below; the
                // managed object could not be read once its Realm is closed.
                cachedAccount = realm.copyFromRealm(cachedAccount);
            }
            realm.close();
        }
        return cachedAccount;
    }

    /**
     * 保存account到缓存
     *
     * @param account 新的account
     */
    public static void saveAccount(final LoginAccount account) {
        // The cache takes the given object itself, null included. For null the transaction returns
        // early, so the cache is cleared while any stored account row stays in Realm.
        cachedAccount = account;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (account == null) return;
                realm.insertOrUpdate(account);
                // The extra is kept as a separate single row. prepareForSave runs first, the old
                // AccountExtra row is deleted, then the new one is inserted, so writes through
                // these save methods keep at most one extra row.
                if (account.getExtra() != null) {
                    account.getExtra().prepareForSave();
                    //清除旧的扩展信息
                    AccountExtra existExtra = realm.where(AccountExtra.class).findFirst();
                    if (existExtra != null) {
                        existExtra.delete();
                    }
                    realm.insertOrUpdate(account.getExtra());
                }
            }
        });
        realm.close();
    }

    /**
     * 获取当前登录用户信息
     * @return null表示没有登录
     */
    public static UserInfo getUserInfo() {
        // Same lazy load and detached copy as getAccount, for the first stored UserInfo row.
        if (cachedUserInfo == null) {
            final Realm realm = Realm.getDefaultInstance();
            cachedUserInfo = realm.where(UserInfo.class).findFirst();
            if (cachedUserInfo != null) {
                cachedUserInfo = realm.copyFromRealm(cachedUserInfo);
            }
            realm.close();
        }
        return cachedUserInfo;
    }

    /**
     * 保存userInfo到缓存
     * @param newUserInfo 新的userInfo
     */
    public static void saveUserInfo(UserInfo newUserInfo) {
        // A null extra skips the extra branch, so the stored AccountExtra is left as it is.
        saveUserInfoWithExtra(newUserInfo, null);
    }

    /**
     * 保存用户信息
     * @param info 新的用户userInfo
     * @param extra 可能有的扩展信息
     */
    public static void saveUserInfoWithExtra(final UserInfo info, final AccountExtra extra) {
        // The cache holds the caller's object, not a copy, so later changes the caller makes to it
        // show in getUserInfo even without another save.
        cachedUserInfo = info;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The old user row is deleted before the insert, so only the new UserInfo remains
                // for getUserInfo to find.
                UserInfo existInfo = realm.where(UserInfo.class).findFirst();
                if (existInfo != null) {
                    existInfo.delete();
                }
                realm.insertOrUpdate(info);

                if (extra != null) {
                    // Same replace-the-single-row handling of the extra as in saveAccount.
                    extra.prepareForSave();
                    //清除旧的扩展信息
                    AccountExtra existExtra = realm.where(AccountExtra.class).findFirst();
                    if (existExtra != null) {
                        existExtra.delete();
                    }
                    realm.insertOrUpdate(extra);
                }
            }
        });
        realm.close();
    }

    /**
     * Stores only the extra and replaces any stored one; the cached account and user info are not
     * touched. A null extra returns before Realm is opened.
     */
    public static void saveExtraInfo(final AccountExtra extra) {
        if (extra == null) return;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                extra.prepareForSave();
                //清除旧的扩展信息
                AccountExtra exists = realm.where(AccountExtra.class).findFirst();
                if (exists != null) {
                    exists.delete();
                }
                realm.insertOrUpdate(extra);
            }
        });
        realm.close();
    }

    /**
     * 第三方登陆
     * @param type  第三方平台类型
     * @param openid  第三方开放平台用户id
     * @return 用户登陆信息
     */
    public static Single<LoginAccount> thirdPartyLogin(String type,
                                                       String openid,
                                                       String unionid,
                                                       String name,
                                                       int gender,
                                                       String iconUrl) {
        // The device id is both signed and sent, and devicetoken is signed and sent as an empty
        // string. The pairs go to RequestUtils.sign in the order listed, apart from the argument
        // order of openIdLogin. The returned account is not saved here.
        String deviceId = RequestUtils.getDeviceId();
        String signature = RequestUtils.sign(
                "devicetoken", "",
                "gender", gender,
                "iconurl", iconUrl,
                "name", name,
                "device", deviceId,
                "openid", openid,
                "unionid", unionid,
                "type", type
        );
        return RetrofitClient.create(UserService.class)
                .openIdLogin(
                        type,
                        openid,
                        unionid,
                        name,
                        gender,
                        iconUrl,
                        "",
                        deviceId,
                        signature
                )
                .compose(ApiResultTransformer.<LoginAccount>forType(LoginAccount.class));
    }

    /**
     * 获取用户信息并保存到本地
     * @param userId 用户id
     * @return 用户信息
     */
    public static Single<UserInfo> fetchAndSaveUserInfo(String userId) {
        // On success the fetched user goes through saveUserInfo, replacing the cached user and the
        // Realm row while the stored extra is kept; the user becomes the current one whatever id
        // was asked for.
        return fetchUserById(userId).doOnSuccess(new Consumer<UserInfo>() {
            @Override
            public void accept(UserInfo userInfo) throws Exception {
                saveUserInfo(userInfo);
            }
        });
    }

    /**
     * 获取用户信息
     * @param userId 用户id
     * @return 用户信息
     */
    public static Single<UserInfo> fetchUserById(final String userId) {
        // fetchUserInfo takes either an id or an account, with the other passed as null.
        // fetchUserByAccount fills the opposite slot.
        return RetrofitClient.create(UserService.class)
                .fetchUserInfo(userId, null, null)
                .compose(ApiResultTransformer.<UserInfo>forType(UserInfo.class));
    }

    /**
     * Same lookup by id with "group" as the third argument; nothing is stored locally.
     */
    public static Single<UserInfo> fetchGroupUser(final String userId) {
        return RetrofitClient.create(UserService.class)
                .fetchUserInfo(userId, null, "group")
                .compose(ApiResultTransformer.<UserInfo>forType(UserInfo.class));
    }

    public static Single<UserInfo> fetchUserByAccount(String account) {
        return RetrofitClient.create(UserService.class)
                .fetchUserInfo(null, account, null)
                .compose(ApiResultTransformer.<UserInfo>forType(UserInfo.class));
    }

    /**
     * 关注
     * @param userId 用户id
     */
    public static Single<SharedInstance> follow(String userId) {
        return RetrofitClient.create(UserService.class)
                .addFollow(userId)
                .compose(ApiResultTransformer.<SharedInstance>forType(SharedInstance.class));
    }

    /**
     * 取消关注
     * @param userId 用户id
     */
    public static Single<SharedInstance> unfollow(String userId) {
        return RetrofitClient.create(UserService.class)
                .deleteFollow(userId)
                .compose(ApiResultTransformer.<SharedInstance>forType(SharedInstance.class));
    }

    /**
     * 登出
     */
    public static void logout() {
        // Both caches are cleared at once, but executeTransactionAsync deletes the Realm rows
        // later on a background thread, so until it finishes the stored account and user rows
        // still exist.
        cachedAccount = null;
        cachedUserInfo = null;

        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // deleteFromRealm removes only the row itself, unlike the delete() used when
                // saving.
                LoginAccount account = realm.where(LoginAccount.class).findFirst();
                if (account != null) {
                    account.deleteFromRealm();
                }
                UserInfo userInfo = realm.where(UserInfo.class).findFirst();
                if (userInfo != null) {
                    userInfo.deleteFromRealm();
                }
            }
        });
        realm.close();
    }

    /**
     * 上传图片（头像）
     *
     * @param path 图片本地路径
     * @return 图片地址
     */
    public static Single<String> uploadAvatar(String path) {
        File file = new File(path);
        Uri fileUri = Uri.fromFile(file);
        ContentResolver resolver = BaseApp.getContext().getContentResolver();
        String fileType = resolver.getType(fileUri);
        if (fileType == null) {
            fileType = "image/*";
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(fileType), file);
        // The part is sent under the field "image" with the file's own name as its file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);

        return RetrofitClient.create(UserService.class)
                .uploadFile(part)
                .compose(ApiResultTransformer.<Map<String, String>>forType(
                        new TypeToken<Map<String, String>>(){}.getType()
                ))
                .map(new Function<Map<String, String>, String>() {
                    @Override
                    public String apply(Map<String, String> map) throws Exception {
                        // The result is the "iconurl_l" entry of the returned string map. If that
                        // key is missing, map returns null, and RxJava then fails the Single with
                        // a NullPointerException.
                        return map.get("iconurl_l");
                    }
                });
    }

    /**
     * 更新昵称
     *
     * @param nickname 新的昵称
     */
    public static Single<UserUpdateResp> updateNickname(final String nickname) {
        // updateUser arguments are positional. Each single-field update fills one slot and
        // passes null for the rest. The local user is updated only after success, and only if one
        // is logged in.
        return RetrofitClient.create(UserService.class)
                .updateUser(nickname, null, null, null, null, null, null)
                .compose(ApiResultTransformer.<UserUpdateResp>forType(UserUpdateResp.class))
                .doOnSuccess(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp response) throws Exception {
                        // The cached object is changed in place and written back with
                        // saveUserInfo, so both the cache and the Realm row get the new nickname.
                        UserInfo userInfo = getUserInfo();
                        if (userInfo != null) {
                            userInfo.setNickname(nickname);
                            saveUserInfo(userInfo);
                        }
                    }
                });
    }

    /**
     * 更新签名
     *
     * @param signature 新的签名
     */
    public static Single<UserUpdateResp> updateSignature(final String signature) {
        // Same pattern as updateNickname, with the signature in the fourth slot (signtext).
        return RetrofitClient.create(UserService.class)
                .updateUser(null, null, null, signature, null, null, null)
                .compose(ApiResultTransformer.<UserUpdateResp>forType(UserUpdateResp.class))
                .doOnSuccess(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp response) throws Exception {
                        UserInfo userInfo = getUserInfo();
                        if (userInfo != null) {
                            userInfo.setSignature(signature);
                            saveUserInfo(userInfo);
                        }
                    }
                });
    }


    /**
     * 更新头像
     *
     * @param avatarUrl 图片url
     */
    public static Single<UserUpdateResp> updateAvatar(final String avatarUrl) {
        // Same pattern, with avatarUrl in the fifth slot (iconurl).
        return RetrofitClient.create(UserService.class)
                .updateUser(null, null, null, null, avatarUrl, null, null)
                .compose(ApiResultTransformer.<UserUpdateResp>forType(UserUpdateResp.class))
                .doOnSuccess(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp response) throws Exception {
                        UserInfo userInfo = getUserInfo();
                        if (userInfo != null) {
                            // The avatar is stored as the url that was sent, not as a value read
                            // from the response.
                            userInfo.setAvatar(avatarUrl);
                            saveUserInfo(userInfo);
                        }
                    }
                });
    }

    /**
     * 更新个人资料
     *
     * @param profile 资料内容
     */
    public static Single<UserUpdateResp> updateProfileField(final String profile) {
        return RetrofitClient.create(UserService.class)
                .updateUser(null, null, null, null, profile, null, null)
                .compose(ApiResultTransformer.<UserUpdateResp>forType(UserUpdateResp.class))
                .doOnSuccess(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp response) throws Exception {

                    }
                });
    }

    /**
     * 更新个人资料
     * 可以更新个人昵称、签名、头像、个人资料等字段
     * 可以更新单个字段，也可以更新多个字段
     */
    public static Single<UserUpdateResp> updateUserProfile(final String nickname, final String signature,
                                                           final Integer gender,
                                                           final String iconurl,
                                                           final String profile) {
        // Any argument may be null to leave that field out. gender goes in the third slot and
        // profile in the seventh, while the second and sixth slots always get null here.
        return RetrofitClient.create(UserService.class)
                .updateUser(nickname, null, gender, signature, iconurl, null, profile)
                .compose(ApiResultTransformer.<UserUpdateResp>forType(UserUpdateResp.class))
                .doOnSuccess(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp updateResp) throws Exception {
                        // iconurl is stored as the avatar; a null field was not sent and stays as
                        // it is. With no logged-in user, only the returned extra is stored; a null
                        // extra stores nothing.
                        UserInfo info = UserRepository.getUserInfo();
                        if (info != null) {
                            if (nickname != null) info.setNickname(nickname);
                            if (signature != null) info.setSignature(signature);
                            if (gender != null) info.setGender(gender);
                            if (iconurl != null) info.setAvatar(iconurl);
                            // profile is sent to the server but not copied into the local user.
                            // The extra from the response replaces the stored one through
                            // saveUserInfoWithExtra.
                            saveUserInfoWithExtra(info, updateResp.extra);
                        } else {
                            saveExtraInfo(updateResp.extra);
                        }

                    }
                });
    }

    /**
     * 请求指定坑位的数据
     *
     * @param position 坑位
     * @param cache 是否先取本地缓存
     */
    public static Flowable<ContentBlock> loadPositionData(int position, boolean cache) {
        // With cache true, a cached block (if any) is emitted first and the network block after
        // it. concat subscribes to the network only once the cache stream completes, which
        // loadCachedPosition does after its first loaded result or after an error.
        return cache ?
                Flowable.concat(
                        loadCachedPosition(position),
                        fetchPositionFromNet(position).toFlowable()
                )
                : fetchPositionFromNet(position).toFlowable();
    }

    /**
     * Each fetched block is stored under its position, replacing the old one, so a later
     * loadCachedPosition finds it. The write happens in doOnSuccess, before subscribers receive
     * the block.
     */
    public static Single<ContentBlock> fetchPositionFromNet(final int position) {
        return RetrofitClient.create(UserService.class).getBanners(position)
                .compose(ApiResultTransformer.forType(ContentBlock.class))
                .doOnSuccess(new Consumer<ContentBlock>() {
                    @Override
                    public void accept(final ContentBlock block) throws Exception {
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                ContentBlock exists = realm.where(ContentBlock.class)
                                        .equalTo("pos", position)
                                        .findFirst();
                                if (exists != null) {
                                    exists.delete();
                                }
                                // pos is set on the response object before the insert so the row
                                // can be queried by position; the emitted block carries the same
                                // pos.
                                block.setPos(position);
                                realm.insertOrUpdate(block);
                            }
                        });
                        realm.close();
                    }
                });
    }

    /**
     * 取出缓存
     */
    public static Flowable<ContentBlock> loadCachedPosition(int position) {
        // The Realm sits in a one-element array so the callbacks below can close it and then clear
        // the reference, which a final local variable could not allow.
        final Realm[] realmRef = {Realm.getDefaultInstance()};

        return realmRef[0].where(ContentBlock.class)
                .equalTo("pos", position)
                .findFirstAsync()
                .<ContentBlock>asFlowable()
                .filter(new Predicate<ContentBlock>() {
                    @Override
                    public boolean test(ContentBlock cb) throws Exception {
                        // findFirstAsync first emits an object that is not yet loaded; the filter
                        // waits for the loaded result, and firstElement then takes just that one.
                        return cb.isLoaded();
                    }
                })
                .firstElement()
                .toFlowable()
                .flatMap(new Function<ContentBlock, Publisher<ContentBlock>>() {
                    @Override
                    public Publisher<ContentBlock> apply(ContentBlock contentBlock) throws Exception {
                        // When no row matches, the loaded result is not valid and yields an empty
                        // stream. A found block is copied out of Realm so it is still readable
                        // after the close below.
                        if (contentBlock.isValid()) {
                            return Flowable.just(realmRef[0].copyFromRealm(contentBlock));
                        } else {
                            return Flowable.empty();
                        }
                    }
                })
                .onErrorResumeNext(Flowable.<ContentBlock>empty())
                .doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Closes the Realm when the subscriber cancels; the null check and reset
                        // stop a second close if completion also fires.
                        if (realmRef[0] != null) {
                            realmRef[0].close();
                            realmRef[0] = null;
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Errors were already turned into an empty stream above, so this
                        // completion path also closes the Realm after a failed query.
                        if (realmRef[0] != null) {
                            realmRef[0].close();
                            realmRef[0] = null;
                        }
                    }
                });
    }


    /**
     * 获取守护信息
     */
    public static Single<GuardInfo> fetchGuardInfo(String userId) {
        return RetrofitClient.create(UserService.class)
                .getGuardInfo(userId)
                .compose(ApiResultTransformer.forType(GuardInfo.class));
    }

    /**
     * 查询红包信息
     * @param redpacket_id 红包id
     */
    public static Single<MoneyInfo> fetchRedPacketDetail(String redpacket_id) {
        // The timestamp is in whole seconds (5500 ms gives 5) and is both sent and signed together
        // with the packet id.
        long timestamp = System.currentTimeMillis() / 1000;
        String signature = RequestUtils.sign(
                "redpacket_id", redpacket_id,
                "timestamp", timestamp
        );
        return RetrofitClient.create(UserService.class)
                .getRedPacket(redpacket_id, timestamp, signature)
                .compose(ApiResultTransformer.forType(MoneyInfo.class));
    }

    /**
     * 密码登陆
     */
    public static Single<LoginAccount> loginByPassword(String mobile,
                                                       String userId,
                                                       String password) {
        // The area code is fixed. RequestUtils encrypts the password, and the encrypted value is
        // what gets signed and sent. The returned account is not saved here.
        String areaCode = "0086";
        String deviceId = RequestUtils.getDeviceId();
        String securityPwd = RequestUtils.encryptPassword(password);
        String signature = RequestUtils.sign("areacode", areaCode, "mobile", mobile, "userid", userId, "password", securityPwd, "device", deviceId, "devicetoken", "");
        return RetrofitClient.create(UserService.class)
                .login(
                        areaCode,
                        mobile,
                        userId,
                        securityPwd,
                        "",
                        deviceId,
                        signature
                )
                .compose(ApiResultTransformer.<LoginAccount>forType(LoginAccount.class));
    }

    /**
     * 用户id登陆
     */
    public static Single<LoginAccount> loginByUserId(String userId,
                                                     String password) {
        String areaCode = "0086";
        String deviceId = RequestUtils.getDeviceId();
        // Mobile is signed and sent as an empty string. On success, saveAccount stores the account
        // in the cache and in Realm.
        String signature = RequestUtils.sign("areacode", areaCode, "mobile", "", "userid", userId, "password", password, "device", deviceId, "devicetoken", "");
        return RetrofitClient.create(UserService.class)
                .login(
                        areaCode,
                        "",
                        userId,
                        password,
                        "",
                        deviceId,
                        signature
                )
                .compose(ApiResultTransformer.<LoginAccount>forType(LoginAccount.class))
                .doOnSuccess(new Consumer<LoginAccount>() {
                    @Override
                    public void accept(LoginAccount account) throws Exception {
                        saveAccount(account);
                    }
                });
    }

    /**
     * 验证码登陆
     */
    public static Single<LoginAccount> loginByVerifyCode(String mobile,
                                                         String verifycode,
                                                         String password) {
        // Calls the register endpoint. The encrypted password is signed and sent, devicetoken is
        // signed as empty, and an empty string goes in the fourth argument. No device id is sent
        // and the account is not saved.
        String areaCode = "0086";
        String securePwd = RequestUtils.encryptPassword(password);
        String signature = RequestUtils.sign("areacode", areaCode, "mobile", mobile, "verifycode", verifycode, "password", securePwd, "devicetoken", "");
        return RetrofitClient.create(UserService.class)
                .register(
                        areaCode,
                        mobile,
                        verifycode,
                        "",
                        securePwd,
                        signature
                )
                .compose(ApiResultTransformer.<LoginAccount>forType(LoginAccount.class));
    }

    /**
     * 请求发送验证码
     * @param type  验证码用于什么目的
     * @param mobile 手机号
     */
    public static Single<SharedInstance> sendSmsCode(int type, String mobile) {
        String areaCode = "0086";
        String udid = RequestUtils.getDeviceId();
        // The device id is sent under the name udid and is part of the signature along with the
        // type.
        String signature = RequestUtils.sign("areacode", areaCode, "mobile", mobile, "type", type, "udid", udid);
        return RetrofitClient.create(UserService.class)
                .sendVerifyCode(
                        type,
                        areaCode,
                        mobile,
                        udid,
                        signature
                )
                .compose(ApiResultTransformer.<SharedInstance>forType(SharedInstance.class));
    }




    /**
     * 拆红包
     * @param redpacket_id 红包id
     */
    public static Single<MoneyInfo> openRedPacket(String redpacket_id) {
        // Same seconds timestamp and signature pairs as fetchRedPacketDetail, sent to the open
        // endpoint.
        long timestamp = System.currentTimeMillis() / 1000;
        String signature = RequestUtils.sign(
                "redpacket_id", redpacket_id,
                "timestamp", timestamp
        );
        return RetrofitClient.create(UserService.class)
                .openRedPacket(redpacket_id, timestamp, signature)
                .compose(ApiResultTransformer.forType(MoneyInfo.class));
    }

    /**
     * 发红包
     */
    public static Single<RedPacketInfo> sendRedPacket(String roomId,
                                                      String goldNum,
                                                      String num,
                                                      String remark) {
        // No signature is attached; the amount and count pass through as strings.
        return RetrofitClient.create(UserService.class)
                .putRedPacket(roomId, goldNum, num, remark)
                .compose(ApiResultTransformer.forType(RedPacketInfo.class));
    }

    /**
     * 获取本人关注列表
     */
    public static Flowable<ChatHistory> fetchFollowList(String offset, String limit) {
        // toFlowable turns the single reply into a stream that emits one ChatHistory and then
        // completes.
        return RetrofitClient.create(UserService.class)
                .getFollowList(offset, limit)
                .compose(ApiResultTransformer.forType(ChatHistory.class))
                .toFlowable();
    }

}
