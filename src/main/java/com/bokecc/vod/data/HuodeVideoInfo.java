/*
 * Immutable playlist entry that crosses Android component boundaries as a Parcel: writeToParcel
 * writes the title and then the id, and CREATOR reads them back in that order.
 */
package com.bokecc.vod.data;

import android.os.Parcel;
import android.os.Parcelable;

/** One entry of a playlist handed to the player: its title and its video id (the video's URL). */
public class HuodeVideoInfo implements Parcelable {
    private final String videoTitle;
    private final String videoId;

    public HuodeVideoInfo(String videoTitle, String videoId) {
        this.videoTitle = videoTitle;
        this.videoId = videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoId() {
        return videoId;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries only two strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoTitle);
        dest.writeString(videoId);
    }

    public static final Creator<HuodeVideoInfo> CREATOR = new Creator<HuodeVideoInfo>() {
        @Override
        public HuodeVideoInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString fills videoTitle.
            // This matches the write order; reordering either side would swap the fields.
            return new HuodeVideoInfo(in.readString(), in.readString());
        }

        @Override
        public HuodeVideoInfo[] newArray(int size) {
            return new HuodeVideoInfo[size];
        }
    };
}
