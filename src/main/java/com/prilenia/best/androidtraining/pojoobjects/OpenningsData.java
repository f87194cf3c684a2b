/*
 * Carries one job opening between the openings sheet, the list screen and its table: company,
 * position, location, interview date, last date to apply and eligibility, all as text. Getters and
 * setters only read and assign, so any value, null included, is kept as given.
 */
package com.prilenia.best.androidtraining.pojoobjects;

/**
 * Holds one job opening with an id kept as a String; every field starts null.
 */
public class OpenningsData {


    private String id;
    private String companyName;
    /**
     * Interview date and last date keep the sheet's text, such as 10-Jan and 08-Jan; nothing here
     * parses or orders them.
     */
    private String interViewDate;
    private String location;
    private String position;
    /**
     * Eligibility is free text taken from its sheet column, such as B.Tech or Any.
     */
    private String eligibility;
    private String lastDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getInterViewDate() {
        return interViewDate;
    }

    public void setInterViewDate(String interViewDate) {
        this.interViewDate = interViewDate;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getEligibility() {
        return eligibility;
    }

    public void setEligibility(String eligibility) {
        this.eligibility = eligibility;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }
}
