/*
 * Stores fake-call contacts in one SQLite table in the contactsManager database, which is created
 * on first open at version 1. addContact inserts one row per call, and loadAll reads every row
 * back into RowItems in insertion order.
 */
package com.landerel.videocallaroundtheworldandguide.FakeCall;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The fake-call contacts. The column names name and number are also the intent extra keys that
 * the screens pass a contact with.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    public static String name = "name";
    public static String number = "number";
    private static final String TABLE_CONTACTS = "contacts";
    private static final String KEY_PATH = "path";
    private static final String KEY_VIDEO_PATH = "videoPath";

    public DatabaseHandler(Context context) {
        super(context, "contactsManager", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column serves only as loadAll's sort key; it is not copied into RowItems.
        db.execSQL("CREATE TABLE " + TABLE_CONTACTS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " + name
                + " TEXT, " + number + " TEXT, " + KEY_PATH + " TEXT, " + KEY_VIDEO_PATH + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addContact(RowItems rowItems) {
        ContentValues values = new ContentValues();
        values.put(name, rowItems.getName());
        values.put(number, rowItems.getNumber());
        values.put(KEY_PATH, rowItems.getPath());
        values.put(KEY_VIDEO_PATH, rowItems.getVideoPath());
        // A null path or videoPath is stored as SQL NULL and comes back as null from loadAll.
        getWritableDatabase().insert(TABLE_CONTACTS, null, values);
    }

    /** The saved contacts, oldest first. */
    public ArrayList<RowItems> loadAll() {
        ArrayList<RowItems> rowItems = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_CONTACTS,
                new String[]{name, number, KEY_PATH, KEY_VIDEO_PATH}, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            // Column indexes follow the projection order above (name, number, path, videoPath),
            // which matches the RowItems constructor.
            rowItems.add(new RowItems(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        // On an empty table the loop never runs and an empty list is returned.
        cursor.close();
        return rowItems;
    }
}
