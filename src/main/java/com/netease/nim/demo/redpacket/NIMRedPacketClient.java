package com.netease.nim.demo.redpacket;

import java.util.HashSet;
import java.util.Set;

/**
 * 红包相关的本地状态：本次登录中已经打开过的红包
 */
public class NIMRedPacketClient {

    private static final Set<String> openedRedPackets = new HashSet<>();

    public static void setOpened(String redpacketId) {
        openedRedPackets.add(redpacketId);
    }

    public static boolean isOpened(String redpacketId) {
        return openedRedPackets.contains(redpacketId);
    }

    /** 退出登录时清理 */
    public static void clear() {
        openedRedPackets.clear();
    }
}
