/*
 * Holds one process-wide ErrorHandler. ApiResultTransformer calls it for each failing code other
 * than 301, and setting null turns off those calls.
 */
package com.dalretec.modellib.net.response;

import com.dalretec.modellib.data.model.ErrorButtonInfo;

public class ErrorHandlerHolder {
    private static ErrorHandler errorHandler;

    public static ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public static void setErrorHandler(ErrorHandler errorHandler) {
        ErrorHandlerHolder.errorHandler = errorHandler;
    }

    public interface ErrorHandler {
        boolean handle(int errorCode, ErrorButtonInfo errorButtonInfo);
    }
}
