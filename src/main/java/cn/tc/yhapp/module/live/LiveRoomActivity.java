/*
 * Runs one live room for either the broadcaster or a viewer. The role is chosen by which extra the
 * starting intent carries. init registers the IM message observer and then either starts a
 * broadcast or joins a room. Once the room info arrives, onRoomInfo stores it, joins the room's
 * group chat and unlocks the room buttons. Incoming messages are filtered to that group and go to
 * the chat list or to the link-up (co-streaming) handling. Lists open in a bottom panel, and
 * broadcaster actions in them reload the list. leave swaps the room panel for a finish page, and a
 * second close ends the activity.
 */
package cn.tc.yhapp.module.live;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.tc.yhapp.R;
import cn.tc.yhapp.module.live.adapter.LiveFinishAnchorAdapter;
import cn.tc.yhapp.module.live.adapter.LiveMsgAdapter;
import cn.tc.yhapp.module.live.adapter.LiveRankAdapter;
import cn.tc.yhapp.module.live.view.LiveInfoView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalretec.apppublicmodule.gift.GiftShopDialog;
import com.dalretec.modellib.data.model.AccountExtra;
import com.dalretec.modellib.data.model.MessageContent;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.live.AnchorDetailResult;
import com.dalretec.modellib.data.model.live.ConnectionAnchor;
import com.dalretec.modellib.data.model.live.ConnectionResult;
import com.dalretec.modellib.data.model.live.LiveInitResult;
import com.dalretec.modellib.data.model.live.LiveRankEnum;
import com.dalretec.modellib.data.model.live.LiveRoomDetailResult;
import com.dalretec.modellib.data.model.live.LiveRoomResult;
import com.dalretec.modellib.data.model.live.UserInfoResult;
import com.dalretec.modellib.net.response.ApiSingleObserver;
import com.dalretec.modellib.net.response.SharedInstance;
import com.dalretec.modellib.service.ModelApi;
import com.dalretec.modellib.service.UserRepository;
import com.netease.nim.uikit.business.session.activity.PersonalInfoDialog;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.CustomMsgType;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveLinkMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.TipsTextMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.JsonUtil;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.realm.Realm;

/**
 * 直播间：主播（开播）或观众（进房）。房间信息、消息（房间的群会话）、发言、榜单与观众/场控/连麦列表、
 * 送礼；离开或下播后显示结束页和推荐直播
 */
public class LiveRoomActivity extends BaseActivity implements BaseDialogFragment.ResultListener {

    /**
     * The broadcaster's start info travels under this key. Its presence alone marks the user as
     * broadcaster in init.
     */
    private static final String KEY_INIT_INFO = "init_info";
    /**
     * Only startAsViewer puts this extra. It holds the id of the room to join.
     */
    private static final String KEY_ROOM_ID = "roomid";
    /** 送礼的场景：直播间 */
    private static final int GIFT_SCENE_LIVE = 2;
    /**
     * Category passed to startVoiceRoom when the broadcaster accepts a link-up.
     */
    private static final String LIVE_CATEGORY = "video";

    private LiveInfoView liveInfoView;
    private RecyclerView rvMsg, rvRank;
    private EditText etMsg;
    private View roomPanel, rankPanel, finishPanel;
    private TextView tvRankTitle, tvFinishInfo;
    private final LiveMsgAdapter msgAdapter = new LiveMsgAdapter();
    private final LiveFinishAnchorAdapter finishAdapter = new LiveFinishAnchorAdapter();
    /**
     * Rebuilt by every showList call, so it always matches the list type in rankType.
     */
    private LiveRankAdapter rankAdapter;
    /**
     * The list type currently shown. Responses for any other type are dropped when they arrive.
     */
    private LiveRankEnum rankType;
    /** 观众的连麦申请（LiveLinkMsg），主播同意前只在本地 */
    private final List<ConnectionAnchor> linkRequests = new ArrayList<>();

    private UserInfo me;
    /**
     * left becomes true the first time leave shows the finish page, so the next leave or close
     * just finishes.
     */
    private boolean isAnchor, left;
    private String roomId;
    /**
     * Stays null until the room request succeeds. Until then the room buttons do nothing and
     * incoming messages are skipped.
     */
    private LiveRoomResult.LiveRoomInfo roomInfo;

    /** 以主播身份开播 */
    public static void start(Activity activity, LiveInitResult.LiveInitInfo info) {
        Intent intent = new Intent(activity, LiveRoomActivity.class);
        intent.putExtra(KEY_INIT_INFO, info);
        activity.startActivity(intent);
    }

    /** 以观众身份进入直播间 */
    public static void startAsViewer(Activity activity, String roomId) {
        Intent intent = new Intent(activity, LiveRoomActivity.class);
        intent.putExtra(KEY_ROOM_ID, roomId);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_live_room;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        liveInfoView = findViewById(R.id.live_info);
        rvMsg = findViewById(R.id.rv_msg);
        rvRank = findViewById(R.id.rv_rank);
        etMsg = findViewById(R.id.et_msg);
        roomPanel = findViewById(R.id.ll_room);
        rankPanel = findViewById(R.id.ll_rank_panel);
        finishPanel = findViewById(R.id.ll_finish);
        tvRankTitle = findViewById(R.id.tv_rank_title);
        tvFinishInfo = findViewById(R.id.tv_finish_info);
        // All of these share onClick, which tells them apart by view id.
        int[] buttons = {R.id.btn_send, R.id.btn_gift, R.id.btn_rank, R.id.btn_online, R.id.btn_controller,
                R.id.btn_link, R.id.btn_close, R.id.btn_rank_close, R.id.btn_finish_close};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
        liveInfoView.setResultListener(this);
        msgAdapter.setLiveInfoView(liveInfoView);
        msgAdapter.setResultListener(this);
        rvMsg.setLayoutManager(new LinearLayoutManager(this));
        rvMsg.setAdapter(msgAdapter);
        rvRank.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView rvRecommend = findViewById(R.id.rv_recommend);
        rvRecommend.setLayoutManager(new GridLayoutManager(this, 3));
        rvRecommend.setAdapter(finishAdapter);
        // Opening a recommended room starts a new viewer screen and closes this one, so finished
        // rooms do not pile up on the back stack.
        finishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startAsViewer(LiveRoomActivity.this, finishAdapter.getItem(position).roomid);
                finish();
            }
        });
    }

    @Override
    public void init() {
        me = UserRepository.getUserInfo();
        // The broadcaster is whoever was started with init info. Any other start is a viewer.
        isAnchor = getIntent().hasExtra(KEY_INIT_INFO);
        Realm realm = Realm.getDefaultInstance();
        AccountExtra extra = realm.where(AccountExtra.class).findFirst();
        if (extra != null && extra.getInitConfigIcons() != null) {
            // The icons are detached copies, so they remain valid after the Realm instance is
            // closed below.
            msgAdapter.setIcons(realm.copyFromRealm(extra.getInitConfigIcons()));
        }
        realm.close();
        // Only the broadcaster sees the room manager button. The link button becomes a list for
        // the broadcaster and a request for a viewer.
        findViewById(R.id.btn_controller).setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        ((Button) findViewById(R.id.btn_link)).setText(isAnchor ? R.string.live_link_list : R.string.live_link_request);
        // Marks the app as being in a live room. stopListening resets it when leaving.
        PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.LIVING, true);
        // The observer is registered before the room is known. It skips every message while
        // roomInfo is null.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(msgObserver, true);

        Single<LiveRoomResult> room;
        if (isAnchor) {
            // 开播，再取房间信息
            room = ModelApi.startLive("").flatMap(new Function<LiveRoomDetailResult, SingleSource<LiveRoomResult>>() {
                @Override
                public SingleSource<LiveRoomResult> apply(LiveRoomDetailResult result) {
                    return ModelApi.fetchLiveSessionData(result.detail.roomId, "");
                }
            });
        } else {
            room = ModelApi.joinLiveRoom(getIntent().getStringExtra(KEY_ROOM_ID), "", "");
        }
        room.subscribe(new ApiSingleObserver<LiveRoomResult>() {
            @Override
            public void onSuccess(LiveRoomResult result) {
                onRoomInfo(result.roomInfo);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
                // Without room info the screen has nothing to show, so any failure closes it.
                finish();
            }
        });
    }

    private void onRoomInfo(LiveRoomResult.LiveRoomInfo info) {
        roomInfo = info;
        roomId = info.roomid;
        liveInfoView.setRoomInfo(info);
        // Joins the room's chat group so messages for msgRoomId can be sent and received. No
        // callback is attached.
        NIMClient.getService(TeamService.class).applyJoinTeam(info.msgRoomId, null);
        // The room notice is shown as the first chat line.
        TipsTextMsg tip = new TipsTextMsg();
        tip.msg = info.notice;
        addMsg(tip);
    }

    private final Observer<List<IMMessage>> msgObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                // Messages from any other session, or that arrive before the room is known, are
                // skipped.
                if (roomInfo == null || !roomInfo.msgRoomId.equals(message.getSessionId())) {
                    continue;
                }
                Object msg = message.getAttachment();
                // Link-up messages update state and may add a tip. Text, tip and gift messages are
                // shown as they are. Any other attachment type is ignored.
                if (msg instanceof LiveLinkMsg) {
                    onLinkMsg((LiveLinkMsg) msg);
                } else if (msg instanceof LiveTextMsg || msg instanceof TipsTextMsg || msg instanceof GiftChatMsg) {
                    addMsg((BaseCustomMsg) msg);
                }
            }
        }
    };

    private void addMsg(BaseCustomMsg msg) {
        msgAdapter.addData(msg);
        // Keeps the newest message visible by scrolling to the last position after each add.
        rvMsg.scrollToPosition(msgAdapter.getItemCount() - 1);
    }

    /** 发到直播间的群会话 */
    private void sendToRoom(BaseCustomMsg msg) {
        // Builds a custom message in the room's team session, so every group member receives the
        // same attachment.
        IMMessage message = MessageBuilder.createCustomMessage(roomInfo.msgRoomId, SessionTypeEnum.Team, msg);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    private MsgUserInfo myInfo() {
        MsgUserInfo info = MsgUserInfo.from(me);
        // The sender info carries the room's icons, so other users see them next to this user's
        // messages.
        info.icons = roomInfo.icons;
        return info;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Both close buttons work before the room has loaded, so a user can always get out.
        if (id == R.id.btn_close || id == R.id.btn_finish_close) {
            leave();
        } else if (id == R.id.btn_rank_close) {
            rankPanel.setVisibility(View.GONE);
        } else if (roomInfo == null) {
            return;
        } else if (id == R.id.btn_send) {
            sendText();
        } else if (id == R.id.btn_gift) {
            GiftShopDialog.show(this, roomInfo.userid, 0, GIFT_SCENE_LIVE, null, null);
        } else if (id == R.id.btn_rank) {
            showList(LiveRankEnum.TOTAL);
        } else if (id == R.id.btn_online) {
            showList(LiveRankEnum.ONLINE);
        } else if (id == R.id.btn_controller) {
            showList(LiveRankEnum.CONTROLLER);
        } else if (id == R.id.btn_link) {
            if (isAnchor) {
                showList(LiveRankEnum.LINK);
            } else {
                requestLink();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open list panel. Only when no panel is open does it leave the room.
        if (rankPanel.getVisibility() == View.VISIBLE) {
            rankPanel.setVisibility(View.GONE);
        } else {
            leave();
        }
    }

    private void sendText() {
        String text = etMsg.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The timestamp is in whole seconds. For example, 12345678 ms becomes "12345".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        ModelApi.sendLiveMessage(roomId, text, isAnchor, timestamp).subscribe(new ApiSingleObserver<MessageContent>() {
            @Override
            public void onSuccess(MessageContent content) {
                // A status of 0 means the server refused the message. Its content text is shown as
                // the reason and nothing is sent.
                if (content.sendMsg != null && content.sendMsg.status == 0) {
                    // 不能发言（如金币不足）
                    ToastUtil.showToast(content.sendMsg.content);
                    return;
                }
                // An empty content from the server also means nothing is sent.
                if (TextUtils.isEmpty(content.content)) {
                    return;
                }
                // The text sent to the room is the server's returned content, not the raw input.
                // It is both sent to the group and added to the local list.
                LiveTextMsg msg = new LiveTextMsg();
                msg.fromUser = myInfo();
                msg.msg = content.content;
                sendToRoom(msg);
                addMsg(msg);
                // The input is cleared only after the message has been sent. On refusal or error
                // the text stays for another try.
                etMsg.setText("");
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    // ---------------------------------------------------------------- 榜单、观众、场控、连麦

    private void showList(LiveRankEnum type) {
        // rankType is set before loading, so loadList and the response check both see the new
        // type.
        rankType = type;
        rankAdapter = new LiveRankAdapter(type);
        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens that user's profile card with this activity as result
                // listener. Its actions come back in onDialogResult.
                PersonalInfoDialog.showInfoDialog(LiveRoomActivity.this, rankAdapter.getItem(position).userid,
                        liveInfoView.getTmpRole(), LiveRoomActivity.this);
            }
        });
        rankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child button on a row is the broadcaster's action for the current list.
                // onListAction decides what it does.
                onListAction(rankAdapter.getItem(position));
            }
        });
        rvRank.setAdapter(rankAdapter);
        tvRankTitle.setText(type.getValue());
        rankPanel.setVisibility(View.VISIBLE);
        loadList();
    }

    private void loadList() {
        // The type is captured at request time and compared with rankType on arrival. For example,
        // if LINK is opened and ONLINE is opened before LINK answers, the LINK result is
        // discarded.
        final LiveRankEnum type = rankType;
        ModelApi.fetchLiveRoomRank(type.getKey(), roomInfo.userid, 0).subscribe(new ApiSingleObserver<ConnectionResult>() {
            @Override
            public void onSuccess(ConnectionResult result) {
                // A null data field is treated as an empty list, so adding pending requests below
                // still works.
                List<ConnectionAnchor> list = result.data != null ? result.data : new ArrayList<ConnectionAnchor>();
                if (type == LiveRankEnum.LINK) {
                    // 连麦中的在前，未处理的申请在后
                    for (ConnectionAnchor request : linkRequests) {
                        // Pending requests are appended only when the server list has no entry
                        // with the same user id, so nobody appears twice.
                        if (find(list, request.userid) == null) list.add(request);
                    }
                }
                if (type == rankType) rankAdapter.setNewData(list);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /** 主播：场控列表里删除场控，连麦列表里同意申请 */
    private void onListAction(final ConnectionAnchor item) {
        // One observer serves both actions. On success it reloads the current list so the change
        // shows.
        ApiSingleObserver<SharedInstance> reload = new ApiSingleObserver<SharedInstance>() {
            @Override
            public void onSuccess(SharedInstance instance) {
                if (rankType == LiveRankEnum.LINK) {
                    // For an accepted request, the local entry is removed and an agree message
                    // addressed to that viewer is sent to the group. A user with no pending entry
                    // makes remove a no-op.
                    linkRequests.remove(find(linkRequests, item.userid));
                    LiveLinkMsg agree = new LiveLinkMsg(CustomMsgType.Living_AgreeConnectVideo);
                    agree.from = me.userid;
                    agree.to = item.userid;
                    agree.from_userinfo = myInfo();
                    sendToRoom(agree);
                }
                loadList();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        };
        // In the manager list the action removes the manager. In the link list it accepts only
        // rows that are not yet connected. In any other list it does nothing.
        if (rankType == LiveRankEnum.CONTROLLER) {
            ModelApi.removeStaff(item.userid).subscribe(reload);
        } else if (rankType == LiveRankEnum.LINK && item.isConnection == 0) {
            // The accepted viewer's slot is one more than the number already connected. For
            // example, two rows with isConnection 1 pass 3.
            int linked = 0;
            for (ConnectionAnchor anchor : rankAdapter.getData()) {
                if (anchor.isConnection == 1) linked++;
            }
            ModelApi.startVoiceRoom(LIVE_CATEGORY, roomInfo.userid, item.userid, linked + 1).subscribe(reload);
        }
    }

    /** 观众申请连麦 */
    private void requestLink() {
        // The message is addressed to the broadcaster and sent to the whole group. onLinkMsg on
        // each receiver drops it unless that receiver is the addressee.
        LiveLinkMsg msg = new LiveLinkMsg();
        msg.from = me.userid;
        msg.to = roomInfo.userid;
        msg.from_userinfo = myInfo();
        sendToRoom(msg);
        ToastUtil.showToast(R.string.live_link_requested);
    }

    private void onLinkMsg(LiveLinkMsg msg) {
        // Only link messages addressed to this user and carrying sender info are handled.
        if (me == null || !me.userid.equals(msg.to) || msg.from_userinfo == null) {
            return;
        }
        TipsTextMsg tip = new TipsTextMsg();
        // Only the broadcaster records requests. The old entry for the same user is removed first,
        // so a repeated request keeps one entry, now last and with fresh profile data.
        if (CustomMsgType.Living_PushVideo.equals(msg.cmd) && isAnchor) {
            ConnectionAnchor request = new ConnectionAnchor();
            request.userid = msg.from_userinfo.userid;
            request.nickname = msg.from_userinfo.nickname;
            request.avatar = msg.from_userinfo.avatar;
            request.gender = msg.from_userinfo.gender;
            linkRequests.remove(find(linkRequests, request.userid));
            linkRequests.add(request);
            tip.msg = getString(R.string.live_link_request_tip, request.nickname);
            // The link list is reloaded only while it is the open panel, so the new request shows
            // up at once.
            if (rankType == LiveRankEnum.LINK && rankPanel.getVisibility() == View.VISIBLE) loadList();
        } else if (CustomMsgType.Living_AgreeConnectVideo.equals(msg.cmd)) {
            tip.msg = getString(R.string.live_link_agreed);
        } else {
            // Any other command, including a request that reaches a viewer, adds no tip.
            return;
        }
        addMsg(tip);
    }

    /**
     * A linear search by user id that skips entries with a null id. It returns null when no entry
     * matches.
     */
    private static ConnectionAnchor find(List<ConnectionAnchor> list, String userId) {
        for (ConnectionAnchor anchor : list) {
            if (anchor.userid != null && anchor.userid.equals(userId)) return anchor;
        }
        return null;
    }

    /** 资料卡上的操作：设为场控、给 TA 送礼 */
    @Override
    public void onDialogResult(int requestCode, Intent data) {
        if (data == null || !data.hasExtra(PersonalInfoDialog.KEY_USER)) {
            return;
        }
        // The profile card returns the chosen user as JSON under KEY_USER. The request code tells
        // which action was picked.
        UserInfo user = JsonUtil.fromJson(data.getStringExtra(PersonalInfoDialog.KEY_USER), UserInfo.class);
        if (requestCode == PersonalInfoDialog.RESULT_MANAGER_CODE) {
            ModelApi.addStaff(user.userid).subscribe(new ApiSingleObserver<SharedInstance>() {
                @Override
                public void onSuccess(SharedInstance instance) {
                    ToastUtil.showToast(R.string.live_controller_added);
                }

                @Override
                public void onError(String msg) {
                    ToastUtil.showToast(msg);
                }
            });
        } else if (requestCode == PersonalInfoDialog.RESULT_GIFT_CODE) {
            GiftShopDialog.show(this, user.userid, 0, GIFT_SCENE_LIVE, null, null);
        }
    }

    // ---------------------------------------------------------------- 离开与结束页

    /** 离开直播间（主播即下播），显示结束页；结束页上再点关闭则退出 */
    private void leave() {
        // A second leave, or a leave before the room loaded (roomId still null), just closes the
        // screen.
        if (left || roomId == null) {
            finish();
            return;
        }
        left = true;
        // The listener stops before the finish page appears, so no more chat messages are added
        // behind it.
        stopListening();
        rankPanel.setVisibility(View.GONE);
        roomPanel.setVisibility(View.GONE);
        finishPanel.setVisibility(View.VISIBLE);
        // The broadcaster ends the broadcast, and the finish text fills in the duration and viewer
        // count once the server replies. A viewer's text uses only the loaded room's nickname.
        if (isAnchor) {
            ModelApi.endBroadcast(roomId, "").subscribe(new ApiSingleObserver<UserInfoResult>() {
                @Override
                public void onSuccess(UserInfoResult result) {
                    tvFinishInfo.setText(getString(R.string.live_finish_anchor, result.info.timeLong, result.info.userNum));
                }

                @Override
                public void onError(String msg) {
                    ToastUtil.showToast(msg);
                }
            });
        } else {
            tvFinishInfo.setText(getString(R.string.live_finish_viewer, roomInfo.nickname));
        }
        // Recommended rooms fill the finish page's grid. A failure leaves the grid empty and shows
        // no message.
        ModelApi.fetchLiveRecommend(roomId, "").subscribe(new ApiSingleObserver<AnchorDetailResult>() {
            @Override
            public void onSuccess(AnchorDetailResult result) {
                finishAdapter.setNewData(result.detail.recommendRooms);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    private void stopListening() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(msgObserver, false);
        PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.LIVING, false);
    }

    @Override
    protected void onDestroy() {
        // leave has already unregistered once it set left, so the observer is removed and the flag
        // reset only if leave never did it.
        if (!left) {
            stopListening();
        }
        super.onDestroy();
    }
}
