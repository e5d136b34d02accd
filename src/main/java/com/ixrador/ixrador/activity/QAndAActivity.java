/*
 * Shows a web page from getUrl in the WebContentActivity web view, and hides that view whenever
 * the device is offline on resume.
 */
package com.ixrador.ixrador.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.ixrador.ixrador.R;
import com.ixrador.ixrador.util.Analytics;
import com.ixrador.ixrador.util.Network;

public class QAndAActivity extends WebContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qand_a);
        Analytics.trackEvent("sc_q_and_a");
        setupWebView((WebView) findViewById(R.id.webview));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume, so connectivity regained while the screen was away shows the
        // page again. INVISIBLE keeps the view's layout space.
        findViewById(R.id.webview).setVisibility(Network.isOnline() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    String getUrl() {
        return "https://www.company.example/howto-app/";
    }
}
