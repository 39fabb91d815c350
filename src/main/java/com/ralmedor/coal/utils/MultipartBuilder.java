/*
 * Builds multipart form bodies for upload requests. One form carries a single file plus a JSON
 * params part that names it. The other carries many files, each part reporting upload progress to
 * a FileUploadObserver.
 */
package com.ralmedor.coal.utils;

import com.google.gson.JsonObject;
import com.ralmedor.commonsdk.utils.DebugUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class MultipartBuilder {

    //文件上传
    public static MultipartBody fileToMultipartBody(File file, RequestBody requestBody) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("fileName", file.getName());
        builder.addFormDataPart("file", file.getName(), requestBody);
        // The params part is a JSON string such as {"fileName":"a.png"}, sent beside the file
        // part.
        builder.addFormDataPart("params", jsonObj.toString());
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    //多文件上传的带进度监听
    public static MultipartBody filesToMultipartBody(List<File> files, FileUploadObserver<ResponseBody> fileUploadObserver) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : files) {
            //把文件与上传进度与body关联
            UploadFileRequestBody fileRequestBody = new UploadFileRequestBody(file, fileUploadObserver);
            try {
                // Every part uses the field name file. Names are URL-encoded so non-ASCII names
                // survive, and a name that fails to encode leaves that file out of the body.
                builder.addFormDataPart("file", URLEncoder.encode(file.getName(), "utf-8"), fileRequestBody);
            } catch (UnsupportedEncodingException e) {
                DebugUtil.show("解码错误：" + e.getMessage());
            }
        }
        // An empty list reaches build with no parts, which OkHttp rejects with an exception.
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }
}
