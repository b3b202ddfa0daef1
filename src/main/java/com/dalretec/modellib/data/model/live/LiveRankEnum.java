/*
 * Pairs each ranking-list kind with a key string and a text label, with lookups in both directions
 * that fall back to TOTAL.
 */
package com.dalretec.modellib.data.model.live;

public enum LiveRankEnum {
    DAILY("daily", "日榜"),
    WEEKLY("weekly", "周榜"),
    TOTAL("total", "总榜"),
    ONLINE("online", "在线观众"),
    LINK("link", "连麦"),
    CONTROLLER("controller", "场控列表")
    ;
    
    private String key;
    private String value;
    
    LiveRankEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }
    
    /**
     * Scans every constant and compares keys exactly. For example, fromKey("weekly") gives WEEKLY,
     * while an unknown or null key such as "monthly" gives TOTAL rather than null.
     */
    public static LiveRankEnum fromKey(String key) {
        for (LiveRankEnum lre : LiveRankEnum.values()) {
            if (lre.getKey().equals(key)) {
                return lre;
            }
        }
        return TOTAL;
    }

    /**
     * Runs the same scan over the labels, with the same TOTAL fallback for an unmatched or null
     * value.
     */
    public static LiveRankEnum fromValue(String value) {
        for (LiveRankEnum lre : LiveRankEnum.values()) {
            if (lre.getValue().equals(value)) {
                return lre;
            }
        }
        return TOTAL;
    }
    
    public String getKey() {
        return key;
    }
    
    public String getValue() {
        return value;
    }
    
}
