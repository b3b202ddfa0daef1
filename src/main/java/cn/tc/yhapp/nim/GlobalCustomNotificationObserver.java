/*
 * Receives NIM custom notifications, parses their content into the app's custom message types, and
 * acts on each type. Payment, VIP and video-verify notices update the cached wallet or user
 * profile. A red packet opens a red-packet view, a guard notice shows a dialog, an extension
 * update is stored as JSON, and an end-call notice shows feedback and hangs up any call screen
 * that is open. Most of these actions use whichever activity is on top of the shared activity
 * stack, or the application context.
 */
package cn.tc.yhapp.nim;

import android.app.Activity;
import android.text.TextUtils;

import cn.tc.yhapp.AppRouter;
import cn.tc.yhapp.R;
import cn.tc.yhapp.web.BrowserActivity;

import com.netease.nim.demo.avchat.activity.AVChatActivity;
import com.netease.nim.uikit.rabbit.custommsg.CustomMsgParser;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.EndcallMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GuardMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.PaymentMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.PaymentVIPMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.RedPacketMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.UpdateExtMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.VideoVerifyMsg;
import com.netease.nim.uikit.rabbit.guard.GuardUtils;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.pingan.baselibs.BaseApp;
import com.pingan.baselibs.base.ActivityStackManager;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.ToastUtil;
import com.dalretec.apppublicmodule.AvEndCallActivity;
import com.dalretec.apppublicmodule.GoldDialogHelper;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.service.AppRepository;
import com.dalretec.modellib.service.UserRepository;

/**
 * 自定义通知
 */

public class GlobalCustomNotificationObserver implements Observer<CustomNotification> {

    @Override
    public void onEvent(CustomNotification customNotification) {
        // The handled/unhandled result is dropped here, so the return values below only describe
        // the outcome.
        handleRabbitCustomNotification(customNotification);
    }

    /**
     * 处理rabbit项目中需要处理的通知
     */
    private boolean handleRabbitCustomNotification(CustomNotification customNotification) {
        String content = customNotification.getContent();
        // Null or empty content is treated as not handled, and nothing is parsed.
        if (!TextUtils.isEmpty(content)) {
            BaseCustomMsg baseCustomMsg = CustomMsgParser.parseMsg(content);
            // Content that the parser does not map to a known custom type is ignored.
            if (baseCustomMsg == null) {
                return false;
            }

            if (baseCustomMsg instanceof PaymentMsg) {
                PaymentMsg paymentMsg = (PaymentMsg) baseCustomMsg;
                Activity activity = ActivityStackManager.getInstance().getTopActivity();
                // Only while a BrowserActivity is on top, the payment result screen opens with the
                // recharge amount as text and the browser is closed. The wallet update below runs
                // whatever activity is on top.
                if (activity != null && activity instanceof BrowserActivity) {
                    AppRouter.startPayResult(activity, String.valueOf(paymentMsg.recharge));
                    activity.finish();
                }

                //更新钱包
                WalletInfo walletInfo = AppRepository.getCachedWallet();
                // With no cached wallet there is nothing to update. Otherwise the gold balance is
                // overwritten with the notified amount and saved back.
                if (walletInfo != null) {
                    walletInfo.setGold(paymentMsg.goldcoin);
                    AppRepository.setCachedWallet(walletInfo);
                }
                // Returns before the end-call check, as the other early-returning branches also
                // do.
                return true;
            } else if (baseCustomMsg instanceof PaymentVIPMsg) {
                PaymentVIPMsg paymentVIPMsg = (PaymentVIPMsg) baseCustomMsg;
                UserInfo userInfo = UserRepository.getUserInfo();
                if (userInfo != null) {
                    userInfo.setVip(paymentVIPMsg.vip);
                    UserRepository.saveUserInfo(userInfo);
                }
                return true;
            } else if (baseCustomMsg instanceof VideoVerifyMsg) {
                VideoVerifyMsg verifyMsg = (VideoVerifyMsg) baseCustomMsg;
                UserInfo userInfo = UserRepository.getUserInfo();
                if (userInfo != null) {
                    // The flag is normalised: status 1 stores 1, and any other status, for example
                    // 2 or 0, stores 0.
                    userInfo.setVideoVerify(verifyMsg.status == 1 ? 1 : 0);
                    UserRepository.saveUserInfo(userInfo);
                }
                return true;
            } else if (baseCustomMsg instanceof RedPacketMsg) {
                RedPacketMsg redPacketMsg = (RedPacketMsg) baseCustomMsg;
                // Uses the application context because the notification may arrive with no
                // activity in front. Passes false as the last argument.
                AppRouter.showRedPacket(BaseApp.getContext(), redPacketMsg.toRedpacket(), false);
                return true;
            } else if (baseCustomMsg instanceof GuardMsg) { //守护展示
                GuardMsg guardMsg = (GuardMsg) baseCustomMsg;
                // This branch and the extension-update branch do not return. Control goes on to
                // the end-call check and then returns false.
                GuardUtils.showGuardSuccessDialog(guardMsg);
            } else if (baseCustomMsg instanceof UpdateExtMsg) {
                UpdateExtMsg updateExtMsg = (UpdateExtMsg) baseCustomMsg;
                // Keyed by the notified user id, so a later update for the same user overwrites
                // the stored JSON.
                PropertiesUtil.getInstance().putString(updateExtMsg.userid, baseCustomMsg.toJson(false));
            }

            //结束通话
            if (baseCustomMsg instanceof EndcallMsg) {
                EndcallMsg endcallMsg = (EndcallMsg) baseCustomMsg;
                // Code 501 shows the not-enough-gold dialog, and 202 opens the end-call screen
                // with the message and button text. For any other code, a non-empty message is
                // shown as a toast, and an empty one shows nothing.
                if (endcallMsg.code == 501) {
                    GoldDialogHelper.show(BaseApp.getContext(), BaseApp.getContext()
                            .getString(R.string.gold_not_enough));

                } else if (endcallMsg.code == 202) {
                    AvEndCallActivity.start(BaseApp.getContext(), endcallMsg.msg, endcallMsg.button);
                } else if (!TextUtils.isEmpty(endcallMsg.msg)) {
                    ToastUtil.showToast(endcallMsg.msg);
                }

                // Whatever the code was, an open, unfinished AVChatActivity on top of the stack is
                // told to hang up the channel named in the notice.
                Activity activity = ActivityStackManager.getInstance().getTopActivity();
                if (activity != null && !activity.isFinishing()) {
                    if (activity instanceof AVChatActivity) {
                        ((AVChatActivity)activity).hangUp(endcallMsg.channelid);
                    }
                }
                // Reached only when none of the earlier branches returned, that is, for guard,
                // extension-update or unmatched message types.
                return true;
            }
        }
        // Also the result for empty content.
        return false;
    }


}
