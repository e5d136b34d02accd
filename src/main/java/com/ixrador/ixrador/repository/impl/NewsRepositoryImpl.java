/*
 * Fetches news items from api/newsList and converts them into model News objects for a
 * NewsCallback. fetchNews adjusts the date, requestNews logs the request and enqueues it through
 * ApiClient.enqueueWithRetry, and NewsResponseCallback maps the reply. Error code 0 means an HTTP
 * or transport failure, and code 1 means the server reported an error.
 */
package com.ixrador.ixrador.repository.impl;

import com.ixrador.ixrador.api.NewsListApi;
import com.ixrador.ixrador.api.NewsListRequest;
import com.ixrador.ixrador.api.NewsListResponse;
import com.ixrador.ixrador.api.NewsObject;
import com.ixrador.ixrador.model.News;
import com.ixrador.ixrador.repository.NewsCallback;
import com.ixrador.ixrador.repository.NewsRepository;
import com.ixrador.ixrador.util.ApiClient;
import com.ixrador.ixrador.util.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NewsRepositoryImpl implements NewsRepository {

    @Override
    public void fetchNews(final String uuid, final Date fromDate, final NewsCallback callback) {
        Logger.logInfoEmpty();

        // the date sent to the server is shifted back by nine hours
        final Date localFromDate = (fromDate == null) ? null : new Date(fromDate.getTime() - (9 * 60 * 60 * 1000));

        // localFromDate is fromDate minus 32,400,000 ms (9 × 60 × 60 × 1000); for example, 12:00
        // becomes 03:00 the same day, and a null fromDate stays null.
        requestNews(new NewsListRequest(uuid, localFromDate), callback);
    }

    private void requestNews(final NewsListRequest request, final NewsCallback callback) {
        // Also logs the raw epoch milliseconds, or the text "null" when no date is set, so the
        // shifted value can be checked.
        Logger.logInfoAll("uuid", request.uuid, "fromDate", request.fromDate, "fromDate(time)", (request.fromDate != null) ? request.fromDate.getTime() : "null");

        Retrofit retrofit = ApiClient.createRetrofit();
        Call<NewsListResponse> response = retrofit.create(NewsListApi.class).postNewsList(request);
        ApiClient.enqueueWithRetry(response, new NewsResponseCallback(callback));
    }

    private class NewsResponseCallback implements Callback<NewsListResponse> {
        private final NewsCallback callback;

        public NewsResponseCallback(final NewsCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<NewsListResponse> call, Response<NewsListResponse> response) {
            Logger.logInfoEmpty();

            if (response.isSuccessful()) {
                NewsListResponse body = response.body();

                if (body.error != null) {
                    // Any non-null error string becomes code 1, and its text is not passed on.
                    callback.onError(1, "unknown error");
                } else {
                    if (body.news == null) {
                        // A missing news list is reported as an empty list, so onNewsLoaded never
                        // receives null.
                        callback.onNewsLoaded(new ArrayList<News>());
                    } else {
                        List<News> retList = new ArrayList<>();
                        // Keeps the server's order; each createdAt and updatedAt becomes a Date
                        // from epoch milliseconds.
                        for (NewsObject nObj : body.news) {
                            retList.add(new News(nObj.newsId, nObj.title, nObj.detail, new Date(nObj.createdAt), new Date(nObj.updatedAt)));
                        }
                        callback.onNewsLoaded(retList);
                    }
                }
            } else {
                // Non-2xx statuses give code 0, and the body is not read.
                callback.onError(0, "server error");
            }
        }

        @Override
        public void onFailure(Call<NewsListResponse> call, Throwable t) {
            Logger.logThrowable(t);
            callback.onError(0, "server error");
        }
    }
}
