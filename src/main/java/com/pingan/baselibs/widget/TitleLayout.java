/*
 * Title bar view that inflates base_title_layout into itself and keeps references to its parts.
 * Each setter changes the text, icon, colour, visibility or click listener of one part, and the
 * title setters return this so calls can be chained.
 */
package com.pingan.baselibs.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tc.yhapp.R;

/**
 * 标题栏：左侧返回按钮、居中标题（id title）、右侧文字按钮（tv_title_right）或图标按钮（iv_title_right），
 * 底部一条分割线。左右按钮在设置之前不显示
 */
public class TitleLayout extends LinearLayout {

    public TextView titleView;
    private TextView leftView;
    private View rightLayout;
    private TextView rightTextView;
    private ImageView rightIconView;
    private View bottomLine;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attaching to this layout makes the XML children direct content of this vertical
        // LinearLayout, so the findViewById calls below find them here.
        LayoutInflater.from(context).inflate(R.layout.base_title_layout, this, true);
        titleView = findViewById(R.id.title);
        leftView = findViewById(R.id.tv_title_left);
        rightLayout = findViewById(R.id.ll_title_right);
        rightTextView = findViewById(R.id.tv_title_right);
        rightIconView = findViewById(R.id.iv_title_right);
        bottomLine = findViewById(R.id.v_title_line);
    }

    /**
     * 左侧按钮：textRes、iconRes 为 0 时不显示文字或图标
     */
    public void setLeftButton(int textRes, int iconRes, OnClickListener listener) {
        leftView.setVisibility(VISIBLE);
        // A text resource of 0 clears the text instead of being looked up.
        leftView.setText(textRes != 0 ? getContext().getString(textRes) : "");
        setLeftIcon(iconRes);
        leftView.setOnClickListener(listener);
    }

    public void setLeftIcon(int iconRes) {
        // Places the icon to the left of the text; 0 removes any icon.
        leftView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    public void setRightText(int textRes, OnClickListener listener) {
        // Only the text view is made visible; if the right area was hidden through
        // setRightVisibility, it stays hidden.
        rightTextView.setVisibility(VISIBLE);
        rightTextView.setText(textRes);
        rightTextView.setOnClickListener(listener);
    }

    public void setRightIcon(int iconRes, OnClickListener listener) {
        rightIconView.setVisibility(VISIBLE);
        rightIconView.setImageResource(iconRes);
        rightIconView.setOnClickListener(listener);
    }

    /** 只换右侧图标，不改其显示状态 */
    public void setRightIconRes(int iconRes) {
        rightIconView.setImageResource(iconRes);
    }

    /** 右侧按钮区整体显示或隐藏 */
    public void setRightVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }

    public void setTitleBackground(int colorRes) {
        // Takes a resource id, so either a drawable or a colour resource works.
        titleView.setBackgroundResource(colorRes);
    }

    public TitleLayout setTitle(int textRes) {
        titleView.setText(textRes);
        return this;
    }

    public TitleLayout setTitle(String text) {
        titleView.setText(text);
        return this;
    }

    public TitleLayout setTitleColor(int colorRes) {
        // Expects a colour resource id, not an ARGB value; ContextCompat resolves it against this
        // view's context.
        titleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public TitleLayout setBottomLineColor(int colorRes) {
        // Also a colour resource id, resolved the same way.
        bottomLine.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }
}
