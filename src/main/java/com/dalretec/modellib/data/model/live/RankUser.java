package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.Tag;

/**
 * Element of LiveRoomInfo.list.
 */
public class RankUser {
    @SerializedName(value = "avatar")
    public String avatar;
    @SerializedName(value = "nickname")
    public String nickname;
    @SerializedName(value = "userid")
    public String userid;
    @SerializedName(value = "rolename")
    public String roleName;
    /**
     * The "ranking_day" object is decoded as a Tag.
     */
    @SerializedName(value = "ranking_day")
    public Tag dayRank;
    @SerializedName(value = "xingguang")
    public AnchorInfo anchor;
}
