/*
 * A badge read from "charm" and "tuhao" in ConnectionAnchor, with large and small icon URLs. Its
 * level and value arrive as strings, unlike AnchorInfo's int level.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

public class RankBadge {
    @SerializedName(value = "icon")
    public String icon;
    @SerializedName(value = "icon_s")
    public String iconSmall;
    @SerializedName(value = "level")
    public String level;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "value")
    public String value;
}
