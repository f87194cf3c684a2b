/*
 * Keeps training batch records, each a course, faculty, start date and time, in a single SQLite
 * table in its own database file. SQLiteOpenHelper calls onCreate to build the table on first open
 * and onUpgrade to rebuild it. The DatabaseHandler methods map NewBatchesData objects to rows and
 * back by fixed column positions. Arguments arrive as Object and are cast to NewBatchesData, so
 * other types fail with ClassCastException. Every stored value, including the dates and times, is
 * text, and SQLite assigns the integer id on insert.
 */
package com.prilenia.best.androidtraining.DatabaseManger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.prilenia.best.androidtraining.pojoobjects.NewBatchesData;

import java.util.ArrayList;
import java.util.List;

public class NewBatchHandler extends SQLiteOpenHelper implements DatabaseHandler {

    /**
     * Defines the column order id, Course, Faculty, startdate, time. getAllDataObjects relies on
     * this order through SELECT *, reading indexes 0 to 4.
     */
    String CREATE_NEW_BATCHES_TABLE = "CREATE TABLE " + TABLE_BATCH + "("
            + KEY_ID + " INTEGER PRIMARY KEY," + KEY_COURSE_NAME + " TEXT,"
            + KEY_FACULTY_NAME + " TEXT,"+ KEY_STARTDATE_NAME +" TEXT," +KEY_TIME+"  TEXT" +")";

    private static final int DATABASE_VERSION = 1; //Database Version
    private static final String DATABASE_NAME = "NewBatch.db"; //Database Name
    private static final String TABLE_BATCH = "NewBatchTable"; //Table name
    private static final String KEY_ID = "id";
    private static final String KEY_COURSE_NAME = "Course";
    private static final String KEY_FACULTY_NAME = "Faculty";
    private static final String KEY_STARTDATE_NAME = "startdate";
    private static final String KEY_TIME = "time";


    /**
     * Opening is deferred; the file is created or upgraded on the first database request.
     */
    public NewBatchHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_NEW_BATCHES_TABLE);
    }

    /**
     * Triggered when the stored version is lower than DATABASE_VERSION; every existing batch row
     * is lost when the table is dropped and recreated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BATCH);

        // Create tables again
        onCreate(db);
    }

    @Override
    public int getObiectDataCount() {
        // Logs under tag "TAG" on every count, then counts by loading all rows; an empty table
        // returns 0.
        Log.d("TAG", "getObiectDataCount:New BAtch Handler ");
        String countQuery = "SELECT  * FROM " + TABLE_BATCH;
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
        // No id is supplied, so SQLite picks the next rowid for the INTEGER PRIMARY KEY column.
        values.put(KEY_COURSE_NAME, ((NewBatchesData) objectData).getCourse());
        values.put(KEY_FACULTY_NAME, ((NewBatchesData) objectData).getFaculty());
        values.put(KEY_STARTDATE_NAME, ((NewBatchesData) objectData).getStartdate());
        values.put(KEY_TIME,((NewBatchesData)objectData).getTime());

        // Inserting Row
        db.insert(TABLE_BATCH, null, values);
        // Closing here makes the helper open a fresh connection on its next get call.
        db.close(); // Closing database connection
    }

    @Override
    public Object getDataObject(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The id is bound as a string argument; the five-column projection fixes the indexes 0 to
        // 4 read below.
        Cursor cursor = db.query(TABLE_BATCH, new String[]{KEY_ID,
                        KEY_COURSE_NAME, KEY_FACULTY_NAME,KEY_STARTDATE_NAME,KEY_TIME}, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        NewBatchesData newBatchesData = new NewBatchesData();
        newBatchesData.setId(cursor.getString(0));
        newBatchesData.setCourse(cursor.getString(1));
        newBatchesData.setFaculty(cursor.getString(2));
        newBatchesData.setStartdate(cursor.getString(3));
        newBatchesData.setTime(cursor.getString(4));

        cursor.close();
        return newBatchesData;
    }

    @Override
    public List<Object> getAllDataObjects() {
        List<Object> newBatchDatasList = new ArrayList<Object>();

        String selectQuery = "SELECT  * FROM " + TABLE_BATCH;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // An empty table makes moveToFirst return false, so an empty list comes back.
        if (cursor.moveToFirst()) {
            do {
                NewBatchesData newBatchData = new NewBatchesData();
                // Concatenating with "" turns a null from getString into the text "null".
                newBatchData.setId("" + cursor.getString(0));
                newBatchData.setCourse(cursor.getString(1));
                newBatchData.setFaculty(cursor.getString(2));
                newBatchData.setStartdate(cursor.getString(3));
                newBatchData.setTime(cursor.getString(4));
                newBatchDatasList.add(newBatchData);
            } while (cursor.moveToNext());
        }

        cursor.close();

        return newBatchDatasList;
    }

    @Override
    public int updateDataObject(Object newBatchData) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Writes the four text fields; the id only selects the row and is never changed. The
        // return value is the count of rows changed: 1 when the id exists, 0 otherwise, since id
        // is the primary key.
        values.put(KEY_COURSE_NAME, ((NewBatchesData) newBatchData).getCourse());
        values.put(KEY_FACULTY_NAME, ((NewBatchesData) newBatchData).getFaculty());
        values.put(KEY_STARTDATE_NAME, ((NewBatchesData) newBatchData).getStartdate());
        values.put(KEY_TIME,((NewBatchesData)newBatchData).getTime());

        // updating row
        return db.update(TABLE_BATCH, values, KEY_ID + " = ?",
                new String[]{String.valueOf(((NewBatchesData) newBatchData).getId())});
    }

    @Override
    public void deleteDataObject(Object newBatchData) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Rows are matched by id only; for example, an object whose id is "7" removes the row with
        // id 7, and nothing if no row has that id.
        db.delete(TABLE_BATCH, KEY_ID + " = ?",
                new String[]{String.valueOf(((NewBatchesData) newBatchData).getId())});
        db.close();

    }
}
