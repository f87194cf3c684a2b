/*
 * Mutable holder pairing a string id with a placed student's name, and both fields stay null until
 * set.
 */
package com.prilenia.best.androidtraining.pojoobjects;

public class PlacedStudentsData {


    /**
     * Kept as a String rather than a number.
     */
    private String id;
    private String placedStudentName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlacedStudentName() {
        return placedStudentName;
    }

    public void setPlacedStudentName(String placedStudentName) {
        this.placedStudentName = placedStudentName;
    }
}
