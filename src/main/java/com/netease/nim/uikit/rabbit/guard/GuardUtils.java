package com.netease.nim.uikit.rabbit.guard;

import com.netease.nim.uikit.rabbit.custommsg.msg.GuardMsg;

// SKELETON (owner: B-gifts): the guard success dialog.
public class GuardUtils {

    public static void showGuardSuccessDialog(GuardMsg msg) {
    }
}
