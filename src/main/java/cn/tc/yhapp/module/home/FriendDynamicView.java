/*
 * Profile-page view that lists one user's dynamics. bindUserInfo copies the items from the user's
 * dynamic info into an adapter that shows each item's text and only its first picture.
 * updatePosition removes one entry after the detail page reports it gone. Both end with showEmpty,
 * which shows the empty label exactly when the adapter holds no items.
 */
package cn.tc.yhapp.module.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.tc.yhapp.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.pingan.baselibs.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料页的第二页：此人的动态（资料接口随用户信息一起返回）
 */
public class FriendDynamicView extends LinearLayout {

    private final BaseQuickAdapter<DynamicModel, BaseViewHolder> adapter =
            new BaseQuickAdapter<DynamicModel, BaseViewHolder>(R.layout.item_friend_dynamic) {
                @Override
                protected void convert(BaseViewHolder helper, DynamicModel item) {
                    helper.setText(R.id.tv_content, item.description);
                    boolean hasPicture = item.pictures != null && !item.pictures.isEmpty();
                    // The flag means visible: rows without pictures hide iv_picture, and a
                    // recycled row shows it again when its item has one.
                    helper.setGone(R.id.iv_picture, hasPicture);
                    if (hasPicture) {
                        // Only the first picture is loaded, even when the item has several.
                        ImageLoader.load(item.pictures.get(0), helper.getView(R.id.iv_picture));
                    }
                }
            };

    public FriendDynamicView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Inflated with attachToRoot, so the layout's views become children of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_friend_dynamic, this, true);
        RecyclerView list = findViewById(R.id.rv_dynamic);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the list moves with the enclosing scrolling page rather than
        // on its own.
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }

    public void bindUserInfo(UserInfo userInfo, boolean isMe) {
        // A fresh list means a null dynamic info or item list still gives the adapter an empty
        // list rather than null.
        List<DynamicModel> items = new ArrayList<>();
        if (userInfo.getDynamicInfo() != null && userInfo.getDynamicInfo().getItems() != null) {
            items.addAll(userInfo.getDynamicInfo().getItems());
        }
        adapter.setNewData(items);
        showEmpty();
    }

    /** 动态详情页返回的位置：该条已不在（如被删除），从列表中去掉 */
    public void updatePosition(int position) {
        // Positions out of range are ignored; with 3 items, position 3 or -1 changes nothing.
        if (position >= 0 && position < adapter.getData().size()) {
            adapter.remove(position);
            showEmpty();
        }
    }

    private void showEmpty() {
        findViewById(R.id.tv_dynamic_empty).setVisibility(adapter.getData().isEmpty() ? VISIBLE : GONE);
    }
}
