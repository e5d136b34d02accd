/*
 * Passes app events between components through one in-process LocalBroadcastManager, turning each
 * event into an Intent with a fixed action string and extras. Each send method builds the Intent
 * and hands it to broadcast. Each matching add method wraps a typed listener in an EventReceiver
 * that reads the same extras back and calls the listener. Every receiver is registered with the
 * application context from AppContext and recorded against its listener object, so removeListener
 * can later unregister it given only that listener. The action names and extra keys of a send
 * method and its add method must stay identical, or the listener silently receives nothing.
 */
package com.ixrador.ixrador;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.ixrador.ixrador.status.DriverStatus;
import com.ixrador.ixrador.model.FCLocation;
import com.ixrador.ixrador.model.Taxi;
import com.ixrador.ixrador.util.AppContext;
import com.ixrador.ixrador.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventBroadcaster {
    // Registered receiver per listener, so the listener can be removed later
    // Receivers from earlier add calls with the same listener, unregistered together with it
    private static final Map<Object, List<BroadcastReceiver>> earlierReceivers = new HashMap<>();
    /**
     * Keyed by the listener object through HashMap equals and hashCode. put is overridden so that
     * a receiver displaced by a second add call for the same listener is kept in earlierReceivers
     * instead of being lost. For example, adding one Runnable as both a ride event listener and a
     * shake detected listener first stores receiver A. The second add replaces A with B and pushes
     * A into that listener's earlier list, and removeListener then unregisters both B and A.
     */
    private static final Map<Object, BroadcastReceiver> listenerReceivers = new HashMap<Object, BroadcastReceiver>() {
        @Override
        public BroadcastReceiver put(Object listener, BroadcastReceiver receiver) {
            // super.put returns the receiver previously mapped to this listener, or null on the
            // first add.
            BroadcastReceiver previous = super.put(listener, receiver);
            if (previous != null) {
                // The earlier list is created lazily, only when a listener is registered a second
                // time.
                List<BroadcastReceiver> earlier = earlierReceivers.get(listener);
                if (earlier == null) {
                    earlier = new ArrayList<>();
                    earlierReceivers.put(listener, earlier);
                }
                earlier.add(previous);
            }
            // Returning the displaced value keeps the usual Map.put contract.
            return previous;
        }
    };

    /**
     * FCLocation is stored with putExtra and read back with getParcelableExtra, so it travels as a
     * Parcelable extra.
     */
    public static void sendLocationUpdated(FCLocation location) {
        Intent intent = new Intent("action_location_updated");
        intent.putExtra("location", location);

        broadcast(intent);
    }

    /**
     * Every add method follows the same steps: wrap the listener, register the receiver for one
     * action, then record it against the listener. The receiver holds the listener until
     * removeListener is called with that same object.
     */
    public static void addLocationListener(final LocationListener listener) {
        EventReceiver receiver = new EventReceiver() {
            @Override
            void handleIntent(Intent intent) {
                FCLocation location = intent.getParcelableExtra("location");
                listener.onLocationUpdated(location);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_location_updated");
        // Registration goes through the application context, so it is not tied to any activity and
        // lasts until removeListener unregisters it.
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(receiver, filter);
        // Recording must follow registration; a listener added again replaces this entry, and the
        // overridden put keeps the old receiver for removal.
        listenerReceivers.put(listener, receiver);
    }

    /**
     * No send method here raises this action or the background one. ForegroundTracker broadcasts
     * both strings itself, so the action names there and here must match exactly.
     */
    public static void addEnterForegroundListener(final Runnable listener) {
        EventReceiver receiver = new EventReceiver() {
            @Override
            public void handleIntent(Intent intent) {
                listener.run();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_ENTER_FOREGROUND");
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(receiver, filter);
        listenerReceivers.put(listener, receiver);
    }

    public static void addEnterBackgroundListener(final Runnable listener) {
        EventReceiver receiver = new EventReceiver() {
            @Override
            public void handleIntent(Intent intent) {
                listener.run();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_ENTER_BACKGROUND");
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(receiver, filter);
        listenerReceivers.put(listener, receiver);
    }


    public static void sendStateChanged(DriverStatus oldStatus, DriverStatus newStatus) {
        Intent intent = new Intent("action_application_state_changed");
        intent.putExtra("oldState", oldStatus);
        intent.putExtra("newState", newStatus);

        broadcast(intent);
        // The debug line is written right after the broadcast is queued, so it can appear before
        // any listener has run.
        Logger.logDebug("state change:" + oldStatus + " -> " + newStatus);
    }

    public static void addStateListener(final StateListener listener) {
        EventReceiver receiver = new EventReceiver() {
            @Override
            public void handleIntent(Intent intent) {
                // Both statuses are read with getSerializableExtra and cast back to DriverStatus;
                // a missing extra arrives as null rather than throwing.
                listener.onStateChanged(((DriverStatus) intent.getSerializableExtra("oldState")),
                        ((DriverStatus) intent.getSerializableExtra("newState")));
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_application_state_changed");
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(receiver, filter);
        listenerReceivers.put(listener, receiver);
    }

    public static void sendRideEvent() {
        Intent intent = new Intent("action_ride_event");
        broadcast(intent);
    }

    public static void addRideEventListener(final Runnable listener) {
        EventReceiver receiver = new EventReceiver() {
            @Override
            public void handleIntent(Intent intent) {
                listener.run();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_ride_event");
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(receiver, filter);
        listenerReceivers.put(listener, receiver);
    }

    public static void sendShakeSignCancel() {
        Intent intent = new Intent("action_shake_sign_cancel_event");
        broadcast(intent);
    }

    public static void addShakeSignCancelListener(final Runnable listener) {
        EventReceiver receiver = new EventReceiver() {
            @Override
            public void handleIntent(Intent intent) {
                listener.run();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_shake_sign_cancel_event");
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(receiver, filter);
        listenerReceivers.put(listener, receiver);
    }

    public static void sendShakeSignCancelTimerFired() {
        Intent intent = new Intent("action_shake_sign_cancel_timer_fired");
        broadcast(intent);
    }

    /**
     * ForegroundTracker registers a fresh Runnable here each time the app goes to the background
     * and removes it when an activity resumes.
     */
    public static void addShakeSignCancelTimerListener(final Runnable listener) {
        EventReceiver receiver = new EventReceiver() {
            @Override
            public void handleIntent(Intent intent) {
                listener.run();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_shake_sign_cancel_timer_fired");
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(receiver, filter);
        listenerReceivers.put(listener, receiver);
    }


    /**
     * The list is copied into a new ArrayList because putParcelableArrayListExtra accepts only an
     * ArrayList. A null taxis throws NullPointerException in the loop, and an empty list is
     * broadcast as an empty extra.
     */
    public static void sendTaxiUpdated(List<Taxi> taxis) {
        ArrayList<Taxi> taxiList = new ArrayList<>();
        for(Taxi taxi: taxis) {
            taxiList.add(taxi);
        }
        Intent intent = new Intent("action_taxi_updated");
        intent.putParcelableArrayListExtra("taxiList", taxiList);

        broadcast(intent);
    }

    public static void addTaxiListener(final TaxiListener listener) {
        EventReceiver receiver = new EventReceiver() {
            @Override
            public void handleIntent(Intent intent) {
                ArrayList<Taxi> taxiList = intent.getParcelableArrayListExtra("taxiList");
                // Listeners receive the ArrayList unpacked from the Intent, which is the copy
                // built in sendTaxiUpdated, not the caller's list.
                listener.onTaxiUpdated(taxiList);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_taxi_updated");
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(receiver, filter);
        listenerReceivers.put(listener, receiver);
    }

    public static void sendShakeDetected() {
        Intent intent = new Intent("action_shake_detected");
        broadcast(intent);
    }

    public static void addShakeDetectedListener(final Runnable listener) {
        EventReceiver receiver = new EventReceiver() {
            @Override
            public void handleIntent(Intent intent) {
                listener.run();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_shake_detected");
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(receiver, filter);
        listenerReceivers.put(listener, receiver);
    }

    /**
     * Unregisters the current receiver for this listener, then any receivers displaced by earlier
     * add calls, and forgets both entries so a later add for the same listener starts fresh.
     * Listeners are matched through equals and hashCode, so the object given to the add method, or
     * an equal one, must be passed here.
     */
    public static void removeListener(Object listener) {
        BroadcastReceiver receiver = listenerReceivers.get(listener);
        LocalBroadcastManager.getInstance(AppContext.getContext()).unregisterReceiver(receiver);
        listenerReceivers.remove(listener);
        // remove returns the earlier list and clears the entry in one step.
        List<BroadcastReceiver> earlier = earlierReceivers.remove(listener);
        if (earlier != null) {
            for (BroadcastReceiver earlierReceiver : earlier) {
                LocalBroadcastManager.getInstance(AppContext.getContext()).unregisterReceiver(earlierReceiver);
            }
        }
    }

    /**
     * Both booleans are stored as primitive extras, and the transition is logged after the
     * broadcast is queued.
     */
    public static void sendTrackingChanged(boolean oldTrackingState, boolean newTrackingState) {
        Intent intent = new Intent("action_change_tracking");
        intent.putExtra("oldTrackingState", oldTrackingState);
        intent.putExtra("newTrackingState", newTrackingState);

        broadcast(intent);
        Logger.logDebug("tracking state change:" + oldTrackingState + " -> " + newTrackingState);
    }

    public static void addTrackingListener(final TrackingListener listener) {
        EventReceiver receiver = new EventReceiver() {
            @Override
            public void handleIntent(Intent intent) {
                // Missing extras default to true here, unlike the network and GPS listeners, which
                // default to false. sendTrackingChanged always sets both keys, so the default
                // applies only to an Intent with this action that was sent elsewhere without them.
                listener.onTrackingChanged(
                        intent.getBooleanExtra("oldTrackingState", true),
                        intent.getBooleanExtra("newTrackingState", true));
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_change_tracking");
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(receiver, filter);
        listenerReceivers.put(listener, receiver);
    }

    public static void sendShakeSignCancelDialogClosed() {
        Intent intent = new Intent("action_shake_sign_cancel_dialog_closed");
        broadcast(intent);
    }

    public static void addShakeSignCancelDialogClosedListener(final Runnable listener) {
        EventReceiver receiver = new EventReceiver() {
            @Override
            void handleIntent(Intent intent) {
                listener.run();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_shake_sign_cancel_dialog_closed");
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(receiver, filter);
        listenerReceivers.put(listener, receiver);
    }

    public static void sendAppTimerFired() {
        Intent intent = new Intent("action_app_timer_fired");
        broadcast(intent);
    }

    public static void addAppTimerListener(final Runnable listener) {
        EventReceiver receiver = new EventReceiver() {
            @Override
            public void handleIntent(Intent intent) {
                listener.run();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_app_timer_fired");
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(receiver, filter);
        listenerReceivers.put(listener, receiver);
    }

    public static void sendNotifyNearbyTaxiTimerFired() {
        Intent intent = new Intent("action_notify_nearby_taxi_timer_fired");
        broadcast(intent);
    }

    public static void addNotifyNearbyTaxiTimerListener(final Runnable listener) {
        EventReceiver receiver = new EventReceiver() {
            @Override
            public void handleIntent(Intent intent) {
                listener.run();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_notify_nearby_taxi_timer_fired");
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(receiver, filter);
        listenerReceivers.put(listener, receiver);
    }

    /**
     * A null info is stored through the String overload and reaches the listener as null from
     * getStringExtra.
     */
    public static void sendInformationUpdated(String info) {
        Intent intent = new Intent("action_information_updated");
        intent.putExtra("information", info);
        broadcast(intent);
    }

    public static void addInformationListener(final InformationListener listener) {
        EventReceiver receiver = new EventReceiver() {
            @Override
            public void handleIntent(Intent intent) {
                String information = intent.getStringExtra("information");
                listener.onInformationUpdated(information);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_information_updated");
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(receiver, filter);
        listenerReceivers.put(listener, receiver);
    }

    public static void sendNetworkChanged(boolean isConnected) {
        Intent intent = new Intent("action_network_changed");
        intent.putExtra("isConnected", isConnected);
        broadcast(intent);
    }

    public static void addNetworkListener(final NetworkListener listener) {
        EventReceiver receiver = new EventReceiver() {
            @Override
            public void handleIntent(Intent intent) {
                // Defaults to false when the extra is absent; sendNetworkChanged always sets it.
                boolean isConnected = intent.getBooleanExtra("isConnected", false);
                listener.onNetworkChanged(isConnected);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_network_changed");
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(receiver, filter);
        listenerReceivers.put(listener, receiver);
    }

    public static void sendGpsChanged(boolean isEnable) {
        Intent intent = new Intent("action_gps_changed");
        intent.putExtra("isEnable", isEnable);
        broadcast(intent);
    }

    public static void addGpsListener(final GpsListener listener) {
        EventReceiver receiver = new EventReceiver() {
            @Override
            public void handleIntent(Intent intent) {
                // Same false default as the network listener; sendGpsChanged always sets the key.
                boolean isEnable = intent.getBooleanExtra("isEnable", false);
                listener.onGpsChanged(isEnable);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_gps_changed");
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(receiver, filter);
        listenerReceivers.put(listener, receiver);
    }

    public static void sendShakeSignExtended() {
        Intent intent = new Intent("action_shake_sign_extended");
        broadcast(intent);
    }

    public static void addShakeSignExtendedListener(final Runnable listener) {
        EventReceiver receiver = new EventReceiver() {
            @Override
            public void handleIntent(Intent intent) {
                listener.run();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_shake_sign_extended");
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(receiver, filter);
        listenerReceivers.put(listener, receiver);
    }

    public static void sendOverAdjustmentRange() {
        Intent intent = new Intent("action_over_adjustment_range");
        broadcast(intent);
    }

    public static void addOverAdjustmentRangeListener(final Runnable listener) {
        EventReceiver receiver = new EventReceiver() {
            @Override
            public void handleIntent(Intent intent) {
                listener.run();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_over_adjustment_range");
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(receiver, filter);
        listenerReceivers.put(listener, receiver);
    }

    /**
     * Every send goes through the application context's LocalBroadcastManager, so broadcasts stay
     * inside the process and reach only receivers registered with that same manager. Delivery is
     * queued to the main thread rather than made inside this call.
     */
    private static void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
    }

    /**
     * Adapts BroadcastReceiver to a one-argument callback: onReceive drops the Context and
     * forwards the Intent to handleIntent.
     */
    public static abstract class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleIntent(intent);
        }

        /**
         * Package-private, so a subclass outside this package cannot implement it. Overrides may
         * widen it to public, as most of the anonymous receivers above do.
         */
        abstract void handleIntent(Intent intent);
    }

    public static interface LocationListener {
        void onLocationUpdated(FCLocation location);
    }

    public static interface StateListener {
        void onStateChanged(DriverStatus oldStatus, DriverStatus newStatus);
    }

    /**
     * Implementations receive the ArrayList built by sendTaxiUpdated, typed here as a List.
     */
    public static interface TaxiListener {
        void onTaxiUpdated(List<Taxi> taxis);
    }

    public static interface TrackingListener {
        void onTrackingChanged(boolean oldTrackingState, boolean newTrackingState);
    }

    public static interface InformationListener {
        void onInformationUpdated(String information);
    }

    public static interface NetworkListener {
        void onNetworkChanged(boolean isConnected);
    }
    public static interface GpsListener {
        void onGpsChanged(boolean isEnabled);
    }
}
