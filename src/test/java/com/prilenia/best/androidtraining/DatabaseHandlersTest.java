/*
 * Drives the four table handlers through the same steps with reflection. Each handler gets two
 * rows, then is expected to count them, fetch one by id, list both, update a known id, refuse an
 * unknown one and delete a row. A cursor factory records every cursor opened after the first
 * inserts, so the test can check that each one was closed. Rows are compared as sorted maps of
 * getter results, which lets one check fit every row class.
 */
package com.prilenia.best.androidtraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prilenia.best.androidtraining.DatabaseManger.DatabaseHandler;
import com.prilenia.best.androidtraining.DatabaseManger.MenuDatabaseHandler;
import com.prilenia.best.androidtraining.DatabaseManger.NewBatchHandler;
import com.prilenia.best.androidtraining.DatabaseManger.OppenningsHandler;
import com.prilenia.best.androidtraining.DatabaseManger.PlacedStudentsHandler;
import com.prilenia.best.androidtraining.pojoobjects.MenuPageObject;
import com.prilenia.best.androidtraining.pojoobjects.NewBatchesData;
import com.prilenia.best.androidtraining.pojoobjects.OpenningsData;
import com.prilenia.best.androidtraining.pojoobjects.PlacedStudentsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlersTest {

    /** A row whose id is id and whose every other field holds text and the field's name. */
    private static Object row(Class<?> rowClass, String id, String text) throws Exception {
        // getMethods also returns inherited public setters; each setter gets one String: id for
        // setId, otherwise text plus the name after "set", so "first " and setCourse give "first
        // Course".
        Object row = rowClass.getConstructor().newInstance();
        for (Method setter : rowClass.getMethods()) {
            if (setter.getName().startsWith("set")) {
                setter.invoke(row, setter.getName().equals("setId") ? id : text + setter.getName().substring(3));
            }
        }
        return row;
    }

    /**
     * getDeclaredMethods leaves out Object's getClass, which would also match "get"; the TreeMap
     * orders entries by getter name, so two rows compare equal however reflection orders the
     * methods.
     */
    private static Map<String, Object> fields(Object row) throws Exception {
        Map<String, Object> fields = new TreeMap<>();
        for (Method getter : row.getClass().getDeclaredMethods()) {
            if (getter.getName().startsWith("get")) {
                fields.put(getter.getName(), getter.invoke(row));
            }
        }
        return fields;
    }

    private static List<Map<String, Object>> fields(List<Object> rows) throws Exception {
        List<Map<String, Object>> fields = new ArrayList<>();
        for (Object row : rows) {
            fields.add(fields(row));
        }
        return fields;
    }

    @Test
    public void eachHandlerAddsCountsGetsUpdatesAndDeletesRowsInItsOwnFileAndClosesItsCursors() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Cursor> cursors = new ArrayList<>();
        // Every cursor the database opens with these parameters is created here and kept in
        // cursors for the closing check at the end.
        SQLiteDatabase.OpenParams keepingCursors = new SQLiteDatabase.OpenParams.Builder()
                .setCursorFactory((db, driver, table, query) -> {
                    Cursor cursor = new SQLiteCursor(driver, table, query);
                    cursors.add(cursor);
                    return cursor;
                }).build();
        Object[][] handlers = {
                {new MenuDatabaseHandler(context), MenuPageObject.class},
                {new NewBatchHandler(context), NewBatchesData.class},
                {new OppenningsHandler(context), OpenningsData.class},
                {new PlacedStudentsHandler(context), PlacedStudentsData.class}};
        for (Object[] handlerAndRow : handlers) {
            DatabaseHandler handler = (DatabaseHandler) handlerAndRow[0];
            Class<?> rowClass = (Class<?>) handlerAndRow[1];
            // Both rows are added with a null id; the checks below expect the handler to give them
            // ids 1 and 2 in the order they were added.
            handler.addDataObject(row(rowClass, null, "first "));
            handler.addDataObject(row(rowClass, null, "second "));
            // Adding closed the database, so the handler opens it again with these parameters.
            ((SQLiteOpenHelper) handler).setOpenParams(keepingCursors);

            // The count is expected to be 2 right after the two adds, with no earlier rows from
            // this handler's file.
            assertEquals(2, handler.getObiectDataCount());
            assertEquals(fields(row(rowClass, "2", "second ")), fields(handler.getDataObject(2)));
            assertEquals(Arrays.asList(fields(row(rowClass, "1", "first ")), fields(row(rowClass, "2", "second "))),
                    fields(handler.getAllDataObjects()));

            assertEquals(1, handler.updateDataObject(row(rowClass, "1", "changed ")));
            // An update of an id with no row is expected to report 0 rows changed; MainActivity
            // relies on that result to add a menu row instead.
            assertEquals(0, handler.updateDataObject(row(rowClass, "9", "unknown ")));
            // The row passed to delete carries only id 2 that matters; with null text its other
            // fields become strings such as "nullName", yet the check below expects row 2 gone.
            handler.deleteDataObject(row(rowClass, "2", null));
            assertEquals(Arrays.asList(fields(row(rowClass, "1", "changed "))), fields(handler.getAllDataObjects()));
        }
        // Sixteen cursors across four handlers is four per handler, each expected to be closed by
        // the time the handler returns.
        assertEquals(16, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue("a cursor is left open", cursor.isClosed());
        }
        // Each handler is expected to keep its rows in its own database file, so all four names
        // appear in the app's database list.
        assertTrue(Arrays.asList(context.databaseList()).containsAll(Arrays.asList(
                "MenuDb.db", "NewBatch.db", "OppenningsData.db", "PlacedStudentsDataBase.db")));
    }
}
