/*
 * Holds one unread counter with a fixed id. Only classes in this package, such as ReminderManager,
 * can change the count.
 */
package com.netease.nim.demo.main.reminder;

/**
 * 一个提醒（未读数）项，id 0 为会话未读
 */
public class ReminderItem {

    private final int id;

    private int unread;

    public ReminderItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getUnread() {
        return unread;
    }

    void setUnread(int unread) {
        this.unread = unread;
    }
}
