package com.ixrador.ixrador.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance used for the service, with timeouts, a User-Agent header and a
 * fixed date format.
 */
public final class ApiClient {

    public static Retrofit createRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Rebuilds every request with the same method and body, adding only the
                        // User-Agent header.
                        Request original = chain.request();

                        Request request = original.newBuilder()
                                .header("User-Agent", Network.userAgent())
                                .method(original.method(), original.body())
                                .build();

                        return chain.proceed(request);
                    }
                })
                .build();

        // Dates are parsed as fixed UTC-style strings with millisecond precision, for example
        // 2020-01-02T03:04:05.678Z.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .create();

        return new Retrofit.Builder()
                .baseUrl("https://www.service.example")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
    }

    /**
     * Failures are retried through RetryCallback; the caller's onFailure runs only once retries
     * are exhausted, while any HTTP response, error codes included, goes straight to onResponse.
     */
    public static <T> void enqueueWithRetry(final Call<T> call, final Callback<T> callback) {
        call.enqueue(new RetryCallback<T>(call) {
            @Override
            public void onResponse(Call<T> call, retrofit2.Response<T> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailureAfterRetries(Call<T> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }
}
