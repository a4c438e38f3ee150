/*
 * Runs the garbage cleaning screen. `start` checks whether cleaning is due, meaning more than 30
 * minutes have passed since the time stored under pre_garbage_clean_time. If due, it opens this
 * activity; if not, it goes straight to the completion page with the last stored amount. Once
 * open, `setupViews` shows the result fragment when `GarbageCleanManager` reports a recent scan,
 * and the scan fragment otherwise, passing the launch-from-splash flag and the source to it. The
 * title button and the system back key both open a confirm-stop dialog, and leaving the page runs
 * the finish ad before `finish`.
 */
package com.tornenex.server.ctsbrush.function.clean.garbage;

import app.core.AppConfig;

import app.databinding.GarbageCleanBinding;

import app.clean.ui.CleanDisplayFragment;
import app.clean.ui.GarbageScanFragment;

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
import androidx.fragment.app.FragmentTransaction;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity;
import com.tornenex.server.ctsbrush.function.mainpage.PanshiMainHomeActivity;
import com.zenralix.matrix.SystemInfo;
import com.torsavio.library.common.utils.SizeUtils;
import com.jalritec.module_base.DefaultConfigLoader;
import com.torsavio.library.function.clean.CleanViewModel;
import com.torsavio.library.function.clean.garbage.GarbageCleanManager;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.viewmodels.BaseBindingActivity;

import prefs.Prefs;

import tracker.TrackerManager;

/**
 * 垃圾清理
 */
public class PanshiGarbageCleanActivity extends BaseBindingActivity<CleanViewModel, GarbageCleanBinding> {

    /**
     * Thirty minutes, which is 1,800,000 ms; `shouldCleanGarbage` treats any shorter gap since the
     * stored time as too soon to clean again.
     */
    public static final long CLEAN_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(30);

    /**
     * Read from the intent at the start of `setupViews`, before any fragment is shown, so
     * `showFragment` and `showFinishAd` see the real value rather than the default false.
     */
    public boolean launchedFromSplash = false;

    /**
     * Holds only the most recent dialog built by `showCancelDialog`; it is null until the first
     * one is built, and `onDestroy` dismisses whatever it holds.
     */
    public ConfirmStopDialog cancelDialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_garbage_clean;
    }

    @NonNull
    @Override
    public Class<CleanViewModel> getViewModelClass() {
        return CleanViewModel.class;
    }

    /**
     * A missing stored time reads as 0, so a first run is always due. Example: stored 10:00 and
     * now 10:20 gives 20 minutes, which is not over 30, so the result is false; exactly 30 minutes
     * is also false because the test is strict.
     */
    public static boolean shouldCleanGarbage() {
        Long lastScanTime = Prefs.Companion.getLong("pre_garbage_clean_time", 0L);
        long now = System.currentTimeMillis();
        return now - lastScanTime > CLEAN_INTERVAL_MILLIS;
    }

    public static void start(Context context, String source, boolean launchSplash) {
        // The auto-clean setting is switched on in both branches, even when no cleaning screen is
        // opened.
        Settings2.Companion.getInstance().setAutoClean(true);
        if (shouldCleanGarbage()) {
            Intent intent = new Intent(context, PanshiGarbageCleanActivity.class);
            intent.putExtra("source", source);
            intent.putExtra("extra_launch_splash", launchSplash);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            // Not due yet: the completion page is shown directly with the stored count formatted
            // by `SizeUtils`, and this activity is not started.
            Long garbageCleanCount = Prefs.Companion.getLong("pre_garbage_clean_count", 0L);
            String currentTrashSize = SizeUtils.INSTANCE.formatSize(garbageCleanCount, false);
            String clearText = context.getResources().getString(R.string.this_clean_up_garbage);
            String toolName = context.getResources().getString(R.string.garbage_clean);
            PanshiNewRecommandActivity.startCompleteActivityWithSplash(context, toolName, clearText, currentTrashSize, CompleteOutRecommendType.GARBAGE_CLEAN, "event_trash_clean_finish_page_show", source, "event_trash_clean_finish_page_close", launchSplash);
        }
    }

    @Override
    public void setupViews() {
        launchedFromSplash = getIntent().getBooleanExtra("extra_launch_splash", false);

        initTitleBar();

        // Runs after `initTitleBar` and sets the back button's click listener again; a View keeps
        // only one click listener, so this one, gated on `DefaultConfigLoader`, is the one that
        // takes effect.
        bindBackButton();

        if (GarbageCleanManager.Companion.getInstance().isScannedRecently()) { // 扫描结果仍有效时直接展示结果，否则进入扫描页面。
            viewModel.loadScanResult();
            // Every emission of the groups replaces the container with a new display fragment; the
            // size and APK list observers below do nothing with their values.
            viewModel.getGarbageGroups().observe(this, garbageItems -> {
                showFragment(CleanDisplayFragment.newInstance(null));
            });
            viewModel.getGarbageSize().observe(this, garbageSize -> {
            });
            viewModel.getInstalledApkList().observe(this, garbageInstalledApkList -> {
            });
        } else {
            showFragment(GarbageScanFragment.newInstance(null));
        }
        trackPageShow();

        AdHelper.preloadAd(this, "clean_garbage_finish_standalone"); // 广告预加载
    }

    public final void initTitleBar() {
        int size = (int) getResources().getDimension(R.dimen.dp_24);
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.panshi_qx_black_back);
        drawable.setBounds(0, 0, size, size);
        // Relative drawables put the icon at the start edge, which becomes the right side in
        // right-to-left layouts.
        binding.backButton.setCompoundDrawablesRelative(drawable, null, null, null);
        binding.backButton.setOnClickListener(v -> showCancelDialog());
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // `requireArguments` throws when no Bundle is set, so an empty one is attached first
        // whenever the fragment has none.
        if (fragment.getArguments() == null) {
            fragment.setArguments(new Bundle());
        }
        fragment.requireArguments().putBoolean("extra_launch_splash", launchedFromSplash);
        // The fragment gets the same source the page-show event uses, which is null when the
        // intent carried none.
        fragment.requireArguments().putString("source", getIntent().getStringExtra("source"));
        transaction.replace(R.id.fl_container, fragment).commit();
    }

    public final void trackPageShow() {
        HashMap<String, Object> map = new HashMap<>();
        String fromSource = getIntent().getStringExtra("source");
        // A null or empty source is left out of the map, so the event is sent without a source
        // key.
        if (!TextUtils.isEmpty(fromSource)) {
            map.put("source", fromSource);
        }
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_trash_clean_page_show", map);
    }

    /**
     * A new dialog is built on every call and replaces the field. Cancel leaves the page through
     * the finish ad, while stop only closes the dialog and keeps the user here. Nothing is shown
     * or tracked when SystemInfo.isActivityUsable returns false.
     */
    public void showCancelDialog() {
        cancelDialog = new ConfirmStopDialog(this);
        cancelDialog.setStopActionListener((View v) -> {
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_cancel_click");
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_trash_clean_page_close");
            // Dismissed before `showFinishAd`, so the dialog is not left open behind the ad and
            // its callback.
            cancelDialog.dismiss();
            showFinishAd();
        });
        cancelDialog.setContinueListener((View v) -> {
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_confirm_click");
            cancelDialog.dismiss();
        });
        if (SystemInfo.isActivityUsable(this)) {
            cancelDialog.show();
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_show");
        }
    }

    public final void showFinishAd() {
        AdHelper.INSTANCE.showAd(this, "clean_garbage_finish_standalone", () -> {
            // Runs when the ad step hands back control. Only a splash launch opens the home screen
            // first, and only while this activity is still usable; `finish` runs in every case.
            if (launchedFromSplash && SystemInfo.isActivityUsable(PanshiGarbageCleanActivity.this)) {
                PanshiMainHomeActivity.startSplash(PanshiGarbageCleanActivity.this);
            }
            finish();
        });
    }

    public final void bindBackButton() {
        binding.backButton.setOnClickListener(v -> {
            // Taps do nothing until the config is ready; after that they take the same path as the
            // system back key.
            if (!DefaultConfigLoader.isReady()) {
                return;
            }
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the page directly; leaving always goes through
        // the dialog.
        showCancelDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Lets the view model free what it holds once the page is gone.
        viewModel.release();

        // A dialog still open at this point is dismissed so it does not outlive the activity's
        // window.
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
    }
}
