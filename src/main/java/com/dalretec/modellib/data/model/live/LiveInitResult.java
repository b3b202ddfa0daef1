/*
 * A Serializable wrapper whose "data" object holds only an address string; a missing "data" key
 * leaves info null.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveInitResult implements Serializable {

    @SerializedName(value = "data")
    public LiveInitInfo info;

    public static class LiveInitInfo implements Serializable {
        @SerializedName(value = "address")
        public String address;
    }

}
