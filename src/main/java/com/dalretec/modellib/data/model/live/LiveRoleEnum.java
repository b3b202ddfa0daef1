/*
 * Maps the integer role codes 0, 1, 10 and 20 to constants, each with a text description.
 */
package com.dalretec.modellib.data.model.live;

public enum LiveRoleEnum {
    Audience(0, "观众"),
    Manager(1, "管理员"),
    Anchor(10, "主播"),
    Controller(20, "场控")
    ;
    public int role;
    public String desc;
    
    LiveRoleEnum(int role, String desc) {
        this.role = role;
        this.desc = desc;
    }
    
    /**
     * Matches the code exactly; any other value, such as 5, falls back to Audience.
     */
    public static LiveRoleEnum fromRole(int role) {
        for (LiveRoleEnum lre : LiveRoleEnum.values()) {
            if (lre.role == role) {
                return lre;
            }
        }
        return Audience;
    }
}
