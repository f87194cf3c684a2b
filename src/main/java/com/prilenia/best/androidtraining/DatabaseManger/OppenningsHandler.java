/*
 * Persists job openings in one SQLite table within its own database file. Each row holds a company
 * name, interview date, location, position, eligibility and last date. SQLiteOpenHelper drives
 * onCreate on first open and onUpgrade when the version rises, and the DatabaseHandler methods
 * move OpenningsData objects in and out of rows by column position. Every incoming Object is cast
 * to OpenningsData, so passing any other type throws ClassCastException. The id column is an
 * INTEGER PRIMARY KEY assigned by SQLite, and all six data columns are TEXT.
 */
package com.prilenia.best.androidtraining.DatabaseManger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prilenia.best.androidtraining.pojoobjects.OpenningsData;

import java.util.ArrayList;
import java.util.List;

public class OppenningsHandler extends SQLiteOpenHelper implements DatabaseHandler {
    /**
     * The resulting column order is id, companyName, interViewDate, location, postion,
     * eligability, lastdate. That order gives indexes 0 to 6, which getAllDataObjects reads after
     * SELECT *.
     */
    String CREATE_OPPENINGS_TABLE = "CREATE TABLE " + TABLE_OPPENNINGS + "("
            + KEY_ID + " INTEGER PRIMARY KEY," + KEY_COMPANY_NAME + " TEXT,"
            + KEY_INTERVIEW_DATE + " TEXT,"+ KEY_LOCATION +" TEXT," +KEY_POSITION+" TEXT,"+
            KEY_ELIGABILITY+" TEXT,"+KEY_LAST_DATE+"  TEXT"+")";

    private static final int DATABASE_VERSION = 1; //Database Version
    private static final String DATABASE_NAME = "OppenningsData.db"; //Database Name
    private static final String TABLE_OPPENNINGS = "OppenningsDataTable"; //Table name
    private static final String KEY_ID = "id";
    private static final String KEY_COMPANY_NAME = "companyName";
    private static final String KEY_INTERVIEW_DATE = "interViewDate";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_POSITION = "postion";
    private static final String KEY_ELIGABILITY = "eligability";
    private static final String KEY_LAST_DATE = "lastdate";


    /**
     * Nothing is opened here; SQLiteOpenHelper opens, creates or upgrades the file on the first
     * database request.
     */
    public OppenningsHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_OPPENINGS_TABLE);
    }

    /**
     * Dropping the table wipes every stored opening before onCreate rebuilds an empty one at the
     * new version.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_OPPENNINGS);

        // Create tables again
        onCreate(db);
    }

    @Override
    public int getObiectDataCount() {
        // The count comes from the size of a cursor over all rows, so the whole table is queried;
        // an empty table gives 0.
        String countQuery = "SELECT  * FROM " + TABLE_OPPENNINGS;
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
        // Six fields are copied, and each getter pairs with the column constant on the same line.
        // The id is omitted so SQLite assigns one.
        values.put(KEY_COMPANY_NAME, ((OpenningsData) objectData).getCompanyName());
        values.put(KEY_INTERVIEW_DATE, ((OpenningsData) objectData).getInterViewDate());
        values.put(KEY_LOCATION, ((OpenningsData) objectData).getLocation());
        values.put(KEY_POSITION,((OpenningsData)objectData).getPosition());
        values.put(KEY_ELIGABILITY,((OpenningsData)objectData).getEligibility());
        values.put(KEY_LAST_DATE,((OpenningsData)objectData).getLastDate());

        // Inserting Row
        db.insert(TABLE_OPPENNINGS, null, values);
        db.close(); // Closing database connection
    }

    @Override
    public Object getDataObject(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The seven-column projection matches the schema order, so getString(0) is the id and
        // getString(6) the last date.
        Cursor cursor = db.query(TABLE_OPPENNINGS, new String[]{KEY_ID,
                        KEY_COMPANY_NAME, KEY_INTERVIEW_DATE,KEY_LOCATION,KEY_POSITION,KEY_ELIGABILITY,KEY_LAST_DATE},
                KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        OpenningsData oppeningsData = new OpenningsData();
        // The integer id is read back as its text form, for example "12".
        oppeningsData.setId(cursor.getString(0));
        oppeningsData.setCompanyName(cursor.getString(1));
        oppeningsData.setInterViewDate(cursor.getString(2));
        oppeningsData.setLocation(cursor.getString(3));
        oppeningsData.setPosition(cursor.getString(4));
        oppeningsData.setEligibility(cursor.getString(5));
        oppeningsData.setLastDate(cursor.getString(6));

        cursor.close();
        return oppeningsData;
    }

    @Override
    public List<Object> getAllDataObjects() {
        List<Object> oppenningsAL = new ArrayList<Object>();

        String selectQuery = "SELECT  * FROM " + TABLE_OPPENNINGS;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // moveToFirst is false when the table is empty, which leaves the list empty; otherwise
        // every row is visited once in cursor order.
        if (cursor.moveToFirst()) {
            do {
                OpenningsData oppeningsData = new OpenningsData();
              oppeningsData.setId(cursor.getString(0));

                oppeningsData.setCompanyName(cursor.getString(1));
                oppeningsData.setInterViewDate(cursor.getString(2));
                oppeningsData.setLocation(cursor.getString(3));
                oppeningsData.setPosition(cursor.getString(4));
                oppeningsData.setEligibility(cursor.getString(5));
                oppeningsData.setLastDate(cursor.getString(6));
                oppenningsAL.add(oppeningsData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return oppenningsAL;
    }


    @Override
    public int updateDataObject(Object objectData) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The data columns are overwritten with the object's current values, while the id only
        // chooses the row. Example: an object with id "5" updates row 5 and returns 1, or returns
        // 0 when row 5 does not exist.
        values.put(KEY_COMPANY_NAME, ((OpenningsData) objectData).getCompanyName());
        values.put(KEY_INTERVIEW_DATE, ((OpenningsData) objectData).getInterViewDate());
        values.put(KEY_LOCATION, ((OpenningsData) objectData).getLocation());
        values.put(KEY_POSITION,((OpenningsData)objectData).getPosition());
        values.put(KEY_ELIGABILITY,((OpenningsData)objectData).getEligibility());
        values.put(KEY_LAST_DATE,((OpenningsData)objectData).getLastDate());

        // updating row
        return db.update(TABLE_OPPENNINGS, values, KEY_ID + " = ?",
                new String[]{String.valueOf(((OpenningsData) objectData).getId())});

    }

    @Override
    public void deleteDataObject(Object oppenningData) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Only the id of the passed object matters; it is converted to a string for the ?
        // placeholder.
        db.delete(TABLE_OPPENNINGS, KEY_ID + " = ?",
                new String[]{String.valueOf(((OpenningsData) oppenningData).getId())});
        db.close();

    }
}
