/*
 * Opens the virus-scan screen, or the completion page instead when the last scan time stored in
 * prefs is within six hours. Once shown, setupViews reads the splash flag, wires the title back
 * button, installs AntiVirusScanFragment with the source and splash flag as arguments, tracks the
 * page show and preloads the finish ad. The title button and the system back key both open a
 * stop-confirm dialog. Confirming it shows the ad, and the ad's callback optionally opens the home
 * page before finishing. onDestroy dismisses the dialog and stops the scan.
 */
package com.tornenex.server.ctsbrush.function.antivirus;

import app.core.AppConfig;

import app.databinding.BaseFrameTitleBinding;

import app.antivirus.AntiVirusScanFragment;

import app.permission.dialog.ConfirmStopDialog;

import app.settings.Settings2;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity;
import com.tornenex.server.ctsbrush.function.mainpage.PanshiMainHomeActivity;
import com.zenralix.matrix.SystemInfo;
import com.torsavio.library.function.antivirus.AntiVirusManager;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.viewmodels.BaseBindingActivity;
import app.viewmodels.AntiVirusViewModel2;

import prefs.Prefs;

import tracker.TrackerManager;

/**
 * 防病毒页面，内容由 {@link AntiVirusScanFragment} 展示。
 * 启动时若距上次扫描不足6小时则直接跳转完成页。
 */
public class PanshiAntiVirusActivity extends BaseBindingActivity<AntiVirusViewModel2, BaseFrameTitleBinding> {

    /** 距上次扫描不足此间隔时直接跳转完成页。 */
    public static final long SCAN_INTERVAL = TimeUnit.HOURS.toMillis(6);

    /**
     * Set from the intent in setupViews(); decides whether the home page opens after the ad closes.
     */
    public boolean launchedFromSplash = false;
    /**
     * Replaced with a new instance on every showStopScanDialog call; onDestroy dismisses whichever
     * one was created last, if any.
     */
    public ConfirmStopDialog confirmDialog = null;

    /**
     * 启动防病毒页面，未到扫描间隔时改为打开完成页。
     */
    public static void start(Context context, String source, boolean launchedFromFirstLaunch) {
        // Auto-scan is switched on before the interval check, so it is set on both branches.
        Settings2.Companion.getInstance().setAutoScan(true);
        if (isScanDue()) {
            final Intent intent = new Intent(context, PanshiAntiVirusActivity.class);
            intent.putExtra("source", source);
            intent.putExtra("extra_launch_splash", launchedFromFirstLaunch);
            // CLEAR_TOP: if an instance of this activity is already in the task, the activities
            // above it are cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            // Inside the interval no scan screen opens; the completion page receives the same
            // source and splash flag the scan screen would have received.
            PanshiNewRecommandActivity.startCompleteActivityWithSplash(
                    context,
                    context.getString(R.string.anti_virus),
                    context.getString(R.string.your_mobile_phone_safe),
                    "",
                    CompleteOutRecommendType.ANTIVIRUS,
                    "event_antivirus_finish_page_show",
                    source,
                    "event_antivirus_finish_page_close",
                    launchedFromFirstLaunch
            );
        }
    }

    /**
     * Due only when strictly more than SCAN_INTERVAL (21,600,000 ms) has passed: a stored 0 makes
     * the gap the whole current time, so it is due; 5 hours ago (18,000,000) or exactly 6 hours is
     * not; a stored time in the future gives a negative gap, so it is not due.
     */
    public static boolean isScanDue() {
        long lastScanTime = Prefs.Companion.getLong("pre_anti_virus_time", 0L);
        return (System.currentTimeMillis() - lastScanTime) > SCAN_INTERVAL;
    }

    /**
     * 以 "feature" 为来源启动，不标记为由启动页进入。
     */
    public static void startFromFeature(Context context) {
        // Behaves exactly like start(context, "feature", false).
        Settings2.Companion.getInstance().setAutoScan(true);
        if (isScanDue()) {
            final Intent intent = new Intent(context, PanshiAntiVirusActivity.class);
            intent.putExtra("source", "feature");
            intent.putExtra("extra_launch_splash", false);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            PanshiNewRecommandActivity.startCompleteActivityWithSplash(
                    context,
                    context.getString(R.string.anti_virus),
                    context.getString(R.string.your_mobile_phone_safe),
                    "",
                    CompleteOutRecommendType.ANTIVIRUS,
                    "event_antivirus_finish_page_show",
                    "feature",
                    "event_antivirus_finish_page_close",
                    false
            );
        }
    }

    @Override
    public void setupViews() {
        // Must be read before showFragment below, which copies launchedFromSplash into the
        // fragment's arguments.
        launchedFromSplash = getIntent().getBooleanExtra("extra_launch_splash", false);
        setupBackButton();
        showFragment(AntiVirusScanFragment.newInstance());
        trackPageShow();
        AdHelper.preloadAd(this, "antivirus_finish_standalone");
    }

    public final void setupBackButton() {
        // The one dimension serves as both width and height; setCompoundDrawablesRelative draws
        // with the drawable's existing bounds, so setBounds is needed.
        final int padding = (int) getResources().getDimension(R.dimen.dp_24);
        final Drawable icon = AppCompatResources.getDrawable(this, R.drawable.panshi_qx_white_back);
        icon.setBounds(0, 0, padding, padding);
        binding.mTitleText.setCompoundDrawablesRelative(icon, null, null, null);
        binding.mTitleText.setOnClickListener(v -> showStopScanDialog());
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_anti_virus;
    }

    @NonNull
    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }

    public final void trackPageShow() {
        final HashMap<String, Object> params = new HashMap<>();
        final String source = getIntent().getStringExtra("source");
        // With a null or empty source the event is still sent, just with an empty parameter map.
        if (!TextUtils.isEmpty(source)) {
            params.put("source", source);
        }
        TrackerManager.getInstance(AppConfig.app)
                .trackEventWithParams("event_antivirus_page_show", params);
    }

    /**
     * 展示完成页广告，结束后关闭页面。
     */
    public final void showAdAndFinish() {
        // finish runs only inside this callback, so the page closes after the ad step rather than
        // immediately.
        AdHelper.INSTANCE.showAd(this, "antivirus_finish_standalone", () -> {
            // 广告关闭后，若由欢迎页进入，需主动打开功能首页
            if (launchedFromSplash && SystemInfo.isActivityUsable(this)) {
                PanshiMainHomeActivity.startSplash(this);
            }
            finish();
        });
    }

    public void showFragment(Fragment fragment) {
        // No transaction is started once the activity is finishing.
        if (isFinishing()) return;
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        // requireArguments throws when no arguments are set, so an empty Bundle is attached first.
        if (fragment.getArguments() == null) {
            fragment.setArguments(new Bundle());
        }
        fragment.requireArguments().putString("source", getIntent().getStringExtra("source"));
        fragment.requireArguments().putBoolean("extra_launch_splash", launchedFromSplash);
        // replace drops whatever fragment was already in fl_container; commitAllowingStateLoss
        // lets the commit go through even after state has been saved, though the change may be
        // lost on restore.
        ft.replace(R.id.fl_container, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * 显示停止扫描确认弹窗，由标题返回键和系统返回键触发。
     */
    public final void showStopScanDialog() {
        confirmDialog = new ConfirmStopDialog(this);
        confirmDialog.setMessage("您确定要停止病毒扫描吗");
        // The stop-action listener is the one that stops the scan and leaves the
        // page.
        confirmDialog.setStopActionListener(v -> {
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_confirm_click");
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_antivirus_page_close");
            // The dialog is dismissed before the ad is shown and the activity finishes.
            confirmDialog.dismiss();
            showAdAndFinish();
        });
        confirmDialog.setContinueListener(v -> {
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_cancel_click");
            confirmDialog.dismiss();
        });
        // The dialog and its show event happen only when SystemInfo.isActivityUsable returns true.
        if (SystemInfo.isActivityUsable(this)) {
            confirmDialog.show();
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_show");
        }
    }

    public void setBackButtonVisible(boolean visible) {
        // INVISIBLE keeps the title's space in the layout, so hiding it does not shift other
        // views.
        binding.mTitleText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the destroyed activity.
        if (confirmDialog != null) confirmDialog.dismiss();
        // The scan is stopped on every destroy, whether the user confirmed the stop or the
        // activity went away for another reason.
        AntiVirusManager.Companion.getInstance().stopScan();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back does not close the page directly; only the
        // dialog's stop action leads to finish here.
        showStopScanDialog();
    }
}
