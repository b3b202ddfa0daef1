/*
 * Shows a red packet's sender and greeting, and the coins received from it. start puts the packet
 * and an opened flag into the Intent, and init finishes at once if the packet is missing. If
 * opened is set, the amount is fetched immediately; otherwise a tap on the open button calls
 * openRedPacket. Both paths go through showMoney, which shows either the amount or the server's
 * message in the same text view.
 */
package cn.tc.yhapp.module.redpacket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.tc.yhapp.R;

import com.dalretec.modellib.data.model.MoneyInfo;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.net.response.ApiSingleObserver;
import com.dalretec.modellib.service.UserRepository;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.image.ImageLoader;

import io.reactivex.Single;

/**
 * 红包：发红包的人和祝福语；“開”拆红包，显示抢到的金币，抢完了显示提示。
 * 已拆过的（opened）直接查询抢到的金币
 */
public class RedPacketActivity extends BaseActivity {
    private static final String EXTRA_REDPACKET = "redpacket";
    private static final String EXTRA_OPENED = "opened";

    private UserUpdateResp.Redpacket redpacket;
    private View btnOpen;
    private TextView tvMoney;

    public static void start(Context context, UserUpdateResp.Redpacket redpacket, boolean opened) {
        Intent intent = new Intent(context, RedPacketActivity.class)
                .putExtra(EXTRA_REDPACKET, redpacket)
                .putExtra(EXTRA_OPENED, opened);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_red_packet;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.red_packet_title);
        btnOpen = findViewById(R.id.btn_open);
        tvMoney = findViewById(R.id.tv_money);
    }

    @Override
    public void init() {
        redpacket = (UserUpdateResp.Redpacket) getIntent().getSerializableExtra(EXTRA_REDPACKET);
        // The packet must come through start; without it the screen closes before any view is
        // filled.
        if (redpacket == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_nickname)).setText(getString(R.string.red_packet_from, redpacket.nickname));
        ((TextView) findViewById(R.id.tv_description)).setText(redpacket.description);
        ImageLoader.loadCircleCrop(redpacket.avatar, findViewById(R.id.iv_avatar));
        if (getIntent().getBooleanExtra(EXTRA_OPENED, false)) {
            // When the packet is already opened, only its detail is requested, so the button never
            // gets a listener.
            showMoney(UserRepository.fetchRedPacketDetail(redpacket.redpacketId));
        } else {
            btnOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMoney(UserRepository.openRedPacket(redpacket.redpacketId));
                }
            });
        }
    }

    private void showMoney(Single<MoneyInfo> request) {
        // The button is hidden before the request, so the packet cannot be opened twice while
        // waiting, and it stays hidden on error.
        btnOpen.setVisibility(View.GONE);
        request.subscribe(new ApiSingleObserver<MoneyInfo>() {
            @Override
            public void onSuccess(MoneyInfo moneyInfo) {
                tvMoney.setText(getString(R.string.red_packet_amount, moneyInfo.money));
                tvMoney.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String msg) {
                // On failure the message takes the amount's place in tvMoney.
                tvMoney.setText(msg);
                tvMoney.setVisibility(View.VISIBLE);
            }
        });
    }
}
