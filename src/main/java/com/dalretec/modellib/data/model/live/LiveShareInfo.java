/*
 * A Serializable holder for share content: an image URL, a link URL, body text and a title,
 * embedded under "share" in several responses.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveShareInfo implements Serializable {
    @SerializedName(value = "imgurl")
    public String imgUrl;
    @SerializedName(value = "url")
    public String url;
    @SerializedName(value = "body")
    public String body;
    @SerializedName(value = "title")
    public String title;
}
