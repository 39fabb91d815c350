// Stand-in for MVPArms' RequestInterceptor (com.jess.arms.http.log): hands each response, with its body read as a
// string when it is JSON, to the GlobalHttpHandler.
package com.jess.arms.http.log;

import androidx.annotation.NonNull;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public class RequestInterceptor implements Interceptor {
    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(GlobalHttpHandler handler) {
        this.mHandler = handler;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        String bodyString = null;
        ResponseBody responseBody = originalResponse.body();
        if (responseBody != null && isJson(responseBody.contentType())) {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer().clone();
            MediaType contentType = responseBody.contentType();
            Charset charset = contentType.charset(Charset.forName("UTF-8"));
            bodyString = buffer.readString(charset);
        }
        // MVPArms' RequestInterceptor also logs and decodes gzip bodies, and skips the handler
        // when none is set; this stub calls it unconditionally.
        return mHandler.onHttpResultResponse(bodyString, chain, originalResponse);
    }

    public static boolean isJson(MediaType mediaType) {
        return mediaType != null && mediaType.subtype() != null && mediaType.subtype().toLowerCase().contains("json");
    }
}
