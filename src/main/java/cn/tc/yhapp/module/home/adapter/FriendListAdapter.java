/*
 * Common base type for the friend grid adapters, fixing the item type to `Friend` and passing the
 * row layout up to BaseQuickAdapter.
 */
package cn.tc.yhapp.module.home.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.Friend;

public abstract class FriendListAdapter extends BaseQuickAdapter<Friend, BaseViewHolder> {

    public FriendListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }
}
