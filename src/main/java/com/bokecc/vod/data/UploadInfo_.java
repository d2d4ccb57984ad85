/*
 * Static schema for UploadInfo: the entity name and id, one Property per field with its position
 * and model id, the id getter and the cursor factory. The EntityInfo getters hand all of these to
 * the store. UploadInfoCursor tags each value it writes with the Property's id, and the same
 * Property fields can serve as query keys.
 */
package com.bokecc.vod.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Runtime schema description of UploadInfo, read by the store and by UploadInfoCursor. Property ids and
 * the entity id match MyObjectBox.getModel().
 */
public final class UploadInfo_ implements EntityInfo<UploadInfo> {

    /**
     * The stored name, equal to the entity name.
     */
    public static final String __DB_NAME = "UploadInfo";

    /**
     * 2 here and 3 in VideoPosition_; two entities in one model cannot share an id.
     */
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "UploadInfo";

    public static final Class<UploadInfo> __ENTITY_CLASS = UploadInfo.class;

    /**
     * Factory is stateless, so creating it before __INSTANCE and the Property fields causes no
     * initialization-order problem.
     */
    public static final CursorFactory<UploadInfo> __CURSOR_FACTORY = new UploadInfoCursor.Factory();

    /**
     * Returned by getIdGetter and used by UploadInfoCursor.getId.
     */
    static final UploadInfoIdGetter __ID_GETTER = new UploadInfoIdGetter();

    /** Declared before the Property fields, which are built with it. */
    public final static UploadInfo_ __INSTANCE = new UploadInfo_();

    /**
     * The Property arguments are the position in __ALL_PROPERTIES (0 to 31), the model property id
     * (position plus 1), the Java type and the name. For example, uploadId is position 1 and id 2,
     * so UploadInfoCursor tags the uploadId string with 2. Only this id property adds true and a
     * db name.
     */
    public final static Property<UploadInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<UploadInfo> uploadId = new Property<>(__INSTANCE, 1, 2, String.class, "uploadId");
    public final static Property<UploadInfo> start = new Property<>(__INSTANCE, 2, 3, long.class, "start");
    public final static Property<UploadInfo> end = new Property<>(__INSTANCE, 3, 4, long.class, "end");
    public final static Property<UploadInfo> status = new Property<>(__INSTANCE, 4, 5, int.class, "status");
    public final static Property<UploadInfo> progress = new Property<>(__INSTANCE, 5, 6, int.class, "progress");
    public final static Property<UploadInfo> title = new Property<>(__INSTANCE, 6, 7, String.class, "title");
    public final static Property<UploadInfo> tag = new Property<>(__INSTANCE, 7, 8, String.class, "tag");
    public final static Property<UploadInfo> desc = new Property<>(__INSTANCE, 8, 9, String.class, "desc");
    public final static Property<UploadInfo> filePath = new Property<>(__INSTANCE, 9, 10, String.class, "filePath");
    public final static Property<UploadInfo> videoCoverPath = new Property<>(__INSTANCE, 10, 11, String.class, "videoCoverPath");
    public final static Property<UploadInfo> categoryId = new Property<>(__INSTANCE, 11, 12, String.class, "categoryId");
    public final static Property<UploadInfo> uploadOrResume = new Property<>(__INSTANCE, 12, 13, String.class, "uploadOrResume");
    public final static Property<UploadInfo> videoId = new Property<>(__INSTANCE, 13, 14, String.class, "videoId");
    public final static Property<UploadInfo> server = new Property<>(__INSTANCE, 14, 15, String.class, "server");
    public final static Property<UploadInfo> servicetype = new Property<>(__INSTANCE, 15, 16, String.class, "servicetype");
    public final static Property<UploadInfo> creationTime = new Property<>(__INSTANCE, 16, 17, String.class, "creationTime");
    public final static Property<UploadInfo> priority = new Property<>(__INSTANCE, 17, 18, String.class, "priority");
    public final static Property<UploadInfo> fileName = new Property<>(__INSTANCE, 18, 19, String.class, "fileName");
    public final static Property<UploadInfo> encodetype = new Property<>(__INSTANCE, 19, 20, String.class, "encodetype");
    public final static Property<UploadInfo> md5 = new Property<>(__INSTANCE, 20, 21, String.class, "md5");
    public final static Property<UploadInfo> fileByteSize = new Property<>(__INSTANCE, 21, 22, String.class, "fileByteSize");
    /**
     * Declared boolean here, while UploadInfoCursor sends it through an int slot.
     */
    public final static Property<UploadInfo> isCrop = new Property<>(__INSTANCE, 22, 23, boolean.class, "isCrop");
    public final static Property<UploadInfo> expectWidth = new Property<>(__INSTANCE, 23, 24, int.class, "expectWidth");
    public final static Property<UploadInfo> corner = new Property<>(__INSTANCE, 24, 25, int.class, "corner");
    public final static Property<UploadInfo> offsetx = new Property<>(__INSTANCE, 25, 26, int.class, "offsetx");
    public final static Property<UploadInfo> offsety = new Property<>(__INSTANCE, 26, 27, int.class, "offsety");
    public final static Property<UploadInfo> fontfamily = new Property<>(__INSTANCE, 27, 28, int.class, "fontfamily");
    public final static Property<UploadInfo> fontsize = new Property<>(__INSTANCE, 28, 29, int.class, "fontsize");
    /**
     * Positions follow the field order in UploadInfo, not the type, so this string sits between
     * ints at 29.
     */
    public final static Property<UploadInfo> fontcolor = new Property<>(__INSTANCE, 29, 30, String.class, "fontcolor");
    public final static Property<UploadInfo> fontalpha = new Property<>(__INSTANCE, 30, 31, int.class, "fontalpha");
    /**
     * Last of the 32 properties: position 31, id 32.
     */
    public final static Property<UploadInfo> text = new Property<>(__INSTANCE, 31, 32, String.class, "text");

    /**
     * Listed in position order 0 to 31, the same order as the Property positions above.
     */
    @SuppressWarnings("unchecked")
    public final static Property<UploadInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            uploadId,
            start,
            end,
            status,
            progress,
            title,
            tag,
            desc,
            filePath,
            videoCoverPath,
            categoryId,
            uploadOrResume,
            videoId,
            server,
            servicetype,
            creationTime,
            priority,
            fileName,
            encodetype,
            md5,
            fileByteSize,
            isCrop,
            expectWidth,
            corner,
            offsetx,
            offsety,
            fontfamily,
            fontsize,
            fontcolor,
            fontalpha,
            text
    };

    /**
     * id is the only Property built with the id flag set.
     */
    public final static Property<UploadInfo> __ID_PROPERTY = id;

    /**
     * Each EntityInfo getter returns one of the static fields, so every caller shares one schema
     * object.
     */
    @Override
    public Class<UploadInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<UploadInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UploadInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UploadInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UploadInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns 2, the value that ties this schema to the entity in the model.
     */
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Delegates to UploadInfo.getId, which is 0 for an object that has never been put.
     */
    static final class UploadInfoIdGetter implements IdGetter<UploadInfo> {
        @Override
        public long getId(UploadInfo object) {
            return object.getId();
        }
    }
}
