package com.ralmedor.coal;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralmedor.coal.app.CommonDialogService;
import com.ralmedor.coal.mvp.ui.activity.MainMenuActivity;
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
import java.util.function.Predicate;

import io.reactivex.schedulers.Schedulers;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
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

    public static final OkHttpClient HTTP = new OkHttpClient();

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

    /** The server's token answer (access_token, refresh_token) for {@link #USER} and this password; null when refused. */
    public static JsonObject token(String password) {
        FormBody form = new FormBody.Builder()
                .add("client_id", "mob").add("client_secret", "mob")
                .add("grant_type", "password").add("username", USER).add("password", password).build();
        return send(new Request.Builder().url(Constants.BASEURLFORLOGIN + "sys/oauth/token").post(form));
    }

    /**
     * Signs in as {@link #USER} at the server's token endpoint and stores the session as the login screen does:
     * Constants.TOKEN and USERID, the "token" and "refreshToken" preferences.
     */
    public void signIn() {
        JsonObject token = token(PASSWORD);
        Constants.TOKEN = token.get("access_token").getAsString();
        Constants.USERID = USER;
        SharedPreferencesUtils.setParam(app, "token", Constants.TOKEN);
        SharedPreferencesUtils.setParam(app, "refreshToken", token.get("refresh_token").getAsString());
    }

    /** Posts JSON to the server as the signed-in user; returns its JSON answer. */
    public static JsonObject call(String path, String json) {
        return send(new Request.Builder().url(Constants.BASEURL + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)));
    }

    /** Sends the request with the signed-in user's token; returns the JSON answer, or null on a refusal. */
    public static JsonObject send(Request.Builder request) {
        try (Response response = HTTP.newCall(request.header("Authorization", "bearer " + Constants.TOKEN).build()).execute()) {
            return response.isSuccessful() ? new JsonParser().parse(response.body().string()).getAsJsonObject() : null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores a report in 正定镇 found now, with the further fields given (a JSON member list); returns the stored report. */
    public static JsonObject addReport(String fields) {
        return call("/noburn/core/noburnInfo/add", "{\"regionCode\":\"130123100000\",\"city\":\"石家庄市\",\"country\":\"正定县\","
                + "\"town\":\"正定镇\",\"findTime\":" + System.currentTimeMillis() + ",\"findPeople\":\"李卫东\","
                + "\"latitude\":38.148,\"longitude\":114.582," + fields + "}").getAsJsonObject("data");
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view under root (root included, depth first) that matches. */
    public static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view under root showing exactly this text. */
    public static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** Taps the view showing this text where a finger would land: on it or its first clickable parent. */
    public static void tap(View root, String text) {
        View v = withText(root, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Opens the app's main menu and taps its tab with this title; returns the tab's fragment of the given type. */
    public static <T extends Fragment> T openTab(String title, Class<T> type) {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        waitUntil(() -> ((ViewPager) menu.findViewById(R.id.view_pager)).getAdapter() != null);
        tap(menu.findViewById(R.id.magic_indicator), title);
        ShadowLooper.idleMainLooper();
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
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
