package com.dalretec.modellib.data.model;

/**
 * Result of joining or starting a call (VideoService). No field of it is read yet.
 */
public class JoinInfo {
}
