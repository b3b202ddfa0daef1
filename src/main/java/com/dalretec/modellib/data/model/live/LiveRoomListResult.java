/*
 * Wraps the LiveRoomItem list read from the "data" key.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveRoomListResult {
    @SerializedName("data")
    public List<LiveRoomItem> data;
}
