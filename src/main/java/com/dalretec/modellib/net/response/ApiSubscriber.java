/*
 * Flowable counterpart of ApiSingleObserver: errors are logged, converted to text and passed to
 * onError(String). onNext does nothing, and completion is only logged.
 */
package com.dalretec.modellib.net.response;

import com.elvishew.xlog.XLog;
import com.dalretec.modellib.net.ErrorMessages;

public abstract class ApiSubscriber<T> extends io.reactivex.subscribers.DisposableSubscriber<T> {

    public abstract void onError(String msg);

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable t) {
        XLog.e(t);
        String message = ErrorMessages.getErrorMessage(t);
        onError(message);
    }

    @Override
    public void onComplete() {
        XLog.e("onComplete");
    }
}
