/*
 * Base dialog fragment that sets a title-less style in onCreate and inflates getLayoutID(). Once
 * the view exists, it binds views and then calls parseBundle and init. In onStart it sizes the
 * window from getDialogWidth() and getDialogHeight(). Results travel back through the
 * resultListener field, which subclasses call themselves.
 */
package com.pingan.baselibs.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

/**
 * 对话框 Fragment 基类：加载 getLayoutID() 的布局并做 ButterKnife 绑定，
 * 再依次调用 parseBundle(参数) 和 init()；结果经 ResultListener 交回调用方
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public interface ResultListener {
        void onDialogResult(int requestCode, Intent data);
    }

    protected ResultListener resultListener;

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    protected abstract int getLayoutID();

    protected void parseBundle(Bundle bundle) {
    }

    protected void init() {
    }

    /** 对话框主题，0 为默认 */
    protected int getDialogStyle() {
        return 0;
    }

    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which happens after onCreate, so it is
        // called here.
        setStyle(STYLE_NO_TITLE, getDialogStyle());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Subclasses get an empty Bundle rather than null when no arguments were set, so
        // parseBundle need not check for null.
        parseBundle(getArguments() != null ? getArguments() : new Bundle());
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            // Applied after super.onStart, where DialogFragment shows the dialog; both dimensions
            // default to WRAP_CONTENT.
            window.setLayout(getDialogWidth(), getDialogHeight());
        }
    }

    /** 弹出或收起软键盘 */
    protected void showKeyboard(boolean show) {
        Activity activity = getActivity();
        // Prefers the view focused inside the dialog and falls back to the fragment's root view;
        // hiding works through that view's window token.
        View view = getDialog() != null && getDialog().getCurrentFocus() != null ? getDialog().getCurrentFocus() : getView();
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            // SHOW_IMPLICIT marks the request as not made directly by the user, so the system may
            // leave the keyboard hidden.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
