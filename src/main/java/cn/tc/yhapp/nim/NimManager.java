/*
 * Static entry points that configure and start the NIM SDK and its UI kit, and that log the NIM
 * account in and out. init must run first. It builds the SDK options, tries to auto-login from the
 * account stored in Realm, and, in the main process only, wires up the UI kit, session
 * customisations, attachment parser, view holders and the global observers. login wraps the SDK
 * login in an RxJava Single; on success it stores the credentials and applies the notification
 * config that init cached. logout tears the session down and clears the caches that login and init
 * filled.
 */
package cn.tc.yhapp.nim;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.tc.yhapp.AppRouter;
import cn.tc.yhapp.R;
import cn.tc.yhapp.call.CallHelper;
import cn.tc.yhapp.module.login.TPLoginActivity;
import cn.tc.yhapp.nim.custommsg.msgviewholder.MsgViewHolderCommonText;
import cn.tc.yhapp.nim.custommsg.msgviewholder.MsgViewHolderDefCustom;
import cn.tc.yhapp.nim.custommsg.msgviewholder.MsgViewHolderGift;
import cn.tc.yhapp.nim.custommsg.msgviewholder.MsgViewHolderRichText;
import cn.tc.yhapp.nim.custommsg.msgviewholder.MsgViewHolderSticker;
import cn.tc.yhapp.nim.custommsg.msgviewholder.MsgViewHolderTeamRedPacket;
import cn.tc.yhapp.nim.custommsg.msgviewholder.MsgViewHolderTipsText;

import com.elvishew.xlog.XLog;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.NIMInitManager;
import com.netease.nim.demo.NimSDKOptionConfig;
import com.netease.nim.demo.chatroom.ChatRoomSessionHelper;
import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nim.demo.config.preference.UserPreferences;
import com.netease.nim.demo.contact.activity.RobotProfileActivity;
import com.netease.nim.demo.event.DemoOnlineStateContentProvider;
import com.netease.nim.demo.redpacket.NIMRedPacketClient;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nim.uikit.business.session.activity.PersonalInfoDialog;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nim.uikit.rabbit.custommsg.CustomMsgParser;
import com.netease.nim.uikit.rabbit.custommsg.fromnimdemo.CustomAttachment;
import com.netease.nim.uikit.rabbit.custommsg.fromnimdemo.StickerAttachment;
import com.netease.nim.uikit.rabbit.custommsg.msg.CommonTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.RedPacketMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.RichTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.TipsTextMsg;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.pingan.baselibs.utils.ResourceUtil;
import com.dalretec.apppublicmodule.gift.GiftShopDialog;
import com.dalretec.modellib.data.model.LoginAccount;
import com.dalretec.modellib.net.ApiError;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.realm.Realm;

/**
 * 云信管理类
 * <p>
 * 用于管理云信sdk初始化、登录等信息
 */

public class NimManager {

    /**
     * Expected to run once at process start, before any other method here. It is run in every
     * process; the UI kit and observer set-up is limited to the main process.
     */
    public static void init(Context context) {
        // init data cache
        DemoCache.setContext(context); //1、基础信息保存
        // Per-vendor push certificate names and app credentials, attached to the SDK options
        // below.
        MixPushConfig config = new MixPushConfig();
        config.hwCertificateName = "HWPushKit";
        config.xmCertificateName = "MIPushKit";
        config.xmAppId = "YOUR_XIAOMI_APP_ID";
        config.xmAppKey = "YOUR_XIAOMI_APP_KEY";
        config.mzCertificateName = "MZPushKit";
        config.mzAppId = "YOUR_MEIZU_APP_ID";
        config.mzAppKey = "YOUR_MEIZU_APP_KEY";

        // The SDK options are built by the shared config helper, and only the push and status-bar
        // fields are changed here.
        SDKOptions sdkOptions = NimSDKOptionConfig.getSDKOptions(context);
        sdkOptions.mixPushConfig = config;
        //通知栏配置
        sdkOptions.statusBarNotificationConfig.notificationEntrance = TPLoginActivity.class;
        sdkOptions.statusBarNotificationConfig.notificationSmallIconId = R.mipmap.ic_status_bar_notification;
        // Notification taps open TPLoginActivity, and the colour is set to 0.
        sdkOptions.statusBarNotificationConfig.notificationColor = 0;
        // save cache
        UserPreferences.setStatusConfig(sdkOptions.statusBarNotificationConfig);
        // The same status-bar config is saved to user preferences and to DemoCache.
        // initNotificationConfig falls back to the DemoCache copy when preferences hold none.
        DemoCache.setNotificationConfig(sdkOptions.statusBarNotificationConfig);

        // When buildLoginInfo returns null, the SDK is started without stored credentials and an
        // explicit login call is needed.
        NIMClient.init(context, buildLoginInfo(), sdkOptions); //NIMClient初始化

        // 以下逻辑仅限于主进程
        if (NIMUtil.isMainProcess(context)) {
            // 初始化拼音助手
            PinYin.init(context);
            // This block runs only in the app's main process, so other processes the SDK starts
            // skip the UI kit and the listeners.
            PinYin.validate();

            // UIKit初始化
            initUIKit(context);
            // 设置是否开启消息通知
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
            // Both global observers are registered with true, which subscribes them for as long as
            // the process lives.
            NIMInitManager.getInstance().init(true);
            //自定义通知/广播监听
            NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(new GlobalCustomNotificationObserver(), true);
            //消息接收监听
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(new GlobalCustomMsgObserver(), true);
        }
    }

    /**
     * Returns credentials for auto-login, or null when no account is stored or when the NIM
     * account or token is empty.
     */
    private static LoginInfo buildLoginInfo() {
        LoginInfo result = null;
        Realm realm = Realm.getDefaultInstance();
        LoginAccount account = realm.where(LoginAccount.class).findFirst();
        if (account != null) {
            // Copied out of Realm so its fields can still be read after the Realm is closed below.
            account = realm.copyFromRealm(account);
        }
        realm.close();

        if (account != null) {
            String yxAccount = account.getYxAccount();
            String token = account.getYxToken();
            if (!TextUtils.isEmpty(yxAccount) && !TextUtils.isEmpty(token)) {
                // Only the cached account is lower-cased. For example, an account stored as "AbC"
                // is cached as "abc", but the LoginInfo still carries "AbC".
                DemoCache.setAccount(yxAccount.toLowerCase());
                result = new LoginInfo(yxAccount, token);
            }
        }

        // Null when nothing qualified, which lets init start the SDK without logging in.
        return result;
    }

    private static void initUIKit(Context context) {
        // 初始化
        NimUIKit.init(context, buildUIKitOptions(context));

        // 会话窗口的定制初始化
        SessionHelper.init();

        // 会话窗口单击事件提供者。如聊天界面中的 头像点击事件
        setSessionListener();

        // The UI kit is initialised before the session helpers, because their customisations are
        // changed right after. Setting P2P actions to null removes whatever extra actions
        // SessionHelper.init installed.
        SessionHelper.getP2pCustomization().actions = null;
        // In P2P chats the gift button opens the gift shop for the peer account, with fixed
        // arguments 0 and 1.
        SessionHelper.getP2pCustomization().onSendGiftButtonClickListener = new SessionCustomization.GiftButtonClickListener() {
            @Override
            public void onClick(Context context, View view, String sessionId, String account, GiftShopDialog.GiftSendListener listener) {
                GiftShopDialog.show(context, account, 0, 1, listener, null);
            }
        };
        // In team chats the shop is opened through the team variant, which is given both the team
        // id and the selected account.
        SessionHelper.getTeamCustomization().onSendGiftButtonClickListener = new SessionCustomization.GiftButtonClickListener() {
            @Override
            public void onClick(Context context, View view, String teamId, String account, GiftShopDialog.GiftSendListener listener) {
                GiftShopDialog.showForTeam(context, teamId, account, 0, 1, listener, null);
            }
        };
        // The P2P extra button always starts a video call, never an audio call.
        SessionHelper.getP2pCustomization().onVideoCallButtonClickListener = new SessionCustomization.ExtraButtonClickListener() {
            @Override
            public void onClick(Activity activity, View view, String account) {
                CallHelper.startCall(activity, account, AVChatType.VIDEO);
            }
        };

        //聊天室相关
        ChatRoomSessionHelper.init();

        // 设置在线状态内容提供者
        NimUIKit.setOnlineStateContentProvider(new DemoOnlineStateContentProvider());

        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomMsgParser());

        // 注册自定义消息的ViewHolder
        registerViewHolders();

        // 注册消息转发过滤器
        registerMsgForwardFilter();
    }

    /**
     * Avatar taps are routed three ways: incoming robot-sent robot messages open the robot
     * profile, team messages open a personal-info dialog, and every other message opens the app's
     * user page.
     */
    private static void setSessionListener() {
        NimUIKit.setSessionListener(new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                // 点击聊天界面消息头像
                if (message.getMsgType() == MsgTypeEnum.robot && message.getDirect() == MsgDirectionEnum.In &&
                        ((RobotAttachment) message.getAttachment()).isRobotSend()) {
                    // The cast is safe here because the robot type and the isRobotSend check above
                    // have already passed.
                    RobotAttachment attachment = (RobotAttachment) message.getAttachment();
                    RobotProfileActivity.start(context, attachment.getFromRobotAccount());
                } else if (message.getSessionType() == SessionTypeEnum.Team) {
                    //点击群聊信息，弹出个人用户信息
                    if (message.getFromAccount().equals(NimUIKit.getAccount())) {
                        // Tapping your own avatar in a team chat does nothing.
                        return;
                    }
                    // The dialog needs TeamMessageActivity's info callback, so nothing happens
                    // when the tap comes from any other host.
                    if (context != null && context instanceof TeamMessageActivity) {
                        PersonalInfoDialog.showInfoDialog((FragmentActivity) context, message.getFromAccount(),
                                ((TeamMessageActivity) context).getInfoCallBack());
                    }


                } else {
                    // Assumes the context is an Activity, as the cast requires.
                    AppRouter.startUserInfo((Activity) context, message.getFromAccount());
                }
            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {
            }
        });
    }

    /**
     * Only the cache directory is set: the SDK's app cache path plus "/app". Everything else keeps
     * UIKitOptions defaults.
     */
    private static UIKitOptions buildUIKitOptions(Context context) {
        UIKitOptions options = new UIKitOptions();
        // 设置app图片/音频/日志等缓存目录
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(context) + "/app";
        return options;
    }

    /**
     * Maps each custom attachment class to the view holder that draws it in a chat. These classes
     * come from the parser registered in initUIKit, so both registrations must stay in step.
     */
    private static void registerViewHolders() {
        NimUIKit.registerMsgItemViewHolder(CommonTextMsg.class, MsgViewHolderCommonText.class);
        NimUIKit.registerMsgItemViewHolder(GiftChatMsg.class, MsgViewHolderGift.class);
        NimUIKit.registerMsgItemViewHolder(RedPacketMsg.class, MsgViewHolderTeamRedPacket.class);
        NimUIKit.registerMsgItemViewHolder(TipsTextMsg.class, MsgViewHolderTipsText.class);
        NimUIKit.registerMsgItemViewHolder(RichTextMsg.class, MsgViewHolderRichText.class);

        // The generic CustomAttachment gets a default holder, alongside the sticker holder below.
        NimUIKit.registerMsgItemViewHolder(CustomAttachment.class, MsgViewHolderDefCustom.class);
        NimUIKit.registerMsgItemViewHolder(StickerAttachment.class, MsgViewHolderSticker.class);
    }

    /**
     * 长按转发过滤功能，不能转发的消息可以将其去除
     */
    private static void registerMsgForwardFilter() {
        // Returns true for messages to leave out of forwarding, and false for those that may be
        // forwarded.
        NimUIKit.setMsgForwardFilter(new MsgForwardFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                // Incoming messages whose attachment is still transferring or has failed can't be
                // forwarded, because the file isn't available locally.
                if (message.getDirect() == MsgDirectionEnum.In && (message.getAttachStatus() == AttachStatusEnum.transferring || message.getAttachStatus() == AttachStatusEnum.fail)) { // 下载中或下载失败的数据不转
                    return true;
                } else if (message.getMsgType() == MsgTypeEnum.custom
                        && message.getAttachment() != null) {
                    // Every custom message with an attachment is excluded, so gifts, red packets,
                    // tips and similar can never be forwarded.
                    return true;
                } else if (message.getMsgType() == MsgTypeEnum.robot
                        && (message.getAttachment() != null && ((RobotAttachment) message.getAttachment()).isRobotSend())) {
                    // Robot replies are excluded. Plain robot messages from users still pass.
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * 登录
     */
    public static Single<LoginInfo> login(@NonNull final String account, @NonNull final String token) {
        // Lazy: the login request is sent only when the Single is subscribed, and again on each
        // new subscription.
        return Single.create(new SingleOnSubscribe<LoginInfo>() {
            @Override
            public void subscribe(final SingleEmitter<LoginInfo> emitter) throws Exception {
                final AbortableFuture abortableFuture;
                RequestCallback<LoginInfo> callback = new RequestCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo param) {
                        // The side effects run before emitting, so a subscriber sees the account
                        // cached, the credentials saved and the notification config applied.
                        DemoCache.setAccount(account);
                        saveLoginInfo(account, token);
                        initNotificationConfig();
                        emitter.onSuccess(param);
                    }

                    @Override
                    public void onFailed(int code) {
                        XLog.e("nim login failed, code: %s", code);
                        // A failure code is wrapped in ApiError with the generic login-failed
                        // text, so subscribers can still read the code.
                        emitter.onError(new ApiError(code, ResourceUtil.getString(R.string.login_failed)));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        XLog.e("nim login exception, exception: %s", exception);
                        emitter.onError(exception);
                    }
                };
                // The handle returned by the login call is kept so that cancellation can abort it.
                abortableFuture = NimUIKit.login(new LoginInfo(account, token), callback);

                // Disposing the subscription aborts the pending login, so no result is emitted
                // after that.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        abortableFuture.abort();
                    }
                });
            }
        });
    }

    /**
     * 保存登录信息
     */
    private static void saveLoginInfo(final String account, final String token) {
        // Account and token are stored in preferences, separately from the Realm record that init
        // reads for auto-login.
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * 状态栏配置
     */
    private static void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // With no config saved in preferences, the config cached by init is used and also saved,
        // so later calls find it in preferences.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    /**
     * 注销登录
     */
    public static void logout() {
        // The UI kit and local caches are cleared first, and the SDK logout runs last.
        NimUIKit.logout();
        DemoCache.clear();
        //清空拖动状态
        DropManager.getInstance().destroy();
        //清理红包相关信息
        NIMRedPacketClient.clear();
        //NIM SDK 退出登录
        try {
            // Any exception from the SDK logout is logged and swallowed, so logout never throws
            // from this step.
            NIMClient.getService(AuthService.class).logout();
        } catch (Exception e) {
            Log.e("logout", "NIMClient logout failed");
        }
    }
}
