package com.netease.nim.uikit.rabbit.custommsg.msg;

/**
 * These values are the cmd strings carried in messages and must match exactly, case included. Some
 * names differ from their values, for example LIVE_LIKE is "Living_Like" and CHAT_ROOM_QUIT is
 * "CHATROOM_QUIT".
 */
public interface CustomMsgType {
    String TIPS_TEXT = "TIPS_TEXT";//tips
    String TEXT = "TEXT";//文本消息
    String RICH_TEXT = "RICH_TEXT";//富文本
    String DANMU_GIFT = "DANMU_GIFT";//弹幕礼物
    String LIVE_NOTICE = "live_notice";//直播公告
    String DANMU_GENERAL = "DANMU_GENERAL";//普通弹幕
    String GIFT = "gift";//送礼物
    String Living_PushVideo = "Living_PushVideo";//同意连麦
    String Living_AgreeConnectVideo = "Living_AgreeConnectVideo";
    String LIVING_LEAVE = "LIVING_LEAVE";//用户退出直播间
    String LIVING_BACK = "LIVING_BACK";//用户退到后台
    String LIVE_LIKE = "Living_Like";//点赞消息
    String ENTER_SCENE = "ENTER_SCENE";//群组进场
    String QUIT_SCENE = "QUIT_SCENE";//群组退场
    String LIVE_WARNING = "LIVE_WARNING";//警告消息
    String LIVE_END = "LIVE_END";//直播结束
    String COUNT_DOWN = "COUNT_DOWN";//倒计时
    String LIVE_INTERACTIVE = "LIVE_INTERACTIVE";
    String CHAT_CTRL = "chatctrl";//禁言等设置
    String REDPACKET_NORMAL = "redpacket_normal";//红包
    String GIFT_MULTI_END = "GIFT_MULTI_END";// 连发结束
    String GIFT_WINNING = "GIFT_WINNING";// 中间获胜
    String PAYMENT = "payment";//消费
    String PAYMENT_VIP = "payment_vip";//开通vip
    String CHAT_ROOM_QUIT = "CHATROOM_QUIT";//退出聊天室

    String SWITCH = "switch";

    String VIDEOTEXT = "videotext";// 一对一文本消息
    String LIVE_TEXT = "livetext";// 直播间文本消息
    String GUARD = "guard";//守护开通提醒
    String CHATROOM_JOIN = "CHATROOM_JOIN";//加入聊天室
    String END_CALL = "endcall";//结束聊天
    String STREAMSTART = "streamstart";//消费 开始聊天或观看视频
    String VIDEO_VERIFY = "video_verify";//视频认证
    String INVITE_VIDEOVERIFY = "invite_videoverify";//邀请认证
    String UPDATE_EX = "UPDATE_EX";
    String UPDATE_GUARD_SCORE = "updateguardscore";

}
