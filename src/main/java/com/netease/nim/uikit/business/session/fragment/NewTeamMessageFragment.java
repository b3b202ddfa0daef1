/*
 * Runs a team chat screen that joins a NIM team, shows its messages and layers gift, barrage and
 * join animations over them. onCreateView must run before onActivityCreated, because parseIntent
 * binds the input panel and gift button to the inflated rootView. onActivityCreated then asks the
 * app server for chat-room init data. Depending on that reply it either joins the team or shows a
 * guidance dialog. Only after a join does initViewData build the message list, the @-manager and
 * the SDK observers. Outgoing messages go to the app server first, which can rewrite their content
 * or refuse them with a dialog, and only then to NIM. A combo-gift button is driven by
 * CountDownManager and by the LAST_COMBO_GIFT preference.
 */
package com.netease.nim.uikit.business.session.fragment;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.luck.picture.lib.widget.LoadingDialog;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.ait.AitManager;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.GuessAction;
import com.netease.nim.uikit.business.session.actions.ImageAction;
import com.netease.nim.uikit.business.session.actions.VideoAction;
import com.netease.nim.uikit.business.session.activity.SendRedPacketDialog;
import com.netease.nim.uikit.business.session.audio.MessageAudioControl;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nim.uikit.business.session.module.list.TeamMessageListPanelEx;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.widget.JoinRoomAnimView;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.rabbit.custommsg.NimCustomMsgManager;
import com.netease.nim.uikit.rabbit.custommsg.msg.BarrageModel;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftPrizeMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.RedPacketMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.TeamJoinMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.TipsTextMsg;
import com.netease.nim.uikit.rabbit.giftanim.utils.GiftAnimUtil;
import com.netease.nim.uikit.rabbit.giftanim.widget.BarrageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.robot.model.NimRobotInfo;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.CountDownManager;
import com.pingan.baselibs.utils.NetworkUtil;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.JsonUtil;
import com.pingan.baselibs.utils.ToastUtil;
import com.pingan.baselibs.utils.image.ImageLoader;
import com.dalretec.apppublicmodule.bridge.NavigatorHolder;
import com.dalretec.apppublicmodule.bridge.PayBridge;
import com.dalretec.apppublicmodule.GoldDialogHelper;
import com.dalretec.apppublicmodule.gift.GiftShopDialog;
import com.dalretec.apppublicmodule.gift.SvgaGiftAnimView;
import com.dalretec.apppublicmodule.widget.HintDialog;
import com.dalretec.modellib.data.model.ChatRequest;
import com.dalretec.modellib.data.model.Friend;
import com.dalretec.modellib.data.model.GiftInMsg;
import com.dalretec.modellib.data.model.GiftShopItem;
import com.dalretec.modellib.data.model.MessageContent;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.RedPacketInfo;
import com.dalretec.modellib.data.model.SendMsgBtnInfo;
import com.dalretec.modellib.data.model.SendMsgInfo;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.net.ApiError;
import com.dalretec.modellib.net.ErrorMessages;
import com.dalretec.modellib.net.response.ApiSingleObserver;
import com.dalretec.modellib.net.response.ApiSubscriber;
import com.dalretec.modellib.service.ModelApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Panels call back into this fragment through ModuleProxy to send messages and collapse input, the
 * list panel reports gift messages through GiftMsgListener, and CountDownManager drives the combo
 * button through CountDownListener.
 */
public class NewTeamMessageFragment extends TFragment implements ModuleProxy, TeamMessageListPanelEx.GiftMsgListener, CountDownManager.CountDownListener {

    protected static final String TAG = "MessageActivity";

    // 聊天对象
    protected String sessionId;
    /**
     * Read from the "type" argument and passed to the Container, to setChattingAccount and to the
     * @-manager setup.
     */
    protected SessionTypeEnum sessionType;
    /**
     * Optional message from the "anchor" argument, handed to the list panel both when it is
     * created and when it is reloaded.
     */
    private IMMessage anchor;

    // modules
    protected InputPanel inputPanel;
    /**
     * Stays null until a team join succeeds or the user is already a member, which is why almost
     * every method null-checks it.
     */
    protected TeamMessageListPanelEx messageListPanel;

    // view
    private View rootView;
    /**
     * In parseIntent it gets the Container as its tag and onSendGiftButtonClickListener as its
     * click handler.
     */
    private View btnSendGift;
    private ImageView buttonRedPackage;
    private RelativeLayout parent;
    /**
     * Plays gifts whose special_zip is non-empty; other gifts go to giftAnimUtil.
     */
    private SvgaGiftAnimView svgaGiftAnimView;

    //礼物动画
    private BarrageView barrageView;
    private JoinRoomAnimView joinRoomAnimView;
    /**
     * Created in initViewData, so prize and combo animations are silently skipped before the team
     * is joined.
     */
    private GiftAnimUtil giftAnimUtil;
    /**
     * Shown after the gift shop closes when a saved combo gift exists; each click resends that
     * gift with a higher count.
     */
    private View btn_combo;
    private TextView timeTv;
    private ImageView giftIv;
    /**
     * Parsed from the LAST_COMBO_GIFT preference in onGiftDismiss; sendGift does nothing while it
     * is null.
     */
    private GiftChatMsg lastComboGift;
    /**
     * Reset to the saved gift's multi_amount whenever the combo button is updated, then raised by
     * one before each resend. For example, a saved multi_amount of 3 makes the next click send 4.
     */
    private int combo = 1;

    // data
    protected AitManager aitManager;
    private SessionCustomization customization;
    private Container container;
    private Team team;
    /**
     * Can come from the "chat_request" argument, be replaced by the server init reply, or be
     * created empty by setSendMsg; its sendMsg.status controls dialogs and counting.
     */
    private ChatRequest mChatRequest;
    /**
     * Raised by msgplus for each non-gift message sent while sendMsg.status is not 1.
     */
    private int mMsgToFriendNumCache;
    /**
     * Registered for the proximity sensor in onActivityCreated and unregistered in onDestroy.
     */
    private SensorManager sensorManager;
    /**
     * Created and shown by initChatControl, dismissed by each join outcome, and shown again by the
     * retry button in joinErrorHintDialog.
     */
    private LoadingDialog loadingDialog;

    /**
     * ****************************** 生命周期 ***************************
     */

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // parseIntent must come first, because initChatControl uses the sessionId it reads.
        parseIntent();
        initChatControl();
        // 设置语音模式听筒或者扬声器播放
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        // The proximity listener switches voice playback between the earpiece stream and the music
        // stream; see sensorEventListener.
        sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void setTeam(Team team) {
        // Sending is refused unless a team is set here, because isAllowSendMessage checks it.
        this.team = team;
    }

    public void addBarrageModel(BarrageModel model) {
        if (model != null) {
            // barrageView is bound in onCreateView, so callers must wait until the view exists.
            barrageView.setDataAndStart(model);
        }
    }

    public void addGiftPrizeMsg(GiftPrizeMsg msg) {
        if (giftAnimUtil != null) {
            // Does nothing until initViewData has created giftAnimUtil.
            giftAnimUtil.addPrizeData(msg);
        }
    }

    /**
     * Plays the join animation only; the private no-argument joinRoom is what actually joins the
     * team.
     */
    public void joinRoom(TeamJoinMsg msg) {
        if (msg != null) {
            joinRoomAnimView.joinNewUser(msg);
        }
    }

    /**
     * Loads chat-room init data for sessionId while a loading dialog is shown, then decides
     * whether to join the team.
     */
    private void initChatControl() {
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        ModelApi.fetchChatRoomInit(sessionId).subscribe(new ApiSingleObserver<ChatRequest>() {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ChatRequest chatRequest) {
                // A null reply leaves the loading dialog showing, and no join is attempted.
                if (chatRequest != null) {
                    mChatRequest = chatRequest;
                    // The join is skipped only when sendMsg exists and its status is exactly 0; in
                    // that case the guidance dialog is shown instead. Any other status, or a
                    // missing sendMsg, goes on to joinRoom.
                    if (chatRequest.sendMsg == null || chatRequest.sendMsg.status != 0) {
                        joinRoom();
                    } else {
                        loadingDialog.dismiss();
                        showChatHintDialog(chatRequest.sendMsg);
                    }
                }
            }
        });
    }

    private void closeNotify() {
        // Mutes notifications for this team through the SDK, so messages in this room do not raise
        // notification alerts.
        NIMClient.getService(TeamService.class).muteTeam(sessionId, TeamMessageNotifyTypeEnum.Mute);
    }

    /**
     * 加入群后，初始化数据
     */
    private void initViewData() {
        // 关闭消息提示
        closeNotify();
        // The first join builds the list panel; a later call reuses the existing one and only
        // reloads it with the current container and anchor.
        if (messageListPanel == null) {
            messageListPanel = new TeamMessageListPanelEx(container, rootView, anchor, false, true);
        } else {
            messageListPanel.reload(container, anchor);
        }
        messageListPanel.setGiftMsgListener(this);
        initAitManager();
        inputPanel.switchRobotMode(isChatWithRobot());
        // Message and receipt observers are registered only after the join, which matches the null
        // checks on messageListPanel inside them.
        registerObservers(true);
        if (customization != null) {
            messageListPanel.setChattingBackground(customization.backgroundUri, customization.backgroundColor);
        }
        giftAnimUtil = new GiftAnimUtil(getActivity(), parent);
        // 设置文本提示
        if (mChatRequest == null) {
            return;
        }
        if (!TextUtils.isEmpty(mChatRequest.inputHint) && inputPanel != null) {
            inputPanel.setEDHint(mChatRequest.inputHint);
        }
        if (!TextUtils.isEmpty(mChatRequest.tipsText)) {
            TipsTextMsg msg = new TipsTextMsg();
            msg.msg = mChatRequest.tipsText;
            // The tip is built as a custom message from the own account and then marked incoming
            // from sessionId with success status and no unread count. It is handed straight to the
            // list panel and is not sent through NIM here.
            IMMessage imMessage = MessageBuilder.createCustomMessage(NimUIKit.getAccount(), SessionTypeEnum.P2P, msg);
            imMessage.setDirect(MsgDirectionEnum.In);
            imMessage.setFromAccount(sessionId);
            imMessage.setStatus(MsgStatusEnum.success);
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = false;
            imMessage.setConfig(config);
            messageListPanel.onMsgSend(imMessage);
        }
    }


    /**
     * Offers a retry that shows the loading dialog and calls joinRoom again, or a cancel that
     * closes the hosting activity.
     */
    public void joinErrorHintDialog(String content) {
        final HintDialog hintDialog = new HintDialog(getActivity());
        hintDialog.setContent(content)
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //重新加入直接当做是加入
                        loadingDialog.show();
                        joinRoom();
                        hintDialog.dismiss();
                    }
                }, "重新加入")
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hintDialog.dismiss();
                        getActivity().finish();
                    }
                }, "取消").show();

    }

    /**
     * 加入房间
     */
    private void joinRoom() {
        // Stops before any SDK call when there is no network, and dismisses the loading dialog so
        // it does not stay up.
        if (!NetworkUtil.isNetAvailable(getContext())) {
            ToastUtil.showToast(getString(R.string.network_is_not_available));
            loadingDialog.dismiss();
            return;
        }
        // Applies to join the team with a null postscript; the outcome is handled entirely in the
        // callback below.
        NIMClient.getService(TeamService.class).applyJoinTeam(sessionId, null).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team team) {
                loadingDialog.dismiss();
                // initViewData is posted to the main looper 50 ms later rather than called
                // directly from the callback.
                new Handler(getActivity().getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initViewData();
                    }
                }, 50);
            }

            @Override
            public void onFailed(int code) {
                loadingDialog.dismiss();
                // Already being a member is handled like a successful join, so the screen still
                // initialises.
                if (code == ResponseCode.RES_TEAM_ALREADY_IN) {
                    new Handler(getActivity().getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initViewData();
                        }
                    }, 50);
                } else if (code == ResponseCode.RES_TEAM_APPLY_SUCCESS) {
                    ToastUtil.showToast(R.string.team_apply_to_join_send_success);
                } else if (code == ResponseCode.RES_TEAM_LIMIT) {
                    ToastUtil.showToast(R.string.team_num_limit);
                } else if (code == ResponseCode.RES_ETIMEOUT) {
                    // Only a timeout offers the retry dialog; other failure codes just show a
                    // toast.
                    joinErrorHintDialog("进入大厅超时,");
                } else {
                    ToastUtil.showToast("failed, error code =" + code);
                }
            }

            @Override
            public void onException(Throwable throwable) {
                loadingDialog.dismiss();
                ToastUtil.showToast("未知异常");
            }
        });

    }

    /**
     * Stores new send-guidance info. If no ChatRequest exists yet, one is created holding only
     * userid, so checkIfShowFastCharge and msgplus can still read sendMsg.
     */
    public void setSendMsg(SendMsgInfo sendMsg) {
        if (mChatRequest == null) {
            mChatRequest = new ChatRequest();
            mChatRequest.userid = sessionId;
        }
        mChatRequest.sendMsg = sendMsg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and binds the views. This must happen before onActivityCreated,
        // which reads rootView and btnSendGift.
        rootView = inflater.inflate(R.layout.nim_team_message_fragment, container, false);
        btnSendGift = rootView.findViewById(R.id.btn_send_gift);
        buttonRedPackage = rootView.findViewById(R.id.buttonRedPackage);
        parent = rootView.findViewById(R.id.rl_gift_parent);
        svgaGiftAnimView = rootView.findViewById(R.id.v_svga);
        barrageView = rootView.findViewById(R.id.barrageView);
        joinRoomAnimView = rootView.findViewById(R.id.joinAnimView);
        btn_combo = rootView.findViewById(R.id.btn_combo);
        timeTv = rootView.findViewById(R.id.tv_time);
        giftIv = rootView.findViewById(R.id.iv_gift_select);
        btn_combo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGift();

            }
        });
        buttonRedPackage.setOnClickListener(onSendRedPackageClickListener);
        // Clears any saved combo gift, so a new screen never offers a combo left over from an
        // earlier one.
        PropertiesUtil.getInstance().remove(PropertiesUtil.SpKey.LAST_COMBO_GIFT);
        return rootView;
    }

    /**
     * Resends the last combo gift with the count raised by one, as long as a saved team-user list
     * exists.
     */
    private void sendGift() {
        if (lastComboGift != null) {
            // 连击：次数加一后再次发送上一次的礼物
            combo++;
            GiftShopItem gift = GiftInMsg.toGiftShopItem(lastComboGift.info.gift);
            gift.multi_amount = combo;
            String lastTeamUserJson = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.LAST_TEAM_USER, "");
            List<Friend> userList = JsonUtil.parseList(lastTeamUserJson, Friend.class);

            // combo has already been incremented when this early return happens, so an empty or
            // unparsable saved user list still raises the count.
            if (userList == null || userList.isEmpty()) {
                return;
            }
            // The gift goes to the saved gift's toUserInfo. An empty callback string means
            // failure; otherwise the returned string becomes the new saved combo gift and the
            // countdown restarts.
            NimCustomMsgManager.sendGiftMessage(getActivity(), sessionId, JsonUtil.toJson(lastComboGift.info.toUserInfo), gift, 1, 1, new PayBridge.Callback() {
                @Override
                public void onCallBack(String params) {
                    if (TextUtils.isEmpty(params)) {
                        ToastUtil.showToast("发送失败");
                    } else {
                        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.LAST_COMBO_GIFT, params);
                        CountDownManager.getInstance().start();
                    }
                }
            });
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the chatting account, so the SDK no longer treats this session as the one on
        // screen while paused.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        if (inputPanel != null) {
            inputPanel.onPause();
        }
        if (messageListPanel != null) {
            messageListPanel.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (messageListPanel != null) {
            messageListPanel.onResume();
        }
        // Marks this session as the one being viewed; onPause undoes this.
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
        // Makes the volume keys control the voice-call stream while this screen is visible.
        getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageListPanel != null) {
            messageListPanel.onDestroy();
        }

        // Unregisters with the same method, so the receipt observer is removed only under the same
        // shouldHandleReceipt option that added it.
        registerObservers(false);

        if (inputPanel != null) {
            inputPanel.onDestroy();
        }
        if (aitManager != null) {
            aitManager.reset();
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        // 离开该界面 关闭倒计时
        CountDownManager.getInstance().stop();
        CountDownManager.getInstance().removeListener(this);
        if (barrageView != null) {
            barrageView.clear();
        }
        // Clears the saved combo gift again, in case the countdown callbacks did not clear it.
        PropertiesUtil.getInstance().remove(PropertiesUtil.SpKey.LAST_COMBO_GIFT);
    }

    @Override
    public boolean onBackPressed() {
        // Collapsing the input panel takes priority over the list panel. Returning false lets the
        // host handle the back press.
        if (inputPanel != null && inputPanel.collapse(true)) {
            return true;
        }

        if (messageListPanel != null && messageListPanel.onBackPressed()) {
            return true;
        }

        return false;
    }

    public void refreshMessageList() {
        if (messageListPanel != null) {
            messageListPanel.refreshMessageList();
        }
    }

    /**
     * ************************* 消息收发 **********************************
     */

    // 是否允许发送消息
    protected boolean isAllowSendMessage() {
        // Sending is allowed only when a team has been set and the SDK reports the user as a
        // member; otherwise a toast explains the refusal.
        if (team != null && team.isMyTeam()) {
            return true;
        }
        ToastUtil.showToast(R.string.team_send_message_not_allow);
        return false;
    }

    /**
     * Reads the session arguments and builds the input panel. It requires non-null arguments and a
     * rootView already inflated.
     */
    private void parseIntent() {
        sessionId = getArguments().getString("account");
        mChatRequest = (ChatRequest) getArguments().getSerializable("chat_request");
        sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
        anchor = (IMMessage) getArguments().getSerializable("anchor");
        customization = (SessionCustomization) getArguments().getSerializable("customization");

        container = new Container(getActivity(), sessionId, sessionType, this);

        // The input panel is created once, with the action list from getActionList; later calls
        // only reload it with the new container and customization.
        if (inputPanel == null) {
            inputPanel = new InputPanel(container, rootView, getActionList());
            inputPanel.setCustomization(customization);
        } else {
            inputPanel.reload(container, customization);
        }
        btnSendGift.setTag(container);


        btnSendGift.setOnClickListener(onSendGiftButtonClickListener);
    }

    /**
     * Lets the host give the gift shop the same listener, so opening and closing the shop can hide
     * and restore the combo button.
     */
    public GiftShopDialog.OptionListener getGiftOptionListener() {
        return optionListener;
    }

    private void setComboBtnVisibility(GiftChatMsg lastComboGift, int visibility) {
        // A null gift hides the button. A non-null gift resets combo from its multi_amount and
        // loads its image only when the button is being shown.
        if (lastComboGift == null) {
            btn_combo.setVisibility(View.GONE);
            if (lastComboGift != null) {
                NimCustomMsgManager.sendComboEndMsg();
            }
        } else {
            this.combo = lastComboGift.multi_amount;
            if (visibility == View.VISIBLE) {
                ImageLoader.loadCenterCropDefault(lastComboGift.info.gift.src, giftIv);
            }
            btn_combo.setVisibility(visibility);
        }
    }

    /**
     * 初始化AitManager
     */
    private void initAitManager() {
        UIKitOptions options = NimUIKitImpl.getOptions();
        // With @-mentions disabled aitManager stays null, so appendTeamMemberPush and
        // changeToRobotMsg return early and messages go out unchanged.
        if (options.aitEnable) {
            // Team members can be mentioned only when the option is on and this is a team session;
            // otherwise null is passed in place of the team id.
            aitManager = new AitManager(getContext(), options.aitTeamMember && sessionType == SessionTypeEnum.Team ? sessionId : null, options.aitIMRobot);
            inputPanel.addAitTextWatcher(aitManager);
            aitManager.setTextChangeListener(inputPanel);
        }
    }

    /**
     * Adds or removes the message observers depending on the flag: true from initViewData, false
     * from onDestroy.
     */
    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
        // 消息接收状态监听
        if (NimUIKitImpl.getOptions().shouldHandleReceipt) {
            // The receipt observer is tied to the same option for both registration and removal.
            service.observeMessageReceipt(messageReceiptObserver, register);
        }
    }

    /**
     * Sends a message through the app server first and forwards it to NIM only when the server
     * returns content. The method returns true once the request is issued, before any server reply
     * arrives.
     */
    @Override
    public boolean sendMessage(IMMessage message) {
        // Gift messages skip the team membership check and its toast. Any other refused message
        // may open the fast-charge prompt.
        if (!isGiftMsg(message) && !isAllowSendMessage()) {
            checkIfShowFastCharge();
            return false;
        }
        // The offline check comes after the permission check, so a refused non-gift message shows
        // the permission toast and not the network toast.
        if (!NetworkUtil.isNetAvailable(getContext())) {
            ToastUtil.showToast(getString(R.string.network_is_not_available));
            return false;
        }
        // Gift messages do not count toward mMsgToFriendNumCache.
        if (!isGiftMsg(message)) {
            msgplus();
        }
        appendTeamMemberPush(message);
        // changeToRobotMsg may return a new robot message; push config and the server request both
        // use that returned message.
        final IMMessage finalMessage = changeToRobotMsg(message);
        appendPushConfig(finalMessage);
        // The timestamp is sent in whole seconds; for example, 12345 ms becomes "12".
        ModelApi.sendMessage(sessionId, finalMessage.getContent(), String.valueOf(System.currentTimeMillis() / 1000)).toFlowable().subscribe(new ApiSubscriber<MessageContent>() {
            @Override
            public void onError(String error) {
                ToastUtil.showToast(error);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiError) {
                    ApiError error = (ApiError) e;
                    // 701 is handled before any toast; every other ApiError shows its own message.
                    if (error.getCode() == 701) {  // 701 按发送成功处理，保存到本地
                        finalMessage.setStatus(MsgStatusEnum.success);
                        NIMClient.getService(MsgService.class).saveMessageToLocal(finalMessage, true);
                    } else {
                        ToastUtil.showToast(error.getMsg());
                    }
                } else {
                    ToastUtil.showToast(ErrorMessages.getErrorMessage(e));
                }
            }

            @Override
            public void onNext(MessageContent contentWrapper) {
                if (contentWrapper != null) {
                    if (contentWrapper.sendMsg != null && contentWrapper.sendMsg.status == 0) {
                        // 弹窗引导
                        showChatHintDialog(contentWrapper.sendMsg);
                    } else {
                        if (TextUtils.isEmpty(contentWrapper.content)) return;
                        finalMessage.setContent(contentWrapper.content);
                        sendMsgByNim(finalMessage, finalMessage);
                    }
                }
            }
        });

        // The @ state is reset as soon as the request is issued, without waiting for the server's
        // reply.
        if (aitManager != null) {
            aitManager.reset();
        }
        return true;
    }

    /**
     * Shows nothing when the guidance has no button. The dialog closes only when a PayBridge is
     * available to navigate with the button's tag.
     */
    private void showChatHintDialog(SendMsgInfo sendMsg) {
        final SendMsgBtnInfo buttonInfo = sendMsg.button;
        if (buttonInfo != null) {
            final HintDialog mHintDialog = new HintDialog(getActivity());
            mHintDialog.setContent(sendMsg.content)
                    .setSingleButton()
                    .setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PayBridge navigator = NavigatorHolder.getPayBridge();
                            if (navigator != null) {
                                navigator.navigate(getActivity(), buttonInfo.tag);
                                mHintDialog.dismiss();
                            }
                        }
                    }, buttonInfo.text)
                    .show();
        }
    }

    /**
     * The message is added to the list before the SDK send, so it appears at once. The second
     * argument is what a blacklist failure updates; the only call passes the same message twice.
     */
    private void sendMsgByNim(final IMMessage message, final IMMessage imMessage) {
        // messageListPanel is used here without a null check, so this must only be reached after
        // the team join has built it.
        messageListPanel.onMsgSend(message);
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onFailed(int code) {
                sendFailWithBlackList(code, imMessage);
            }

            @Override
            public void onException(Throwable throwable) {
            }
        });
    }

    /**
     * Only GiftChatMsg attachments count as gifts; a message without an attachment is never a
     * gift.
     */
    private boolean isGiftMsg(IMMessage msg) {
        MsgAttachment attachment = msg.getAttachment();
        if (attachment == null) {
            return false;
        }
        if (attachment instanceof GiftChatMsg) {
            return true;
        }
        return false;
    }

    /**
     * Shows a prompt only when send guidance has status 0. If that guidance has a button, the
     * prompt navigates through PayBridge; otherwise GoldDialogHelper shows the content.
     */
    private void checkIfShowFastCharge() {
        if (mChatRequest != null && mChatRequest.sendMsg != null && mChatRequest.sendMsg.status == 0) {
            final SendMsgBtnInfo buttonInfo = mChatRequest.sendMsg.button;
            if (buttonInfo != null) {
                final HintDialog mHintDialog = new HintDialog(getActivity());
                mHintDialog.setContent(mChatRequest.sendMsg.content)
                        .setSingleButton()
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PayBridge navigator = NavigatorHolder.getPayBridge();
                                if (navigator != null) {
                                    navigator.navigate(getActivity(), buttonInfo.tag);
                                    mHintDialog.dismiss();
                                }
                            }
                        }, buttonInfo.text)
                        .show();
            } else {
                GoldDialogHelper.show(getActivity(), mChatRequest.sendMsg.content);
            }
        }
    }

    /**
     * 计数发送的消息数
     */
    private void msgplus() {
        // Nothing is counted when sendMsg.status is 1; a missing request or sendMsg still counts.
        if (mChatRequest != null && mChatRequest.sendMsg != null && mChatRequest.sendMsg.status == 1) {
            return;
        }
        mMsgToFriendNumCache++;
    }

    /**
     * Only the blacklist code is handled; any other failure code is ignored here.
     */
    private void sendFailWithBlackList(int code, IMMessage message) {
        if (messageListPanel == null) return;
        // 7101：在黑名单中
        if (code == ResponseCode.RES_IN_BLACK_LIST) {
            // A blacklisted send is marked successful locally, and a tip message is saved without
            // raising the unread count; true asks the SDK to notify observers.
            message.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(message);

            messageListPanel.refreshMessageList();
            IMMessage tip = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
            tip.setContent(getActivity().getString(R.string.black_list_send_tip));
            tip.setStatus(MsgStatusEnum.success);
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = false;
            tip.setConfig(config);
            NIMClient.getService(MsgService.class).saveMessageToLocal(tip, true);
        }
    }

    /**
     * Ignores empty batches and any messages that arrive before the list panel exists. Otherwise
     * it forwards them and then sends read receipts through the panel.
     */
    Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            }
            if (messageListPanel == null) {
                return;
            }
            messageListPanel.onIncomingMessage(messages);
            sendMsgReceipt();
        }
    };

    private void sendMsgReceipt() {
        if (messageListPanel != null) {
            messageListPanel.sendReceipt();
        }
    }

    // 给被@的群成员强制推送
    private void appendTeamMemberPush(IMMessage message) {
        if (aitManager == null) {
            return;
        }

        if (sessionType == SessionTypeEnum.Team) {
            List<String> pushList = aitManager.getAitTeamMember();
            if (pushList == null || pushList.isEmpty()) {
                return;
            }

            MemberPushOption pushOption = new MemberPushOption();
            pushOption.setForcePush(true);
            pushOption.setForcePushContent(message.getContent());
            pushOption.setForcePushList(pushList);
            message.setMemberPushOption(pushOption);
        }

    }

    private IMMessage changeToRobotMsg(IMMessage message) {
        if (aitManager == null) {
            return message;
        }
        // 已经是robot消息可直接发送
        if (message.getMsgType() == MsgTypeEnum.robot) {
            return message;
        }

        if (isChatWithRobot()) { // 和Robot聊天
            if (message.getMsgType() == MsgTypeEnum.text && message.getContent() != null) {
                // An empty text is replaced by a single space before the robot message is built.
                final String content = message.getContent().equals("") ? " " : message.getContent();
                return MessageBuilder.createRobotMessage(message.getSessionId(), message.getSessionType(), message.getSessionId(), content, "01", content, null, null);
            } else {
                // 不处理
                return message;
            }
        } else {
            String robotAccount = aitManager.getAitRobot();
            if (TextUtils.isEmpty(robotAccount)) {
                return message;
            }

            final String oriContent = message.getContent();
            // The mention text is removed only from the robot-facing content; oriContent is still
            // passed as the displayed text.
            String content = aitManager.removeRobotAitString(oriContent, robotAccount);
            content = content.equals("") ? " " : content;

            return MessageBuilder.createRobotMessage(message.getSessionId(), message.getSessionType(), robotAccount, oriContent, "01", content, null, null);
        }
    }

    private boolean isChatWithRobot() {
        // The chat counts as a robot chat when the robot provider knows sessionId as a robot
        // account.
        return NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(sessionId) != null;
    }

    /**
     * ************************* 推送 **********************************
     */

    private void appendPushConfig(IMMessage message) {
        CustomPushContentProvider pushContentProvider = NimUIKitImpl.getCustomPushContentProvider();
        if (pushContentProvider != null) {
            String content = pushContentProvider.getPushContent(message);
            Map<String, Object> payload = pushContentProvider.getPushPayload(message);
            message.setPushContent(content);
            message.setPushPayload(payload);
        }
    }

    /**
     * ************************* 消息状态变化观察者 **********************************
     */

    private Observer<List<MessageReceipt>> messageReceiptObserver = new Observer<List<MessageReceipt>>() {
        @Override
        public void onEvent(List<MessageReceipt> messageReceipts) {
            if (messageListPanel == null) {
                return;
            }
            receiveReceipt();
        }
    };

    public void receiveReceipt() {
        if (messageListPanel != null) {
            messageListPanel.receiveReceipt();
        }
    }

    @Override
    public void onInputPanelExpand() {
        if (messageListPanel == null) {
            return;
        }
        messageListPanel.scrollToBottom();
    }

    @Override
    public void shouldCollapseInputPanel() {
        if (inputPanel != null) {
            inputPanel.collapse(false);
        }
    }

    @Override
    public boolean isLongClickEnabled() {
        // Long-press on messages is disabled while a voice recording is in progress, and always
        // when there is no input panel.
        return inputPanel != null && !inputPanel.isRecording();
    }

    /**
     * Inserts an @ mention of the robot that sent the clicked message, at the input cursor.
     */
    @Override
    public void onItemFooterClick(IMMessage message) {
        if (aitManager == null || messageListPanel == null) {
            return;
        }

        // 点击群机器人消息，@该机器人
        if (messageListPanel.isSessionMode()) {
            // In session mode this cast expects every footer click to come from a message with a
            // RobotAttachment.
            RobotAttachment attachment = (RobotAttachment) message.getAttachment();
            NimRobotInfo robot = NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(attachment.getFromRobotAccount());
            aitManager.insertAitRobot(robot.getAccount(), robot.getName(), inputPanel.getEditSelectionStart());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (aitManager != null) {
            aitManager.onActivityResult(requestCode, resultCode, data);
        }

        // The panels receive activity results only when both exist; the @-manager receives them
        // whenever it exists.
        if (inputPanel != null && messageListPanel != null) {
            inputPanel.onActivityResult(requestCode, resultCode, data);
            messageListPanel.onActivityResult(requestCode, resultCode, data);
        }


    }

    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {

                // A reported distance of exactly 0.0 switches playback to the earpiece voice-call
                // stream; any other value uses the music stream.
                if (0.0 == values[0]) {
                    MessageAudioControl.getInstance(getActivity()).changeAudioStreamType(AudioManager.STREAM_VOICE_CALL);

                } else {

                    MessageAudioControl.getInstance(getActivity()).changeAudioStreamType(AudioManager.STREAM_MUSIC);

                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * 按钮点击事件逻辑处理
     */
    public View.OnClickListener onSendGiftButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (customization != null) {
                SessionCustomization.GiftButtonClickListener clickListener = customization.onSendGiftButtonClickListener;
                if (clickListener != null) {
                    clickListener.onClick(getActivity(), v, sessionId, null, optionListener);
                }
            }
        }
    };
    /**
     * The Intent is only used to hold the tip extras; they are read back, null when absent, and
     * passed to SendRedPacketDialog.start. The Intent itself is never launched.
     */
    public View.OnClickListener onSendRedPackageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //发送红包
            Intent intent = new Intent(getActivity(), SendRedPacketDialog.class);
            intent.putExtra("roomId", sessionId);
            // The tip extras are only added when a ChatRequest exists; without one the dialog
            // keeps its layout's hints.
            if (mChatRequest != null) {
                intent.putExtra("coin_tip", mChatRequest.coinTip);
                intent.putExtra("num_tip", mChatRequest.numTip);
                intent.putExtra("content_tip", mChatRequest.contentTip);
            }
            SendRedPacketDialog.start(getActivity(), sessionId, intent.getStringExtra("coin_tip"), intent.getStringExtra("num_tip"), intent.getStringExtra("content_tip"), new BaseDialogFragment.ResultListener() {
                @Override
                public void onDialogResult(int resultCode, Intent data) {
                    // Only a result that carries a "data" extra adds a local red-packet message.
                    if (data != null && data.getSerializableExtra("data") != null) {
                        RedPacketInfo info = (RedPacketInfo) data.getSerializableExtra("data");
                        addLocalMsg(info);
                    }
                }
            });

        }
    };

    /**
     * When the gift shop opens, the fragment stops hearing countdown ticks and hides the combo
     * button. When the shop closes, it listens again, reloads the saved combo gift and shows the
     * button if one was saved.
     */
    private GiftShopDialog.OptionListener optionListener = new GiftShopDialog.OptionListener() {
        @Override
        public void onShowDialog() {
            CountDownManager.getInstance().removeListener(NewTeamMessageFragment.this);
            NewTeamMessageFragment.this.setComboBtnVisibility(null, View.GONE);
        }

        @Override
        public void onGiftSendClicked(GiftShopDialog dialog, String items) {

        }

        @Override
        public void onGiftDismiss() {
            CountDownManager.getInstance().addListener(NewTeamMessageFragment.this);
            lastComboGift = new Gson().fromJson(PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.LAST_COMBO_GIFT, ""), GiftChatMsg.class);
            NewTeamMessageFragment.this.setComboBtnVisibility(lastComboGift, View.VISIBLE);
        }
    };

    /**
     * Copies the red-packet fields from info.redpacket into a custom attachment. The result is
     * saved locally as a successful team message with no unread count, and true makes observers
     * refresh; it is not sent through NIM here.
     */
    private void addLocalMsg(RedPacketInfo info) {
        final CustomMessageConfig config = new CustomMessageConfig();
        RedPacketMsg attachment = new RedPacketMsg();
        UserUpdateResp.Redpacket redpacket = info.redpacket;
        attachment.redpacketId = redpacket.redpacketId;
        attachment.description = redpacket.description;
        attachment.avatar = redpacket.avatar;
        attachment.money = redpacket.money;
        attachment.nickname = redpacket.nickname;
        config.enableUnreadCount = false;
        IMMessage imMessage = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.Team, null, attachment, config);
        imMessage.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(imMessage, true);
    }

    /**
     * Image, video and guess actions always come first, followed by any customization actions.
     * parseIntent uses this list only when it first creates the input panel.
     */
    protected List<BaseAction> getActionList() {
        List<BaseAction> actions = new ArrayList<>();
        actions.add(new ImageAction());
        actions.add(new VideoAction());
        actions.add(new GuessAction());
        if (customization != null && customization.actions != null) {
            actions.addAll(customization.actions);
        }
        return actions;
    }

    /**
     * Messages missing info, recipients or either user are ignored.
     */
    @Override
    public void onGiftMsg(GiftChatMsg msg) {
        if (msg == null || msg.info == null || msg.info.to == null) {
            return;
        }
        MsgUserInfo fromUserInfo = msg.info.msgUserInfo;
        MsgUserInfo toUserInfo = msg.info.toUserInfo;

        if (toUserInfo == null || fromUserInfo == null) {
            return;
        }
        // With several recipients the name lists the first one plus the total; for example, three
        // recipients and nickname "A" give "A等共3人".
        String receiverName = msg.info.to.size() > 1 ? String.format("%s等共%s人", toUserInfo.nickname, msg.info.to.size()) : toUserInfo.nickname;
        // Gifts with a special_zip play as SVGA. All others go to the combo animation, which
        // exists only after the join.
        if (!TextUtils.isEmpty(msg.info.gift.special_zip)) {
            svgaGiftAnimView.startAnim(msg.info);
        } else if (giftAnimUtil != null) {
            giftAnimUtil.addComboData(fromUserInfo, receiverName, msg);
        }
    }

    @Override
    public void onCountDownTicks(long millisUntilFinished) {
        // Shows the remaining time as raw milliseconds; for example, 4500 is displayed as "4500".
        timeTv.setText(String.valueOf(millisUntilFinished));
    }

    @Override
    public void onCountDownFinish() {
        // When the combo window ends, the button is hidden and a combo-end message is sent if a
        // gift was being comboed; the saved gift is then cleared.
        btn_combo.setVisibility(View.GONE);
        if (lastComboGift != null) {
            NimCustomMsgManager.sendComboEndMsg();
        }
        PropertiesUtil.getInstance().remove(PropertiesUtil.SpKey.LAST_COMBO_GIFT);
    }

    @Override
    public void onCountDownStop() {
        // Stopping the countdown, as onDestroy does, ends the combo the same way a finished
        // countdown does.
        btn_combo.setVisibility(View.GONE);
        if (lastComboGift != null) {
            NimCustomMsgManager.sendComboEndMsg();
        }
        PropertiesUtil.getInstance().remove(PropertiesUtil.SpKey.LAST_COMBO_GIFT);
    }
}
