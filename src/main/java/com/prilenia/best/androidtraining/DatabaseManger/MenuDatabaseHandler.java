/*
 * Stores menu entries, each a name and a URL, in one SQLite table inside its own database file.
 * SQLiteOpenHelper creates the table through onCreate when the file is first opened, and rebuilds
 * it through onUpgrade. The DatabaseHandler methods then convert between MenuPageObject and table
 * rows. Callers pass plain Object, so any argument to add, update or delete must be a
 * MenuPageObject, or the cast throws ClassCastException. Rows are addressed by the integer id
 * column, which SQLite fills in on insert.
 */
package com.prilenia.best.androidtraining.DatabaseManger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prilenia.best.androidtraining.pojoobjects.MenuPageObject;

import java.util.ArrayList;
import java.util.List;

public class MenuDatabaseHandler extends SQLiteOpenHelper implements DatabaseHandler {

    /**
     * Built from the static constants below; they are compile-time constants, so this forward
     * reference sees their values. The column order id, Name, Url fixes the indexes 0, 1 and 2
     * that getAllDataObjects reads back.
     */
    String CREATE_MENUDB_TABLE = "CREATE TABLE " + TABLE_MENU + "("
            + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT,"
            + KEY_URL + " TEXT" + ")";

    private static final int DATABASE_VERSION = 1; //Database Version
    private static final String DATABASE_NAME = "MenuDb.db"; //Database Name
    private static final String TABLE_MENU = "MenuDbTable"; //Table name
    private static final String KEY_ID = "id";
    private static final String KEY_TEXT = "text";
    private static final String KEY_NAME = "Name";
    private static final String KEY_URL = "Url";



    /**
     * Only records the file name and version; no database is opened until the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public MenuDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_MENUDB_TABLE);
    }

    /**
     * Runs when the stored version is below DATABASE_VERSION; dropping the table discards every
     * saved row before onCreate recreates it empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MENU);

        // Create tables again
        onCreate(db);
    }

    @Override
    public int getObiectDataCount() {
        // Counts by fetching every row and asking the cursor for its size; an empty table yields
        // 0.
        String countQuery = "SELECT  * FROM " + TABLE_MENU;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Override
    public void addDataObject(Object objectData) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The id is left out, so the INTEGER PRIMARY KEY column receives a new rowid from SQLite.
        values.put(KEY_NAME, ((MenuPageObject) objectData).getName());
        values.put(KEY_URL, ((MenuPageObject) objectData).getUrls());

        // Inserting Row
        db.insert(TABLE_MENU, null, values);
        db.close(); // Closing database connection
    }

    @Override
    public Object getDataObject(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The projection order id, Name, Url sets the indexes used by the getString calls below.
        Cursor cursor = db.query(TABLE_MENU, new String[]{KEY_ID,
                        KEY_NAME, KEY_URL}, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        MenuPageObject menuData = new MenuPageObject();
        menuData.setName(cursor.getString(1));
        // The id comes back as text, matching the String setter.
        menuData.setId(cursor.getString(0));

        menuData.setUrls(cursor.getString(2));

        cursor.close();
        return menuData;
    }

    @Override
    public List<Object> getAllDataObjects() {
        List<Object> menuDatasList = new ArrayList<Object>();


        String selectQuery = "SELECT  * FROM " + TABLE_MENU;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // moveToFirst returns false on an empty table, so the loop is skipped and an empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                MenuPageObject menuData = new MenuPageObject();
                menuData.setId(cursor.getString(0)); //Sets the col 1 as menu id
                menuData.setName(cursor.getString(1)); //Sets the col 2 as menu name
                menuData.setUrls(cursor.getString(2));
                menuDatasList.add(menuData);
            } while (cursor.moveToNext());
        }

        cursor.close();

        return menuDatasList;

    }

    @Override
    public int updateDataObject(Object menuData) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Only name and URL are written, and the id selects the row. Example: an object with id 3
        // rewrites the row whose id is 3 and returns 1, or returns 0 if no such row exists.
        values.put(KEY_NAME, ((MenuPageObject) menuData).getName());
        values.put(KEY_URL, ((MenuPageObject) menuData).getUrls());

        // updating row
        return db.update(TABLE_MENU, values, KEY_ID + " = ?",
                new String[]{String.valueOf(((MenuPageObject) menuData).getId())});
    }

    @Override
    public void deleteDataObject(Object menuData) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches on id alone; the object's other fields play no part.
        db.delete(TABLE_MENU, KEY_ID + " = ?",
                new String[]{String.valueOf(((MenuPageObject) menuData).getId())});
        db.close();

    }
}
