package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

/**
 * Gallery entry of a ContentBlock (table "BannerInfo_Gallery").
 */
public class GalleryItem extends RealmObject {
}
