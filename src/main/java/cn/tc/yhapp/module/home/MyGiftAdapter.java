/*
 * Binds one gift row for a BaseQuickAdapter list: `convert` delegates to `bindGift`, which loads
 * the gift image and builds a label of the name followed by the count, with the count part drawn
 * in red.
 */
package cn.tc.yhapp.module.home;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import cn.tc.yhapp.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pingan.baselibs.utils.ImageLoader;
import com.dalretec.modellib.data.model.GiftItem;

public class MyGiftAdapter extends BaseQuickAdapter<GiftItem, BaseViewHolder> {

    public MyGiftAdapter() {
        super(R.layout.list_item_mygift);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GiftItem giftItem) {
        bindGift(baseViewHolder, giftItem);
    }

    protected void bindGift(BaseViewHolder baseViewHolder, GiftItem giftItem) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_gift);
        ImageLoader.load(giftItem.image, imageView);
        String content = String.format("%s X %s", giftItem.name, giftItem.num);
        Spannable nameSum = new SpannableString(content);
        // The red span starts right after the name and runs to the end, so for name "Rose" and num
        // 3 the text "Rose X 3" gets red on " X 3" (indices 4 to 8). A null name formats as "null"
        // but then throws at `length()`.
        nameSum.setSpan(new ForegroundColorSpan(Color.RED), giftItem.name.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        baseViewHolder.setText(R.id.tv_name_sum, nameSum);
    }
}
