/*
 * Implemented by the input field to insert the text AitManager supplies at the given start, along
 * with its length.
 */
package com.netease.nim.uikit.business.ait;

/**
 * AitManager 改写输入框文字时回调（输入框实现）
 */
public interface AitTextChangeListener {

    void onTextAdd(String content, int start, int length);
}
