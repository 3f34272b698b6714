package com.drarivo.suite.lockscreen;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;

/**
 * Test support: a content provider of another app that tests only read from (a weather app, the
 * call log, the gallery); each one answers query with the rows its test sets.
 */
public abstract class ReadOnlyProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
