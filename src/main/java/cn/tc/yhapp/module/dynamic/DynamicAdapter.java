/*
 * BaseQuickAdapter for the dynamic list that fills each row from one DynamicModel. The picture
 * strip is rebuilt on every bind, because rows are recycled between items.
 */
package cn.tc.yhapp.module.dynamic;

import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.tc.yhapp.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.pingan.baselibs.utils.ImageLoader;

/**
 * 动态列表的一行：作者头像和昵称、文字、图片
 */
public class DynamicAdapter extends BaseQuickAdapter<DynamicModel, BaseViewHolder> {

    public DynamicAdapter() {
        super(R.layout.item_dynamic);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicModel item) {
        helper.setText(R.id.tv_nick, item.nickname).setText(R.id.tv_content, item.description);
        ImageLoader.load(item.avatar, helper.getView(R.id.iv_avatar));
        LinearLayout pictures = helper.getView(R.id.ll_pictures);
        // Removes images left by the previous item bound to this recycled row. It must run before
        // the null check so rows without pictures end up with an empty strip.
        pictures.removeAllViews();
        if (item.pictures == null) {
            return;
        }
        // Each picture is a square of dynamic_picture_size with a right margin of a tenth of it; a
        // 200 px size gives a 20 px margin.
        int size = mContext.getResources().getDimensionPixelSize(R.dimen.dynamic_picture_size);
        for (String url : item.pictures) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The line colour shows as a placeholder square until the image is drawn.
            imageView.setBackgroundResource(R.color.common_line);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 10;
            pictures.addView(imageView, params);
            ImageLoader.load(url, imageView);
        }
    }
}
