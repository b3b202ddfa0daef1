/*
 * Picks the text to show for a failed request. It uses the ApiError server message when one is
 * present, a network hint for I/O and HTTP failures, and otherwise a generic retry text.
 */
package com.dalretec.modellib.net;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 把请求中的异常转成给用户看的提示文字，不会返回 null
 */
public class ErrorMessages {

    public static String getErrorMessage(Throwable t) {
        if (t instanceof ApiError && ((ApiError) t).getMsg() != null) {
            return ((ApiError) t).getMsg();
        }
        if (t instanceof IOException || t instanceof HttpException) {
            return "网络连接失败，请检查网络后重试";
        }
        return "出错了，请稍后重试";
    }
}
