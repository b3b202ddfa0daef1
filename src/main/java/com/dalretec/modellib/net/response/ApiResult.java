/*
 * Gson maps the server's reply envelope here. ApiResultTransformer treats code 0 as success and
 * code 301 as a relogin, and for code 202 it reads content and button.
 */
package com.dalretec.modellib.net.response;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ButtonInfo;

/**
 * 服务器接口返回内容的外面的一层结构，主要用来传递错误码之类的的数据
 */
public class ApiResult<T> {

    /*
     系统错误码
     */
    @SerializedName("code")
    public int code;

    /**
     * 结果
     */
    @SerializedName("data")
    public T data;

    /**
     * 与错误码对应的错误信息
     */
    @SerializedName("info")
    public String msg;

    @SerializedName("button")
    public ButtonInfo button;

    @SerializedName("content")
    public String content;
}
