/*
 * Android service. On each start it schedules every unfinished download not already scheduled onto
 * one background thread, then schedules stopSelf behind them. Each job streams the HTTP body from
 * the video's URL into the file that DownloadController names. It saves status and total size
 * before copying. On success the row moves to the finished list; on an IOException it goes back to
 * WAIT.
 */
package com.bokecc.vod.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bokecc.vod.data.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs the download queue of DownloadController one video at a time, recording the bytes done and
 * the status in each DownloadInfo. A failed download waits for the next start; the service stops
 * when the queue is empty.
 */
public class DownloadService extends Service {
    private static final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Holds the ids that are scheduled but not yet done. The worker removes ids while the main
     * thread adds them, hence the synchronized set.
     */
    private final Set<Long> queued = Collections.synchronizedSet(new HashSet<>());

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        for (DownloadInfo info : DownloadController.unfinished()) {
            // add returns false for an id already present. A second start during a run therefore
            // does not queue the same video twice.
            if (queued.add(info.getId())) executor.execute(() -> download(info));
        }
        // Runs after every job queued so far. stopSelf(startId) stops the service only if no later
        // start has arrived, so jobs from a newer start still run.
        executor.execute(() -> stopSelf(startId));
        // The service is not restarted after its process is killed. Rows left unfinished stay in
        // the store until the next start.
        return START_NOT_STICKY;
    }

    private void download(DownloadInfo info) {
        File file = DownloadController.file(this, info);
        // Creates the video/ directory. If that fails, FileOutputStream throws a
        // FileNotFoundException, which is an IOException, so the row returns to WAIT.
        file.getParentFile().mkdirs();
        try (Response response = client.newCall(new Request.Builder().url(info.getVideoId()).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            info.setStatus(DownloadController.DOWNLOADING);
            info.setStart(0);
            info.setEnd(response.body().contentLength());
            // Saved before any bytes are copied, so readers of the store see DOWNLOADING and the
            // total size.
            DownloadController.save(info);
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    // Updated in memory only. For example, three full 8192-byte reads give start
                    // 24576, but the stored start stays 0 until finished saves the row.
                    info.setStart(info.getStart() + n);
                }
            }
            DownloadController.finished(info);
        } catch (IOException e) {
            // The partial file is left in place. The next attempt restarts from byte 0, because
            // FileOutputStream overwrites the file.
            info.setStatus(DownloadController.WAIT);
            DownloadController.save(info);
        } finally {
            // Runs on success and on failure, so a later start can schedule this download again.
            queued.remove(info.getId());
        }
    }

    @Override
    public void onDestroy() {
        // shutdown refuses new jobs but lets jobs already queued run.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
