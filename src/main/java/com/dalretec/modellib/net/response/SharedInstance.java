/*
 * Stateless singleton that ApiResultTransformer emits when a SharedInstance call succeeds without
 * data.
 */
package com.dalretec.modellib.net.response;

public class SharedInstance {
    private static final SharedInstance INSTANCE = new SharedInstance();

    public static SharedInstance getInstance() {
        return INSTANCE;
    }

    private SharedInstance() {

    }
}
