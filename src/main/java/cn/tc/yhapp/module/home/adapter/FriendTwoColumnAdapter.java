/*
 * Binds `Friend` items into a two-column grid using `list_item_friend_1`. The avatar height is
 * computed once in the constructor from the screen width. Each bind first reads the LIMITED
 * preference, which decides whether the live badge and tag icons show or a divider row replaces
 * them. It then fills name, age, city, signature or live tip, gender styling, VIP badge and
 * avatar. Every view is reset on each bind because holders are recycled.
 */
package cn.tc.yhapp.module.home.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tc.yhapp.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pingan.baselibs.BaseApp;
import com.pingan.baselibs.utils.ImageLoader;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.ScreenUtil;
import com.dalretec.modellib.data.model.Friend;
import com.dalretec.modellib.data.model.FriendTags;

public class FriendTwoColumnAdapter extends FriendListAdapter {

    private int imageSize;

    private static final int columnCount = 2;

    public FriendTwoColumnAdapter() {
        super(R.layout.list_item_friend_1);
        int screenWidth = ScreenUtil.getScreenWidth(BaseApp.getContext());
        int marginSize = BaseApp.getContext().getResources().getDimensionPixelSize(R.dimen.space_friend_list_item);
        // Two columns leave three gaps: with a 1080 px screen and a 10 px margin, (1080 - 30) / 2
        // = 525 px avatar height.
        imageSize = (screenWidth - marginSize * (columnCount + 1)) / columnCount;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Friend friend) {
        bindFriend(baseViewHolder, friend);
    }

    protected void bindFriend(BaseViewHolder baseViewHolder, Friend friend) {
        // The flag is read from preferences on every bind and defaults to false, so a change takes
        // effect as rows are rebound.
        boolean limited = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.LIMITED, false);

        // A non-null live room hides the signature and shows the living tip in orange. Otherwise
        // the signature shows in gray. The living icon appears only when a room exists and LIMITED
        // is off.
        baseViewHolder
                .setText(R.id.tv_name, friend.getNickname())
                .setText(R.id.tv_age, String.valueOf(friend.getAge()))
                .setVisible(R.id.iv_living, friend.getLiveRoom() != null && !limited)
                .setTextColor(R.id.tv_signature, ContextCompat.getColor(mContext, friend.getLiveRoom() != null ? R.color.yellow_ff9900 : R.color.gray_949494))
                .setText(R.id.tv_signature, friend.getLiveRoom() != null ? mContext.getString(R.string.str_home_list_living_tips) : friend.getSignature());
        TextView tvCity = baseViewHolder.getView(R.id.tv_city);
        // An empty or null city is written as "" rather than skipped, so a recycled row cannot
        // keep the previous city.
        if (!TextUtils.isEmpty(friend.getCity())) {
            tvCity.setText(friend.getCity());
        } else {
            tvCity.setText("");
        }
        TextView tvAge = baseViewHolder.getView(R.id.tv_age);
        // Gender 1 gets the male icon and background. Every other value, including 0 or unknown,
        // gets the female styling.
        tvAge.setCompoundDrawablesWithIntrinsicBounds(friend.getGender() == 1 ? R.mipmap.nan_whilte : R.mipmap.nv_whilte, 0,
                0, 0);
        tvAge.setBackgroundDrawable(mContext.getResources().getDrawable(friend.getGender() == 1 ? R.drawable.bg_sex_man : R.drawable.bg_sex_text));

        TextView tvName = baseViewHolder.getView(R.id.tv_name);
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

        RelativeLayout lineLayout = baseViewHolder.getView(R.id.ry_line);
        ImageView videoVerifiedIv = baseViewHolder.getView(R.id.iv_video_verified);
        ImageView youzhIv = baseViewHolder.getView(R.id.iv_youzhi);

        // With LIMITED on, both tag icons are hidden and the `ry_line` layout is shown in their
        // place. With it off, the reverse.
        videoVerifiedIv.setVisibility(!limited ? View.VISIBLE : View.GONE);
        youzhIv.setVisibility(!limited ? View.VISIBLE : View.GONE);

        lineLayout.setVisibility(limited ? View.VISIBLE : View.GONE);

        // The icons are cleared even when they are hidden, so that they hold no stale image if
        // LIMITED later turns off.
        videoVerifiedIv.setImageResource(0);
        youzhIv.setImageResource(0);

        if (friend.getTags() != null && !friend.getTags().isEmpty()) {
            // The first tag fills `iv_youzhi` and the second fills `iv_video_verified`. Tags
            // beyond two are ignored, and sizes go from dp to pixels as in the three-column
            // adapter.
            ImageView[] imageViews = new ImageView[]{youzhIv, videoVerifiedIv};
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();

            for (int i = 0; i < friend.getTags().size(); i++) {
                if (i < imageViews.length) {
                    FriendTags tag = friend.getTags().get(i);
                    int width = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tag.getWidth(), displayMetrics));
                    int height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tag.getHeight(), displayMetrics));
                    ImageLoader.load(tag.getImageUrl(), imageViews[i], width, height);
                }
            }
        }
        ImageView imageView = baseViewHolder.getView(R.id.iv_head);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Only the height is set from the computed size. The width comes from the item layout.
        params.height = imageSize;
        imageView.setLayoutParams(params);
        ImageLoader.load(friend.getAvatar(), imageView);
    }
}
