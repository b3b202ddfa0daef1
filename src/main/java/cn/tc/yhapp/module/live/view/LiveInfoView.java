/*
 * Header view for a live room that shows the anchor, the audience count and a horizontal list of
 * audience members. setRoomInfo fills the views and keeps the room info, which later decides whose
 * profile to open and which role to pass along. Taps on the avatar and on list items both go
 * through showInfo to PersonalInfoDialog, together with any listener set by setResultListener.
 */
package cn.tc.yhapp.module.live.view;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tc.yhapp.R;
import cn.tc.yhapp.module.live.adapter.LiveUserAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalretec.modellib.data.model.live.LiveRoomResult;
import com.netease.nim.uikit.business.session.activity.PersonalInfoDialog;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.image.ImageLoader;

/**
 * 直播间顶部信息：主播头像、昵称、观看人数和在线观众；点头像看资料
 */
public class LiveInfoView extends FrameLayout implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private final ImageView ivHead;
    private final TextView tvNick, tvNum;
    /**
     * The adapter is created with the view, so the RecyclerView has an adapter before any room
     * info arrives.
     */
    private final LiveUserAdapter userAdapter = new LiveUserAdapter();
    private LiveRoomResult.LiveRoomInfo roomInfo;
    /**
     * Passed unchanged to every profile dialog; it stays null if nobody sets it.
     */
    private BaseDialogFragment.ResultListener resultListener;

    public LiveInfoView(Context context) {
        this(context, null);
    }

    public LiveInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout directly, so the findViewById calls
        // below search it.
        LayoutInflater.from(context).inflate(R.layout.view_live_info, this);
        ivHead = findViewById(R.id.iv_anchor_head);
        tvNick = findViewById(R.id.tv_anchor_nick);
        tvNum = findViewById(R.id.tv_user_num);
        RecyclerView rvUsers = findViewById(R.id.rv_users);
        rvUsers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvUsers.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(this);
        ivHead.setOnClickListener(this);
    }

    public void setResultListener(BaseDialogFragment.ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * info must not be null. Each call replaces the shown data, and setNewData replaces the whole
     * audience list.
     */
    public void setRoomInfo(LiveRoomResult.LiveRoomInfo info) {
        roomInfo = info;
        tvNick.setText(info.nickname);
        tvNum.setText(getContext().getString(R.string.live_user_num, info.userNum));
        ImageLoader.loadCircleCrop(info.avatar, ivHead);
        userAdapter.setNewData(info.list);
    }

    /**
     * 自己在本直播间的身份（LiveRoleEnum 的 role），房间信息到来前为观众
     */
    public int getTmpRole() {
        return roomInfo == null ? 0 : roomInfo.role;
    }

    @Override
    public void onClick(View v) {
        // Before setRoomInfo there is no anchor id, so taps on the avatar are ignored.
        if (roomInfo != null) {
            showInfo(roomInfo.userid);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the tapped audience member's profile; the role passed along is still this user's
        // own role from getTmpRole.
        showInfo(userAdapter.getItem(position).userid);
    }

    private void showInfo(String userId) {
        // The cast requires the view to live in a FragmentActivity context; any other context
        // throws ClassCastException.
        PersonalInfoDialog.showInfoDialog((FragmentActivity) getContext(), userId, getTmpRole(), resultListener);
    }
}
