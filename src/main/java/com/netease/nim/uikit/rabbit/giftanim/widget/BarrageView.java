package com.netease.nim.uikit.rabbit.giftanim.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.netease.nim.uikit.rabbit.custommsg.msg.BarrageModel;

// SKELETON (owner: B-gifts): the bullet-message view.
public class BarrageView extends FrameLayout {

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataAndStart(BarrageModel model) {
    }

    public void clear() {
    }
}
