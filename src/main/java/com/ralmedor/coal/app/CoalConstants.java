package com.ralmedor.coal.app;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Constants of the coal module.
 */
public class CoalConstants {
    /** File name endings of videos (attachments with one of these show as a video). */
    public static final List<String> VIDEO_TYPE_LIST = Collections.unmodifiableList(Arrays.asList(
            ".mp4", ".3gp", ".avi", ".mov", ".mkv", ".wmv", ".flv", ".rmvb"));
}
