/*
 * A Gson model for one user in a connection list, used by both ConnectionListResult and
 * ConnectionResult. Besides identity fields, it carries two RankBadge objects from "charm" and
 * "tuhao" and the shared AnchorInfo from "xingguang".
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.Tag;

import java.util.List;

public class ConnectionAnchor {
    @SerializedName(value = "userid")
    public String userid;
    @SerializedName(value = "nickname")
    public String nickname;
    @SerializedName(value = "gender")
    public int gender;
    @SerializedName(value = "age")
    public String age;
    @SerializedName(value = "isconnection")
    public int isConnection;
    /**
     * The gift gold amount arrives as a String, so any numeric use needs parsing.
     */
    @SerializedName(value = "giftgold")
    public String giftGold;
    @SerializedName(value = "avatar")
    public String avatar;
    @SerializedName(value = "tags")
    public List<Tag> tags;
    @SerializedName(value = "xingguang")
    public AnchorInfo anchor;
    @SerializedName(value = "charm")
    public RankBadge charmBadge;
    @SerializedName(value = "tuhao")
    public RankBadge wealthBadge;
    @SerializedName(value = "voice_id")
    public String voiceId;
}
