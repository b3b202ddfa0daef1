/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers). Not a
 * part of the real SDK: the other party. What a person on another device, or the app's server,
 * sends comes in here and reaches the signed-in account as it would over the network. Tests and
 * the start example call it, and so does the backend stand-in for the app's server's part: the
 * accounts' user info, the teams' names, the server's own account ("1000") and the messages it
 * delivers. Nothing sends by itself. P2P: the session id is the receiver's account; Team: the team
 * id. The read methods show the IM service's state to tests.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

import java.util.List;

public final class RemoteParty {

    private RemoteParty() {
    }

    /** The app's server answering for one account: what is sent to that account reaches it. */
    public interface ServerAccount {
        /** The message as the account receives it. */
        void onMessage(IMMessage message);
    }

    /** fromAccount sends a text; answers the message as the sender holds it. */
    public static IMMessage sendText(String fromAccount, String sessionId, SessionTypeEnum sessionType, String text) {
        return ImServer.get().sendFrom(fromAccount, MessageBuilder.createTextMessage(sessionId, sessionType, text), true, false);
    }

    /** fromAccount sends a custom message; the receiver gets the attachment rebuilt from its JSON. */
    public static IMMessage sendCustom(String fromAccount, String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return ImServer.get().sendFrom(fromAccount, MessageBuilder.createCustomMessage(sessionId, sessionType, attachment), true, false);
    }

    /**
     * The app's server delivers fromAccount's custom message, given as its attachment JSON, into a
     * session: everyone in it gets it but the sender, who keeps a copy of its own.
     */
    public static IMMessage deliverCustom(String fromAccount, String sessionId, SessionTypeEnum sessionType, final String json) {
        MsgAttachment attachment = send -> json;
        return ImServer.get().sendFrom(fromAccount, MessageBuilder.createCustomMessage(sessionId, sessionType, attachment), false, false);
    }

    /**
     * The app's server delivers fromAccount's custom message, given as its attachment JSON, into a
     * team: everyone in it gets it, the sender too, who kept no copy of its own.
     */
    public static IMMessage deliverCustomToAll(String fromAccount, String teamId, String json) {
        ImServer im = ImServer.get();
        return im.sendFrom(fromAccount, MessageBuilder.createCustomMessage(teamId, SessionTypeEnum.Team, im.parse(json)), false, true);
    }

    /** The app's server sets an account's name and avatar (as when it creates the IM account). */
    public static void setUserInfo(String account, String name, String avatar) {
        ImServer.get().setUserInfo(account, name, avatar);
    }

    /** The app's server names a team (a room's title); unnamed, a team's name is its id. */
    public static void setTeamName(String teamId, String name) {
        ImServer.get().setTeamName(teamId, name);
    }

    /** The app's server answers for account from now on (the last one registered wins). */
    public static void serve(String account, ServerAccount server) {
        ImServer.get().serve(account, server);
    }

    /** fromAccount sends a custom notification (a payment, a red packet...) to toAccount. */
    public static void sendCustomNotification(String fromAccount, String toAccount, String content) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(toAccount);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(content);
        ImServer.get().sendCustomNotificationFrom(fromAccount, notification);
    }

    /** The online status changes (KICKOUT and the other final states end the session). */
    public static void changeStatus(StatusCode code) {
        ImServer.get().changeStatus(code);
    }

    /** Forgets every message, session, membership, observer, parser and the sign-in. */
    public static void reset() {
        ImServer.get().reset();
    }

    /** The messages of a session as account holds them, oldest first. */
    public static List<IMMessage> history(String account, String sessionId, SessionTypeEnum sessionType) {
        return ImServer.get().history(account, sessionId, sessionType);
    }

    /** account's recent contacts, newest first. */
    public static List<RecentContact> recentContacts(String account) {
        return ImServer.get().recentContacts(account);
    }

    /** The custom notifications sent to account, oldest first. */
    public static List<CustomNotification> notificationsTo(String account) {
        return ImServer.get().notificationsTo(account);
    }

    public static boolean isTeamMember(String teamId, String account) {
        return ImServer.get().isMember(teamId, account);
    }

    /** What account set with muteTeam for the team (All when unset). */
    public static TeamMessageNotifyTypeEnum teamNotifyType(String account, String teamId) {
        return ImServer.get().teamNotifyType(account, teamId);
    }
}
