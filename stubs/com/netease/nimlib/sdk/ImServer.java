/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): the one
 * in-process IM service behind NIMClient.getService. It keeps the session, every message, each
 * account's recent contacts, team memberships, the accounts' user info and the observers; the other
 * party (and the app's server) comes in through RemoteParty. Observers and callbacks run on the main
 * thread (in place when called there).
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers the SDK's auth, message, team and user services from state held in one process: the
 * session, every stored message with the set of accounts that hold it, each account's recent
 * contacts, team members, user info and observers. Each call changes state under the lock and
 * collects observer events in a list. The list runs after the lock is released, on the main
 * thread. Nothing travels over a network. Other accounts act only through package-private methods
 * such as sendFrom, and each account reads a copy of a message turned to its own direction and
 * session id.
 */
final class ImServer implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve, TeamService, UserService {
    /** The request needs a signed-in account (the stand-in's own code; the others are ResponseCode's). */
    static final int CODE_NOT_SIGNED_IN = 1001;

    private static final ImServer INSTANCE = new ImServer();

    /** One message as it was stored. */
    private static final class Stored {
        final ImMessage msg;        // as the sender (or, for a local save, its owner) holds it
        final String json;          // the custom attachment as it travels
        final String owner;         // a local save: the one account that holds it; null when sent
        final Set<String> holders;  // the accounts that hold it

        Stored(ImMessage msg, String owner, Set<String> holders) {
            this.msg = msg;
            MsgAttachment attachment = msg.getAttachment();
            this.json = attachment == null ? null : attachment.toJson(true);
            this.owner = owner;
            this.holders = holders;
        }
    }

    /** One session in an account's recent contacts; handed out as copies. */
    private static final class Recent implements RecentContact {
        final String contactId;
        final SessionTypeEnum type;
        int unread;
        ImMessage last;
        long seq;

        Recent(String contactId, SessionTypeEnum type) {
            this.contactId = contactId;
            this.type = type;
        }

        Recent copy() {
            Recent copy = new Recent(contactId, type);
            copy.unread = unread;
            copy.last = last;
            copy.seq = seq;
            return copy;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public String getFromAccount() {
            return last.getFromAccount();
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return type;
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }

        @Override
        public String getContent() {
            return last.getContent();
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return last.getMsgType();
        }

        @Override
        public MsgAttachment getAttachment() {
            return last.getAttachment();
        }

        @Override
        public long getTime() {
            return last.getTime();
        }

        @Override
        public String getRecentMessageId() {
            return last.getUuid();
        }

        @Override
        public MsgStatusEnum getMsgStatus() {
            return last.getStatus();
        }
    }

    /** A team as the signed-in account sees it; its name is the one the app's server gave, else its id. */
    private static final class TeamInfo implements Team {
        private final String id;

        TeamInfo(String id) {
            this.id = id;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return get().teamName(id);
        }

        @Override
        public boolean isMyTeam() {
            ImServer server = get();
            return server.isMember(id, server.account());
        }
    }

    /** An account's name and avatar, as the app's server gave them. */
    private static final class UserInfo implements NimUserInfo {
        final String name;
        final String avatar;

        UserInfo(String name, String avatar) {
            this.name = name;
            this.avatar = avatar;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }
    }

    private String account;
    private StatusCode status = StatusCode.UNLOGIN;
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    private SessionTypeEnum chattingType = SessionTypeEnum.None;
    private MsgAttachmentParser parser;
    private boolean notificationOn;
    private StatusBarNotificationConfig notificationConfig;
    private long lastTime;
    private long seq;
    private final List<Stored> messages = new ArrayList<>();
    private final Map<String, Map<String, Recent>> recents = new HashMap<>();
    private final Map<String, Set<String>> members = new HashMap<>();
    private final Map<String, TeamMessageNotifyTypeEnum> notifyTypes = new HashMap<>();
    private final List<CustomNotification> notifications = new ArrayList<>();
    private final Map<String, Long> receipts = new HashMap<>();
    private final Map<String, NimUserInfo> userInfos = new HashMap<>();
    private final Map<String, String> teamNames = new HashMap<>();
    /** Accounts that the app's server answers for: what is sent to them goes to its listener. */
    private final Map<String, RemoteParty.ServerAccount> serverAccounts = new HashMap<>();

    private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> msgStatusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<MessageReceipt>>> receiptObservers = new CopyOnWriteArrayList<>();

    private ImServer() {
    }

    static ImServer get() {
        return INSTANCE;
    }

    /** Runs r on the main thread: in place when called there, else posted to the main looper. */
    static void onMain(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }

    private static void fire(List<Runnable> events) {
        for (Runnable event : events) {
            onMain(event);
        }
    }

    /** Queues event for each observer that is still registered when it runs. */
    private static <T> void tell(List<Runnable> events, final List<Observer<T>> observers, final T event) {
        for (final Observer<T> observer : observers) {
            events.add(new Runnable() {
                @Override
                public void run() {
                    if (observers.contains(observer)) {
                        observer.onEvent(event);
                    }
                }
            });
        }
    }

    private static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (!register) {
            observers.remove(observer);
        } else if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    // ---- session --------------------------------------------------------------------------------

    synchronized String account() {
        return account;
    }

    synchronized StatusCode status() {
        return status;
    }

    void init(LoginInfo info, SDKOptions options) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            notificationConfig = options == null ? null : options.statusBarNotificationConfig;
            if (isValid(info)) {
                signIn(info, events);
            } else if (account != null) {
                signOut(StatusCode.UNLOGIN, events);
            }
        }
        fire(events);
    }

    /**
     * Only the flag is kept, and nothing in this stub ever shows a status bar notification. The
     * real SDK shows one for incoming messages while notifications are on.
     */
    synchronized void toggleNotification(boolean on) {
        notificationOn = on;
    }

    synchronized void updateNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    private static boolean isValid(LoginInfo info) {
        return info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken());
    }

    private void setStatus(StatusCode code, List<Runnable> events) {
        if (status != code) {
            status = code;
            tell(events, statusObservers, code);
        }
    }

    private void signIn(LoginInfo info, List<Runnable> events) {
        account = info.getAccount();
        chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
        chattingType = SessionTypeEnum.None;
        setStatus(StatusCode.LOGINING, events);
        setStatus(StatusCode.LOGINED, events);
    }

    private void signOut(StatusCode code, List<Runnable> events) {
        account = null;
        chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
        chattingType = SessionTypeEnum.None;
        setStatus(code, events);
    }

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (!isValid(info)) {
            return ImFuture.failed(ResponseCode.RES_EUIDPASS);
        }
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            signIn(info, events);
        }
        fire(events);
        return ImFuture.success(info);
    }

    @Override
    public void logout() {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            signOut(StatusCode.UNLOGIN, events);
        }
        fire(events);
    }

    /** The other side changes the status; a status that ends the session signs out. */
    void changeStatus(StatusCode code) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            if (code.wontAutoLogin() || code == StatusCode.UNLOGIN) {
                signOut(code, events);
            } else {
                setStatus(code, events);
            }
        }
        fire(events);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    // ---- messages -------------------------------------------------------------------------------

    /** Time of a new message: the clock, never running backwards. */
    private long nextTime() {
        lastTime = Math.max(lastTime, System.currentTimeMillis());
        return lastTime;
    }

    private void removeStored(String uuid) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).msg.getUuid().equals(uuid)) {
                messages.remove(i);
            }
        }
    }

    /** The session id of the message for viewer: a received P2P message is filed under its sender. */
    private static String sessionIdFor(Stored s, String viewer) {
        ImMessage m = s.msg;
        if (s.owner != null || m.getSessionType() != SessionTypeEnum.P2P || viewer.equals(m.getFromAccount())) {
            return m.getSessionId();
        }
        return m.getFromAccount();
    }

    /** The message as viewer holds it; a receiver's custom attachment is rebuilt from its JSON. */
    private ImMessage view(Stored s, String viewer) {
        ImMessage m = ImMessage.copyOf(s.msg);
        if (s.owner == null && !viewer.equals(m.getFromAccount())) {
            m.setDirect(MsgDirectionEnum.In);
            m.sessionId = sessionIdFor(s, viewer);
            if (m.getMsgType() == MsgTypeEnum.custom && parser != null) {
                m.setAttachment(s.json == null ? null : parser.parse(s.json));
            }
        }
        return m;
    }

    private Map<String, Recent> recentsOf(String owner) {
        Map<String, Recent> map = recents.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            recents.put(owner, map);
        }
        return map;
    }

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + ":" + sessionId;
    }

    /** Puts the message at the head of owner's recent contacts; tells the signed-in account's observers. */
    private void touch(String owner, Stored s, boolean countUnread, List<Runnable> events) {
        ImMessage view = view(s, owner);
        String sessionId = view.getSessionId();
        Map<String, Recent> map = recentsOf(owner);
        Recent recent = map.get(key(sessionId, view.getSessionType()));
        if (recent == null) {
            recent = new Recent(sessionId, view.getSessionType());
            map.put(key(sessionId, view.getSessionType()), recent);
        }
        recent.last = view;
        recent.seq = ++seq;
        if (countUnread) {
            recent.unread++;
        }
        if (owner.equals(account)) {
            tell(events, recentObservers, Collections.<RecentContact>singletonList(recent.copy()));
        }
    }

    /** Whether owner is the signed-in account and has the session open on screen. */
    private boolean isOpen(String owner, String sessionId, SessionTypeEnum type) {
        return owner.equals(account) && (MSG_CHATTING_ACCOUNT_ALL.equals(chattingAccount)
                || (chattingAccount.equals(sessionId) && chattingType == type));
    }

    private Set<String> membersOf(String teamId) {
        Set<String> set = members.get(teamId);
        if (set == null) {
            set = new LinkedHashSet<>();
            members.put(teamId, set);
        }
        return set;
    }

    /**
     * Sends message from the account from: stores it, updates the recent contacts of both sides
     * and hands it to the signed-in account when it is a receiver. A Team message goes to every
     * member but the sender (with toSender, the sender too: the server delivers it to everyone); the
     * sender, speaking in the team, is a member from then on. Without senderHolds, the sender keeps
     * no copy of its own (the server delivers what the sender already stored, or all of it).
     */
    private void send(IMMessage message, String from, boolean senderHolds, boolean toSender, List<Runnable> events) {
        long time = nextTime();
        message.setFromAccount(from);
        message.setDirect(MsgDirectionEnum.Out);
        // The message is marked as a success at once, with no sending state and no failure. The
        // real SDK marks it as sending and sets the final status only when the server answers.
        message.setStatus(MsgStatusEnum.success);
        if (message instanceof ImMessage) {
            ((ImMessage) message).time = time;
        }
        removeStored(message.getUuid());
        ImMessage copy = ImMessage.copyOf(message);
        copy.time = time;

        Set<String> receivers = new LinkedHashSet<>();
        if (copy.getSessionType() == SessionTypeEnum.Team) {
            Set<String> team = membersOf(copy.getSessionId());
            team.add(from);
            receivers.addAll(team);
        } else {
            receivers.add(copy.getSessionId());
        }
        if (!toSender) {
            receivers.remove(from);
        }
        Set<String> holders = new LinkedHashSet<>(receivers);
        if (senderHolds) {
            holders.add(from);
        }
        Stored s = new Stored(copy, null, holders);
        messages.add(s);

        boolean counts = copy.getConfig() == null || copy.getConfig().enableUnreadCount;
        if (senderHolds) {
            touch(from, s, false, events);
        }
        for (String receiver : receivers) {
            touch(receiver, s, counts && !isOpen(receiver, sessionIdFor(s, receiver), copy.getSessionType()), events);
            final RemoteParty.ServerAccount server = serverAccounts.get(receiver);
            if (server != null) {
                final IMMessage received = view(s, receiver);
                events.add(new Runnable() {
                    @Override
                    public void run() {
                        server.onMessage(received);
                    }
                });
            }
        }
        if (account != null && receivers.contains(account)) {
            tell(events, receiveObservers, Collections.<IMMessage>singletonList(view(s, account)));
        }
    }

    /** RemoteParty: a message that another account sends (or, without senderHolds, that the server delivers for it). */
    IMMessage sendFrom(String from, IMMessage message, boolean senderHolds, boolean toSender) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            send(message, from, senderHolds, toSender, events);
        }
        fire(events);
        return message;
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            if (account == null) {
                return ImFuture.failed(CODE_NOT_SIGNED_IN);
            }
            if (message == null || message.getSessionId() == null || message.getUuid() == null) {
                return ImFuture.failed(ResponseCode.RES_EPARAM);
            }
            send(message, account, true, false, events);
            tell(events, msgStatusObservers, message);
        }
        fire(events);
        return ImFuture.success(null);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            if (account == null) {
                return ImFuture.failed(CODE_NOT_SIGNED_IN);
            }
            if (message == null || message.getSessionId() == null || message.getUuid() == null) {
                return ImFuture.failed(ResponseCode.RES_EPARAM);
            }
            long time = nextTime();
            if (message instanceof ImMessage) {
                ((ImMessage) message).time = time;
            }
            removeStored(message.getUuid());
            ImMessage copy = ImMessage.copyOf(message);
            copy.time = time;
            Stored s = new Stored(copy, account, Collections.singleton(account));
            messages.add(s);
            List<Runnable> recentEvents = new ArrayList<>();
            touch(account, s, false, recentEvents);
            if (notify) {
                events.addAll(recentEvents);
                tell(events, msgStatusObservers, message);
            }
        }
        fire(events);
        return ImFuture.success(null);
    }

    @Override
    public IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return ImMessage.empty(sessionId, sessionType, time);
    }

    /** The messages of a session as owner holds them, oldest first. */
    private List<Stored> sessionOf(String owner, String sessionId, SessionTypeEnum type) {
        List<Stored> list = new ArrayList<>();
        for (Stored s : messages) {
            if (s.holders.contains(owner) && s.msg.getSessionType() == type && sessionIdFor(s, owner).equals(sessionId)) {
                list.add(s);
            }
        }
        return list;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        synchronized (this) {
            if (account == null) {
                return ImFuture.failed(CODE_NOT_SIGNED_IN);
            }
            if (anchor == null || anchor.getSessionId() == null) {
                return ImFuture.failed(ResponseCode.RES_EPARAM);
            }
            boolean old = direction != QueryDirectionEnum.QUERY_NEW;
            List<Stored> session = sessionOf(account, anchor.getSessionId(), anchor.getSessionType());
            int at = -1;
            for (int i = 0; i < session.size() && anchor.getUuid() != null; i++) {
                if (session.get(i).msg.getUuid().equals(anchor.getUuid())) {
                    at = i;
                }
            }
            List<Stored> side = new ArrayList<>();
            for (int i = 0; i < session.size(); i++) {
                long time = session.get(i).msg.getTime();
                boolean take;
                if (at >= 0) {
                    take = old ? i < at : i > at;
                } else {
                    take = old ? anchor.getTime() == 0 || time <= anchor.getTime() : time >= anchor.getTime();
                }
                if (take) {
                    side.add(session.get(i));
                }
            }
            if (limit > 0 && side.size() > limit) {
                side = old ? side.subList(side.size() - limit, side.size()) : side.subList(0, limit);
            }
            List<IMMessage> result = new ArrayList<>();
            for (Stored s : side) {
                result.add(view(s, account));
            }
            if (!asc) {
                Collections.reverse(result);
            }
            return ImFuture.success(result);
        }
    }

    private List<RecentContact> recentCopies(String owner) {
        List<Recent> list = new ArrayList<>(recentsOf(owner).values());
        Collections.sort(list, new Comparator<Recent>() {
            @Override
            public int compare(Recent a, Recent b) {
                return Long.compare(b.seq, a.seq);
            }
        });
        List<RecentContact> result = new ArrayList<>();
        for (Recent recent : list) {
            result.add(recent.copy());
        }
        return result;
    }

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        if (account == null) {
            return ImFuture.failed(CODE_NOT_SIGNED_IN);
        }
        return ImFuture.success(recentCopies(account));
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int total = 0;
        if (account != null) {
            for (Recent recent : recentsOf(account).values()) {
                total += recent.unread;
            }
        }
        return total;
    }

    private void clearUnread(String sessionId, SessionTypeEnum type, List<Runnable> events) {
        Recent recent = account == null ? null : recentsOf(account).get(key(sessionId, type));
        if (recent != null && recent.unread > 0) {
            recent.unread = 0;
            tell(events, recentObservers, Collections.<RecentContact>singletonList(recent.copy()));
        }
    }

    @Override
    public void clearUnreadCount(String sessionId, SessionTypeEnum sessionType) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            clearUnread(sessionId, sessionType, events);
        }
        fire(events);
    }

    @Override
    public synchronized void deleteRecentContact(RecentContact recent) {
        if (account != null && recent != null) {
            recentsOf(account).remove(key(recent.getContactId(), recent.getSessionType()));
        }
    }

    @Override
    public void setChattingAccount(String sessionId, SessionTypeEnum sessionType) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            chattingAccount = sessionId == null ? MSG_CHATTING_ACCOUNT_NONE : sessionId;
            chattingType = sessionType;
            clearUnread(chattingAccount, sessionType, events);
        }
        fire(events);
    }

    @Override
    public synchronized void updateIMMessageStatus(IMMessage message) {
        if (account == null || message == null) {
            return;
        }
        for (Stored s : messages) {
            boolean mine = account.equals(s.owner) || (s.owner == null && account.equals(s.msg.getFromAccount()));
            if (mine && s.msg.getUuid().equals(message.getUuid())) {
                s.msg.setStatus(message.getStatus());
            }
        }
        for (Recent recent : recentsOf(account).values()) {
            if (message.isTheSame(recent.last)) {
                recent.last.setStatus(message.getStatus());
            }
        }
    }

    /** Records the notification; the signed-in account hears it when it is the receiver. */
    private void notifyFrom(String from, CustomNotification notification, List<Runnable> events) {
        notification.setFromAccount(from);
        notifications.add(notification);
        if (account != null && account.equals(notification.getSessionId())) {
            tell(events, notificationObservers, notification);
        }
    }

    /** RemoteParty: a custom notification that another account sends. */
    void sendCustomNotificationFrom(String from, CustomNotification notification) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            notifyFrom(from, notification, events);
        }
        fire(events);
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            if (account == null) {
                return ImFuture.failed(CODE_NOT_SIGNED_IN);
            }
            if (notification == null || notification.getSessionId() == null) {
                return ImFuture.failed(ResponseCode.RES_EPARAM);
            }
            notifyFrom(account, notification, events);
        }
        fire(events);
        return ImFuture.success(null);
    }

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /** RemoteParty: an attachment rebuilt from its JSON, as a receiver gets it (plain JSON without a parser). */
    synchronized MsgAttachment parse(final String json) {
        return parser == null ? send -> json : parser.parse(json);
    }

    @Override
    public synchronized InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        if (account == null) {
            return ImFuture.failed(CODE_NOT_SIGNED_IN);
        }
        if (sessionId == null || message == null) {
            return ImFuture.failed(ResponseCode.RES_EPARAM);
        }
        receipts.put(account + "/" + sessionId, message.getTime());
        return ImFuture.success(null);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recentObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(msgStatusObservers, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        observe(notificationObservers, observer, register);
    }

    @Override
    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        observe(receiptObservers, observer, register);
    }

    // ---- teams ----------------------------------------------------------------------------------

    synchronized boolean isMember(String teamId, String owner) {
        Set<String> set = members.get(teamId);
        return owner != null && set != null && set.contains(owner);
    }

    @Override
    public synchronized InvocationFuture<Team> applyJoinTeam(String teamId, String postscript) {
        if (account == null) {
            return ImFuture.failed(CODE_NOT_SIGNED_IN);
        }
        if (TextUtils.isEmpty(teamId)) {
            return ImFuture.failed(ResponseCode.RES_EPARAM);
        }
        membersOf(teamId).add(account);
        return ImFuture.<Team>success(new TeamInfo(teamId));
    }

    @Override
    public synchronized InvocationFuture<Team> queryTeam(String teamId) {
        if (account == null) {
            return ImFuture.failed(CODE_NOT_SIGNED_IN);
        }
        if (TextUtils.isEmpty(teamId)) {
            return ImFuture.failed(ResponseCode.RES_EPARAM);
        }
        return ImFuture.<Team>success(new TeamInfo(teamId));
    }

    @Override
    public synchronized Team queryTeamBlock(String teamId) {
        return account == null || TextUtils.isEmpty(teamId) ? null : new TeamInfo(teamId);
    }

    @Override
    public synchronized InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
        if (account == null) {
            return ImFuture.failed(CODE_NOT_SIGNED_IN);
        }
        if (TextUtils.isEmpty(teamId) || notifyType == null) {
            return ImFuture.failed(ResponseCode.RES_EPARAM);
        }
        notifyTypes.put(account + "/" + teamId, notifyType);
        return ImFuture.success(null);
    }

    // ---- user info ------------------------------------------------------------------------------

    @Override
    public synchronized NimUserInfo getUserInfo(String account) {
        return userInfos.get(account);
    }

    /** RemoteParty: the app's server names a team. */
    synchronized void setTeamName(String teamId, String name) {
        teamNames.put(teamId, name);
    }

    synchronized String teamName(String teamId) {
        String name = teamNames.get(teamId);
        return TextUtils.isEmpty(name) ? teamId : name;
    }

    /** RemoteParty: the app's server sets an account's name and avatar. */
    synchronized void setUserInfo(String account, String name, String avatar) {
        userInfos.put(account, new UserInfo(name, avatar));
    }

    /** RemoteParty: the app's server answers for account from now on (the last listener wins). */
    synchronized void serve(String account, RemoteParty.ServerAccount server) {
        serverAccounts.put(account, server);
    }

    // ---- state read by RemoteParty --------------------------------------------------------------

    synchronized List<IMMessage> history(String owner, String sessionId, SessionTypeEnum type) {
        List<IMMessage> result = new ArrayList<>();
        for (Stored s : sessionOf(owner, sessionId, type)) {
            result.add(view(s, owner));
        }
        return result;
    }

    synchronized List<RecentContact> recentContacts(String owner) {
        return recentCopies(owner);
    }

    synchronized List<CustomNotification> notificationsTo(String receiver) {
        List<CustomNotification> result = new ArrayList<>();
        for (CustomNotification notification : notifications) {
            if (receiver.equals(notification.getSessionId())) {
                result.add(notification);
            }
        }
        return result;
    }

    synchronized TeamMessageNotifyTypeEnum teamNotifyType(String owner, String teamId) {
        TeamMessageNotifyTypeEnum type = notifyTypes.get(owner + "/" + teamId);
        return type == null ? TeamMessageNotifyTypeEnum.All : type;
    }

    /** Forgets everything: messages, sessions, memberships, user info, observers, parser and the sign-in. */
    synchronized void reset() {
        account = null;
        status = StatusCode.UNLOGIN;
        chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
        chattingType = SessionTypeEnum.None;
        parser = null;
        notificationOn = false;
        notificationConfig = null;
        messages.clear();
        recents.clear();
        members.clear();
        notifyTypes.clear();
        notifications.clear();
        receipts.clear();
        userInfos.clear();
        teamNames.clear();
        serverAccounts.clear();
        statusObservers.clear();
        receiveObservers.clear();
        recentObservers.clear();
        msgStatusObservers.clear();
        notificationObservers.clear();
        receiptObservers.clear();
    }
}
