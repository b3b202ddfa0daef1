package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

/**
 * The "guardstat" link of UserInfo (table "UserInfo_Guardstat").
 */
public class UserGuardstat extends RealmObject {
}
