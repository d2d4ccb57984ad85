package com.bokecc.vod.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Runs the download queue of DownloadController; it stops when nothing waits. */
public class DownloadService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (DownloadController.downloadingList.isEmpty()) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
