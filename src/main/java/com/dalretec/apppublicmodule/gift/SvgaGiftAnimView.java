package com.dalretec.apppublicmodule.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalretec.modellib.data.model.GiftInfo;

// SKELETON (owner: B-gifts): plays a special-effect gift in the team room.
public class SvgaGiftAnimView extends FrameLayout {

    public SvgaGiftAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnim(GiftInfo info) {
    }
}
