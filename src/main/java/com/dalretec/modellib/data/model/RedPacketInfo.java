package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Result of sending a red packet (UserService.putRedPacket). Passed between screens in an Intent.
 */
public class RedPacketInfo implements Serializable {

	@SerializedName(value = "redpacket")
	public UserUpdateResp.Redpacket redpacket;
}
