/*
 * Static repository that pairs RetrofitClient network calls with a Realm cache for products, a
 * quick product list and the wallet, and also creates pay orders. Each cached entity follows one
 * pattern. A fetch method returns a Single whose success handler overwrites the stored rows. A
 * load method reads the stored copy once and emits it detached from Realm. A get method
 * concatenates load before fetch when local data is wanted. The wallet is also kept in a static
 * field that getCachedWallet fills lazily and setCachedWallet keeps in step with Realm, while
 * order creation goes straight to the network.
 */
package com.dalretec.modellib.service;

import android.os.Build;

import com.dalretec.modellib.data.model.PayOrder;
import com.dalretec.modellib.data.model.ShopResult;
import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.data.model.ProductList;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.net.RetrofitClient;
import com.dalretec.modellib.net.api.PayApi;
import com.dalretec.modellib.net.response.ApiResultTransformer;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.realm.Realm;
import io.realm.RealmResults;

import org.reactivestreams.Publisher;

import java.util.List;

public class AppRepository {
    /**
     * Plain String constants, the same type as the payMode argument taken by createPayOrder.
     */
    public interface PayChannel {
        String HUAWEIPAY = "huaweipay";
        String ALIPAY = "alipay";
        String WXPAY = "wxpay";
    }

    /**
     * Static copy shared by every caller; null means no wallet has been read or set yet, or none
     * is stored.
     */
    private static WalletInfo cachedWallet;

    public static WalletInfo getCachedWallet() {
        // While the field stays null, each call queries Realm again, so an empty store costs a
        // query on every call until setCachedWallet or fetchWallet supplies a value.
        if (cachedWallet == null) {
            Realm realm = Realm.getDefaultInstance();
            cachedWallet = realm.where(WalletInfo.class).findFirst();
            if (cachedWallet != null) {
                // copyFromRealm detaches the object so it stays readable after realm.close()
                // below; a managed object would become invalid once its Realm is closed.
                cachedWallet = realm.copyFromRealm(cachedWallet);
            }
            realm.close();
        }
        return cachedWallet;
    }

    public static void setCachedWallet(final WalletInfo walletInfo) {
        // The in-memory field is set before the transaction runs, so getCachedWallet returns the
        // new wallet from this point on without touching Realm.
        cachedWallet = walletInfo;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                WalletInfo stored = realm.where(WalletInfo.class).findFirst();
                if (stored != null) {
                    stored.delete();
                }
                // insertOrUpdate writes the data without turning the passed instance into a
                // managed object, so the same instance held in cachedWallet stays usable after the
                // Realm is closed.
                realm.insertOrUpdate(walletInfo);
            }
        });
        realm.close();
    }

    //region products
    private static Single<List<Product>> fetchProducts() {
        // The two zero arguments and the device manufacturer go to getShop unchanged; the response
        // passes through ApiResultTransformer for ShopResult, and only its data list continues
        // downstream.
        return RetrofitClient.create(PayApi.class).getShop(0, 0, Build.MANUFACTURER)
                .compose(ApiResultTransformer.<ShopResult>forType
                        (ShopResult.class))
                .map(new Function<ShopResult, List<Product>>() {
                    @Override
                    public List<Product> apply(ShopResult response) throws Exception {
                        return response.data;
                    }
                }).doOnSuccess(new Consumer<List<Product>>() {

                    @Override
                    public void accept(final List<Product> products) throws Exception {
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Runs only on a successful response and before the subscriber
                                // receives the list: every stored Product row is deleted and
                                // replaced by this list, so the cache mirrors the last successful
                                // fetch, while a failed request leaves the old rows in place.
                                realm.delete(Product.class);
                                realm.insertOrUpdate(products);
                            }
                        });
                        realm.close();
                    }
                });
    }

    /**
     * The Realm is opened when this method is called and closed when the stream completes or is
     * cancelled. findAllAsync first emits results that are still loading; the isLoaded filter
     * skips those and firstElement keeps only the first loaded set, so the stream emits at most
     * once instead of following later changes.
     */
    private static Flowable<List<Product>> loadProductsFromRealm() {
        final Realm realm = Realm.getDefaultInstance();
        return realm.where(Product.class).findAllAsync().asFlowable().filter(new Predicate<RealmResults<Product>>() {
            @Override
            public boolean test(RealmResults<Product> products) throws Exception {
                return products.isLoaded();
            }
        }).firstElement().toFlowable().flatMap(new Function<RealmResults<Product>, Publisher<List<Product>>>() {
            @Override
            public Publisher<List<Product>> apply(RealmResults<Product> products) throws Exception {
                // An empty or invalid result completes without emitting, so a following concat
                // source starts at once; otherwise the rows are copied out so the list outlives
                // the Realm close.
                return products.isValid() && !products.isEmpty()
                        ? Flowable.just(realm.copyFromRealm(products))
                        : Flowable.empty();
            }
        }).doOnCancel(new Action() {
            @Override
            public void run() throws Exception {
                realm.close();
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                realm.close();
            }
        });
    }

    public static Flowable<List<Product>> getProducts(boolean alsoLocal) {
        // With alsoLocal true, concat subscribes to the stored list first and starts the network
        // request only after that completes, so a subscriber may receive the cached list and then
        // the fresh one, with a network error arriving after the cached emission.
        return alsoLocal ? Flowable.concat(loadProductsFromRealm(), fetchProducts().toFlowable()) : fetchProducts().toFlowable();
    }
    //endregion

    //region quick list
    public static Flowable<ProductList> getQuickList(boolean alsoLocal) {
        // Same local-then-network order as getProducts, applied to the single stored ProductList.
        return alsoLocal ? Flowable.concat(loadQuickListFromRealm(), fetchQuickList().toFlowable()) : fetchQuickList().toFlowable();
    }

    public static Flowable<ProductList> loadQuickListFromRealm() {
        final Realm realm = Realm.getDefaultInstance();
        // findFirstAsync hands back an object that is not yet loaded; the filter waits for the
        // loaded state and firstElement stops after it.
        return realm.where(ProductList.class).findFirstAsync().asFlowable().filter(new Predicate<ProductList>() {
            @Override
            public boolean test(ProductList quickList) throws Exception {
                return quickList.isLoaded();
            }
        }).firstElement().toFlowable().flatMap(new Function<ProductList, Publisher<ProductList>>() {
            @Override
            public Publisher<ProductList> apply(ProductList quickList) throws Exception {
                // isValid is false when no ProductList row exists, so an empty store completes
                // without emitting.
                return quickList.isValid()
                        ? Flowable.just(realm.copyFromRealm(quickList))
                        : Flowable.empty();
            }
        }).doOnCancel(new Action() {
            @Override
            public void run() throws Exception {
                realm.close();
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                realm.close();
            }
        });
    }

    public static Single<ProductList> fetchQuickList() {
        return RetrofitClient.create(PayApi.class).getQuickList(Build.MANUFACTURER)
                .compose(ApiResultTransformer.<ProductList>forType(ProductList.class)).doOnSuccess(new Consumer<ProductList>() {

                    @Override
                    public void accept(final ProductList quickList) throws Exception {
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // At most one ProductList is kept here: the previous row is
                                // deleted before the new one is inserted, which is what lets
                                // loadQuickListFromRealm read it with findFirst.
                                ProductList stored = realm.where(ProductList.class).findFirst();
                                if (stored != null) {
                                    stored.deleteFromRealm();
                                }
                                realm.insertOrUpdate(quickList);
                            }
                        });
                        realm.close();
                    }
                });
    }
    //endregion

    //region wallet
    public static Flowable<WalletInfo> getWallet(boolean alsoLocal) {
        // As with products, a stored wallet may be emitted before the fetched one.
        return alsoLocal ? Flowable.concat(loadWalletFromRealm(), fetchWallet().toFlowable()) : fetchWallet().toFlowable();
    }

    public static Single<WalletInfo> fetchWallet() {
        return RetrofitClient.create(PayApi.class).getAccountInfo(null)
                .compose(ApiResultTransformer.<WalletInfo>forType(WalletInfo.class))
                .doOnSuccess(new Consumer<WalletInfo>() {
                    @Override
                    public void accept(final WalletInfo walletInfo) throws Exception {
                        // setCachedWallet updates both the static field and the stored row, so
                        // getCachedWallet and loadWalletFromRealm see the fetched wallet
                        // afterwards.
                        setCachedWallet(walletInfo);
                    }
                });
    }

    public static Flowable<WalletInfo> loadWalletFromRealm() {
        final Realm realm = Realm.getDefaultInstance();
        return realm.where(WalletInfo.class).findFirstAsync().asFlowable().filter(new Predicate<WalletInfo>() {
            @Override
            public boolean test(WalletInfo wallet) throws Exception {
                return wallet.isLoaded();
            }
        }).firstElement().toFlowable().flatMap(new Function<WalletInfo, Publisher<WalletInfo>>() {
            @Override
            public Publisher<WalletInfo> apply(WalletInfo wallet) throws Exception {
                // A missing WalletInfo row yields an invalid object and no emission; a present one
                // is emitted as a detached copy.
                return wallet.isValid()
                        ? Flowable.just(realm.copyFromRealm(wallet))
                        : Flowable.empty();
            }
        }).doOnCancel(new Action() {
            @Override
            public void run() throws Exception {
                realm.close();
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                realm.close();
            }
        });
    }
    //endregion

    //region order

    public static Single<PayOrder> createPayOrder(String productId, String payMode, int quantity, String cardPwd, String cardNo) {
        // Nothing is cached or stored: the order reaches the caller only through the returned
        // Single, after ApiResultTransformer for PayOrder.
        return RetrofitClient.create(PayApi.class)
                .createOrder(productId, payMode, quantity, cardPwd, cardNo)
                .compose(ApiResultTransformer.<PayOrder>forType(PayOrder.class));
    }
    //endregion
}
