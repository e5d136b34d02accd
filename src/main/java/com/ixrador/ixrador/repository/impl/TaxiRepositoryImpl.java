/*
 * Sends the user's position with a status code to api/user and turns the returned taxis into model
 * Taxi objects for a TaxiCallback. The public methods differ only in the status constant they
 * pass. Each one goes through requestTaxis, which logs the request and enqueues it through
 * ApiClient.enqueueWithRetry, and TaxiResponseCallback then maps the reply. Only the four-argument
 * UserLocationRequest constructor is used, so the bounding box and limit are always null. Error
 * code 0 means an HTTP or transport failure, and code 1 means the server reported any error.
 */
package com.ixrador.ixrador.repository.impl;

import com.ixrador.ixrador.api.TaxiObject;
import com.ixrador.ixrador.api.UserLocationApi;
import com.ixrador.ixrador.api.UserLocationRequest;
import com.ixrador.ixrador.api.UserLocationResponse;
import com.ixrador.ixrador.model.FCLocation;
import com.ixrador.ixrador.model.Taxi;
import com.ixrador.ixrador.repository.TaxiCallback;
import com.ixrador.ixrador.repository.TaxiRepository;
import com.ixrador.ixrador.util.ApiClient;
import com.ixrador.ixrador.util.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TaxiRepositoryImpl implements TaxiRepository {

    @Override
    public void viewTaxis(final String uuid, final FCLocation fcLocation, final TaxiCallback callback) {
        Logger.logInfoEmpty();
        // fcLocation must be non-null; its lat and lon are cast to float and boxed to Float for
        // the request. This method sends status 1.
        requestTaxis(new UserLocationRequest(uuid, (float) fcLocation.lat, (float) fcLocation.lon, UserLocationRequest.STATUS_VIEW), callback);
    }

    @Override
    public void startSearch(final String uuid, final FCLocation fcLocation, final TaxiCallback callback) {
        Logger.logInfoEmpty();
        // Sends status 2; the request is otherwise identical to viewTaxis.
        requestTaxis(new UserLocationRequest(uuid, (float) fcLocation.lat, (float) fcLocation.lon, UserLocationRequest.STATUS_START_SEARCH), callback);
    }

    @Override
    public void keepSearch(final String uuid, final FCLocation fcLocation, final TaxiCallback callback) {
        Logger.logInfoEmpty();
        // Sends status 3 with the same position fields.
        requestTaxis(new UserLocationRequest(uuid, (float) fcLocation.lat, (float) fcLocation.lon, UserLocationRequest.STATUS_KEEP_SEARCH), callback);
    }

    @Override
    public void rideTaxis(final String uuid, final FCLocation fcLocation, final TaxiCallback callback) {
        Logger.logInfoEmpty();
        // Sends status 10 with the same position fields.
        requestTaxis(new UserLocationRequest(uuid, (float) fcLocation.lat, (float) fcLocation.lon, UserLocationRequest.STATUS_RIDE), callback);
    }

    @Override
    public void autoRide(String uuid, FCLocation fcLocation, TaxiCallback callback) {
        Logger.logInfoEmpty();
        // Sends status 11, which differs from rideTaxis only by this code.
        requestTaxis(new UserLocationRequest(uuid, (float) fcLocation.lat, (float) fcLocation.lon, UserLocationRequest.STATUS_AUTO_RIDE), callback);
    }

    @Override
    public void cancelSearch(final String uuid, final FCLocation fcLocation, final TaxiCallback callback) {
        Logger.logInfoEmpty();
        // Sends status 20 with the same position fields.
        requestTaxis(new UserLocationRequest(uuid, (float) fcLocation.lat, (float) fcLocation.lon, UserLocationRequest.STATUS_CANCEL), callback);
    }

    @Override
    public void autoCancel(String uuid, FCLocation fcLocation, TaxiCallback callback) {
        Logger.logInfoEmpty();
        // Sends status 21, which differs from cancelSearch only by this code.
        requestTaxis(new UserLocationRequest(uuid, (float) fcLocation.lat, (float) fcLocation.lon, UserLocationRequest.STATUS_AUTO_CANCEL), callback);
    }

    @Override
    public void outOfService(final String uuid, final FCLocation fcLocation, final TaxiCallback callback) {
        Logger.logInfoEmpty();
        // Sends status 31 with the same position fields.
        requestTaxis(new UserLocationRequest(uuid, (float) fcLocation.lat, (float) fcLocation.lon, UserLocationRequest.STATUS_OUT_OF_SERVICE), callback);
    }

    ///////////////////////////////////////////////////////////////////////
    //  private
    ///////////////////////////////////////////////////////////////////////

    private void requestTaxis(final UserLocationRequest request, final TaxiCallback callback) {
        // Logs every field, including the null box fields and limit, before the request is sent.
        Logger.logInfoAll("uuid", request.uuid, "lat", request.lat, "lon", request.lon, "status", request.status, "neLat", request.neLat, "neLong", request.neLong, "swLat", request.swLat, "swLong", request.swLong, "limit", request.limit);

        Retrofit retrofit = ApiClient.createRetrofit();
        // A new Call is built for each request, because a Retrofit Call can be executed only once.
        Call<UserLocationResponse> response = retrofit.create(UserLocationApi.class).postUserLocation(request);
        ApiClient.enqueueWithRetry(response, new TaxiResponseCallback(callback));
    }

    /**
     * Wraps the caller's TaxiCallback and translates the HTTP outcome into onTaxisLoaded or
     * onError.
     */
    private class TaxiResponseCallback implements Callback<UserLocationResponse> {
        private final TaxiCallback callback;

        public TaxiResponseCallback(final TaxiCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<UserLocationResponse> call, Response<UserLocationResponse> response) {
            Logger.logInfoEmpty();

            if (response.isSuccessful()) {
                UserLocationResponse body = response.body();

                if (body.error != null) {
                    // Any non-null error string, whatever its text, is reported as code 1 with the
                    // fixed message "in prohibited area".
                    callback.onError(1, "in prohibited area");
                } else {
                    if (body.taxi == null) {
                        // A null taxi list becomes an empty list, so callers never receive null.
                        callback.onTaxisLoaded(new ArrayList<Taxi>());
                    } else {
                        List<Taxi> retList = new ArrayList<>();
                        for (TaxiObject tObj : body.taxi) {
                            // The field order changes here: TaxiObject holds corp, lat, lon, dir,
                            // while Taxi is built with lat, lon, corp, dir.
                            retList.add(new Taxi(tObj.lat, tObj.lon, tObj.corp, tObj.dir));
                        }
                        callback.onTaxisLoaded(retList);
                    }
                }
            } else {
                // Non-2xx statuses give code 0, and the body is not read.
                callback.onError(0, "server error");
            }
        }

        @Override
        public void onFailure(Call<UserLocationResponse> call, Throwable t) {
            // Transport failures are logged and reported with the same code 0 as HTTP errors, so
            // callers cannot tell the two apart.
            Logger.logThrowable(t);
            callback.onError(0, "server error");
        }
    }
}
