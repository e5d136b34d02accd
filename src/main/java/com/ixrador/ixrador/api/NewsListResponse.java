/*
 * Result of api/newsList; a non-null error becomes failure code 1, and a null news list is
 * reported as an empty list.
 */
package com.ixrador.ixrador.api;

import java.util.List;

public class NewsListResponse {

    public final String error;

    @com.google.gson.annotations.SerializedName(value = "news")
    public final List<NewsObject> news;

    public NewsListResponse(final String error, final List<NewsObject> news) {
        this.error = error;
        this.news = news;
    }
}
