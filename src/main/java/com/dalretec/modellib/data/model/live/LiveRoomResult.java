/*
 * A Serializable Gson wrapper whose "data" holds a room and its host, the follow flag and role, a
 * play URL, share info, a RankUser list, icons, a connection flag and red packets. toCommonInfo
 * projects the room and host fields into a LiveCommonInfo. LiveRoomDetail.toCommonInfo produces
 * the same type, so later code can take either source.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.UserUpdateResp;

import java.io.Serializable;
import java.util.List;

public class LiveRoomResult implements Serializable {

    @SerializedName(value = "data")
    public LiveRoomInfo roomInfo;

    /**
     * Serializable like its wrapper; its AnchorInfo, LiveShareInfo and RankUser members are
     * declared Serializable too.
     */
    public static class LiveRoomInfo implements Serializable {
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
        @SerializedName(value = "redpack_num_placeholder")
        public String redpackNumPlaceholder;
        @SerializedName(value = "redpack_goldnum_placeholder")
        public String redpackGoldNumPlaceholder;
        @SerializedName(value = "redpack_remark_placeholder")
        public String redpackRemarkPlaceholder;
        @SerializedName(value = "msgroomid")
        public String msgRoomId;
        @SerializedName(value = "notice")
        public String notice;
        @SerializedName(value = "pic")
        public String pic;
        @SerializedName(value = "voice_id")
        public String voiceId;
        @SerializedName(value = "xingguang")
        public AnchorInfo anchor;
        @SerializedName(value = "usernum")
        public String userNum;
        @SerializedName(value = "isfollow")
        public int isFollow;
        /**
         * This value can go to LiveRoleEnum.fromRole, which maps any code other than 0, 1, 10 and
         * 20 to Audience.
         */
        @SerializedName(value = "role")
        public int role;
        @SerializedName(value = "playurl")
        public String playUrl;
        @SerializedName(value = "share")
        public LiveShareInfo share;
        @SerializedName(value = "charm")
        public String charm;
        @SerializedName(value = "status")
        public String status;
        @SerializedName(value = "list")
        public List<RankUser> list;
        @SerializedName(value = "icons")
        public List<String> icons;
        /**
         * "live_connection" and "ispackets" are int flags that stay 0 when their keys are absent.
         */
        @SerializedName(value = "live_connection")
        public int liveConnection;
        @SerializedName(value = "ispackets")
        public int isPackets;
        @SerializedName(value = "packets")
        public List<UserUpdateResp.Redpacket> packets;
    }

    /**
     * Returns null for null info; otherwise it copies twelve fields and renames roomid to roomId.
     */
    public static LiveCommonInfo toCommonInfo(LiveRoomInfo info) {
        LiveCommonInfo liveRoomInfo = null;
        if (info != null) {
            // role is not copied, so LiveCommonInfo.role stays 0 and LiveRoleEnum.fromRole(0)
            // yields Audience even when info.role is 10. anchor, playUrl, share and the lists are
            // dropped as well.
            liveRoomInfo = new LiveCommonInfo();
            liveRoomInfo.avatar = info.avatar;
            liveRoomInfo.nickname = info.nickname;
            liveRoomInfo.userid = info.userid;
            liveRoomInfo.username = info.username;
            liveRoomInfo.isFollow = info.isFollow;
            liveRoomInfo.ID = info.ID;
            liveRoomInfo.msgRoomId = info.msgRoomId;
            liveRoomInfo.roomId = info.roomid;
            liveRoomInfo.notice = info.notice;
            liveRoomInfo.redpackGoldNumPlaceholder = info.redpackGoldNumPlaceholder;
            liveRoomInfo.redpackNumPlaceholder = info.redpackNumPlaceholder;
            liveRoomInfo.redpackRemarkPlaceholder = info.redpackRemarkPlaceholder;
        }
        return liveRoomInfo;
    }
}
