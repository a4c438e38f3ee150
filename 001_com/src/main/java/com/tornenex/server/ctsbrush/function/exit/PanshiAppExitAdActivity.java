/*
 * Shows a goodbye page when the app exits and, if the "app_exit_standalone" ad slot is enabled and
 * a controller is returned, loads a full-page ad for that slot. setupViews fetches the controller,
 * attaches adListener and starts the load; the callback then either shows the ad or closes the
 * page at once when nothing arrived. Each path in this class ends the activity, either directly
 * through finish() or through finishAfterDelay, which posts the shared finishRunnable on the
 * main-looper handler. onDestroy removes that runnable so a pending finish does not outlive the
 * activity.
 */
package com.tornenex.server.ctsbrush.function.exit;

import app.core.AppConfig;

import app.databinding.RelativeBaseBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.zenralix.midevex.AdsEventReporter;
import com.zenralix.midevex.AdsHolder;
import com.zenralix.midevex.MideVex;

import app.midevex.api.ActivityAds;
import app.midevex.api.AdsController;
import app.midevex.api.AdsLifecycleListener;
import app.midevex.api.AdsLoadCallback;

import app.viewmodels.BaseBindingActivity;
import app.viewmodels.AntiVirusViewModel2;

import tracker.TrackerManager;

public class PanshiAppExitAdActivity extends BaseBindingActivity<AntiVirusViewModel2, RelativeBaseBinding> {

    /**
     * Bound to the main looper, so the delayed finish runs on the UI thread whichever thread posts
     * it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A single shared instance, so finishAfterDelay and onDestroy can cancel exactly this pending
     * finish by reference.
     */
    public final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    /**
     * A null holder or an empty holder means there is no ad to show, so the page closes
     * immediately instead of waiting.
     */
    public final AdsLoadCallback<ActivityAds> adListener = new AdsLoadCallback<ActivityAds>() {
        @Override
        public void setCallback(final AdsHolder<ActivityAds> adsHolder) {
            if (adsHolder != null) {
                final ActivityAds activityAds = adsHolder.get();
                if (activityAds != null) {
                    // Only exposure is acted on here; close and click do nothing, so after show()
                    // the page's delayed exit is scheduled from onAdExposed.
                    activityAds.setAdListener2(new AdsLifecycleListener() {
                        @Override
                        public void onAdExposed(MideVex ads) {
                            if (ads != null) {
                                ads.recycle();
                                // Leave the exit page a moment after the ad is done
                                finishAfterDelay(2000);
                            }
                        }

                        @Override
                        public void onAdClosed(MideVex ads) {
                        }

                        @Override
                        public void onAdClicked(MideVex ads) {
                        }
                    });
                    activityAds.show(PanshiAppExitAdActivity.this);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }

        @Override
        public void reset() {
            // A reset of the load also ends the exit page.
            finish();
        }
    };

    public int getLayoutId() {
        return R.layout.panshi_qx_activity_app_exit_ad;
    }

    public void setupViews() {
        binding.leftIcon.setVisibility(View.VISIBLE);
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_goodbye_page_show");

        // With the slot disabled no ad is fetched, and the goodbye page stays 2000 ms before
        // closing.
        if (!AdHelper.isAdEnabled("app_exit_standalone")) {
            finishAfterDelay(2000);
            return;
        }

        AdsController<ActivityAds> adsController = AdsEventReporter.getService().fetchPage("app_exit_standalone");
        if (adsController != null) {
            // The controller is given this activity, then the listener is attached, before load()
            // is called.
            adsController.show(this);
            adsController.setLoadListener(adListener);
            adsController.load();
        } else {
            finishAfterDelay(2000);
        }
    }

    public final void finishAfterDelay(long delay) {
        // Removing first keeps at most one pending finish: calls at 0 ms and 500 ms with a 2000 ms
        // delay finish once, at 2500 ms, not at 2000 ms.
        handler.removeCallbacks(finishRunnable);
        handler.postDelayed(finishRunnable, delay);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending finish so the runnable does not call finish() on a destroyed
        // activity.
        handler.removeCallbacks(finishRunnable);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PanshiAppExitAdActivity.class);
        // NEW_TASK allows callers to pass a non-Activity Context, which startActivity requires in
        // that case.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }
}
