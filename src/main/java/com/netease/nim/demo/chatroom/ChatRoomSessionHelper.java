/*
 * Chat room session setup hook; init has an empty body, so calling it registers nothing.
 */
package com.netease.nim.demo.chatroom;

/**
 * 聊天室会话的初始化。群聊大厅走群组会话（SessionHelper 的群聊定制），这里没有额外的定制要注册
 */
public class ChatRoomSessionHelper {

    public static void init() {
    }
}
