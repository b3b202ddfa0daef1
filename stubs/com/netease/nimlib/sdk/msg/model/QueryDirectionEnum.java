/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): which
 * side of the anchor a history query reads: older or newer messages.
 */
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
