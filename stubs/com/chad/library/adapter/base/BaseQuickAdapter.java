/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (published on JitPack only, not
 * served by any registry here), written from the app's calls: a RecyclerView adapter over a list
 * of items, one row layout, convert(holder, item) to bind a row, and an optional header and footer
 * (each a vertical LinearLayout holding the views added to it, as the first and last row). Item
 * clicks (setOnItemClickListener, or a listener.OnItemClickListener added to the RecyclerView) and
 * item-child clicks (BaseViewHolder.addOnClickListener) go through the views' click listeners, so
 * they fire on performClick too. Positions handed to listeners are data positions (the header row
 * not counted). Holders are always created as BaseViewHolder (every adapter here uses it as K).
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = 0x111;
    private static final int FOOTER_VIEW = 0x333;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected Context mContext;
    protected List<T> mData;
    protected int mLayoutResId;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RecyclerView mRecyclerView;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data != null ? data : new ArrayList<T>();
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** 越界时为 null */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data != null ? data : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
    }

    public void addData(Collection<? extends T> items) {
        int start = mData.size();
        mData.addAll(items);
        notifyItemRangeInserted(start + getHeaderLayoutCount(), items.size());
    }

    public void remove(int position) {
        mData.remove(position);
        // Only the removed row is notified, whereas the library also notifies the rows after it as
        // changed so that their bound positions refresh.
        notifyItemRemoved(position + getHeaderLayoutCount());
    }

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newWrapper(header.getContext());
        }
        mHeaderLayout.addView(header);
        // Each added header view redraws the whole list, whereas the library inserts the header
        // row only when its first view is added.
        notifyDataSetChanged();
        return mHeaderLayout.getChildCount() - 1;
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newWrapper(footer.getContext());
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
        return mFooterLayout.getChildCount() - 1;
    }

    /** 有头部时为 1 */
    public int getHeaderLayoutCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0 ? 1 : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    @Override
    public int getItemCount() {
        // No empty-view or load-more row is counted here, whereas the library's adapter can add
        // those rows as well.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getHeaderLayoutCount() == 1 && position == 0) {
            return HEADER_VIEW;
        }
        if (getFooterLayoutCount() == 1 && position == getItemCount() - 1) {
            return FOOTER_VIEW;
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            View wrapper = viewType == HEADER_VIEW ? mHeaderLayout : mFooterLayout;
            if (wrapper.getParent() instanceof ViewGroup) {
                ((ViewGroup) wrapper.getParent()).removeView(wrapper);
            }
            return (K) new BaseViewHolder(wrapper);
        }
        // Every data row holder is a plain BaseViewHolder, whatever K is, whereas the library
        // instantiates K so that an adapter's own BaseViewHolder subclass is used.
        final K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        holder.setAdapter(this);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                if (position < 0 || position >= mData.size()) {
                    return;
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
                for (com.chad.library.adapter.base.listener.OnItemClickListener listener : touchClickListeners()) {
                    listener.onSimpleItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == 0) {
            convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == 0 ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    private LinearLayout newWrapper(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * The listener.OnItemClickListeners added to this adapter's RecyclerView with
     * addOnItemTouchListener. RecyclerView has no public getter for them, so its field is read.
     */
    private List<com.chad.library.adapter.base.listener.OnItemClickListener> touchClickListeners() {
        List<com.chad.library.adapter.base.listener.OnItemClickListener> result = new ArrayList<>();
        if (mRecyclerView == null) {
            return result;
        }
        try {
            // The listener.OnItemClickListeners are called from the row's click listener and found
            // through RecyclerView's private field, whereas in the library they detect taps
            // themselves from the RecyclerView's touch events.
            Field field = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
            field.setAccessible(true);
            for (Object listener : (List<?>) field.get(mRecyclerView)) {
                if (listener instanceof com.chad.library.adapter.base.listener.OnItemClickListener) {
                    result.add((com.chad.library.adapter.base.listener.OnItemClickListener) listener);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
