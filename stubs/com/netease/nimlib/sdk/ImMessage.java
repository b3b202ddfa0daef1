/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): the one
 * IMMessage implementation. MessageBuilder creates it; the IM service (ImServer) sets the time,
 * session and direction of the copies it stores and hands out.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class ImMessage implements IMMessage {
    String uuid;
    String sessionId;
    SessionTypeEnum sessionType;
    MsgTypeEnum msgType;
    long time;
    private String fromAccount;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private MsgAttachment attachment;
    private String content;
    private CustomMessageConfig config;
    private Map<String, Object> remoteExtension;
    private String pushContent;
    private Map<String, Object> pushPayload;
    private MemberPushOption memberPushOption;

    private ImMessage() {
    }

    /** A new message of the signed-in account (MessageBuilder). */
    public static IMMessage create(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        ImMessage message = new ImMessage();
        message.uuid = UUID.randomUUID().toString().replace("-", "");
        message.sessionId = sessionId;
        message.sessionType = sessionType;
        message.msgType = msgType;
        message.fromAccount = ImServer.get().account();
        message.time = System.currentTimeMillis();
        return message;
    }

    /** A message that only marks a session and a time (an anchor for history). */
    static ImMessage empty(String sessionId, SessionTypeEnum sessionType, long time) {
        ImMessage message = new ImMessage();
        message.sessionId = sessionId;
        message.sessionType = sessionType;
        message.msgType = MsgTypeEnum.undef;
        message.time = time;
        return message;
    }

    /** A copy of any message, with the fields that the stand-in keeps. */
    static ImMessage copyOf(IMMessage from) {
        ImMessage message = new ImMessage();
        message.uuid = from.getUuid();
        message.sessionId = from.getSessionId();
        message.sessionType = from.getSessionType();
        message.msgType = from.getMsgType();
        message.time = from.getTime();
        message.fromAccount = from.getFromAccount();
        message.direct = from.getDirect();
        message.status = from.getStatus();
        message.attachment = from.getAttachment();
        message.content = from.getContent();
        message.config = from.getConfig();
        Map<String, Object> extension = from.getRemoteExtension();
        message.remoteExtension = extension == null ? null : new HashMap<>(extension);
        if (from instanceof ImMessage) {
            ImMessage other = (ImMessage) from;
            message.pushContent = other.pushContent;
            message.pushPayload = other.pushPayload;
            message.memberPushOption = other.memberPushOption;
        }
        return message;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public void setFromAccount(String account) {
        fromAccount = account;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public void setDirect(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    /** No message here carries a file, so there is nothing to transfer. */
    @Override
    public AttachStatusEnum getAttachStatus() {
        return AttachStatusEnum.def;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public CustomMessageConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    /**
     * Push content, payload and member option are only stored and carried over by copyOf; nothing
     * here sends a push notification from them, as the NIM service does for a real message.
     */
    @Override
    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    @Override
    public void setMemberPushOption(MemberPushOption option) {
        this.memberPushOption = option;
    }

    @Override
    public MemberPushOption getMemberPushOption() {
        return memberPushOption;
    }

    @Override
    public boolean isTheSame(IMMessage message) {
        return message != null && uuid != null && uuid.equals(message.getUuid());
    }
}
