/*
 * Base for main-screen tab fragments, and it builds their root view. The root is either the
 * subclass content alone or a vertical LinearLayout with a new TitleLayout on top and the content
 * filling the rest.
 */
package cn.tc.yhapp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pingan.baselibs.widget.TitleLayout;

/**
 * 主页各 tab 的 Fragment 基类：内容上方一条标题栏（showTitleBar() 为 false 时没有），
 * 视图建好后依次做 ButterKnife 绑定、initView()、init()
 */
public abstract class BaseMainFragment extends Fragment {

    /**
     * Rebuilt on each onCreateView. It is null while showTitleBar() is false, so subclasses must
     * check before using it.
     */
    private TitleLayout titleBar;

    public abstract int getContentViewId();

    /** 不为 null 时用它作内容，代替 getContentViewId() 的布局 */
    public abstract View getContentView();

    public abstract void initView();

    public abstract void init();

    protected boolean showTitleBar() {
        return true;
    }

    /** 标题栏，没有时为 null */
    public TitleLayout getTitleBar() {
        return titleBar;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View content = getContentView();
        // Without a title bar the content is returned unwrapped: getContentView() wins, otherwise
        // the layout is inflated but not attached.
        if (!showTitleBar()) {
            titleBar = null;
            return content != null ? content : inflater.inflate(getContentViewId(), container, false);
        }
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleLayout(getContext());
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (content == null) {
            // Inflating against root gives the view LinearLayout params from its layout without
            // attaching it yet.
            content = inflater.inflate(getContentViewId(), root, false);
        }
        // A view from getContentView() may have no params. It then gets MATCH_PARENT height, which
        // fills the space below the wrap-content title bar.
        if (content.getLayoutParams() == null) {
            content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        root.addView(content);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding first means ButterKnife fields are already set when initView() runs.
        ButterKnife.bind(this, view);
        initView();
        init();
    }
}
