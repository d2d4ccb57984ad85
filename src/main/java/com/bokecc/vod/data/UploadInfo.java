/*
 * ObjectBox entity for one video upload: the source file and its metadata, the upload server's
 * session values, and watermark text settings. Apart from setId it has only getters.
 * UploadInfoCursor.put reads all 31 non-id fields through these getters and writes them into one
 * row, so a field added here must also be added to UploadInfo_ and to that put method.
 */
package com.bokecc.vod.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class UploadInfo {
    /**
     * 0 means the row has not been stored yet. Put then assigns an id and UploadInfoCursor copies
     * it back with setId.
     */
    @Id
    private long id;
    private String uploadId;
    private long start;
    private long end;
    private int status;
    private int progress;
    private String title;
    private String tag;
    private String desc;
    private String filePath;
    private String videoCoverPath;
    private String categoryId;
    private String uploadOrResume;
    private String videoId;
    private String server;
    private String servicetype;
    /**
     * Kept as text rather than a Date; UploadInfo_ declares it with type String.
     */
    private String creationTime;
    private String priority;
    private String fileName;
    private String encodetype;
    private String md5;
    /**
     * A byte count kept as a String, unlike start and end, which are longs. Anything comparing it
     * with those values has to parse it first.
     */
    private String fileByteSize;
    /**
     * The getter is isCrop(), not getIsCrop(), and UploadInfoCursor calls it by that name.
     */
    private boolean isCrop;
    private int expectWidth;
    private int corner;
    private int offsetx;
    private int offsety;
    private int fontfamily;
    private int fontsize;
    /**
     * The only watermark setting stored as a String; the font family, size and alpha are ints.
     */
    private String fontcolor;
    private int fontalpha;
    private String text;

    public UploadInfo() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUploadId() {
        return uploadId;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getDesc() {
        return desc;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getVideoCoverPath() {
        return videoCoverPath;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getUploadOrResume() {
        return uploadOrResume;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getServer() {
        return server;
    }

    public String getServicetype() {
        return servicetype;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getPriority() {
        return priority;
    }

    public String getFileName() {
        return fileName;
    }

    public String getEncodetype() {
        return encodetype;
    }

    public String getMd5() {
        return md5;
    }

    public String getFileByteSize() {
        return fileByteSize;
    }

    public boolean isCrop() {
        return isCrop;
    }

    public int getExpectWidth() {
        return expectWidth;
    }

    public int getCorner() {
        return corner;
    }

    public int getOffsetx() {
        return offsetx;
    }

    public int getOffsety() {
        return offsety;
    }

    public int getFontfamily() {
        return fontfamily;
    }

    public int getFontsize() {
        return fontsize;
    }

    public String getFontcolor() {
        return fontcolor;
    }

    public int getFontalpha() {
        return fontalpha;
    }

    public String getText() {
        return text;
    }
}
