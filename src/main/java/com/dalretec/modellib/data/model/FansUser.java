package com.dalretec.modellib.data.model;

/**
 * Element of the fans list (NearbyApi.getFansList). No field of it is read yet.
 */
public class FansUser {
}
