/*
 * A room suggestion inside AnchorDetail's "recommend" list, carrying room ids, status, host
 * details, a cover and a play address.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

public class RecommendRoom {
    @SerializedName(value = "ID")
    public String ID;
    @SerializedName(value = "roomid")
    public String roomid;
    @SerializedName(value = "status")
    public String status;
    @SerializedName(value = "userid")
    public String userid;
    @SerializedName(value = "cover")
    public String coverUrl;
    @SerializedName(value = "usernum")
    public String userNum;
    @SerializedName(value = "avatar")
    public String avatar;
    @SerializedName(value = "nickname")
    public String nickname;
    /**
     * Read from "playaddr", whereas LiveRoomItem and LiveRoomInfo read their URL from "playurl".
     */
    @SerializedName(value = "playaddr")
    public String playAddr;
    @SerializedName(value = "live_category")
    public String liveCategory;
    /**
     * Gender is a String here but an int in AnchorDetail, ConnectionAnchor and UserInfo.
     */
    @SerializedName(value = "gender")
    public String gender;
    @SerializedName(value = "age")
    public String age;
}
