/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): team
 * membership and settings. Obtained through NIMClient.getService(TeamService.class).
 */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

public interface TeamService {

    /** Makes the signed-in account a member of the team and answers the team. */
    InvocationFuture<Team> applyJoinTeam(String teamId, String postscript);

    /** The team as the signed-in account sees it (isMyTeam follows its membership). */
    InvocationFuture<Team> queryTeam(String teamId);

    /** The same, answered at once (null without a signed-in account). */
    Team queryTeamBlock(String teamId);

    /** Records which of the team's messages notify the signed-in account. */
    InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType);
}
