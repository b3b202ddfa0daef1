/*
 * Binds RankUser entries, each as a rounded avatar with an optional daily-rank label that is sized
 * from the label's own dp dimensions.
 */
package cn.tc.yhapp.module.live.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.tc.yhapp.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.image.ImageLoader;
import com.pingan.baselibs.utils.image.RoundedCornersTransformation;
import com.dalretec.modellib.data.model.live.RankUser;

public class LiveUserAdapter extends BaseQuickAdapter<RankUser,BaseViewHolder> {
    public LiveUserAdapter() {
        super(R.layout.item_live_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankUser item) {
        bindUser(helper,item);
    }

    protected void bindUser(BaseViewHolder helper, RankUser item) {
        ImageLoader.loadWithTransformationCenterCrop(item.avatar,
                helper.getView(R.id.iv_head),new RoundedCornersTransformation(10));
        // The label shows only when dayRank has a non-empty URL. Otherwise it is set to gone, so a
        // recycled row does not keep an old label.
        if (item.dayRank!=null&&!TextUtils.isEmpty(item.dayRank.getUrl())){
            helper.setGone(R.id.iv_rank_label,true);
            ImageView ivLabel=helper.getView(R.id.iv_rank_label);
            ViewGroup.LayoutParams params = ivLabel.getLayoutParams();
            // The label's width and height are treated as dp and converted to pixels. For example,
            // 20dp at 3x density gives 60px.
            params.width=DensityUtil.dp2px(item.dayRank.getWidth());
            params.height=DensityUtil.dp2px(item.dayRank.getHeight());
            ImageLoader.loadCenterCropDefault(item.dayRank.getUrl(),
                        ivLabel);
        }else {
            helper.setGone(R.id.iv_rank_label,false);
        }
    }
}
