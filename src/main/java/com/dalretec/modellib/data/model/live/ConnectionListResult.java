/*
 * Wraps a ConnectionAnchor list read from the "list" key, whereas ConnectionResult reads from
 * "data".
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConnectionListResult {
    @SerializedName("list")
    public List<ConnectionAnchor> items;
}
