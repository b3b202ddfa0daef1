package com.dalretec.modellib.data.model;

/**
 * Result of AuthApi.getBkdmInfo. No field of it is read yet.
 */
public class BkdmInfo {
}
