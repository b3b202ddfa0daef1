/*
 * A Gson wrapper for a room detail under "data", holding ids, the notice, a push address,
 * red-packet placeholder texts and share info. Its toCommonInfo copies the room-level fields into
 * a LiveCommonInfo, so code that expects that type can use a detail response.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

public class LiveRoomDetailResult {
    @SerializedName(value = "data")
    public LiveRoomDetail detail;

    public static class LiveRoomDetail {
        @SerializedName(value = "ID")
        public String ID;
        @SerializedName(value = "roomid")
        public String roomId;
        @SerializedName(value = "msgroomid")
        public String msgRoomId;
        @SerializedName(value = "notice")
        public String notice;
        @SerializedName(value = "pushaddr")
        public String pushAddr;
        @SerializedName(value = "redpack_num_placeholder")
        public String redpackNumPlaceholder;
        @SerializedName(value = "redpack_goldnum_placeholder")
        public String redpackGoldNumPlaceholder;
        @SerializedName(value = "redpack_remark_placeholder")
        public String redpackRemarkPlaceholder;
        @SerializedName(value = "share")
        public LiveShareInfo share;

        /**
         * Returns null when the detail is null, so callers must check the result.
         */
        public static LiveCommonInfo toCommonInfo(LiveRoomDetail detail) {
            LiveCommonInfo liveRoomInfo = null;
            if (detail != null) {
                // Copies only seven fields and drops pushAddr and share. The host fields of
                // LiveCommonInfo (avatar, nickname, userid, username, role and isFollow) stay null
                // or 0, because a detail carries none of them.
                liveRoomInfo = new LiveCommonInfo();
                liveRoomInfo.ID = detail.ID;
                liveRoomInfo.msgRoomId = detail.msgRoomId;
                liveRoomInfo.roomId = detail.roomId;
                liveRoomInfo.notice = detail.notice;
                liveRoomInfo.redpackGoldNumPlaceholder = detail.redpackGoldNumPlaceholder;
                liveRoomInfo.redpackNumPlaceholder = detail.redpackNumPlaceholder;
                liveRoomInfo.redpackRemarkPlaceholder = detail.redpackRemarkPlaceholder;
            }
            return liveRoomInfo;
        }
    }
}
