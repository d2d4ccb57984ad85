/*
 * Describes the DownloadInfo entity to ObjectBox: its names, its eleven columns as Property
 * objects, which column is the id, how to read an object's id and how to make a cursor. The store
 * reaches these through the getters on __INSTANCE, and DownloadInfoCursor reads the Property ids
 * to address columns.
 */
package com.bokecc.vod.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class DownloadInfo_ implements EntityInfo<DownloadInfo> {

    public static final String __DB_NAME = "DownloadInfo";

    /**
     * Must equal the entity id given to DownloadInfo in MyObjectBox's model.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "DownloadInfo";

    public static final Class<DownloadInfo> __ENTITY_CLASS = DownloadInfo.class;

    public static final CursorFactory<DownloadInfo> __CURSOR_FACTORY = new DownloadInfoCursor.Factory();

    static final DownloadInfoIdGetter __ID_GETTER = new DownloadInfoIdGetter();

    /**
     * Static fields initialize in source order, so __INSTANCE has to stay above the Property
     * fields that take it as their first argument; if it were moved below them, they would receive
     * null.
     */
    public final static DownloadInfo_ __INSTANCE = new DownloadInfo_();

    /**
     * The arguments are ordinal, property id, Java type and name. Ordinals 0 to 10 follow the
     * order of __ALL_PROPERTIES, and ids 1 to 11 match the model in MyObjectBox. The extra true
     * and name mark this column as the id.
     */
    public final static Property<DownloadInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DownloadInfo> videoId = new Property<>(__INSTANCE, 1, 2, String.class, "videoId");

    public final static Property<DownloadInfo> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");

    public final static Property<DownloadInfo> format = new Property<>(__INSTANCE, 3, 4, String.class, "format");

    public final static Property<DownloadInfo> downloadMode = new Property<>(__INSTANCE, 4, 5, int.class, "downloadMode");

    public final static Property<DownloadInfo> videoCover = new Property<>(__INSTANCE, 5, 6, String.class, "videoCover");

    public final static Property<DownloadInfo> start = new Property<>(__INSTANCE, 6, 7, long.class, "start");

    public final static Property<DownloadInfo> end = new Property<>(__INSTANCE, 7, 8, long.class, "end");

    public final static Property<DownloadInfo> status = new Property<>(__INSTANCE, 8, 9, int.class, "status");

    /**
     * Declared as Date here, while DownloadInfoCursor stores the value as milliseconds.
     */
    public final static Property<DownloadInfo> createTime = new Property<>(__INSTANCE, 9, 10, Date.class, "createTime");

    public final static Property<DownloadInfo> definition = new Property<>(__INSTANCE, 10, 11, int.class, "definition");

    /**
     * Holds each Property once, in ordinal order; getAllProperties returns this same array.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DownloadInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            videoId,
            title,
            format,
            downloadMode,
            videoCover,
            start,
            end,
            status,
            createTime,
            definition
    };

    /**
     * Must name the Property built with the id flag above, since getIdProperty returns it.
     */
    public final static Property<DownloadInfo> __ID_PROPERTY = id;

    @Override

    public Class<DownloadInfo> getEntityClass() {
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

    public Property<DownloadInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override

    public Property<DownloadInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override

    public IdGetter<DownloadInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override

    public CursorFactory<DownloadInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override

    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Shared by getIdGetter and DownloadInfoCursor's ID_GETTER, so both read the id the same way,
     * through getId().
     */
    static final class DownloadInfoIdGetter implements IdGetter<DownloadInfo> {
        @Override
        public long getId(DownloadInfo object) {
            return object.getId();
        }
    }

}
