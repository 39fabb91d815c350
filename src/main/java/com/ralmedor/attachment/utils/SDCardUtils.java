/*
 * Checks whether external storage is mounted and creates directories only while it is.
 */
package com.ralmedor.attachment.utils;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class SDCardUtils
{
    /**
     * 判断SDCard是否挂载
     */
    public static boolean isSDCardMounted()
    {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
    
    /**
     * 创建文件夹
     * 
     * @param folder
     * @return 是否成功创建文件夹，sdcard未挂载时返回false
     * @throws IOException
     */
    public static boolean createFolder(String folder) throws IOException
    {
        if(! isSDCardMounted()) {
            return false;
        }
        File folderFile = new File(folder);
        boolean folderCreated = false;
        // mkdirs also creates missing parent directories and returns false if it fails; a path
        // that already exists reports true.
        if(! folderFile.exists())
        {
            folderCreated = folderFile.mkdirs();
        }
        else
        {
            folderCreated = true;
        }
        return folderCreated;
    }
}
