package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

/**
 * Product entry of ProductList and AccountExtra (table "InitConfig_Product").
 */
public class Product2 extends RealmObject {
}
