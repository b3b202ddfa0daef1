/*
 * Fetches gift data through GiftApi and unwraps each response envelope with ApiResultTransformer.
 * A TypeToken is passed so Gson can build the generic list type. On success, the gift shop list
 * also replaces the whole local GiftShopItem table before the subscriber receives it.
 */
package com.dalretec.modellib.service;

import com.google.gson.reflect.TypeToken;
import com.dalretec.modellib.data.model.GiftItem;
import com.dalretec.modellib.data.model.GiftShopItem;
import com.dalretec.modellib.net.RetrofitClient;
import com.dalretec.modellib.net.api.GiftApi;
import com.dalretec.modellib.net.response.ApiResultTransformer;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.realm.Realm;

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

    /**
     * 礼物商城的全部礼物；存入 Realm，特效礼物播放时从中查 md5
     */
    public static Single<List<GiftShopItem>> fetchGiftShop() {
        return RetrofitClient.create(GiftApi.class)
                .getGiftShop(1)
                .compose(ApiResultTransformer.<List<GiftShopItem>>forType(new TypeToken<List<GiftShopItem>>() {
                }.getType()))
                .doOnSuccess(new Consumer<List<GiftShopItem>>() {
                    @Override
                    public void accept(final List<GiftShopItem> items) throws Exception {
                        // The write runs on whatever thread delivers the success and uses its own
                        // Realm instance, opened and closed here.
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Deleting first drops shop items that are missing from the new
                                // list, so an empty response leaves the table empty.
                                realm.delete(GiftShopItem.class);
                                realm.insertOrUpdate(items);
                            }
                        });
                        realm.close();
                    }
                });
    }
}
