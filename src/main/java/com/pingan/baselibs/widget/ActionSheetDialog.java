/*
 * Bottom-anchored, full-width dialog listing tappable text rows above a cancel row that only
 * dismisses. initSheet() must be called first: it sets the layout and finds the container that
 * addSheetItem() fills, which is null until then. Each row dismisses the dialog before calling its
 * listener with the row's index.
 */
package com.pingan.baselibs.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tc.yhapp.R;

/**
 * 底部弹出的操作列表，末尾一个“取消”。点一项先关闭列表再回调
 */
public class ActionSheetDialog extends Dialog {

    public enum SheetItemColor {
        /**
         * Only one colour exists; each constant carries its ARGB value.
         */
        Black(Color.BLACK);

        final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private LinearLayout itemLayout;

    public ActionSheetDialog(Context context) {
        super(context, R.style.base_dialog_style);
    }

    public ActionSheetDialog initSheet() {
        setContentView(R.layout.base_dialog_action_sheet);
        itemLayout = findViewById(R.id.ll_sheet_items);
        findViewById(R.id.tv_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width, and only as tall as the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    /**
     * 添加一项；which 为该项的序号（从 0 起）
     */
    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The index is the container's child count before this row is added, so rows added in
        // order get 0, 1 and 2.
        final int which = itemLayout.getChildCount();
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextColor(color.color);
        item.setGravity(Gravity.CENTER);
        // The size is in sp, the unit setTextSize(float) uses.
        item.setTextSize(16);
        item.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_white));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getContext().getResources().getDimensionPixelSize(R.dimen.base_sheet_item_height));
        // A one-pixel gap below each row lets the container's background show between the white
        // rows.
        lp.bottomMargin = 1;
        itemLayout.addView(item, lp);
        return this;
    }
}
