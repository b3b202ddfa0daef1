/*
 * Shows a vertical list of conversation rows in a header view and keeps those rows current. The
 * constructor builds the RecyclerView with a RecentHeadAdapter and a click handler. When a pay
 * bridge is registered and the host is an Activity, that handler navigates to the row's target and
 * clears its unread badge in place. setNewData either replaces the list or, in PART mode with rows
 * already shown, patches matching rows by roomid, using the adapter's notifyItemUnread to redraw
 * only rows on screen.
 */
package com.netease.nim.uikit.business.recent;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.recent.adapter.RecentHeadAdapter;
import com.dalretec.apppublicmodule.bridge.NavigatorHolder;
import com.dalretec.apppublicmodule.bridge.PayBridge;
import com.dalretec.modellib.data.model.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表滚动顶部条目
 */

public class RecContactsHeadView extends FrameLayout {

    /**
     * Display modes for setNewData. Only PART merges into the rows already shown; any other value,
     * ALL included, replaces the whole list.
     */
    public static final int ALL = 0;
    public static final int PART = 1;

    private RecyclerView rv_header;

    private RecentHeadAdapter headAdapter;

    int displayMode = PART;

    public RecContactsHeadView(@NonNull Context context) {
        super(context);

        View headerView = LayoutInflater.from(context).inflate(R.layout.view_rec_contacts_header, this, true);

        rv_header = headerView.findViewById(R.id.rv_header);
        ((SimpleItemAnimator) rv_header.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_header.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        rv_header.getItemAnimator().setChangeDuration(0);

        headAdapter = new RecentHeadAdapter();

        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                XLog.e(position);
                ConversationInfo info = (ConversationInfo) adapter.getItem(position);

                PayBridge navigator = NavigatorHolder.getPayBridge();
                // All four checks must pass, otherwise the click does nothing and the unread state
                // is kept.
                if (navigator != null && getContext() instanceof Activity && info != null && !TextUtils.isEmpty
                        (info.target)) {

                    navigator.navigate((Activity) RecContactsHeadView.this.getContext(), info.target);

                    // Clearing unread on the model makes notifyItemUnread hide the badge and leave
                    // the date text as it was.
                    info.unread = 0;
                    headAdapter.notifyItemUnread(position, rv_header);
                }

            }
        });

        rv_header.setAdapter(headAdapter);

    }

    public void setNewData(List<ConversationInfo> datas, int displayMode) {

        if (rv_header == null || headAdapter == null) {
            return;
        }

        if (datas == null || datas.isEmpty()) {
            headAdapter.setNewData(new ArrayList<ConversationInfo>());
            return;
        }

        // The whole list is replaced unless the mode is PART and rows are already shown, so PART
        // into an empty list acts like ALL.
        if (!(displayMode == PART && headAdapter.getData() != null && !headAdapter.getData().isEmpty())) {
            headAdapter.setNewData(datas);
            return;
        }

        // Merge by roomid: incoming items with no matching row are dropped, so the row count never
        // grows here. Example: shown [a, b] and incoming [b, c] give row 1 replaced by the new b,
        // with c ignored.
        for (int i = 0; i < datas.size(); i++) {
            for (int j = 0; j < headAdapter.getData().size(); j++) {

                if (datas.get(i).roomid.equals(headAdapter.getData().get(j).roomid)) {
                    // Writing into the adapter's own list means off-screen rows show the new data
                    // when they are next bound, while notifyItemUnread patches the visible ones
                    // directly.
                    headAdapter.getData().set(j, datas.get(i));
                    headAdapter.notifyItemUnread(j, rv_header);
                }


            }
        }
    }

}
