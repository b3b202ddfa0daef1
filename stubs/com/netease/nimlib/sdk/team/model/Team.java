/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): a team
 * (group chat room), as the signed-in account sees it.
 */
package com.netease.nimlib.sdk.team.model;

public interface Team {

    String getId();

    String getName();

    /** True while the signed-in account is a member. */
    boolean isMyTeam();
}
