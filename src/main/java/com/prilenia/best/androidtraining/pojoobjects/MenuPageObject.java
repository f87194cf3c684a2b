package com.prilenia.best.androidtraining.pojoobjects;

/**
 * Holds one menu row: its id kept as a String, its title and the sheet URL it opens; all start null.
 */
public class MenuPageObject {


    private String id;
    private String name;
    private String urls;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
