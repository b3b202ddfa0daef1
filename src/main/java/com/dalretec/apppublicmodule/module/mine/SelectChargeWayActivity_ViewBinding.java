/*
 * Binds tvCoin, tvMoney and rcyclvWay of SelectChargeWayActivity by id when constructed, and
 * clears them in unbind().
 */
package com.dalretec.apppublicmodule.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalretec.apppublicmodule.R;

/**
 * Each view is required; a missing id or a wrong view type makes the constructor fail, and the
 * error names the field.
 */
public class SelectChargeWayActivity_ViewBinding<T extends SelectChargeWayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectChargeWayActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rcyclvWay = Utils.findRequiredViewAsType(source, R.id.rcyclv_way, "field 'rcyclvWay'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCoin = null;
    target.tvMoney = null;
    target.rcyclvWay = null;

    this.target = null;
  }
}
