/*
 * Round-trip tests for the custom IM message parser. Every BaseCustomMsg subclass is filled by
 * reflection with distinct values, serialised with toJson(true) and checked for its envelope. It
 * is then parsed back both through the static parseMsg and through the parser's MsgAttachment
 * path, and each path must give the same class and the same JSON. Further tests cover the demo
 * attachments, which only the attachment path accepts, and inputs that both paths must turn into
 * null.
 */
package com.netease.nim.uikit.rabbit.custommsg;

import com.dalretec.modellib.data.model.GiftInMsg;
import com.dalretec.modellib.data.model.GiftInfo;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.uikit.rabbit.custommsg.fromnimdemo.CustomAttachment;
import com.netease.nim.uikit.rabbit.custommsg.fromnimdemo.GuessAttachment;
import com.netease.nim.uikit.rabbit.custommsg.fromnimdemo.StickerAttachment;
import com.netease.nim.uikit.rabbit.custommsg.msg.*;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A message serialised with toJson parses back to the same class and fields.
 */
public class CustomMsgParserTest {

    @Test
    public void everyMessageParsesBackToItsClassAndFields() throws Exception {
        // LiveLinkMsg appears twice: once built with no argument and once with
        // Living_AgreeConnectVideo, so both constructions must round-trip.
        List<BaseCustomMsg> messages = Arrays.asList(new GiftChatMsg(), new GiftComboEndMsg(), new GiftPrizeMsg(),
                new TipsTextMsg(), new CommonTextMsg(), new RichTextMsg(), new LiveTextMsg(), new VideoTextMsg(),
                new RedPacketMsg(), new PaymentMsg(), new PaymentVIPMsg(), new VideoVerifyMsg(),
                new InviteVideoverifyMsg(), new StreamstartMsg(), new EndcallMsg(), new GuardMsg(), new UpdateExtMsg(),
                new ChatRoomQuitMsg(), new TeamJoinMsg(), new LiveLinkMsg(),
                new LiveLinkMsg(CustomMsgType.Living_AgreeConnectVideo));
        for (BaseCustomMsg msg : messages) {
            fill(msg);
            String json = msg.toJson(true);
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();
            // GiftChatMsg is the one message whose JSON has cmd at the top level. All others use
            // an envelope of type 100 with cmd inside info.
            if (msg instanceof GiftChatMsg) {
                assertEquals("gift", root.get("cmd").getAsString());
            } else {
                assertEquals(100, root.get("type").getAsInt());
                assertEquals(msg.cmd, root.getAsJsonObject("info").get("cmd").getAsString());
            }

            BaseCustomMsg parsed = CustomMsgParser.parseMsg(json);
            // The JSON string is passed as the assertion message, so a failure shows which message
            // broke.
            assertEquals(json, msg.getClass(), parsed.getClass());
            assertEquals(json, parsed.toJson(true));
            MsgAttachment attachment = new CustomMsgParser().parse(json);
            assertEquals(msg.getClass(), attachment.getClass());
            // The attachment's toJson(false) must equal the message's toJson(true). For these
            // classes the flag must therefore leave the output unchanged.
            assertEquals(json, attachment.toJson(false));
        }

        // A hand-written packet checks the server's field names: redpacket_id must reach
        // redpacketId, and money stays the string "30".
        RedPacketMsg packet = (RedPacketMsg) CustomMsgParser.parseMsg(
                "{\"type\":100,\"info\":{\"cmd\":\"redpacket_normal\",\"redpacket_id\":\"rp1\",\"money\":\"30\"}}");
        assertEquals("rp1", packet.toRedpacket().redpacketId);
        assertEquals("30", packet.toRedpacket().money);
    }

    @Test
    public void demoAttachmentsParseBack() {
        CustomMsgParser parser = new CustomMsgParser();
        // Both demo attachments must round-trip through parse, while parseMsg must give null for
        // their JSON.
        for (CustomAttachment attachment : Arrays.asList(new GuessAttachment(), new StickerAttachment())) {
            MsgAttachment parsed = parser.parse(attachment.toJson(true));
            assertEquals(attachment.getClass(), parsed.getClass());
            assertEquals(attachment.toJson(true), parsed.toJson(true));
            assertNull(CustomMsgParser.parseMsg(attachment.toJson(true)));
        }
    }

    @Test
    public void unknownContentIsNull() {
        // Each case must give null instead of throwing: an unknown cmd inside the envelope or at
        // the top level, an envelope without info, and text that is not JSON.
        assertNull(CustomMsgParser.parseMsg("{\"type\":100,\"info\":{\"cmd\":\"no_such_cmd\",\"msg\":\"x\"}}"));
        assertNull(CustomMsgParser.parseMsg("{\"cmd\":\"no_such_cmd\"}"));
        assertNull(CustomMsgParser.parseMsg("{\"type\":100}"));
        assertNull(CustomMsgParser.parseMsg("not json"));
        // The attachment path must likewise give null for an unknown cmd and for an unknown type.
        assertNull(new CustomMsgParser().parse("{\"type\":100,\"info\":{\"cmd\":\"no_such_cmd\"}}"));
        assertNull(new CustomMsgParser().parse("{\"type\":9,\"data\":{}}"));
    }

    /** Gives every field of the message a non-default value. */
    private static void fill(BaseCustomMsg msg) throws IllegalAccessException {
        // n rises once per field set, so values differ from each other and from defaults. For
        // example, a String field named msg set third would get "msg-3", and an int field set
        // first would get 1.
        int n = 1;
        // Only fields declared by the concrete class are set. Inherited ones, such as those of
        // BaseCustomMsg, keep whatever the constructor gave them.
        for (Field field : msg.getClass().getDeclaredFields()) {
            // Static fields are skipped so that shared constants are not overwritten.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Class<?> type = field.getType();
            Object value;
            if (type == String.class) {
                value = field.getName() + "-" + n;
            } else if (type == int.class) {
                value = n;
            } else if (type == List.class) {
                value = Arrays.asList("10001", "10002");
            } else if (type == MsgUserInfo.class) {
                value = user();
            } else if (type == GiftInMsg.class) {
                value = gift();
            } else if (type == GiftInfo.class) {
                GiftInfo info = new GiftInfo();
                info.from = "10001";
                info.to = Arrays.asList("10002");
                info.number = 3;
                info.gift = gift();
                info.msgUserInfo = user();
                info.toUserInfo = user();
                value = info;
            } else {
                // Any other field type fails the test. A new field of an unhandled type needs a
                // case here before its message can round-trip.
                throw new AssertionError("no value for " + field);
            }
            field.set(msg, value);
            n++;
        }
    }

    /**
     * Shared fixture values; they matter only in that they differ from the defaults of an empty
     * object.
     */
    private static MsgUserInfo user() {
        MsgUserInfo user = new MsgUserInfo();
        user.userid = "10001";
        user.nickname = "nick";
        user.gender = 1;
        user.icons = Arrays.asList("i1");
        return user;
    }

    private static GiftInMsg gift() {
        GiftInMsg gift = new GiftInMsg();
        gift.id = "g1";
        gift.name = "rose";
        gift.price = 20;
        return gift;
    }
}
