/*
 * Dialog pinned to the bottom at full width, built only through show or showForTeam; a null teamId
 * selects the one-to-one path and a non-null one the group path everywhere below. The constructor
 * wires the views and starts up to three independent requests: the gift list, the wallet balance
 * and the receiver profile. send reads the adapter's selection, the checked count and the loaded
 * receiver, then hands off to NimCustomMsgManager. Its completion callback records group state,
 * notifies callback and listener, and dismisses, which in turn fires the dismiss listener.
 */
package com.dalretec.apppublicmodule.gift;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.bridge.PayBridge;
import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.dalretec.modellib.data.model.Friend;
import com.dalretec.modellib.data.model.GiftShopItem;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.net.response.ApiSingleObserver;
import com.dalretec.modellib.service.AppRepository;
import com.dalretec.modellib.service.GiftRepository;
import com.dalretec.modellib.service.UserRepository;
import com.netease.nim.uikit.rabbit.custommsg.NimCustomMsgManager;
import com.pingan.baselibs.utils.CountDownManager;
import com.pingan.baselibs.utils.JsonUtil;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.ToastUtil;
import com.pingan.baselibs.utils.image.ImageLoader;

import java.util.Collections;
import java.util.List;

/**
 * 礼物商城：礼物列表、余额，选一个礼物和数量送给对方（P2P 对方，或群里的一位成员）。
 * 发出后告知 listener 并关闭；群里发出的礼物记为连击礼物（LAST_COMBO_GIFT、LAST_TEAM_USER）。
 * listener 是 OptionListener 时，打开和关闭也告知它。
 */
public class GiftShopDialog extends Dialog {

    private final Activity activity;
    /**
     * Null in one-to-one mode; send and loadReceiver branch on it.
     */
    private final String teamId;
    private final String account;
    private final int scene;
    private final GiftSendListener listener;
    private final PayBridge.Callback callback;

    private final GiftAdapter adapter;
    private final TextView tvBalance;
    private final RadioGroup rgCount;
    /**
     * Filled asynchronously by loadReceiver; until that request succeeds, send refuses with
     * gift_no_receiver.
     */
    private UserInfo receiver;

    /**
     * P2P：送给 account（对方的用户 id）
     */
    public static void show(Context context, String account, int position, int scene, GiftSendListener listener, PayBridge.Callback callback) {
        new GiftShopDialog(context, null, account, position, scene, listener, callback).show();
    }

    /**
     * 群：送给群里的 account；account 为空时送给上一次在群里送礼的对象
     */
    public static void showForTeam(Context context, String teamId, String account, int position, int scene, GiftSendListener listener, PayBridge.Callback callback) {
        new GiftShopDialog(context, teamId, account, position, scene, listener, callback).show();
    }

    /**
     * @param position 初始选中的礼物
     */
    private GiftShopDialog(Context context, String teamId, String account, final int position, int scene, GiftSendListener listener, PayBridge.Callback callback) {
        super(context, R.style.base_dialog_style);
        // The context must be an Activity, as the cast throws otherwise; it is kept to launch the
        // charge page and to send the gift message.
        this.activity = (Activity) context;
        this.teamId = teamId;
        this.account = account;
        this.scene = scene;
        this.listener = listener;
        this.callback = callback;
        setContentView(R.layout.dialog_gift_shop);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvBalance = findViewById(R.id.tv_balance);
        rgCount = findViewById(R.id.rg_count);
        adapter = new GiftAdapter();
        RecyclerView rvGift = findViewById(R.id.rv_gift);
        rvGift.setLayoutManager(new GridLayoutManager(context, 4));
        rvGift.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int index) {
                // Tapping a cell only moves the selection; sending needs the send button.
                adapter.select(index);
            }
        });
        findViewById(R.id.tv_charge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, ChargeCoinActivity.class));
            }
        });
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissal by any route, including after a successful send, reaches
                // OptionListener.onGiftDismiss.
                if (GiftShopDialog.this.listener instanceof OptionListener) {
                    ((OptionListener) GiftShopDialog.this.listener).onGiftDismiss();
                }
            }
        });

        GiftRepository.fetchGiftShop().subscribe(new ApiSingleObserver<List<GiftShopItem>>() {
            @Override
            public void onSuccess(List<GiftShopItem> items) {
                adapter.setNewData(items);
                // The initial position is applied only after the list arrives, since select maps
                // an out-of-range index to no selection; for example, position 5 with four gifts
                // leaves nothing chosen.
                adapter.select(position);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
        // 余额：发送时 NimCustomMsgManager 按缓存的余额检查
        AppRepository.fetchWallet().subscribe(new ApiSingleObserver<WalletInfo>() {
            @Override
            public void onSuccess(WalletInfo walletInfo) {
                tvBalance.setText(getContext().getString(R.string.gift_balance, walletInfo.gold));
            }

            @Override
            public void onError(String msg) {
            }
        });
        loadReceiver();
    }

    private void loadReceiver() {
        String userId = account;
        // Only in group mode with no account given does the receiver fall back to the first entry
        // of LAST_TEAM_USER, the list that send writes after a group gift.
        if (TextUtils.isEmpty(userId) && teamId != null) {
            List<Friend> last = JsonUtil.parseList(PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.LAST_TEAM_USER, ""), Friend.class);
            userId = last == null || last.isEmpty() ? null : last.get(0).userid;
        }
        // No stored receiver, or an empty account in one-to-one mode: no request is made and
        // receiver stays null.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        UserRepository.fetchUserById(userId).subscribe(new ApiSingleObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                receiver = userInfo;
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Notified after super.show, so the listener sees the dialog already on screen.
        if (listener instanceof OptionListener) {
            ((OptionListener) listener).onShowDialog();
        }
    }

    private void send() {
        GiftShopItem gift = adapter.getSelected();
        // The gift check comes before the receiver check, so with neither set the user is asked to
        // pick a gift first.
        if (gift == null) {
            ToastUtil.showToast(R.string.gift_choose);
            return;
        }
        if (receiver == null) {
            ToastUtil.showToast(R.string.gift_no_receiver);
            return;
        }
        // The count is the checked radio button's tag, which must be a numeric string; a tag of
        // "10" sends ten.
        int count = Integer.parseInt((String) findViewById(rgCount.getCheckedRadioButtonId()).getTag());
        PayBridge.Callback sent = new PayBridge.Callback() {
            @Override
            public void onCallBack(String params) {
                // Group sends only: the receiver is saved as a one-element Friend list, the same
                // shape loadReceiver parses, and the returned gift message is kept as
                // LAST_COMBO_GIFT.
                if (teamId != null) {
                    Friend friend = new Friend();
                    friend.userid = receiver.userid;
                    friend.nickname = receiver.nickname;
                    friend.avatar = receiver.avatar;
                    friend.gender = receiver.gender;
                    PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.LAST_TEAM_USER, JsonUtil.toJson(Collections.singletonList(friend)));
                    PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.LAST_COMBO_GIFT, params);
                    CountDownManager.getInstance().start();
                }
                // Order matters: the caller's callback and listener run while the dialog is still
                // showing, and dismiss comes last.
                if (callback != null) {
                    callback.onCallBack(params);
                }
                if (listener != null) {
                    listener.onGiftSendClicked(GiftShopDialog.this, params);
                }
                dismiss();
            }
        };
        // The receiver goes out as JSON of the whole UserInfo, not just its id.
        String userInfoJson = JsonUtil.toJson(receiver);
        // teamId picks the overload: without it the one-to-one send, with it the group send to
        // teamId.
        if (teamId == null) {
            NimCustomMsgManager.sendGiftMessage(activity, userInfoJson, gift, count, scene, sent);
        } else {
            NimCustomMsgManager.sendGiftMessage(activity, teamId, userInfoJson, gift, count, scene, sent);
        }
    }

    public interface GiftSendListener {
        void onGiftSendClicked(GiftShopDialog dialog, String giftMsgJson);
    }

    /**
     * Extends GiftSendListener, so a single object can get the send result plus show and dismiss
     * events; the dialog checks for it with instanceof.
     */
    public interface OptionListener extends GiftSendListener {
        void onShowDialog();

        void onGiftDismiss();
    }

    /**
     * 礼物格子，选中的一格换底色
     */
    private static class GiftAdapter extends BaseQuickAdapter<GiftShopItem, BaseViewHolder> {
        /**
         * Index into getData, or -1 for no selection; getSelected maps -1 to null.
         */
        private int selected = -1;

        GiftAdapter() {
            super(R.layout.list_item_gift_shop);
        }

        void select(int index) {
            selected = index >= 0 && index < getData().size() ? index : -1;
            // A full refresh redraws both the old and the new highlighted cell.
            notifyDataSetChanged();
        }

        GiftShopItem getSelected() {
            return selected < 0 ? null : getItem(selected);
        }

        @Override
        protected void convert(BaseViewHolder helper, GiftShopItem item) {
            helper.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_price, mContext.getString(R.string.gift_price, item.price));
            ImageLoader.loadCenterCropDefault(item.image, helper.getView(R.id.iv_gift));
            // Header rows are subtracted so the position lines up with the data index stored in
            // selected.
            helper.itemView.setSelected(helper.getAdapterPosition() - getHeaderLayoutCount() == selected);
        }
    }
}
