/*
 * Stand-in for the app's backend, for tests and the start example: the endpoints that the app's
 * repositories call and the state they share, in memory, seeded from backend/seed.json. What a
 * request changes (follows, blocks, coins, settings, posts, rooms...) is what later requests read.
 * BackendStandIn does the HTTP side; each route here gets the parsed fields and the session's user.
 * The server's IM part goes through the IM stand-in (RemoteParty): each account's name and avatar,
 * each room's name, the gifts sent to its IM account "1000", and the messages it delivers.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.RemoteParty;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Page;
import backend.BackendStandIn.Upload;

final class Api {

    /** The server's own IM account: the app sends gifts and scene messages to it. */
    private static final String SYSTEM_ACCOUNT = "1000";
    /** The message-tab rooms' target: this prefix and the room's team id. */
    private static final String TEAM_TARGET = "app://team/";

    /** The code of "not enough coins" (with content and button), but for red packets (501). */
    private static final int NOT_ENOUGH_COINS = 202;

    static final class User {
        String userid, username, mobile, password, nickname, avatar = "", signtext = "", city = "", birthday = "";
        String videofee, audiofee, truename, idnumber, lastlogin = "";
        int gender, age, gold, jifen, vip, videoVerified, spent;
        /** 0 nothing submitted, 1 submitted, 2 certified */
        int realname;
        int msgaccept = 1, callaccept = 1, msgcharge = 2;
        boolean frozen;
        /** false: the account's config has no live tabs, so the app shows the go-live button instead */
        boolean livetab = true;
        transient String pwmd5;
    }

    static final class Fee {
        String cid, text;
        int price;
    }

    static final class Post {
        String blogid, userid, description = "", video_url = "";
        List<String> pictures = new ArrayList<>();
        int locked, price;
        boolean hot;
        long time;
        Set<String> praised = new LinkedHashSet<>(), unlocked = new LinkedHashSet<>();
    }

    static final class Room {
        String roomid, userid, roomname, msgroomid, notice = "", cover = "", live_category = "video";
        int status;
        long started = System.currentTimeMillis();
        String videoChannel, channelid;
        Set<String> online = new LinkedHashSet<>(), staff = new LinkedHashSet<>(), kicked = new LinkedHashSet<>();
        Set<String> disabled = new LinkedHashSet<>();
        /** voice_id -> userid */
        Map<String, String> seats = new LinkedHashMap<>();
        /** userid -> coins spent in this room */
        Map<String, Integer> spent = new HashMap<>();
    }

    static final class ChatRoom {
        String roomid, name, avatar, notice, last;
        int price;
    }

    static final class Packet {
        String id, roomid, sender, remark;
        int gold, num, left;
        Map<String, Integer> taken = new LinkedHashMap<>();
    }

    static final class CallSession {
        String channelid, caller, called, streamtype, status, reason;
        List<String> uploads = new ArrayList<>();
    }

    /** The shape of seed.json. */
    static final class Seed {
        String smsCode, walletText, minMoney;
        int danmuPrice, unlockPrice;
        Map<String, String> placeholders;
        List<User> users;
        JsonObject extra, fullscreen;
        Map<String, JsonObject> banners;
        List<JsonObject> products, quickProducts;
        List<Fee> videoFeeRates, audioFeeRates;
        List<JsonObject> gifts;
        Map<String, Map<String, Integer>> receivedGifts;
        /** userid -> the profile's tag images ({"url", "w", "h"}) and medal images */
        Map<String, List<JsonObject>> userTags;
        Map<String, List<String>> medals;
        List<Post> posts;
        List<Room> liveRooms;
        List<ChatRoom> chatRooms;
    }

    private final BackendStandIn server;
    private final Seed seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Set<String>> follows = new HashMap<>();
    private final Map<String, Set<String>> blocks = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> openIds = new HashMap<>();
    private final List<Post> posts = new ArrayList<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, ChatRoom> chatRooms = new LinkedHashMap<>();
    private final Map<String, Packet> packets = new LinkedHashMap<>();
    private final Map<String, CallSession> calls = new LinkedHashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> warnings = new ArrayList<>();
    /** userid -> the account's gold records (charges, gifts, red packets), oldest first */
    private final Map<String, List<String>> goldLog = new HashMap<>();
    private int serial;

    Api(BackendStandIn server) {
        this.server = server;
        InputStream in = Api.class.getClassLoader().getResourceAsStream("backend/seed.json");
        if (in == null) throw new IllegalStateException("backend/seed.json is not on the classpath");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = BackendStandIn.GSON.fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (User u : seed.users) {
            u.pwmd5 = BackendStandIn.md5(u.password);
            users.put(u.userid, u);
            imUserInfo(u); // the seed's accounts already have their IM accounts
        }
        posts.addAll(seed.posts);
        posts.sort((a, b) -> Long.compare(b.time, a.time));
        for (Room r : seed.liveRooms) {
            rooms.put(r.roomid, r);
            RemoteParty.setTeamName(r.msgroomid, r.roomname);
        }
        for (ChatRoom r : seed.chatRooms) {
            chatRooms.put(r.roomid, r);
            RemoteParty.setTeamName(r.roomid, r.name);
        }
        // a special-effect gift's file ("special_zip"), served like an upload; the renderer reads no content
        for (JsonObject gift : seed.gifts) {
            if (!gift.has("special_zip")) continue;
            Upload effect = new Upload();
            effect.name = gift.get("special_zip").getAsString();
            effect.data = ("SVGA " + effect.name).getBytes(StandardCharsets.UTF_8);
            gift.addProperty("special_zip", server.store(effect));
            gift.addProperty("special_zip_md5", BackendStandIn.md5("SVGA " + effect.name));
        }
        routes();
        RemoteParty.serve(SYSTEM_ACCOUNT, this::onSystemMessage);
    }

    private void routes() {
        String user = "user.service.example/", pay = "pay.app.example/", setting = "setting.app.example/";
        String video = "video.service.example/", nearby = "nearby.app.example/";

        server.onOpen(user + "login.php", this::login);
        server.onOpen(user + "register.php", this::register);
        server.onOpen(user + "openid_login.php", this::openIdLogin);
        server.onOpen(user + "verifycode.php", this::verifyCode);
        server.on(user + "viewinfo.php", this::viewInfo);
        server.on("user.host.example/caifu_desc.php", c -> growingPage(c, "财富值", u -> u.spent));
        server.on("user.host.example/meili_desc.php", c -> growingPage(c, "魅力值", u -> u.jifen));
        server.on("user.host.example/funslist.php", c -> {
            List<String> fans = users.values().stream().filter(u -> set(follows, u.userid).contains(c.userId))
                    .map(u -> u.nickname + "（ID：" + u.userid + "）").collect(Collectors.toList());
            if (fans.isEmpty()) fans.add("还没有粉丝");
            return new Page("我的粉丝", fans);
        });
        server.on(user + "update.php", this::updateUser);
        server.on(user + "followlist/json.php", c -> history(page(followed(me(c)), c)));
        server.on(user + "upload.php", c -> {
            String url = server.store(file(c, "image"));
            return obj("iconurl", url, "iconurl_l", url);
        });
        server.on(user + "addfollow.php", c -> {
            User target = user(c.param("userid"));
            if (target == me(c)) throw fail(400, "不能关注自己");
            set(follows, c.userId).add(target.userid);
            return null;
        });
        server.on(user + "delfollow.php", c -> {
            set(follows, c.userId).remove(user(c.param("userid")).userid);
            return null;
        });
        server.on(user + "putpackets.php", this::putRedPacket);
        server.on(user + "getredpacket/openpacket.php", this::openRedPacket);
        server.on(user + "getredpacket.php", c -> {
            Integer got = packet(c.param("redpacket_id")).taken.get(c.userId);
            return obj("money", String.valueOf(got == null ? 0 : got));
        });
        server.on(user + "banner.php", c -> {
            JsonObject block = seed.banners.get(c.param("pos"));
            if (block == null) return obj("url", "", "container", "", "gallery", new JsonArray());
            block = block.deepCopy();
            for (JsonElement item : block.getAsJsonArray("gallery")) {
                JsonObject o = item.getAsJsonObject();
                o.addProperty("image", server.url(o.get("image").getAsString()));
            }
            return block;
        });
        server.on(user + "guardquery.php", c -> {
            User u = c.param("userid").isEmpty() ? me(c) : user(c.param("userid"));
            return obj("userid", u.userid, "guardian", guardian(u));
        });

        server.on(pay + "history.php", c -> {
            User me = me(c);
            List<String> lines = new ArrayList<>(goldLog.getOrDefault(me.userid, Collections.emptyList()));
            Collections.reverse(lines);
            if (lines.isEmpty()) lines.add("暂无记录");
            lines.add(0, "当前余额 " + me.gold + " 金币");
            return new Page("金币明细", lines);
        });
        server.on(pay + "myaccount.php", c -> {
            User me = me(c);
            return obj("bound", "", "jifen", me.jifen, "gold", me.gold,
                    "usemoney", String.format(Locale.ROOT, "%.2f", me.jifen / 100.0), "minmoney", seed.minMoney,
                    "text", seed.walletText, "withdraw", obj("wx", "", "alipay", ""));
        });
        server.on(pay + "shop.php", c -> obj("data", array(page(seed.products, c))));
        server.on(pay + "quicklist.php", c -> obj("products", array(seed.quickProducts)));
        server.on(pay + "order.php", this::createOrder);

        server.on(setting + "get.php", c -> {
            User me = me(c);
            return obj("msgcharge", me.msgcharge, "msgaccept", me.msgaccept, "callaccept", me.callaccept, "userid", me.userid);
        });
        server.on(setting + "set.php", c -> {
            User me = me(c);
            me.msgaccept = c.has("msgaccept") ? number(c, "msgaccept") : me.msgaccept;
            me.callaccept = c.has("callaccept") ? number(c, "callaccept") : me.callaccept;
            me.msgcharge = c.has("msgcharge") ? number(c, "msgcharge") : me.msgcharge;
            return null;
        });
        server.on(setting + "videofeerate.php", c -> feeRates(seed.videoFeeRates, me(c).videofee));
        server.on(setting + "audiofeerate.php", c -> feeRates(seed.audioFeeRates, me(c).audiofee));
        server.on(setting + "setvideofee.php", c -> {
            me(c).videofee = fee(seed.videoFeeRates, c.param("cid"), true).cid;
            return null;
        });
        server.on(setting + "setaudiofee.php", c -> {
            me(c).audiofee = fee(seed.audioFeeRates, c.param("cid"), true).cid;
            return null;
        });
        server.on(setting + "feedback.php", c -> {
            if (c.param("info").trim().isEmpty()) throw fail(400, "请填写反馈内容");
            feedback.add(obj("userid", c.userId, "contact", c.param("contact"), "info", c.param("info")));
            return null;
        });

        server.on(video + "session.php", this::createCall);
        server.on(video + "join.php", this::joinCall);
        server.on(video + "joinaudio.php", this::joinCall);
        server.on(video + "cdr.php", c -> {
            CallSession call = calls.get(c.param("channelid"));
            if (call == null) throw fail(404, "通话不存在");
            call.status = c.param("status");
            call.reason = c.param("type");
            return null;
        });
        server.on(video + "videoverify.php", c -> {
            server.store(file(c, null));
            me(c).videoVerified = 2;
            return null;
        });
        // CallRepository passes the user id as the @Url of the channel upload
        server.on("app.example/*", c -> {
            user(c.rest);
            String url = server.store(file(c, "stream"));
            CallSession call = calls.get(c.has("channelid") ? c.param("channelid") : c.param("streamsid"));
            if (call != null) call.uploads.add(url);
            return null;
        });

        server.on("gift.app.example/giftshop.php", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject gift : seed.gifts) {
                JsonObject item = gift.deepCopy();
                item.addProperty("id", gift.get("giftid").getAsString());
                item.addProperty("image", server.url(gift.get("image").getAsString()));
                list.add(item);
            }
            return list;
        });
        server.on("gift.app.example/usergift.php", c -> {
            User u = c.param("userid").isEmpty() ? me(c) : user(c.param("userid"));
            Map<String, Integer> got = seed.receivedGifts.getOrDefault(u.userid, Collections.emptyMap());
            JsonArray list = new JsonArray();
            for (JsonObject gift : seed.gifts) {
                String id = gift.get("giftid").getAsString();
                if (!got.containsKey(id)) continue;
                JsonObject item = gift.deepCopy();
                item.addProperty("id", id);
                item.addProperty("image", server.url(gift.get("image").getAsString()));
                item.addProperty("num", got.get(id));
                list.add(item);
            }
            return list;
        });

        server.on(nearby + "search.php", this::search);
        server.on(nearby + "search/index_top.php", c -> history(page(users.values().stream()
                .filter(u -> u.vip > 0 && !u.userid.equals(c.userId)).collect(Collectors.toList()), c)));
        server.on(nearby + "report.php", c -> {
            reports.add(obj("from", c.userId, "userid", user(c.param("userid")).userid, "type", c.intParam("type", 0)));
            return null;
        });
        server.on(nearby + "blocked.php", c -> {
            User target = user(c.param("userid"));
            if (target == me(c)) throw fail(400, "不能拉黑自己");
            set(blocks, c.userId).add(target.userid);
            return null;
        });
        server.on(nearby + "unblock.php", c -> {
            set(blocks, c.userId).remove(user(c.param("userid")).userid);
            return null;
        });
        server.on(nearby + "fullscreen.php", c -> {
            if (seed.fullscreen == null) return null;
            JsonObject ad = seed.fullscreen.deepCopy();
            ad.addProperty("target", server.url(ad.get("target").getAsString()));
            return ad;
        });
        server.on(nearby + "chatrequest.php", this::chatRequest);
        server.on(nearby + "chatroom/init.php", c -> {
            User me = me(c);
            String id = c.param("roomid");
            int price = chatRoomPrice(id);
            JsonObject sendMsg = me.gold < price
                    ? sendMsg(0, "金币不足，在这里发言每条消息需要 " + price + " 金币", chargeButton())
                    : sendMsg(1, "", null);
            return chatRequest(id, sendMsg, price > 0 ? "每条消息 " + price + " 金币" : "");
        });
        server.on(nearby + "chatroom/rooms.php", c -> {
            JsonArray list = new JsonArray();
            for (ChatRoom r : chatRooms.values()) {
                list.add(obj("avatar", server.url(r.avatar), "name", r.name, "dot", "",
                        "subtitle", r.last != null ? r.last : r.notice, "roomid", r.roomid, "target", TEAM_TARGET + r.roomid, "unread", 0));
            }
            return obj("data", list);
        });
        server.on(nearby + "chatroom/send.php", c -> {
            User me = me(c);
            String text = content(c);
            int price = chatRoomPrice(c.param("roomid"));
            if (me.gold < price) {
                return obj("send_msg", sendMsg(0, "金币不足，在这里发言每条消息需要 " + price + " 金币", chargeButton()), "content", "");
            }
            pay(me, price, (Room) null);
            ChatRoom room = chatRooms.get(c.param("roomid"));
            if (room != null) room.last = me.nickname + "：" + text;
            return obj("send_msg", sendMsg(1, "", null), "content", text);
        });
        server.on(nearby + "chatroom/live_send.php", c -> {
            User me = me(c);
            Room r = room(c.param("roomid"));
            String text = content(c);
            int price = c.intParam("danmu", 0) == 1 ? seed.danmuPrice : 0;
            if (me.gold < price) {
                return obj("send_msg", sendMsg(0, "金币不足，发弹幕需要 " + price + " 金币", chargeButton()), "content", "");
            }
            pay(me, price, r);
            return obj("send_msg", sendMsg(1, "", null), "content", text);
        });

        server.on(nearby + "blogs.php", this::blogs);
        server.on(nearby + "blogs/add.php", this::addBlog);
        server.on(nearby + "blogs/detail.php", c -> post(post(c.param("blogid")), me(c)));
        server.on(nearby + "blogs/praise.php", c -> {
            post(c.param("blogid")).praised.add(c.userId);
            return null;
        });
        server.on(nearby + "blogs/unlock.php", c -> {
            User me = me(c);
            Post p = post(c.param("blogid"));
            if (p.locked == 1 && !p.userid.equals(me.userid) && !p.unlocked.contains(me.userid)) {
                pay(me, p.price, "解锁这条动态");
                users.get(p.userid).jifen += p.price;
                p.unlocked.add(me.userid);
            }
            return post(p, me);
        });
        server.on(nearby + "blogs/delete.php", c -> {
            Post p = post(c.param("blogid"));
            if (!p.userid.equals(c.userId)) throw fail(403, "只能删除自己的动态");
            posts.remove(p);
            return null;
        });
        server.on(nearby + "blogs/upload.php", c -> obj("iconurl", server.store(file(c, "image"))));

        server.on(nearby + "livelist.php", c -> {
            String tab = c.param("tab");
            List<JsonObject> list = rooms.values().stream()
                    .filter(r -> r.status == 1 && (!tab.equals("video") && !tab.equals("voice") || tab.equals(r.live_category)))
                    .map(this::roomItem).collect(Collectors.toList());
            return obj("data", array(page(list, c)));
        });
        server.on(nearby + "live/initcheck.php", c -> {
            User me = me(c);
            checkRealName(me);
            return obj("data", obj("address", pushAddress(me.userid)));
        });
        server.on(nearby + "live/realnameauth.php", c -> {
            User me = me(c);
            if (c.param("truename").trim().isEmpty() || c.param("idnumber").trim().isEmpty()) {
                throw fail(400, "请填写真实姓名和身份证号");
            }
            if (c.files.isEmpty()) throw fail(400, "请上传身份证照片");
            if (me.realname == 2) throw fail(400, "你已完成实名认证");
            for (Upload f : c.files.values()) server.store(f);
            me.truename = c.param("truename");
            me.idnumber = c.param("idnumber");
            me.realname = 1;
            return null;
        });
        server.on(nearby + "live/start.php", this::startLive);
        server.on(nearby + "live/joinroom.php", c -> {
            User me = me(c);
            Room r = room(c.param("roomid"));
            if (r.status != 1) throw fail(404, "主播已下播");
            if (r.kicked.contains(me.userid)) throw fail(403, "你已被移出该直播间");
            if (!r.userid.equals(me.userid)) r.online.add(me.userid);
            return obj("data", roomInfo(r, me));
        });
        server.on(nearby + "live/sessiondata.php", c -> obj("data", roomInfo(room(c.param("roomid")), me(c))));
        server.on(nearby + "live/endbroadcast.php", this::endBroadcast);
        server.on(nearby + "liveroomrecommend.php", this::recommend);
        server.on(nearby + "live/roomrank.php", c -> {
            Room r = room(c.param("userid"));
            Collection<String> ids;
            switch (c.param("type")) {
                case "online": ids = r.online; break;
                case "controller": ids = r.staff; break;
                case "link": ids = r.seats.values(); break;
                default: ids = r.spent.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                        .map(Map.Entry::getKey).collect(Collectors.toList());
            }
            return obj("data", anchors(page(new ArrayList<>(ids), c), r));
        });
        server.on(nearby + "live/onlineusers.php", c -> {
            Room r = room(c.param("roomid"));
            return obj("list", anchors(page(new ArrayList<>(r.online), c), r));
        });
        server.on(nearby + "live/connect.php", c -> {
            JsonArray list = new JsonArray();
            for (Room r : page(rooms.values().stream().filter(r -> r.status == 1 && !r.userid.equals(c.userId))
                    .collect(Collectors.toList()), c)) {
                list.add(anchor(users.get(r.userid), r));
            }
            return obj("data", list);
        });
        server.on(nearby + "securitystaff.php", c -> {
            Room r = roomOf(c.userId);
            return obj("data", r == null ? new JsonArray() : anchors(new ArrayList<>(r.staff), r));
        });
        server.on(nearby + "securitystaff/add.php", c -> {
            Room r = ownRoom(c);
            User u = user(c.param("userid"));
            if (u.userid.equals(c.userId)) throw fail(400, "不能把自己设为场控");
            r.staff.add(u.userid);
            return null;
        });
        server.on(nearby + "securitystaff/del.php", c -> {
            ownRoom(c).staff.remove(user(c.param("userid")).userid);
            return null;
        });
        server.on(nearby + "securitystaff/kickout.php", c -> {
            Room r = managedRoom(c, c.param("roomid"));
            String id = user(c.param("userid")).userid;
            r.online.remove(id);
            r.seats.values().remove(id);
            r.kicked.add(id);
            return null;
        });
        server.on(nearby + "securitystaff/disabled.php", c -> {
            managedRoom(c, c.param("roomid")).disabled.add(c.param("streams_id"));
            return null;
        });
        server.on(nearby + "securitystaff/shut_down.php", c -> {
            managedRoom(c, c.param("roomid")).disabled.add(c.param("streams_id"));
            return null;
        });
        server.on(nearby + "securitystaff/warning.php", c -> {
            Room r = managedRoom(c, c.param("roomid"));
            warnings.add(obj("roomid", r.roomid, "userid", user(c.param("userid")).userid, "message", c.param("message")));
            return null;
        });
        server.on(nearby + "securitystaff/freeze_user.php", c -> {
            user(c.param("userid")).frozen = true;
            return null;
        });
        server.on(nearby + "securitystaff/kickout_voice.php", c -> {
            Room r = managedRoom(c, c.param("roomid"));
            if (r.seats.remove(c.param("voice_id")) == null) r.seats.values().remove(c.param("userid"));
            return null;
        });
        server.on(nearby + "live/add_voice.php", c -> {
            Room r = room(c.param("live_userid"));
            String id = user(c.param("userid")).userid;
            r.seats.values().remove(id);
            r.seats.put(c.param("voice_id").isEmpty() ? freeSeat(r) : c.param("voice_id"), id);
            return null;
        });
        server.on(nearby + "live/live_voice_room.php", c -> {
            Room r = room(c.param("live_userid"));
            String id = user(c.param("userid")).userid;
            r.seats.values().remove(id);
            r.seats.put(String.valueOf(c.intParam("location", 0)), id);
            return null;
        });
        server.on(nearby + "live/save_voice.php", c -> {
            Room r = room(c.param("live_userid"));
            String id = user(c.param("userid")).userid;
            r.channelid = c.param("channelid");
            if (!r.seats.containsValue(id)) r.seats.put(freeSeat(r), id);
            return null;
        });
        // startVideoRoom (signed, 7 fields) and getVideoRoomInfo (3 fields) share this URL
        server.on(nearby + "live/video_room.php", c -> {
            Room r = room(c.param("live_userid"));
            if (!c.has("sign")) {
                return obj("send_msg", sendMsg(1, "", null), "content", r.videoChannel == null ? "" : r.videoChannel);
            }
            r.videoChannel = c.param("channelid");
            return null;
        });
        server.on(nearby + "live/cancel_video.php", c -> {
            room(c.param("live_userid")).videoChannel = null;
            return null;
        });
    }

    // ---------------------------------------------------------------- accounts

    private Object login(Call c) {
        checkSign(c, "areacode", "mobile", "userid", "password", "device", "devicetoken");
        User u = !c.param("userid").isEmpty() ? users.get(c.param("userid")) : byMobile(c.param("mobile"));
        if (u == null) throw fail(101, "账号不存在");
        if (!u.pwmd5.equals(c.param("password"))) throw fail(102, "密码错误，请重新输入");
        return account(u);
    }

    /** Signs in with an SMS code; an unknown mobile gets a new account. */
    private Object register(Call c) {
        checkSign(c, "areacode", "mobile", "verifycode", "password", "devicetoken");
        String mobile = c.param("mobile");
        String code = smsCodes.get(mobile);
        if (mobile.isEmpty() || code == null || !code.equals(c.param("verifycode"))) throw fail(104, "验证码错误");
        smsCodes.remove(mobile);
        User u = byMobile(mobile);
        if (u == null) {
            u = newUser("用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
            u.mobile = mobile;
        }
        if (!c.param("password").isEmpty()) u.pwmd5 = c.param("password");
        return account(u);
    }

    private Object openIdLogin(Call c) {
        checkSign(c, "devicetoken", "gender", "iconurl", "name", "device", "openid", "unionid", "type");
        if (c.param("openid").isEmpty()) throw fail(400, "第三方账号信息缺失");
        String key = c.param("type") + ":" + c.param("openid");
        User u = openIds.containsKey(key) ? users.get(openIds.get(key)) : null;
        if (u == null) {
            u = newUser(c.param("name").isEmpty() ? "新用户" : c.param("name"));
            u.gender = c.intParam("gender", 0);
            u.avatar = c.param("iconurl");
            openIds.put(key, u.userid);
        }
        return account(u);
    }

    private Object verifyCode(Call c) {
        checkSign(c, "areacode", "mobile", "type", "udid");
        if (c.param("mobile").isEmpty()) throw fail(400, "请输入手机号");
        smsCodes.put(c.param("mobile"), seed.smsCode);
        return null;
    }

    /** Opens a session: the LoginAccount with the password's MD5 and a new token. */
    private JsonObject account(User u) {
        if (u.frozen) throw fail(103, "账号已被冻结");
        u.lastlogin = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
        imUserInfo(u);
        return obj("userid", u.userid, "password", u.pwmd5, "token", server.openSession(u.userid),
                "yxaccount", u.userid, "yxtoken", BackendStandIn.md5("yx" + u.userid + u.pwmd5),
                "extra", extra(u));
    }

    /** Hands the account's nickname and avatar to the IM service, as the app's server keeps them there. */
    private void imUserInfo(User u) {
        RemoteParty.setUserInfo(u.userid, u.nickname, server.url(u.avatar));
    }

    /** The account's init config, with the update package's address on this server. */
    private JsonObject extra(User u) {
        JsonObject extra = seed.extra.deepCopy();
        if (!u.livetab) extra.add("livetab", new JsonArray());
        JsonObject upgrade = extra.getAsJsonObject("upgrade");
        upgrade.addProperty("url", server.url(upgrade.get("url").getAsString()));
        return extra;
    }

    private User newUser(String nickname) {
        User u = new User();
        u.userid = next("2000");
        u.username = "yh" + u.userid;
        u.nickname = nickname;
        u.videofee = seed.videoFeeRates.get(0).cid;
        u.audiofee = seed.audioFeeRates.get(0).cid;
        u.pwmd5 = BackendStandIn.md5(UUID.randomUUID().toString());
        users.put(u.userid, u);
        return u;
    }

    private static void checkSign(Call c, String... keys) {
        String[] keyValues = new String[keys.length * 2];
        for (int i = 0; i < keys.length; i++) {
            keyValues[2 * i] = keys[i];
            keyValues[2 * i + 1] = c.param(keys[i]);
        }
        if (!BackendStandIn.sign(keyValues).equals(c.param("sign"))) throw fail(100, "签名错误");
    }

    // ---------------------------------------------------------------- users

    private Object viewInfo(Call c) {
        User me = me(c);
        User u = !c.param("userid").isEmpty() ? users.get(c.param("userid"))
                : users.values().stream().filter(x -> x.username.equals(c.param("username"))).findFirst().orElse(null);
        if (u == null) throw fail(404, "用户不存在");
        Fee videoFee = fee(seed.videoFeeRates, u.videofee, false), audioFee = fee(seed.audioFeeRates, u.audiofee, false);
        List<Post> own = posts.stream().filter(p -> p.userid.equals(u.userid)).collect(Collectors.toList());
        JsonArray ownPosts = new JsonArray();
        for (Post p : own) ownPosts.add(post(p, me));
        int giftNum = seed.receivedGifts.getOrDefault(u.userid, Collections.emptyMap()).values().stream().mapToInt(i -> i).sum();
        return obj("userid", u.userid, "username", u.username, "nickname", u.nickname, "birthday", u.birthday,
                "gender", u.gender, "avatar", server.url(u.avatar), "avatarL", server.url(u.avatar), "signtext", u.signtext,
                "status", u.frozen ? 1 : 0, "tuhao", obj("level", u.spent / 100), "vip", u.vip,
                "videoRate", videoFee.price, "videoRateText", videoFee.text,
                "audioRate", audioFee.price, "audioRateText", audioFee.text,
                "isfollowed", set(follows, me.userid).contains(u.userid) ? 1 : 0,
                "blocked", set(blocks, me.userid).contains(u.userid) ? 1 : 0,
                "giftNum", giftNum, "lastlogin", u.lastlogin, "distance", "", "videoVerified", u.videoVerified,
                "guardian", guardian(u), "setinfo", 1, "age", u.age, "videoVerifyTip", 0, "city", u.city,
                "growing", array(Arrays.asList(obj("label", "财富值", "value", u.spent), obj("label", "魅力值", "value", u.jifen),
                        obj("label", "粉丝", "value", follows.values().stream().filter(f -> f.contains(u.userid)).count()))),
                "tags", profileImages(seed.userTags.getOrDefault(u.userid, Collections.emptyList()), "url"),
                "medals", obj("list", profileImages(seed.medals.getOrDefault(u.userid, Collections.emptyList()).stream()
                        .map(image -> obj("image", image)).collect(Collectors.toList()), "image")),
                "blog", obj("title", "动态", "subtitle", own.size() + "条动态", "dynamicModels", ownPosts),
                "live", live(u));
    }

    /** Seeded images of a profile, their paths as URLs on this server. */
    private JsonArray profileImages(List<JsonObject> items, String key) {
        JsonArray list = array(items);
        for (JsonElement item : list) {
            JsonObject o = item.getAsJsonObject();
            o.addProperty(key, server.url(o.get(key).getAsString()));
        }
        return list;
    }

    /** The page of a profile's growing value (financial or charm): the user's value, from the state. */
    private Page growingPage(Call c, String label, ToIntFunction<User> value) {
        User u = c.param("userid").isEmpty() ? me(c) : user(c.param("userid"));
        return new Page(label, Collections.singletonList(u.nickname + "的" + label + "：" + value.applyAsInt(u)));
    }

    private Object updateUser(Call c) {
        User me = me(c);
        if (c.has("nickname")) {
            if (c.param("nickname").trim().isEmpty()) throw fail(400, "昵称不能为空");
            me.nickname = c.param("nickname");
        }
        if (c.has("birthday")) me.birthday = c.param("birthday");
        if (c.has("gender")) me.gender = number(c, "gender");
        if (c.has("signtext")) me.signtext = c.param("signtext");
        if (c.has("iconurl")) me.avatar = c.param("iconurl");
        imUserInfo(me);
        return obj("extra", extra(me));
    }

    private Object search(Call c) {
        String tab = c.param("tab");
        int gender = c.intParam("gender", 0);
        List<User> list = users.values().stream()
                .filter(u -> !u.userid.equals(c.userId) && !set(blocks, c.userId).contains(u.userid))
                .filter(u -> gender != 1 && gender != 2 || u.gender == gender)
                .filter(u -> c.intParam("verified", 0) != 1 || u.videoVerified == 1)
                .filter(u -> !tab.equals("follow") || set(follows, c.userId).contains(u.userid))
                .collect(Collectors.toList());
        if (tab.equals("new")) Collections.reverse(list);
        return history(page(list, c));
    }

    private List<User> followed(User me) {
        return set(follows, me.userid).stream().map(users::get).collect(Collectors.toList());
    }

    /** ChatHistory: a page of people. */
    private JsonObject history(List<User> list) {
        JsonArray data = new JsonArray();
        for (User u : list) {
            // the lists mark a person as living by a present "live" (FriendTwoColumnAdapter)
            Room room = roomOf(u.userid);
            data.add(obj("userid", u.userid, "nickname", u.nickname, "avatar", server.url(u.avatar), "gender", u.gender,
                    "age", u.age, "signtext", u.signtext, "city", u.city, "viplevel", u.vip,
                    "videoRateText", fee(seed.videoFeeRates, u.videofee, false).text,
                    "chatstatus", calls.values().stream().anyMatch(s -> "joined".equals(s.status)
                            && (u.userid.equals(s.caller) || u.userid.equals(s.called))) ? 3 : 0,
                    "tags", new JsonArray(), "live", room != null && room.status == 1 ? live(u) : null));
        }
        return obj("data", data, "topData", new JsonArray(), "timestamp", System.currentTimeMillis() / 1000);
    }

    /** ChatRequest toward a user: blocks, the user's message settings and the sender's coins decide. */
    private Object chatRequest(Call c) {
        User me = me(c), u = user(c.param("userid"));
        JsonObject sendMsg;
        if (set(blocks, u.userid).contains(me.userid)) {
            sendMsg = sendMsg(0, "对方已将你拉黑，无法发送消息", null);
        } else if (u.msgaccept == 0) {
            sendMsg = sendMsg(0, "对方设置了不接收消息", null);
        } else if (me.gold < u.msgcharge) {
            sendMsg = sendMsg(0, "金币不足，与TA聊天每条消息需要 " + u.msgcharge + " 金币", chargeButton());
        } else {
            sendMsg = sendMsg(1, "", null);
        }
        return chatRequest(u.userid, sendMsg, u.msgcharge > 0 ? "与TA聊天每条消息 " + u.msgcharge + " 金币" : "");
    }

    private JsonObject chatRequest(String userid, JsonObject sendMsg, String tips) {
        return obj("userid", userid, "send_msg", sendMsg, "input_hint", "说点什么吧", "tips_text", tips,
                "redpack_goldnum_placeholder", seed.placeholders.get("goldnum"),
                "redpack_num_placeholder", seed.placeholders.get("num"),
                "redpack_remark_placeholder", seed.placeholders.get("remark"));
    }

    private static JsonObject sendMsg(int status, String content, JsonObject button) {
        return obj("status", status, "content", content, "button", button);
    }

    private static JsonObject chargeButton() {
        return obj("text", "去充值", "tag", "charge");
    }

    private int chatRoomPrice(String roomid) {
        ChatRoom room = chatRooms.get(roomid);
        if (room != null) return room.price;
        room(roomid);
        return 0;
    }

    private static String content(Call c) {
        try {
            return new String(Base64.getDecoder().decode(c.param("content")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw fail(400, "消息格式错误");
        }
    }

    // ---------------------------------------------------------------- coins

    /** Takes coins from u (counted as spent in room r when given), or fails with code 202. */
    private void pay(User u, int amount, Room r) {
        pay(u, amount, (String) null);
        if (r != null && amount > 0) {
            r.spent.merge(u.userid, amount, Integer::sum);
            users.get(r.userid).jifen += amount;
        }
    }

    private void pay(User u, int amount, String what) {
        if (amount <= 0) return;
        if (u.gold < amount) {
            Fail fail = new Fail(NOT_ENOUGH_COINS, "金币不足");
            fail.extra = obj("content", "金币不足，" + (what == null ? "" : what) + "需要 " + amount + " 金币，当前余额 " + u.gold + " 金币",
                    "button", chargeButton());
            throw fail;
        }
        u.gold -= amount;
        u.spent += amount;
    }

    private Object putRedPacket(Call c) {
        User me = me(c);
        String roomid = c.param("roomid");
        Room room = chatRooms.containsKey(roomid) ? null : room(roomid);
        int gold = c.intParam("goldnum", 0), num = c.intParam("num", 0);
        if (gold <= 0) throw fail(400, "请输入红包金币数");
        if (num <= 0) throw fail(400, "请输入红包个数");
        if (gold < num) throw fail(400, "每个红包至少 1 金币");
        // the send-red-packet screens open their top-up dialog on 501
        if (me.gold < gold) throw fail(501, "金币不足");
        pay(me, gold, "发这个红包");
        if (room != null) room.spent.merge(me.userid, gold, Integer::sum);
        Packet p = new Packet();
        p.id = next("rp");
        p.roomid = room != null ? room.roomid : roomid;
        p.sender = me.userid;
        p.remark = c.param("remark").isEmpty() ? seed.placeholders.get("remark") : c.param("remark");
        p.gold = gold;
        p.num = num;
        p.left = gold;
        packets.put(p.id, p);
        logGold(me.userid, "发红包：-" + gold + " 金币");
        // the room's other members get it as a team message; the sender stores its own copy
        JsonObject info = redPacket(p);
        info.addProperty("cmd", "redpacket_normal");
        RemoteParty.deliverCustom(me.userid, roomid, SessionTypeEnum.Team, BackendStandIn.GSON.toJson(obj("type", 100, "info", info)));
        return obj("redpacket", redPacket(p));
    }

    /** Gives the opener an even share of what is left (the last one gets the rest); once per user. */
    private Object openRedPacket(Call c) {
        User me = me(c);
        Packet p = packet(c.param("redpacket_id"));
        Integer got = p.taken.get(me.userid);
        if (got == null) {
            int remaining = p.num - p.taken.size();
            if (remaining <= 0) throw fail(203, "手慢了，红包已被抢完");
            got = remaining == 1 ? p.left : p.left / remaining;
            p.left -= got;
            p.taken.put(me.userid, got);
            me.gold += got;
            logGold(me.userid, "抢到" + users.get(p.sender).nickname + "的红包：+" + got + " 金币");
        }
        return obj("money", String.valueOf(got));
    }

    private JsonObject redPacket(Packet p) {
        User sender = users.get(p.sender);
        return obj("redpacket_id", p.id, "description", p.remark, "avatar", server.url(sender.avatar),
                "money", String.valueOf(p.gold), "nickname", sender.nickname);
    }

    private Packet packet(String id) {
        Packet p = packets.get(id);
        if (p == null) throw fail(404, "红包不存在");
        return p;
    }

    private Object createOrder(Call c) {
        JsonObject product = null;
        for (JsonObject p : seed.products) if (p.get("id").getAsString().equals(c.param("productid"))) product = p;
        for (JsonObject p : seed.quickProducts) if (p.get("id").getAsString().equals(c.param("productid"))) product = p;
        if (product == null) throw fail(404, "商品不存在");
        String mode = c.param("paymode");
        if (mode.isEmpty()) throw fail(400, "请选择支付方式");
        int quantity = Math.max(1, c.intParam("quantity", 1));
        String amount = String.format(Locale.ROOT, "%.2f", product.get("price").getAsDouble() * quantity);
        String title = product.get("title").getAsString();
        String orderId = next("od");
        orders.add(obj("orderid", orderId, "userid", c.userId, "productid", c.param("productid"), "paymode", mode,
                "quantity", quantity, "amount", amount, "status", "unpaid"));
        logGold(c.userId, "充值 " + title + " ¥" + amount + "（未支付）");
        JsonObject answer = obj("paymode", mode);
        String sign = BackendStandIn.md5(orderId + amount);
        switch (mode) {
            case "wxpay":
                answer.add("wxpay_args", obj("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", orderId,
                        "noncestr", sign.substring(0, 16), "package", "Sign=WXPay",
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", sign));
                break;
            case "alipay":
                answer.addProperty("alipay_sign", "out_trade_no=" + orderId + "&total_amount=" + amount + "&subject=" + title + "&sign=" + sign);
                break;
            case "huaweipay":
                answer.add("huaweipay_sign", obj("requestId", orderId, "merchantName", "yhapp", "serviceCatalog", "X6",
                        "productName", title, "amount", amount, "url", "", "applicationID", "100000000", "merchantId", "900000000",
                        "sdkChannel", 1, "currency", "CNY", "country", "CN", "sign", sign, "extReserved", orderId, "productDesc", title));
                break;
            default:
                answer.addProperty("unionpay_tn", orderId);
        }
        return answer;
    }

    // ---------------------------------------------------------------- settings

    private static Fee fee(List<Fee> fees, String cid, boolean strict) {
        for (Fee f : fees) if (f.cid.equals(cid)) return f;
        if (strict) throw fail(404, "收费标准不存在");
        return fees.get(0);
    }

    private static JsonArray feeRates(List<Fee> fees, String chosen) {
        JsonArray list = new JsonArray();
        for (Fee f : fees) list.add(obj("cid", f.cid, "price", f.price, "text", f.text, "checked", f.cid.equals(chosen) ? 1 : 0));
        return list;
    }

    // ---------------------------------------------------------------- calls

    private Object createCall(Call c) {
        User caller = user(c.param("caller_userid")), called = user(c.param("called_userid"));
        if (c.param("channelid").isEmpty()) throw fail(400, "缺少频道号");
        if (set(blocks, called.userid).contains(caller.userid)) throw fail(403, "对方已将你拉黑");
        if (called.callaccept == 0) throw fail(405, "对方设置了勿扰，暂时无法接通");
        // the caller must afford the first minute at the callee's price
        int price = ("audio".equals(c.param("streamtype")) ? fee(seed.audioFeeRates, called.audiofee, false)
                : fee(seed.videoFeeRates, called.videofee, false)).price;
        if (caller.gold < price) {
            Fail fail = new Fail(NOT_ENOUGH_COINS, "金币不足，与TA通话每分钟需要 " + price + " 金币");
            fail.extra = obj("content", fail.getMessage() + "，当前余额 " + caller.gold + " 金币", "button", chargeButton());
            throw fail;
        }
        CallSession call = new CallSession();
        call.channelid = c.param("channelid");
        call.caller = caller.userid;
        call.called = called.userid;
        call.streamtype = c.param("streamtype");
        call.status = "calling";
        calls.put(call.channelid, call);
        return callInfo(call);
    }

    String callStatus(String channelid) {
        CallSession call = calls.get(channelid);
        return call == null ? null : call.status;
    }

    /** The callee answers: by channel id, or by the caller's id of a call to the requester. */
    private Object joinCall(Call c) {
        String key = c.param("userid");
        CallSession call = calls.get(key);
        if (call == null) {
            call = calls.values().stream().filter(s -> "calling".equals(s.status) && key.equals(s.caller)
                    && c.userId.equals(s.called)).findFirst().orElse(null);
        }
        if (call == null) throw fail(404, "通话已结束");
        call.status = "joined";
        return callInfo(call);
    }

    private JsonObject callInfo(CallSession call) {
        User called = users.get(call.called);
        Fee fee = "audio".equals(call.streamtype) ? fee(seed.audioFeeRates, called.audiofee, false)
                : fee(seed.videoFeeRates, called.videofee, false);
        return obj("channelid", call.channelid, "caller_userid", call.caller, "called_userid", call.called,
                "streamtype", call.streamtype, "status", call.status, "price", fee.price);
    }

    // ---------------------------------------------------------------- posts

    private Object blogs(Call c) {
        String tab = c.param("tab"), userid = c.param("userid");
        List<Post> list = posts.stream()
                .filter(p -> !userid.isEmpty() ? p.userid.equals(userid)
                        : tab.equals("follow") ? set(follows, c.userId).contains(p.userid)
                        : !tab.equals("hot") || p.hot)
                .collect(Collectors.toList());
        JsonArray data = new JsonArray();
        for (Post p : page(list, c)) data.add(post(p, me(c)));
        return obj("tab", tab, "dynamicList", data);
    }

    private Object addBlog(Call c) {
        List<String> pictures = new ArrayList<>();
        for (String s : c.param("pictures").split(",")) if (!s.trim().isEmpty()) pictures.add(s.trim());
        if (c.param("description").trim().isEmpty() && pictures.isEmpty() && c.param("video_url").isEmpty()) {
            throw fail(400, "动态内容不能为空");
        }
        Post p = new Post();
        p.blogid = next("60");
        p.userid = c.userId;
        p.description = c.param("description");
        p.pictures = pictures;
        p.video_url = c.param("video_url");
        p.locked = c.intParam("locked", 0) == 1 ? 1 : 0;
        p.price = p.locked == 1 ? seed.unlockPrice : 0;
        p.time = System.currentTimeMillis() / 1000;
        posts.add(0, p);
        return null;
    }

    /** A post as the requester sees it: a locked post hides its pictures until unlocked. */
    private JsonObject post(Post p, User me) {
        User author = users.get(p.userid);
        boolean hidden = p.locked == 1 && !p.userid.equals(me.userid) && !p.unlocked.contains(me.userid);
        JsonArray pictures = new JsonArray();
        if (!hidden) for (String s : p.pictures) pictures.add(server.url(s));
        return obj("blogid", p.blogid, "userid", p.userid, "nickname", author.nickname, "avatar", server.url(author.avatar),
                "gender", author.gender, "age", author.age, "description", p.description, "pictures", pictures,
                "video_url", hidden ? "" : server.url(p.video_url), "locked", hidden ? 1 : 0, "price", p.price,
                "praises", p.praised.size(), "praised", p.praised.contains(me.userid) ? 1 : 0, "createtime", p.time);
    }

    private Post post(String blogid) {
        for (Post p : posts) if (p.blogid.equals(blogid)) return p;
        throw fail(404, "动态不存在");
    }

    // ---------------------------------------------------------------- live

    private void checkRealName(User me) {
        if (me.realname == 0) throw fail(401, "开播前请先完成实名认证");
        if (me.realname == 1) throw fail(601, "实名认证审核中，请耐心等待");
    }

    private static String pushAddress(String userid) {
        return "rtmp://127.0.0.1/live/" + userid;
    }

    private Object startLive(Call c) {
        User me = me(c);
        checkRealName(me);
        Room r = roomOf(me.userid);
        if (r == null) {
            r = new Room();
            r.roomid = next("7100");
            r.msgroomid = next("9100");
            r.userid = me.userid;
            r.notice = "欢迎来到直播间";
            r.cover = me.avatar;
            rooms.put(r.roomid, r);
        }
        r.roomname = !c.param("roomname").isEmpty() ? c.param("roomname") : r.roomname != null ? r.roomname : me.nickname + "的直播间";
        RemoteParty.setTeamName(r.msgroomid, r.roomname);
        r.status = 1;
        r.started = System.currentTimeMillis();
        r.online.clear();
        return obj("data", obj("ID", r.roomid, "roomid", r.roomid, "msgroomid", r.msgroomid, "notice", r.notice,
                "pushaddr", pushAddress(me.userid),
                "redpack_num_placeholder", seed.placeholders.get("num"),
                "redpack_goldnum_placeholder", seed.placeholders.get("goldnum"),
                "redpack_remark_placeholder", seed.placeholders.get("remark"), "share", share(r)));
    }

    private Object endBroadcast(Call c) {
        User me = me(c);
        Room r = room(c.param("roomid"));
        if (!r.userid.equals(me.userid)) throw fail(403, "只有主播可以结束直播");
        int viewers = r.online.size();
        long seconds = (System.currentTimeMillis() - r.started) / 1000;
        r.status = 0;
        r.online.clear();
        r.seats.clear();
        r.videoChannel = null;
        return obj("data", obj("tags", new JsonArray(), "address", me.city, "avatar", server.url(me.avatar),
                "gender", me.gender, "age", String.valueOf(me.age), "jifen", String.valueOf(me.jifen),
                "nickname", me.nickname, "username", me.username, "isfollow", 0, "xingguang", (float) (me.jifen / 1000),
                "timelong", String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60),
                "usernum", String.valueOf(viewers), "viplevel", String.valueOf(me.vip), "share", share(r)));
    }

    private Object recommend(Call c) {
        User me = me(c);
        Room r = room(c.param("roomid"));
        User a = users.get(r.userid);
        JsonArray others = new JsonArray();
        for (Room o : rooms.values()) {
            if (o == r || o.status != 1) continue;
            User oa = users.get(o.userid);
            others.add(obj("ID", o.roomid, "roomid", o.roomid, "status", String.valueOf(o.status), "userid", oa.userid,
                    "cover", server.url(o.cover), "usernum", String.valueOf(o.online.size()), "avatar", server.url(oa.avatar),
                    "nickname", oa.nickname, "playaddr", playUrl(o), "live_category", o.live_category,
                    "gender", String.valueOf(oa.gender), "age", String.valueOf(oa.age)));
        }
        return obj("data", obj("userid", a.userid, "username", a.username, "nickname", a.nickname,
                "avatar", server.url(a.avatar), "address", a.city, "gender", a.gender, "age", String.valueOf(a.age),
                "xingguang", star(a), "tags", new JsonArray(), "recommend", others,
                "isfollow", set(follows, me.userid).contains(a.userid) ? 1 : 0, "viplevel", String.valueOf(a.vip),
                "share", share(r)));
    }

    private JsonObject roomItem(Room r) {
        User a = users.get(r.userid);
        return obj("ID", r.roomid, "roomid", r.roomid, "avatar", server.url(a.avatar), "userid", a.userid,
                "username", a.username, "nickname", a.nickname, "roomname", r.roomname, "msgroomid", r.msgroomid,
                "cover", server.url(r.cover), "playurl", playUrl(r), "xingguang", star(a),
                "usernum", String.valueOf(r.online.size()), "live_category", r.live_category, "city", a.city,
                "pic", server.url(r.cover));
    }

    /** LiveRoomInfo as the requester sees it: role, follow, seat and the room's open red packets. */
    private JsonObject roomInfo(Room r, User me) {
        User a = users.get(r.userid);
        JsonArray open = new JsonArray();
        for (Packet p : packets.values()) {
            if (p.roomid.equals(r.roomid) && p.taken.size() < p.num) open.add(redPacket(p));
        }
        // the viewers on line, the biggest spenders first
        JsonArray top = new JsonArray();
        r.online.stream().sorted((x, y) -> r.spent.getOrDefault(y, 0) - r.spent.getOrDefault(x, 0)).limit(20).forEach(id -> {
            User u = users.get(id);
            top.add(obj("avatar", server.url(u.avatar), "nickname", u.nickname, "userid", u.userid,
                    "rolename", "", "xingguang", star(u)));
        });
        int role = r.userid.equals(me.userid) ? 10 : r.staff.contains(me.userid) ? 20 : 0;
        return obj("ID", r.roomid, "roomid", r.roomid, "avatar", server.url(a.avatar), "userid", a.userid,
                "username", a.username, "nickname", a.nickname,
                "redpack_num_placeholder", seed.placeholders.get("num"),
                "redpack_goldnum_placeholder", seed.placeholders.get("goldnum"),
                "redpack_remark_placeholder", seed.placeholders.get("remark"),
                "msgroomid", r.msgroomid, "notice", r.notice, "pic", server.url(r.cover), "voice_id", seat(r, me.userid),
                "xingguang", star(a), "usernum", String.valueOf(r.online.size()),
                "isfollow", set(follows, me.userid).contains(a.userid) ? 1 : 0, "role", role, "playurl", playUrl(r),
                "share", share(r), "charm", String.valueOf(a.jifen), "status", String.valueOf(r.status), "list", top,
                "icons", new JsonArray(), "live_connection", r.videoChannel != null ? 1 : 0,
                "ispackets", open.size() > 0 ? 1 : 0, "packets", open);
    }

    private JsonArray anchors(List<String> ids, Room r) {
        JsonArray list = new JsonArray();
        for (String id : ids) list.add(anchor(users.get(id), r));
        return list;
    }

    /** ConnectionAnchor: a user as listed in room r. */
    private JsonObject anchor(User u, Room r) {
        boolean linked = r.seats.containsValue(u.userid) || r.userid.equals(u.userid) && r.videoChannel != null;
        return obj("userid", u.userid, "nickname", u.nickname, "gender", u.gender, "age", String.valueOf(u.age),
                "isconnection", linked ? 1 : 0, "giftgold", String.valueOf(r.spent.getOrDefault(u.userid, 0)),
                "avatar", server.url(u.avatar), "tags", new JsonArray(), "xingguang", star(u),
                "charm", badge("魅力", u.jifen), "tuhao", badge("财富", u.spent), "voice_id", seat(r, u.userid));
    }

    private static JsonObject star(User u) {
        return obj("icon", "", "level", u.jifen / 1000, "title", "星光", "value", String.valueOf(u.jifen));
    }

    private static JsonObject badge(String name, int value) {
        return obj("icon", "", "icon_s", "", "level", String.valueOf(value / 1000), "name", name, "value", String.valueOf(value));
    }

    private JsonObject share(Room r) {
        return obj("imgurl", server.url(r.cover), "url", "", "title", r.roomname, "body", r.notice);
    }

    private static String playUrl(Room r) {
        return "rtmp://127.0.0.1/live/" + r.roomid;
    }

    private static String seat(Room r, String userid) {
        for (Map.Entry<String, String> e : r.seats.entrySet()) if (e.getValue().equals(userid)) return e.getKey();
        return "";
    }

    private static String freeSeat(Room r) {
        int i = 1;
        while (r.seats.containsKey(String.valueOf(i))) i++;
        return String.valueOf(i);
    }

    private JsonElement live(User u) {
        Room r = roomOf(u.userid);
        return r == null ? JsonNull.INSTANCE : obj("liveStatus", r.status);
    }

    /** The user who spent most in u's room, as UserGuardian. */
    private JsonElement guardian(User u) {
        Room r = roomOf(u.userid);
        if (r == null || r.spent.isEmpty()) return JsonNull.INSTANCE;
        User top = users.get(Collections.max(r.spent.entrySet(), Map.Entry.comparingByValue()).getKey());
        return obj("type", 1, "avatar", server.url(top.avatar), "userid", top.userid, "nickname", top.nickname);
    }

    /** A live room by roomid, msgroomid or its anchor's userid. */
    private Room room(String key) {
        for (Room r : rooms.values()) {
            if (r.roomid.equals(key) || r.msgroomid.equals(key) || r.userid.equals(key)) return r;
        }
        throw fail(404, "直播间不存在");
    }

    private Room roomOf(String userid) {
        for (Room r : rooms.values()) if (r.userid.equals(userid)) return r;
        return null;
    }

    private Room ownRoom(Call c) {
        Room r = roomOf(c.userId);
        if (r == null) throw fail(404, "你还没有直播间");
        return r;
    }

    /** A room that the requester runs as anchor or staff. */
    private Room managedRoom(Call c, String key) {
        Room r = room(key);
        if (!r.userid.equals(c.userId) && !r.staff.contains(c.userId)) throw fail(403, "没有权限");
        return r;
    }

    // ---------------------------------------------------------------- IM

    /**
     * A message to the server's IM account. A gift (GiftChatMsg: cmd "gift", its info with from, to,
     * forward, number and gift) is charged to its sender at the shop's price and counted among each
     * receiver's gifts; sent from a chat (scene 1, where the sender stored its own copy), it is
     * delivered into that P2P chat or team to everyone but the sender. Sent elsewhere by someone in
     * a live room (its anchor or online in it; the receiver's room first), it counts as spent in
     * that room and is delivered into the room's team to everyone, the sender too, who holds no
     * copy. Other messages are left alone.
     */
    private void onSystemMessage(IMMessage message) {
        String json = message.getAttachment() == null ? null : message.getAttachment().toJson(true);
        JsonObject msg = json == null ? null : BackendStandIn.GSON.fromJson(json, JsonObject.class);
        if (msg == null || !msg.has("cmd") || !"gift".equals(msg.get("cmd").getAsString())) return;
        JsonObject info = msg.getAsJsonObject("info");
        String forward = info.get("forward").getAsString();
        List<String> to = new ArrayList<>();
        for (JsonElement id : info.getAsJsonArray("to")) to.add(id.getAsString());
        Map<String, Object> extension = message.getRemoteExtension();
        boolean inChat = extension != null && "1".equals(String.valueOf(extension.get("scene")));
        Room room;
        synchronized (server) {
            User sender = users.get(message.getFromAccount());
            String giftId = info.getAsJsonObject("gift").get("id").getAsString();
            JsonObject gift = seed.gifts.stream().filter(g -> g.get("giftid").getAsString().equals(giftId)).findFirst().orElse(null);
            int number = info.get("number").getAsInt();
            int cost = gift == null ? 0 : number * gift.get("price").getAsInt();
            if (sender == null || gift == null || number <= 0 || sender.gold < cost) return;
            room = inChat ? null : rooms.values().stream()
                    .filter(r -> r.status == 1 && (r.userid.equals(sender.userid) || r.online.contains(sender.userid)))
                    .min(Comparator.comparing(r -> !to.contains(r.userid))).orElse(null);
            pay(sender, cost, room);
            for (String id : to) seed.receivedGifts.computeIfAbsent(id, k -> new HashMap<>()).merge(giftId, number, Integer::sum);
            logGold(sender.userid, "送给" + to.stream().map(id -> users.containsKey(id) ? users.get(id).nickname : id)
                    .collect(Collectors.joining("、")) + gift.get("name").getAsString() + " ×" + number + "：-" + cost + " 金币");
        }
        if (inChat) {
            boolean p2p = to.size() == 1 && forward.equals(to.get(0));
            RemoteParty.deliverCustom(message.getFromAccount(), forward, p2p ? SessionTypeEnum.P2P : SessionTypeEnum.Team, json);
        } else if (room != null) {
            RemoteParty.deliverCustomToAll(message.getFromAccount(), room.msgroomid, json);
        }
    }

    private void logGold(String userid, String record) {
        goldLog.computeIfAbsent(userid, k -> new ArrayList<>()).add(record);
    }

    // ---------------------------------------------------------------- helpers

    private User me(Call c) {
        return users.get(c.userId);
    }

    private User user(String userid) {
        User u = users.get(userid);
        if (u == null) throw fail(404, "用户不存在");
        return u;
    }

    private User byMobile(String mobile) {
        return users.values().stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
    }

    private static Set<String> set(Map<String, Set<String>> relation, String userid) {
        return relation.computeIfAbsent(userid, k -> new LinkedHashSet<>());
    }

    private static Upload file(Call c, String name) {
        Upload f = name != null && c.files.containsKey(name) ? c.files.get(name)
                : c.files.values().stream().findFirst().orElse(null);
        if (f == null) throw fail(400, "请选择要上传的文件");
        return f;
    }

    private static int number(Call c, String key) {
        try {
            return Integer.parseInt(c.param(key).trim());
        } catch (NumberFormatException e) {
            throw fail(400, "参数错误: " + key);
        }
    }

    /** offset/limit paging; a limit of 0 or less means the rest of the list. */
    private static <T> List<T> page(List<T> list, Call c) {
        int from = Math.min(Math.max(c.intParam("offset", 0), 0), list.size());
        int limit = c.intParam("limit", 0);
        int to = limit > 0 ? Math.min(from + limit, list.size()) : list.size();
        return new ArrayList<>(list.subList(from, to));
    }

    private String next(String prefix) {
        return prefix + (++serial);
    }

    static Fail fail(int code, String info) {
        return new Fail(code, info);
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject o : items) array.add(o.deepCopy());
        return array;
    }

    /** A JSON object from alternating keys and values (JSON elements, strings, numbers, booleans). */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            String k = (String) keyValues[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, Objects.toString(v));
        }
        return o;
    }
}
