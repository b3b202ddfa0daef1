package com.dalretec.modellib.data.model;

/**
 * User info from a third-party login platform (e.g. WXUserInfo).
 */
public interface TPUserInfo {
}
