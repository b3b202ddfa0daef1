package com.dalretec.modellib.data.model.dynamic;

/**
 * Result of NearbyApi.getBlogDetail / unlockBlog. No field of it is read yet.
 */
public class BlogDetail {
}
