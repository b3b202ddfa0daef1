/*
 * List adapter for coin products: each row shows the Product's title and its price formatted
 * through the format_price_text string, with one layout and no click handling here.
 */
package com.dalretec.apppublicmodule.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.apppublicmodule.R;
import com.dalretec.modellib.data.model.Product;

/**
 * 金币商品：名称和价格
 */
public class ChargeCoinAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    public ChargeCoinAdapter() {
        super(R.layout.list_item_charge_coin);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_price, mContext.getString(R.string.format_price_text, item.price));
    }
}
