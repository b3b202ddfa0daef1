/*
 * Hosts the NIM recent-contacts list inside a main-screen tab, styles the tab's title bar, and
 * supplies the callback that turns custom attachments into one-line list digests and opens a chat
 * when an entry is tapped. The child RecentContactsFragment is created once in init and kept in a
 * field. The lifecycle and hide/show methods then keep that child's hidden flag in step with
 * whether this tab is showing. That flag is the only state they share.
 */
package cn.tc.yhapp.module.msg;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import cn.tc.yhapp.R;
import cn.tc.yhapp.base.BaseMainFragment;
import cn.tc.yhapp.tag.TagParser;

import com.netease.nim.demo.main.reminder.ReminderManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.rabbit.custommsg.fromnimdemo.GuessAttachment;
import com.netease.nim.uikit.rabbit.custommsg.fromnimdemo.StickerAttachment;
import com.netease.nim.uikit.rabbit.custommsg.msg.CommonTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.TipsTextMsg;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pingan.baselibs.widget.TitleLayout;

public class MsgFragment extends BaseMainFragment {

    private RecentContactsFragment fragment;
    /**
     * Clears messages through the child list, and does nothing when init has not yet created that
     * child.
     */
    private View.OnClickListener clearMsgListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (fragment != null) {
                fragment.clearMsg();
            }
        }
    };

    /**
     * Written only by onHiddenChanged, so onResume can restore the child's hidden flag to whatever
     * the last hide or show call set.
     */
    private boolean isHidden; //主页面中msg是否隐藏

    @Override
    public int getContentViewId() {
        return R.layout.framelayout_container;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void initView() {
        TitleLayout titleBar = getTitleBar();
        // The base class may give no title bar, so styling is skipped rather than risking a null
        // dereference.
        if (titleBar != null) {
            titleBar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.pink_ff66cc));
            titleBar.setBottomLineColor(R.color.common_line).setTitle(R.string.msg).setTitleColor(R.color.white);
        }
    }

    @Override
    public void init() {
        addRecentContactsFragment();
    }

    private void addRecentContactsFragment() {
        fragment = new RecentContactsFragment();
        // The child goes into the container view of framelayout_container, replacing anything
        // already there. commitAllowingStateLoss lets the commit run even after the host has saved
        // its state, at the cost of losing this transaction if that state is later restored.
        getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();

        // 设置最近联系人回调
        fragment.setCallback(new RecentContactsCallback() {
            @Override
            public void onUnreadCountChange(int unreadCount) {
                // Forwards the list's total unread count to the shared reminder manager, so any
                // other unread badges can follow it.
                ReminderManager.getInstance().updateSessionUnreadNum(unreadCount);
            }

            @Override
            public void onItemClick(RecentContact recent) {
                // 打开Team会话
                if (recent.getSessionType() == SessionTypeEnum.Team) {
                    // Only Team and P2P entries open a session. A tap on any other session type
                    // does nothing.
                    NimUIKit.startTeamSession(getActivity(), recent.getContactId());
                } else if (recent.getSessionType() == SessionTypeEnum.P2P) {
                    // 打开P2P会话
                    NimUIKit.startP2PSession(getActivity(), recent.getContactId());
                }
            }

            @Override
            public String getDigestOfAttachment(RecentContact recentContact, MsgAttachment attachment) {
                // 设置自定义消息的摘要
                String digest = null;
                // Digest choice by attachment type: common text is tag-parsed and flattened to a
                // plain string. Stickers, guesses and gifts get a fixed label. Tips show their own
                // text. Every other attachment yields null.
                if (attachment instanceof CommonTextMsg) {
                    CommonTextMsg commonTextMsg = (CommonTextMsg) attachment;
                    // 富文本转换信息
                    digest = TagParser.parse(getActivity(), commonTextMsg.msg, false).toString();
                } else if (attachment instanceof StickerAttachment) {
                    return getString(R.string.image_expression);
                } else if (attachment instanceof GuessAttachment) {
                    return getString(R.string.guess_msg);
                } else if (attachment instanceof GiftChatMsg) {
                    return getString(R.string.gift_msg);
                } else if (attachment instanceof TipsTextMsg) {
                    TipsTextMsg tipsTextMsg = (TipsTextMsg) attachment;
                    // A tips message with null or empty text falls back to the unknown-tips label
                    // instead of showing a blank digest.
                    if (TextUtils.isEmpty(tipsTextMsg.msg)) {
                        return getString(R.string.unknown_tips_msg);
                    }
                    return tipsTextMsg.msg;
                }
                // Non-null only for CommonTextMsg; every other unmatched attachment returns null
                // here.
                return digest;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                // No custom digest is given for tip messages.
                return null;
            }

            @Override
            public void onRecentContactsLoaded() {
                // 最近联系人列表加载完毕
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen while this tab is visible marks the list hidden. If the tab is
        // already hidden, the flag is already true and is left alone.
        if (!isHidden && fragment != null) {
            fragment.setHiddenType(true); //会话设置隐藏状态
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fragment != null) {
            // Restores the flag from isHidden. For example, if the tab was hidden, paused and
            // resumed, the list stays hidden instead of being shown.
            fragment.setHiddenType(isHidden);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Recorded before it is forwarded, so a later onResume re-applies the same value.
        isHidden = hidden;
        if (fragment != null) {
            fragment.setHiddenType(hidden);
        }
    }
}
