/*
 * Fetches news for a user from a given date, which may be null, and answers asynchronously through
 * a NewsCallback.
 */
package com.ixrador.ixrador.repository;

import java.util.Date;

public interface NewsRepository {

    void fetchNews(String uuid, Date receivedNewsDate, NewsCallback callback);
}
