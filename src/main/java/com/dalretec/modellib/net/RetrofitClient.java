/*
 * Keeps one shared Retrofit instance whose OkHttp interceptor rewrites every request. mapUrl may
 * redirect the request to the server in the api.base system property, and sessionHeaders adds the
 * logged-in account's userid and token. The instance is built lazily under the class lock. Because
 * the interceptor calls both helpers on each request, later changes to the property or the login
 * state apply without rebuilding it.
 */
package com.dalretec.modellib.net;

import com.dalretec.modellib.data.model.LoginAccount;
import com.dalretec.modellib.service.UserRepository;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 生成各个接口的 Retrofit 实例。接口地址都是完整 URL，所以 baseUrl 不起作用。
 * 系统属性 api.base 设置时（如 http://127.0.0.1:8765/），所有请求改发到该服务器，原来的主机名作为第一段路径。
 */
public class RetrofitClient {

    private static Retrofit retrofit;

    /** api.base 设置时，把完整 URL 改发到该服务器（原主机名作为第一段路径）；未设置时原样返回 */
    public static String mapUrl(String address) {
        String base = System.getProperty("api.base");
        HttpUrl url = HttpUrl.parse(address);
        // An address HttpUrl cannot parse is returned unchanged, the same as when the property is
        // unset or empty.
        if (base == null || base.isEmpty() || url == null) {
            return address;
        }
        String query = url.encodedQuery();
        return base.replaceAll("/+$", "") + "/" + url.host() + url.encodedPath() + (query != null ? "?" + query : "");
    }

    /** 已登录时的账号和会话请求头（userid、token），服务器据此识别用户（会话失效返回 301）；未登录时为空 */
    public static Map<String, String> sessionHeaders() {
        Map<String, String> headers = new HashMap<>();
        LoginAccount account = UserRepository.getAccount();
        // Both headers are added only when a token exists, so a logged-out account sends neither.
        if (account != null && account.getToken() != null) {
            headers.put("userid", account.getUserId());
            headers.put("token", account.getToken());
        }
        return headers;
    }

    public static synchronized <T> T create(Class<T> service) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            Request.Builder builder = request.newBuilder();
                            builder.url(mapUrl(request.url().toString()));
                            for (Map.Entry<String, String> header : sessionHeaders().entrySet()) {
                                // header() replaces any value a service method already set under
                                // the same name.
                                builder.header(header.getKey(), header.getValue());
                            }
                            return chain.proceed(builder.build());
                        }
                    })
                    .build();
            // Retrofit's builder requires a base URL even though every service method here uses a
            // full URL.
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://app.example/")
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
