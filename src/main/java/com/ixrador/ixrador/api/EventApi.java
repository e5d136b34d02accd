/*
 * Declares the Retrofit call that POSTs an EventRequest as JSON to api/event and yields an
 * EventResponse.
 */
package com.ixrador.ixrador.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface EventApi {

    @Headers(value = {"Content-Type: application/json"})
    @POST(value = "api/event")
    Call<EventResponse> postEvent(@Body EventRequest request);
}
