/*
 * Shows the Retrofit licence text on a screen while a spinner dialog is up. The asset is read on a
 * background executor, then the dialog is dismissed and the text view filled on the UI thread.
 */
package com.ixrador.ixrador.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.ixrador.ixrador.R;
import com.ixrador.ixrador.util.Analytics;
import com.ixrador.ixrador.util.AssetReader;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class LicenceActivity extends BaseActivity {

    private ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licence);

        Analytics.trackEvent("sc_license");

        showLoadingDialog();

        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                final String text = getLicenceText();
                // Drops the result if the activity was destroyed during the read, so the dialog
                // and views are not touched.
                if (isDestroyed()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        ((TextView) findViewById(R.id.txt_license)).setText(text);
                    }
                });
            }
        });
    }

    private void showLoadingDialog() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.show();
    }

    private String getLicenceText() {
        return formatLicenceText("Retrofit", "license_retrofit.txt");
    }

    private String formatLicenceText(String name, String filename) {
        return name + " \n\n" + AssetReader.readAsset(filename) + "\n";
    }
}
