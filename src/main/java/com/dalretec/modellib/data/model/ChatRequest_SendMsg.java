package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

/**
 * The "send_msg" link of SendMsgRequest.
 */
public class ChatRequest_SendMsg extends RealmObject {
}
