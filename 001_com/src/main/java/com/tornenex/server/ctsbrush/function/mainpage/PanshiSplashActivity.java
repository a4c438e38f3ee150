/*
 * Gates the launch screen behind a privacy policy dialog, then tries to show a splash express ad
 * and moves on to PanshiMainHomeActivity. setupViews either shows the dialog or calls initSplash
 * directly. initSplash records startTime and calls loadSplashAd; its fallback paths and the ad
 * callbacks all lead into scheduleGoToMain. scheduleGoToMain posts goToMainWhenResumed on the main
 * handler, and if the activity is paused when that runs, the move is held in pendingGoToMain until
 * onResume. startMainHome finishes this activity, and onDestroy reports how long the splash was
 * up.
 */
package com.tornenex.server.ctsbrush.function.mainpage;

import app.core.AppConfig;

import app.databinding.AbstractSplashBinding;

import app.permission.dialog.PolicyGuideDialog;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.tornenex.server.ctsbrush.function.util.PrivacyPolicyHelper;
import com.zenralix.attribute.AttributeSource;
import com.zenralix.attribute.AttributionHelper;
import com.zenralix.matrix.DeviceEnvironment;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.midevex.AdsEventReporter;
import com.zenralix.midevex.AdsHolder;
import com.zenralix.midevex.MideVex;
import com.torsavio.library.function.main.SplashViewModel;
import com.jalritec.module_base.utils.ReportKeyEventUtils;

import java.util.HashMap;

import app.preference.base.AppPreferences;
import app.preference.base.ExtendedPreferences;

import app.policy.PolicyManager;

import app.midevex.api.AdsController;
import app.midevex.api.AdsLifecycleListener;
import app.midevex.api.AdsLoadCallback;
import app.midevex.api.ViewAds;

import app.viewmodels.BaseBindingActivity;

import tracker.TrackerManager;

public class PanshiSplashActivity extends BaseBindingActivity<SplashViewModel, AbstractSplashBinding> implements AdsLoadCallback<ViewAds>, AdsLifecycleListener {

    /**
     * Main-looper handler, so delayed navigation runs on the UI thread; it is the only handler
     * used to post goToMainWhenResumed.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Zero until initSplash stamps it; scheduleGoToMain and onDestroy measure elapsed time from
     * this value.
     */
    public long startTime = 0;

    /**
     * Minimum time in milliseconds the splash stays up when scheduleGoToMain is asked to delay.
     */
    public final long splashDelay = 3000L;
    /**
     * gotoMain and source are filled from the launch intent in initSplash and, in this class, only
     * feed the event_splash tracking parameters.
     */
    public boolean gotoMain = true;
    public String source = "launcher";
    /**
     * isResume follows onResume and onPause; pendingGoToMain records a navigation that fired while
     * paused, so that onResume can perform it.
     */
    public boolean isResume = false;
    public boolean pendingGoToMain = false;

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_splash;
    }

    @NonNull
    @Override
    public Class<SplashViewModel> getViewModelClass() {
        return SplashViewModel.class;
    }

    @Override
    public void setupViews() {
        Log.d("LBE-Sec", "SplashActivity onCreate");

        // Both paths end in initSplash, but with the dialog this happens only after the user
        // agrees; disagreeing finishes the activity.
        if (PrivacyPolicyHelper.INSTANCE.shouldShowPolicy(this)) {
            PolicyGuideDialog dialog = new PolicyGuideDialog(this);
            dialog.setAgreeButtonListener((view) -> onPolicyConfirmClick(dialog, view));
            dialog.setDisagreeButtonListener((view) -> onExitClick(dialog, view));
            dialog.show();
        } else {
            initSplash();
        }
    }

    private void onPolicyConfirmClick(PolicyGuideDialog dialog, View view) {
        // Consent is recorded and the ad configuration is restored before initSplash runs, so the
        // fetchConfig call in loadSplashAd sees the saved configuration.
        AttributionHelper.onPrivacyAgreed();
        PolicyManager.getInstance().updateConfig(null);
        DeviceEnvironment.setPrivacyAgreed(this, true);
        loadAdsConfiguration();
        // markPolicyShown runs before initSplash, which checks shouldShowPolicy again to decide
        // whether to load the ad.
        PrivacyPolicyHelper.INSTANCE.markPolicyShown();

        // When an attribution is already available, key event 1 is reported now; otherwise a
        // pending flag of 1 is set so it can be reported later.
        if (AttributeSource.getAttribute(this) != null) {
            ReportKeyEventUtils.reportKeyEvent(String.valueOf(1), this);
        } else {
            ReportKeyEventUtils.INSTANCE.setPendingReportFlag(1);
        }

        TrackerManager.getInstance(AppConfig.app).trackEvent("policy_dialog_confirm");

        dialog.dismiss();
        initSplash();
    }

    private void onExitClick(PolicyGuideDialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * Load failure callback from the ad controller; it falls back to the normal delayed move to
     * the main page.
     */
    @Override
    public void reset() {
        Log.d("LBE-Sec", "onLoadFailure");
        scheduleGoToMain(true);
    }

    /**
     * With shouldDelay, the wait is whatever remains of splashDelay since startTime. For example,
     * 1200 ms elapsed gives 1800 ms, and 4500 ms elapsed gives -1500, which is clamped to 0.
     */
    public final void scheduleGoToMain(boolean shouldDelay) {
        long delay = 0L;
        if (shouldDelay) {
            delay = splashDelay - Math.abs(System.currentTimeMillis() - startTime);
            // If startTime is still 0, the elapsed value is the whole current epoch time, so the
            // delay clamps to 0.
            if (delay < 0) {
                delay = 0L;
            }
        }
        mainHandler.postDelayed(this::goToMainWhenResumed, delay);
    }

    /**
     * Navigates only while resumed; otherwise it sets pendingGoToMain, which onResume consumes
     * once.
     */
    private void goToMainWhenResumed() {
        if (isResume) {
            startMainHome();
        } else {
            pendingGoToMain = true;
        }
    }

    public final void initSplash() {
        if (getIntent() != null) {
            // A missing or empty GOTO_MAIN_SOURCE falls back to launcher; without an intent, both
            // fields keep their defaults.
            gotoMain = getIntent().getBooleanExtra("EXTRA_GOTO_MAIN", true);
            source = getIntent().getStringExtra("GOTO_MAIN_SOURCE");
            if (TextUtils.isEmpty(source)) {
                source = "launcher";
            }
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("goto_main", gotoMain);
        params.put("source", source);
        TrackerManager.getInstance(AppConfig.app)
                .trackEventWithParams("event_splash", params);

        Log.d("LBE-Sec", "splash init ad version code : " + AdsEventReporter.getService().getVersion());

        // Stamped before the ad is requested, so the splashDelay countdown includes the ad loading
        // time.
        startTime = System.currentTimeMillis();

        // The ad is skipped only when strict mode is on and the policy still needs showing; in
        // that case nothing in this method schedules navigation.
        if (!DeviceEnvironment.isStrictMode(this)
                || !PrivacyPolicyHelper.INSTANCE.shouldShowPolicy(this)) {
            loadSplashAd();
        }
    }

    /**
     * Reports the splash duration in milliseconds, as a string under continued_time; the absolute
     * difference keeps it non-negative if the clock moved back.
     */
    public void reportSplashExit(long start) {
        long end = System.currentTimeMillis();
        long timePassed = Math.abs(end - start); // 花费的时间
        TrackerManager.getInstance(AppConfig.app)
                .trackEventWithParam("event_splash_exit", "continued_time", String.valueOf(timePassed));
    }

    public final void loadSplashAd() {
        // Each path either hands control to the ad controller's callbacks or schedules the delayed
        // move, when the ad slot is disabled or has no controller.
        if (AdHelper.isAdEnabled("splash_express")) {
            AdsController<ViewAds> adsController = AdsEventReporter.getService().fetchConfig("splash_express");
            if (adsController != null) {
                // show is called only when the controller is not ready; this listener and the 10
                // 000 ms timeout are set afterwards in both cases.
                if (!adsController.isReady()) {
                    adsController.show(this);
                }
                adsController.setLoadListener(this);
                adsController.setTimeout(10 * 1000);
            } else {
                scheduleGoToMain(true);
            }
        } else {
            scheduleGoToMain(true);
        }
    }

    public final void startMainHome() {
        // Returns without navigating when isActivityAlive reports this activity as gone, so a late
        // handler post does nothing.
        if (!SystemInfo.isActivityAlive(this)) {
            return;
        }
        Intent intent = new Intent(this, PanshiMainHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void setCallback(AdsHolder<ViewAds> adsHolder) {
        // Ad holder delivered on load; a missing holder, ad or ad view each fall back to the
        // delayed move to the main page.
        if (adsHolder == null || adsHolder.get() == null) {
            scheduleGoToMain(true);
            return;
        }
        adsHolder.get().setAdListener2(this);
        View view = adsHolder.get().getAdView();
        if (view != null) {
            // Clearing first keeps a single ad view in the container, sized to fill it.
            binding.layoutContainer.removeAllViews();
            binding.layoutContainer.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
        } else {
            scheduleGoToMain(true);
        }
    }

    @Override
    public void onAdClicked(MideVex mideVex) {
        Log.d("LBE-Sec", "onAdShow");
    }

    /**
     * Unlike onAdClicked and onAdClosed, this callback drives navigation: it recycles the ad and
     * moves on at once, with no splashDelay wait.
     */
    @Override
    public void onAdExposed(MideVex mideVex) {
        Log.d("LBE-Sec", "onAdDismiss");
        if (mideVex != null) {
            mideVex.recycle();
        }
        scheduleGoToMain(false);
    }

    @Override
    public void onAdClosed(MideVex mideVex) {
        Log.d("LBE-Sec", "onAdInteraction");

    }

    /**
     * Copies the stored ad configuration bytes into the ad service, with the strict-mode flag
     * choosing which key is read. Missing bytes or any exception leave the service as it was.
     */
    public final void loadAdsConfiguration() {
        ExtendedPreferences preferences = AppPreferences.getInstance(AppConfig.app).getPreferences(
                "page_ads_configuration");
        try {
            byte[] bytes = preferences.getBytes(
                    DeviceEnvironment.isStrictMode(this)
                            ? "key_strict_ads_configuration"
                            : "key_ads_configuration", null);
            if (bytes != null) {
                AdsEventReporter.getService().saveConfig(bytes);
            }

        } catch (Exception e) {
            // Do nothing.
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving through the policy dialog comes before initSplash sets startTime.
        reportSplashExit(startTime != 0 ? startTime : System.currentTimeMillis());
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        if (pendingGoToMain) {
            pendingGoToMain = false;
            startMainHome();
        }
    }

}
