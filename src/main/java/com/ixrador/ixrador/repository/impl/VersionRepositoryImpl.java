/*
 * Compares this app's version code with the minimum and current codes from api/version and reports
 * an UpdateStatus to a VersionCallback. The request is enqueued through
 * ApiClient.enqueueWithRetry. The callback gets null whenever no usable answer arrives.
 */
package com.ixrador.ixrador.repository.impl;

import com.ixrador.ixrador.api.VersionCheckApi;
import com.ixrador.ixrador.api.VersionCheckRequest;
import com.ixrador.ixrador.api.VersionCheckResponse;
import com.ixrador.ixrador.status.UpdateStatus;
import com.ixrador.ixrador.repository.VersionCallback;
import com.ixrador.ixrador.repository.VersionRepository;
import com.ixrador.ixrador.util.ApiClient;
import com.ixrador.ixrador.util.AppVersion;
import com.ixrador.ixrador.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VersionRepositoryImpl implements VersionRepository {

    @Override
    public void checkVersion(final VersionCallback callback) {
        Logger.logInfoEmpty();

        // The platform string here is upper case, unlike the "Android" sent to api/event.
        VersionCheckRequest request = new VersionCheckRequest("ANDROID");

        Retrofit retrofit = ApiClient.createRetrofit();
        Call<VersionCheckResponse> response = retrofit.create(VersionCheckApi.class).postVersionCheck(request);
        ApiClient.enqueueWithRetry(response, new Callback<VersionCheckResponse>() {
            @Override
            public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                Logger.logInfoEmpty();

                if (response.isSuccessful()) {
                    VersionCheckResponse body = response.body();

                    // The app's own code is read when the reply arrives, not when the request is
                    // sent.
                    final int ver = AppVersion.getVersionCode();
                    final int minVer = body.minVer;
                    final int currentVer = body.currentVer;

                    // The minimum check runs first: with ver 5, minVer 6 and currentVer 5, the
                    // result is UPDATE_REQUIRE, not LATEST.
                    if (ver < minVer) {
                        callback.onVersionChecked(UpdateStatus.UPDATE_REQUIRE);
                    } else if (ver == currentVer) {
                        // Only an exact match with currentVer counts as latest; for example, ver 8
                        // with currentVer 8 and minVer 6 gives LATEST.
                        callback.onVersionChecked(UpdateStatus.LATEST);
                    } else {
                        // Any other code, older or newer than currentVer, gives UPDATE_FOUND; for
                        // example, ver 9 with minVer 6 and currentVer 8.
                        callback.onVersionChecked(UpdateStatus.UPDATE_FOUND);
                    }

                } else {
                    // A non-2xx status gives null rather than a status, so callers must treat null
                    // as a failed check.
                    callback.onVersionChecked(null);
                }
            }

            @Override
            public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                Logger.logThrowable(t);
                callback.onVersionChecked(null);
            }
        });
    }
}
