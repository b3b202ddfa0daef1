/*
 * A Gson wrapper whose "data" object holds one user's profile: tags, address, avatar, gender, age,
 * points, names, a follow flag, a "timelong" string, a user count, VIP level and share info.
 * Missing keys leave the int and float fields at 0.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.Tag;

import java.util.List;

public class UserInfoResult {
    @SerializedName(value = "data")
    public UserInfo info;

    public static class UserInfo {
        @SerializedName(value = "tags")
        public List<Tag> tags;
        @SerializedName(value = "address")
        public String address;
        @SerializedName(value = "avatar")
        public String avatar;
        @SerializedName(value = "gender")
        public int gender;
        @SerializedName(value = "age")
        public String age;
        @SerializedName(value = "jifen")
        public String points;
        @SerializedName(value = "nickname")
        public String nickname;
        @SerializedName(value = "username")
        public String username;
        @SerializedName(value = "isfollow")
        public int isFollow;
        /**
         * The "xingguang" key is read as a float here, while AnchorDetail, ConnectionAnchor and
         * the room models read the same key as an AnchorInfo object, so these responses differ in
         * shape.
         */
        @SerializedName(value = "xingguang")
        public float starLevel;
        @SerializedName(value = "timelong")
        public String timeLong;
        @SerializedName(value = "usernum")
        public String userNum;
        @SerializedName(value = "viplevel")
        public String vipLevel;
        @SerializedName(value = "share")
        public LiveShareInfo share;
    }
}
