package com.dalretec.modellib.service;

import com.google.gson.reflect.TypeToken;
import com.dalretec.modellib.data.model.GiftItem;
import com.dalretec.modellib.net.RetrofitClient;
import com.dalretec.modellib.net.api.GiftApi;
import com.dalretec.modellib.net.response.ApiResultTransformer;

import io.reactivex.Single;

import java.util.List;

/**
 * 礼物模块
 */
public class GiftRepository {

    /**
     * 获取用户收到的礼物
     */
    public static Single<List<GiftItem>> fetchGifts(String userId) {
        return RetrofitClient.create(GiftApi.class)
                .getUserGifts(userId)
                .compose(ApiResultTransformer.<List<GiftItem>>forType(new TypeToken<List<GiftItem>>() {
                }.getType()));
    }
}
