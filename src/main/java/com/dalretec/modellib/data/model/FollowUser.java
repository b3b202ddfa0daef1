package com.dalretec.modellib.data.model;

/**
 * Element of the follow list (NearbyApi.getFollowList). No field of it is read yet.
 */
public class FollowUser {
}
