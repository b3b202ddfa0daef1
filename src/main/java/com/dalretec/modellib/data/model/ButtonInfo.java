package com.dalretec.modellib.data.model;

/**
 * The "button" of an error response (code 202). No field of it is read yet.
 */
public class ButtonInfo {
}
