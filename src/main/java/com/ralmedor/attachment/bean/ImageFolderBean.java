package com.ralmedor.attachment.bean;

import java.io.Serializable;

/**
 * A picture, video or file on storage, or (in the folder scan) a media folder with one of its
 * files as path and its file count in pisNum. Two beans are equal when their paths are.
 */
public class ImageFolderBean implements Serializable {
    public String path;
    public int _id;
    public int pisNum;
    public String fileName;
    public int selectPosition;

    public String getPath() {
        return path;
    }

    public int getPisNum() {
        return pisNum;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageFolderBean && path != null && path.equals(((ImageFolderBean) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
