/*
 * Builds and sends the app's custom instant messages and notifications through the IM SDK's
 * MsgService, with sending a gift as the main path. A gift is first checked against the current
 * user, the cached wallet and the network. It is then packed into a GiftChatMsg and sent
 * peer-to-peer to the system account. For scene 1 it is also saved into the local conversation so
 * it shows in the chat. Quit and combo-end messages go through sendSceneMessage to the same system
 * account, while video text, verification invites and stream starts travel as custom
 * notifications.
 */
package com.netease.nim.uikit.rabbit.custommsg;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.ChatRoomQuitMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftComboEndMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.InviteVideoverifyMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.StreamstartMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.VideoTextMsg;
import com.netease.nim.uikit.rabbit.giftanim.utils.GiftAnimUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pingan.baselibs.utils.NetworkUtil;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.JsonUtil;
import com.pingan.baselibs.utils.ToastUtil;
import com.dalretec.apppublicmodule.bridge.PayBridge;
import com.dalretec.apppublicmodule.GoldDialogHelper;
import com.dalretec.apppublicmodule.gift.GiftSvgaQueue;
import com.dalretec.modellib.service.AppRepository;
import com.dalretec.modellib.service.UserRepository;
import com.dalretec.modellib.data.model.GiftInMsg;
import com.dalretec.modellib.data.model.GiftInfo;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.GiftShopItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NimCustomMsgManager {
    // 系统1000  服务10000  朋友10003   官方10001
    public static final String SYSTEM_NUMBER = "1000";
    public static final String SERVICE_NUMBER = "10000";
    public static final String FRIEND_NUMBER = "10003";
    public static final String OFFICIAL_NUMBER = "10001";


    @NonNull
    private static IMMessage createMessage(String session, MsgAttachment attachment, SessionTypeEnum sessionTypeEnum, String content, CustomMessageConfig config) {
        return MessageBuilder.createCustomMessage(session, sessionTypeEnum, content, attachment, config);
    }

    //送礼物
    public static void sendGiftMessage(@NonNull Activity activity, @NonNull String userInfoJson, @NonNull GiftShopItem itemInfo, int count, int scene, PayBridge.Callback callback) {
        UserInfo userInfo = JsonUtil.fromJson(userInfoJson, UserInfo.class);
        if (userInfo == null)
            return;
        sendGiftMessage(activity, userInfo.userid, userInfo, null, itemInfo, count, scene, callback);
    }

    //送礼物 房间sessionId  目标userId
    public static String sendGiftMessage(@NonNull Activity activity, @NonNull String sessionId, @NonNull String userInfoJson, @NonNull GiftShopItem itemInfo, int count, int scene, PayBridge.Callback callback) {
        UserInfo userInfo = JsonUtil.fromJson(userInfoJson, UserInfo.class);
        if (userInfo == null)
            return null;

        // Icons come from a preference whose key is the session id plus "_icons", so session "123"
        // reads "123_icons", defaulting to ""; a parsed list replaces the sender's icons in the
        // gift info.
        List<String> icons = JsonUtil.parseList(
                PropertiesUtil.getInstance().getString(String.format("%s_icons", sessionId), ""), String.class);
        return sendGiftMessage(activity, sessionId, userInfo, icons, itemInfo, count, scene, callback);
    }

    //送礼物 房间sessionId  目标userId
    public static String sendGiftMessage(@NonNull Activity activity, @NonNull String sessionId, @NonNull UserInfo userInfo, List<String> icons, @NonNull GiftShopItem itemInfo, int count, int scene, PayBridge.Callback callback) {
        UserInfo curUserInfo = UserRepository.getUserInfo();
        if (curUserInfo == null || userInfo == null)
            return null;
        // Price times count, e.g. 3 gifts at price 10 need 30 gold; a missing cached wallet counts
        // as not enough and opens the top-up dialog instead of sending.
        int amount = count * itemInfo.price;
        WalletInfo walletInfo = AppRepository.getCachedWallet();
        if (walletInfo == null || walletInfo.gold < amount) {
            GoldDialogHelper.show(activity, activity.getString(R.string.gold_not_enough));
            return null;
        }

        if (!NetworkUtil.isNetAvailable(activity)) {
            ToastUtil.showToast(activity.getString(R.string.network_is_not_available));
            return null;
        }

        GiftChatMsg giftChatMsg = new GiftChatMsg();
        GiftInfo giftInfo = new GiftInfo();
        giftInfo.from = curUserInfo.userid;
        // The recipient list holds only the one target, even though the field is a list.
        giftInfo.to = Collections.singletonList(userInfo.userid);
        giftInfo.forward = sessionId;
        giftInfo.number = count;
        giftInfo.gift = GiftInMsg.from(itemInfo);
        giftInfo.msgUserInfo = MsgUserInfo.from(curUserInfo);
        if (icons != null) {
            giftInfo.msgUserInfo.icons = icons;
        }
        giftInfo.toUserInfo = MsgUserInfo.from(userInfo);
        // The reward for this target and gift is attached here and cleared by removeReward once
        // both messages are built.
        giftInfo.reward = GiftAnimUtil.getReward(userInfo.userid, itemInfo.id);
        giftChatMsg.info = giftInfo;
        giftChatMsg.type = BaseCustomMsg.DEFAULT_TYPE;
        giftChatMsg.multi_amount = itemInfo.multi_amount;
        // The message actually delivered goes to the system account, not to the receiver; the
        // in-chat copy built below is only stored locally.
        IMMessage giftToP2p = createMessage(SYSTEM_NUMBER, giftChatMsg,
                SessionTypeEnum.P2P, null, null);
        Log.e("sendGift:%s", JsonUtil.toJson(giftToP2p));
        // For scene 1 both messages carry the extension {"scene":1,"cmd":"gift"}; other scenes
        // attach no extension.
        Map<String, Object> viewRemoteExtension = new GiftExt(scene, "gift").toMap();
        if (scene == 1) {
            giftToP2p.setRemoteExtension(viewRemoteExtension);
        }
        NIMClient.getService(MsgService.class).sendMessage(giftToP2p, false);

        //出现在聊天场景
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        // A session equal to the target's userid means a one-to-one chat; any other session id is
        // treated as a group.
        IMMessage giftMsg = createMessage(sessionId, giftChatMsg,
                sessionId.equals(userInfo.userid) ? SessionTypeEnum.P2P : SessionTypeEnum.Team,
                null, config);
        // Marked success because this copy is written locally and never goes through sending.
        giftMsg.setStatus(MsgStatusEnum.success);
        if (scene == 1) {
            giftMsg.setRemoteExtension(viewRemoteExtension);
            // The true argument asks the SDK to notify message observers, so an open chat picks up
            // the gift; for scenes other than 1 nothing is saved.
            NIMClient.getService(MsgService.class).saveMessageToLocal(giftMsg, true);
            // P2P 聊天里的特效礼物在这里播放（群里由 SvgaGiftAnimView 播放）
            if (giftMsg.getSessionType() == SessionTypeEnum.P2P && !TextUtils.isEmpty(giftInfo.gift.special_zip)) {
                GiftSvgaQueue.show(giftInfo);
            }
        }
        GiftAnimUtil.removeReward(giftInfo.reward);
        if (callback != null) {
            callback.onCallBack(giftChatMsg.toJson(false));
        }
        return giftChatMsg.toJson(false);
    }


    public static void sendQuitMsg(String sessionId) {
        sendQuitMsg(sessionId, null);
    }

    /**
     * streams_id is filled only for a non-empty stream id; the quit message then goes to the
     * system account like any scene message.
     */
    public static void sendQuitMsg(String sessionId, String streamId) {
        ChatRoomQuitMsg quitMsg = new ChatRoomQuitMsg();
        quitMsg.roomId = sessionId;
        if (!TextUtils.isEmpty(streamId)) {
            quitMsg.streams_id = streamId;
        }
        sendSceneMessage(quitMsg);
    }

    //连击结束
    public static void sendComboEndMsg() {
        // Nothing is sent without a current user, or when the last combo gift stored in
        // preferences is missing or does not parse.
        UserInfo curUserInfo = UserRepository.getUserInfo();
        if (curUserInfo == null) {
            return;
        }
        String giftJson = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.LAST_COMBO_GIFT, "");
        GiftChatMsg giftChatMsg = JsonUtil.fromJson(giftJson, GiftChatMsg.class);
        if (giftChatMsg == null)
            return;

        GiftComboEndMsg giftComboEndMsg = new GiftComboEndMsg();

        // Gift, count, sender id and targets are copied from the stored gift, but the sender's
        // display info is taken from the current user at send time.
        giftComboEndMsg.forward = giftChatMsg.info.forward;
        giftComboEndMsg.from = giftChatMsg.info.from;
        giftComboEndMsg.number = giftChatMsg.info.number;
        giftComboEndMsg.to = giftChatMsg.info.to;
        giftComboEndMsg.gift = giftChatMsg.info.gift;
        giftComboEndMsg.msgUserInfo = MsgUserInfo.from(curUserInfo);
        giftComboEndMsg.multi_amount = giftChatMsg.multi_amount;

        sendSceneMessage(giftComboEndMsg);
    }

    //私信
    public static VideoTextMsg sendVideoTextMessage(String to, String videoText, UserInfo userInfo) {
        // Delivered as a P2P custom notification to the receiver, not as a stored message; the
        // returned object lets the caller show it locally.
        VideoTextMsg videoTextMsg = new VideoTextMsg();
        videoTextMsg.from = userInfo.userid;
        videoTextMsg.msgUserInfo = MsgUserInfo.from(userInfo);
        videoTextMsg.msg = videoText;
        videoTextMsg.to = to;
        sendCustomNotification(to, videoTextMsg.toJson(true));
        return videoTextMsg;
    }

    //送礼物 其余消息
    public static BaseCustomMsg sendSceneMessage(BaseCustomMsg sceneMsg) {
        // Every scene message goes P2P to SYSTEM_NUMBER; the callback only logs the outcome, and
        // the same object is returned before delivery finishes.
        IMMessage message = createMessage(SYSTEM_NUMBER, sceneMsg,
                SessionTypeEnum.P2P, null, null);
        NIMClient.getService(MsgService.class).sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        Log.e("RequestCallback", "onSuccess");
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("RequestCallback", "onFailed");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("RequestCallback", "onException");
                    }
                });
        return sceneMsg;
    }

    //邀请视频认证
    public static void sendInviteVerifyNotification(String userid) {
        // The invite is addressed to the system account, not to userid; the user id travels only
        // inside the payload.
        InviteVideoverifyMsg videoverifyMsg = new InviteVideoverifyMsg();
        videoverifyMsg.userid = userid;
        sendCustomNotification(SYSTEM_NUMBER, videoverifyMsg.toJson(true));
    }

    //开启视频/聊天
    public static void sendStreamStartNotification(String calledUserid, String callerUserid, String channelid, String streamtype) {
        // Also addressed to the system account, carrying both user ids, the channel and the stream
        // type in the payload.
        StreamstartMsg streamstartMsg = new StreamstartMsg();
        streamstartMsg.called_userid = calledUserid;
        streamstartMsg.caller_userid = callerUserid;
        streamstartMsg.channelid = channelid;
        streamstartMsg.streamtype = streamtype;
        sendCustomNotification(SYSTEM_NUMBER, streamstartMsg.toJson(true));
    }

    private static void sendCustomNotification(String sessionId, String content) {
        sendCustomNotification(sessionId, content, SessionTypeEnum.P2P);
    }


    public static void sendCustomNotification(String sessionId, String content, SessionTypeEnum sessionTypeEnum) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(sessionId);
        notification.setSessionType(sessionTypeEnum);
        notification.setContent(content);
        // Delivery is not limited to receivers who are online at send time.
        notification.setSendToOnlineUserOnly(false);
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }

    /**
     * Pairs a scene number with a command string and turns them into the remote-extension map
     * attached to gift messages.
     */
    public static class GiftExt {
        public GiftExt(int scene, String cmd) {
            this.scene = scene;
            this.cmd = cmd;
        }

        private String cmd;
        private int scene;

        Map<String, Object> toMap() {

            Map<String, Object> map = new HashMap<>();
            map.put("scene", scene);
            map.put("cmd", cmd);

            return map;
        }
    }
}
