/*
 * Shows the terms page in the shared WebView screen. When the caller asks for it through
 * EXTRA_NEED_AGREE_UI, it adds an agree button that returns RESULT_OK. The button and the WebView
 * are refreshed from the current network state on every resume, so both follow connectivity each
 * time the screen comes back.
 */
package com.ixrador.ixrador.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.ixrador.ixrador.R;
import com.ixrador.ixrador.util.Analytics;
import com.ixrador.ixrador.util.Network;

/**
 * 利用規約表示画面
 * 
 * 他のWEB表示画面の共通処理を WebContentActivity に実装
 * 当画面では「同意」機能を追加し、Intent extra（EXTRA_NEED_AGREE_UI）で有効/無効をコントロール
 */
public class TermsOfServiceActivity extends WebContentActivity {
    /**
     * Package-private key; SplashActivity sets it to true when it starts this screen for consent.
     */
    static final String EXTRA_NEED_AGREE_UI = "extra_need_agree_ui"; 
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_service);
        Analytics.trackEvent("sc_terms");

        // This must happen in onCreate, because WebContentActivity.onStart loads getUrl into this
        // WebView right afterwards.
        setupWebView((WebView)findViewById(R.id.webview));
    }
    
    @Override
    protected void onResume() {
        super.onResume();

        findViewById(R.id.webview).setVisibility(Network.isOnline() ? View.VISIBLE : View.INVISIBLE);
        updateAgreeUi();
    }

    @Override
    String getUrl() {
        return "https://www.sample-vendor.example/terms-app/";
    }

    /**
     * 「同意」UIを表示（有効な場合）
     */
    private void updateAgreeUi() {
        Intent intent = getIntent();
        // A missing extra counts as false, so the agreement bar stays hidden unless the caller
        // sets it.
        boolean needAgreeUi = intent.hasExtra(EXTRA_NEED_AGREE_UI) ?
                intent.getBooleanExtra(EXTRA_NEED_AGREE_UI, false) : false; 

        if (needAgreeUi) {
            findViewById(R.id.agree_ui).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackEvent("agree_terms");
                    // SplashActivity stores consent when it receives this RESULT_OK for its
                    // request code 0.
                    setResult(RESULT_OK);
                    finish();
                }
            });
            if (Network.isOnline()) {
                findViewById(R.id.btn_agree).setAlpha(1.0f);
                findViewById(R.id.btn_agree).setEnabled(true);
            } else {
                // Offline, the button is dimmed to 20% opacity and disabled, matching the WebView
                // that onResume hides in that case.
                findViewById(R.id.btn_agree).setAlpha(.2f);
                findViewById(R.id.btn_agree).setEnabled(false);
            }
        } else {
            findViewById(R.id.agree_ui).setVisibility(View.GONE);
        }
    }
}
