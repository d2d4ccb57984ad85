/*
 * Turns an UploadInfo into one ObjectBox row. put reads the 19 string fields and pairs each with
 * its property id from UploadInfo_. It then sends these strings, the 10 int-typed values and the 2
 * longs to the native cursor handle in seven collect calls. The last call returns the row id,
 * which is copied back into the entity. Factory lets the store create one cursor per transaction.
 */
package com.bokecc.vod.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes UploadInfo rows through the ObjectBox native cursor: the first collect call is flagged 1, the
 * last 2 (both when there is one call); a null string gets slot id 0; a boolean goes in as 1 or 0.
 */
public final class UploadInfoCursor extends Cursor<UploadInfo> {

    /**
     * Passing UploadInfo_.__INSTANCE gives the base Cursor the entity's schema.
     */
    public UploadInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UploadInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UploadInfo entity) {
        // Goes through the same id getter that UploadInfo_ gives the store, so both see the same
        // id.
        return UploadInfo_.__ID_GETTER.getId(entity);
    }

    @Override
    public final long put(UploadInfo entity) {
        String uploadId = entity.getUploadId();
        // The same null test is repeated for each string below. For a null value the pair carries
        // no property, so nothing is written for that field.
        int __id_uploadId = uploadId != null ? UploadInfo_.uploadId.id : 0;
        String title = entity.getTitle();
        int __id_title = title != null ? UploadInfo_.title.id : 0;
        String tag = entity.getTag();
        int __id_tag = tag != null ? UploadInfo_.tag.id : 0;
        String desc = entity.getDesc();
        int __id_desc = desc != null ? UploadInfo_.desc.id : 0;
        String filePath = entity.getFilePath();
        int __id_filePath = filePath != null ? UploadInfo_.filePath.id : 0;
        String videoCoverPath = entity.getVideoCoverPath();
        int __id_videoCoverPath = videoCoverPath != null ? UploadInfo_.videoCoverPath.id : 0;
        String categoryId = entity.getCategoryId();
        int __id_categoryId = categoryId != null ? UploadInfo_.categoryId.id : 0;
        String uploadOrResume = entity.getUploadOrResume();
        int __id_uploadOrResume = uploadOrResume != null ? UploadInfo_.uploadOrResume.id : 0;
        String videoId = entity.getVideoId();
        int __id_videoId = videoId != null ? UploadInfo_.videoId.id : 0;
        String server = entity.getServer();
        int __id_server = server != null ? UploadInfo_.server.id : 0;
        String servicetype = entity.getServicetype();
        int __id_servicetype = servicetype != null ? UploadInfo_.servicetype.id : 0;
        String creationTime = entity.getCreationTime();
        int __id_creationTime = creationTime != null ? UploadInfo_.creationTime.id : 0;
        String priority = entity.getPriority();
        int __id_priority = priority != null ? UploadInfo_.priority.id : 0;
        String fileName = entity.getFileName();
        int __id_fileName = fileName != null ? UploadInfo_.fileName.id : 0;
        String encodetype = entity.getEncodetype();
        int __id_encodetype = encodetype != null ? UploadInfo_.encodetype.id : 0;
        String md5 = entity.getMd5();
        int __id_md5 = md5 != null ? UploadInfo_.md5.id : 0;
        String fileByteSize = entity.getFileByteSize();
        int __id_fileByteSize = fileByteSize != null ? UploadInfo_.fileByteSize.id : 0;
        String fontcolor = entity.getFontcolor();
        int __id_fontcolor = fontcolor != null ? UploadInfo_.fontcolor.id : 0;
        String text = entity.getText();
        int __id_text = text != null ? UploadInfo_.text.id : 0;
        // Each collect400000 call carries four (id, string) pairs. The four calls cover 16 of the
        // 19 strings, and the final call carries the remaining three.
        collect400000(cursor, 0, 1,
                __id_uploadId, uploadId, __id_title, title, __id_tag, tag, __id_desc, desc);
        collect400000(cursor, 0, 0,
                __id_filePath, filePath, __id_videoCoverPath, videoCoverPath, __id_categoryId, categoryId, __id_uploadOrResume, uploadOrResume);
        collect400000(cursor, 0, 0,
                __id_videoId, videoId, __id_server, server, __id_servicetype, servicetype, __id_creationTime, creationTime);
        collect400000(cursor, 0, 0,
                __id_priority, priority, __id_fileName, fileName, __id_encodetype, encodetype, __id_md5, md5);
        // Each collect004000 call carries four (id, int) pairs. This one takes status, progress,
        // isCrop and expectWidth.
        collect004000(cursor, 0, 0,
                UploadInfo_.status.id, entity.getStatus(), UploadInfo_.progress.id, entity.getProgress(), UploadInfo_.isCrop.id, entity.isCrop() ? 1 : 0, UploadInfo_.expectWidth.id, entity.getExpectWidth());
        // Only corner, offsetx and offsety are left for this call, so its fourth pair is padded
        // with 0, 0.
        collect004000(cursor, 0, 0,
                UploadInfo_.corner.id, entity.getCorner(), UploadInfo_.offsetx.id, entity.getOffsetx(), UploadInfo_.offsety.id, entity.getOffsety(), 0, 0);
        // The last call passes the entity's current id and flag 2, and returns the row id. That is
        // a new id when the entity's id is 0. It carries fileByteSize, fontcolor and text, then an
        // unused (0, null) slot, then start and end with one unused long slot, then fontfamily,
        // fontsize and fontalpha, then zeros in the slots that are not used.
        long __assignedId = collect313311(cursor, entity.getId(), 2,
                __id_fileByteSize, fileByteSize, __id_fontcolor, fontcolor, __id_text, text, 0, null,
                UploadInfo_.start.id, entity.getStart(), UploadInfo_.end.id, entity.getEnd(), 0, 0,
                UploadInfo_.fontfamily.id, entity.getFontfamily(), UploadInfo_.fontsize.id, entity.getFontsize(), UploadInfo_.fontalpha.id, entity.getFontalpha(),
                0, 0, 0, 0);
        // Writing the id back makes a later put of the same object update this row instead of
        // inserting a second one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * One instance is held in UploadInfo_.__CURSOR_FACTORY. The store calls createCursor with a
     * transaction and a native cursor handle.
     */
    static final class Factory implements CursorFactory<UploadInfo> {
        @Override
        public Cursor<UploadInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UploadInfoCursor(tx, cursor, boxStore);
        }
    }
}
