/*
 * Fetches a user's gifts and the gift shop catalogue as form POSTs, each answered with an
 * ApiResult holding a list.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.GiftItem;
import com.dalretec.modellib.data.model.GiftShopItem;
import com.dalretec.modellib.net.response.ApiResult;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 礼物相关 API 接口定义
 *
 */
public interface GiftApi {

    @FormUrlEncoded
    @POST("https://gift.app.example/usergift.php")
    Single<ApiResult<List<GiftItem>>> getUserGifts(@Field("userid") String userId);

    /**
     * is_all is a primitive int, so it is always written into the form body.
     */
    @FormUrlEncoded
    @POST("https://gift.app.example/giftshop.php")
    Single<ApiResult<List<GiftShopItem>>> getGiftShop(@Field("is_all") int is_all);
}
