package com.dalretec.modellib.service;

import android.os.Build;

import com.dalretec.modellib.data.model.PayOrder;
import com.dalretec.modellib.data.model.PrimaryModelD;
import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.data.model.ProductList;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.net.RetrofitClient;
import com.dalretec.modellib.net.api.PayApi;
import com.dalretec.modellib.net.response.ApiResultTransformer;

import io.reactivex.Flowable;
import io.reactivex.ae;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.realm.Realm;
import io.realm.RealmResults;

import org.reactivestreams.Publisher;

import java.util.List;

/**
 * Static entry points that pair network calls with a Realm copy. Each method opens its own Realm
 * instance and closes it on every path it controls.
 */
public class AppRepository {
    /**
     * Payment channel identifiers, as string values.
     */
    public interface PayChannel {
        String HUAWEIPAY = "huaweipay";
        String ALIPAY = "alipay";
        String WXPAY = "wxpay";
    }

    /**
     * In-memory copy of the stored WalletInfo. It is filled lazily on read and replaced on every
     * write.
     */
    private static WalletInfo cachedSettings;

    public static WalletInfo getCachedSettings() {
        // If no row is stored, the field stays null, so the store is queried again on the next
        // call.
        if (cachedSettings == null) {
            Realm realm = Realm.SC();
            cachedSettings = realm.as(WalletInfo.class).Tx();
            if (cachedSettings != null) {
                cachedSettings = realm.f(cachedSettings);
            }
            // The instance is closed before returning, whether or not a row was found.
            realm.close();
        }
        return cachedSettings;
    }

    public static void setCachedSettings(final WalletInfo walletInfo) {
        // The memory cache is set before the transaction runs, so it holds the new value even if
        // the write fails.
        cachedSettings = walletInfo;
        Realm realm = Realm.SC();
        realm.b(new Realm.Transaction() {
            @Override
            public void a(Realm realm) {
                WalletInfo settings = realm.as(WalletInfo.class).Tx();
                // Any existing row is removed before the new one is written, so the write replaces
                // it rather than adding another.
                if (settings != null) {
                    settings.remove();
                }
                realm.e(walletInfo);
            }
        });
        realm.close();
    }

    //region products
    private static ae<List<Product>> fetchProducts() {
        // The device manufacturer is sent with every product request.
        return RetrofitClient.create(PayApi.class).getProducts(0, 0, Build.MANUFACTURER)
                .a(ApiResultTransformer.<PrimaryModelD>forType
                        (PrimaryModelD.class))
                .as(new Function<PrimaryModelD, List<Product>>() {
                    @Override
                    public List<Product> apply(PrimaryModelD response) throws Exception {
                        return response.data;
                    }
                }).A(new Consumer<List<Product>>() {

                    @Override
                    public void accept(final List<Product> products) throws Exception {
                        // The list is written in its own short-lived instance, opened and closed
                        // inside this callback.
                        Realm realm = Realm.SC();
                        realm.b(new Realm.Transaction() {
                            @Override
                            public void a(Realm realm) {
                                realm.at(Product.class);
                                realm.g(products);
                            }
                        });
                        realm.close();
                    }
                });
    }

    private static Flowable<List<Product>> loadProductsFromRealm() {
        // This instance is held by the callbacks below. It is not closed on return, only by the
        // two actions at the end of the chain.
        final Realm realm = Realm.SC();
        return realm.as(Product.class).Tv().asFlowable().e(new Predicate<RealmResults<Product>>() {
            @Override
            public boolean test(RealmResults<Product> products) throws Exception {
                // Results still loading are passed over, so nothing reaches the mapper until the
                // query has finished.
                return products.isLoaded();
            }
        }).Ld().KH().m(new Function<RealmResults<Product>, Publisher<List<Product>>>() {
            @Override
            public Publisher<List<Product>> apply(RealmResults<Product> products) throws Exception {
                // Only a valid, non-empty result produces a local list. An empty table or an
                // invalidated result gives no list.
                return products.isValid() && !products.isEmpty()
                        ? Flowable.aY(realm.A(products))
                        : Flowable.KN();
            }
        }).l(new Action() {
            @Override
            public void run() throws Exception {
                realm.close();
            }
        }).j(new Action() {
            @Override
            public void run() throws Exception {
                realm.close();
            }
        });
    }

    public static Flowable<List<Product>> getProducts(boolean alsoLocal) {
        // With alsoLocal, the Realm stream is combined with the network fetch. With false, only
        // the network is used.
        return alsoLocal ? Flowable.a(loadProductsFromRealm(), fetchProducts().KH()) : fetchProducts().KH();
    }
    //endregion

    //region userInfo
    public static Flowable<ProductList> getUserInfo(boolean alsoLocal) {
        return alsoLocal ? Flowable.a(loadUserInfoFromRealm(), fetchUserInfo().KH()) : fetchUserInfo().KH();
    }

    public static Flowable<ProductList> loadUserInfoFromRealm() {
        final Realm realm = Realm.SC();
        return realm.as(ProductList.class).Ty().asFlowable().e(new Predicate<ProductList>() {
            @Override
            public boolean test(ProductList userInfo) throws Exception {
                return userInfo.isLoaded();
            }
        }).Ld().KH().m(new Function<ProductList, Publisher<ProductList>>() {
            @Override
            public Publisher<ProductList> apply(ProductList userInfo) throws Exception {
                // An invalidated object yields no local value instead of being read.
                return userInfo.isValid()
                        ? Flowable.aY(realm.f(userInfo))
                        : Flowable.KN();
            }
        }).l(new Action() {
            @Override
            public void run() throws Exception {
                realm.close();
            }
        }).j(new Action() {
            @Override
            public void run() throws Exception {
                realm.close();
            }
        });
    }

    public static ae<ProductList> fetchUserInfo() {
        return RetrofitClient.create(PayApi.class).getProductList(Build.MANUFACTURER)
                .a(ApiResultTransformer.<ProductList>forType(ProductList.class)).A(new Consumer<ProductList>() {

                    @Override
                    public void accept(final ProductList realmObject) throws Exception {
                        Realm realm = Realm.SC();
                        realm.b(new Realm.Transaction() {
                            @Override
                            public void a(Realm realm) {
                                ProductList userInfo = realm.as(ProductList.class).Tx();
                                if (userInfo != null) {
                                    // The previous row is deleted first, so the newly fetched
                                    // object replaces it.
                                    userInfo.deleteFromRealm();
                                }
                                realm.e(realmObject);
                            }
                        });
                        realm.close();
                    }
                });
    }
    //endregion

    //region settings
    public static Flowable<WalletInfo> getSettings(boolean alsoLocal) {
        return alsoLocal ? Flowable.a(loadSettingsFromRealm(), fetchSettings().KH()) : fetchSettings().KH();
    }

    public static ae<WalletInfo> fetchSettings() {
        return RetrofitClient.create(PayApi.class).getWalletInfo(null)
                .a(ApiResultTransformer.<WalletInfo>forType(WalletInfo.class))
                .A(new Consumer<WalletInfo>() {
                    @Override
                    public void accept(final WalletInfo walletInfo) throws Exception {
                        // Both the memory cache and the stored row follow the latest server value.
                        setCachedSettings(walletInfo);
                    }
                });
    }

    public static Flowable<WalletInfo> loadSettingsFromRealm() {
        final Realm realm = Realm.SC();
        return realm.as(WalletInfo.class).Ty().asFlowable().e(new Predicate<WalletInfo>() {
            @Override
            public boolean test(WalletInfo settings) throws Exception {
                return settings.isLoaded();
            }
        }).Ld().KH().m(new Function<WalletInfo, Publisher<WalletInfo>>() {
            @Override
            public Publisher<WalletInfo> apply(WalletInfo settings) throws Exception {
                return settings.isValid()
                        ? Flowable.aY(realm.f(settings))
                        : Flowable.KN();
            }
        }).l(new Action() {
            @Override
            public void run() throws Exception {
                realm.close();
            }
        }).j(new Action() {
            @Override
            public void run() throws Exception {
                realm.close();
            }
        });
    }
    //endregion

    //region order

    public static ae<PayOrder> createPayOrder(String orderId, String platform, int type, String payType, String ext) {
        // Orders are not stored locally; the response only passes through the result transformer.
        return RetrofitClient.create(PayApi.class)
                .createOrder(orderId, platform, type, payType, ext)
                .a(ApiResultTransformer.<PayOrder>forType(PayOrder.class));
    }
    //endregion
}
