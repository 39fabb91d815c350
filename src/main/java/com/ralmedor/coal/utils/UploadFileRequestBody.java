/*
 * Streams a file as an OkHttp request body. The media type is guessed from the file name and the
 * length is the file's size. After each chunk is written to the sink, the running byte count is
 * reported to an optional observer.
 */
package com.ralmedor.coal.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSink;

/**
 * A file as a request body that reports each written chunk to the upload observer.
 */
public class UploadFileRequestBody extends RequestBody {
    private final File file;
    private final FileUploadObserver<ResponseBody> fileUploadObserver;

    public UploadFileRequestBody(File file, FileUploadObserver<ResponseBody> fileUploadObserver) {
        this.file = file;
        this.fileUploadObserver = fileUploadObserver;
    }

    @Override
    public MediaType contentType() {
        // guessContentTypeFromName returns null for a name it does not recognise, so the generic
        // binary type is used in that case.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Progress is reported only when total is above zero, so the observer is never given a
        // total of 0.
        long total = contentLength();
        long written = 0;
        // With full 8192-byte reads, a 20,000-byte file reports 8192, then 16384, then 20000
        // written.
        byte[] buffer = new byte[8192];
        // try-with-resources closes the input stream even when a sink write throws. The sink is
        // passed in and is not closed here.
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                written += read;
                if (fileUploadObserver != null && total > 0) {
                    fileUploadObserver.onProgressChange(written, total);
                }
            }
        }
    }
}
