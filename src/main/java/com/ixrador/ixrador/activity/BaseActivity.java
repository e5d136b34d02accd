/*
 * Shared base for screens. While a screen is in the foreground it registers a callback with
 * EventBroadcaster that opens the shake-sign menu screen, and it removes that callback when the
 * screen pauses. It also handles the menu's taxi choice by launching the taxi app.
 */
package com.ixrador.ixrador.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixrador.ixrador.EventBroadcaster;
import com.ixrador.ixrador.dialog.ShakeSignMenuDialog.ShakeSignMenuChoice;
import com.ixrador.ixrador.dialog.ShakeSignMenuDialog.ShakeSignMenuListener;
import com.ixrador.ixrador.util.TaxiAppLauncher;

/**
 * すべてのスクリーンのベースActivity (内部)
 */
public class BaseActivity extends AppCompatActivity implements ShakeSignMenuListener {

    /**
     * Replaced with a new callback on every resume; onPause removes whichever instance this field
     * holds at that moment.
     */
    private Runnable pendingRedirect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        scheduleShakeSignRedirect();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBroadcaster.removeListener(pendingRedirect);
    }

    @Override
    public void onChoice(ShakeSignMenuChoice choice) {
        // Other choices are ignored here. ShakeSignMenuActivity, which hosts the menu, finishes
        // itself on any choice.
        if (choice == ShakeSignMenuChoice.OPEN_KM_TAXI) {
            TaxiAppLauncher.openKmTaxi(this);
        }
    }

    public void openShakeSignMenu() {
        Intent intent = new Intent(this, ShakeSignMenuActivity.class);
        startActivity(intent);
        // 画面遷移無しでダイアログを表示
        overridePendingTransition(0, 0);
    }

    private void scheduleShakeSignRedirect() {
        // The callback only opens the menu screen; registering it is tied to this resume and
        // undone by the next pause.
        pendingRedirect = new Runnable() {
            @Override
            public void run() {
                openShakeSignMenu();
            }
        };
        EventBroadcaster.addShakeSignCancelTimerListener(pendingRedirect);
    }
}
