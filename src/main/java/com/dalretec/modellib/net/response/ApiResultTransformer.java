/*
 * Turns a Single of ApiResult into a Single of its data, running the request on the IO scheduler
 * and delivering results on the Android main thread. Code 0 emits the data. Code 301 logs in again
 * with the stored user id and password, then resubscribes the original request through this same
 * transformer. Every other code is first passed, with the 202 extras, to the handler in
 * ErrorHandlerHolder, then fails the Single with ApiError. Instances are obtained only through
 * forType, one per type.
 */
package com.dalretec.modellib.net.response;

import com.dalretec.modellib.data.model.ErrorButtonInfo;
import com.dalretec.modellib.data.model.LoginAccount;
import com.dalretec.modellib.net.ApiError;
import com.dalretec.modellib.service.UserRepository;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ApiResultTransformer<T> implements SingleTransformer<ApiResult<T>, T> {

    /**
     * Entries are added by forType and never removed, so the map keeps one transformer for every
     * distinct type requested. For example, two calls of forType(UserInfo.class) return the same
     * object.
     */
    private static Map<Type, ApiResultTransformer> transformers = new HashMap<>();

    /**
     * Returns one cached instance per Type, created on first request. The instance holds only its
     * type, so returning it as ApiResultTransformer<R> is an unchecked cast.
     */
    public static <R> ApiResultTransformer<R> forType(Type type) {
        ApiResultTransformer transformer = transformers.get(type);
        if (transformer == null) {
            transformer = new ApiResultTransformer(type);
            transformers.put(type, transformer);
        }

        return transformer;
    }

    /**
     * Consulted only to recognise a SharedInstance call when a successful reply has null data.
     */
    private final Type type;

    private ApiResultTransformer(Type type) {
        this.type = type;
    }

    @Override
    public SingleSource<T> apply(Single<ApiResult<T>> upstream) {
        // subscribeOn sends the request on an IO thread. The flatMap below, and so the error
        // handler call, also runs there, since observeOn switches to the main thread only after
        // it.
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .flatMap(new Function<ApiResult<T>, SingleSource<? extends T>>() {
                @Override
                public SingleSource<? extends T> apply(@NonNull ApiResult<T> apiResult) throws Exception {
                    return handleResult(apiResult);
                }

                public SingleSource<? extends T> handleResult(@NonNull ApiResult<T> result) throws Exception {
                    int code = result.code;
                    // Single.just rejects null. A data-less success of a SharedInstance call
                    // emits the shared instance; for any other type, null data is an error.
                    if (code == 0) {
                        if (result.data == null && type == SharedInstance.class) {
                            return Single.just((T) SharedInstance.getInstance());
                        }
                        return Single.just(result.data);
                    }

                    // auto relogin
                    if (code == 301) {
                        LoginAccount account = UserRepository.getAccount();
                        // The result the caller finally receives is that of the retried request,
                        // not the 301 reply.
                        return UserRepository.loginByUserId(account.getUserId(), account.getPassword())
                            .flatMap(new Function<LoginAccount, SingleSource<T>>() {
                                @Override
                                public SingleSource<T> apply(LoginAccount account) throws Exception {
                                    return retry(account);
                                }

                                public SingleSource<T> retry(LoginAccount account) throws Exception {
                                    // Composing the original upstream with this transformer again
                                    // resubscribes it, so the request is sent once more. A further
                                    // 301 reply repeats the login and retry.
                                    return upstream.compose(ApiResultTransformer.this);
                                }
                            });
                    }

                    // Built for every failing code, but content and button are copied only for
                    // 202; for other codes the fields keep their defaults.
                    ErrorButtonInfo errorButtonInfo = new ErrorButtonInfo();
                    if (code == 202) {
                        errorButtonInfo.content = result.content;
                        errorButtonInfo.button = result.button;
                    }

                    // The boolean returned by handle is ignored, so the ApiError below is thrown
                    // whatever the handler answers.
                    if (ErrorHandlerHolder.getErrorHandler() != null) {
                        ErrorHandlerHolder.getErrorHandler().handle(code, errorButtonInfo);
                    }

                    // Carries the server code and its info text to the subscriber's onError.
                    throw new ApiError(code, result.msg);
                }
            })
            .observeOn(AndroidSchedulers.mainThread());
    }

}
