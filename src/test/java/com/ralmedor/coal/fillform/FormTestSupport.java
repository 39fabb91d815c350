package com.ralmedor.coal.fillform;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.ralmedor.attachment.activity.FolderListActivity;
import com.ralmedor.coal.CoalTestSupport;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.ui.activity.FillFormActivity;
import com.ralmedor.coal.utils.MessageEvent;
import com.ralmedor.commonsdk.core.Constants;
import com.ralmedor.commonsdk.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Signed in as the seed's grid worker, with camera and storage allowed; opens the report screen and answers its pickers. */
public abstract class FormTestSupport extends CoalTestSupport {
    /** The ids of the MessageEvents posted to "update_list". */
    public final List<Integer> updates = new ArrayList<>();

    @Before
    public void signedInWithPermissions() {
        signIn();
        SharedPreferencesUtils.setParam(app, "realName", "张建国");
        SharedPreferencesUtils.setParam(app, "userId", "100001");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "update_list")
    public void onUpdateList(MessageEvent event) {
        updates.add(event.getId());
    }

    /** Opens /coal/FillFormActivity as the app does, with the given extras, and returns the form on screen. */
    public FillFormActivity open(Bundle extras) {
        Intent intent = new Intent(app, FillFormActivity.class);
        intent.putExtras(extras);
        return Robolectric.buildActivity(FillFormActivity.class, intent).setup().get();
    }

    public static Fragment form(FillFormActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.ll_container);
    }

    public static <T extends View> T view(FillFormActivity activity, int id) {
        return view(form(activity), id);
    }

    public static <T extends View> T view(Fragment form, int id) {
        return form.getView().findViewById(id);
    }

    public static void click(View view) {
        view.performClick();
        waitUntil(() -> true);
    }

    /** Taps the middle of the view as a finger would: the touch goes to what lies there. */
    public static void tapMiddle(View view) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitUntil(() -> true);
    }

    /** Presses OK on the form's confirmation dialog. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        click(dialog.findViewById(R.id.btn_ok));
    }

    /** Opens the "+" tile's popup and picks from files: each name is created on storage, ticked in the picker and returned (code 3). */
    public void attachFiles(FragmentActivity activity, View addTile, String... names) throws IOException {
        tapMiddle(addTile);
        click(popup().findViewById(R.id.btn_pick_photo));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the file picker starts", request);
        for (String name : names) {
            writeFile(new File(Environment.getExternalStorageDirectory(), name), name.getBytes("UTF-8"));
        }
        FolderListActivity picker = Robolectric.buildActivity(FolderListActivity.class, request.intent).setup().get();
        ListView list = picker.findViewById(R.id.lv_folder);
        waitUntil(() -> list.getCount() > 0);
        for (String name : names) {
            int row = rowOf(list, name);
            list.performItemClick(null, row, row);
        }
        click(picker.findViewById(R.id.btn_folder_ok));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** The content of the attachment-source popup last shown. */
    public View popup() {
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    private static int rowOf(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).toString().endsWith(" " + name)) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }

    public static void writeFile(File file, byte[] data) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    /** Uploads a file to the attachment store; returns its id. */
    public static String upload(String name, byte[] data) {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("application/octet-stream"), data)).build();
        return send(new Request.Builder().url(Constants.BASEURL + "/noburn/v1/attachs/db").post(body)).get("id").getAsString();
    }

    /** Stores a report as the server would hold it after a registration; returns its id. */
    public static String seedReport(String fields) {
        return addReport("\"address\":\"正定镇东门里村12号\"," + fields).get("id").getAsString();
    }

    public static JsonObject report(String id) {
        return call("/noburn/core/noburnInfo/get", "{\"id\":\"" + id + "\"}").getAsJsonObject("data");
    }
}
