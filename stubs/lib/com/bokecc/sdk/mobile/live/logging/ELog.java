/* Stand-in for the CC live SDK's ELog: logs at info level. */
package com.bokecc.sdk.mobile.live.logging;

import android.util.Log;

public class ELog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
