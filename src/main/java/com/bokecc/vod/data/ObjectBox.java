package com.bokecc.vod.data;

import android.content.Context;

import io.objectbox.BoxStore;

/** The app's one ObjectBox store: downloads, uploads and video positions. */
public class ObjectBox {
    private static BoxStore boxStore;

    public static void init(Context context) {
        boxStore = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
    }

    public static BoxStore get() {
        return boxStore;
    }
}
