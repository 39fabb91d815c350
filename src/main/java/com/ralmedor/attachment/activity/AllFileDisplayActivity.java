/*
 * Shows one file as text: the title view gets the "fileName" extra, and the body gets the whole
 * file read as UTF-8 from the "filePath" extra, or a fixed message when the path is absent, not a
 * regular file, or unreadable.
 */
package com.ralmedor.attachment.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralmedor.coal.R;

import java.io.File;
import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;

/**
 * 文件查看：显示 extras 中 filePath 指向的文件，标题为 fileName
 */
public class AllFileDisplayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attachment_activity_all_file_display);
        String filePath = getIntent().getStringExtra("filePath");
        String fileName = getIntent().getStringExtra("fileName");
        ((TextView) findViewById(R.id.tv_fileDisplay_name)).setText(fileName);
        TextView tvContent = findViewById(R.id.tv_fileDisplay_content);
        // A null extra becomes a null file, so one check covers a missing extra, a missing path
        // and a directory.
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            tvContent.setText("文件不存在");
            return;
        }
        // try-with-resources closes the source on success and on failure; readUtf8 loads the
        // entire file into one string.
        try (BufferedSource in = Okio.buffer(Okio.source(file))) {
            tvContent.setText(in.readUtf8());
        } catch (IOException e) {
            e.printStackTrace();
            tvContent.setText("文件读取失败");
        }
    }
}
