/*
 * Binds the four form views of a SendRedPacketDialog by type, stores them on the dialog's fields,
 * and clears them again in unbind. It sets no listeners, because the dialog wires its send button
 * itself in init.
 */
package com.netease.nim.uikit.business.session.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.R;

public class SendRedPacketDialog_ViewBinding<T extends SendRedPacketDialog> implements Unbinder {
    protected T target;

    @UiThread
    public SendRedPacketDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Uses the R.id values of the @BindView annotations; the layout must hold these views.
        target.et_gold = Utils.findRequiredViewAsType(source, R.id.et_gold, "field 'et_gold'", EditText.class);
        target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields releases the views, so the dialog must not use them after unbind.
        target.et_gold = null;
        target.et_num = null;
        target.et_remark = null;
        target.btn_send = null;

        this.target = null;
    }
}
