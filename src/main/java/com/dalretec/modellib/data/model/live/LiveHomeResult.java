/*
 * A Gson model for a home response: a list of ContentBlock banners plus two ChatHistory objects
 * read from "search" and "searchTop".
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ChatHistory;
import com.dalretec.modellib.data.model.ContentBlock;

import java.util.List;

public class LiveHomeResult {
    @SerializedName(value = "banner")
    public List<ContentBlock> banners;
    @SerializedName(value = "search")
    public ChatHistory search;
    @SerializedName(value = "searchTop")
    public ChatHistory searchTop;
}
