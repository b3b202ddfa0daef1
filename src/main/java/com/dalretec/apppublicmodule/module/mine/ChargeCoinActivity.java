/*
 * Coin recharge screen: it shows the wallet's gold balance and a list of products to buy.
 * loadData() zips the wallet and product requests, shows a loading dialog until they end, and
 * fills the balance text and the adapter. Tapping a product with no target opens
 * SelectChargeWayActivity with the product; a product that has a target is handed to the
 * PayBridge. The title bar's right text opens the coin history page through the same bridge, and
 * onNewIntent() reloads both requests.
 */
package com.dalretec.apppublicmodule.module.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.ToastUtil;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.bridge.PayBridge;
import com.dalretec.apppublicmodule.bridge.NavigatorHolder;
import com.dalretec.apppublicmodule.module.mine.adapter.ChargeCoinAdapter;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.service.AppRepository;
import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.net.ErrorMessages;
import com.dalretec.modellib.net.response.ApiSubscriber;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import java.util.List;

public class ChargeCoinActivity extends BaseActivity {
    private ChargeCoinAdapter productAdapter;

    /**
     * Holds the wallet from the latest successful zip.
     */
    private WalletInfo balance;

    @BindView(R.id.tv_rest_money)
    TextView tvRestMoney;
    @BindView(R.id.rcyclv_product)
    RecyclerView rcyclvProduct;
    private LoadingDialog2 loadingDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_charge_coin;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.charge_coin);
        // Both this action and a product's target need NavigatorHolder to provide a PayBridge; if
        // it returns null, the tap does nothing.
        getTitleBar().setRightText(R.string.str_coin_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayBridge payBridge = NavigatorHolder.getPayBridge();
                if (payBridge != null) {
                    payBridge.openWebPage(ChargeCoinActivity.this, "https://pay.app.example/history.php?type=gold", null, true, null);
                }
            }
        });

        productAdapter = new ChargeCoinAdapter();
        rcyclvProduct.setLayoutManager(new LinearLayoutManager(this));
        rcyclvProduct.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rcyclvProduct.setAdapter(productAdapter);
        rcyclvProduct.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                // An empty or null target means an in-app purchase, so the product is passed on as
                // a Serializable extra under EXTRA_PRODUCT.
                if (item != null && item instanceof Product) {
                    Product product = (Product) item;
                    if (TextUtils.isEmpty(product.target)) {
                        startActivity(new Intent(ChargeCoinActivity.this, SelectChargeWayActivity.class).putExtra(SelectChargeWayActivity.EXTRA_PRODUCT, product));
                    } else {
                        PayBridge payBridge = NavigatorHolder.getPayBridge();
                        if (payBridge != null) {
                            payBridge.openTarget(ChargeCoinActivity.this, product.target);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void init() {
        loadData();
    }

    private void loadData() {
        // A new dialog is made on each load, so the field always refers to the latest one.
        loadingDialog = new LoadingDialog2(this);
        loadingDialog.show();

        // Both requests use the cache when READ_CACHE is set. The function passed to onErrorResumeNext() toasts
        // the wallet error and returns a replacement publisher.
        Flowable<WalletInfo> walletInfoFlowable = AppRepository.getWallet(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, false)).onErrorResumeNext(new Function<Throwable, Publisher<? extends WalletInfo>>() {
            @Override
            public Publisher<? extends WalletInfo> apply(Throwable throwable) throws Exception {
                ToastUtil.showToast(ErrorMessages.getErrorMessage(throwable));
                return Flowable.empty();
            }
        });

        // This request has no error fallback, so its failure reaches ApiSubscriber.onError(),
        // which toasts the message and closes the dialog.
        Flowable<List<Product>> productListFlowable = AppRepository.getProducts(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, false));

        // zip pairs the first wallet with the first product list. If the wallet failed, its empty
        // publisher ends the zip without calling this function: the balance and the list stay
        // unchanged, and onComplete() dismisses the dialog. The Boolean result only signals that
        // both arrived.
        Flowable.zip(walletInfoFlowable, productListFlowable, new BiFunction<WalletInfo, List<Product>, Boolean>() {
            @SuppressLint("StringFormatMatches")
            @Override
            public Boolean apply(WalletInfo walletInfo, List<Product> products) throws Exception {
                ChargeCoinActivity.this.balance = walletInfo;
                tvRestMoney.setText(String.format(getString(R.string.format_coin), walletInfo.gold));

                productAdapter.setNewData(products);
                return true;
            }
        }).subscribe(new ApiSubscriber<Boolean>() {
            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
                loadingDialog.dismiss();
            }

            @Override
            public void onComplete() {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadData();
    }
}
