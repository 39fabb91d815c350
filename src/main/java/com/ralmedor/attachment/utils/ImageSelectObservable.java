package com.ralmedor.attachment.utils;

import com.ralmedor.attachment.bean.ImageFolderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The files chosen so far in the file picker, kept while the user moves between folders.
 */
public class ImageSelectObservable {
    private static final ImageSelectObservable INSTANCE = new ImageSelectObservable();
    private final List<ImageFolderBean> selectImages = new ArrayList<>();

    public static ImageSelectObservable getInstance() {
        return INSTANCE;
    }

    public List<ImageFolderBean> getSelectImages() {
        return selectImages;
    }
}
