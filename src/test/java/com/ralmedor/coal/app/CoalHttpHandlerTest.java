package com.ralmedor.coal.app;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.utils.ArmsUtils;
import com.ralmedor.coal.CoalTestSupport;
import com.ralmedor.commonsdk.core.Constants;
import com.ralmedor.commonsdk.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.http.GET;
import retrofit2.http.Headers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The app's OkHttp client (CoalHttpHandlerImpl as the GlobalHttpHandler) against the stub server. */
public class CoalHttpHandlerTest extends CoalTestSupport {

    interface UserApi {
        @Headers("Domain-Name: cbLogin")
        @GET("sys/rest/user")
        Observable<ResponseBody> getUserInfo();
    }

    private Activity openScreen() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private Observable<ResponseBody> userInfo() {
        return ArmsUtils.obtainAppComponentFromContext(app).repositoryManager()
                .obtainRetrofitService(UserApi.class).getUserInfo();
    }

    @Test
    public void requestCarriesTheBearerToken() throws Exception {
        openScreen();
        signIn();
        assertTrue(userInfo().blockingFirst().string().contains(USER));
    }

    @Test
    public void refusedTokenIsRefreshedOnceAndTheRequestReplayed() throws Exception {
        openScreen();
        signIn();
        String oldToken = Constants.TOKEN;
        String oldRefresh = (String) SharedPreferencesUtils.getParam(app, "refreshToken", "");
        server().expireAccessTokens();

        assertTrue(userInfo().blockingFirst().string().contains(USER));
        assertNotEquals(oldToken, Constants.TOKEN);
        assertEquals(Constants.TOKEN, SharedPreferencesUtils.getParam(app, "token", ""));
        String newRefresh = (String) SharedPreferencesUtils.getParam(app, "refreshToken", "");
        assertNotEquals(oldRefresh, newRefresh);

        // the next request goes out with the new token straight away
        assertTrue(userInfo().blockingFirst().string().contains(USER));
        assertEquals(newRefresh, SharedPreferencesUtils.getParam(app, "refreshToken", ""));
    }

    @Test
    public void withoutRefreshTokenTheScreensAreClosed() {
        Activity screen = openScreen();
        signIn();
        SharedPreferencesUtils.setParam(app, "refreshToken", "");
        server().expireAccessTokens();

        try {
            userInfo().blockingFirst();
            throw new AssertionError("expected the 401");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        assertTrue(screen.isFinishing());
    }
}
