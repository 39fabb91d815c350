package com.ralmedor.coal.menu;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralmedor.commonsdk.core.Constants;

import java.io.IOException;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Helpers of the menu tests: calls to the stub server as the signed-in user, finger moves, view look-ups. */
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

    /** Adds a report found now; isTrue "-1" is not checked yet. */
    static JsonObject addReport(String address, String isTrue) {
        String json = "{\"address\":\"" + address + "\",\"regionCode\":\"130123100000\",\"city\":\"石家庄市\",\"country\":\"正定县\","
                + "\"town\":\"正定镇\",\"findTime\":" + System.currentTimeMillis() + ",\"findPeople\":\"张建国\",\"infoType\":\"1\","
                + "\"isTrue\":\"" + isTrue + "\",\"verifySituation\":\"已到现场核查\"}";
        return new JsonParser().parse(post("/noburn/core/noburnInfo/add", json)).getAsJsonObject().getAsJsonObject("data");
    }

    /** The server's count of reports with these check states ("" for all). */
    static int total(String isTrue) {
        String json = "{\"length\":30,\"start\":1,\"search\":{\"isTrue\":\"" + isTrue + "\",\"searchType\":\"1\"}}";
        return new JsonParser().parse(post("/noburn/core/noburnInfo/page/search", json)).getAsJsonObject().get("recordsTotal").getAsInt();
    }

    /** Adds reports until there are at least n unchecked ones and one checked one. */
    static void ensureReports(int n) {
        for (int i = total("-1"); i < n; i++) {
            addReport("测试地址" + i, "-1");
        }
        if (total("0,1") == 0) {
            addReport("已核查地址", "1");
        }
    }

    static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root showing exactly this text. */
    static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** Taps the view showing this text where a finger would land: on it or its first clickable parent. */
    static void tap(View root, String text) {
        View v = withText(root, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The first view under root (root included, depth first) that matches. */
    static View find(View root, Predicate<View> match) {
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
}
