/*
 * Downloads an image from an absolute URL, decodes it into a Bitmap and hands the result to a
 * BitmapCallback. The request is queued once with plain enqueue rather than
 * ApiClient.enqueueWithRetry, which the repositories use. The image bytes are decoded straight
 * from the streamed body and never copied to a buffer first.
 */
package com.ixrador.ixrador.repository;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixrador.ixrador.api.ImageApi;
import com.ixrador.ixrador.util.ApiClient;
import com.ixrador.ixrador.util.Logger;
import com.ixrador.ixrador.util.StackTraces;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BitmapLoader {


    public static void loadBitmap(final String url, final BitmapCallback callback) {
        Logger.logInfoAll("url", url);

        Retrofit retrofit = ApiClient.createRetrofit();
        retrofit.create(ImageApi.class).downloadImage(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Transport failures go to onFailure instead; any non-null response, even an HTTP
                // error, is passed to decoding and can end as onBitmapLoaded(null) rather than
                // onError.
                if (response == null) {
                    callback.onError(0, "response is null");
                } else {
                    callback.onBitmapLoaded(decodeBitmap(response.body()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onError(0, "server error");
            }
        });
    }

    /**
     * Returns null when BitmapFactory cannot decode the stream and also when reading throws; for
     * example, a null body from an error response makes byteStream throw, and the error lands in
     * the catch.
     */
    private static Bitmap decodeBitmap(final ResponseBody body) {
        try {
            return BitmapFactory.decodeStream(body.byteStream());
        } catch (Exception e) {
            Logger.logError("bitmap error(stack trace)", StackTraces.stackTraceOf(e));
            return null;
        }
    }
}
