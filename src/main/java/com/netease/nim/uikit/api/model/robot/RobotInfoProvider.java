package com.netease.nim.uikit.api.model.robot;

import com.netease.nimlib.sdk.robot.model.NimRobotInfo;

/**
 * 机器人信息的提供者
 */
public interface RobotInfoProvider {

    /** 没有这个机器人时返回 null */
    NimRobotInfo getRobotByAccount(String account);
}
