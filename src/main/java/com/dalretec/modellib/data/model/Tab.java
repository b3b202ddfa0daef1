package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

/**
 * Tab entry of the AccountExtra tab lists (table "InitConfig_Tab").
 */
public class Tab extends RealmObject {
}
