/*
 * Runs a cleaning screen gated by a one-hour interval. If more than an hour has passed since the
 * stored last clean time, `setupViews` adds `PellaNiaFragment` to the parent container and
 * preloads the finish ad. Otherwise it opens the completion page and finishes at once. The source
 * extra defaults to feature and is passed to whichever of the two is shown. Back shows a
 * confirm-stop dialog, and leaving goes through the finish ad before `finish`.
 */
package com.tornenex.server.ctsbrush.function.clean.wechat;

import app.core.AppConfig;

import app.databinding.ConstraintLayoutBinding;

import app.pellania.PellaNiaFragment;

import app.permission.dialog.ConfirmStopDialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity;
import com.zenralix.matrix.SystemInfo;
import com.torsavio.library.common.utils.CommonPrefs;

import java.util.concurrent.TimeUnit;

import app.viewmodels.BaseBindingActivity;

import app.listeners.CleanViewModel2;

import tracker.TrackerManager;

public class PanshiPellaNiaActivity extends BaseBindingActivity<CleanViewModel2, ConstraintLayoutBinding> {

    /**
     * A missing time reads as 0, so a first run is due. Example: a clean 45 minutes ago gives
     * 2,700,000 ms, which is not over 3,600,000, so the result is false; the test is strict, so
     * exactly one hour is also false.
     */
    public static boolean isPellaNiaDue() {
        long lastCleanTime = CommonPrefs.PrefsHelper.getLong3("wx_last_clean_time", 0L);
        long interval = TimeUnit.MINUTES.toMillis(60); // 1 小时内清理过则不再扫描
        return System.currentTimeMillis() - lastCleanTime > interval;
    }

    /**
     * Set in `setupViews` from the intent, or to feature when the extra is null or empty.
     */
    public String source;

    public ConfirmStopDialog cancelDialog = null;

    /**
     * Always opens this screen; whether to scan is decided later in setupViews.
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, PanshiPellaNiaActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_video;
    }

    @Override
    public void setupViews() {
        source = getIntent().getStringExtra("source");
        if (TextUtils.isEmpty(source)) {
            source = "feature";
        }
        if (isPellaNiaDue()) {
            // commitAllowingStateLoss lets the fragment be added even after state has been saved,
            // at the cost of not restoring that change.
            // A fragment restored with the activity is kept rather than stacked under a new one.
            if (getSupportFragmentManager().findFragmentById(R.id.parent) == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.parent, PellaNiaFragment.newInstance(source)).commitAllowingStateLoss();
            }
            AdHelper.preloadAd(this, "clean_wechat_finish_standalone");
        } else {
            // The amount argument is a single space, so no cleaned size is shown on this path.
            PanshiNewRecommandActivity.startCompleteActivityWithSplash(this, "微信专清", "微信已清理干净", " ",
                    CompleteOutRecommendType.WX_CLEAN,
                    "event_wechat_clean_finish_page_show",
                    source,
                    "event_wechat_clean_finish_page_close",
                    false
            );
            // Finishing right away keeps this screen, which shows no content on this path, from
            // staying under the completion page.
            finish();
        }
    }

    @NonNull
    @Override
    public Class<CleanViewModel2> getViewModelClass() {
        return CleanViewModel2.class;
    }

    /**
     * Cancel leaves the page through the finish ad, while stop only closes the dialog and keeps
     * the user here. Nothing is shown or tracked when SystemInfo.isActivityUsable returns false.
     */
    public void showCancelDialog() {
        // A new dialog replaces the field on each call, so `onDestroy` dismisses only the latest
        // one.
        cancelDialog = new ConfirmStopDialog(this);
        cancelDialog.setStopActionListener((View v) -> {
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_confirm_click");
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_wechat_clean_page_close");
            // Dismissed before the ad is shown, so the dialog does not stay over the page while
            // the ad runs.
            cancelDialog.dismiss();
            showFinishAd();
        });
        cancelDialog.setContinueListener((View v) -> {
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_cancel_click");
            cancelDialog.dismiss();
        });
        if (SystemInfo.isActivityUsable(this)) {
            cancelDialog.show();
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_show");
        }
    }

    /**
     * Unlike the garbage screen, the ad callback only finishes; no home screen is started.
     */
    public final void showFinishAd() {
            AdHelper.INSTANCE.showAd(this, "clean_wechat_finish_standalone", () -> {
                finish();
            });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back only opens the dialog and never closes the page by itself.
        showCancelDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A dialog still open at this point is dismissed so it does not outlive the activity's
        // window.
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
    }
}
