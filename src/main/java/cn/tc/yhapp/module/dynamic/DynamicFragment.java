package cn.tc.yhapp.module.dynamic;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.tc.yhapp.R;
import cn.tc.yhapp.base.BaseMainFragment;

import com.dalretec.modellib.data.model.AccountExtra;
import com.dalretec.modellib.data.model.Tab;
import com.dalretec.modellib.data.model.dynamic.BlogList;
import com.dalretec.modellib.net.response.ApiSubscriber;
import com.dalretec.modellib.service.ModelApi;
import com.pingan.baselibs.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态：按配置的动态 tab 列出帖子，先显示缓存再显示网络结果
 */
public class DynamicFragment extends BaseMainFragment implements TabLayout.OnTabSelectedListener {

    private static final int PAGE_SIZE = 20;

    private final DynamicAdapter adapter = new DynamicAdapter();
    private final List<Tab> tabs = new ArrayList<>();
    private final CompositeDisposable requests = new CompositeDisposable();
    private TabLayout tabLayout;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void initView() {
        getTitleBar().setTitle(R.string.dynamic);
        tabLayout = (TabLayout) getView().findViewById(R.id.tab_layout);
        RecyclerView rvDynamic = (RecyclerView) getView().findViewById(R.id.rv_dynamic);
        rvDynamic.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDynamic.setAdapter(adapter);
    }

    @Override
    public void init() {
        Realm realm = Realm.getDefaultInstance();
        AccountExtra extra = realm.where(AccountExtra.class).findFirst();
        if (extra != null && extra.getBlogtab() != null) {
            tabs.addAll(realm.copyFromRealm(extra.getBlogtab()));
        }
        realm.close();
        for (Tab tab : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tab.title));
        }
        tabLayout.addOnTabSelectedListener(this);
        if (!tabs.isEmpty()) {
            loadDynamics(tabs.get(0));
        }
    }

    private void loadDynamics(Tab tab) {
        requests.clear();
        adapter.setNewData(null);
        requests.add(ModelApi.loadDynamics(tab.tab, 0, PAGE_SIZE, true).subscribeWith(new ApiSubscriber<BlogList>() {
            @Override
            public void onNext(BlogList blogs) {
                adapter.setNewData(blogs.dynamicList);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        }));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        loadDynamics(tabs.get(tab.getPosition()));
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
        requests.clear();
    }
}
