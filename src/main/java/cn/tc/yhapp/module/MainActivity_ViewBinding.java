/*
 * ButterKnife binding for MainActivity. The constructor assigns five required views from the
 * source view, then loads five tab titles and five tab drawables from resources. unbind() clears
 * only the view fields; the strings and drawables stay on the activity.
 */
package cn.tc.yhapp.module;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tc.yhapp.R;
import cn.tc.yhapp.web.BrowserView;

/**
 * Binds the views, strings and drawables of MainActivity. One instance serves one bind; unbind()
 * may run only once.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(). A null value marks a finished binding.
     */
    protected T target;

    @UiThread
    public MainActivity_ViewBinding(T target) {
        // Looks views up in the window's decor view, so it must run after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view has another type, so the layout must contain all five ids.
        target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", TabLayout.class);
        target.iv_hide = Utils.findRequiredViewAsType(source, R.id.iv_hide, "field 'iv_hide'", ImageView.class);
        target.tab_live = Utils.findRequiredViewAsType(source, R.id.tab_live, "field 'tab_live'", ImageView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BrowserView.class);
        target.rl_web = Utils.findRequiredViewAsType(source, R.id.rl_web, "field 'rl_web'", RelativeLayout.class);

        // Strings and drawables are resolved through the source view's context and its current
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.home = res.getString(R.string.private_live);
        target.dynamic = res.getString(R.string.dynamic);
        target.live = res.getString(R.string.live);
        target.msg = res.getString(R.string.msg);
        target.mine = res.getString(R.string.mine);
        // ContextCompat.getDrawable returns a fresh drawable for each selector, one per tab icon.
        target.icBottomTabDiscoverMale = ContextCompat.getDrawable(context, R.drawable.selector_ic_bottom_tab_discover_male);
        target.icBottomTabDynamic = ContextCompat.getDrawable(context, R.drawable.selector_ic_bottom_tab_dynamic);
        target.icBottomTabLive = ContextCompat.getDrawable(context, R.drawable.selector_ic_bottom_tab_live);
        target.icBottomTabMsg = ContextCompat.getDrawable(context, R.drawable.selector_ic_bottom_tab_msg);
        target.icBottomTabMine = ContextCompat.getDrawable(context, R.drawable.selector_ic_bottom_tab_mine);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind() fails loudly instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the view fields drops the activity's references to its views while the activity
        // object itself may live on.
        target.bottomNavigation = null;
        target.iv_hide = null;
        target.tab_live = null;
        target.webView = null;
        target.rl_web = null;

        // Cleared last, so the check above catches any later call.
        this.target = null;
    }
}
