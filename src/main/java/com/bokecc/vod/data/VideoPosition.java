/*
 * ObjectBox entity that records a playback position for each video id. VideoPositionCursor stores
 * videoId and position, and the store-assigned id is copied back through setId.
 */
package com.bokecc.vod.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class VideoPosition {
    @Id
    private long id;
    private String videoId;
    private int position;

    public VideoPosition() {
    }

    public VideoPosition(String videoId, int position) {
        this.videoId = videoId;
        this.position = position;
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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
