/*
 * Sends one message to Timber at debug level, tagged "DebugUtil".
 */
package com.ralmedor.commonsdk.utils;

import timber.log.Timber;

public class DebugUtil {

    public static void show(String message) {
        Timber.tag("DebugUtil").d(message);
    }
}
