/*
 * Carries a server-side business error code and message through error paths. The message is also
 * passed to super, so getMessage returns the same text.
 */
package com.dalretec.modellib.net;

/**
 * 接口返回的业务错误：服务器的错误码和错误信息
 */
public class ApiError extends Exception {

    private final int code;
    private final String msg;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
