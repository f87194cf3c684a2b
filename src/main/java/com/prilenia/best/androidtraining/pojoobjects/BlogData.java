/*
 * Mutable holder for a single blog URL, set and read through its accessors.
 */
package com.prilenia.best.androidtraining.pojoobjects;

public class BlogData {

    private String blogUrl;

    public String getBlogUrl() {
        return blogUrl;
    }

    public void setBlogUrl(String blogUrl) {
        this.blogUrl = blogUrl;
    }
}
