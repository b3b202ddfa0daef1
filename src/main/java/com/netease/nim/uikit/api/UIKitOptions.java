package com.netease.nim.uikit.api;

/**
 * UIKit 的配置项
 */
public class UIKitOptions {

    /** app 图片/音频/日志等缓存目录 */
    public String appCacheDir;

    /** 是否开启 @ 功能 */
    public boolean aitEnable = true;

    /** 是否支持 @ 群成员 */
    public boolean aitTeamMember = true;

    /** 是否支持 @ 机器人 */
    public boolean aitIMRobot = true;

    /** 是否处理消息已读回执 */
    public boolean shouldHandleReceipt = true;
}
