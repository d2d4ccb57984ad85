/* Stand-in for the CC live module's LiveSDKHelper: keeps the application context the live screens use. */
package com.bokecc.livemodule;

import android.content.Context;

public class LiveSDKHelper {
    private static Context context;

    public static void initSDK(Context app) {
        context = app.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
