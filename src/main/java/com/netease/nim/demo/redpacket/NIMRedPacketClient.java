/*
 * Logout cleanup hook; clear has an empty body, so calling it changes nothing.
 */
package com.netease.nim.demo.redpacket;

/**
 * 红包客户端：红包的收发都经服务器（UserRepository），本地不保存红包状态，退出登录时无需清理
 */
public class NIMRedPacketClient {

    public static void clear() {
    }
}
