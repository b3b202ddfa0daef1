package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

/**
 * The "charm" link of UserInfo (table "UserInfo_Charm").
 */
public class UserCharm extends RealmObject {
}
