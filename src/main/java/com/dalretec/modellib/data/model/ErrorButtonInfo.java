package com.dalretec.modellib.data.model;

/**
 * What ApiResultTransformer hands to the error handler: the content and button of a code 202
 * response, both null for other codes.
 */
public class ErrorButtonInfo {

	public String content;
	public ButtonInfo button;
}
