package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

/**
 * The "medals" link of UserInfo (table "MedalsInfo").
 */
public class MedalsInfo extends RealmObject {
}
