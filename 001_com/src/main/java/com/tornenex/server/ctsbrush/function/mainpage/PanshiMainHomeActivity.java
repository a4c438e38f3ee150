/*
 * Runs the app's home screen: a ViewPager of tab fragments driven by a bottom navigation bar, plus
 * the permission, ad and exit flows around it. On every start, a welcome/permission dialog may be
 * offered. Confirming it leads HomePermissionCallback into requestAppPermissions, and the file
 * data and Huawei attribution are refreshed afterwards. Between onStart and onStop, a
 * self-rescheduling Runnable on the main Handler loads a "stay_home_standalone" ad every 30 to 89
 * seconds. The loaded ad comes back through setCallback and is shown only while the activity is
 * resumed. The "key_is_verify" preference decides whether the news tab and its menu exist, and the
 * position-to-menu mapping depends on that.
 */
package com.tornenex.server.ctsbrush.function.mainpage;

import databinding.ActivityMainBinding;

import app.home.file.AboutFragment;
import app.home.file.FragmentTabAdapter;
import app.home.file.HomeFileFragment;
import app.home.file.HomeFragment;
import app.home.file.NewsTabsFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.tornenex.server.ctsbrush.function.antivirus.PanshiAntiVirusActivity;
import com.tornenex.server.ctsbrush.function.clean.garbage.PanshiGarbageCleanActivity;
import com.tornenex.server.ctsbrush.function.common.CompleteRecordManager;
import com.tornenex.server.ctsbrush.function.exit.PanshiAppExitAdActivity;
import com.tornenex.server.ctsbrush.function.util.PermissionHelper;
import com.tornenex.server.ctsbrush.function.util.PermissionRequester;
import com.tornenex.server.ctsbrush.function.util.PrivacyPolicyHelper;
import com.google.android.material.navigation.NavigationBarView;
import com.zenralix.attribute.AttributionHelper;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.midevex.AdsHolder;
import com.zenralix.midevex.AdsEventReporter;
import com.zenralix.midevex.MideVex;
import com.torsavio.library.common.utils.PermissionUtil;
import com.torsavio.library.common.utils.Toaster;
import com.torsavio.library.function.filemanager.control.FileDataProvider;
import com.torsavio.library.function.filemanager.utils.ResultCallback;
import com.jalritec.module_base.utils.ReportKeyEventUtils;

import attribution.HuaweiAttribution;
import app.core.AppConfig;
import app.dialog2.DialogController;
import app.preference.base.AppPreferences;
import app.midevex.api.ActivityAds;
import app.midevex.api.AdsController;
import app.midevex.api.AdsLifecycleListener;
import app.midevex.api.AdsLoadCallback;
import app.viewmodels.AntiVirusViewModel2;
import app.viewmodels.BaseBindingActivity;
import tracker.TrackerManager;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the ad load callback, receiving loaded ads in setCallback, and as the ad lifecycle
 * listener, releasing each ad in onAdExposed.
 */
public class PanshiMainHomeActivity extends BaseBindingActivity<AntiVirusViewModel2, ActivityMainBinding> implements AdsLoadCallback<ActivityAds>, AdsLifecycleListener {

    public HomeFileFragment fileFragment;
    public FragmentTabAdapter pagerAdapter = null;
    public HomeFragment cleanFragment;
    public NewsTabsFragment discoverFragment;
    public AboutFragment aboutFragment;
    /**
     * Always null because it is final, so onPageSelected always takes its else branch.
     */
    public final MenuItem selectedMenuItem = null;
    /**
     * Window for the double-press exit: a second back press less than 2000 ms after the first
     * leaves the screen.
     */
    public final int backPressIntervalMs = 2000;
    public long lastBackPressTime = 0;
    /**
     * Passed as the request code to ActivityCompat.requestPermissions, so it is the code that
     * arrives in onRequestPermissionsResult.
     */
    public final int defaultStep = 1;
    public final int requestCode = 753;
    public Dialog permissionDialog = null;
    public final int initialTabIndex = 0;
    public DialogController adController = null;
    /**
     * Bound to the looper of the thread that constructs the activity, so AdRefreshTask runs there.
     */
    public final Handler handler = new Handler(Looper.myLooper());
    /**
     * Holds a delivered ad only until setCallback hands it off, or until exposure or destroy
     * releases it; it is null otherwise.
     */
    public ActivityAds interstitialAd = null;
    /**
     * Set in onResume and cleared in onPause; setCallback uses it to decide whether a delivered ad
     * may be shown now.
     */
    public boolean resumed = false;

    public int getLayoutId() {
        return R.layout.panshi_qx_activity_main;
    }

    @NonNull
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-activity Context.
     */
    public static void startSplash(Context context) {
        Intent intent = new Intent(context, PanshiSplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void reset() {
    }

    /**
     * A null holder is ignored. A delivered ad gets this activity as its listener and is shown
     * only if the activity is resumed. The reference is dropped either way, so an ad delivered
     * while paused is not shown later by this method.
     */
    @Override
    public void setCallback(@Nullable AdsHolder<ActivityAds> adsHolder) {
        if (adsHolder == null) {
            return;
        }
        interstitialAd = adsHolder.get();
        if (interstitialAd != null) {
            interstitialAd.setAdListener2(this);
            if (resumed) {
                interstitialAd.show(this);
            }
            interstitialAd = null;
        }
    }

    @Override
    public void onAdExposed(MideVex mideVex) {
        // Releases the ad once it has been exposed; the field is cleared so the refresh task may
        // load again.
        if (mideVex != null) {
            mideVex.recycle();
        }
        interstitialAd = null;
    }

    @Override
    public void onAdClicked(MideVex mideVex) {
    }

    @Override
    public void onAdClosed(MideVex mideVex) {
    }

    /**
     * 进入首页后的初始化逻辑。
     */
    public void setupViews() {
        // Tracking and the welcome check run before the tabs are built; afterTabsSetup is an empty
        // hook at the end.
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_home_show");
        ReportKeyEventUtils.reportKeyEvent("2", this);
        ensureWelcomeShown();
        setupTabs();
        afterTabsSetup();
    }

    /**
     * Falls back to true when preferences are unavailable, and "key_is_verify" also defaults to
     * true. A true result hides the news tab and selects the menu without news.
     */
    public final boolean isVerified() {
        if (AppPreferences.getInstance(AppConfig.app) == null || AppPreferences.getInstance(AppConfig.app).getDefaultPreferences() == null) {
            return true;
        }
        return AppPreferences.getInstance(AppConfig.app).getDefaultPreferences().getBoolean("key_is_verify", true);
    }


    /**
     * 处理返回键退出逻辑。
     */
    public void handleBackPress() {
        // lastBackPressTime starts at 0, so the first press always shows the toast. Example: a
        // press at t shows the toast; another at t+1500 ms gives 1500 < 2000 and exits; a press at
        // t+2500 ms would only restart the window.
        if (System.currentTimeMillis() - lastBackPressTime < backPressIntervalMs) {
            showExitAd();
            super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            Toaster.INSTANCE.show(this, "再次点击退出应用");
        }
    }

    /**
     * Once HuaweiAttribution.check returns true, later calls skip it; a false result is retried on
     * the next call.
     */
    public boolean huaweiChecked = false;

    public final void initHuaweiAttribution() {
        // Only builds whose versionName contains "huawei" run the check.
        if (AppConfig.versionName.indexOf("huawei") < 0) {
            return;
        }
        if (!huaweiChecked) {
            huaweiChecked = HuaweiAttribution.check(getApplicationContext());
        }
    }

    /**
     * 初始化首页 Tab 与底部导航。
     */
    public final void setupTabs() {
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        pagerAdapter.clear();

        // Adapter order is clean 0, file 1, then either discover 2 and about 3, or about 2. The
        // inflated menu must list items in the same order, because onPageSelected uses the page
        // position as the menu index.
        cleanFragment = new HomeFragment();
        pagerAdapter.addFragment(cleanFragment);

        fileFragment = new HomeFileFragment();
        pagerAdapter.addFragment(fileFragment);

        if (!isVerified()) {
            discoverFragment = new NewsTabsFragment();
            pagerAdapter.addFragment(discoverFragment);
        }

        aboutFragment = new AboutFragment();
        pagerAdapter.addFragment(aboutFragment);

        binding.viewPager.setAdapter(pagerAdapter);

        // The menu is chosen by the same isVerified test as the fragment list, keeping item count
        // equal to page count.
        int menuResId = isVerified() ? R.menu.bottom_navigation_items_without_news : R.menu.bottom_navigation_items_had_news;
        binding.bottomNav.inflateMenu(menuResId);

        //设置bottom menu item的点击监听
        binding.bottomNav.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Navigation only moves the pager without smooth scrolling. Returning false keeps
                // the bar from marking the item itself, and the checked state is set in
                // onPageSelected instead.
                if (item.getItemId() == R.id.clean_tab) {
                    TrackerManager.getInstance(AppConfig.app).trackEvent("event_home_tab_click");
                    binding.viewPager.setCurrentItem(pagerAdapter.indexOfFragment(cleanFragment), false);
                } else if (item.getItemId() == R.id.file_tab) {
                    binding.viewPager.setCurrentItem(pagerAdapter.indexOfFragment(fileFragment), false);
                } else if (item.getItemId() == R.id.discover_tab) {
                    // discover_tab exists only in the menu with news, which is the only case where
                    // discoverFragment is non-null.
                    TrackerManager.getInstance(AppConfig.app).trackEvent("EVENT_VIDEO_PAGE_SHOW");
                    binding.viewPager.setCurrentItem(pagerAdapter.indexOfFragment(discoverFragment), false);
                } else if (item.getItemId() == R.id.about_tab) {
                    TrackerManager.getInstance(AppConfig.app).trackEvent("event_features_tab_click");
                    binding.viewPager.setCurrentItem(pagerAdapter.indexOfFragment(aboutFragment), false);
                }
                return false;
            }
        });
        //设置viewpager的滑动监听
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //取消当前选中的menu item的选中状态
                if (selectedMenuItem != null) {
                    selectedMenuItem.setChecked(false);
                } else {
                    // Relies on menu index equaling pager position; the item at the new position
                    // is then checked below.
                    binding.bottomNav.getMenu().getItem(position).setChecked(false);
                }
                //设置新选中的menu item
                binding.bottomNav.getMenu().getItem(position).setChecked(true);

                // With the news tab present, the ad timer pauses while the discover page is shown
                // and restarts on any other page. Without it, the timer is left as onStart set it.
                if (!isVerified()) {
                    if (position != pagerAdapter.indexOfFragment(discoverFragment)) {
                        scheduleAdRefresh(true);
                    } else {
                        scheduleAdRefresh(false);
                    }
                }

                // Fires on every page change, including changes made in code such as showFileTab.
                showSwitchTabAd();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    public final void afterTabsSetup() {

    }

    /**
     * Any pending run is removed first, so repeated calls never stack timers. With enable,
     * Math.random() in [0,1) times 60 plus 30 truncates to 30..89 seconds; for example 0.5 gives
     * 60 s, posted as 60000 ms.
     */
    public final void scheduleAdRefresh(boolean enable) {
        handler.removeCallbacks(AdRefreshTask);
        if (enable) {
            int timeDiff = (int) ((Math.random() * (90 - 30)) + 30);
            handler.removeCallbacks(AdRefreshTask);
            handler.postDelayed(AdRefreshTask, TimeUnit.SECONDS.toMillis(timeDiff));
        }
    }

    // 每隔 30~90 秒加载一次首页停留广告
    public final Runnable AdRefreshTask = new Runnable() {
        @Override
        public void run() {
            // A new load starts only when no ad is held or the held one reports ready.
            if (interstitialAd == null || interstitialAd.isReady()) {
                if (AdHelper.isAdEnabled("stay_home_standalone")) {
                    AdsController<ActivityAds> adService = AdsEventReporter.getService().fetchPage("stay_home_standalone");
                    if (adService != null) {
                        if(!adService.isReady()) {
                            adService.show(PanshiMainHomeActivity.this);
                        }
                        // The loaded ad is delivered to setCallback through this activity as load
                        // listener.
                        adService.setLoadListener(PanshiMainHomeActivity.this);
                        adService.load();
                    }
                }
            }
            // Reschedules itself on every run, so the chain continues until
            // scheduleAdRefresh(false) removes it.
            int timeDiff = (int) ((Math.random() * (90 - 30)) + 30);
            handler.removeCallbacks(AdRefreshTask);
            handler.postDelayed(AdRefreshTask, TimeUnit.SECONDS.toMillis(timeDiff));
        }
    };

    public final void showSwitchTabAd() {
        // No fallback runnable is passed; the interval for this placement is cleared right after
        // the show attempt.
        if (AdHelper.isAdEnabled("switch_tab_standalone")) {
            AdHelper.showAdOrRun(this, "switch_tab_standalone", null);
            AdHelper.clearAdInterval("switch_tab_standalone");
        }
    }

    /**
     * 申请所需权限，已全部授予时直接回调。
     */
    public final void requestAppPermissions(boolean verify, ResultCallback<Boolean> callback) {
        // The default set asks for phone state, fine location and storage. verify drops location.
        // Scoped storage overrides both and asks only for storage.
        String[] permissions = new String[]{
                "android.permission.READ_PHONE_STATE",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE",
        };
        if (verify) {
            permissions = new String[]{
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
            };
        }
        if (PermissionRequester.Companion.isScopedStorage()) {
            permissions = new String[]{
                    "android.permission.WRITE_EXTERNAL_STORAGE",
            };
            PermissionUtil.Companion.prepareRequest();
        } else {
            PermissionUtil.Companion.prepareRequest();
            // markRequested is called only when storage is not scoped and verify is false.
            if (!verify) {
                PermissionUtil.Companion.markRequested();
            }
        }

        List<String> missing = PermissionUtil.Companion.getMissingPermissions(permissions);
        // Attribution is notified whenever phone-state access is already held, independent of the
        // request below.
        if (PermissionUtil.Companion.hasPermission("android.permission.READ_PHONE_STATE")) {
            AttributionHelper.onPermissionsGranted();
        }
        boolean granted = missing.isEmpty();
        // The callback runs only when nothing is missing. Otherwise the system dialog opens and
        // the follow-up work happens in onRequestPermissionsResult rather than through the
        // callback.
        if (granted) {
            callback.onResult(true);
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    missing.toArray(new String[missing.size()]),
                    defaultStep
            );
        }
    }

    /**
     * 欢迎提示仅展示一次。
     */
    public final boolean shouldShowWelcome() {
        SharedPreferences prefs = getSharedPreferences("splash", Context.MODE_PRIVATE);
        boolean shown = prefs.getBoolean("has_shown_welcome", false);
        // True only if "has_shown_welcome" in the "splash" preferences is false and the app
        // targets API 23 or higher.
        return !shown && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M;
    }

    public final void ensureWelcomeShown() {
        if (!PrivacyPolicyHelper.INSTANCE.isAgreed(this)) {
            shouldShowWelcome();
        }
    }

    /**
     * 刷新文件列表数据。
     */
    public final void refreshFileData() {
        // Media changes are checked only when storage write access is held.
        if (PermissionUtil.Companion.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            FileDataProvider.Companion.getInstance().checkLastMediaChanged();
        }
    }

    private final static String LOCATION_HOME = "home";

    /**
     * 切换到指定功能页。
     */
    public void openToolPage(int featureType) {
        // Does nothing if the activity is not usable. Code 501 opens garbage cleaning and 502
        // opens antivirus with a location=home event; any other code is ignored.
        if (SystemInfo.isActivityUsable(this)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("location", LOCATION_HOME);
            switch (featureType) {
                case 501:
                    PanshiGarbageCleanActivity.start(this, LOCATION_HOME, false);
                    break;
                case 502:
                    TrackerManager.getInstance(AppConfig.app).trackEvent("event_antivirus_click", map);
                    PanshiAntiVirusActivity.startFromFeature(this);
                    break;
                default:
            }
        }
    }

    /**
     * 显示权限说明与隐私协议弹窗。
     */
    public final void showPrivacyDialog(ResultCallback<Boolean> callback, boolean verify) {
        // On the first call, the dialog is created and its confirm button reports key event "3"
        // and then calls back with true. On later calls, the existing dialog is shown again if
        // hidden. When no welcome is due, the callback gets false at once.
        if (shouldShowWelcome()) {
            if (permissionDialog == null) {
                permissionDialog = AuthorityDialogHelper.INSTANCE.createDialog(this, new AuthorityDialogHelper.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        ReportKeyEventUtils.reportKeyEvent("3", PanshiMainHomeActivity.this);
                        callback.onResult(true);
                    }
                }, verify);
            } else {
                if (!permissionDialog.isShowing()) {
                    if (permissionDialog != null) {
                        permissionDialog.show();
                    }
                }
            }
        } else {
            callback.onResult(false);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the completion record's used types and releases any ad still held.
        CompleteRecordManager.Companion.getInstanceLazy().clearUsedTypes();
        if (interstitialAd != null) {
            interstitialAd.recycle();
        }
        interstitialAd = null;
    }

    @Override
    public void onPause() {
        // Cleared before super so a late ad delivery during pausing is not shown.
        resumed = false;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Runs after every permission result, granted or not; file refresh remains guarded by its
        // own permission check. The received request code is passed to openToolPage only when
        // storage access is held.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ensureWelcomeShown();
        refreshFileData();
        AttributionHelper.onPermissionsGranted();
        initHuaweiAttribution();
        if (PermissionHelper.INSTANCE.hasStoragePermission()) {
            openToolPage(requestCode);
        }
    }

    @Override
    public void onResume() {
        // Set before super so an ad delivered during resume can be shown.
        resumed = true;
        super.onResume();
        if (PermissionHelper.INSTANCE.hasStoragePermission()) {
            FileDataProvider.Companion.getInstance().checkLastMediaChanged();
        }
    }

    @Override
    public void onStart() {
        // Runs on each start, so the dialog check and the ad timer restart whenever the screen
        // returns to view; onStop cancels the timer.
        boolean verify = isVerified();
        showPrivacyDialog(new HomePermissionCallback(this, verify), verify);
        scheduleAdRefresh(true);
        super.onStart();
    }

    @Override
    public void onStop() {
        scheduleAdRefresh(false);
        super.onStop();
    }

    /**
     * Continues after the privacy dialog. With target API 23 or higher and a confirmed dialog, it
     * requests permissions; in every other case it only runs the Huawei attribution check.
     */
    public class HomePermissionCallback implements ResultCallback<Boolean> {
        public final PanshiMainHomeActivity activity;
        public final boolean verify;

        /**
         * Ignores the result. It runs only when requestAppPermissions finds nothing missing.
         */
        private void onPermissionFlowDone(Boolean result) {
            activity.initHuaweiAttribution();
            activity.refreshFileData();
            activity.ensureWelcomeShown();
        }

        public HomePermissionCallback(PanshiMainHomeActivity activity, boolean verify) {
            this.activity = activity;
            this.verify = verify;
        }

        @Override
        public void onResult(Boolean result) {
            if (activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                if (result) {
                    // The lambda is invoked only on the all-granted path of requestAppPermissions.
                    activity.requestAppPermissions(verify, o -> onPermissionFlowDone(o));
                } else {
                    activity.initHuaweiAttribution();
                }
            } else {
                activity.initHuaweiAttribution();
            }
        }
    }

    public void showFileTab() {
        // Uses the default smooth scroll, and the resulting page change also triggers the
        // switch-tab ad.
        binding.viewPager.setCurrentItem(pagerAdapter.indexOfFragment(fileFragment));
    }

    public final void showExitAd() {
        PanshiAppExitAdActivity.start(this);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behavior with the double-press exit.
        handleBackPress();
    }
}
