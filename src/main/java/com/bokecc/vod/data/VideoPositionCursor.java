package com.bokecc.vod.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes VideoPosition rows through the ObjectBox native cursor: the first collect call is flagged 1, the
 * last 2 (both when there is one call); a null string gets slot id 0; a boolean goes in as 1 or 0.
 */
public final class VideoPositionCursor extends Cursor<VideoPosition> {

    public VideoPositionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VideoPosition_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VideoPosition entity) {
        return VideoPosition_.__ID_GETTER.getId(entity);
    }

    @Override
    public final long put(VideoPosition entity) {
        String videoId = entity.getVideoId();
        int __id_videoId = videoId != null ? VideoPosition_.videoId.id : 0;
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id_videoId, videoId, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                VideoPosition_.position.id, entity.getPosition(), 0, 0, 0, 0,
                0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<VideoPosition> {
        @Override
        public Cursor<VideoPosition> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VideoPositionCursor(tx, cursor, boxStore);
        }
    }
}
