/*
 * Wraps a ConnectionAnchor list read from the "data" key.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConnectionResult {
    @SerializedName("data")
    public List<ConnectionAnchor> data;
}
