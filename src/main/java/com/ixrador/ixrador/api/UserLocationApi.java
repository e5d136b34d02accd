/*
 * Declares the Retrofit call that POSTs a UserLocationRequest as JSON to api/user and returns
 * nearby taxis in a UserLocationResponse.
 */
package com.ixrador.ixrador.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UserLocationApi {

    @Headers(value = {"Content-Type: application/json"})
    @POST(value = "api/user")
    Call<UserLocationResponse> postUserLocation(@Body UserLocationRequest request);
}
