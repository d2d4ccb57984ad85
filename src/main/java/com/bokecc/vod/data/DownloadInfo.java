/*
 * ObjectBox entity row for one video download. The store assigns the id on put. DownloadService
 * sets end from the HTTP response length and raises start as bytes arrive. DownloadController
 * moves status through WAIT, DOWNLOADING and FINISH.
 */
package com.bokecc.vod.data;

import java.util.Date;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/** One queued or finished video download: start/end are bytes done/total. */
@Entity
public class DownloadInfo {
    /**
     * 0 until the first put. ObjectBox then assigns a new id and writes it back into this field.
     */
    @Id
    private long id;
    private String videoId;
    private String title;
    private String format;
    private int downloadMode;
    private String videoCover;
    private long start;
    /**
     * Taken from OkHttp's contentLength, which is -1 when the server sends no length.
     */
    private long end;
    /**
     * Holds one of DownloadController's WAIT (100), DOWNLOADING (200) or FINISH (400).
     */
    private int status;
    private Date createTime;
    private int definition;

    public DownloadInfo() {
    }

    /**
     * Leaves id at 0, so the first put inserts a new row. downloadMode, videoCover, definition,
     * start and end stay at their defaults.
     */
    public DownloadInfo(String videoId, String title, String format, int status, Date createTime) {
        this.videoId = videoId;
        this.title = title;
        this.format = format;
        this.status = status;
        this.createTime = createTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getFormat() {
        return format;
    }

    public int getDownloadMode() {
        return downloadMode;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public int getDefinition() {
        return definition;
    }
}
