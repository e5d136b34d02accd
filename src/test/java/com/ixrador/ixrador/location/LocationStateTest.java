/*
 * Checks what the location classes send through EventBroadcaster. A state change reaches the state
 * listeners once, as its before and after states, and the information text follows the new state.
 * A pickup location kept during SHAKESIGN is cleared when the state moves to READY. The second
 * test feeds accelerometer readings through Robolectric's sensor shadow and expects one shake
 * event and no listener left after stop. Listeners are checked only after the main looper has
 * idled, so events posted to it have been delivered.
 */
package com.ixrador.ixrador.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.ixrador.ixrador.EventBroadcaster;
import com.ixrador.ixrador.FreshProcess;
import com.ixrador.ixrador.IxradorApplication;
import com.ixrador.ixrador.R;
import com.ixrador.ixrador.model.FCLocation;
import com.ixrador.ixrador.status.DriverStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

/**
 * The events the location classes send, which the map screen and the service wait for.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationStateTest {
    /**
     * Collects state and shake events in arrival order. JUnit makes a new test instance for each
     * test, so the list starts empty each time.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        FreshProcess.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachStateChangeIsSentOnceAndTheLockedPickupEndsWithTheShakeSign() {
        LocationStateHolder holder = IxradorApplication.getUserRepository();
        LastLocationStore pickup = IxradorApplication.getAnalyticsTracker();
        List<String> information = new ArrayList<>();
        EventBroadcaster.addStateListener((before, after) -> events.add(before + ">" + after));
        EventBroadcaster.addInformationListener(information::add);

        // Setting READY twice yields the single event LISTEN_LOCATION>READY. So a repeated state
        // is not sent again, and the holder is in LISTEN_LOCATION after the reset.
        holder.setState(DriverStatus.READY);
        holder.setState(DriverStatus.READY);
        idle();
        assertEquals(List.of("LISTEN_LOCATION>READY"), events);
        String ready = RuntimeEnvironment.getApplication().getString(R.string.info_ready);
        assertEquals(ready, IxradorApplication.getApiClient().getInformationText());
        assertEquals(ready, information.get(information.size() - 1));

        // The location is set while already in SHAKESIGN, and a repeated SHAKESIGN keeps it; only
        // the later move to READY clears it.
        holder.setState(DriverStatus.SHAKESIGN);
        idle();
        pickup.setLocation(new FCLocation(35.69, 139.70));
        holder.setState(DriverStatus.SHAKESIGN);
        idle();
        assertTrue(pickup.hasLocation());
        holder.setState(DriverStatus.READY);
        idle();
        assertFalse(pickup.hasLocation());
    }

    @Test
    public void aStrongShakeIsSentOnceWhileStartedAndAWeakMoveNever() {
        Context app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        EventBroadcaster.addShakeDetectedListener(() -> events.add("shake"));
        ShakeDetector detector = IxradorApplication.getDataStore();

        detector.start();
        float g = SensorManager.GRAVITY_EARTH;
        // The first reading is gravity alone, magnitude g. The others have magnitudes of about
        // 2.8g, 3.2g and 3.2g, yet the list must end with exactly one shake, so the detector
        // reports at most one for this burst.
        for (float[] values : new float[][]{{0, 0, g}, {2 * g, 0, 2 * g}, {3 * g, 0, g}, {3 * g, 0, g}}) {
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, values).build());
        }
        detector.stop();
        // An empty listener list after stop shows the detector unregistered from the sensor
        // manager.
        assertFalse(shadowOf(sensors).getListeners().size() > 0);
        // The shake found while started is delivered only on this idle, after stop, and is still
        // expected.
        idle();
        assertEquals(List.of("shake"), events);
    }
}
