/*
 * Shows recent conversations in a RecyclerView: a header filled from ModelApi.fetchChatRooms, then
 * the SDK's recent contacts. onCreateView starts observing recent-contact changes, and each change
 * triggers a full re-query through loadRecentContacts. That method replaces the adapter data, sums
 * unread counts and reports them to the callback. onDestroyView stops observing. Each row resolves
 * its avatar, name and digest when it is bound. Set the callback before the view is created so the
 * first load reaches it.
 */
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.ConversationList;
import com.dalretec.modellib.net.response.ApiSingleObserver;
import com.dalretec.modellib.service.ModelApi;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.pingan.baselibs.utils.image.ImageLoader;

import java.util.List;

/**
 * 最近联系人：顶部是聊天大厅等会话（RecContactsHeadView），下面是云信的最近会话，
 * 摘要和未读数变化交给 RecentContactsCallback
 */
public class RecentContactsFragment extends Fragment {

    /**
     * May be null; every use checks it, so without one the list still works but reports nothing
     * and digests fall back to raw content.
     */
    private RecentContactsCallback callback;

    private RecContactsHeadView headView;

    /**
     * Created with the fragment itself, not in onCreateView.
     */
    private final RecentAdapter adapter = new RecentAdapter();

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.nim_recent_contacts, container, false);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Kept in a field so loadHeader and setHiddenType can refill it later.
        headView = new RecContactsHeadView(getActivity());
        adapter.addHeaderView(headView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                if (callback != null) {
                    callback.onItemClick(adapter.getItem(position));
                }
            }
        });
        list.setAdapter(adapter);
        // Registering with true here pairs with the false in onDestroyView. The observer field is
        // already set, because field initializers run at construction.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
        // Initial load; later loads come from the observer.
        loadRecentContacts();
        loadHeader();
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the same observer instance, so changes no longer trigger a re-query after
        // the view is gone.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
    }

    private final Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> changed) {
            // Ignores the changed subset and reloads the whole list, so rows and unread totals
            // come from a fresh query.
            loadRecentContacts();
        }
    };

    private void loadRecentContacts() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                // A query that returns no list leaves the current rows and the callback untouched.
                if (recents == null) {
                    return;
                }
                adapter.setNewData(recents);
                // Sums over all recent contacts; for example, unread counts 2, 0 and 5 report 7.
                int unread = 0;
                for (RecentContact recent : recents) {
                    unread += recent.getUnreadCount();
                }
                if (callback != null) {
                    // The unread total is reported before the loaded notice.
                    callback.onUnreadCountChange(unread);
                    callback.onRecentContactsLoaded();
                }
            }
        });
    }

    /** 顶部会话：从服务器取，已显示时按 roomid 更新 */
    private void loadHeader() {
        ModelApi.fetchChatRooms().subscribe(new ApiSingleObserver<ConversationList>() {
            @Override
            public void onSuccess(ConversationList result) {
                // Both null checks guard the header refill; the returned conversations replace the
                // header's data, with RecContactsHeadView.PART as the mode.
                if (headView != null && result != null) {
                    headView.setNewData(result.conversations, RecContactsHeadView.PART);
                }
            }

            // Errors are ignored, so the header keeps whatever it showed before.
            @Override
            public void onError(String msg) {
            }
        });
    }

    /** 清空所有会话的未读数 */
    public void clearMsg() {
        // Works from the rows currently in the adapter, clearing each one by contact id and
        // session type.
        MsgService service = NIMClient.getService(MsgService.class);
        for (RecentContact recent : adapter.getData()) {
            service.clearUnreadCount(recent.getContactId(), recent.getSessionType());
        }
    }

    /** 消息页重新显示时刷新顶部会话 */
    public void setHiddenType(boolean hidden) {
        // Reloads only when the page becomes visible and the header exists; hiding does nothing.
        if (!hidden && headView != null) {
            loadHeader();
        }
    }

    private String getDigest(RecentContact recent) {
        String digest = null;
        // Custom and tip messages get their text from the callback; every other type uses the
        // stored content.
        switch (recent.getMsgType()) {
            case custom:
                digest = callback == null ? null : callback.getDigestOfAttachment(recent, recent.getAttachment());
                break;
            case tip:
                digest = callback == null ? null : callback.getDigestOfTipMsg(recent);
                break;
            default:
                break;
        }
        // Falls back to the content, then to an empty string, so a row never shows null. A custom
        // message whose callback returns null shows its content.
        return digest != null ? digest : (recent.getContent() != null ? recent.getContent() : "");
    }

    private class RecentAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {

        RecentAdapter() {
            // Each row inflates nim_recent_contact_header_item.
            super(R.layout.nim_recent_contact_header_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecentContact item) {
            String avatar = UserInfoHelper.getAvatar(item.getContactId());
            // Uses the default avatar drawable when the user has no avatar.
            ImageLoader.loadCircleCrop(avatar != null ? avatar : R.drawable.nim_avatar_default, helper.getView(R.id.img_head));
            // 群会话显示群名
            Team team = item.getSessionType() == SessionTypeEnum.Team
                    ? NIMClient.getService(TeamService.class).queryTeamBlock(item.getContactId()) : null;
            // Team rows use the team name when the team lookup finds one; other rows, and teams
            // not found, use the user name for the contact id.
            helper.setText(R.id.tv_nickname, team != null ? team.getName() : UserInfoHelper.getUserName(item.getContactId()))
                    .setText(R.id.tv_message, getDigest(item))
                    .setText(R.id.tv_date_time, TimeUtil.getTimeShowString(item.getTime(), true));
            DropFake unread = helper.getView(R.id.unread_number_tip);
            unread.setText(String.valueOf(item.getUnreadCount()));
            // Zero unread hides the badge; any other count shows as plain digits.
            unread.setVisibility(item.getUnreadCount() == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
