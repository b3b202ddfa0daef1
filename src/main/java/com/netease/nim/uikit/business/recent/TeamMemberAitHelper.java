/*
 * Decides whether a team message mentions the logged-in account. The message's member push option
 * must force push, and its force push list must contain NimUIKit.getAccount(). Null or non-team
 * messages never count as mentions.
 */
package com.netease.nim.uikit.business.recent;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;

/**
 * 群消息是否 @ 了当前账号：@ 的成员在消息的强制推送名单里（见 NewTeamMessageFragment.appendTeamMemberPush）
 */
public class TeamMemberAitHelper {

    public static boolean isAitMessage(IMMessage message) {
        if (message == null || message.getSessionType() != SessionTypeEnum.Team) {
            return false;
        }
        MemberPushOption option = message.getMemberPushOption();
        // A missing option or a missing list counts as no mention.
        return option != null && option.isForcePush() && option.getForcePushList() != null
                && option.getForcePushList().contains(NimUIKit.getAccount());
    }
}
