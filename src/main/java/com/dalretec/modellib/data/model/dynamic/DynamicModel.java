package com.dalretec.modellib.data.model.dynamic;

import io.realm.RealmObject;

/**
 * One feed post (table "DynamicModel"), entry of DynamicInfo and BlogList.
 */
public class DynamicModel extends RealmObject {
}
