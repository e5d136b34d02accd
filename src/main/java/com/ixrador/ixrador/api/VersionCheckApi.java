/*
 * Declares the Retrofit call that POSTs a VersionCheckRequest as JSON to api/version to get the
 * server's minimum and current version codes.
 */
package com.ixrador.ixrador.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface VersionCheckApi {

    @Headers(value = {"Content-Type: application/json"})
    @POST(value = "api/version")
    Call<VersionCheckResponse> postVersionCheck(@Body VersionCheckRequest request);
}
