/*
 * Declares the row operations that the four SQLite helpers here implement; records travel as plain
 * Object, and each implementation casts them to its own row type.
 */
package com.prilenia.best.androidtraining.DatabaseManger;

import java.util.List;

public interface DatabaseHandler {
    public int getObiectDataCount();
    public void addDataObject(Object objectData);
    public Object getDataObject(int id);
    public List<Object> getAllDataObjects();
    public int updateDataObject(Object object);
    public void deleteDataObject(Object object);

}
