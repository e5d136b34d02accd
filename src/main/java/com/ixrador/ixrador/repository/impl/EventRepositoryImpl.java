/*
 * Requests the current event for a device from api/event and converts the reply into a model Event
 * for an EventCallback. fetchEvent builds the request, requestEvent logs it and passes the Call to
 * ApiClient.enqueueWithRetry, and EventResponseCallback maps the outcome. Error code 0 means an
 * HTTP or transport failure, and code 1 means the server set its error field.
 */
package com.ixrador.ixrador.repository.impl;

import com.ixrador.ixrador.api.EventApi;
import com.ixrador.ixrador.api.EventObject;
import com.ixrador.ixrador.api.EventRequest;
import com.ixrador.ixrador.api.EventResponse;
import com.ixrador.ixrador.model.Event;
import com.ixrador.ixrador.repository.EventCallback;
import com.ixrador.ixrador.repository.EventRepository;
import com.ixrador.ixrador.util.ApiClient;
import com.ixrador.ixrador.util.Logger;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class EventRepositoryImpl implements EventRepository {

    @Override
    public void fetchEvent(final String uuid, final String deviceType, final EventCallback callback) {
        Logger.logInfoEmpty();
        // The constructor order is platform, deviceType, uuid, which differs from this method's
        // parameter order, so the two arguments must not be swapped.
        requestEvent(new EventRequest("Android", deviceType, uuid), callback);
    }

    private void requestEvent(final EventRequest request, final EventCallback callback) {
        Logger.logInfoAll("[EventF]uuid", request.uuid, "[EventF]platform", request.platform, "[EventF]deviceType", request.deviceType);

        Retrofit retrofit = ApiClient.createRetrofit();
        Call<EventResponse> response = retrofit.create(EventApi.class).postEvent(request);
        // A fresh Call is built for each request, because a Retrofit Call can be executed only
        // once.
        ApiClient.enqueueWithRetry(response, new EventResponseCallback(callback));
    }

    /**
     * Holds the caller's callback so that each request reports to its own listener.
     */
    private class EventResponseCallback implements Callback<EventResponse> {
        private final EventCallback callback;

        public EventResponseCallback(final EventCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<EventResponse> call, Response<EventResponse> response) {
            Logger.logInfoEmpty();

            // Only 2xx responses have their body parsed; any other status becomes onError(0,
            // "server error").
            if (response.isSuccessful()) {
                EventResponse body = response.body();

                if (body.error != null) {
                    // The server's error text is dropped; callers see only code 1 with a fixed
                    // message.
                    callback.onError(1, "unknown error");
                } else {
                    if (body.event == null) {
                        // A successful reply without an event is passed on as onEventLoaded(null),
                        // so callers must handle null.
                        callback.onEventLoaded(null);
                    } else {
                        EventObject obj = body.event;
                        // updatedAt is read as epoch milliseconds; for example, 60000 becomes one
                        // minute after the epoch.
                        callback.onEventLoaded(new Event(obj.eventId, obj.imageUrl, obj.rotate, new Date(obj.updatedAt)));
                    }
                }
            } else {
                callback.onError(0, "server error");
            }
        }

        @Override
        public void onFailure(Call<EventResponse> call, Throwable t) {
            Logger.logThrowable(t);
            callback.onError(0, "server error");
        }
    }
}
