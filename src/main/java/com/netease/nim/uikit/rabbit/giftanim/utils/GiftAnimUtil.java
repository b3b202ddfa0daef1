package com.netease.nim.uikit.rabbit.giftanim.utils;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.dalretec.modellib.data.model.MsgUserInfo;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftPrizeMsg;

// SKELETON (owner: B-gifts): gift combo and prize animations in the team room.
public class GiftAnimUtil {

    public GiftAnimUtil(Activity activity, RelativeLayout parent) {
    }

    public void addPrizeData(GiftPrizeMsg msg) {
    }

    public void addComboData(MsgUserInfo from, String founder, GiftChatMsg msg) {
    }

    public static String getReward(String toUserId, String giftId) {
        return null;
    }

    public static void removeReward(String reward) {
    }
}
