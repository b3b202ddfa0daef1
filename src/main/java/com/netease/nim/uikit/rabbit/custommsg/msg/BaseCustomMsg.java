/*
 * Base for custom attachments: subclasses add Gson-annotated fields and share the cmd field and a
 * JSON form.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义消息的基类
 */

public abstract class BaseCustomMsg implements MsgAttachment {
    public static final String TYPE = "type";
    public static final String INFO = "info";
    //默认的类型
    public static final int DEFAULT_TYPE = 100;
    @SerializedName("cmd")
    public String cmd;

    public BaseCustomMsg(String cmd) {
        this.cmd = cmd;
    }

    /**
     * Gifts serialize flat; any other cmd is wrapped, e.g. {"type":100,"info":{"cmd":...}}. The
     * send flag does not change the result.
     */
    @Override
    public String toJson(boolean send) {
        if ("gift".equals(cmd)) {
            return new Gson().toJson(this);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put(TYPE, DEFAULT_TYPE);
            map.put(INFO, this);
            return new Gson().toJson(map);
        }
    }
}
