package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

/**
 * Entry of the UserInfo "profile" list (table "LabelInfo").
 */
public class LabelInfo extends RealmObject {
}
