/*
 * Hosts the shake-sign menu dialog as its own screen. It closes itself either when the user picks
 * a choice or when EventBroadcaster reports a change into the SHAKESIGN state. The ShakeDetector
 * taken from IxradorApplication.getDataStore runs only between onResume and onPause, in step with
 * the state listener.
 */
package com.ixrador.ixrador.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixrador.ixrador.EventBroadcaster;
import com.ixrador.ixrador.IxradorApplication;
import com.ixrador.ixrador.dialog.ShakeSignMenuDialog;
import com.ixrador.ixrador.dialog.ShakeSignMenuDialog.ShakeSignMenuChoice;
import com.ixrador.ixrador.dialog.ShakeSignMenuDialog.ShakeSignMenuListener;
import com.ixrador.ixrador.location.ShakeDetector;
import com.ixrador.ixrador.status.DriverStatus;
import com.ixrador.ixrador.util.TaxiAppLauncher;

/**
 * 流しメニュー画面
 */
public class ShakeSignMenuActivity
        extends AppCompatActivity
        implements ShakeSignMenuListener {

    private ShakeDetector               tracker;
    private EventBroadcaster.StateListener shakeObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShakeSignMenuDialog dialog = new ShakeSignMenuDialog();
        dialog.show(getSupportFragmentManager(), null);
        // Set in onCreate so that onResume can call start on it, and onPause can call stop.
        tracker = IxradorApplication.getDataStore();
    }

    @Override
    public void onChoice(ShakeSignMenuChoice choice) {
        if (choice == ShakeSignMenuChoice.OPEN_KM_TAXI) {
            TaxiAppLauncher.openKmTaxi(this);
        }
        // Every choice closes the screen, after the taxi app is launched when that option was
        // picked.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered before start and removed after stop, so it covers the whole
        // span in which the detector runs.
        registerShakeListener();
        tracker.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        tracker.stop();
        // Removes the listener created on the latest resume; each resume builds a new one and
        // stores it in this field.
        EventBroadcaster.removeListener(shakeObserver);
    }

    @Override
    public void finish() {
        super.finish();
        // 画面遷移無しで終了するように指定
        overridePendingTransition(0, 0);
    }

    private void registerShakeListener() {
        shakeObserver = new EventBroadcaster.StateListener() {
            @Override
            public void onStateChanged(DriverStatus beforeStatus, DriverStatus afterStatus) {
                // Only a transition into SHAKESIGN closes the menu; every other status leaves it
                // open.
                switch (afterStatus) {
                    case SHAKESIGN:
                        finish();
                        break;
                }
            }
        };
        EventBroadcaster.addStateListener(shakeObserver);
    }
}
