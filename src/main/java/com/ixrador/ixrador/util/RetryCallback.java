/*
 * Retries a failed Retrofit call up to three times before reporting the failure to
 * onFailureAfterRetries.
 */
package com.ixrador.ixrador.util;

import retrofit2.Call;
import retrofit2.Callback;

public abstract class RetryCallback<T> implements Callback<T> {

    private final Call<T> call;
    private int retryCount = 0;

    public RetryCallback(Call<T> call) {
        this.call = call;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // The count is checked before it increments: failures one to three retry and the fourth
        // ends it, so a call gets four attempts.
        if (retryCount++ < 3) {
            retry();
        } else {
            onFailureAfterRetries(call, t);
        }
    }

    private void retry() {
        Logger.logInfoEmpty();
        // A Retrofit call can run only once, so each retry enqueues a clone of the first call with
        // this same callback, which keeps the count.
        call.clone().enqueue(this);
    }

    // Called once every retry has failed.
    public void onFailureAfterRetries(Call<T> call, Throwable t) {
    }
}
