/*
 * Turns accelerometer readings into shake broadcasts. start registers one listener at UI rate, and
 * stop unregisters it. Between the two calls, each reading is converted to g and compared with the
 * threshold. A reading that passes must then clear a one-second gate kept in lastShakeMillis
 * before EventBroadcaster.sendShakeDetected is called.
 */
package com.ixrador.ixrador.location;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.ixrador.ixrador.EventBroadcaster;
import com.ixrador.ixrador.util.AppContext;

/**
 * While started, watches the accelerometer and broadcasts a shake when the device is moved with
 * more than 2.5 g, at most once per second.
 */
public class ShakeDetector {
    private static final float SHAKE_THRESHOLD_GRAVITY = 2.5f;
    private static final long SHAKE_INTERVAL_MILLIS = 1000;

    private long lastShakeMillis = 0;

    private final SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Readings are in m/s²; dividing by standard gravity gives g, so a device lying still
            // reads about (0, 0, 1).
            float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
            float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
            float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
            // The magnitude ignores direction: at rest it is about 1 g, while (2, 1.5, 1) g gives
            // sqrt(7.25) ≈ 2.69 and passes.
            double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
            if (gForce <= SHAKE_THRESHOLD_GRAVITY) {
                return;
            }
            long now = System.currentTimeMillis();
            // lastShakeMillis starts at 0, so the first strong reading always passes; later ones
            // within 1000 ms of the last accepted shake are dropped, and dropped readings do not
            // move the gate.
            if (now - lastShakeMillis < SHAKE_INTERVAL_MILLIS) {
                return;
            }
            lastShakeMillis = now;
            EventBroadcaster.sendShakeDetected();
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public void start() {
        SensorManager manager = sensorManager();
        Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // On a device with no accelerometer nothing is registered and no shake is ever sent.
        if (accelerometer != null) {
            manager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        sensorManager().unregisterListener(listener);
    }

    private static SensorManager sensorManager() {
        return (SensorManager) AppContext.getContext().getSystemService(Context.SENSOR_SERVICE);
    }
}
