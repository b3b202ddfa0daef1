/*
 * Screen where the user enters an amount, a count and a remark, then sends a red packet to a team
 * chat identified by roomId. start passes the room id and three hint texts as intent extras. init
 * reads them back, applies any non-empty hints and wires the send button. A tap sends the raw
 * inputs through UserRepository.sendRedPacket. On success the returned packet is stored as a local
 * team message and the screen closes; on failure the button is re-enabled and an error is shown.
 */
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.rabbit.custommsg.msg.RedPacketMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ToastUtil;
import com.dalretec.apppublicmodule.GoldDialogHelper;
import com.dalretec.modellib.service.UserRepository;
import com.dalretec.modellib.data.model.RedPacketInfo;
import com.dalretec.modellib.net.ApiError;
import com.dalretec.modellib.net.ErrorMessages;
import com.dalretec.modellib.net.response.ApiSubscriber;

public class SendRedPacketActivity extends BaseActivity {

    /**
     * Extra keys shared by start and init; a value written under one key must be read back under
     * the same key.
     */
    public static final String KEY_ROOM_ID = "roomId";
    public static final String KEY_COIN_TIPS = "coin_tip";
    public static final String KEY_NUM_TIPS = "num_tip";
    public static final String KEY_REMARK_TIPS = "content_tip";
    @BindView(R.id.et_gold)
    EditText et_gold;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.btn_send)
    Button btn_send;
    /**
     * roomId comes from the intent; gold, num and remark hold the inputs read at the last tap.
     */
    private String roomId, gold, num, remark;

    public static void start(Context context, String roomId, String coin_tip, String num_tip, String remark_tip) {
        Intent intent = new Intent();
        // NEW_TASK lets start be called with a non-Activity context, and SINGLE_TOP stops a copy
        // already on top from being stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(context, SendRedPacketActivity.class);
        intent.putExtra(KEY_ROOM_ID, roomId);
        intent.putExtra(KEY_COIN_TIPS, coin_tip);
        intent.putExtra(KEY_NUM_TIPS, num_tip);
        intent.putExtra(KEY_REMARK_TIPS, remark_tip);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_send_red_packet;
    }

    @Override
    public void initView() {
        // Hides the appcompat title view and removes the window background; showTitleBar below
        // also returns false.
        findViewById(android.support.v7.appcompat.R.id.title).setVisibility(View.GONE);
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    public void init() {
        roomId = getIntent().getStringExtra(KEY_ROOM_ID);
        String coin_tip = getIntent().getStringExtra(KEY_COIN_TIPS);
        String num_tip = getIntent().getStringExtra(KEY_NUM_TIPS);
        String remark_tip = getIntent().getStringExtra(KEY_REMARK_TIPS);

        // An empty or absent hint leaves the layout's own hint in place.
        if (!TextUtils.isEmpty(coin_tip))
            et_gold.setHint(coin_tip);
        if (!TextUtils.isEmpty(num_tip))
            et_num.setHint(num_tip);
        if (!TextUtils.isEmpty(remark_tip))
            et_remark.setHint(remark_tip);
        // Without a room id the button gets no listener, so tapping it does nothing.
        if (TextUtils.isEmpty(roomId)) {
            ToastUtil.showToast("信息异常，请返回重试~");
            return;
        }
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Amount and count are passed on as the raw text the user typed. Any checking of
                // those values is left to sendRedPacket and the server's error reply.
                gold = et_gold.getText().toString();
                num = et_num.getText().toString();
                remark = et_remark.getText().toString();
                // An empty remark falls back to the remark hint, which may itself be null when
                // none was passed.
                if (TextUtils.isEmpty(remark))
                    remark = remark_tip;

                // Disabled until the server answers, so a second tap sends no second packet.
                btn_send.setEnabled(false);
                // The request is converted with toFlowable so that ApiSubscriber can receive its
                // result.
                UserRepository.sendRedPacket(roomId, gold, num, remark).toFlowable().subscribe(new ApiSubscriber<RedPacketInfo>() {
                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The button is re-enabled first, so each failure path below lets the user
                        // try again.
                        btn_send.setEnabled(true);
                        if (e instanceof ApiError) {
                            ApiError error = (ApiError) e;
                            // Code 501 opens the dialog from GoldDialogHelper instead of a toast.
                            // Other ApiErrors show the server's message, and any other Throwable
                            // gets its text from ErrorMessages.
                            if (error.getCode() == 501) {
                                GoldDialogHelper.show(SendRedPacketActivity.this, null);
                            } else {
                                ToastUtil.showToast(error.getMsg());
                            }
                        } else {
                            ToastUtil.showToast(ErrorMessages.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(RedPacketInfo redPacketInfo) {
                        // The message is saved before finish, so the chat already holds the packet
                        // when this screen closes.
                        addLocalMsg(redPacketInfo);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Writes the sent packet into the local message store of team session roomId; this does not
     * send it through the SDK. It requires redPacketInfo.redpacket to be non-null.
     */
    private void addLocalMsg(RedPacketInfo redPacketInfo) {
        CustomMessageConfig customMessageConfig = new CustomMessageConfig();
        // Keeps this message from raising the session's unread count.
        customMessageConfig.enableUnreadCount = false;

        RedPacketMsg attachment = new RedPacketMsg();

        attachment.redpacketId = redPacketInfo.redpacket.redpacketId;
        attachment.description = redPacketInfo.redpacket.description;
        attachment.avatar = redPacketInfo.redpacket.avatar;
        attachment.money = redPacketInfo.redpacket.money;
        attachment.nickname = redPacketInfo.redpacket.nickname;

        IMMessage message = MessageBuilder.createCustomMessage(roomId, SessionTypeEnum.Team, null, attachment, customMessageConfig);
        // Sets the message status to success rather than leaving it pending.
        message.setStatus(MsgStatusEnum.success);
        // The true argument asks the SDK to notify its message observers, so an open chat view
        // picks up the message.
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
    }


    @Override
    protected boolean showTitleBar() {
        return false;
    }
}
