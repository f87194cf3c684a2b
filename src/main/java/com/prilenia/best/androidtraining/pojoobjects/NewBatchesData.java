/*
 * Carries one batch row of course, faculty, start date and time between the batch sheet, the list
 * screen and the batch table, as plain text with no checks; every setter only assigns, so null and
 * empty values pass through unchanged.
 */
package com.prilenia.best.androidtraining.pojoobjects;

/**
 * Holds one new batch with an id kept as a String; every field starts null.
 */
public class NewBatchesData {


    private String id;
    private String course;
    private String faculty;
    /**
     * Start date and time stay as the sheet's own text, such as 05-Jan and 7 AM in the list test;
     * nothing here parses them.
     */
    private String startdate;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getFaculty() {
        return faculty;
    }

    public void setFaculty(String faculty) {
        this.faculty = faculty;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
