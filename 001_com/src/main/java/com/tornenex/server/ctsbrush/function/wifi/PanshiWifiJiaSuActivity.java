/*
 * Runs the Wi-Fi acceleration screen at most once per six-hour window, measured from a timestamp
 * in Prefs. launch either opens the screen or, inside the window, goes straight to the shared
 * completion page. setupViews posts a 1.5 s task on the Lottie view that opens that page, writes
 * the timestamp and a random count, and finishes. Back opens a confirm dialog whose stop action
 * removes the task and leaves through an ad. onDestroy removes any pending task and dismisses the
 * dialog.
 */
package com.tornenex.server.ctsbrush.function.wifi;

import app.core.AppConfig;

import app.databinding.LottieViewBinding;

import app.permission.dialog.ConfirmStopDialog;

import app.dialog2.DialogController;

import app.viewmodels.AntiVirusViewModel2;
import app.viewmodels.BaseBindingActivity;

import prefs.Prefs;

import tracker.TrackerManager;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity;
import com.zenralix.matrix.SystemInfo;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Plays the acceleration screen for 1.5 s. It then records the run time, opens the completion page
 * and finishes, unless the user confirms cancel first.
 */
public class PanshiWifiJiaSuActivity extends BaseBindingActivity<AntiVirusViewModel2, LottieViewBinding> {
    /**
     * Six hours, or 21,600,000 ms, between runs of the animated screen.
     */
    public static final long ACCELERATE_INTERVAL = TimeUnit.HOURS.toMillis(6);
    public DialogController cancelDialog = null;
    private Runnable finishTask = null;

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_wifi_accelerate;
    }

    @Override
    @NonNull
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }

    public static boolean isAccelerateExpired() {
        long lastTime = Prefs.Companion.getLong("pre_wifi_accelerate_time", 0L);
        // A missing timestamp reads as 0, so the first run counts as expired. For example, a run 5
        // hours ago gives 18,000,000 ms, which is not over the interval, so launch skips the
        // screen.
        return System.currentTimeMillis() - lastTime > ACCELERATE_INTERVAL;
    }

    public static void launch(Context context, String source) {
        if (isAccelerateExpired()) {
            Intent intent = new Intent(context, PanshiWifiJiaSuActivity.class);
            intent.putExtra("source", source);
            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing instance
            // in the task are closed instead of another copy being stacked.
            intent.setFlags(67108864);
            context.startActivity(intent);
            return;
        }
        // Inside the window the completion page opens directly with the caller's source. No
        // timestamp is written, so the window still counts from the last full run.
        PanshiNewRecommandActivity.startCompleteActivity(context, context.getResources().getString(R.string.wifi_accelerate), context.getResources().getString(R.string.network_speed_optimized_best), "", CompleteOutRecommendType.WIFI_ACCELERATE, "event_network_acceleration_finish_page_show", source, "event_network_acceleration_finish_page_close");
    }

    @Override
    public void setupViews() {
        ((LottieViewBinding) this.binding).lottieView.postDelayed(this.finishTask = new Runnable() {
            @Override
            public void run() {
                // Runs 1.5 s after setup unless the stop action or onDestroy removes it.
                // nextInt(18) gives 0 to 17, so the stored count ranges from 12 to 29.
                Random random = new Random();
                int count = random.nextInt(18) + 12;
                PanshiNewRecommandActivity.startCompleteActivity(PanshiWifiJiaSuActivity.this, PanshiWifiJiaSuActivity.this.getResources().getString(R.string.wifi_accelerate), PanshiWifiJiaSuActivity.this.getResources().getString(R.string.network_speed_optimized_best), "", CompleteOutRecommendType.WIFI_ACCELERATE, "event_network_acceleration_finish_page_show", PanshiWifiJiaSuActivity.this.getIntent().getStringExtra("source"), "event_network_acceleration_finish_page_close");
                Prefs.Companion companion = Prefs.Companion;
                // The window starts only here, after the full delay. A cancelled run leaves the
                // old time, so the next launch shows the screen again.
                companion.putLong("pre_wifi_accelerate_time", System.currentTimeMillis());
                companion.putLong("pre_wifi_accelerate_count", count);
                PanshiWifiJiaSuActivity.this.finish();
            }
        }, 1500L);
        // The page-show event is logged at setup, before the task fires.
        reportPageShow();
        // Preloads the ad slot that showAdThenFinish shows on the cancel path.
        AdHelper.preloadAd(this, "wifi_boost_finish_standalone");
    }

    /**
     * The source extra is added only when present, so a launch without one logs an empty map.
     */
    public final void reportPageShow() {
        HashMap<String, Object> map = new HashMap<>();
        String source = getIntent().getStringExtra("source");
        if (source != null) {
            map.put("source", source);
        }
        TrackerManager.getInstance(AppConfig.app).logEvent("event_network_acceleration_page_show", map);
    }

    /**
     * The timed task is not paused while this dialog is open and can still complete the run.
     */
    public void showCancelDialog() {
        final ConfirmStopDialog dialog = new ConfirmStopDialog(this);
        this.cancelDialog = dialog;
        dialog.setStopActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerManager.getInstance(AppConfig.app).logEvent("event_clean_cancel_dialog_confirm_click");
                dialog.dismiss();
                ((LottieViewBinding) PanshiWifiJiaSuActivity.this.binding).lottieView.removeCallbacks(PanshiWifiJiaSuActivity.this.finishTask);
                // With the task removed, only the ad callback finishes the activity; no completion
                // page opens and no timestamp is written.
                PanshiWifiJiaSuActivity.this.showAdThenFinish();
            }
        });
        dialog.setContinueListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerManager.getInstance(AppConfig.app).logEvent("event_clean_cancel_dialog_cancel_click");
                dialog.dismiss();
            }
        });
        // The dialog and its show event happen only when SystemInfo reports the activity usable;
        // otherwise the back press shows nothing.
        if (SystemInfo.isActivityUsable(this)) {
            dialog.show();
            TrackerManager.getInstance(AppConfig.app).logEvent("event_clean_cancel_dialog_show");
        }
    }

    public final void showAdThenFinish() {
        AdHelper.INSTANCE.showAd(this, "wifi_boost_finish_standalone", new Runnable() {
            @Override
            public void run() {
                PanshiWifiJiaSuActivity.this.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending task is removed so it cannot open the completion page or write Prefs after the
        // activity is destroyed.
        if (this.finishTask != null) {
            ((LottieViewBinding) this.binding).lottieView.removeCallbacks(this.finishTask);
        }
        // The timed task can finish the activity while the dialog is still open.
        if (this.cancelDialog != null) {
            this.cancelDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the screen directly; it only opens the cancel dialog.
        showCancelDialog();
    }
}
