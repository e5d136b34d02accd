/*
 * One news item as sent by the server, with its snake_case JSON keys mapped onto Java fields
 * through SerializedName.
 */
package com.ixrador.ixrador.api;

public class NewsObject {

    @com.google.gson.annotations.SerializedName(value = "news_id")
    public final String newsId;

    public final String title;
    public final String detail;

    /**
     * Both timestamps are passed to new Date, so they are read as epoch milliseconds; for example,
     * 1000 means one second after the epoch.
     */
    @com.google.gson.annotations.SerializedName(value = "created_at")
    public final long createdAt;

    @com.google.gson.annotations.SerializedName(value = "updated_at")
    public final long updatedAt;

    public NewsObject(final String newsId, final String title, final String detail, final long createdAt, final long updatedAt) {
        this.newsId = newsId;
        this.title = title;
        this.detail = detail;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }
}
