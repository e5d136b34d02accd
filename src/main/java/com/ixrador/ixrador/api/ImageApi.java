/*
 * Fetches raw bytes from an absolute URL; @Url replaces the base URL, and @Streaming leaves the
 * body unbuffered for BitmapLoader to decode.
 */
package com.ixrador.ixrador.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ImageApi {

    @GET @Streaming
    Call<ResponseBody> downloadImage(@Url String url);
}
