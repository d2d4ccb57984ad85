package com.bokecc.vod.download;

import android.content.Context;
import android.content.Intent;

import com.bokecc.vod.data.DownloadInfo;
import com.bokecc.vod.data.ObjectBox;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The download queue: DownloadInfo rows kept in ObjectBox and split into unfinished and finished
 * ones. DownloadService fetches the unfinished ones into app storage.
 */
public class DownloadController {
    public static final int WAIT = 100;
    public static final int DOWNLOADING = 200;
    public static final int FINISH = 400;

    public static final List<DownloadInfo> downloadingList = new ArrayList<>();
    public static final List<DownloadInfo> downloadedList = new ArrayList<>();

    /** Loads the stored downloads; the code is the video SDK's account key, which this queue does not need. */
    public static synchronized void init(String code) {
        downloadingList.clear();
        downloadedList.clear();
        for (DownloadInfo info : ObjectBox.get().boxFor(DownloadInfo.class).getAll()) {
            (info.getStatus() == FINISH ? downloadedList : downloadingList).add(info);
        }
    }

    /** Queues a video (its URL is its id) unless it is queued or downloaded already; true when queued now. */
    public static boolean insertDownloadInfo(Context context, String videoId, String title) {
        synchronized (DownloadController.class) {
            for (List<DownloadInfo> list : new List[]{downloadingList, downloadedList}) {
                for (DownloadInfo info : list) {
                    if (info.getVideoId().equals(videoId)) return false;
                }
            }
            DownloadInfo info = new DownloadInfo(videoId, title, "mp4", WAIT, new Date());
            save(info);
            downloadingList.add(info);
        }
        context.startService(new Intent(context, DownloadService.class));
        return true;
    }

    /** Where a download is stored. */
    public static File file(Context context, DownloadInfo info) {
        return new File(context.getFilesDir(), "video/" + info.getId() + "." + info.getFormat());
    }

    static synchronized void save(DownloadInfo info) {
        ObjectBox.get().boxFor(DownloadInfo.class).put(info);
    }

    static synchronized void finished(DownloadInfo info) {
        info.setStatus(FINISH);
        save(info);
        downloadingList.remove(info);
        downloadedList.add(info);
    }

    static synchronized List<DownloadInfo> unfinished() {
        return new ArrayList<>(downloadingList);
    }
}
