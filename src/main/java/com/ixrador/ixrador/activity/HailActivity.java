/*
 * Shows a full-screen hail prompt that raises the window to full brightness and repeatedly fades
 * in a flashing view while the activity is in the foreground, then restores the earlier brightness
 * and stops the timer on pause. The screen closes when the user taps ride, which broadcasts a ride
 * event and sets the shared state to READY. It also closes on cancel, or when the shake-sign
 * cancel dialog closes, through a listener registered in onCreate and removed in onDestroy.
 */
package com.ixrador.ixrador.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.ixrador.ixrador.EventBroadcaster;
import com.ixrador.ixrador.IxradorApplication;
import com.ixrador.ixrador.R;
import com.ixrador.ixrador.databinding.RideTaxiBase;
import com.ixrador.ixrador.location.LocationStateHolder;
import com.ixrador.ixrador.status.DriverStatus;
import com.ixrador.ixrador.util.Analytics;
import com.ixrador.ixrador.util.Animations;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Hail screen shown at full brightness with a periodically flashing view; the user can ride or cancel.
 */

public class HailActivity extends BaseActivity {

    private RideTaxiBase binding;
    //Storing screen initial brighness.
    private float originalBrightness;
    /**
     * A new executor is created in each onResume and shut down in the following onPause, so each
     * resume/pause pair owns its own executor.
     */
    private ScheduledExecutorService scheduler;
    private LocationStateHolder session;
    private Runnable finishRunnable;
    /**
     * Created while the activity is constructed on the main thread, so posted work runs where
     * views may be touched.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Analytics.trackEvent("sc_hail");
        session = IxradorApplication.getUserRepository();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_hail);

        scheduleShakeSignRedirect();
        setupClickListeners();
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Read before overriding so onPause can put it back; this is the window's own override
        // value, which may be the "no override" setting rather than the system brightness.
        originalBrightness = getScreenBrightness();
        setMaxBrightness();
        startFlashing();
    }

    @Override
    protected void onPause() {

        super.onPause();

        setScreenBrightness(originalBrightness);
        stopFlashing();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Must be the same Runnable instance passed at registration, or the listener would stay
        // registered after the activity is gone.
        EventBroadcaster.removeListener(finishRunnable);
    }

    private void scheduleShakeSignRedirect() {

        finishRunnable = new Runnable() {
            @Override
            public void run() {
                finish();
            }
        };

        // Closes this screen whenever the shake-sign cancel dialog is reported closed.
        EventBroadcaster.addShakeSignCancelDialogClosedListener(finishRunnable);
    }

    private void setupClickListeners() {

        binding.rideTaxiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventBroadcaster.sendRideEvent();
                // The shared state is set to READY before finishing, so the next screen already
                // sees the new state.
                session.setState(DriverStatus.READY);
                Analytics.trackEvent("tap_ride_on_hail");
                finish();
            }
        });

        binding.cancelTaxiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Analytics.trackEvent("tap_cancel_on_hail");
                finish();
            }
        });
    }

    //Adjust the screen brightness to max.
    private void setMaxBrightness() {
        // screenBrightness runs from 0 to 1, so 1 means full brightness for this window only.
        setScreenBrightness(1);
    }

    //Adjust the screen brightness to specific brightness.
    private void setScreenBrightness(float brightness) {

        // The changed attributes must be passed back through setAttributes; editing the object
        // alone has no effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = brightness;
        getWindow().setAttributes(lp);
    }

    private float getScreenBrightness() {
        return getWindow().getAttributes().screenBrightness;
    }

    //Start flashing the view periodically
    private void startFlashing() {

        scheduler = Executors.newScheduledThreadPool(2);
        // The first run comes after one fadeDuration, and each later run waits one fadeDuration
        // after the last ends; views are changed only through the handler because this runs on a
        // pool thread.
        scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.flashingView.setVisibility(View.VISIBLE);
                        Animations.fade(binding.flashingView);
                    }
                });
            }
        }, Animations.fadeDuration, Animations.fadeDuration, TimeUnit.MILLISECONDS);
    }

    //Stop flashing the view
    private void stopFlashing() {
        // Cancels later runs, but a fade already posted to the handler may still run once after
        // pause.
        scheduler.shutdownNow();
    }
}
