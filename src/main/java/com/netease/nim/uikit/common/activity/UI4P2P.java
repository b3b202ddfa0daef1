package com.netease.nim.uikit.common.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.fragment.TFragment;

/**
 * 会话页面的基类：布局中的 Toolbar，以及把 Fragment 放进它的容器
 */
public abstract class UI4P2P extends AppCompatActivity {

    public Toolbar getToolBar() {
        return findViewById(R.id.toolbar);
    }

    /** 标题栏：标题和返回 */
    protected void setToolBar(CharSequence title) {
        Toolbar toolbar = getToolBar();
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /** 用 fragment 替换其容器中的内容，并立即生效 */
    public TFragment switchContent(TFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(fragment.getContainerId(), fragment)
                .commitNow();
        return fragment;
    }
}
