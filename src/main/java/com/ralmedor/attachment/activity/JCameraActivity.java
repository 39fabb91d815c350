/*
 * Each capture button points the camera app at a new file under "coal/camera" on external storage,
 * shared through the FileProvider, and keeps that file in output. output is saved in
 * onSaveInstanceState and restored in onCreate, so the result still finds its file after the
 * activity is recreated while the camera is open. A returned non-empty file finishes with the
 * result; otherwise the screen stays so the user can try again or cancel.
 */
package com.ralmedor.attachment.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.ralmedor.attachment.utils.SDCardUtils;
import com.ralmedor.coal.R;

import java.io.File;
import java.io.IOException;

/**
 * Takes a photo or a video with the phone's camera (through Android's capture intent) into a file
 * on storage, and returns "type" ("photo" or "record") and "recordUrl" (the file's path).
 */
public class JCameraActivity extends AppCompatActivity {
    private static final int TAKE_PHOTO = 1;
    private static final int TAKE_RECORD = 2;
    /**
     * File the pending capture writes to; set before the camera starts and read back in
     * onActivityResult.
     */
    private File output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attachment_activity_jcamera);
        // Restores the target file when the activity was recreated while the camera app ran.
        if (savedInstanceState != null && savedInstanceState.getString("output") != null) {
            output = new File(savedInstanceState.getString("output"));
        }
        findViewById(R.id.btn_camera_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", TAKE_PHOTO);
            }
        });
        findViewById(R.id.btn_camera_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", TAKE_RECORD);
            }
        });
        findViewById(R.id.btn_camera_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void capture(String action, String suffix, int requestCode) {
        String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/coal/camera";
        try {
            // A false return is sent down the same catch as a thrown IOException, so both show one
            // toast and start no capture.
            if (!SDCardUtils.createFolder(folder)) {
                throw new IOException("storage not mounted");
            }
        } catch (IOException e) {
            Toast.makeText(this, "存储不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        // The name is the current time in milliseconds plus the suffix, e.g. ".jpg" for a photo.
        output = new File(folder, System.currentTimeMillis() + suffix);
        // The authority must match a FileProvider declared for this package with a path covering
        // the folder; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", output);
        Intent intent = new Intent(action);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grants let the camera app write the content URI that replaces the raw path.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // With no app to handle the action, only a toast is shown and no result follows.
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (output != null) {
            outState.putString("output", output.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or a file that was never written and so has length 0, leaves the
        // activity open.
        if (resultCode == RESULT_OK && output != null && output.length() > 0) {
            Intent result = new Intent();
            // Any request code other than TAKE_RECORD is reported as "photo".
            result.putExtra("type", requestCode == TAKE_RECORD ? "record" : "photo");
            result.putExtra("recordUrl", output.getAbsolutePath());
            setResult(RESULT_OK, result);
            finish();
        }
    }
}
