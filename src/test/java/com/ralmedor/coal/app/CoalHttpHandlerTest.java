/*
 * Drives CoalDataService through the app's own Retrofit and OkHttp setup against the stub server.
 * The tests cover four things: the token being attached, an expired token being refreshed and the
 * request replayed, a token that cannot be refreshed ending on the login screen, and the login
 * screen sending no token. Each test starts signed out and signs in over the stub server. Some
 * first open a bare screen so that there is an activity on top.
 */
package com.ralmedor.coal.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.utils.ArmsUtils;
import com.ralmedor.coal.CoalTestSupport;
import com.ralmedor.coal.mvp.model.api.service.CoalDataService;
import com.ralmedor.coal.mvp.model.entity.UserInfoVO;
import com.ralmedor.coal.mvp.ui.activity.CoalLoginActivity;
import com.ralmedor.commonsdk.core.Constants;
import com.ralmedor.commonsdk.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import io.reactivex.Observable;
import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's OkHttp client (CoalHttpHandlerImpl as the GlobalHttpHandler) against the stub server. */
public class CoalHttpHandlerTest extends CoalTestSupport {

    /**
     * A bare AppCompatActivity brought up to resumed, giving the app a screen on top. The redirect
     * checks expect this screen to be finishing afterwards.
     */
    private Activity openScreen() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * The call is built from the app's component, so it passes through the app's client and
     * handler rather than the test's HTTP client.
     */
    private Observable<UserInfoVO> userInfo() {
        return ArmsUtils.obtainAppComponentFromContext(app).repositoryManager()
                .obtainRetrofitService(CoalDataService.class).getUserInfo();
    }

    @Test
    public void requestCarriesTheTokenAndARefusedOneIsRefreshedOnceAndReplayed() {
        openScreen();
        signIn();
        assertEquals(USER, userInfo().blockingFirst().getPrincipal().getLoginId());
        String oldToken = Constants.TOKEN;
        String oldRefresh = (String) SharedPreferencesUtils.getParam(app, "refreshToken", "");
        // From here the stub server refuses the token just issued, so the next call meets a 401.
        server().expireAccessTokens();

        // This succeeding means the 401 was answered by a refresh and a replay. The new access
        // token must be in Constants.TOKEN and in the "token" preference, and the refresh token
        // must have been replaced as well.
        assertEquals(USER, userInfo().blockingFirst().getPrincipal().getLoginId());
        assertNotEquals(oldToken, Constants.TOKEN);
        assertEquals(Constants.TOKEN, SharedPreferencesUtils.getParam(app, "token", ""));
        String newRefresh = (String) SharedPreferencesUtils.getParam(app, "refreshToken", "");
        assertNotEquals(oldRefresh, newRefresh);

        // the next request goes out with the new token straight away
        assertEquals(USER, userInfo().blockingFirst().getPrincipal().getLoginId());
        // An unchanged refresh token shows that the third call went out with the new token and did
        // not refresh again.
        assertEquals(newRefresh, SharedPreferencesUtils.getParam(app, "refreshToken", ""));
    }

    @Test
    public void withNoScreenOnTopARequestStillCarriesTheToken() {
        // No screen is opened first, so this covers a request made while no activity is on top.
        signIn();
        assertEquals(USER, userInfo().blockingFirst().getPrincipal().getLoginId());
    }

    /** A server that answers the first request with a 401 and then takes no more connections. */
    @Test
    public void aReplayThatGetsNoAnswerLeavesTheRefusalReadable() throws Exception {
        openScreen();
        signIn();
        // A one-connection listener on loopback, on a free port, standing in for a server.
        ServerSocket once = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (Socket s = once.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                // Reads the request head up to its blank line. The body is never read.
                while (!in.readLine().isEmpty()) {
                    // the request's head
                }
                // The listener closes before the answer is sent, so a replayed request cannot
                // connect.
                once.close();
                // A 401 whose body is "{}", two bytes long as Content-Length says.
                s.getOutputStream().write(("HTTP/1.1 401 Unauthorized\r\nContent-Type: application/json\r\n"
                        + "Content-Length: 2\r\nConnection: close\r\n\r\n{}").getBytes("UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }).start();
        try {
            // A full URL sends this call to the one-shot listener instead of the stub server.
            ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(CoalDataService.class)
                    .downloadFile("http://127.0.0.1:" + once.getLocalPort() + "/file").blockingFirst();
            throw new AssertionError("expected the 401");
        } catch (HttpException e) {
            assertEquals(401, e.code());
            // Even after the replay failed, the original 401 and its body "{}" must still be
            // readable from the exception.
            assertEquals("{}", e.response().errorBody().string());
        }
    }

    /**
     * Expects a 401 from the user-info call. After the main looper runs, the given screen must be
     * finishing and the next started activity must be CoalLoginActivity.
     */
    private void assertRefusedAndSentToLogin(Activity screen) {
        try {
            userInfo().blockingFirst();
            throw new AssertionError("expected the 401");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        // Idling runs the main-thread work queued by the refusal before the screen and intent are
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CoalLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tokenThatCannotBeRefreshedLeadsToTheLoginScreen() {
        Activity screen = openScreen();
        signIn();
        // First case: the stored refresh token is empty.
        SharedPreferencesUtils.setParam(app, "refreshToken", "");
        server().expireAccessTokens();
        assertRefusedAndSentToLogin(screen);

        // A new screen is needed because the previous one was finished by the redirect.
        screen = openScreen();
        signIn();
        // Second case: a refresh token the server never issued.
        SharedPreferencesUtils.setParam(app, "refreshToken", "not-issued");
        server().expireAccessTokens();
        assertRefusedAndSentToLogin(screen);
    }

    @Test
    public void loginScreenSendsNoToken() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The login screen is created before signing in. The 401 expected below after signIn shows
        // that the token is left off requests while this screen is up.
        Robolectric.buildActivity(CoalLoginActivity.class).setup();
        signIn();
        try {
            userInfo().blockingFirst();
            throw new AssertionError("expected the 401");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }
}
