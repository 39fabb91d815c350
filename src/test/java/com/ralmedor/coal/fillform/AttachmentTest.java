/*
 * Drives the verification attachments of a saved report on FillFormActivity, and checks the folder
 * list against a fake media store. The main test stores a report on the server with one photo and
 * an empty verifyAttachIds, then opens the form with that id. It then adds a recorded video
 * through JCameraActivity, opens it, is refused when deleting the last attachment, and adds a file
 * through attachFiles. Next it deletes the video and finally taps an attachment whose server file
 * was removed. After each step it waits both for the FlowLayout's tile count and for the report's
 * verifyAttachIds as re-read from the server. MediaStoreRows is registered under the media store
 * authority for the folder-list test.
 */
package com.ralmedor.coal.fillform;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.ralmedor.attachment.activity.FolderListActivity;
import com.ralmedor.attachment.activity.JCameraActivity;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.ui.activity.FillFormActivity;
import com.ralmedor.commonsdk.core.Constants;
import com.zhy.view.flowlayout.FlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Verification attachments of a saved report: camera and files, video mark, open, delete, ids kept on the server. */
public class AttachmentTest extends FormTestSupport {

    /**
     * Fetches the report from the server on every call, so polling it sees ids that the screen has
     * saved in the meantime.
     */
    private static JsonArray verifyIds(String id) {
        return report(id).getAsJsonArray("verifyAttachIds");
    }

    /** The "+" tile's camera choice (code 4): JCameraActivity records a video through the phone's camera app. */
    private void recordVideo(FillFormActivity activity, View addTile) throws Exception {
        // The flow is: the form starts JCameraActivity, the camera screen starts a video capture,
        // the capture's result returns to the camera screen, and the camera screen's result
        // returns to the form.
        tapMiddle(addTile);
        click(popup().findViewById(R.id.btn_take_photo));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(JCameraActivity.class.getName(), request.intent.getComponent().getClassName());
        // The camera screen is built from the exact intent the form started, so it receives the
        // extras the form passed.
        ActivityController<JCameraActivity> controller = Robolectric.buildActivity(JCameraActivity.class, request.intent).setup();
        JCameraActivity camera = controller.get();
        click(camera.findViewById(R.id.btn_camera_record));
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes the file the FileProvider address names ("external" is the storage root)
        assertEquals(app.getPackageName() + ".fileprovider", output.getAuthority());
        // The test writes the file where the capture would have put it. That location is the Uri
        // path with the "/external/" prefix removed, resolved against external storage, which
        // relies on "external" mapping to the storage root as the assertion above expects.
        writeFile(new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length())),
                new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals("record", result.getStringExtra("type"));
        controller.pause().stop().destroy();
        // The result is delivered against the form's own request intent, so Robolectric hands it
        // to the form with that request's code.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    @Test
    public void attachmentsAreAddedOpenedAndDeletedOnASavedReport() throws Exception {
        String photo = upload("现场.jpg", new byte[]{1});
        // isTrue and infoType are given the same values here as in the extras below. The seeded
        // photo fills attachIds, while verifyAttachIds starts empty.
        String id = seedReport("\"infoType\":\"3\",\"isTrue\":\"-1\",\"attachIds\":[\"" + photo + "\"],\"verifyAttachIds\":[]");
        Bundle extras = new Bundle();
        extras.putString("form_id", id);
        extras.putString("isTrue", "-1");
        extras.putString("infoType", "3");
        FillFormActivity activity = open(extras);
        FlowLayout verify = view(activity, R.id.ll_verify_attachment);
        // The address being filled shows the report has loaded, and a single child means the
        // verify row holds only its "+" tile.
        waitUntil(() -> ((EditText) view(activity, R.id.et_address)).getText().length() > 0 && verify.getChildCount() == 1);

        recordVideo(activity, verify.getChildAt(0));
        // Two tiles means the video plus the "+" tile. One server id shows that both the upload
        // and the report update have finished.
        waitUntil(() -> verify.getChildCount() == 2 && verifyIds(id).size() == 1);
        // New tiles are placed before the "+" tile, so the video sits at index 0.
        View video = verify.getChildAt(0);
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_isVideo).getVisibility());
        String videoId = verifyIds(id).get(0).getAsString();

        // a tap on the tile downloads the file, written off the main thread, and opens it in the phone's player
        video.findViewById(R.id.iv_add).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "attaches");
        // This polls the real clock instead of using waitUntil, so the main looper never runs; if
        // the file still appears, it was written off the main thread. The loop checks every 20 ms
        // and gives up after 10 seconds.
        for (long deadline = System.currentTimeMillis() + 10_000; saved.list() == null || saved.list().length == 0; Thread.sleep(20)) {
            assertTrue("written while the main thread waits", System.currentTimeMillis() < deadline);
        }
        Intent[] viewer = new Intent[1];
        // Drains every activity the app has started and keeps the last ACTION_VIEW one, skipping
        // any others started along the way.
        waitUntil(() -> {
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                viewer[0] = Intent.ACTION_VIEW.equals(started.getAction()) ? started : viewer[0];
            }
            return viewer[0] != null;
        });
        assertEquals("video/*", viewer[0].getType());

        // a saved report keeps at least one attachment
        click(video.findViewById(R.id.iv_delete));
        // With only the video in the verify list, the deletion is refused by a toast even after it
        // is confirmed.
        confirm();
        assertEquals("至少保留一个附件", ShadowToast.getTextOfLatestToast());

        // The "+" tile now sits at index 1, behind the video.
        attachFiles(activity, verify.getChildAt(1), "门牌.png");
        waitUntil(() -> verify.getChildCount() == 3 && verifyIds(id).size() == 2);
        // The new tile was placed first, so the png is at 0 and the video has moved to 1; deleting
        // index 1 removes the video, as the id checks confirm.
        click(verify.getChildAt(1).findViewById(R.id.iv_delete));
        confirm();
        waitUntil(() -> verify.getChildCount() == 2 && verifyIds(id).size() == 1);
        assertFalse(verifyIds(id).toString().contains(videoId));
        // A null from send is taken as the attachment no longer existing on the server.
        assertNull("gone from the server", send(new Request.Builder().url(Constants.BASEURL + "/noburn/v1/attachs/db/" + videoId)));
        // The remaining tile is the png, so its video mark is hidden.
        assertEquals(View.GONE, verify.getChildAt(0).findViewById(R.id.iv_isVideo).getVisibility());

        // a file gone from the server: the failed download closes its loading dialog
        String left = verifyIds(id).get(0).getAsString();
        // Deletes the last file on the server directly while its id stays in the report, so the
        // next tap downloads a file that no longer exists.
        send(new Request.Builder().url(Constants.BASEURL + "/noburn/v1/attachs/db/" + left).delete());
        tapMiddle(verify.getChildAt(0));
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("404"));
        // The latest dialog must be the loading dialog, identified by its message view, and it has
        // to close after the failed download.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading.findViewById(R.id.id_tv_loadingmsg));
        waitUntil(() -> !loading.isShowing());
    }

    /** The phone's media store: one folder of pictures, one of videos whose file has no extension. */
    public static class MediaStoreRows extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every Uri other than the images one, the video Uri included, gets the Movies row;
            // the count column is what the folder labels show.
            MatrixCursor rows = new MatrixCursor(new String[]{"_id", "_data", "bucket_id", "bucket_display_name", "count"});
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                rows.addRow(new Object[]{1, "/storage/emulated/0/DCIM/Camera/IMG_1.jpg", 11, "Camera", 2});
            } else {
                rows.addRow(new Object[]{3, "/storage/emulated/0/Movies/clip", 12, "Movies", 1});
            }
            return rows;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as successfully created.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Only query is used by the folder screen; the other operations return empty answers.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theFilePickerListsThePhonesMediaFolders() {
        // Registering under MediaStore's authority routes the folder screen's media queries to
        // MediaStoreRows.
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
        ListView list = Robolectric.buildActivity(FolderListActivity.class).setup().get().findViewById(R.id.lv_folder);
        // Each label is the folder name followed by its count column value, e.g. count 2 gives "📁
        // Camera (2)"; Movies is expected first.
        waitUntil(() -> list.getCount() >= 2 && "📁 Movies (1)".equals(list.getItemAtPosition(0))
                && "📁 Camera (2)".equals(list.getItemAtPosition(1)));
    }
}
