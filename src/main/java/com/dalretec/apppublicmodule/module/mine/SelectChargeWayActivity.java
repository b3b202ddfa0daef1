/*
 * Lets the user pick how to pay for a Product passed in under EXTRA_PRODUCT. init() shows the
 * title and price, builds the list of pay ways from the product's comma-separated codes (WeChat
 * and Alipay by default), and adds a code-built pay button as the list footer. On tap, WeChat
 * opens WXPayEntryActivity with the product. Any other selection creates an order through
 * AppRepository and hands the returned Alipay or Huawei sign to its helper. A failed order shows a
 * toast and closes the screen.
 */
package com.dalretec.apppublicmodule.module.mine;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ToastUtil;
import com.dalretec.apppublicmodule.pay.AliPayHelper;
import com.dalretec.apppublicmodule.pay.HwPayHelper;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.thirdparty.wx.WXPayEntryActivity;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.service.AppRepository;
import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.data.model.PayOrder;
import com.dalretec.modellib.enumdata.PayWayEnum;
import com.dalretec.modellib.net.response.ApiSingleObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectChargeWayActivity extends BaseActivity {
    /**
     * Extra key used both to receive the product and to forward it to WXPayEntryActivity.
     */
    public static final String EXTRA_PRODUCT = "product";
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rcyclv_way)
    RecyclerView rcyclvWay;
    private PayWayAdapter wayAdapter;

    private Product product;
    /**
     * Created in initView() and attached in init() as the adapter's footer, so it appears only
     * when a product was passed.
     */
    private Button payButton;
    private LoadingDialog2 loadingDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_charge_way;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.charge_coin);

        loadingDialog = new LoadingDialog2(this);

        rcyclvWay.setLayoutManager(new LinearLayoutManager(this));
        rcyclvWay.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        payButton = new Button(this);
        payButton.setBackgroundResource(R.mipmap.bg_pay);
        payButton.setTextColor(Color.WHITE);
        payButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        payButton.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.pay_btn_height));
        layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.pay_btn_left_margin), getResources().getDimensionPixelSize(R.dimen.pay_btn_top_margin), getResources().getDimensionPixelSize(R.dimen.pay_btn_left_margin), 0);
        payButton.setLayoutParams(layoutParams);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The selected index starts at 0, so the first listed way is chosen until the user
                // taps another.
                final PayWayEnum payWay = wayAdapter.getItem(wayAdapter.getSelectedIndex());

                if (product != null && payWay != null) {
                    if (payWay == PayWayEnum.WxPay) {
                        startActivity(new Intent(SelectChargeWayActivity.this, WXPayEntryActivity.class).putExtra(EXTRA_PRODUCT, product));
                    } else {
                        loadingDialog.show();

                        // HwPay keeps its own code, and any other way sends AliPay's code to the
                        // server.
                        String payType = (payWay == PayWayEnum.HwPay ? PayWayEnum.HwPay : PayWayEnum.AliPay).getCode();
                        AppRepository.createPayOrder(product.id, payType, 1, null, null)
                                .subscribe(new ApiSingleObserver<PayOrder>() {
                                    @Override
                                    public void onSuccess(PayOrder payOrder) {

                                        loadingDialog.dismiss();

                                        // The dialog is dismissed before this check, so a null
                                        // order just leaves the user on this screen.
                                        if (payOrder == null) return;

                                        // AliPay and HwPay are acted on, when the order carries
                                        // their sign.
                                        switch (payWay) {
                                            case AliPay:
                                                if (!TextUtils.isEmpty(payOrder.alipaySign)) {
                                                    new AliPayHelper(SelectChargeWayActivity.this).startPay(payOrder.alipaySign);
                                                }
                                                break;
                                            case HwPay:
                                                // Alipay needs a non-empty sign string, while the
                                                // Huawei sign only has to be non-null before it is
                                                // handed to HwPayHelper.
                                                if (payOrder.huaweiPaySign != null) {
                                                    new HwPayHelper(SelectChargeWayActivity.this).startPay(payOrder.huaweiPaySign);
                                                }
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        loadingDialog.dismiss();
                                        ToastUtil.showToast(R.string.pay_failed);
                                        // A failed order closes the screen after the toast.
                                        finish();
                                    }
                                });
                    }
                }
            }
        });
    }

    @Override
    public void init() {
        // payButton is created in initView(), so this method relies on initView() having run
        // first.
        Intent intent = getIntent();
        if (intent != null) {
            product = (Product) intent.getSerializableExtra(EXTRA_PRODUCT);
            if (product != null) {
                tvCoin.setText(product.title);
                tvMoney.setText(getString(R.string.format_price_text, product.price));
                payButton.setText(getString(R.string.format_confirm_pay, product.price));


                List<PayWayEnum> payWayList = new ArrayList<>();

                // Comma-separated pay ways of the product; default to WeChat and Alipay
                if (!TextUtils.isEmpty(product.payWays)) {
                    // Codes are not trimmed, and fromCode() returning null drops a code; if no
                    // code is known, the list is empty and only the pay button shows.
                    List<String> list = Arrays.asList(product.payWays.split(","));
                    for (int i = 0; i < list.size(); i++) {
                        PayWayEnum payWay = PayWayEnum.fromCode(list.get(i));
                        if (payWay != null) {
                            payWayList.add(payWay);
                        }
                    }
                } else {
                    payWayList.add(PayWayEnum.WxPay);
                    payWayList.add(PayWayEnum.AliPay);
                }

                wayAdapter = new PayWayAdapter(payWayList);
                rcyclvWay.setAdapter(wayAdapter);

                // Selection is a single index, and refreshing every row moves the checked box to
                // the tapped position.
                rcyclvWay.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        wayAdapter.setSelectedIndex(position);
                        wayAdapter.notifyDataSetChanged();
                    }
                });

                wayAdapter.addFooterView(payButton);
            }
        }
    }

    /**
     * Pairs a type constant (WeChat, Alipay or Huawei) with icon and title resource ids.
     */
    static class PayWayItem {
        public static final int TYPE_WECHAT = 0;
        public static final int TYPE_ALIPAY = 1;
        public static final int TYPE_HUAWEI = 2;

        int type;
        int iconResId;
        int titleResId;

        public PayWayItem(int type, int iconResId, int titleResId) {
            this.type = type;
            this.iconResId = iconResId;
            this.titleResId = titleResId;
        }
    }

    /**
     * Renders each PayWayEnum with its label and icon, and checks the box only on the row whose
     * position equals selectedIndex.
     */
    static class PayWayAdapter extends BaseQuickAdapter<PayWayEnum, BaseViewHolder> {
        private int selectedIndex;

        public PayWayAdapter(@Nullable List<PayWayEnum> data) {
            super(R.layout.list_item_pay_way, data);
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        @Override
        protected void convert(BaseViewHolder helper, PayWayEnum item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, PayWayEnum item) {
            helper.setText(R.id.tv_title, item.getLabelRes())
                    .setImageResource(R.id.iv_ic, item.getIconRes())
                    .setChecked(R.id.cbx_pay, selectedIndex == helper.getAdapterPosition());
        }
    }
}
