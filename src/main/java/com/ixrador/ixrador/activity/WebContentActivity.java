/*
 * Base screen for showing a web page in a WebView. Subclasses call setupWebView in onCreate and
 * supply getUrl, and onStart loads that URL on every start. A WebViewClient keeps the terms and
 * how-to pages inside the WebView and sends every other link to another app. It also shows a
 * spinner dialog while a page loads and swaps in a bundled error page when a load fails. Timers
 * follow onResume and onPause, and onDestroy tears the WebView down.
 */
package com.ixrador.ixrador.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixrador.ixrador.R;

/**
 * Web(HTML)表示画面
 *
 * 利用規約表示/操作説明表示を実装
 */
abstract public class WebContentActivity extends BaseActivity {
    private WebView webView;
    private WebContentClient webClient;

    @Override
    protected void onStart() {
        super.onStart();
        // setupWebView must already have run, since webView is dereferenced here without a null
        // check.
        webView.loadUrl(getUrl());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            // resumeTimers and pauseTimers act on every WebView in the process, not only this one.
            webView.resumeTimers();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.pauseTimers();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // stop loading & clear
            webView.stopLoading();
            // The client is detached right after stopLoading, so no further page callbacks reach
            // it while its dialog is being dismissed.
            webView.setWebViewClient(null);

            // progressDialogを閉じる
            webClient.dismissProgress();

            // 親から外す
            ViewGroup parentView = (ViewGroup)webView.getParent();
            if (parentView != null) {
                parentView.removeView(webView);
            }
            // WebView自体のdestroy
            webView.destroy();
            // Cleared after destroy, so the null checks in onResume and onPause skip a WebView
            // that has already been destroyed.
            webView = null;
        }
    }

    protected void setupWebView(WebView webView) {
        this.webView = webView;
        WebSettings settings = webView.getSettings();

        // use pinched
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // focusの自動取得を無効化
        settings.setNeedInitialFocus(false);

        // 常時ネットワークから新しいデータを読み込む
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 横軸のバーを無効化
        webView.setHorizontalScrollBarEnabled(false);

        // The client gets this activity as its context, so its progress dialog belongs to this
        // activity's window.
        this.webClient = new WebContentClient(this);
        this.webView.setWebViewClient(webClient);
    }

    /**
     * 表示するページのURL
     */
    abstract String getUrl();

    private class WebContentClient extends WebViewClient {
        private ProgressDialog progressDialog = null;
        private Context context;

        WebContentClient(Context context) {
            this.context = context;

            // The dialog is created once and reused: it is shown on each page start and hidden,
            // not dismissed, on each page finish, until dismissProgress releases it.
            progressDialog = new ProgressDialog(this.context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setMessage(getString(R.string.loading));
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Both overloads delegate to handleUrl, so link routing is the same whichever callback
            // the platform version uses.
            return handleUrl(request.getUrl().toString());
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrl(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (progressDialog != null) {
                progressDialog.show();
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // A main-frame load error replaces the page with the bundled error page.
            if (request.isForMainFrame()) {
                showErrorPage(view);
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The older callback has no main-frame flag, so any reported error replaces the page
            // with the error page.
            super.onReceivedError(view, errorCode, description, failingUrl);
            showErrorPage(view);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progressDialog != null) {
                // Also hides the dialog after the bundled error page finishes loading, because
                // that load fires onPageStarted and onPageFinished too.
                progressDialog.hide();
            }
        }

        /**
         * progressDialogを閉じる（本Activityが終了する際に呼び出される）
         */
        void dismissProgress() {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

        private boolean handleUrl(String url) {
            // Returning false lets the WebView load the terms and how-to pages itself. Any other
            // URL is sent to an external app via ACTION_VIEW, and returning true keeps the WebView
            // from loading it.
            if (url.startsWith("https://www.sample-vendor.example/terms-app/")) {
                return false;
            }
            else if (url.startsWith("https://www.sample-vendor.example/howto-app/")) {
                return false;
            }
            else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no app can handle this URL
                }
                // True is returned even when no app could open the link, so in that case the
                // WebView simply stays on the current page.
                return true;
            }
        }
        private void showErrorPage(WebView webView) {
            // Loaded from the app's bundled assets, so it displays even without a network
            // connection.
            webView.loadUrl("file:///android_asset/error_page.html");
        }
    }
}
