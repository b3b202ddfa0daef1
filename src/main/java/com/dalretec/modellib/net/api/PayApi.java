package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.PayOrder;
import com.dalretec.modellib.data.model.ProductList;
import com.dalretec.modellib.data.model.ShopResult;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.net.response.ApiResult;
import com.dalretec.modellib.net.response.SharedInstance;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Pay service API 接口定义
 *
 */
public interface PayApi {

    // 快捷入口
    @FormUrlEncoded
    @POST("https://pay.app.example/quicklist.php")
    Single<ApiResult<ProductList>> getQuickList(@Field("brand") String brand);

    // 创建订单
    @FormUrlEncoded
    @POST("https://pay.app.example/order.php")
    Single<ApiResult<PayOrder>> createOrder(@Field("productid") String productid,
                                        @Field("paymode") String paymode,
                                        @Field("quantity") int quantity,
                                        @Field("cardpwd") String cardpwd,
                                        @Field("cardno") String cardno);

    // 获取账户信息
    @FormUrlEncoded
    @POST("https://pay.app.example/myaccount.php")
    Single<ApiResult<WalletInfo>> getAccountInfo(@Field("type") String type);

    // 获取账户记录
    @FormUrlEncoded
    @POST("https://pay.app.example/history.php")
    Single<ApiResult<SharedInstance>> getHistory(@Field("type") String type);

    // 商品列表
    @FormUrlEncoded
    @POST("https://pay.app.example/shop.php")
    Single<ApiResult<ShopResult>> getShop(@Field("limit") int limit,
                                      @Field("offset") int offset,
                                      @Field("brand") String brand);

    // 支付结果通知
    @FormUrlEncoded
    @POST("https://pay.app.example/notify.php")
    Single<ApiResult<SharedInstance>> notifyPayment(@Field("paymode") String paymode,
                                                @Field("receiptdata") String receiptdata);

    // 提现
    @FormUrlEncoded
    @POST("https://pay.app.example/withdraw.php")
    Single<ApiResult<SharedInstance>> withdraw(@Field("userid") String userid,
                                           @Field("type") String type);
}
