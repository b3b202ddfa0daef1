/*
 * Binds `Friend` items into a three-column grid using `list_item_friend_2`. The constructor works
 * out one square-ish cell height from the screen width once, and `bindFriend` reuses it for every
 * row. Each bind sets the name, age and gender badge, picks a VIP icon, and resets then loads up
 * to two tag images. Because rows are recycled, each bind clears or overwrites every view it
 * touches.
 */
package cn.tc.yhapp.module.home.adapter;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tc.yhapp.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pingan.baselibs.BaseApp;
import com.pingan.baselibs.utils.ImageLoader;
import com.pingan.baselibs.utils.ScreenUtil;
import com.dalretec.modellib.data.model.Friend;
import com.dalretec.modellib.data.model.FriendTags;

public class FriendThreeColumnAdapter extends FriendListAdapter {

    private int imageSize;

    private static final int columnCount = 3;

    public FriendThreeColumnAdapter() {
        super(R.layout.list_item_friend_2);
        int screenWidth = ScreenUtil.getScreenWidth(BaseApp.getContext());
        int marginSize = BaseApp.getContext().getResources().getDimensionPixelSize(R.dimen.space_friend_list_item);
        // Three columns share four gaps (two outer and two between): with a 1080 px screen and a
        // 10 px margin, (1080 - 40) / 3 = 346 px per avatar. Integer division drops the remainder.
        imageSize = (screenWidth - marginSize * (columnCount + 1)) / columnCount;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Friend friend) {
        bindFriend(baseViewHolder, friend);
    }

    protected void bindFriend(BaseViewHolder baseViewHolder, Friend friend) {
        baseViewHolder
                .setText(R.id.tv_name, friend.getNickname())
                .setText(R.id.tv_age, String.valueOf(friend.getAge()))
                .setBackgroundRes(R.id.tv_age, friend.getGender() == 1 ? R.mipmap.bg_male_age : R.mipmap.bg_female_age);

        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        // VIP levels 1 to 3 each put a coloured badge to the right of the name. Any other level
        // clears the drawable, so a recycled row does not keep the previous friend's badge.
        switch (friend.getVipLevel()) {
            case 1:
                tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_white_vip_little, 0);
                break;
            case 2:
                tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_blue_vip_little, 0);
                break;
            case 3:
                tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_yellow_vip_little, 0);
                break;
            default:
                tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
        }

        ImageView videoVerifiedIv = baseViewHolder.getView(R.id.iv_video_verified);
        ImageView youzhIv = baseViewHolder.getView(R.id.iv_youzhi);

        // Both tag icons are blanked first, because a friend with fewer than two tags would
        // otherwise show the old row's icons.
        videoVerifiedIv.setImageResource(0);
        youzhIv.setImageResource(0);

        if (friend.getTags() != null && !friend.getTags().isEmpty()) {
            // Tag order decides placement: the first tag goes to `iv_youzhi` and the second to
            // `iv_video_verified`. The `i < imageViews.length` check drops any tags after the
            // second.
            ImageView[] imageViews = new ImageView[]{youzhIv, videoVerifiedIv};

            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();

            for (int i = 0; i < friend.getTags().size(); i++) {
                if (i < imageViews.length) {
                    FriendTags tag = friend.getTags().get(i);
                    // The tag size comes in dp and is converted to pixels for the loader. For
                    // example, 20 dp at density 3.0 gives 60 px, and the cast truncates any
                    // fraction.
                    int width = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tag.getWidth(), displayMetrics));
                    int height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tag.getHeight(), displayMetrics));
                    ImageLoader.load(tag.getImageUrl(), imageViews[i], width, height);

                }
            }
        }
        ImageView imageView = baseViewHolder.getView(R.id.iv_head);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Only the height is forced to the computed size. The width stays whatever the layout file
        // gives the avatar view.
        params.height = imageSize;
        imageView.setLayoutParams(params);
        ImageLoader.load(friend.getAvatar(), imageView);
    }
}
