/*
 * Runs a timed "speed up" screen that kills background processes of installed apps and finds a
 * Wi-Fi channel before showing a result page. Setup first checks a ten-minute cooldown kept in
 * Prefs, and if it has not passed, jumps straight to the result page. Otherwise a view model
 * supplies package names, which are killed on a worker thread, while a SwitcherTextView steps
 * through texts. On the last text the switcher pauses for the location-permission flow, and a
 * granted permission starts a channel scan whose result lands in boostResult and resumes the
 * switcher. When the switcher's animator ends, the boost time is recorded and the result page
 * opens; the boostFinished flag, set when the user cancels, stops those callbacks from moving on.
 */
package com.tornenex.server.ctsbrush.function.clean.accelerate;

import app.core.AppConfig;

import app.databinding.AccelerateItemBase;

import app.boost.result.InstalledAppsViewModel;

import app.permission.dialog.ConfirmStopDialog;
import app.permission.dialog.UsePermissionDialog;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity;
import com.tornenex.server.ctsbrush.function.mainpage.PanshiMainHomeActivity;
import com.tornenex.server.ctsbrush.function.util.CookieHelper;
import com.tornenex.server.ctsbrush.function.util.PermissionHelper;
import com.zenralix.matrix.SystemInfo;
import com.torsavio.library.common.utils.Toaster;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.policy.PolicyManager;

import app.viewmodels.BaseBindingActivity;
import app.viewmodels.AntiVirusViewModel2;

import app.wifi.WifiChannelViewModel;

import tracker.TrackerManager;

import prefs.Prefs;

public class PanshiAccelerateActivity extends BaseBindingActivity<AntiVirusViewModel2, AccelerateItemBase> {
    /**
     * String form of the best channel from the scan; null or empty means no Wi-Fi result, which
     * picks the plain result page.
     */
    public String boostResult;
    public InstalledAppsViewModel viewModel = null;
    /**
     * Set only in showAdAndFinish; once true, switcher callbacks and onRestart no longer advance
     * the boost.
     */
    public boolean boostFinished = false;
    public ConfirmStopDialog confirmDialog = null;
    public boolean launchedFromSplash = false;
    /**
     * Refilled from the view model's list on the main thread and read by the kill thread.
     */
    public final List<String> appList = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when the permission dialog sends the user to system settings, and consumed in onRestart.
     */
    private boolean awaitingSettingsReturn = false;

    private static final String EXTRA_SOURCE = "source";
    private static final String EXTRA_LAUNCH_SPLASH = "extra_launch_splash";


    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-activity context.
     */
    public static void start2(Context context, String source, Boolean launchSplash) {
        Intent intent = new Intent(context, PanshiAccelerateActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_LAUNCH_SPLASH, launchSplash);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_accelerate_layout;
    }

    @NonNull
    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }

    @Override
    public void setupViews() {
        launchedFromSplash = getIntent().getBooleanExtra(EXTRA_LAUNCH_SPLASH, false);
        // Runs before any view setup, so within the cooldown nothing below starts and the page
        // closes at once.
        if (!isBoostCooldownOver()) {
            openResultPage(false);
            return;
        }
        com.zenralix.matrix.SystemInfo.fitNavigationBar(binding.rootContainer);
        launchedFromSplash = getIntent().getBooleanExtra(EXTRA_LAUNCH_SPLASH, false);
        binding.secondText.setText(R.string.speed_up);
        // A tap anywhere on the root asks for confirmation, as the back key does.
        binding.rootContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
            }
        });

        binding.animationView.playAnimation();

        observeViewModel();

        // setText throws when the array holds fewer than three texts; the exception is only
        // printed here.
        final String[] switcherTexts = getResources().getStringArray(R.array.hw_acc);
        try {
            binding.switcherText.setText(switcherTexts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example with four texts: repeats report indices 1, 2 and 3; at 3 the switcher pauses and
        // the permission flow decides whether it resumes and reaches onAnimationEnd.
        binding.switcherText.setAnimatorListener(new SwitcherTextView.SwitchListener() {
            @Override
            public void onTextSwitched(int index, Animator animator) {
                if (index == switcherTexts.length - 1) {
                    binding.switcherText.pause();
                    if (!boostFinished) {
                        checkLocationPermission();
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (!boostFinished) {
                    recordBoostTime();
                    openResultPage(!TextUtils.isEmpty(boostResult));
                }
            }
        });
        binding.switcherText.startSwitching();

        // The page-show event is only logged when the caller passed a source.
        String source = getIntent().getStringExtra(EXTRA_SOURCE);
        if (source != null) {
            TrackerManager.getInstance(AppConfig.app).logEventWithParam("event_accelerate_page_show", EXTRA_SOURCE, source);
        }

        // 预加载广告
        AdHelper.preloadAd(this, "onekey_boost_finish_standalone");
    }

    /**
     * The view model is scoped to this activity; a null or empty list leaves appList untouched and
     * kills nothing.
     */
    public final void observeViewModel() {
        viewModel = new ViewModelProvider(this).get(InstalledAppsViewModel.class);

        if (viewModel != null) {
            viewModel.getPackageNames().observe(this, list -> {
                if (list != null && list.size() > 0) {
                    appList.clear();
                    appList.addAll(list);
                    killBackgroundApps();
                }
            });
            viewModel.loadInstalledApps();
        }
    }

    public boolean hasPermission(String permission) {
        return PermissionChecker.checkSelfPermission(AppConfig.app, permission) == PermissionChecker.PERMISSION_GRANTED;
    }

    /**
     * Each call starts a new thread that walks the whole appList, one kill call per package.
     */
    public final void killBackgroundApps() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String pkg : appList) {
                    CookieHelper.killBackgroundProcess(PanshiAccelerateActivity.this, pkg);
                }
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    /** 加速结束后跳转到结果页，带或不带 Wi-Fi 结果 */
    public final void openResultPage(boolean hasWifiResult) {
        String title = getResources().getString(R.string.your_phone_already_acc);
        String subtitle = "";
        String extra = "";
        if (hasWifiResult) {
            subtitle = getResources().getString(R.string.wifi_channel_result_desc);
            extra = boostResult;
            PanshiNewRecommandActivity.startCompleteActivityWithFragment(this, "一键优化", title, subtitle, extra, CompleteOutRecommendType.ONE_KEY_BOOST,
                        "event_accelerae_finish_page_show", getIntent().getStringExtra(EXTRA_SOURCE), "event_accelerae_finish_page_close", true);
        } else {
            PanshiNewRecommandActivity.startCompleteActivityWithSplash(this, "一键优化", title, "", CompleteOutRecommendType.ONE_KEY_BOOST,
            "event_accelerae_finish_page_show", getIntent().getStringExtra(EXTRA_SOURCE), "event_accelerae_finish_page_close", launchedFromSplash);
        }
        finish();
    }

    /** 展示广告后退出页面 */
    public final void showAdAndFinish() {
        boostFinished = true;
        binding.switcherText.pause();
        AdHelper.INSTANCE.showAd(this, "onekey_boost_finish_standalone", new Runnable() {
            @Override
            public void run() {
                if (com.zenralix.matrix.SystemInfo.isActivityUsable(PanshiAccelerateActivity.this)) {
                    if (launchedFromSplash) {
                        PanshiMainHomeActivity.startSplash(PanshiAccelerateActivity.this);
                    }
                    finish();
                }
            }
        });
    }

    /** 启动Wi-Fi扫描进度，更新 boostResult 并继续进度动画 */
    public final void startScanProgress() {
        WifiChannelViewModel scanner = new WifiChannelViewModel();
        scanner.getChannelLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != null) {
                    boostResult = integer.toString();
                }
            }
        });
        scanner.pickBestChannel(this);
        binding.switcherText.resume();
    }

    /** 显示取消确认弹窗 */
    public final void showCancelDialog() {
        confirmDialog = new ConfirmStopDialog(this);
        // This button ends the boost early and shows the ad. The continue listener only closes the
        // dialog and the boost carries on.
        confirmDialog.setStopActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerManager.getInstance(AppConfig.app).logEvent("event_clean_cancel_dialog_confirm_click");
                confirmDialog.dismiss();
                showAdAndFinish();
            }
        });
        confirmDialog.setContinueListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerManager.getInstance(AppConfig.app).logEvent("event_clean_cancel_dialog_cancel_click");
                confirmDialog.dismiss();
            }
        });
        if (com.zenralix.matrix.SystemInfo.isActivityUsable(this)) {
            confirmDialog.show();
            TrackerManager.getInstance(AppConfig.app).logEvent("event_clean_cancel_dialog_show");
        }
    }

    /* ---------------- 定位权限相关 ---------------- */
    /** 有定位权限则开始扫描，没有则弹窗请求 */
    public final void checkLocationPermission() {
        if (hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            startScanProgress();
        } else {
            showLocationPermissionDialog();
        }
    }

    /** 显示申请定位权限的弹窗 */
    public final void showLocationPermissionDialog() {
        // When the permission is permanently denied, the button leads to app settings and
        // onRestart re-checks on return; otherwise it asks for the permission directly.
        UsePermissionDialog dialog = new UsePermissionDialog(this);
        dialog.setPermissionInfo(1, getResources().getString(R.string.request_loc_perm_title));
        boolean jumpSettings = PermissionHelper.isLocationPermanentlyDenied(this);
        dialog.setButtonToSettings(jumpSettings);
        // A one-element array so the click and dismiss listeners share a flag; the button sets it
        // before dismissing, so onDismiss can tell a button press from any other dismissal.
        final boolean[] resultGot = {false};
        dialog.setSettingsListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultGot[0] = true;
                TrackerManager.getInstance(AppConfig.app).logEvent("authority_dialog_confirm");
                if (jumpSettings) {
                    awaitingSettingsReturn = true;
                    PermissionHelper.openPermissionSettings(PanshiAccelerateActivity.this);
                } else {
                    PermissionHelper.requestLocationPermission(PanshiAccelerateActivity.this);
                    PermissionHelper.markLocationRequested();
                }
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Closing the dialog without the button cancels the switcher; ValueAnimator.cancel
                // also reports onAnimationEnd, so the boost ends and the result page opens.
                if (!resultGot[0]) {
                    Toaster.INSTANCE.show(PanshiAccelerateActivity.this, PanshiAccelerateActivity.this.getString(R.string.wifi_no_permission));
                    binding.switcherText.cancel();
                    dialogInterface.dismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        binding.switcherText.pause();
    }

    /**
     * Only request code 260 is handled. A grant starts the scan and refreshes policy config; a
     * denial records the boost time and opens the result page, usually without a Wi-Fi result.
     */
    @Override
    public void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] results) {
        super.onRequestPermissionsResult(code, permissions, results);
        if (code == 260) {
            if (PermissionHelper.hasLocationPermission()) {
                startScanProgress();
                PolicyManager.getInstance().updateConfig(null);
            } else {
                recordBoostTime();
                boolean hasWifi = !TextUtils.isEmpty(boostResult);
                openResultPage(hasWifi);
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning from the permission settings re-runs the check. A scan starts if permission is
        // now granted, otherwise the dialog shows again.
        if (awaitingSettingsReturn && !boostFinished) {
            awaitingSettingsReturn = false;
            checkLocationPermission();
        }
    }

    private static final String BOOST_SPEED_TIME = "boost_speed_time";
    /**
     * The cooldown in minutes, converted to milliseconds in isBoostCooldownOver.
     */
    private static final long BOOST_SPEED_INTERVAL = 10; // 两次加速的最短间隔（分钟）
    /**
     * The comparison is strict. With no stored time the default 0 makes it true on first run; a
     * boost recorded 5 minutes ago gives 300000 ms, not above 600000, so false.
     */
    public static boolean isBoostCooldownOver() {
        long lastTime = Prefs.Companion.getLong(BOOST_SPEED_TIME, 0L);
        return (System.currentTimeMillis() - lastTime) > TimeUnit.MINUTES.toMillis(BOOST_SPEED_INTERVAL);
    }

    /**
     * Called when the switcher's animation ends and when permission is denied; cancelling through
     * the dialog does not record a time.
     */
    public static void recordBoostTime() {
        Prefs.Companion.putLong(BOOST_SPEED_TIME, System.currentTimeMillis());
    }

}
