package com.ralmedor.coal;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralmedor.coal.app.CommonDialogService;
import com.ralmedor.commonsdk.core.Constants;
import com.ralmedor.commonsdk.utils.DialogUtils;
import com.ralmedor.commonsdk.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.CoalStubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app (its manifest Application) runs under Robolectric against the stub server
 * (see {@link CoalTestRunner}); each test starts from a signed-out state, with the services the app started
 * running, as a phone would run them.
 */
@RunWith(CoalTestRunner.class)
public abstract class CoalTestSupport {
    /** The seed's grid worker account. */
    public static final String USER = "grider1";
    public static final String PASSWORD = "Coal@2024";

    protected Application app;

    @Before
    public final void startFromSignedOut() {
        app = RuntimeEnvironment.getApplication();
        // requests and retry timers of earlier tests end here, so they can't reach this test's screens
        Schedulers.shutdown();
        Schedulers.start();
        Constants.TOKEN = "";
        Constants.USERID = "";
        DialogUtils.getInstances().cancel();
        RetrofitUrlManager.getInstance().removeGlobalDomain();
        runStartedServices();
    }

    public static CoalStubServer server() {
        return CoalTestRunner.server();
    }

    /** Creates and starts every service the app asked to start (Robolectric only records the request). */
    public void runStartedServices() {
        ShadowApplication shadowApp = shadowOf(app);
        Intent intent;
        while ((intent = shadowApp.getNextStartedService()) != null) {
            if (CommonDialogService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildService(CommonDialogService.class, intent).create().startCommand(0, 1);
            }
        }
    }

    /**
     * Signs in as {@link #USER} at the server's token endpoint and stores the session as the login screen does:
     * Constants.TOKEN and USERID, the "token" and "refreshToken" preferences.
     */
    public JsonObject signIn() {
        FormBody form = new FormBody.Builder()
                .add("client_id", "mob").add("client_secret", "mob")
                .add("grant_type", "password").add("username", USER).add("password", PASSWORD).build();
        Request request = new Request.Builder().url(Constants.BASEURLFORLOGIN + "sys/oauth/token").post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject token = new JsonParser().parse(response.body().string()).getAsJsonObject();
            Constants.TOKEN = token.get("access_token").getAsString();
            Constants.USERID = USER;
            SharedPreferencesUtils.setParam(app, "token", Constants.TOKEN);
            SharedPreferencesUtils.setParam(app, "refreshToken", token.get("refresh_token").getAsString());
            return token;
        } catch (IOException e) {
            throw new IllegalStateException("sign-in failed", e);
        }
    }

    /** Runs the main looper until the condition holds, while background work goes on; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

}
