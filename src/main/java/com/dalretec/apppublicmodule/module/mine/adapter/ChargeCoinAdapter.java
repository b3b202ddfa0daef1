package com.dalretec.apppublicmodule.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.Product;

// SKELETON (owner: B-gifts): the coin products list.
public class ChargeCoinAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    public ChargeCoinAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
    }
}
