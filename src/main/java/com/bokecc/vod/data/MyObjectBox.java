/*
 * Builds the ObjectBox schema for three stored entities and returns a store builder that holds
 * both the schema bytes and each entity's metadata. builder() calls getModel(), which declares
 * each entity in turn with its id, uid, flags and properties. It then registers DownloadInfo_,
 * UploadInfo_ and VideoPosition_ so the store can map classes to those entities. The names and ids
 * here have to agree with the ones each metadata class uses, or values land in the wrong columns.
 */
package com.bokecc.vod.data;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    /**
     * Returns the builder unbuilt, so callers can still set options before calling build().
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(DownloadInfo_.__INSTANCE);
        builder.entity(UploadInfo_.__INSTANCE);
        builder.entity(VideoPosition_.__INSTANCE);
        return builder;
    }

    /**
     * Each entity and property gets a pair: the small id that metadata classes such as
     * DownloadInfo_ use, and a long uid. The same pair is repeated wherever a last-id call points
     * at it.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Must name the highest entity id and its uid, which here is VideoPosition's pair below;
        // adding an entity means raising this to the new entity's pair.
        modelBuilder.lastEntityId(3, 3612295460369021516L);
        // No entity declares an index or relation, so both counters stay at zero.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DownloadInfo");
        // lastPropertyId repeats the id and uid of the highest property, definition; a new column
        // needs a higher id, and this pair must be updated with it. Property ids 1 to 11 are the
        // same ids DownloadInfo_ hands to DownloadInfoCursor.
        entityBuilder.id(1, 2666283604920315668L).lastPropertyId(11, 7583590631347975999L);
        entityBuilder.flags(1);
        // The type codes follow the Java types in DownloadInfo_: 6 long, 9 String, 5 int, 10 Date,
        // and 1 for UploadInfo's isCrop. Flag 4 appears only on primitive columns, and the id
        // column carries 1 (ID alone: the native store refuses ID with NOT_NULL).
        entityBuilder.property("id", 6).id(1, 2926175952810089944L).flags(1);
        entityBuilder.property("videoId", 9).id(2, 5412120264456362392L);
        entityBuilder.property("title", 9).id(3, 7149770670478741622L);
        entityBuilder.property("format", 9).id(4, 3429866339228758010L);
        entityBuilder.property("downloadMode", 5).id(5, 7410919123792329603L).flags(4);
        entityBuilder.property("videoCover", 9).id(6, 8082451262764636467L);
        entityBuilder.property("start", 6).id(7, 6673089536908258612L).flags(4);
        entityBuilder.property("end", 6).id(8, 3304050707916363428L).flags(4);
        entityBuilder.property("status", 5).id(9, 3544290198828776567L).flags(4);
        entityBuilder.property("createTime", 10).id(10, 12782054943650801L);
        entityBuilder.property("definition", 5).id(11, 7583590631347975999L).flags(4);
        // entityDone closes this entity before the next one is started on the same modelBuilder
        // and entityBuilder is reassigned.
        entityBuilder.entityDone();
        entityBuilder = modelBuilder.entity("UploadInfo");
        // The pair after lastPropertyId is the id and uid of text, property 32, the highest of
        // this entity.
        entityBuilder.id(2, 6189252049071048680L).lastPropertyId(32, 6014953946255161170L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2145798603855125137L).flags(1);
        entityBuilder.property("uploadId", 9).id(2, 1820038130016175318L);
        entityBuilder.property("start", 6).id(3, 1814401644004558869L).flags(4);
        entityBuilder.property("end", 6).id(4, 7363165465443179885L).flags(4);
        entityBuilder.property("status", 5).id(5, 3281604025428809019L).flags(4);
        entityBuilder.property("progress", 5).id(6, 8279711725009563444L).flags(4);
        entityBuilder.property("title", 9).id(7, 480316648332708270L);
        entityBuilder.property("tag", 9).id(8, 9180643616120043609L);
        entityBuilder.property("desc", 9).id(9, 1036246807977541756L);
        entityBuilder.property("filePath", 9).id(10, 7724028270667362081L);
        entityBuilder.property("videoCoverPath", 9).id(11, 8716129472090081130L);
        entityBuilder.property("categoryId", 9).id(12, 4253443425879656490L);
        entityBuilder.property("uploadOrResume", 9).id(13, 9130652823766304299L);
        entityBuilder.property("videoId", 9).id(14, 4191011688287837613L);
        entityBuilder.property("server", 9).id(15, 5033103211452649371L);
        entityBuilder.property("servicetype", 9).id(16, 4398104931016394724L);
        // creationTime and fileByteSize use code 9 like the other String columns, so they are kept
        // as strings rather than numbers.
        entityBuilder.property("creationTime", 9).id(17, 9190526992533152008L);
        entityBuilder.property("priority", 9).id(18, 1239212422516813390L);
        entityBuilder.property("fileName", 9).id(19, 7536905464125721033L);
        entityBuilder.property("encodetype", 9).id(20, 6329938396446878809L);
        entityBuilder.property("md5", 9).id(21, 1376417218481056458L);
        entityBuilder.property("fileByteSize", 9).id(22, 3398121443540712113L);
        entityBuilder.property("isCrop", 1).id(23, 2264710805249089602L).flags(4);
        entityBuilder.property("expectWidth", 5).id(24, 8148895568108743599L).flags(4);
        entityBuilder.property("corner", 5).id(25, 961612489817633092L).flags(4);
        entityBuilder.property("offsetx", 5).id(26, 5475298128158070768L).flags(4);
        entityBuilder.property("offsety", 5).id(27, 6705800659442326823L).flags(4);
        entityBuilder.property("fontfamily", 5).id(28, 7544025754001590022L).flags(4);
        entityBuilder.property("fontsize", 5).id(29, 8573999652263694748L).flags(4);
        entityBuilder.property("fontcolor", 9).id(30, 983740045728150706L);
        entityBuilder.property("fontalpha", 5).id(31, 3586368268867210912L).flags(4);
        entityBuilder.property("text", 9).id(32, 6014953946255161170L);
        entityBuilder.entityDone();
        entityBuilder = modelBuilder.entity("VideoPosition");
        // VideoPosition's id and uid are the pair recorded by lastEntityId above; its
        // lastPropertyId matches position, property 3.
        entityBuilder.id(3, 3612295460369021516L).lastPropertyId(3, 5774246315364051490L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5249908440576938268L).flags(1);
        entityBuilder.property("videoId", 9).id(2, 1708525015114702645L);
        entityBuilder.property("position", 5).id(3, 5774246315364051490L).flags(4);
        entityBuilder.entityDone();
        // build() turns the declarations into the byte array that builder() hands to
        // BoxStoreBuilder.
        return modelBuilder.build();
    }
}
