/*
 * Logs errors under one tag; a null message is logged as "null".
 */
package io.dcloud.bainuo.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "bainuo";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
