/*
 * Base SingleObserver that stores the Disposable in a public field. onSuccess does nothing until a
 * subclass overrides it. Each error is logged, converted to text by ErrorMessages and passed to
 * onError(String).
 */
package com.dalretec.modellib.net.response;

import com.elvishew.xlog.XLog;
import com.dalretec.modellib.net.ErrorMessages;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public abstract class ApiSingleObserver<T> implements SingleObserver<T> {

    public Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    public abstract void onError(String msg);

    @Override
    public void onSuccess(T t) {

    }

    @Override
    public void onError(Throwable t) {
        XLog.e(t);
        String message = ErrorMessages.getErrorMessage(t);
        onError(message);
    }
}
