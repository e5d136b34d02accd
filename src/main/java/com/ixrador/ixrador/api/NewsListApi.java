/*
 * Declares the Retrofit call that POSTs a NewsListRequest as JSON to api/newsList, which answers
 * with a NewsListResponse.
 */
package com.ixrador.ixrador.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface NewsListApi {

    @Headers(value = {"Content-Type: application/json"})
    @POST(value = "api/newsList")
    Call<NewsListResponse> postNewsList(@Body NewsListRequest request);
}
