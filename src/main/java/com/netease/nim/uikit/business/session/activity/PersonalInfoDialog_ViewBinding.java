/*
 * Binds the views of a personal info dialog's layout to the fields of a PersonalInfoDialog, and
 * sends clicks from seven of those views to its single onViewClicked handler. The constructor
 * looks up each view by its R.id inside the given source view, casts it to the field's type and
 * stores it on the target. For each clickable view it also keeps the view in a private field, so
 * that unbind can later detach the listener. unbind reverses all of this: it nulls every target
 * field, removes the listeners and drops the target, and it may run only once per binding.
 */
package com.netease.nim.uikit.business.session.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.widget.GrowingItemView;

public class PersonalInfoDialog_ViewBinding<T extends PersonalInfoDialog> implements Unbinder {
    /**
     * The dialog whose fields are filled in. It is set in the constructor and nulled by unbind,
     * which uses null to mean the bindings are already cleared.
     */
    protected T target;

    /**
     * Clickable views kept only so that unbind can remove their listeners; the target's own fields
     * are nulled separately.
     */
    private View tvReportView;
    private View tvManagerView;
    private View ivHeadView;
    private View btnChatView;
    private View btnVideoView;
    private View btnGiftView;
    private View btnFocusView;

    @UiThread
    public PersonalInfoDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The same view serves both the field and the click handler. It is therefore fetched once
        // with findRequiredView and then cast, instead of using findRequiredViewAsType as the
        // plain fields below do.
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'onViewClicked'");
        target.tv_report = Utils.castView(view, R.id.tv_report, "field 'tv_report'", TextView.class);
        tvReportView = view;
        // DebouncingOnClickListener turns quick repeated taps into one doClick call. Every
        // clickable view reports to the same onViewClicked, which must tell them apart by the id
        // of clickedView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tv_manager' and method 'onViewClicked'");
        target.tv_manager = Utils.castView(view, R.id.tv_manager, "field 'tv_manager'", TextView.class);
        tvManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
        target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
        ivHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Display-only views are bound by type in one step and get no listener, so no private
        // field is kept for them.
        target.rl_guardian = Utils.findRequiredViewAsType(source, R.id.rl_guardian, "field 'rl_guardian'", RelativeLayout.class);
        target.iv_guardian = Utils.findRequiredViewAsType(source, R.id.iv_guardian, "field 'iv_guardian'", ImageView.class);
        target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
        target.iv_gender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'iv_gender'", ImageView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.flag_layout = Utils.findRequiredViewAsType(source, R.id.flag_layout, "field 'flag_layout'", LinearLayout.class);
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
        target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
        target.givRichValue = Utils.findRequiredViewAsType(source, R.id.giv_rich_value, "field 'givRichValue'", GrowingItemView.class);
        target.givCharmValue = Utils.findRequiredViewAsType(source, R.id.giv_charm_value, "field 'givCharmValue'", GrowingItemView.class);
        target.givFansValue = Utils.findRequiredViewAsType(source, R.id.giv_fans_value, "field 'givFansValue'", GrowingItemView.class);
        // The four action buttons are wired the same way as the report, manager and head views
        // above.
        view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btn_chat' and method 'onViewClicked'");
        target.btn_chat = Utils.castView(view, R.id.btn_chat, "field 'btn_chat'", TextView.class);
        btnChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_video, "field 'btn_video' and method 'onViewClicked'");
        target.btn_video = Utils.castView(view, R.id.btn_video, "field 'btn_video'", TextView.class);
        btnVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btn_gift' and method 'onViewClicked'");
        target.btn_gift = Utils.castView(view, R.id.btn_gift, "field 'btn_gift'", TextView.class);
        btnGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_focus, "field 'btn_focus' and method 'onViewClicked'");
        target.btn_focus = Utils.castView(view, R.id.btn_focus, "field 'btn_focus'", TextView.class);
        btnFocusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields lets the views be collected even while the dialog object lives on.
        // Any target code that touches these fields after unbind sees null.
        target.tv_report = null;
        target.tv_manager = null;
        target.iv_head = null;
        target.rl_guardian = null;
        target.iv_guardian = null;
        target.tv_nick = null;
        target.iv_gender = null;
        target.tv_age = null;
        target.flag_layout = null;
        target.tv_info = null;
        target.tv_sign = null;
        target.givRichValue = null;
        target.givCharmValue = null;
        target.givFansValue = null;
        target.btn_chat = null;
        target.btn_video = null;
        target.btn_gift = null;
        target.btn_focus = null;

        // Each listener is an inner object that holds the target. Detaching it stops the views
        // from holding the dialog, and then the views themselves are released.
        tvReportView.setOnClickListener(null);
        tvReportView = null;
        tvManagerView.setOnClickListener(null);
        tvManagerView = null;
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        btnChatView.setOnClickListener(null);
        btnChatView = null;
        btnVideoView.setOnClickListener(null);
        btnVideoView = null;
        btnGiftView.setOnClickListener(null);
        btnGiftView = null;
        btnFocusView.setOnClickListener(null);
        btnFocusView = null;

        // Marks the binding as cleared; a later unbind call throws at the check above.
        this.target = null;
    }
}
