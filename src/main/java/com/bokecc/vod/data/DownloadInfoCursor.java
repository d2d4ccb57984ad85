/*
 * Writes DownloadInfo objects into the ObjectBox store and reads their ids, using the property ids
 * declared in DownloadInfo_ to address each column. The nested Factory lets the store create a
 * cursor for a transaction. put splits each object over two native collect calls: the strings
 * first, then the id, numbers and date.
 */
package com.bokecc.vod.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class DownloadInfoCursor extends Cursor<DownloadInfo> {
    private static final DownloadInfo_.DownloadInfoIdGetter ID_GETTER = DownloadInfo_.__ID_GETTER;

    /**
     * Copies of the Property ids in DownloadInfo_, which match the property ids in MyObjectBox's
     * model; put passes them to tell the store which column each value fills.
     */
    private final static int __ID_videoId = DownloadInfo_.videoId.id;
    private final static int __ID_title = DownloadInfo_.title.id;
    private final static int __ID_format = DownloadInfo_.format.id;
    private final static int __ID_downloadMode = DownloadInfo_.downloadMode.id;
    private final static int __ID_videoCover = DownloadInfo_.videoCover.id;
    private final static int __ID_start = DownloadInfo_.start.id;
    private final static int __ID_end = DownloadInfo_.end.id;
    private final static int __ID_status = DownloadInfo_.status.id;
    private final static int __ID_createTime = DownloadInfo_.createTime.id;
    private final static int __ID_definition = DownloadInfo_.definition.id;

    public DownloadInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID, same value as returned by {@link #put(Object)}.
     */
    @Override
    public final long put(DownloadInfo entity) {
        String videoId = entity.getVideoId();
        // A null string is sent with id 0, which leaves that slot unused, so the column is
        // skipped; a null title, for example, gives __id2 = 0.
        int __id1 = videoId != null ? __ID_videoId : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String format = entity.getFormat();
        int __id3 = format != null ? __ID_format : 0;
        String videoCover = entity.getVideoCover();
        int __id6 = videoCover != null ? __ID_videoCover : 0;

        // Flag 1 opens the record with the string columns; the call below has to follow, because
        // it closes the record.
        collect400000(cursor, 0, 1,
                __id1, videoId, __id2, title, __id3, format, __id6, videoCover);

        Date createTime = entity.getCreateTime();
        // The Date goes in as getTime() milliseconds; a null date sends id 0 and value 0, so that
        // column is skipped too.
        int __id10 = createTime != null ? __ID_createTime : 0;

        // Flag 2 completes the record: the entity's id goes in, with 0 meaning new, and the id the
        // store keeps comes back. The null and zero pairs fill unused slots.
        long __assignedId = collect313311(cursor, entity.getId(), 2,
                0, null, 0, null, 0, null, 0, null,
                __ID_start, entity.getStart(),
                __ID_end, entity.getEnd(),
                __id10, __id10 != 0 ? createTime.getTime() : 0,
                __ID_downloadMode, entity.getDownloadMode(),
                __ID_status, entity.getStatus(),
                __ID_definition, entity.getDefinition(),
                0, 0,
                0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DownloadInfo> {
        @Override
        public Cursor<DownloadInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadInfoCursor(tx, cursor, boxStore);
        }
    }
}
