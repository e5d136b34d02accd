/*
 * Runs the launch sequence: terms-of-service consent, a version check, an optional event image
 * download, then a hand-off to the map or tutorial screen. Consent is asked once through
 * TermsOfServiceActivity; its result arrives before onResume, and onResume only goes on once
 * consent is stored. From there each step continues in a callback. The version status leads to an
 * error dialog, a forced-update dialog or the event request, and the event outcome is recorded
 * through the EventIcon object before launchNextScreen finishes the splash. Every dialog listener
 * here also finishes the activity.
 */
package com.ixrador.ixrador.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixrador.ixrador.IxradorApplication;
import com.ixrador.ixrador.R;
import com.ixrador.ixrador.repository.BitmapCallback;
import com.ixrador.ixrador.repository.BitmapLoader;
import com.ixrador.ixrador.repository.EventCallback;
import com.ixrador.ixrador.repository.EventRepository;
import com.ixrador.ixrador.repository.VersionCallback;
import com.ixrador.ixrador.repository.VersionRepository;
import com.ixrador.ixrador.dialog.MessageDialog;
import com.ixrador.ixrador.dialog.MessageDialogListener;
import com.ixrador.ixrador.dialog.UpdateDialog;
import com.ixrador.ixrador.location.EventIcon;
import com.ixrador.ixrador.model.Event;
import com.ixrador.ixrador.status.UpdateStatus;
import com.ixrador.ixrador.util.AppPreferences;
import com.ixrador.ixrador.util.Analytics;
import com.ixrador.ixrador.util.DateFormats;
import com.ixrador.ixrador.util.Logger;
import com.ixrador.ixrador.util.Network;
import com.ixrador.ixrador.util.PlayStoreLauncher;
import com.ixrador.ixrador.util.ScreenSizeBucket;

/**
 * スプラッシュ(ローディング)画面
 */
public class SplashActivity
        extends AppCompatActivity
        implements MessageDialogListener, UpdateDialog.UpdateDialogListener {
    private VersionRepository versionChecker;
    private EventRepository eventRepository;
    private EventIcon splashDisplayer;

    /**
     * Tells the asynchronous version callback whether the screen is still in the foreground or was
     * left while the check ran.
     */
    private boolean resumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Analytics.trackEvent("sc_splash");
        versionChecker = IxradorApplication.getNewsRepository();
        eventRepository = IxradorApplication.getLocationRepository();
        splashDisplayer = IxradorApplication.getServiceLocator();
        
        // 未同意の場合規約画面を表示、同意結果で処理分岐
        if (AppPreferences.getHasAgreedTos() == false) {
            openTermsOfService();
        }

        // The "from" extra names the launch source for analytics; when the extra is absent,
        // getStringExtra passes null on.
        Intent intent = getIntent();
        if (intent != null) {
            Analytics.trackLaunch(intent.getStringExtra("from"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // Request code 0 is the terms screen started by openTermsOfService. RESULT_OK comes only
        // from its agree button, so leaving it any other way finishes the splash.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                AppPreferences.setHasAgreedTos(true);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;

        // Android delivers onActivityResult before onResume, so right after the user agrees this
        // check already passes and the version check starts in the same resume. Without consent
        // nothing further runs.
        if (AppPreferences.getHasAgreedTos() == false) return;

        if (Network.isOnline()) {
            checkVersion();
        } else {
            // ネットワークに接続できない場合はダイアログを表示して終了
            showNetworkError();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onClosed(MessageDialog dialog) {
        // ダイアログ(エラー)表示後に処理を終了
        finish();
    }

    @Override
    public void onClose(UpdateDialog dialog) {
        // ダイアログ(バージョンアップ)表示後に処理を終了
        finish();
    }

    @Override
    public void onOpenStore(UpdateDialog dialog) {
        PlayStoreLauncher.openPlayStore(this);
        // ダイアログ(バージョンアップ)表示後に処理を終了
        finish();
    }

    /**
     * バージョンチェック
     */
    private void checkVersion() {
        versionChecker.checkVersion(new VersionCallback() {
            @Override
            public void onVersionChecked(final UpdateStatus result) {
                // If the screen was paused while the check was pending, the splash is finished
                // instead of going on to dialogs or navigation.
                if (resumed == false) {
                    finish();
                    return;
                }
                // A null status is treated as a server failure; the error dialog's close then
                // finishes the splash through onClosed.
                if (result == null) {
                    showServerError();
                    return;
                }
                // An optional update is handled like the latest version. Only UPDATE_REQUIRE stops
                // the launch with the update dialog, and both of that dialog's buttons finish the
                // splash.
                switch (result) {
                    case LATEST:
                        // バージョンは最新
                        onVersionOk();
                        break;

                    case UPDATE_FOUND:
                        // 任意更新
                        onVersionOk();
                        break;

                    case UPDATE_REQUIRE:
                        // 必須更新
                        showUpdateDialog();
                        break;
                }
            }
        });
    }

    private void onVersionOk() {
        requestEvent();
    }

    private void requestEvent() {
        String uniqueId = AppPreferences.getUserUniqueId();
        // The device type sent with the request is the screen-size bucket of this activity, passed
        // alongside the stored user id.
        String deviceType = ScreenSizeBucket.getScreenSizeBucket(this);
        Logger.logInfo("[EventF]startEventRequest(uuid:" + uniqueId + ", deviceType:" + deviceType);
        eventRepository.fetchEvent(uniqueId, deviceType, new EventCallback() {
            @Override
            public void onEventLoaded(Event event) {
                Logger.logInfo("[EventF]onSuccess:" + event);
                // The flag is set true as soon as an event arrives, before its image is
                // downloaded; the bitmap error path in loadEventImage sets it back to false.
                if (event == null) {
                    splashDisplayer.setEventImageSet(SplashActivity.this, false);
                } else {
                    splashDisplayer.setEventImageSet(SplashActivity.this, true);
                    applyEventRotation(event);
                }
                showEvent(event);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.logThrowable("[EventF]onError(errorCode:" + errorCode + ", reason:" + errorMessage + ")");
                splashDisplayer.setEventImageSet(SplashActivity.this, false);
                // A failed event request does not block startup. It is handled like having no
                // event, so the flow goes straight on to the next screen.
                showEvent(null);
            }
        });
    }

    private void applyEventRotation(Event event) {
        splashDisplayer.setCacheValid(event.rotate);
    }

    private void showEvent(Event event) {
        loadEventImage(event);
    }

    /**
     * EVENT画像読み込み
     */
    private void loadEventImage(Event event) {
        // With no event there is nothing to download, so the splash moves on at once.
        if (event == null)  {
            advanceSplash();
            return;
        }
        Logger.logInfoWithTag("[EventF]eventId", event.eventId);
        Logger.logInfoWithTag("[EventF]imageUrl", event.imageUrl);
        Logger.logInfoWithTag("[EventF]rotate", event.rotate);
        // updatedAt is dereferenced here, so any event passed in must carry a non-null updatedAt.
        Logger.logInfoWithTag("[EventF]updatedAt(time)", event.updatedAt.getTime());
        Logger.logInfoWithTag("[EventF]updatedAt(str):", DateFormats.formatWithMillis(event.updatedAt));

        BitmapLoader.loadBitmap(event.imageUrl, new BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                Logger.logInfo("[EventF]");
                // The bitmap is stored through the EventIcon object before moving on, so the next
                // screen starts only after the save call returns.
                splashDisplayer.saveEventImage(SplashActivity.this, bitmap);
                advanceSplash();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.logThrowable("[EventF]onError(errorCode:" + errorCode + ", reason:" + errorMessage + ")");
                splashDisplayer.setEventImageSet(SplashActivity.this, false);
                advanceSplash();
            }
        });
    }

    /**
     * advanceSplash, advanceSplashStep and advanceSplashStage each only forward to the next,
     * ending in launchNextScreen. Every path out of the event step enters here.
     */
    private void advanceSplash() {
        advanceSplashStep();
    }

    private void advanceSplashStep() {
        advanceSplashStage();
    }

    private void advanceSplashStage() {
        launchNextScreen();
    }

    private void launchNextScreen() {
        if (AppPreferences.getHasOpenedMap()) {
            // 地図画面を開いたことがある場合は地図画面を表示
            openMaps();
        } else {
            // それ以外の場合はチュートリアルを表示
            openTutorial();
        }
        // The splash finishes right after starting the next screen, so going back from the map or
        // tutorial does not return here.
        finish();
    }

    /**
     * 規約画面表示
     */
    private void openTermsOfService() {
        Intent intent = new Intent(this, TermsOfServiceActivity.class);

        // 「同意」UIを有効化
        intent.putExtra(TermsOfServiceActivity.EXTRA_NEED_AGREE_UI, true);

        startActivityForResult(intent, 0);
    }

    /**
     * 地図画面表示
     */
    private void openMaps() {
        Intent intent = new Intent(this, MapsActivity.class);
        startActivity(intent);
    }

    /**
     * チュートリアル画面表示
     */
    private void openTutorial() {
        Analytics.trackEvent("tutorial_begin");
        Intent intent = new Intent(this, TutorialActivity.class);
        startActivity(intent);
    }

    /**
     * ネットワークエラー表示
     */
    private void showNetworkError() {
        // Both error dialogs report back through onClosed, which finishes the splash; there is no
        // retry.
        MessageDialog dialog = MessageDialog.newInstance(
                getString(R.string.dialog_network_error_title),
                getString(R.string.dialog_network_error_message));
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * サーバーエラー表示
     */
    private void showServerError() {
        MessageDialog dialog = MessageDialog.newInstance(
                getString(R.string.dialog_server_error_title),
                getString(R.string.dialog_server_error_message));
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * アップデートダイアログ表示
     */
    private void showUpdateDialog() {
        UpdateDialog dialog = new UpdateDialog();
        dialog.show(getSupportFragmentManager(), null);
    }
}
