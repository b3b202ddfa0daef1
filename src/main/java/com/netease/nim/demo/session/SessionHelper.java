/*
 * Creates one shared default SessionCustomization for one-to-one chats and one for team chats.
 * Each is made on its first get and reused after that. init hands both to NimUIKit, which passes
 * them to every session it opens.
 */
package com.netease.nim.demo.session;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;

/**
 * 会话窗口的定制：单聊和群聊各一份，交给 UIKit 共用
 */
public class SessionHelper {

    private static SessionCustomization p2pCustomization;

    private static SessionCustomization teamCustomization;

    public static void init() {
        NimUIKit.setCommonP2PSessionCustomization(getP2pCustomization());
        NimUIKit.setCommonTeamSessionCustomization(getTeamCustomization());
    }

    public static SessionCustomization getP2pCustomization() {
        // Created on first use; later calls return the same instance, so changes to its fields
        // reach sessions started through NimUIKit afterwards.
        if (p2pCustomization == null) {
            p2pCustomization = new SessionCustomization();
        }
        return p2pCustomization;
    }

    public static SessionCustomization getTeamCustomization() {
        if (teamCustomization == null) {
            teamCustomization = new SessionCustomization();
        }
        return teamCustomization;
    }
}
