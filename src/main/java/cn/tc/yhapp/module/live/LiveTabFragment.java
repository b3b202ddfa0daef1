/*
 * Lists rooms that are live now in a two-column grid. It loads on first show and reloads with the
 * same call on pull-to-refresh. Tapping a room opens it in the viewer role. Tapping the avatar
 * opens that broadcaster's profile card. Each load replaces the whole list and shows an empty
 * label when nothing comes back.
 */
package cn.tc.yhapp.module.live;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.tc.yhapp.R;
import cn.tc.yhapp.base.BaseMainFragment;
import cn.tc.yhapp.module.live.adapter.LiveListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalretec.modellib.data.model.live.LiveRoomItem;
import com.dalretec.modellib.data.model.live.LiveRoomListResult;
import com.dalretec.modellib.net.response.ApiSingleObserver;
import com.dalretec.modellib.service.ModelApi;
import com.netease.nim.uikit.business.session.activity.PersonalInfoDialog;
import com.pingan.baselibs.utils.ToastUtil;

/**
 * 直播 tab：正在直播的房间，点房间进直播间观看，点头像看主播资料
 */
public class LiveTabFragment extends BaseMainFragment implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * One constant sets both the grid's span count and the adapter's column count, so the two
     * always agree.
     */
    private static final int COLUMNS = 2;
    /**
     * Requests always start at offset 0, so refresh reloads just the first page.
     */
    private static final int PAGE_SIZE = 20;

    private SwipeRefreshLayout refreshLayout;
    private TextView tvEmpty;
    private LiveListAdapter adapter;
    /** 热门：所有正在直播的房间 */
    private static final String TAB = "hot";

    public LiveTabFragment() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_live_tab;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void initView() {
        getTitleBar().setTitle(R.string.live);
        refreshLayout = getView().findViewById(R.id.refresh_layout);
        tvEmpty = getView().findViewById(R.id.tv_empty);
        RecyclerView recyclerView = getView().findViewById(R.id.rv_live);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        adapter = new LiveListAdapter(COLUMNS);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void init() {
        // The first load goes through onRefresh, so it takes the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        ModelApi.fetchLiveList(TAB, 0, PAGE_SIZE).subscribe(new ApiSingleObserver<LiveRoomListResult>() {
            @Override
            public void onSuccess(LiveRoomListResult result) {
                // The spinner is stopped in both callbacks, so a failed refresh does not leave it
                // running.
                refreshLayout.setRefreshing(false);
                adapter.setNewData(result.data);
                // The empty label follows the adapter's data after setNewData rather than
                // result.data.
                tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String msg) {
                refreshLayout.setRefreshing(false);
                ToastUtil.showToast(msg);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // this.adapter is used here rather than the parameter, to get a typed LiveRoomItem.
        LiveRoomItem item = this.adapter.getItem(position);
        LiveRoomActivity.startAsViewer(getActivity(), item.roomid);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the avatar child opens the profile card. Other child clicks do nothing.
        if (view.getId() == R.id.iv_head) {
            // No result listener is passed, so the card's actions send nothing back to this
            // screen.
            PersonalInfoDialog.showInfoDialog(getActivity(), this.adapter.getItem(position).userid, null);
        }
    }
}
