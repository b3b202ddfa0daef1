/*
 * Binds search result rows for `Friend` items. Each bind loads a rounded avatar and rebuilds a
 * vertical stack of tag images from the friend's tag list. It then shows one status badge, for
 * live or for hot chat, or hides it when neither applies, and finally sets the nickname.
 */
package cn.tc.yhapp.module.home.adapter;

import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.tc.yhapp.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.image.ImageLoader;
import com.pingan.baselibs.utils.image.RoundedCornersTransformation;
import com.dalretec.modellib.data.model.Friend;
import com.dalretec.modellib.data.model.FriendTags;

public class SearchTopAdapter extends BaseQuickAdapter<Friend, BaseViewHolder> {

    public SearchTopAdapter() {
        super(R.layout.item_search_top);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Friend friend) {
        bindSearch(baseViewHolder, friend);
    }


    protected void bindSearch(BaseViewHolder baseViewHolder, Friend friend) {
        ImageLoader.loadWithTransformationCenterCrop(friend.getAvatar(), baseViewHolder.getView(R.id.iv_head), new RoundedCornersTransformation(5));
        LinearLayout linearLayout = baseViewHolder.getView(R.id.ll_label);
        // Tag views are created fresh on each bind, so old ones must be removed first, or a
        // recycled row would pile up the previous friend's tags.
        linearLayout.removeAllViews();
        if (friend.getTags() != null && !friend.getTags().isEmpty()) {
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            // Unlike the grid adapters, there is no cap here: every tag gets its own ImageView,
            // sized from its dp width and height and spaced by a 2 dp bottom margin.
            for (int i = 0; i < friend.getTags().size(); i++) {
                ImageView imageView = new ImageView(mContext);
                FriendTags tag = friend.getTags().get(i);
                int width = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tag.getWidth(), displayMetrics));
                int height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tag.getHeight(), displayMetrics));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                params.bottomMargin = DensityUtil.dp2px(2.0F);

                imageView.setLayoutParams(params);
                ImageLoader.loadCenterCropDefault(friend.getTags().get(i).getImageUrl(), imageView);
                linearLayout.addView(imageView);
            }
        }
        // A friend counts as living only when a live room exists and its status is 1. Chat status
        // 3 marks a hot chat.
        boolean isLiving = friend.getLiveRoom() != null && friend.getLiveRoom().getLiveStatus() == 1;
        boolean isChat = friend.getChatStatus() == 3;
        // The badge is visible when either state holds and gone otherwise. When both hold, living
        // wins because it is checked first.
        baseViewHolder.setGone(R.id.tv_state, isChat || isLiving);
        if (isLiving) {
            // The living badge is image only, so the text is emptied. The chat branch sets its
            // background to transparent to clear a living image left from a recycled row.
            baseViewHolder.setText(R.id.tv_state, "").setBackgroundRes(R.id.tv_state, R.mipmap.ic_anchor_living);
        } else if (isChat) {
            baseViewHolder.setText(R.id.tv_state, "热聊中").setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.yellow_ffb611)).setBackgroundRes(R.id.tv_state, R.color.transparent);
        }
        baseViewHolder.setText(R.id.tv_nick, friend.getNickname());
    }


}
