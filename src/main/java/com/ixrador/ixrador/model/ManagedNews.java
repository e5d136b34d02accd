package com.ixrador.ixrador.model;

/**
 * A stored news item with whether the user has read it.
 */
public class ManagedNews {
    public News news;
    /**
     * Not final: the read flag and the item can be changed in place.
     */
    public boolean isRead;

    public ManagedNews(News news, boolean isRead) {
        this.news = news;
        this.isRead = isRead;
    }
}
