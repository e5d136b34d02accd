package com.ixrador.ixrador.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.android.m4b.maps.SupportMapFragment;
import com.google.android.m4b.maps.ab.f;
import com.ixrador.ixrador.EventBroadcaster;
import com.ixrador.ixrador.FreshProcess;
import com.ixrador.ixrador.IxradorApplication;
import com.ixrador.ixrador.IxradorService;
import com.ixrador.ixrador.PlayServicesPresent;
import com.ixrador.ixrador.R;
import com.ixrador.ixrador.fragment.MapFragment;
import com.ixrador.ixrador.fragment.SettingsFragment;
import com.ixrador.ixrador.model.Taxi;
import com.ixrador.ixrador.status.DriverStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The map screen opened directly, as the notifications open it.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsScreenTest {
    private ActivityController<MapsActivity> maps;

    @Before
    public void setUp() {
        FreshProcess.reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        if (maps != null) {
            maps.pause().stop().destroy();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The services started so far; Firebase Analytics starts its own too. */
    private List<String> startedServices() {
        List<String> names = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(maps.get()).getNextStartedService()) != null; ) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    private String information() {
        return ((TextView) maps.get().findViewById(R.id.information_view)).getText().toString();
    }

    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void itShowsTheMapWithTaxisAndTheCircleTheSettingsDrawerAndTheInformation() {
        maps = Robolectric.buildActivity(MapsActivity.class).setup();
        idle();
        MapsActivity activity = maps.get();
        assertTrue(startedServices().contains(IxradorService.class.getName()));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("mainmap") instanceof MapFragment);
        f map = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SupportMapFragment) {
                map = ReflectionHelpers.getField(fragment, "map");
            }
        }
        assertTrue(map.myLocationEnabled);
        assertEquals(35.680865, map.getCameraPosition().a.a, 1e-9);
        Fragment drawer = activity.getSupportFragmentManager().findFragmentById(R.id.left_drawer);
        assertTrue(drawer instanceof SettingsFragment);
        assertNotNull(drawer.getView().findViewById(R.id.btn_how_to_use));
        assertEquals(activity.getString(R.string.info_listen_location), information());

        // A fix, then READY, as the location service makes them.
        IxradorApplication.getSettings().connect();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.69);
        fix.setLongitude(139.70);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        IxradorApplication.getUserRepository().setState(DriverStatus.READY);
        idle();
        assertEquals(activity.getString(R.string.info_ready), information());
        assertEquals(35.69, map.getCameraPosition().a.a, 1e-9);

        EventBroadcaster.sendTaxiUpdated(Arrays.asList(new Taxi(35.691f, 139.701f, "A", 90f),
                new Taxi(35.689f, 139.699f, "B", 0f)));
        idle();
        assertEquals(2, map.markers.size());

        // The user drags the map: the pin leaves the device, and the 300 m circle shows.
        map.onCameraMoveStarted.onCameraMoveStarted(1);
        map.onCameraIdle.a();
        idle();
        assertEquals(1, map.circles.size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_reset).getVisibility());
    }

    @Test
    public void withoutPlayServicesTheMapScreenOffersTheFixAndEndsWhenItIsCancelled() throws Exception {
        maps = Robolectric.buildActivity(MapsActivity.class).setup();
        AlertDialog dialog = FreshProcess.awaitDialog(1);
        assertFalse(maps.get().isFinishing());
        assertFalse(startedServices().contains(IxradorService.class.getName()));

        dialog.cancel();
        idle();
        assertTrue(maps.get().isFinishing());
    }
}
