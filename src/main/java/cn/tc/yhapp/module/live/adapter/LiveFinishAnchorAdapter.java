/*
 * Shows recommended rooms, one cell per RecommendRoom. convert passes each item to bindAnchor,
 * which makes the avatar square, loads it with rounded corners, and fills in the nickname and the
 * viewer count.
 */
package cn.tc.yhapp.module.live.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.tc.yhapp.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.image.ImageLoader;
import com.pingan.baselibs.utils.image.RoundedCornersTransformation;
import com.dalretec.modellib.data.model.live.RecommendRoom;

/*
 ***********************************************************
 *@msg : 结束页面推荐主播
 **********************************************************
 */
public class LiveFinishAnchorAdapter extends BaseQuickAdapter<RecommendRoom,BaseViewHolder> {


    public LiveFinishAnchorAdapter() {
        super(R.layout.item_live_finish_def_anchor);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendRoom item) {
        bindAnchor(helper,item);
    }

    protected void bindAnchor(BaseViewHolder helper, RecommendRoom item) {

        ImageView ivHead=helper.getView(R.id.iv_head);
        ViewGroup.LayoutParams params = ivHead.getLayoutParams();
        // The side of the square is the screen width minus four 15dp gaps, divided by three, which
        // fits three cells with a gap at both edges and between them. For example, a 1080px screen
        // at 3x density gives (1080 - 4*45) / 3 = 300px.
        params.width=params.height=(DensityUtil.screenWidth-4*DensityUtil.dp2px(15f))/3;
        ImageLoader.loadWithTransformationCenterCrop(item.avatar,
                ivHead,new RoundedCornersTransformation(5));
        // userNum is formatted with %s, so any value type works, and a null count prints as the
        // text "null".
        helper.setText(R.id.tv_nick,item.nickname)
                .setText(R.id.tv_num,String.format("%s人在看",item.userNum));
    }
}
