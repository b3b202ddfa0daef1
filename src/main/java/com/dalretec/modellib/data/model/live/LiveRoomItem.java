/*
 * One room entry in LiveRoomListResult's "data" list, filled by Gson. It holds the room and
 * message-room ids, host identity, cover and play URLs, the AnchorInfo block, category, city and a
 * picture.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

public class LiveRoomItem {
    @SerializedName(value = "ID")
    public String ID;
    @SerializedName(value = "roomid")
    public String roomid;
    @SerializedName(value = "avatar")
    public String avatar;
    @SerializedName(value = "userid")
    public String userid;
    @SerializedName(value = "username")
    public String username;
    @SerializedName(value = "nickname")
    public String nickname;
    @SerializedName(value = "roomname")
    public String roomName;
    @SerializedName(value = "msgroomid")
    public String msgRoomId;
    @SerializedName(value = "cover")
    public String coverUrl;
    @SerializedName(value = "playurl")
    public String playUrl;
    @SerializedName(value = "xingguang")
    public AnchorInfo anchor;
    /**
     * The user count arrives as a String, so any numeric use needs parsing.
     */
    @SerializedName(value = "usernum")
    public String userNum;
    @SerializedName(value = "live_category")
    public String liveCategory;
    @SerializedName(value = "city")
    public String city;
    @SerializedName(value = "pic")
    public String pic;
}
