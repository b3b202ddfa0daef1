package com.netease.nim.uikit.rabbit.custommsg.fromnimdemo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 云信 demo 式的自定义附件基类，JSON 为 {"type":类型,"data":{子类字段}}
 */
public abstract class CustomAttachment implements MsgAttachment {
    public static final int TYPE_GUESS = 1;
    public static final int TYPE_STICKER = 3;

    protected transient int type;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toJson(boolean send) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.add("data", new Gson().toJsonTree(this));
        return json.toString();
    }
}
