/*
 * Mutable holder pairing an account name with a public URL, filled and read only through its
 * getters and setters.
 */
package com.prilenia.best.androidtraining.pojoobjects;

public class AllAppsData {

    private String accountName;
    /**
     * Stays null until setPuyblicUrl is called.
     */
    private String puyblicUrl;

    public String getPuyblicUrl() {
        return puyblicUrl;
    }

    public void setPuyblicUrl(String puyblicUrl) {
        this.puyblicUrl = puyblicUrl;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

}
