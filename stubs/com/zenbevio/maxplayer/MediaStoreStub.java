/*
 * Serves media rows from memory. Unlike Android's media store, delete and update here change
 * nothing and return 0, and query ignores sortOrder and takes only one "column=?" selection.
 */
package com.zenbevio.maxplayer;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Android's media store (authority "media"): rows held in memory, one table per
 * path (audio and video apart). query answers a projection for no selection or a "column=?"
 * selection; insert adds a row with a new _id.
 */
public class MediaStoreStub extends ContentProvider {

    final Map<String, List<ContentValues>> tables = new HashMap<String, List<ContentValues>>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : table(uri)) {
            if (selection == null || selectionArgs[0].equals(row.getAsString(selection.replace("=?", "")))) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<ContentValues> rows = table(uri);
        values.put(BaseColumns._ID, rows.size() + 1);
        rows.add(values);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    List<ContentValues> table(Uri uri) {
        if (!tables.containsKey(uri.getPath())) {
            tables.put(uri.getPath(), new ArrayList<ContentValues>());
        }
        return tables.get(uri.getPath());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
