/*
 * Builds the home screen from three parts: a horizontal row of top picks, a tab bar read from the
 * locally stored account settings, and a grid of people for the selected tab. init reads the tabs
 * from Realm, adds them to the TabLayout in list order, then loads the top row and the first tab.
 * Each tab switch goes through showTab, which swaps in a fresh grid adapter and starts its
 * request. Tapping a person in either the row or the grid opens their profile, because both
 * adapters share this fragment as item listener. Pending requests are tracked together and dropped
 * when the view is destroyed.
 */
package cn.tc.yhapp.module.home;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.tc.yhapp.AppRouter;
import cn.tc.yhapp.R;
import cn.tc.yhapp.base.BaseMainFragment;
import cn.tc.yhapp.module.home.adapter.FriendListAdapter;
import cn.tc.yhapp.module.home.adapter.FriendThreeColumnAdapter;
import cn.tc.yhapp.module.home.adapter.FriendTwoColumnAdapter;
import cn.tc.yhapp.module.home.adapter.SearchTopAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalretec.modellib.data.model.AccountExtra;
import com.dalretec.modellib.data.model.ChatHistory;
import com.dalretec.modellib.data.model.Friend;
import com.dalretec.modellib.data.model.Tab;
import com.dalretec.modellib.net.response.ApiSubscriber;
import com.dalretec.modellib.service.ModelApi;
import com.pingan.baselibs.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：顶部推荐的人，下面按配置的首页 tab 分页列出附近的人（两列或三列），点人打开其资料页
 */
public class HomeFragment extends BaseMainFragment implements TabLayout.OnTabSelectedListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Every request asks for offset 0 and this many items, so only the first page is ever loaded.
     */
    private static final int PAGE_SIZE = 20;

    private TabLayout tabLayout;
    private RecyclerView rvFriend;
    private final SearchTopAdapter topAdapter = new SearchTopAdapter();
    /**
     * Kept in the same order as the tabs added to the TabLayout, so a tab's position is also its
     * index here.
     */
    private final List<Tab> tabs = new ArrayList<>();
    /**
     * Collects every subscription so onDestroyView can dispose all of them at once.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void initView() {
        getTitleBar().setTitle(R.string.private_live);
        tabLayout = getView().findViewById(R.id.tab_layout);
        rvFriend = getView().findViewById(R.id.rv_friend);
        RecyclerView rvTop = getView().findViewById(R.id.rv_top);
        rvTop.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        topAdapter.setOnItemClickListener(this);
        rvTop.setAdapter(topAdapter);
    }

    @Override
    public void init() {
        Realm realm = Realm.getDefaultInstance();
        AccountExtra extra = realm.where(AccountExtra.class).findFirst();
        if (extra != null && extra.getHometab() != null) {
            // copyFromRealm detaches the tabs, so they stay readable after the Realm instance is
            // closed two lines below.
            tabs.addAll(realm.copyFromRealm(extra.getHometab()));
        }
        realm.close();
        for (Tab tab : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tab.title));
        }
        // The listener is added only after the tabs exist. The first tab selected while adding
        // does not call onTabSelected, so the first page is shown explicitly below instead.
        tabLayout.addOnTabSelectedListener(this);
        requests.add(ModelApi.fetchTopSearch(0, PAGE_SIZE).subscribeWith(new ApiSubscriber<ChatHistory>() {
            @Override
            public void onNext(ChatHistory history) {
                topAdapter.setNewData(history.getItems());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        }));
        // With no configured tabs the grid stays empty and only the top row loads.
        if (!tabs.isEmpty()) {
            showTab(tabs.get(0));
        }
    }

    /** 按 tab 的列数换列表，先显示缓存再显示网络结果 */
    private void showTab(Tab tab) {
        // Only a column value of exactly 3 gives three columns. Any other value, for example 1 or
        // 4, falls back to two.
        int columns = tab.column == 3 ? 3 : 2;
        // Each switch builds a new adapter, so a late response from an earlier tab fills that
        // tab's own adapter rather than the one now on screen.
        final FriendListAdapter adapter = columns == 3 ? new FriendThreeColumnAdapter() : new FriendTwoColumnAdapter();
        adapter.setOnItemClickListener(this);
        rvFriend.setLayoutManager(new GridLayoutManager(getContext(), columns));
        rvFriend.setAdapter(adapter);
        requests.add(ModelApi.loadTabs(tab.tab, 0, PAGE_SIZE, 0, 0, 0, 0, 0, true, false)
                .subscribeWith(new ApiSubscriber<ChatHistory>() {
                    @Override
                    public void onNext(ChatHistory history) {
                        adapter.setNewData(history.getItems());
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is cast to Friend whichever adapter was tapped, so every adapter using this
        // listener must hold Friend items.
        AppRouter.startUserInfo(getActivity(), ((Friend) adapter.getItem(position)).getUserId());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position indexes straight into tabs, which relies on both lists having been
        // filled in the same order in init.
        showTab(tabs.get(tab.getPosition()));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the pending requests but keeps the container usable, so the fragment can
        // add new ones if its view is created again.
        requests.clear();
    }
}
