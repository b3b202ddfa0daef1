/*
 * Dialog with the base_dialog_loading layout and shared style; only outside taps are blocked, so
 * the back key can still cancel it.
 */
package com.dalretec.apppublicmodule.widget;

import android.app.Dialog;
import android.content.Context;

import com.dalretec.apppublicmodule.R;

/**
 * 加载中对话框：转圈和“加载中…”，点外面不关闭
 */
public class LoadingDialog2 extends Dialog {

    public LoadingDialog2(Context context) {
        super(context, R.style.base_dialog_style);
        setContentView(R.layout.base_dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
