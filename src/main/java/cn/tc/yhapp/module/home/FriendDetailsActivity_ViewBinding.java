/*
 * ButterKnife binding for FriendDetailsActivity. The constructor assigns 27 required view fields,
 * wires five debounced click listeners and loads two gender strings; unbind() reverses the first
 * two steps. Views are found in the source view, so every listed id must exist there. The
 * listeners capture the activity, which is why the clickable views are kept until unbind() removes
 * them.
 */
package cn.tc.yhapp.module.home;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tc.yhapp.R;

import com.netease.nim.uikit.common.ui.widget.GrowingItemView;
import com.pingan.baselibs.widget.TitleLayout;

/**
 * Binds the views and strings of FriendDetailsActivity and routes its clicks: btn_follow to
 * onViewClicked, the title bar's right text and icon and the two tab headers to onClick.
 */
public class FriendDetailsActivity_ViewBinding<T extends FriendDetailsActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind(). A null value makes a second
     * unbind() throw.
     */
    protected T target;

    /** The clickable views, kept so that unbind() can remove their listeners. */
    private View btnFollowView;
    private View ivTitleRightView;
    private View rlInfoView;
    private View rlDynamicView;
    private View tvTitleRightView;

    @UiThread
    public FriendDetailsActivity_ViewBinding(T target) {
        // Uses the decor view as the source, so it must run after the activity's content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view: looked up once, stored for unbind(), then given its
        // listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type. Binding stops at the first such error.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvGenderAge = Utils.findRequiredViewAsType(source, R.id.tv_gender_age, "field 'tvGenderAge'", TextView.class);
        target.tvVideoPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_price, "field 'tvVideoPrice'", TextView.class);
        target.tvAudioPrice = Utils.findRequiredViewAsType(source, R.id.tv_audio_price, "field 'tvAudioPrice'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", View.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleLayout.class);
        target.flagLayout = Utils.findRequiredViewAsType(source, R.id.flag_layout, "field 'flagLayout'", LinearLayout.class);
        target.btnChat = Utils.findRequiredViewAsType(source, R.id.btn_chat, "field 'btnChat'", Button.class);
        target.btnVideo = Utils.findRequiredViewAsType(source, R.id.btn_video, "field 'btnVideo'", Button.class);
        // scrollView must be a JudgeNestedScrollView from this package, so the layout has to use
        // that class for R.id.scrollView.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
        target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
        target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
        target.divider1 = Utils.findRequiredViewAsType(source, R.id.divider1, "field 'divider1'", View.class);
        target.ly_title = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'ly_title'", LinearLayout.class);
        target.tab_info = Utils.findRequiredViewAsType(source, R.id.tab_info, "field 'tab_info'", TextView.class);
        target.line_info = Utils.findRequiredViewAsType(source, R.id.line_info, "field 'line_info'", View.class);
        target.tab_dynamic = Utils.findRequiredViewAsType(source, R.id.tab_dynamic, "field 'tab_dynamic'", TextView.class);
        target.line_dynamic = Utils.findRequiredViewAsType(source, R.id.line_dynamic, "field 'line_dynamic'", View.class);
        target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
        target.givRichValue = Utils.findRequiredViewAsType(source, R.id.giv_rich_value, "field 'givRichValue'", GrowingItemView.class);
        target.givCharmValue = Utils.findRequiredViewAsType(source, R.id.giv_charm_value, "field 'givCharmValue'", GrowingItemView.class);
        target.givFansValue = Utils.findRequiredViewAsType(source, R.id.giv_fans_value, "field 'givFansValue'", GrowingItemView.class);
        target.tv_gender_city = Utils.findRequiredViewAsType(source, R.id.tv_gender_city, "field 'tv_gender_city'", TextView.class);
        target.tv_dynamic_num = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_num, "field 'tv_dynamic_num'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // btn_follow is both a field and a click target. It is found as a plain View first, then
        // cast to Button for the field.
        view = Utils.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow' and method 'onViewClicked'");
        target.mBtnFollow = Utils.castView(view, R.id.btn_follow, "field 'mBtnFollow'", Button.class);
        btnFollowView = view;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier debounced click is
        // still being handled. This applies across all the views below too, so a quick double tap
        // acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Only the follow button goes to onViewClicked. The other four go to onClick,
                // which must tell them apart by view id.
                target.onViewClicked(clickedView);
            }
        });
        // Only a listener is bound here; iv_title_right has no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_title_right, "method 'onClick'");
        ivTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // onClick receives the rl_info view itself, so it must match R.id.rl_info rather than
        // R.id.tab_info; the same holds for rl_dynamic below.
        view = Utils.findRequiredView(source, R.id.rl_info, "method 'onClick'");
        rlInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dynamic, "method 'onClick'");
        rlDynamicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
        tvTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // Strings come from the source view's resources and are not cleared by unbind().
        Resources res = source.getContext().getResources();
        target.female = res.getString(R.string.gender_female);
        target.male = res.getString(R.string.gender_male);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the null check and the clearing below act on the same reference.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clears the 27 view fields in the order they were bound.
        target.tvName = null;
        target.tvGenderAge = null;
        target.tvVideoPrice = null;
        target.tvAudioPrice = null;
        target.ivHead = null;
        target.mBottomBar = null;
        target.mTitleBar = null;
        target.flagLayout = null;
        target.btnChat = null;
        target.btnVideo = null;
        target.scrollView = null;
        target.collapsing_toolbar = null;
        target.appbar_layout = null;
        target.divider1 = null;
        target.ly_title = null;
        target.tab_info = null;
        target.line_info = null;
        target.tab_dynamic = null;
        target.line_dynamic = null;
        target.vp_content = null;
        target.givRichValue = null;
        target.givCharmValue = null;
        target.givFansValue = null;
        target.tv_gender_city = null;
        target.tv_dynamic_num = null;
        target.toolbar = null;
        target.mBtnFollow = null;

        // The anonymous listeners hold the activity, so removing them keeps the views from holding
        // it after unbind().
        btnFollowView.setOnClickListener(null);
        btnFollowView = null;
        ivTitleRightView.setOnClickListener(null);
        ivTitleRightView = null;
        rlInfoView.setOnClickListener(null);
        rlInfoView = null;
        rlDynamicView.setOnClickListener(null);
        rlDynamicView = null;
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;

        // Cleared last; any later unbind() now throws at the null check above.
        this.target = null;
    }
}
