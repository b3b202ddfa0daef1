/*
 * Profile tab that shows the current user's avatar, nickname, id and coin balance, and opens the
 * profile, recharge and settings screens. refresh reads the user from UserRepository and
 * subscribes to the wallet. It runs on onResume and whenever the tab becomes visible again. Only
 * one wallet subscription is live at a time: each refresh disposes the previous one, and
 * onDestroyView disposes the last, so no callback writes to views that are gone.
 */
package cn.tc.yhapp.module.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tc.yhapp.AppRouter;
import cn.tc.yhapp.R;
import cn.tc.yhapp.base.BaseMainFragment;

import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.net.response.ApiSubscriber;
import com.dalretec.modellib.service.AppRepository;
import com.dalretec.modellib.service.UserRepository;
import com.pingan.baselibs.utils.ImageLoader;
import com.pingan.baselibs.utils.ToastUtil;

/**
 * “我的”：头像、昵称、ID、金币余额，以及我的主页、金币充值、设置三个入口
 */
public class MineFragment extends BaseMainFragment implements View.OnClickListener {

    private ImageView ivAvatar;
    private TextView tvNickname;
    private TextView tvUserId;
    private TextView tvCoin;
    private ApiSubscriber<WalletInfo> walletSubscriber;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void initView() {
        getTitleBar().setTitle(R.string.mine);
        // Views are looked up through getView, so initView must run after the fragment's view
        // exists.
        View view = getView();
        ivAvatar = view.findViewById(R.id.iv_avatar);
        tvNickname = view.findViewById(R.id.tv_nickname);
        tvUserId = view.findViewById(R.id.tv_user_id);
        tvCoin = view.findViewById(R.id.tv_coin);
        view.findViewById(R.id.tv_profile).setOnClickListener(this);
        view.findViewById(R.id.tv_charge).setOnClickListener(this);
        view.findViewById(R.id.tv_settings).setOnClickListener(this);
    }

    @Override
    public void init() {
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 视图建好之前（主页 onCreate 里切换 tab 时）不刷新，onResume 会刷新
        if (!hidden && getView() != null) {
            refresh();
        }
    }

    /** 资料取本地保存的当前用户，余额先取本地再取服务器 */
    private void refresh() {
        UserInfo userInfo = UserRepository.getUserInfo();
        // Without a saved user the previous profile texts stay as they are, but the balance is
        // still requested.
        if (userInfo != null) {
            ImageLoader.load(userInfo.getAvatarUrl(), ivAvatar);
            tvNickname.setText(userInfo.getNickname());
            tvUserId.setText(getString(R.string.mine_format_id, userInfo.getUserId()));
        }
        // Disposing first means a slow earlier request cannot overwrite the balance after a newer
        // one arrives, and quick tab switches do not pile up subscriptions.
        if (walletSubscriber != null) {
            walletSubscriber.dispose();
        }
        walletSubscriber = new ApiSubscriber<WalletInfo>() {
            @Override
            public void onNext(WalletInfo walletInfo) {
                // onNext can run more than once per refresh; each value overwrites the text, so
                // the last value wins.
                tvCoin.setText(getString(R.string.mine_format_coin, walletInfo.getGold()));
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        };
        AppRepository.getWallet(true).subscribe(walletSubscriber);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_profile:
                // Nothing opens when no user is saved.
                UserInfo userInfo = UserRepository.getUserInfo();
                if (userInfo != null) {
                    AppRouter.startUserInfo(getActivity(), userInfo.getUserId());
                }
                break;
            case R.id.tv_charge:
                startActivity(new Intent(getActivity(), ChargeCoinActivity.class));
                break;
            case R.id.tv_settings:
                AppRouter.openSettings(getActivity());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The subscriber is still null if the view is destroyed before any refresh ran.
        if (walletSubscriber != null) {
            walletSubscriber.dispose();
        }
        super.onDestroyView();
    }
}
