package com.bokecc.vod.download;

import com.bokecc.vod.data.DownloadInfo;
import com.bokecc.vod.data.ObjectBox;

import java.util.ArrayList;
import java.util.List;

/** The download queue: the stored DownloadInfo rows split into unfinished and finished ones. */
public class DownloadController {
    public static final int WAIT = 100;
    public static final int DOWNLOADING = 200;
    public static final int FINISH = 400;

    public static final List<DownloadInfo> downloadingList = new ArrayList<>();
    public static final List<DownloadInfo> downloadedList = new ArrayList<>();

    /** Loads the stored downloads; the code is the video SDK's account key, which this queue does not need. */
    public static void init(String code) {
        downloadingList.clear();
        downloadedList.clear();
        for (DownloadInfo info : ObjectBox.get().boxFor(DownloadInfo.class).getAll()) {
            (info.getStatus() == FINISH ? downloadedList : downloadingList).add(info);
        }
    }
}
