/*
 * start() launches the team chat screen with the team id and session customization as extras.
 * onCreate reads both, gives a NewTeamMessageFragment the same extras with the Team session type
 * added, then queries the team to set the title and hand the Team to the fragment. sceneObserver
 * is registered for incoming messages in onCreate and removed in onDestroy. It passes this team's
 * join and prize attachments to the fragment. Back presses go to the fragment first.
 */
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dalretec.modellib.data.model.ReportType;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.net.response.ApiSingleObserver;
import com.dalretec.modellib.net.response.SharedInstance;
import com.dalretec.modellib.service.ModelApi;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.fragment.NewTeamMessageFragment;
import com.netease.nim.uikit.common.activity.UI4P2P;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftPrizeMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.TeamJoinMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.JsonUtil;
import com.pingan.baselibs.utils.ToastUtil;

import java.util.List;

/**
 * 群聊（聊天大厅，NimUIKit.startTeamSession）：装着 NewTeamMessageFragment；
 * 群成员资料弹窗（PersonalInfoDialog）的结果在 getInfoCallBack 中处理
 */
public class TeamMessageActivity extends UI4P2P {

    private String sessionId;

    private SessionCustomization customization;

    private NewTeamMessageFragment fragment;

    /**
     * teamId lands under "account", the key that onCreate and MessageFragment read.
     */
    public static void start(Context context, String teamId, SessionCustomization customization) {
        Intent intent = new Intent(context, TeamMessageActivity.class);
        intent.putExtra("account", teamId);
        intent.putExtra("customization", customization);
        if (!(context instanceof Activity)) {
            // Android needs a new task when startActivity is called from a non-Activity context
            // such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_message_activity);
        sessionId = getIntent().getStringExtra("account");
        customization = (SessionCustomization) getIntent().getSerializableExtra("customization");
        // The toolbar shows the raw team id until the team query below returns a name.
        setToolBar(sessionId);

        // Copying all intent extras passes "account" and "customization" through to the fragment
        // unchanged; only "type" is added.
        Bundle arguments = new Bundle(getIntent().getExtras());
        arguments.putSerializable("type", SessionTypeEnum.Team);
        fragment = new NewTeamMessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);
        switchContent(fragment);

        // The query is asynchronous; when no team comes back, the title stays the team id and the
        // fragment gets no Team.
        NIMClient.getService(TeamService.class).queryTeam(sessionId).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team team, Throwable exception) {
                if (team != null) {
                    fragment.setTeam(team);
                    getToolBar().setTitle(team.getName());
                }
            }
        });
        // Must be paired with the false call in onDestroy, otherwise the SDK keeps delivering to
        // this activity's fragment.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(sceneObserver, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(sceneObserver, false);
    }

    /** 大厅里的进场和中奖消息交给 fragment 播放 */
    private final Observer<List<IMMessage>> sceneObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                // Messages from other sessions arrive through the same global observer and are
                // skipped here; only join and prize attachments are forwarded, other types are
                // ignored.
                if (!sessionId.equals(message.getSessionId())) {
                    continue;
                }
                if (message.getAttachment() instanceof TeamJoinMsg) {
                    fragment.joinRoom((TeamJoinMsg) message.getAttachment());
                } else if (message.getAttachment() instanceof GiftPrizeMsg) {
                    fragment.addGiftPrizeMsg((GiftPrizeMsg) message.getAttachment());
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // The fragment returns true when it consumed the press; only then is the activity left
        // open.
        if (!fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /** 群成员资料弹窗的结果：送礼、举报、视频 */
    public BaseDialogFragment.ResultListener getInfoCallBack() {
        return new BaseDialogFragment.ResultListener() {
            @Override
            public void onDialogResult(int requestCode, Intent data) {
                // The gift branch runs only when this screen's customization provides a gift
                // listener; otherwise a gift result is dropped.
                if (requestCode == PersonalInfoDialog.RESULT_GIFT_CODE && customization != null
                        && customization.onSendGiftButtonClickListener != null) {
                    // The member's user id comes from the UserInfo JSON the dialog put under
                    // KEY_USER.
                    UserInfo user = JsonUtil.fromJson(data.getStringExtra(PersonalInfoDialog.KEY_USER), UserInfo.class);
                    // The fragment's gift option listener is passed along so the gift flow can
                    // report back to the team chat.
                    customization.onSendGiftButtonClickListener.onClick(TeamMessageActivity.this, null, sessionId,
                            user.userid, fragment.getGiftOptionListener());
                } else if (requestCode == PersonalInfoDialog.RESULT_REPORT_CODE) {
                    UserInfo user = JsonUtil.fromJson(data.getStringExtra(PersonalInfoDialog.KEY_USER), UserInfo.class);
                    showReportDialog(user.userid);
                } else if (requestCode == PersonalInfoDialog.RESULT_VIDEO_CODE) {
                    // A video request uses the app-wide P2P customization, not this team's, and
                    // targets the KEY_FRIEND_ID extra rather than the decoded user.
                    SessionCustomization p2p = NimUIKitImpl.getCommonP2PSessionCustomization();
                    if (p2p != null && p2p.onVideoCallButtonClickListener != null) {
                        p2p.onVideoCallButtonClickListener.onClick(TeamMessageActivity.this, null,
                                data.getStringExtra(PersonalInfoDialog.KEY_FRIEND_ID));
                    }
                }
            }
        };
    }

    private void showReportDialog(final String userId) {
        // types and names share indexes, so the tapped row maps straight to its type: picking the
        // second name reports with types[1].type.
        final ReportType[] types = ReportType.getReportTypes().toArray(new ReportType[0]);
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            names[i] = types[i].content;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.tip_off)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The report runs when a row is tapped; its outcome only shows a success
                        // or failure toast.
                        ModelApi.reportUser(userId, types[which].type).subscribe(new ApiSingleObserver<SharedInstance>() {
                            @Override
                            public void onSuccess(SharedInstance result) {
                                ToastUtil.showToast(R.string.tip_off_success);
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.showToast(R.string.tip_off_failed);
                            }
                        });
                    }
                })
                .show();
    }
}
