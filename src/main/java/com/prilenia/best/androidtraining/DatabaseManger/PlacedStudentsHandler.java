/*
 * Records the names of placed students in a two-column SQLite table kept in its own database file.
 * SQLiteOpenHelper invokes onCreate on first open and onUpgrade when the version changes. The
 * DatabaseHandler methods convert between PlacedStudentsData and rows, using column 0 for the id
 * and column 1 for the name. Inputs are typed as Object and cast to PlacedStudentsData, so any
 * other type throws ClassCastException. SQLite allocates the integer id whenever a name is
 * inserted.
 */
package com.prilenia.best.androidtraining.DatabaseManger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prilenia.best.androidtraining.pojoobjects.PlacedStudentsData;

import java.util.ArrayList;
import java.util.List;

public class PlacedStudentsHandler extends SQLiteOpenHelper implements DatabaseHandler {


    /**
     * Produces the columns id and placedStudentName in that order, which matches the indexes 0 and
     * 1 read by getAllDataObjects.
     */
    String CREATE_PLACED_STUDENTS_TABLE = "CREATE TABLE " + TABLE_PLACED_STUDENS_NAME + "("
            + KEY_ID + " INTEGER PRIMARY KEY," + PLACED_STUDENS_NAME + " TEXT"+")";

    private static final int DATABASE_VERSION = 1; //Database Version
    private static final String DATABASE_NAME = "PlacedStudentsDataBase.db"; //Database Name
    private static final String TABLE_PLACED_STUDENS_NAME = "PlacedStudentsTable"; //Table name
    private static final String KEY_ID = "id";
    private static final String PLACED_STUDENS_NAME = "placedStudentName";


    /**
     * The file name and version are stored only; the database is opened lazily on the first get
     * call.
     */
    public PlacedStudentsHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_PLACED_STUDENTS_TABLE);
    }

    /**
     * All placed-student rows are discarded when the table is dropped; onCreate then recreates it
     * empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLACED_STUDENS_NAME);

        // Create tables again
        onCreate(db);
    }

    @Override
    public int getObiectDataCount() {
        // Every row is selected and the cursor's row count is returned; with no students the
        // result is 0.
        String countQuery = "SELECT  * FROM " + TABLE_PLACED_STUDENS_NAME;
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
        // Only the name is inserted, so the INTEGER PRIMARY KEY id is chosen by SQLite.
        values.put(PLACED_STUDENS_NAME, ((PlacedStudentsData) objectData).getPlacedStudentName());

        // Inserting Row
        db.insert(TABLE_PLACED_STUDENS_NAME, null, values);
        db.close(); // Closing database connection
    }

    @Override
    public Object getDataObject(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The projection lists id then name, so getString(0) and getString(1) below map to those.
        Cursor cursor = db.query(TABLE_PLACED_STUDENS_NAME, new String[]{KEY_ID,
                        PLACED_STUDENS_NAME},
                KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        PlacedStudentsData placedStudentsData = new PlacedStudentsData();
        placedStudentsData.setId(cursor.getString(0));
        placedStudentsData.setPlacedStudentName(cursor.getString(1));





        cursor.close();
        return placedStudentsData;
    }

    @Override
    public List<Object> getAllDataObjects() {
        List<Object> placedStudentsAL = new ArrayList<Object>();

        String selectQuery = "SELECT  * FROM " + TABLE_PLACED_STUDENS_NAME;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // With no rows moveToFirst fails and the method returns an empty list; otherwise one
        // PlacedStudentsData is added per row.
        if (cursor.moveToFirst()) {
            do {
                PlacedStudentsData placedStudentsData = new PlacedStudentsData();
                placedStudentsData.setId(cursor.getString(0));
                placedStudentsData.setPlacedStudentName(cursor.getString(1));

                placedStudentsAL.add(placedStudentsData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return placedStudentsAL;


    }

    @Override
    public int updateDataObject(Object objectData) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The name is the only column rewritten; the object's id picks the row. The result is 1
        // when that id exists and 0 when it does not.
        values.put(PLACED_STUDENS_NAME, ((PlacedStudentsData) objectData).getPlacedStudentName());
        // updating row
        return db.update(TABLE_PLACED_STUDENS_NAME, values, KEY_ID + " = ?",
                new String[]{String.valueOf(((PlacedStudentsData) objectData).getId())});

    }

    @Override
    public void deleteDataObject(Object placedData) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletion keys on the id alone, so the stored name need not match the object's name.
        db.delete(TABLE_PLACED_STUDENS_NAME, KEY_ID + " = ?",
                new String[]{String.valueOf(((PlacedStudentsData) placedData).getId())});
        db.close();

    }
}
