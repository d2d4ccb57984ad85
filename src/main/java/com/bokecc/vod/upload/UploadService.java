package com.bokecc.vod.upload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The video upload service; the app offers no upload, so it stops at once. */
public class UploadService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
