/*
 * A Serializable room-and-host summary that both LiveRoomResult.toCommonInfo and
 * LiveRoomDetail.toCommonInfo build, and that Gson can also fill from matching keys. The two
 * converters fill different subsets, so which fields are set depends on the source. The detail
 * path leaves avatar, nickname, userid, username, role and isFollow at null or 0.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveCommonInfo implements Serializable {
    @SerializedName(value = "avatar")
    public String avatar;
    @SerializedName(value = "nickname")
    public String nickname;
    @SerializedName(value = "userid")
    public String userid;
    @SerializedName(value = "username")
    public String username;
    @SerializedName(value = "role")
    public int role;
    @SerializedName(value = "isfollow")
    public int isFollow;
    @SerializedName(value = "ID")
    public String ID;
    @SerializedName(value = "msgroomid")
    public String msgRoomId;
    @SerializedName(value = "roomid")
    public String roomId;
    @SerializedName(value = "notice")
    public String notice;
    @SerializedName(value = "redpack_goldnum_placeholder")
    public String redpackGoldNumPlaceholder;
    @SerializedName(value = "redpack_num_placeholder")
    public String redpackNumPlaceholder;
    @SerializedName(value = "redpack_remark_placeholder")
    public String redpackRemarkPlaceholder;

    /**
     * Both converters create their instances through this no-arg constructor.
     */
    public LiveCommonInfo() {
    }
}
