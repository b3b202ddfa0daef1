/*
 * A Gson model for one user in a room's list, with identity fields, a role name, a Tag read from
 * "ranking_day" and the AnchorInfo block.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.Tag;

import java.io.Serializable;

/**
 * Element of LiveRoomInfo.list. Serializable because LiveRoomInfo, itself Serializable, holds a
 * list of it.
 */
public class RankUser implements Serializable {
    @SerializedName(value = "avatar")
    public String avatar;
    @SerializedName(value = "nickname")
    public String nickname;
    @SerializedName(value = "userid")
    public String userid;
    @SerializedName(value = "rolename")
    public String roleName;
    /**
     * The day ranking arrives as a Tag object, not as a number.
     */
    @SerializedName(value = "ranking_day")
    public Tag dayRank;
    @SerializedName(value = "xingguang")
    public AnchorInfo anchor;
}
