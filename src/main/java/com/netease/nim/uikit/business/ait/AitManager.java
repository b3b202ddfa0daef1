/*
 * Tracks @ mentions in a chat input by copying the field's text in afterTextChanged and scanning
 * that copy on demand. In a team chat, a member mention is any "@" followed by non-whitespace. A
 * robot mention is recorded by insertAitRobot, which remembers the robot's account and name and
 * asks the AitTextChangeListener to insert "@name ". Queries reflect edits only while this manager
 * is attached to the field as its TextWatcher. reset forgets the robot but keeps the text.
 */
package com.netease.nim.uikit.business.ait;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入框中的 @：群聊里文字中写的 "@账号" 即 @ 了该群成员；点机器人消息插入 "@机器人名 "
 */
public class AitManager implements TextWatcher {

    private static final Pattern AIT_MEMBER = Pattern.compile("@(\\S+)");

    private final String teamId;

    private final boolean robot;

    private AitTextChangeListener listener;

    private String text = "";

    private String robotAccount;

    private String robotName;

    /**
     * @param teamId 群 id，为 null 时不能 @ 群成员
     * @param robot  是否能 @ 机器人
     */
    public AitManager(Context context, String teamId, boolean robot) {
        this.teamId = teamId;
        this.robot = robot;
    }

    public void setTextChangeListener(AitTextChangeListener listener) {
        this.listener = listener;
    }

    public void reset() {
        robotAccount = null;
        robotName = null;
    }

    /** 文字中 @ 的群成员账号 */
    public List<String> getAitTeamMember() {
        List<String> members = new ArrayList<>();
        if (teamId == null) {
            return members;
        }
        Matcher matcher = AIT_MEMBER.matcher(text);
        while (matcher.find()) {
            String account = matcher.group(1);
            // Skips the robot's name so "@robotName " is not treated as a member, and drops
            // duplicates: "@bob x @bob" yields one "bob".
            if (!account.equals(robotName) && !members.contains(account)) {
                members.add(account);
            }
        }
        return members;
    }

    /** @ 的机器人账号；"@机器人名" 已从文字中删去时为 null */
    public String getAitRobot() {
        // Looks for the exact "@name " including the trailing space, so deleting that space or any
        // character of the name drops the robot mention.
        return robotAccount != null && text.contains(aitText(robotName)) ? robotAccount : null;
    }

    public String removeRobotAitString(String content, String robotAccount) {
        if (content == null || !robotAccount.equals(this.robotAccount)) {
            return content;
        }
        // Removes every "@name " for the stored robot; content for a different robot account comes
        // back unchanged.
        return content.replace(aitText(robotName), "");
    }

    public void insertAitRobot(String account, String name, int start) {
        // Ignored when robots are disabled for this manager or the account is empty; any earlier
        // robot stays recorded.
        if (!robot || TextUtils.isEmpty(account)) {
            return;
        }
        robotAccount = account;
        robotName = name;
        String content = aitText(name);
        if (listener != null) {
            // Passes the length of the inserted text: name "bot" gives "@bot " and length 5. Where
            // it lands is up to the listener.
            listener.onTextAdd(content, start, content.length());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String aitText(String name) {
        return "@" + name + " ";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps a String copy so later queries do not hold on to the live Editable.
        text = s.toString();
    }
}
