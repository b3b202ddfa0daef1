package com.netease.nim.uikit.business.recent;

import com.netease.nimlib.sdk.msg.model.IMMessage;

// SKELETON (owner: B-im): tells whether a team message @-mentions the signed-in account (null allowed).
public class TeamMemberAitHelper {

    public static boolean isAitMessage(IMMessage message) {
        return false;
    }
}
