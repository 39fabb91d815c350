package com.ralmedor.coal.menu;

import com.ralmedor.commonsdk.core.Constants;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Calls to the stub server made by the tests themselves, as the signed-in user. */
final class MenuTests {
    private MenuTests() {
    }

    static String post(String path, String json) {
        Request request = new Request.Builder().url(Constants.BASEURL + path)
                .header("Authorization", "bearer " + Constants.TOKEN)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
