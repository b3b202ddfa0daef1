/*
 * Process-wide singleton that keeps the session unread count in one ReminderItem. Each call to
 * updateSessionUnreadNum pushes the new count to the registered callbacks. Every callback receives
 * that same shared item, not a copy.
 */
package com.netease.nim.demo.main.reminder;

import java.util.ArrayList;
import java.util.List;

/**
 * 未读数提醒：会话列表更新未读数，主页面的角标据此显示
 */
public class ReminderManager {

    /** 会话未读 */
    public static final int SESSION_UNREAD = 0;

    private static final ReminderManager instance = new ReminderManager();

    private final ReminderItem sessionItem = new ReminderItem(SESSION_UNREAD);

    private final List<UnreadNumChangedCallback> callbacks = new ArrayList<>();

    public static ReminderManager getInstance() {
        return instance;
    }

    public void updateSessionUnreadNum(int unreadNum) {
        sessionItem.setUnread(unreadNum);
        // Iterates over a snapshot, so a callback may register or unregister during notification
        // without a ConcurrentModificationException.
        for (UnreadNumChangedCallback callback : new ArrayList<>(callbacks)) {
            callback.onUnreadNumChanged(sessionItem);
        }
    }

    public void registerUnreadNumChangedCallback(UnreadNumChangedCallback callback) {
        // Registering the same callback twice keeps one entry, so it is notified once per update.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterUnreadNumChangedCallback(UnreadNumChangedCallback callback) {
        callbacks.remove(callback);
    }

    public interface UnreadNumChangedCallback {
        void onUnreadNumChanged(ReminderItem item);
    }
}
