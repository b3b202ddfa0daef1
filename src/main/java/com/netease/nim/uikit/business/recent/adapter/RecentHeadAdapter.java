/*
 * Binds conversation rows for the header list and offers an in-place refresh of a single row.
 * convert fills the avatar, name, message and unread badge when a row is bound. notifyItemUnread
 * instead finds the row's existing view through the layout manager and rewrites only the badge,
 * the message and, for unread rows, the date, without asking the adapter to rebind.
 */
package com.netease.nim.uikit.business.recent.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.pingan.baselibs.utils.image.ImageLoader;
import com.dalretec.modellib.data.model.ConversationInfo;

public class RecentHeadAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {

    public RecentHeadAdapter() {
        super(R.layout.nim_recent_contact_header_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationInfo item) {

        ImageView headImg = helper.getView(R.id.img_head);

        ImageLoader.loadCircleCrop(item.avatar, headImg);
        helper.setText(R.id.tv_nickname, item.name)
                .setText(R.id.tv_date_time, TimeUtil.getTimeShowString(System.currentTimeMillis(), true))
                .setText(R.id.tv_message, TextUtils.isEmpty(item.subtitle) ? "" : item.subtitle);

        DropFake dropFake = helper.getView(R.id.unread_number_tip);
        dropFake.setText(item.dot);
        // The badge shows for any unread value other than zero, while its text comes from dot
        // rather than from unread.
        dropFake.setVisibility(item.unread == 0 ? View.GONE : View.VISIBLE);
    }

    public void notifyItemUnread(int position, RecyclerView rv_header) {

        RecyclerView.LayoutManager layoutManager = rv_header.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        // Rows that are not laid out on screen have no view, so the call does nothing for them;
        // they refresh only when next bound.
        View itemView = layoutManager.findViewByPosition(position);
        if (itemView == null) {
            return;
        }

        DropFake unread_number_tip = itemView.findViewById(R.id.unread_number_tip);
        TextView tv_message = itemView.findViewById(R.id.tv_message);
        TextView tv_date_time = itemView.findViewById(R.id.tv_date_time);

        // position must be a valid index into the adapter's data, since get is called without a
        // range check.
        ConversationInfo recentContactInfo = getData().get(position);
        if (recentContactInfo == null) {
            return;
        }

        unread_number_tip.setText(recentContactInfo.dot);
        tv_message.setText(TextUtils.isEmpty(recentContactInfo.subtitle) ? "" : recentContactInfo.subtitle);
        unread_number_tip.setVisibility(recentContactInfo.unread == 0 ? View.GONE : View.VISIBLE);
        // The date is rewritten only while unread is nonzero, so clearing a badge leaves the last
        // shown time.
        if (recentContactInfo.unread != 0) {
            tv_date_time.setText(TimeUtil.getTimeShowString(System.currentTimeMillis(), true));
        }
    }
}
