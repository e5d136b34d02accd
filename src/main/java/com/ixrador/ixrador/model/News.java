package com.ixrador.ixrador.model;

import java.util.Date;

/**
 * One news item; stored as JSON in the preferences, so its fields are what is saved.
 */
public class News {
    public final String newsId;
    public final String title;
    public final String detail;
    public final Date createdAt;
    public final Date updatedAt;

    /**
     * Adding, renaming or retyping a field changes the JSON stored in the preferences, which
     * earlier saves were written with.
     */
    public News(String newsId, String title, String detail, Date createdAt, Date updatedAt) {
        this.newsId = newsId;
        this.title = title;
        this.detail = detail;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }
}
