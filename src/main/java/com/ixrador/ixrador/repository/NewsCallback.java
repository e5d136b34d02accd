/*
 * Receives the fetched news, which may be an empty list, or an error code with a message.
 */
package com.ixrador.ixrador.repository;

import com.ixrador.ixrador.model.News;

import java.util.List;

public interface NewsCallback {

    void onNewsLoaded(List<News> news);

    void onError(int code, String message);
}
