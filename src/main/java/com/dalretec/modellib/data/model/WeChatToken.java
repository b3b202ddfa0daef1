package com.dalretec.modellib.data.model;

/**
 * WeChat OAuth token response (AuthApi). No field of it is read yet.
 */
public class WeChatToken {
}
