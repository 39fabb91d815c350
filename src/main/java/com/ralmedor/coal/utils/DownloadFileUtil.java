/*
 * Copies an OkHttp response body into a local file in 2048-byte chunks and reports the outcome as
 * a boolean instead of throwing.
 */
package com.ralmedor.coal.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class DownloadFileUtil {
    public static boolean writeToFile(ResponseBody body, File file) {
        InputStream is = null;
        OutputStream os = null;

        try {
            byte[] fileReader = new byte[2048];
            is = body.byteStream();
            os = new FileOutputStream(file);
            // Each read may fill less than the buffer, so only the bytes just read are written; -1
            // marks the end of the stream.
            while (true) {
                int read = is.read(fileReader);
                if (read == -1) {
                    break;
                }
                os.write(fileReader, 0, read);
            }
            os.flush();
            return true;

        } catch (IOException e) {
            return false;
        } finally {
            // Both streams are closed here on success and on failure. A failure while closing
            // returns false, which replaces an earlier return of true.
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                return false;
            }
        }
    }
}
