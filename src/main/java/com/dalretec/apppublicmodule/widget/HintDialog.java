/*
 * Two-button prompt configured by chaining: each setter returns this, so callers set text and
 * buttons, then show.
 */
package com.dalretec.apppublicmodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalretec.apppublicmodule.R;

/**
 * 提示对话框：一段内容，下方“取消”和确认两个按钮（setSingleButton() 后只有确认）。
 * 确认按钮不自动关闭，由调用方的监听里 dismiss()；取消按钮没有监听时直接关闭
 */
public class HintDialog extends Dialog {

    private final TextView contentView;
    private final TextView negativeButton;
    private final TextView positiveButton;

    public HintDialog(Context context) {
        super(context, R.style.base_dialog_style);
        setContentView(R.layout.base_dialog_hint);
        contentView = findViewById(R.id.tv_hint_content);
        negativeButton = findViewById(R.id.btn_hint_negative);
        positiveButton = findViewById(R.id.btn_hint_positive);
        // Default cancel behaviour; setNegativeButton replaces this listener, after which the
        // cancel button closes the dialog only if the new listener does.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public HintDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    public HintDialog setPositiveButton(View.OnClickListener listener, String text) {
        positiveButton.setText(text);
        // The positive button has no listener until this is called, so tapping it before then does
        // nothing.
        positiveButton.setOnClickListener(listener);
        return this;
    }

    public HintDialog setNegativeButton(View.OnClickListener listener, String text) {
        negativeButton.setText(text);
        // Passing null removes the click handler entirely, including the default dismiss.
        negativeButton.setOnClickListener(listener);
        return this;
    }

    /** 只留确认按钮 */
    public HintDialog setSingleButton() {
        negativeButton.setVisibility(View.GONE);
        findViewById(R.id.v_hint_divider).setVisibility(View.GONE);
        return this;
    }
}
