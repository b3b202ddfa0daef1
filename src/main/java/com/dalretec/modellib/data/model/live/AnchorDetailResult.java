/*
 * A Gson-mapped response whose "data" object carries one user's profile. It holds identity
 * strings, gender as an int, the "xingguang" block as AnchorInfo, tags, a list of recommended
 * rooms, a follow flag and share info. Keys missing from the JSON leave fields at Java defaults:
 * null for objects and 0 for gender and isFollow.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.Tag;

import java.util.List;

public class AnchorDetailResult {
    @SerializedName(value = "data")
    public AnchorDetail detail;

    public static class AnchorDetail {
        @SerializedName(value = "userid")
        public String userid;
        @SerializedName(value = "username")
        public String username;
        @SerializedName(value = "nickname")
        public String nickname;
        @SerializedName(value = "avatar")
        public String avatar;
        @SerializedName(value = "address")
        public String address;
        @SerializedName(value = "gender")
        public int gender;
        @SerializedName(value = "age")
        public String age;
        @SerializedName(value = "xingguang")
        public AnchorInfo anchor;
        @SerializedName(value = "tags")
        public List<Tag> tags;
        @SerializedName(value = "recommend")
        public List<RecommendRoom> recommendRooms;
        /**
         * This is an int flag rather than a boolean, so it reads 0 when the key is absent.
         */
        @SerializedName(value = "isfollow")
        public int isFollow;
        @SerializedName(value = "viplevel")
        public String vipLevel;
        @SerializedName(value = "share")
        public LiveShareInfo share;
    }

}
