package com.netease.nim.uikit.rabbit.custommsg;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.uikit.rabbit.custommsg.fromnimdemo.CustomAttachment;
import com.netease.nim.uikit.rabbit.custommsg.fromnimdemo.GuessAttachment;
import com.netease.nim.uikit.rabbit.custommsg.fromnimdemo.StickerAttachment;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.ChatRoomQuitMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.CommonTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.CustomMsgType;
import com.netease.nim.uikit.rabbit.custommsg.msg.EndcallMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftComboEndMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftPrizeMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GuardMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.InviteVideoverifyMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveLinkMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.PaymentMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.PaymentVIPMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.RedPacketMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.RichTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.StreamstartMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.TeamJoinMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.TipsTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.UpdateExtMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.VideoTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.VideoVerifyMsg;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义消息解析器。两种形状（见 BaseCustomMsg.toJson）：礼物平铺，顶层带 "cmd"；
 * 其余为 {"type":100,"info":{"cmd":...,字段}}。另认 demo 式附件 {"type":1|3,"data":{...}}。
 */
public class CustomMsgParser implements MsgAttachmentParser {

    private static final Gson GSON = new Gson();
    private static final Map<String, Class<? extends BaseCustomMsg>> CLASSES = new HashMap<>();

    static {
        CLASSES.put(CustomMsgType.GIFT, GiftChatMsg.class);
        CLASSES.put(CustomMsgType.GIFT_MULTI_END, GiftComboEndMsg.class);
        CLASSES.put(CustomMsgType.GIFT_WINNING, GiftPrizeMsg.class);
        CLASSES.put(CustomMsgType.TIPS_TEXT, TipsTextMsg.class);
        CLASSES.put(CustomMsgType.TEXT, CommonTextMsg.class);
        CLASSES.put(CustomMsgType.RICH_TEXT, RichTextMsg.class);
        CLASSES.put(CustomMsgType.LIVE_TEXT, LiveTextMsg.class);
        CLASSES.put(CustomMsgType.VIDEOTEXT, VideoTextMsg.class);
        CLASSES.put(CustomMsgType.REDPACKET_NORMAL, RedPacketMsg.class);
        CLASSES.put(CustomMsgType.PAYMENT, PaymentMsg.class);
        CLASSES.put(CustomMsgType.PAYMENT_VIP, PaymentVIPMsg.class);
        CLASSES.put(CustomMsgType.VIDEO_VERIFY, VideoVerifyMsg.class);
        CLASSES.put(CustomMsgType.INVITE_VIDEOVERIFY, InviteVideoverifyMsg.class);
        CLASSES.put(CustomMsgType.STREAMSTART, StreamstartMsg.class);
        CLASSES.put(CustomMsgType.END_CALL, EndcallMsg.class);
        CLASSES.put(CustomMsgType.GUARD, GuardMsg.class);
        CLASSES.put(CustomMsgType.UPDATE_EX, UpdateExtMsg.class);
        CLASSES.put(CustomMsgType.CHAT_ROOM_QUIT, ChatRoomQuitMsg.class);
        CLASSES.put(CustomMsgType.ENTER_SCENE, TeamJoinMsg.class);
        CLASSES.put(CustomMsgType.Living_PushVideo, LiveLinkMsg.class);
        CLASSES.put(CustomMsgType.Living_AgreeConnectVideo, LiveLinkMsg.class);
    }

    public CustomMsgParser() {
    }

    @Override
    public MsgAttachment parse(String attach) {
        BaseCustomMsg msg = parseMsg(attach);
        return msg != null ? msg : parseDemoAttachment(attach);
    }

    /**
     * 不认识的内容返回 null
     */
    public static BaseCustomMsg parseMsg(String json) {
        try {
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();
            // 顶层的 "cmd" 先看：礼物自身的 type/info 与外层同名
            JsonObject body = root.has("cmd") ? root : root.getAsJsonObject(BaseCustomMsg.INFO);
            if (body == null || !body.has("cmd")) {
                return null;
            }
            Class<? extends BaseCustomMsg> clazz = CLASSES.get(body.get("cmd").getAsString());
            return clazz == null ? null : GSON.fromJson(body, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static CustomAttachment parseDemoAttachment(String json) {
        try {
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();
            JsonElement data = root.get("data");
            if (data == null || !root.has(BaseCustomMsg.TYPE)) {
                return null;
            }
            switch (root.get(BaseCustomMsg.TYPE).getAsInt()) {
                case CustomAttachment.TYPE_GUESS:
                    return GSON.fromJson(data, GuessAttachment.class);
                case CustomAttachment.TYPE_STICKER:
                    return GSON.fromJson(data, StickerAttachment.class);
                default:
                    return null;
            }
        } catch (RuntimeException e) {
            return null;
        }
    }
}
