/*
 * Static slot for one PayBridge: null until setPayBridge runs, and each call replaces the previous
 * one.
 */
package com.dalretec.apppublicmodule.bridge;

/**
 * 持有 app 交来的 {@link PayBridge}
 */
public class NavigatorHolder {

    private static PayBridge payBridge;

    public static void setPayBridge(PayBridge bridge) {
        payBridge = bridge;
    }

    public static PayBridge getPayBridge() {
        return payBridge;
    }
}
