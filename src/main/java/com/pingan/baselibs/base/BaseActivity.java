/*
 * Base activity that builds its layout, binds views and runs the subclass hooks in a fixed order
 * in onCreate. When showTitleBar() is true, a vertical LinearLayout holds a TitleLayout above the
 * content, which comes from getContentView() or is otherwise inflated from getContentViewId();
 * when it is false, the content is set directly. The title bar's left button reports to this
 * activity's onClick, which finishes the page.
 */
package com.pingan.baselibs.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.tc.yhapp.R;
import com.pingan.baselibs.widget.TitleLayout;

/**
 * Activity 基类：内容上方一条标题栏（showTitleBar() 为 false 时没有），
 * onCreate 中依次设置内容、ButterKnife 绑定、initView()、init()
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** 被系统回收后重建（保存的状态里带 "isExceptionStart"） */
    protected boolean isExceptionStart;
    /** 状态栏文字是否用深色，initView() 中可改 */
    protected boolean isStatusBarTextBlack = true;

    private TitleLayout titleBar;

    public abstract int getContentViewId();

    /** 不为 null 时用它作内容，代替 getContentViewId() 的布局 */
    public View getContentView() {
        return null;
    }

    public abstract void initView();

    public abstract void init();

    protected boolean showTitleBar() {
        return true;
    }

    public TitleLayout getTitleBar() {
        return titleBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // True only when a restored state bundle carries the flag; on a fresh start the bundle is
        // null.
        isExceptionStart = savedInstanceState != null && savedInstanceState.getBoolean("isExceptionStart");
        View content = getContentView();
        if (showTitleBar()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            titleBar = new TitleLayout(this);
            root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (content == null) {
                // Inflated against root without attaching, so the XML layout params are created as
                // LinearLayout params.
                content = getLayoutInflater().inflate(getContentViewId(), root, false);
            }
            // Only a view from getContentView() can arrive here without params; it then fills the
            // space under the title bar.
            if (content.getLayoutParams() == null) {
                content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            root.addView(content);
            setContentView(root);
        } else if (content != null) {
            setContentView(content);
        } else {
            setContentView(getContentViewId());
        }
        // Binding must follow setContentView so that the bound views exist.
        ButterKnife.bind(this);
        initView();
        // Checked after initView() so a subclass can turn dark status-bar text off there; the
        // light-status-bar flag exists from API 23 (M).
        if (isStatusBarTextBlack && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        init();
    }

    /** 标题栏左侧显示返回，点击关闭页面 */
    public void setBack() {
        if (titleBar != null) {
            titleBar.setLeftButton(R.string.base_back, 0, this);
        }
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if (titleBar != null) {
            titleBar.setTitle(titleId);
        }
    }

    /** 标题栏的返回按钮关闭页面；子类覆写时先调用 super */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title_left) {
            finish();
        }
    }
}
