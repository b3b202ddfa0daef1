/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): which
 * of a team's messages notify the member: all, the managers' only, or none.
 */
package com.netease.nimlib.sdk.team.constant;

public enum TeamMessageNotifyTypeEnum {
    All, Manager, Mute
}
