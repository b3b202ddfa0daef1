/*
 * Shows medal images in a grid, with `convert` delegating to `bindMedal`. Each bind sizes the
 * medal view as a square from the screen width and then loads the image with center crop.
 */
package cn.tc.yhapp.module.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.tc.yhapp.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.image.ImageLoader;
import com.dalretec.modellib.data.model.MedalInfo;

public class MedalAdapter extends BaseQuickAdapter<MedalInfo, BaseViewHolder> {

    public MedalAdapter() {
        super(R.layout.item_medal_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MedalInfo medalInfo) {
        bindMedal(baseViewHolder, medalInfo);
    }


    protected void bindMedal(BaseViewHolder baseViewHolder, MedalInfo medalInfo) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_medal);
        // four square medals per row
        int width = (DensityUtil.screenWidth - DensityUtil.dp2px(90.0F)) / 4;
        // The holder's existing params object is changed in place, with width and height equal.
        // For example, a 1080 px screen at density 3 loses 270 px for 90 dp, giving (1080 - 270) /
        // 4 = 202 px.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        ImageLoader.loadCenterCropDefault(medalInfo.image, imageView);
    }
}
