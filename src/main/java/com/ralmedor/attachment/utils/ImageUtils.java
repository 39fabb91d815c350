/*
 * Builds lists of media folders, and of the files inside one folder, from the Android MediaStore.
 * Each method runs on a new background thread and hands its result to the caller's Handler as a
 * Message: what is the caller's code and obj is a List of ImageFolderBean. The two folder loaders
 * read one row per storage bucket, with its item count, and leave out the bucket lying directly in
 * the external storage root; the image-and-video loader also merges video buckets into image
 * buckets. The two gallery queries list every file under a folder path and carry selectPosition
 * over from the selection list in ImageSelectObservable. A failing run sends no message.
 */
package com.ralmedor.attachment.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;

import com.ralmedor.attachment.bean.ImageFolderBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageUtils {
    /**
     * Lists image and video folders; a video bucket whose display name matches an earlier entry
     * replaces that entry, so each display name appears once in the result.
     */
    public static void loadLocalFolderContainsImageAndVideo(final Activity context, final Handler handler, final int what) {

        // The query runs off the calling thread, and the runnable keeps a reference to the
        // Activity until the thread ends.
        new Thread(new Runnable() {
            public void run() {
                // Display names already placed in the result, used to keep one entry per name
                // across both queries.
                List<String> filterList = new ArrayList();
                List<ImageFolderBean> imageFolderBeenList = new ArrayList<>();

                ContentResolver contentResolver = context.getContentResolver();

                // COUNT(1) AS count adds a per-bucket item count, which only makes sense together
                // with the GROUP BY placed in the selection below.
                String[] projImageProjection = new String[] {
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.ImageColumns.BUCKET_ID,
                        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                        "COUNT(1) AS count"
                };

                String[] projVideoProjection = new String[] {
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.VideoColumns.BUCKET_ID,
                        MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
                        "COUNT(1) AS count"
                };


                Cursor imgCursor = null;
                Cursor videoCursor = null;
                try {
                    // The content provider puts the selection inside parentheses in the WHERE
                    // clause, so "0==0) GROUP BY (bucket_id" yields WHERE (0==0) GROUP BY
                    // (bucket_id): one row per bucket, with count giving how many images it holds.
                    // Rows are ordered by date_modified ascending.
                    imgCursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projImageProjection, "0==0) GROUP BY (bucket_id", null, "date_modified");
                    // A null or empty cursor skips the loop, and an empty list is still sent.
                    if(imgCursor != null&&imgCursor.moveToFirst()) {
                        int photoPosition = imgCursor.getColumnIndex("_data");
                        int imgIdIndex = imgCursor.getColumnIndex("_id");
                        int pfoloderName = imgCursor.getColumnIndex("bucket_display_name");
                        int imgCount = imgCursor.getColumnIndex("count");
                        do {
                            ImageFolderBean imageBean = new ImageFolderBean();
                            imageBean.path = imgCursor.getString(photoPosition);
                            imageBean._id = imgCursor.getInt(imgIdIndex);
                            imageBean.pisNum = imgCursor.getInt(imgCount);

                            String name = imgCursor.getString(pfoloderName);
                            imageBean.fileName = name;
                            // Skips the storage root's own bucket, e.g. the files right under
                            // "/storage/emulated/0". Keeps only the first folder for each display name.
                            if(!Environment.getExternalStorageDirectory().getPath().equals(new File(imageBean.path).getParent()) && !filterList.contains(name)) {
                                filterList.add(name);
                                // Inserting at index 0 reverses the cursor order, so the bucket
                                // ordered last by date_modified comes first.
                                imageFolderBeenList.add(0, imageBean);
                            }

                        } while (imgCursor.moveToNext());
                    }

                    // The same grouped query for videos; its rows are folded into the image
                    // folders gathered above.
                    videoCursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projVideoProjection, "0==0) GROUP BY (bucket_id", null, "date_modified");
                    if(videoCursor != null&&videoCursor.moveToFirst()) {
                        int photoPosition = videoCursor.getColumnIndex("_data");
                        int videoIdIndex = videoCursor.getColumnIndex("_id");
                        int pfoloderName = videoCursor.getColumnIndex("bucket_display_name");
                        int videoCount = videoCursor.getColumnIndex("count");
                        do {
                            ImageFolderBean videoBean = new ImageFolderBean();
                            videoBean.path = videoCursor.getString(photoPosition);
                            videoBean._id = videoCursor.getInt(videoIdIndex);

                            // Three parallel lists are rebuilt from the current result on every
                            // video row, so their indexes match imageFolderBeenList at this
                            // moment: directory prefix, item count and display name.
                            List<String> existList = new ArrayList<>();
                            List<String>existVThumbnailList = new ArrayList<>();
                            List<Integer>existVPisoutList = new ArrayList<>();
                            for (int i=0; i<imageFolderBeenList.size(); i++) {
                                // Removing the file name leaves the directory with its trailing
                                // slash, e.g. "/sdcard/DCIM/Camera/a.jpg" becomes
                                // "/sdcard/DCIM/Camera/".
                                existVThumbnailList.add(imageFolderBeenList.get(i).getPath().replace(getFileName(imageFolderBeenList.get(i).path), ""));
                                existVPisoutList.add(imageFolderBeenList.get(i).getPisNum());
                                existList.add(imageFolderBeenList.get(i).getFileName());
                            }

                            // merge the video count into an image folder with the same directory
                            if(existVThumbnailList.contains(videoBean.path.replace(getFileName(videoBean.path),""))) {
                                // A video bucket in the same directory as an existing entry shows
                                // the combined count, e.g. 5 images plus 3 videos gives pisNum 8.
                                videoBean.pisNum = existVPisoutList.get(existVThumbnailList.indexOf(videoBean.path.replace(getFileName(videoBean.path),""))) + videoCursor.getInt(videoCount);
                            } else {
                                videoBean.pisNum = videoCursor.getInt(videoCount);
                            }

                            String name = videoCursor.getString(pfoloderName);
                            videoBean.fileName = name;
                            // The same root-folder skip as for images; for such a bucket the count
                            // worked out above is discarded.
                            if(!Environment.getExternalStorageDirectory().getPath().equals(new File(videoBean.path).getParent())) {
                                if(!filterList.contains(name)) {
                                    filterList.add(name);
                                } else {
                                    // The entry with this display name is removed, and the video
                                    // bean takes its place at the front. The video bean already
                                    // carries the combined count when the directories also match.
                                    imageFolderBeenList.remove(existList.indexOf(name));
                                }
                                imageFolderBeenList.add(0, videoBean);
                            }

                        } while (videoCursor.moveToNext());
                    }

                    // Delivered on the Handler's thread; the receiver gets the list itself through
                    // obj.
                    Message message = new Message();
                    message.what = what;
                    message.obj = imageFolderBeenList;
                    handler.sendMessage(message);

                } catch (Exception e) {
                    // Any failure, including one from a query, ends the run without sending a
                    // message, so the receiver cannot count on always getting one.
                    e.printStackTrace();
                } finally {

                    // Both cursors are closed here whether the run succeeded or failed.
                    if(imgCursor != null) {
                        imgCursor.close();
                    }

                    if(videoCursor != null) {
                        videoCursor.close();
                    }
                }
            }
        }).start();
    }


    /**
     * Lists image folders only, with no display-name deduplication, so two buckets that share a
     * name both appear.
     */
    public static void loadLocalFolderContainsOnlyImage(final Activity context, final Handler handler, final int what) {

        new Thread(new Runnable() {
            public void run() {
                List<ImageFolderBean> imageFolderBeenList = new ArrayList<>();

                ContentResolver contentResolver = context.getContentResolver();


                String[] projImageProjection = new String[] {
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.ImageColumns.BUCKET_ID,
                        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                        "COUNT(1) AS count"
                };

                Cursor imgCursor = null;
                try {
                    // The same bucket grouping in the selection as in
                    // loadLocalFolderContainsImageAndVideo gives one row per bucket with its image
                    // count.
                    imgCursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projImageProjection, "0==0) GROUP BY (bucket_id", null, "date_modified");
                    if(imgCursor != null&&imgCursor.moveToFirst()) {
                        int photoPosition = imgCursor.getColumnIndex("_data");
                        int imgIdIndex = imgCursor.getColumnIndex("_id");
                        int pfoloderName = imgCursor.getColumnIndex("bucket_display_name");
                        int imgCount = imgCursor.getColumnIndex("count");
                        do {
                            ImageFolderBean imageBean = new ImageFolderBean();
                            imageBean.path = imgCursor.getString(photoPosition);
                            imageBean._id = imgCursor.getInt(imgIdIndex);
                            imageBean.pisNum = imgCursor.getInt(imgCount);
                            String name = imgCursor.getString(pfoloderName);
                            imageBean.fileName = name;
                            // Root-level images are left out; the other buckets go to the front,
                            // which reverses the cursor order.
                            if(!Environment.getExternalStorageDirectory().getPath().equals(new File(imageBean.path).getParent())) {
                                imageFolderBeenList.add(0, imageBean);
                            }

                        } while (imgCursor.moveToNext());
                    }

                    Message message = new Message();
                    message.what = what;
                    message.obj = imageFolderBeenList;
                    handler.sendMessage(message);

                } catch (Exception e) {
                    // On failure no message is sent.
                    e.printStackTrace();
                } finally {

                    if(imgCursor != null) {
                        imgCursor.close();
                    }
                }
            }
        }).start();
    }

    /**
     * Lists the images and then the videos stored under folderPath; videos end up ahead of images
     * because each row is inserted at index 0.
     */
    public static void queryGalleryPictureAndVideo(final Context context, final String folderPath, final Handler handler, final int what) {
        new Thread(new Runnable() {
            public void run() {
                Cursor imgCursor = null;
                Cursor videoCursor = null;
                try {
                    List<ImageFolderBean> imageFolderBeenList = new ArrayList<>();
                    String[] projImageProjection = new String[]{
                            MediaStore.Images.Media._ID,
                            MediaStore.Images.Media.DATA
                    };

                    String[] projVideoProjection = new String[]{
                            MediaStore.Video.Media._ID,
                            MediaStore.Video.Media.DATA
                    };

                    String imgWhere = MediaStore.Images.Media.DATA + " like ?";
                    // LIKE with folderPath + "/%" matches files in the folder and in every
                    // subfolder, since % also matches '/'; e.g. "/sdcard/DCIM" matches
                    // "/sdcard/DCIM/Camera/a.jpg".
                    String[] imgWhereArgs = new String[]{folderPath + "/%"};
                    String videoWhere = MediaStore.Video.Media.DATA + " like ?";
                    String[] videoWhereArgs = new String[]{folderPath + "/%"};
                    Log.i("queryGalleryPicture", "galleryPath:" + folderPath);
                    // Selected items from ImageSelectObservable, matched by path below so that a
                    // reloaded file keeps its selection order.
                    List<ImageFolderBean> imgBeanList = ImageSelectObservable.getInstance().getSelectImages();
                    List<ImageFolderBean> videoBeanList = ImageSelectObservable.getInstance().getSelectImages();
                    imgCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projImageProjection, imgWhere, imgWhereArgs, null);
                    if (imgCursor != null && imgCursor.getCount() > 0 && imgCursor.moveToFirst()) {
                        do {
                            String dataImg = imgCursor.getString(imgCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            int idImg = imgCursor.getInt(imgCursor.getColumnIndex(MediaStore.Images.Media._ID));
                            ImageFolderBean varImg = new ImageFolderBean();
                            varImg.path = dataImg;
                            varImg._id = idImg;
                            // When a selected item has the same path, its selectPosition is copied
                            // to the new bean, and the old object is replaced in the selection
                            // list by the new one, moved to the end of that list, so selection
                            // state and displayed beans share objects. The loop stops at the first
                            // match, so the size captured at the start stays valid after the
                            // remove and add.
                            for (int i = 0, size = imgBeanList.size(); i < size; i++) {
                                if (imgBeanList.get(i).path.equals(varImg.path)) {
                                    varImg.selectPosition = imgBeanList.get(i).selectPosition;
                                    imgBeanList.remove(i);
                                    imgBeanList.add(varImg);
                                    break;
                                }
                            }
                            // Skips a bean already present, as judged by ImageFolderBean.equals.
                            if(!imageFolderBeenList.contains(varImg)) imageFolderBeenList.add(0, varImg);
                        } while (imgCursor.moveToNext());
                    }

                    videoCursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projVideoProjection, videoWhere, videoWhereArgs, null);
                    if (videoCursor != null && videoCursor.getCount() > 0 && videoCursor.moveToFirst()) {
                        do {
                            String dataVideo = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DATA));
                            int idVideo = videoCursor.getInt(videoCursor.getColumnIndex(MediaStore.Video.Media._ID));
                            ImageFolderBean varVideo = new ImageFolderBean();
                            varVideo.path = dataVideo;
                            varVideo._id = idVideo;
                            // The same selection carry-over as for images.
                            for (int i = 0, size = videoBeanList.size(); i < size; i++) {
                                if (videoBeanList.get(i).path.equals(varVideo.path)) {
                                    varVideo.selectPosition = videoBeanList.get(i).selectPosition;
                                    videoBeanList.remove(i);
                                    videoBeanList.add(varVideo);
                                    break;
                                }
                            }
                            // The same duplicate check for videos, against images and earlier
                            // videos.
                            if(!imageFolderBeenList.contains(varVideo)) imageFolderBeenList.add(0, varVideo);
                        } while (videoCursor.moveToNext());
                    }

                    Message message = new Message();
                    message.what = what;
                    message.obj = imageFolderBeenList;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (imgCursor != null) {
                        imgCursor.close();
                    }
                    if (videoCursor != null) {
                        videoCursor.close();
                    }
                }
            }
        }).start();
    }


    /**
     * Image-only version of queryGalleryPictureAndVideo.
     */
    public static void queryGalleryOnlyPicture(final Context context, final String folderPath, final Handler handler, final int what) {
        new Thread(new Runnable() {
            public void run() {
                Cursor imgCursor = null;
                try {
                    List<ImageFolderBean> imageFolderBeenList = new ArrayList<>();
                    String [] projImageProjection = new String []
                            {
                                    MediaStore.Images.Media._ID,
                                    MediaStore.Images.Media.DATA
                            };

                    String imgWhere = MediaStore.Images.Media.DATA + " like ?";
                    String[] imgWhereArgs = new String[]{folderPath + "/%"};
                    Log.i("queryGalleryPicture","galleryPath:"+folderPath);
                    List<ImageFolderBean> imgBeanList = ImageSelectObservable.getInstance().getSelectImages();
                    imgCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projImageProjection, imgWhere,
                            imgWhereArgs, null);
                    if(imgCursor != null&&imgCursor.getCount()>0&&imgCursor.moveToFirst()) {
                        do{
                            String dataImg = imgCursor.getString(imgCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            int idImg = imgCursor.getInt(imgCursor.getColumnIndex(MediaStore.Images.Media._ID));

                            ImageFolderBean varImg = new ImageFolderBean();
                            varImg.path = dataImg;
                            varImg._id = idImg;

                            // Carries selectPosition over and swaps the new bean into the
                            // selection list, as in queryGalleryPictureAndVideo.
                            for (int i=0,size = imgBeanList.size();i<size;i++){
                                if(imgBeanList.get(i).path.equals(varImg.path)){
                                    varImg.selectPosition = imgBeanList.get(i).selectPosition;
                                    imgBeanList.remove(i);
                                    imgBeanList.add(varImg);
                                    break;
                                }
                            }
                            // Added without a duplicate check; each cursor row gives one entry,
                            // with the last row first.
                            imageFolderBeenList.add(0, varImg);
                        }while (imgCursor.moveToNext());
                    }

                    Message message = new Message();
                    message.what = what;
                    message.obj = imageFolderBeenList;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    // On failure no message is sent.
                    e.printStackTrace();
                } finally {
                    if(imgCursor != null) {
                        imgCursor.close();
                    }
                }
            }
        }).start();
    }


    /**
     * Returns the text after the last '/', with or without an extension; a path without a '/'
     * gives null. "/a/b/c.jpg" gives "c.jpg" and "/a/b/c" gives "c".
     */
    private static String getFileName(String pathandname){

        int start=pathandname.lastIndexOf("/");
        if(start!=-1){
            return pathandname.substring(start+1);
        }else{
            return null;
        }
    }

}
