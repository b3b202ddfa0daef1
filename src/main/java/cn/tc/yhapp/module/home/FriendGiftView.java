/*
 * Shows a user's received gifts and medals in two four-column grids inflated into this vertical
 * layout. The constructor must run first: it inflates the layout and wires each adapter to its
 * list once. After that, setGifts and bindUserInfo can be called in any order and any number of
 * times. Each call replaces its grid's data and toggles the label that goes with it.
 */
package cn.tc.yhapp.module.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.tc.yhapp.R;
import cn.tc.yhapp.module.home.adapter.MedalAdapter;

import com.dalretec.modellib.data.model.GiftItem;
import com.dalretec.modellib.data.model.MedalInfo;
import com.dalretec.modellib.data.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料页的第一页：收到的礼物和勋章
 */
public class FriendGiftView extends LinearLayout {

    /**
     * Both adapters are created once with the view and reused, so later binds only swap their
     * data.
     */
    private final MyGiftAdapter giftAdapter = new MyGiftAdapter();
    private final MedalAdapter medalAdapter = new MedalAdapter();

    public FriendGiftView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_friend_gift, this, true);
        initList(findViewById(R.id.rv_gifts), giftAdapter);
        initList(findViewById(R.id.rv_medals), medalAdapter);
    }

    private void initList(RecyclerView list, RecyclerView.Adapter adapter) {
        // A fixed span count of 4 gives both grids the same four-per-row layout.
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Nested scrolling is turned off so the grids scroll with the page that contains them
        // rather than on their own.
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }

    /**
     * The isMe flag is accepted but the medal list does not depend on it.
     */
    public void bindUserInfo(UserInfo userInfo, boolean isMe) {
        List<MedalInfo> medals = new ArrayList<>();
        // Either a missing medals wrapper or a missing list leaves the copy empty, so the grid is
        // cleared rather than left with the previous user's medals.
        if (userInfo.medals != null && userInfo.medals.list != null) {
            medals.addAll(userInfo.medals.list);
        }
        medalAdapter.setNewData(medals);
        // The medal title is hidden when there are no medals. The gift section instead shows an
        // empty label.
        findViewById(R.id.tv_medal_title).setVisibility(medals.isEmpty() ? GONE : VISIBLE);
    }

    public void setGifts(List<GiftItem> gifts) {
        // A null gift list is turned into an empty one, so the adapter never holds null and the
        // check below can read its data.
        giftAdapter.setNewData(gifts != null ? gifts : new ArrayList<GiftItem>());
        findViewById(R.id.tv_gift_empty).setVisibility(giftAdapter.getData().isEmpty() ? VISIBLE : GONE);
    }
}
