package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.dalretec.modellib.data.model.GrowingValue;

/**
 * 成长值条目：上方数值，下方名称（财富值、魅力值、粉丝数）
 */
public class GrowingItemView extends LinearLayout {

    private final TextView valueView;
    private final TextView labelView;
    private GrowingValue growing;

    public GrowingItemView(Context context) {
        this(context, null);
    }

    public GrowingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.base_growing_item, this, true);
        valueView = findViewById(R.id.tv_growing_value);
        labelView = findViewById(R.id.tv_growing_label);
    }

    public void setGrowing(GrowingValue growing) {
        this.growing = growing;
        if (growing == null) {
            return;
        }
        valueView.setText(String.valueOf(growing.getValue()));
        labelView.setText(growing.label);
    }

    public GrowingValue getGrowing() {
        return growing;
    }
}
