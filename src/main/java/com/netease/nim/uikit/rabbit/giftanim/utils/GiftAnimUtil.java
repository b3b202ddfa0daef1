package com.netease.nim.uikit.rabbit.giftanim.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalretec.modellib.data.model.MsgUserInfo;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftPrizeMsg;

/**
 * 群聊里的礼物连击和中奖提示：在 parent 左上方加一行文字，SHOW_MILLIS 后移除
 */
public class GiftAnimUtil {
    public static final long SHOW_MILLIS = 3000;

    private final Activity activity;
    private final LinearLayout lines;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GiftAnimUtil(Activity activity, RelativeLayout parent) {
        this.activity = activity;
        lines = new LinearLayout(activity);
        lines.setOrientation(LinearLayout.VERTICAL);
        parent.addView(lines, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void addPrizeData(GiftPrizeMsg msg) {
        showLine(activity.getString(R.string.gift_prize));
    }

    /**
     * @param receiverName 收礼人（多人时如“A等共3人”）
     */
    public void addComboData(MsgUserInfo from, String receiverName, GiftChatMsg msg) {
        showLine(activity.getString(R.string.gift_combo, from.nickname, receiverName, msg.info.gift.name,
                Math.max(msg.info.number, msg.multi_amount)));
    }

    private void showLine(String text) {
        final TextView line = new TextView(activity);
        line.setText(text);
        line.setTextColor(activity.getResources().getColor(R.color.white));
        line.setBackgroundResource(R.color.pink);
        line.setPadding(16, 8, 16, 8);
        lines.addView(line);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lines.removeView(line);
            }
        }, SHOW_MILLIS);
    }

    /**
     * 送礼带上的中奖奖励；没有哪条消息带来奖励，所以总是 null
     */
    public static String getReward(String toUserId, String giftId) {
        return null;
    }

    public static void removeReward(String reward) {
    }
}
