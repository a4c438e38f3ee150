/*
 * Shows the result page that follows a finished feature: it reads that feature's type and texts
 * from the launching Intent, fills a text header or a result fragment, and offers up to three
 * other features as shuffled tiles. setupViews calls initFromIntent first; it sets
 * mOutRecommendType, and the four ad placement keys, the background and the excluded tile are all
 * derived from that value before any ad or list is loaded. Tapping a tile goes through
 * onRecommendClick. It either launches that feature and finishes this page, or it opens a
 * permission dialog that uses the type's ordinal as its request code, so
 * onRequestPermissionsResult can retry the same tile. For the accelerate finish event, a stored
 * counter drives an overlay-permission offer in onStart, which is tracked by mShowPermissionDialog
 * and mAllowDialog. The static start methods build the Intent extras that this page reads.
 */
package com.tornenex.server.ctsbrush.function.common;

import app.core.AppConfig;

import app.databinding.BaseScrollBinding;

import app.boost.result.BoostResultPage;

import app.permission.dialog.ImproveSpeedDialog;
import app.permission.dialog.PermRepairDialog;
import app.permission.dialog.UsePermissionDialog;

import traffic.usage.FlowUsageFragment;

import network.NetworkUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.tornenex.server.ctsbrush.function.ads.PanshiFullScreenAdActivity;
import com.tornenex.server.ctsbrush.function.antivirus.PanshiAntiVirusActivity;
import com.tornenex.server.ctsbrush.function.ash.PanshiAshCleanActivity;
import com.tornenex.server.ctsbrush.function.battery.PanshiDianLiangYouHuaActivity;
import com.tornenex.server.ctsbrush.function.battery.PanshiDianLiangYouHuaIngActivity;
import com.tornenex.server.ctsbrush.function.clean.accelerate.PanshiAccelerateActivity;
import com.tornenex.server.ctsbrush.function.clean.accelerate.PanshiApplyPermissionGuideActivity;
import com.tornenex.server.ctsbrush.function.clean.garbage.PanshiGarbageCleanActivity;
import com.tornenex.server.ctsbrush.function.clean.wechat.PanshiPellaNiaActivity;
import com.tornenex.server.ctsbrush.function.cooldown.PanshiCoolDownActivity;
import com.tornenex.server.ctsbrush.function.detect.PanshiDetectActivity;
import com.tornenex.server.ctsbrush.function.flowmonitor.PanshiFlowMonitorActivity;
import com.tornenex.server.ctsbrush.function.mainpage.PanshiMainHomeActivity;
import com.tornenex.server.ctsbrush.function.memory.PanshiMemoryAccelerateActivity;
import com.tornenex.server.ctsbrush.function.phonemanger.PanshiPmActivity;
import com.tornenex.server.ctsbrush.function.phonemanger.PhoneManagerViewModel;
import com.tornenex.server.ctsbrush.function.util.AppMPSPUtils;
import com.tornenex.server.ctsbrush.function.util.PermissionHelper;
import com.tornenex.server.ctsbrush.function.video.PanshiVideoCleanActivity;
import com.tornenex.server.ctsbrush.function.wifi.PanshiWifiJiaSuActivity;
import com.tornenex.server.ctsbrush.function.wifi.PanshiWifiYouHuaActivity;
import com.kwai.video.hodor.util.Timber;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.midevex.AdsEventReporter;
import com.zenralix.midevex.AdsHolder;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.torsavio.library.common.utils.PermissionUtils;
import com.torsavio.library.common.utils.SizeUtils;
import com.torsavio.library.common.utils.Toaster;
import com.torsavio.library.function.clean.PellaNiaManager;
import com.jalritec.module_base.utils.ReportKeyEventUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.midevex.api.ActivityAds;
import app.midevex.api.AdsController;
import app.midevex.api.AdsLifecycleListener;
import app.midevex.api.AdsLoadCallback;
import app.midevex.api.ViewAds;

import app.dialog2.DialogController;

import prefs.Prefs;

import tracker.TrackerManager;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

import app.video.VideoCleanManager;

import app.viewmodels.AntiVirusViewModel2;
import app.viewmodels.BaseBindingActivity;

/**
 * Reaches its views only through the inherited binding, which setupViews starts using, so per-page
 * state here is filled in setupViews' order: intent data and ad keys first, then the handler, the
 * adapter, the tiles and the ad loads.
 */
public class PanshiNewRecommandActivity extends BaseBindingActivity<AntiVirusViewModel2, BaseScrollBinding> {
    /**
     * Stays null until setupViews creates it, and that happens before buildRecommendList hands it
     * the chosen items.
     */
    public RecommendAdapter mRecommendAdapter = null;
    /**
     * Type of the feature that just finished. It stays NONE until initFromIntent decodes the
     * recommend_type ordinal, and every placement key, the background and the tile excluded from
     * the recommendations depend on it.
     */
    public CompleteOutRecommendType mOutRecommendType = CompleteOutRecommendType.NONE;

    // 页面关闭事件
    public String mCloseEvent = null;

    // 信息流广告
    public String mTopFeedAdPlacement = "";

    // 信息流广告
    public String mBottomFeedAdPlacement = "";

    // 完成插页广告
    public String mFinishAdPlacement = "";

    // 返回插页广告
    public String mBackAdPlacement = "";

    // 展示权限对话框
    public boolean mShowPermissionDialog = false;

    // 页面展示事件
    public String mShowEvent = null;

    // 权限对话框
    public DialogController mRepairPermissionDialog = null;

    // 显示权限引导框的延迟
    public Handler mDelayHandler = null;

    /**
     * 180 minutes in milliseconds, that is 180 × 60 × 1000 = 10,800,000.
     */
    public final long mInterval = TimeUnit.MINUTES.toMillis(180);

    /**
     * Becomes the describe_focus text of the deep-clean result page in finishToDeepCleanPage; it
     * holds an empty string by default.
     */
    public String mSource = "";

    /**
     * Registered as a field initializer so the registration happens before the activity is
     * started, as the result API requires. A returning activity takes effect only with RESULT_OK
     * and a page_name extra equal to deep_clean_enter_reward.
     */
    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    if (result.getResultCode() == RESULT_OK) {
                        // getData can be null even when the result code is RESULT_OK, so the extra
                        // is read only after this check.
                        if (data != null) {
                            String pageName = data.getStringExtra("page_name");
                            String value = "deep_clean_enter_reward";
                            // With a missing page_name, pageName is null and TextUtils.equals
                            // against the non-null value gives false, so nothing happens.
                            if (TextUtils.equals(pageName, value)) {
                                finishToDeepCleanPage();
                            }
                        }
                    }
                }
            });

    /**
     * The layout that supplies the views binding exposes, such as mTextView1, mRecyclerView,
     * mScrollableLayout and mLinearLayout1.
     */
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_complete;
    }

    @NonNull
    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }

    /**
     * The order of the steps matters: applyBackIcon and initFromIntent write to views and fields
     * that the later steps read, and the three ad loads depend on the placement keys that
     * initFromIntent resolves.
     */
    @Override
    public void setupViews() {
        Log.i("launch_sec", this.getLocalClassName());
        SystemInfo.setStatusBarStyle(this, false);
        applyBackIcon();
        // Has to run before buildRecommendList and the ad loads, because it sets mOutRecommendType
        // and the placement strings they read.
        initFromIntent();
        // Main-looper handler used later to delay the overlay guide page. It exists only from this
        // point, so the dialog listeners that post to it depend on setupViews having run.
        mDelayHandler = new Handler(Looper.getMainLooper());
        // 点击返回
        binding.mTextView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the title tap through onBackPressed, so tapping the title also triggers
                // the exit ad or the home page launch.
                onBackPressed();
            }
        });

        mRecommendAdapter = new RecommendAdapter(this);
        binding.mRecyclerView.setAdapter(mRecommendAdapter);
        // Three columns, which matches the at most three tiles that buildRecommendList keeps, so a
        // full set fits in one row.
        GridLayoutManager recyclerViewLayoutManager = new GridLayoutManager(PanshiNewRecommandActivity.this, 3);
        binding.mRecyclerView.setLayoutManager(recyclerViewLayoutManager);
        // Lets the scrollable layout ask the bottom ad's inner view whether it can still scroll;
        // until that view is reported, the delegate answers false.
        binding.mScrollableLayout.setCanScrollVerticallyDelegate(mCanScrollVerticallyDelegate);
        mRecommendAdapter.setOnItemClickListener(new RecommendAdapter.RecommendClickListener() {
            @Override
            public void onItemClick(CompleteOutRecommendType type) {
                onRecommendClick(PanshiNewRecommandActivity.this, type);
            }
        });
        // Needs mRecommendAdapter from just above, and mOutRecommendType from initFromIntent, to
        // exclude the current feature.
        buildRecommendList();
        // The finish interstitial, the top feed ad and the bottom content ad load independently;
        // each one returns without effect when its placement is disabled or has no controller.
        loadInterstitialAd(mFinishAdPlacement);
        loadTopAd();
        loadBannerAd(mBottomFeedAdPlacement);
        // The counter grows only on pages opened with the accelerate finish event. The first such
        // page reads 0 and stores 1, the second stores 2, and so on, and onStart later compares
        // the stored value.
        if (mShowEvent != null && "event_accelerae_finish_page_show".equals(mShowEvent)) {
            int moduleCount = AppMPSPUtils.Companion.getInstance().getSharedPrefs().getInt("module_clean_up_count", 0);
            Timber.i(mShowEvent + " " + moduleCount);
            AppMPSPUtils.Companion.getInstance().getSharedPrefs().edit().putInt("module_clean_up_count", moduleCount + 1).apply();
        }
    }


    /**
     * Ad currently placed in mLinearLayout1 by loadTopAd. releaseAd recycles it and sets it back
     * to null.
     */
    public ViewAds mRewardAd = null;

    // 信息流广告
    public final void loadTopAd() {
        // An empty key, as resolveFeedAdKey leaves for POWER_SAVE and NONE, skips the top ad
        // entirely, and so does a placement that AdHelper reports as disabled.
        if (!TextUtils.isEmpty(mTopFeedAdPlacement) && AdHelper.isAdEnabled(mTopFeedAdPlacement)) {
            AdsController<ViewAds> adsController = AdsEventReporter.getService().fetchConfig(mTopFeedAdPlacement);
            if (adsController != null) {
                // Width is the screen width minus the pixel value of 32 dp, which leaves a margin
                // around the ad container.
                adsController.setSize(SystemInfo.getScreenWidth(this) - SystemInfo.dpToPx(AppConfig.app.getApplicationContext(), 32), -1);
                // When the host's openUrl is called, the ad is released, so the top slot is
                // emptied and mRewardAd is recycled.
                adsController.putExtra(MideVexExtensions.dislikeDialog, new MideVexExtensions.LandingPageHost() {
                    @Override
                    public void openUrl(String s) {
                        releaseAd();
                    }

                    @Override
                    public Activity getActivity() {
                        return PanshiNewRecommandActivity.this;
                    }
                });

                adsController.setLoadListener(new AdsLoadCallback<ViewAds>() {
                    @Override
                    public void setCallback(AdsHolder<ViewAds> adsHolder) {
                        // Releases any ad already shown before taking the new one, so a repeated
                        // load callback does not leave two ads or an unrecycled one.
                        releaseAd();
                        mRewardAd = adsHolder.get();
                        if (mRewardAd != null) {
                            mRewardAd.setAdListener2(new AdsLifecycleListener() {
                                @Override
                                public void onAdExposed(MideVex mideVex) {
                                    // Only the ad object is recycled on exposure; its view stays
                                    // in mLinearLayout1, as the bottom ad's does.
                                    mideVex.recycle();
                                }

                                @Override
                                public void onAdClicked(MideVex mideVex) {
                                }

                                @Override
                                public void onAdClosed(MideVex mideVex) {
                                }
                            });
                            // Clears the container before adding, so the slot holds only the
                            // latest ad view, centred by the layout params below.
                            binding.mLinearLayout1.removeAllViews();
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.CENTER;
                            binding.mLinearLayout1.addView(mRewardAd.getAdView(), layoutParams);
                        }
                    }

                    @Override
                    public void reset() {
                    }
                });
                // Starts loading only after the size, the extra and the load listener are
                // attached, so the callback above handles the result.
                adsController.load();
            }
        }
    }

    // 插页广告
    public final void loadInterstitialAd(String placementId) {
        // Nothing loads when the feature type has no finish placement; resolveFinishStandaloneKey
        // leaves POWER_SAVE and NONE empty.
        if (TextUtils.isEmpty(placementId)) {
            return;
        }
        if (AdHelper.isAdEnabled(placementId)) {
            AdsController<ActivityAds> loader = AdsEventReporter.getService().fetchPage(placementId);
            if (loader != null) {
                // Width is the screen width minus the pixel value of 48 dp, measured with the
                // application context.
                int width = SystemInfo.getScreenWidth(AppConfig.app) - SystemInfo.dpToPx(AppConfig.app, 48);
                loader.setSize(width, -1);
                if (!loader.isReady()) {
                    loader.show(this);
                }
                loader.setLoadListener(new AdsLoadCallback<ActivityAds>() {
                    @Override
                    public void setCallback(AdsHolder<ActivityAds> adsHolder) {
                        // Skips showing when the page is already finishing, for example after a
                        // tile tap has launched another feature.
                        if (!isFinishing()) {
                            adsHolder.get().show(PanshiNewRecommandActivity.this);
                        }
                    }

                    @Override
                    public void reset() {
                    }
                });
                loader.load();
            }
        }
    }

    public View mView = null;

    // 加载banner广告
    public final void loadBannerAd(String placementId) {
        // Unlike the other two loaders, this one goes straight to AdHelper.isAdEnabled with the
        // key it is given.
        if (AdHelper.isAdEnabled(placementId)) {
            AdsController<ViewAds> adsController = AdsEventReporter.getService().fetchConfig(placementId);
            if (adsController != null) {
                adsController.show(this);
                // Through mListener the ad reports its scrollable inner view into mView, which
                // mCanScrollVerticallyDelegate then consults.
                adsController.putExtra(MideVexExtensions.scrollableViewListener, mListener);
                adsController.setLoadListener(new AdsLoadCallback<ViewAds>() {
                    @Override
                    public void setCallback(AdsHolder<ViewAds> adsHolder) {
                        ViewAds ad = adsHolder.get();
                        if (ad != null) {
                            ad.setAdListener2(new AdsLifecycleListener() {
                                @Override
                                public void onAdExposed(MideVex mideVex) {
                                    mideVex.recycle();
                                }

                                @Override
                                public void onAdClicked(MideVex mideVex) {
                                }

                                @Override
                                public void onAdClosed(MideVex mideVex) {
                                }
                            });
                            View view = ad.getAdView();
                            // The ad view is added directly to mScrollableLayout, after its
                            // exposure listener has been set.
                            binding.mScrollableLayout.addView(view);
                            Timber.d("sam  bd onLoadSuccess  addView ");
                        }
                    }

                    @Override
                    public void reset() {
                    }
                });

                adsController.load();
            } else {
                Timber.d("sam  loader null  ");
            }
        }
    }

    /**
     * Stores the view the banner reports, so scroll decisions can be delegated to it once it
     * exists.
     */
    public final MideVexExtensions.ScrollableViewListener mListener = new MideVexExtensions.ScrollableViewListener() {
        @Override
        public void onViewReady(View view) {
            mView = view;
        }
    };

    // 滚动布局通过广告视图判断能否继续纵向滚动
    public final CanScrollVerticallyDelegate mCanScrollVerticallyDelegate = new CanScrollVerticallyDelegate() {
        @Override
        public boolean canScrollVertically(int direction) {
            // With a view, the answer follows that view for the same direction, where a negative
            // direction means up and a positive one means down. Without a view, the layout is told
            // no further scrolling is possible.
            if (mView != null) {
                return mView.canScrollVertically(direction);
            }
            return false;
        }
    };


    /**
     * Builds every candidate tile, keeps those whose feature is not the current one and whose own
     * condition holds, then shows a random subset of at most three.
     */
    public final void buildRecommendList() {
        RecommendItem clean_all_item = new RecommendItem(R.drawable.panshi_ic_scanning_a, getResources().getString(R.string.scan_all), getResources().getString(R.string.complete_recommend_wechat_clean_content), getResources().getString(R.string.clean_now_complete), CompleteOutRecommendType.GARBAGE_CLEAN);
        RecommendItem wx_item = new RecommendItem(R.drawable.panshi_ic_wechat_a, getResources().getString(R.string.wechat_clean_title), getResources().getString(R.string.complete_recommend_wechat_clean_content), getResources().getString(R.string.clean_now_complete), CompleteOutRecommendType.WX_CLEAN);
        RecommendItem video_item = new RecommendItem(R.drawable.panshi_ic_video_a, getResources().getString(R.string.video_clean_single), getResources().getString(R.string.complete_recommend_ks_clean_content), getResources().getString(R.string.clean_now_complete), CompleteOutRecommendType.VIDEO_CLEAN);
        RecommendItem speedup_item = new RecommendItem(R.drawable.panshi_ic_wifi, getResources().getString(R.string.wifi_opt), getResources().getString(R.string.complete_recommend_clean_clean_content), getResources().getString(R.string.speed_up_now_complete), CompleteOutRecommendType.NETWORK_OPTIMIZE);
        RecommendItem detect_item = new RecommendItem(R.drawable.panshi_ic_hardware, getResources().getString(R.string.phone_detect_text), getResources().getString(R.string.complete_recommend_clean_clean_content), getResources().getString(R.string.speed_up_now_complete), CompleteOutRecommendType.PHONE_DETECT);
        RecommendItem flow_item = new RecommendItem(R.drawable.panshi_ic_flow, getResources().getString(R.string.flow_monitor), getResources().getString(R.string.complete_recommend_clean_clean_content), getResources().getString(R.string.speed_up_now_complete), CompleteOutRecommendType.FLOW_MONITOR);
        RecommendItem ash_item = new RecommendItem(R.drawable.panshi_ic_remove_dust, getResources().getString(R.string.phone_ash_complete), getResources().getString(R.string.complete_recommend_clean_clean_content), getResources().getString(R.string.speed_up_now_complete), CompleteOutRecommendType.ASH_REMOVE);
        RecommendItem batmange_item = new RecommendItem(R.drawable.panshi_ic_battery, getResources().getString(R.string.battery_optimization), getResources().getString(R.string.complete_battery_optimization_content), getResources().getString(R.string.testing_now_complete), CompleteOutRecommendType.BATTERY_OPTIMIZING);
        RecommendItem boot_item = new RecommendItem(R.drawable.panshi_ic_accelerate, getResources().getString(R.string.speed_up), getResources().getString(R.string.complete_memory_boost_content), getResources().getString(R.string.clean_now_complete), CompleteOutRecommendType.ONE_KEY_BOOST);
        RecommendItem virus_item = new RecommendItem(R.drawable.panshi_ic_virus, getResources().getString(R.string.anti_virus), getResources().getString(R.string.complete_memory_boost_content), getResources().getString(R.string.clean_now_complete), CompleteOutRecommendType.ANTIVIRUS);
        RecommendItem phone_item = new RecommendItem(R.drawable.panshi_ic_housekeeper, getResources().getString(R.string.phone_manager), getResources().getString(R.string.complete_memory_boost_content), getResources().getString(R.string.clean_now_complete), CompleteOutRecommendType.PHONE_MANAGER);
        // The order of the adds below does not affect what is shown, because the list is shuffled
        // before it is trimmed.
        List<RecommendItem> data_list = new ArrayList<>();

        // Each candidate needs three things: isTypeEnabled must pass, it must differ from the
        // page's own feature, and where the code asks for it, the feature's own cooldown or due
        // check must pass.
        if (isTypeEnabled(CompleteOutRecommendType.ONE_KEY_BOOST)
                && mOutRecommendType != CompleteOutRecommendType.ONE_KEY_BOOST && PanshiAccelerateActivity.isBoostCooldownOver()) {
            data_list.add(boot_item);
        }
        // This tile also requires that the app with the given package name is installed, and that
        // PellaNiaManager reports its clean as expired.
        if (isTypeEnabled(CompleteOutRecommendType.WX_CLEAN)
                && mOutRecommendType != CompleteOutRecommendType.WX_CLEAN && SizeUtils.INSTANCE.isAppInstalled(this, "com.tencent.mm") && PellaNiaManager.Companion.getInstance().isCleanExpired()) {
            data_list.add(wx_item);
        }
        // Shown only when VideoCleanManager reports files of type 16, the same number the
        // VIDEO_CLEAN tap passes to PanshiVideoCleanActivity.
        if (isTypeEnabled(CompleteOutRecommendType.VIDEO_CLEAN)
                && mOutRecommendType != CompleteOutRecommendType.VIDEO_CLEAN && VideoCleanManager.Companion.getInstance().hasFilesOfType(16)) {
            data_list.add(video_item);
        }
        // ASH_REMOVE, PHONE_DETECT, FLOW_MONITOR and NETWORK_OPTIMIZE have no extra condition, so
        // each of them appears whenever it is not the current feature.
        if (isTypeEnabled(CompleteOutRecommendType.ASH_REMOVE)
                && mOutRecommendType != CompleteOutRecommendType.ASH_REMOVE) {
            data_list.add(ash_item);
        }
        if (isTypeEnabled(CompleteOutRecommendType.PHONE_DETECT)
                && mOutRecommendType != CompleteOutRecommendType.PHONE_DETECT) {
            data_list.add(detect_item);
        }
        if (isTypeEnabled(CompleteOutRecommendType.FLOW_MONITOR)
                && mOutRecommendType != CompleteOutRecommendType.FLOW_MONITOR) {
            data_list.add(flow_item);
        }
        if (isTypeEnabled(CompleteOutRecommendType.NETWORK_OPTIMIZE)
                && mOutRecommendType != CompleteOutRecommendType.NETWORK_OPTIMIZE) {
            data_list.add(speedup_item);
        }
        if (isTypeEnabled(CompleteOutRecommendType.BATTERY_OPTIMIZING)
                && mOutRecommendType != CompleteOutRecommendType.BATTERY_OPTIMIZING && PanshiDianLiangYouHuaActivity.isBatteryOptimizeDue()) {
            data_list.add(batmange_item);
        }
        if (isTypeEnabled(CompleteOutRecommendType.GARBAGE_CLEAN)
                && mOutRecommendType != CompleteOutRecommendType.GARBAGE_CLEAN && PanshiGarbageCleanActivity.shouldCleanGarbage()) {
            data_list.add(clean_all_item);
        }
        if (isTypeEnabled(CompleteOutRecommendType.ANTIVIRUS)
                && mOutRecommendType != CompleteOutRecommendType.ANTIVIRUS && PanshiAntiVirusActivity.isScanDue()) {
            data_list.add(virus_item);
        }
        if (isTypeEnabled(CompleteOutRecommendType.PHONE_MANAGER)
                && mOutRecommendType != CompleteOutRecommendType.PHONE_MANAGER && PhoneManagerViewModel.PhoneManagerCompanion.isOptimizeDue()) {
            data_list.add(phone_item);
        }

        // Asks CompleteRecordManager to remove NONE from its used types; initFromIntent has
        // already added the current type, which can itself be NONE.
        CompleteRecordManager.Companion.getInstanceLazy().removeUsedType(CompleteOutRecommendType.NONE);


        // Shuffling first makes the three kept tiles a random pick among all qualifying ones,
        // rather than the first three in the add order.
        Collections.shuffle(data_list);
        List<RecommendItem> items = data_list;
        // With 7 qualifying tiles, size 7 > 2, so positions 0 to 2 of the shuffled list are kept.
        // With 2 or fewer, the whole list is used, including an empty one.
        if (data_list.size() > 2) {
            items = data_list.subList(0, 3);
        }

        // subList returns a view backed by data_list, so the adapter receives that view rather
        // than a separate list.
        mRecommendAdapter.setItems(items);
    }

    /**
     * Returns true for every type, so the filtering in buildRecommendList rests only on the
     * excluded type and the per-feature checks.
     */
    public final boolean isTypeEnabled(CompleteOutRecommendType type) {
        return true;
    }


    /**
     * Linear search over the enum values. An ordinal that no value has, such as a request code
     * from some other source, maps to NONE, which callers treat as "do nothing".
     */
    public final CompleteOutRecommendType typeFromOrdinal(int ordinal) {
        for (CompleteOutRecommendType recommendType : CompleteOutRecommendType.values()) {
            if (recommendType.ordinal() == ordinal) {
                return recommendType;
            }
        }
        return CompleteOutRecommendType.NONE;
    }


    /**
     * Each case logs its click event with source finish_page, launches the feature with
     * finish_page as its origin, and finishes the context when that context is an Activity. Enum
     * values without a case, such as NONE or DEEP_CLEAN, do nothing.
     */
    public final void onRecommendClick(Context context, CompleteOutRecommendType type) {
        HashMap<String, Object> params = new HashMap<>();
        // The same params map is reused for every event logged in this call.
        params.put("source", "finish_page");
        switch (type) {
            case WX_CLEAN:
                TrackerManager.getInstance(AppConfig.app).onEvent("event_wechat_clean_click", params);
                // WX_CLEAN, VIDEO_CLEAN, GARBAGE_CLEAN and PHONE_MANAGER require storage
                // permission before they launch; without it they open showAuthorityDialog.
                if (PermissionHelper.INSTANCE.hasStoragePermission()) {
                    TrackerManager.getInstance(AppConfig.app).onEvent("event_wechat_clean_click", params);
                    // Even with permission granted, the feature launches only if the checked
                    // package is installed; otherwise a toast is shown and the page stays open.
                    if (SizeUtils.INSTANCE.isAppInstalled(context, "com.tencent.mm")) {
                        PanshiPellaNiaActivity.start(context, "finish_page");
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    } else {
                        if (context != null) {
                            Toaster.INSTANCE.show(context, "尚未安装微信");
                        }
                    }
                } else {
                    // The type's ordinal is passed as the request code, so
                    // onRequestPermissionsResult can map it back to WX_CLEAN and rerun this tap.
                    showAuthorityDialog(CompleteOutRecommendType.WX_CLEAN.ordinal(), "清理微信垃圾");
                }

                break;
            case DOU_YIN:
                TrackerManager.getInstance(AppConfig.app).onEvent("event_douyin_clean_click", params);
                // The numbers 17, 16 and 18 passed in these video cases are the only things that
                // tell the three video launches apart.
                PanshiVideoCleanActivity.start(context, 17, "finish_page");
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;
            case VIDEO_CLEAN:
                if (PermissionHelper.INSTANCE.hasStoragePermission()) {
                    TrackerManager.getInstance(AppConfig.app).onEvent("event_video_clean_click", params);
                    PanshiVideoCleanActivity.start(context, 16, "finish_page");
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                } else {
                    showAuthorityDialog(CompleteOutRecommendType.VIDEO_CLEAN.ordinal(), "清理短视频垃圾");
                }
                break;
            case KUAI_SHOU:
                TrackerManager.getInstance(AppConfig.app).onEvent("event_kuaishou_clean_click", params);
                PanshiVideoCleanActivity.start(context, 18, "finish_page");
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;
            case WIFI_ACCELERATE:
                TrackerManager.getInstance(AppConfig.app).onEvent("event_network_acceleration_click", params);
                PanshiWifiJiaSuActivity.launch(context, "finish_page");
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;
            case NETWORK_OPTIMIZE:
                TrackerManager.getInstance(AppConfig.app).onEvent("event_channel_optimization_click", params);
                // Without Wi-Fi the method shows a toast and returns before any permission check,
                // leaving the page open.
                if (!NetworkUtils.INSTANCE.isWifiConnected(context)) {
                    Toaster.INSTANCE.show(context, R.string.wifi_not_connected);
                    return;
                }
                // Location permission, not storage, gates NETWORK_OPTIMIZE; when it is missing,
                // showWifiChannelDialog offers the request.
                if (PermissionHelper.hasLocationPermission()) {
                    TrackerManager.getInstance(AppConfig.app).onEvent("event_channel_optimization_click", params);
                    PanshiWifiYouHuaActivity.launch(context, "finish_page");
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                } else {
                    showWifiChannelDialog();
                }

                break;
            case BATTERY_OPTIMIZING:
                TrackerManager.getInstance(AppConfig.app).onEvent("event_battery_optimization_click", params);
                PanshiDianLiangYouHuaActivity.launch(context, "finish_page");
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;
            case MEMORY_ACCELERATE:
                TrackerManager.getInstance(AppConfig.app).onEvent("event_powerful_acceleration_click", params);
                PanshiMemoryAccelerateActivity.launch(context, "finish_page");
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;
            case GARBAGE_CLEAN:
                TrackerManager.getInstance(AppConfig.app).onEvent("event_trash_clean_click", params);
                if (PermissionHelper.INSTANCE.hasStoragePermission()) {
                    TrackerManager.getInstance(AppConfig.app).onEvent("event_trash_clean_click", params);
                    // The false flag and finish_page origin are passed through unchanged to the
                    // garbage clean screen.
                    PanshiGarbageCleanActivity.start(context, "finish_page", false);
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                } else {
                    showAuthorityDialog(CompleteOutRecommendType.GARBAGE_CLEAN.ordinal(), "清理垃圾");
                }
                break;
            case ASH_REMOVE:
                TrackerManager.getInstance(AppConfig.app).onEvent("event_clear_dust_click", params);
                // The ash screen gets finish_page plus a 0 argument, and this page finishes right
                // after starting it.
                PanshiAshCleanActivity.start(context, "finish_page", 0);
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;
            case ANTIVIRUS:
                TrackerManager.getInstance(AppConfig.app).onEvent("event_antivirus_click", params);
                PanshiAntiVirusActivity.start(context, "finish_page", false);
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;
            case PHONE_MANAGER:
                TrackerManager.getInstance(AppConfig.app).onEvent("event_phone_butler_click", params);
                if (PermissionHelper.INSTANCE.hasStoragePermission()) {
                    TrackerManager.getInstance(AppConfig.app).onEvent("event_phone_butler_click", params);
                    PanshiPmActivity.start(context, "finish_page");
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                } else {
                    showAuthorityDialog(CompleteOutRecommendType.PHONE_MANAGER.ordinal(), "优化手机");
                }
                break;
            case FLOW_MONITOR:
                TrackerManager.getInstance(AppConfig.app).onEvent("event_network_monitor_click", params);
                PanshiFlowMonitorActivity.start(context);
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;
            case PHONE_DETECT:
                TrackerManager.getInstance(AppConfig.app).onEvent("event_phone_detection_click", params);
                PanshiDetectActivity.start(context, "finish_page");
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;
            case ONE_KEY_BOOST:
                TrackerManager.getInstance(AppConfig.app).onEvent("event_accelerae_click", params);
                // start2 receives Boolean.FALSE as its third argument, boxed for that method's
                // parameter type.
                PanshiAccelerateActivity.start2(context, "finish_page", Boolean.FALSE);
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;
        }
    }

    /**
     * Each text view keeps its layout text when the matching string is null or empty. describe2
     * and describeFocus2 are combined into one styled string only when both are present.
     */
    public final void fillTextViews(Intent intent, String describe, String describeFocus, String describe2, String describeFocus2) {
        if (!TextUtils.isEmpty(describe)) {
            binding.mTextView4.setText(describe);
        }
        if (!TextUtils.isEmpty(describeFocus)) {
            binding.mTextView7.setText(describeFocus);
        }
        if (!TextUtils.isEmpty(describe2)) {
            if (!TextUtils.isEmpty(describeFocus2)) {
                String sizeTextFinal;
                SpannableString spannableString;

                // For describe2 "Freed" and describeFocus2 "120MB", the text is "Freed 120MB" with
                // length 11, and both spans cover indices 11 - 5 = 6 to 11, that is the focus part
                // alone.
                sizeTextFinal = describe2 + " " + describeFocus2;
                spannableString = new SpannableString(sizeTextFinal);

                // White colour and the sp_36 pixel size are applied to the trailing focus text.
                // The inclusive-inclusive flag would also extend the spans over text inserted at
                // their edges.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)),
                        spannableString.length() - describeFocus2.length(),
                        spannableString.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_36)),
                        spannableString.length() - describeFocus2.length(),
                        spannableString.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                binding.mTextView5.setText(spannableString);
            } else {
                binding.mTextView5.setText(describe2);
            }
        }
        // content_desc is read straight from the Intent, rather than passed in by the caller like
        // the other texts.
        String describe3 = intent.getStringExtra("content_desc");
        if (!TextUtils.isEmpty(describe3)) {
            binding.mTextView6.setText(describe3);
        }
    }

    /**
     * Empties the top ad container and recycles mRewardAd once. A second call finds null and only
     * clears the container again.
     */
    public final void releaseAd() {
        binding.mLinearLayout1.removeAllViews();
        if (mRewardAd != null) {
            mRewardAd.recycle();
            mRewardAd = null;
        }
    }

    /**
     * 记录深度清理时间并打开深度清理完成页
     */
    public final void finishToDeepCleanPage() {
        // The deep clean time is stored before the new page opens, so whatever reads
        // key_deep_clean_time sees the current time.
        markDeepCleanTime();
        int i = R.string.complete_deep_clean_text;
        String title = getString(i);
        String describe = getString(R.string.complete_deep_clean_finish);

        // mSource fills the describeFocus parameter of startCompleteActivity, so it appears as
        // that page's describe_focus extra.
        String describe2 = mSource;
        CompleteOutRecommendType type = CompleteOutRecommendType.DEEP_CLEAN;
        String logEvent = "event_deep_clean_finish_page_show";
        String source = "feature";
        String closeLogEvent = "event_deep_clean_finish_page_close";
        startCompleteActivity(this, title, describe, describe2, type, logEvent, source, closeLogEvent);

        // Closes this page after the start request, leaving the new deep-clean result page in its
        // place.
        finish();
    }

    public void markDeepCleanTime() {
        // Wall-clock milliseconds since the epoch, written through Prefs under
        // key_deep_clean_time.
        long curTime = System.currentTimeMillis();
        String KEY_DEEP_CLEAN_TIME = "key_deep_clean_time";
        Prefs.Companion.putLong(KEY_DEEP_CLEAN_TIME, curTime);
    }

    /**
     * Reads the texts and the type from the Intent, derives all the placement keys, chooses
     * between the fragment and the text layout, and logs the show event. Every later step in
     * setupViews relies on the fields set here.
     */
    public final void initFromIntent() {
        Intent intent = getIntent();
        String titleText = intent.getStringExtra("title");
        String describeText = intent.getStringExtra("describe");
        String describeFocusText = intent.getStringExtra("describe_focus");
        String describeText2 = intent.getStringExtra("describe2");
        String describeFocusText2 = intent.getStringExtra("describe_focus2");
        // A missing recommend_type falls back to NONE's ordinal, so a plain launch behaves like a
        // page with no feature type.
        int outTypeOrdinal = intent.getIntExtra("recommend_type", CompleteOutRecommendType.NONE.ordinal());
        binding.mTextView1.setText(titleText);

        // The stored int is used directly as an array index. It has to be a valid ordinal, or
        // values() indexing throws ArrayIndexOutOfBoundsException.
        mOutRecommendType = CompleteOutRecommendType.values()[outTypeOrdinal];

        // Marks this type as used in CompleteRecordManager. buildRecommendList later removes NONE
        // from that same record.
        CompleteRecordManager.Companion.getInstanceLazy().addUsedType(mOutRecommendType);
        if (mOutRecommendType == CompleteOutRecommendType.ONE_KEY_BOOST) {
            // For ONE_KEY_BOOST pages only, a key event is reported with the string "5".
            ReportKeyEventUtils.reportKeyEvent(String.valueOf(5), this);
        }
        // These four switches have to run before setupViews starts the ad loads, because each load
        // reads one of the keys set here.
        resolveFeedAdKey();
        resolveFinishStandaloneKey();
        resolveReturnStandaloneKey();
        resolveContentKey();

        // With support_fragment set, the fragment container is shown and the text block is hidden.
        // Otherwise the reverse happens, and the texts go into the text views.
        boolean supportFragment = intent.getBooleanExtra("support_fragment", false);
        if (supportFragment) {
            binding.mFrameLayout.setVisibility(View.VISIBLE);
            binding.mLinearLayout5.setVisibility(View.GONE);
            addFragmentForType(intent, describeText, describeFocusText, describeText2, describeFocusText2);
        } else {
            binding.mFrameLayout.setVisibility(View.GONE);
            binding.mLinearLayout5.setVisibility(View.VISIBLE);
            fillTextViews(intent, describeText, describeFocusText, describeText2, describeFocusText2);
        }
        // Background drawable chosen by getBackgroundDrawableRes for the same type that decided
        // the ad keys.
        binding.mLinearLayout6.setBackground(getDrawable(getBackgroundDrawableRes(mOutRecommendType)));
        // mShowEvent is kept after logging because setupViews, onStart and
        // showFinishDialogIfNeeded compare it with the accelerate finish event.
        mShowEvent = intent.getStringExtra("log_event");
        if (!TextUtils.isEmpty(mShowEvent)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("source", intent.getStringExtra("source"));
            TrackerManager.getInstance(AppConfig.app).onEvent(mShowEvent, params);
        }
        // Logged later in onDestroy when it is non-empty.
        mCloseEvent = intent.getStringExtra("close_log_event");
    }

    /**
     * Only PHONE_DETECT, FLOW_MONITOR and ONE_KEY_BOOST get a fragment. For any other type the
     * container is made visible but stays empty.
     */
    public final void addFragmentForType(Intent intent, String describeText, String describeFocusText, String describeText2, String describeFocusText2) {
        if (mOutRecommendType == CompleteOutRecommendType.PHONE_DETECT) {
            PhoneDetectResultFragment fragment = PhoneDetectResultFragment.newInstance(describeText, describeFocusText);
            // commitAllowingStateLoss commits even if the activity state has already been saved,
            // at the cost of this transaction not being restored with that state.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, fragment)
                    .commitAllowingStateLoss();
        } else if (mOutRecommendType == CompleteOutRecommendType.FLOW_MONITOR) {
            try {
                // For FLOW_MONITOR, describe carries a fastjson object whose four string fields,
                // mobile_month, mobile_day, wifi_month and wifi_day, feed the fragment.
                JSONObject jsonObject = JSON.parseObject(describeText);
                FlowUsageFragment fragment = FlowUsageFragment.FlowUsageFactory.newInstance(jsonObject.getString("mobile_month"),
                        jsonObject.getString("mobile_day"), jsonObject.getString("wifi_month"), jsonObject.getString("wifi_day"));
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        } else if (mOutRecommendType == CompleteOutRecommendType.ONE_KEY_BOOST) {
            try {
                String describe3 = intent.getStringExtra("content_desc");
                // BoostResultPage takes describe, describe_focus and content_desc, read here from
                // the same Intent.
                BoostResultPage fragment = new BoostResultPage(describeText, describeFocusText, describe3);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Maps the finished feature to a header background. Several types share the douyin, wifi or
     * gradient drawables, and DEEP_CLEAN falls to the gradient default.
     */
    public final int getBackgroundDrawableRes(CompleteOutRecommendType outRecommendType) {
        switch (outRecommendType) {
            case WX_CLEAN:
                return R.drawable.panshi_lbesec_bg_complete_wx;
            case DOU_YIN:
                return R.drawable.panshi_lbesec_bg_complete_douyin;
            case VIDEO_CLEAN:
                return R.drawable.panshi_lbesec_bg_complete_douyin;
            case KUAI_SHOU:
                return R.drawable.panshi_lbesec_bg_complete_douyin;
            case WIFI_ACCELERATE:
                return R.drawable.panshi_lbesec_bg_complete_wifi;
            case NETWORK_OPTIMIZE:
                return R.drawable.panshi_lbesec_bg_complete_wifi;
            case BATTERY_OPTIMIZING:
                return R.drawable.panshi_lbesec_bg_complete_battery;
            case MEMORY_ACCELERATE:
                return R.drawable.panshi_lbesec_bg_complete_memory;
            case GARBAGE_CLEAN:
                return R.drawable.panshi_lbesec_bg_complete_garbage;
            case ASH_REMOVE:
                return R.drawable.panshi_lbesec_bg_complete_ash;
            case ANTIVIRUS:
                return R.drawable.panshi_lbesec_bg_complete_antivirus;
            case PHONE_MANAGER:
                return R.drawable.panshi_lbesec_bg_complete_phone;
            case FLOW_MONITOR:
                return R.drawable.panshi_lbesec_bg_complete_flow_monitor;
            case PHONE_DETECT:
                return R.drawable.panshi_lbesec_bg_complete_hardware;
            case ONE_KEY_BOOST:
                return R.drawable.panshi_lbesec_bg_complete_one_boot;
            case NONE:
                return R.drawable.panshi_lbesec_bg_complete_gradient;
            case COOL_DOWN:
                return R.drawable.panshi_lbesec_bg_complete_gradient;
            case POWER_SAVE:
                return R.drawable.panshi_lbesec_bg_complete_power;
            case PHONE_SECURITY:
                return R.drawable.panshi_lbesec_bg_complete_phone_secury;
            default:
                return R.drawable.panshi_lbesec_bg_complete_gradient;
        }
    }

    /**
     * Draws the back arrow as the start drawable of the title view, so the title itself acts as
     * the back button.
     */
    public final void applyBackIcon() {
        int icSize = (int) getResources().getDimension(R.dimen.dp_24);
        Drawable backBtn = AppCompatResources.getDrawable(this, R.drawable.panshi_qx_black_back);
        // The drawable needs its bounds set first, because setCompoundDrawablesRelative uses a
        // drawable's existing bounds rather than its intrinsic size. Here the bounds are a dp_24
        // square.
        backBtn.setBounds(0, 0, icSize, icSize);
        binding.mTextView1.setCompoundDrawablesRelative(backBtn, null, null, null);
    }

    /**
     * Picks the top feed ad placement for the current type. POWER_SAVE and NONE leave the key
     * empty, so loadTopAd skips.
     */
    public final void resolveFeedAdKey() {
        switch (mOutRecommendType) {
            case WX_CLEAN:
                mTopFeedAdPlacement = "clean_wechat_feed_native_express";
                break;
            case DOU_YIN:
                mTopFeedAdPlacement = "clean_douying_feed_native_express";
                break;
            case VIDEO_CLEAN:
                mTopFeedAdPlacement = "clean_video_feed_native_express";
                break;
            case KUAI_SHOU:
                mTopFeedAdPlacement = "clean_kuaishou_feed_native_express";
                break;
            case WIFI_ACCELERATE:
                mTopFeedAdPlacement = "wifi_boost_feed_native_express";
                break;
            case NETWORK_OPTIMIZE:
                mTopFeedAdPlacement = "wifi_channel_native_express";
                break;
            case BATTERY_OPTIMIZING:
                mTopFeedAdPlacement = "battery_opt_feed_native_express";
                break;
            case MEMORY_ACCELERATE:
                mTopFeedAdPlacement = "super_boost_feed_native_express";
                break;
            case GARBAGE_CLEAN:
                mTopFeedAdPlacement = "clean_garbage_feed_native_express";
                break;
            case ASH_REMOVE:
                mTopFeedAdPlacement = "clean_dust_feed_native_express";
                break;
            case ANTIVIRUS:
                mTopFeedAdPlacement = "antivirus_feed_native_express";
                break;
            case PHONE_MANAGER:
                mTopFeedAdPlacement = "phone_guardian_native_express";
                break;
            case FLOW_MONITOR:
                mTopFeedAdPlacement = "network_monitor_native_express";
                break;
            case PHONE_DETECT:
                mTopFeedAdPlacement = "phone_detection_feed_native_express";
                break;
            case ONE_KEY_BOOST:
                mTopFeedAdPlacement = "onekey_boost_feed_native_express";
                break;
            case COOL_DOWN:
                mTopFeedAdPlacement = "cool_temperature_feed_native_express";
                break;
            case POWER_SAVE:
                break;
            case PHONE_SECURITY:
                mTopFeedAdPlacement = "phone_security_native_express";
                break;
            case DEEP_CLEAN:
                mTopFeedAdPlacement = "deep_clean_feed_native_express";
                break;
        }
    }

    /**
     * Picks the finish interstitial placement used in setupViews. POWER_SAVE and NONE keep the
     * empty string, so loadInterstitialAd returns at once.
     */
    public final void resolveFinishStandaloneKey() {
        switch (mOutRecommendType) {
            case WX_CLEAN:
                mFinishAdPlacement = "clean_wechat_finish_standalone";
                break;
            case DOU_YIN:
                mFinishAdPlacement = "clean_douyin_finish_standalone";
                break;
            case VIDEO_CLEAN:
                mFinishAdPlacement = "clean_video_finish_standalone";
                break;
            case KUAI_SHOU:
                mFinishAdPlacement = "clean_kuaishou_finish_standalone";
                break;
            case WIFI_ACCELERATE:
                mFinishAdPlacement = "wifi_boost_finish_standalone";
                break;
            case NETWORK_OPTIMIZE:
                mFinishAdPlacement = "wifi_channel_finish_standalone";
                break;
            case BATTERY_OPTIMIZING:
                mFinishAdPlacement = "battery_opt_finish_standalone";
                break;
            case MEMORY_ACCELERATE:
                mFinishAdPlacement = "super_boost_finish_standalone";
                break;
            case GARBAGE_CLEAN:
                mFinishAdPlacement = "clean_garbage_finish_standalone";
                break;
            case ASH_REMOVE:
                mFinishAdPlacement = "clean_dust_finish_standalone";
                break;
            case ANTIVIRUS:
                mFinishAdPlacement = "antivirus_finish_standalone";
                break;
            case PHONE_MANAGER:
                mFinishAdPlacement = "phone_guardian_finish_standalone";
                break;
            case FLOW_MONITOR:
                mFinishAdPlacement = "network_monitor_finish_standalone";
                break;
            case PHONE_DETECT:
                mFinishAdPlacement = "phone_detection_finish_standalone";
                break;
            case ONE_KEY_BOOST:
                mFinishAdPlacement = "onekey_boost_finish_standalone";
                break;
            case COOL_DOWN:
                mFinishAdPlacement = "cool_temperature_finish_standalone";
                break;
            case POWER_SAVE:
                break;
            case PHONE_SECURITY:
                mFinishAdPlacement = "phone_security_finish_standalone";
                break;
            case DEEP_CLEAN:
                mFinishAdPlacement = "deep_clean_finish_standalone";
                break;
        }
    }

    /**
     * Picks the placement for the back-press ad in showExitAdOrHome. An empty key there leads to
     * the splash/home branch instead.
     */
    public final void resolveReturnStandaloneKey() {
        switch (mOutRecommendType) {
            case WX_CLEAN:
                mBackAdPlacement = "clean_wechat_return_standalone";
                break;
            case DOU_YIN:
                mBackAdPlacement = "clean_douyin_return_standalone";
                break;
            case VIDEO_CLEAN:
                mBackAdPlacement = "clean_video_return_standalone";
                break;
            case KUAI_SHOU:
                mBackAdPlacement = "clean_kuaishou_return_standalone";
                break;
            case WIFI_ACCELERATE:
                mBackAdPlacement = "wifi_boost_return_standalone";
                break;
            case NETWORK_OPTIMIZE:
                mBackAdPlacement = "wifi_channel_return_standalone";
                break;
            case BATTERY_OPTIMIZING:
                mBackAdPlacement = "battery_opt_return_standalone";
                break;
            case MEMORY_ACCELERATE:
                mBackAdPlacement = "super_boost_return_standalone";
                break;
            case GARBAGE_CLEAN:
                mBackAdPlacement = "clean_garbage_return_standalone";
                break;
            case ASH_REMOVE:
                mBackAdPlacement = "clean_dust_return_standalone";
                break;
            case ANTIVIRUS:
                mBackAdPlacement = "antivirus_return_standalone";
                break;
            case PHONE_MANAGER:
                mBackAdPlacement = "phone_guardian_return_standalone";
                break;
            case FLOW_MONITOR:
                mBackAdPlacement = "network_monitor_return_standalone";
                break;
            case PHONE_DETECT:
                mBackAdPlacement = "phone_detection_return_standalone";
                break;
            case ONE_KEY_BOOST:
                mBackAdPlacement = "onekey_boost_return_standalone";
                break;
            case COOL_DOWN:
                mBackAdPlacement = "cool_temperature_return_standalone";
                break;
            case POWER_SAVE:
                break;
            case PHONE_SECURITY:
                mBackAdPlacement = "phone_security_return_standalone";
                break;
            case DEEP_CLEAN:
                mBackAdPlacement = "deep_clean_return_standalone";
                break;
        }
    }

    /**
     * Picks the bottom content ad placement. Five types have their own key, thirteen share
     * finish_news_content, and the rest, such as NONE and POWER_SAVE, keep the empty default.
     */
    public final void resolveContentKey() {
        switch (mOutRecommendType) {
            case WX_CLEAN:
                mBottomFeedAdPlacement = "clean_wechat_content";
                break;
            case DOU_YIN:
                mBottomFeedAdPlacement = "clean_douyin_content";
                break;
            case GARBAGE_CLEAN:
                mBottomFeedAdPlacement = "clean_garbage_content";
                break;
            case ONE_KEY_BOOST:
                mBottomFeedAdPlacement = "onekey_boost_content";
                break;
            case PHONE_MANAGER:
                mBottomFeedAdPlacement = "phone_guardian_content";
                break;
            case VIDEO_CLEAN:
            case KUAI_SHOU:
            case WIFI_ACCELERATE:
            case NETWORK_OPTIMIZE:
            case BATTERY_OPTIMIZING:
            case MEMORY_ACCELERATE:
            case ASH_REMOVE:
            case ANTIVIRUS:
            case FLOW_MONITOR:
            case PHONE_DETECT:
            case COOL_DOWN:
            case PHONE_SECURITY:
            case DEEP_CLEAN:
                mBottomFeedAdPlacement = "finish_news_content";
                break;
            // NONE and POWER_SAVE reach this branch and keep mBottomFeedAdPlacement as the empty
            // string it was initialised with.
            default:
                break;
        }
    }

    /**
     * The exit ad or the home launch is started before super.onBackPressed finishes this page, so
     * it opens on top of the leaving activity.
     */
    @Override
    public void onBackPressed() {
        showExitAdOrHome();
        super.onBackPressed();
    }

    /**
     * launchSplash defaults to false when the Intent has no extra_launch_splash, as is the case
     * for pages started through startCompleteActivityWithFragment.
     */
    public void showExitAdOrHome() {
        Intent intent = getIntent();
        boolean launchSplash = intent.getBooleanExtra("extra_launch_splash", false);
        // The back ad wins when its key is set and enabled. launchSplash is forwarded to the
        // full-screen ad page instead of being acted on here.
        if (!TextUtils.isEmpty(mBackAdPlacement) && AdHelper.isAdEnabled(mBackAdPlacement)) {
            PanshiFullScreenAdActivity.Companion.start(this, mBackAdPlacement, launchSplash);
        } else {
            // Without a back ad, the home splash opens only when the page asked for it and
            // SystemInfo still reports the activity as active.
            if (launchSplash && SystemInfo.isActivityActive(this)) {
                PanshiMainHomeActivity.startSplash(this);
            }
        }
    }

    /**
     * Confirm handler for showAuthorityDialog, and it deals with storage permission. When the
     * permission was permanently denied it opens the permission settings; otherwise it requests
     * storage permission with the type's ordinal as the request code.
     */
    private void onWifiChannelDialogConfirm(boolean doNoTipAgain, int requestCode, UsePermissionDialog dialog, View v) {
        TrackerManager.getInstance(AppConfig.app).onEvent("authority_dialog_confirm");
        if (doNoTipAgain) {
            PermissionHelper.openPermissionSettings(binding.getRoot().getContext());
        } else {
            // The cast requires the binding root's context to be this activity, because the
            // permission request is issued on it.
            PermissionHelper.INSTANCE.requestStoragePermission((PanshiNewRecommandActivity) binding.getRoot().getContext(), requestCode);
            // Records that a storage request was made; PermissionHelper's permanent-denial check
            // is consulted the next time the dialog is built.
            PermissionHelper.INSTANCE.markStorageRequested();
        }
        dialog.dismiss();
    }

    /**
     * The close event is logged before super.onDestroy. releaseAd then recycles the top ad.
     */
    @Override
    public void onDestroy() {
        if (!TextUtils.isEmpty(mCloseEvent) && mCloseEvent != null) {
            TrackerManager.getInstance(AppConfig.app).onEvent(mCloseEvent);
        }
        super.onDestroy();
        releaseAd();
    }

    /**
     * Runs the tile again for any result, granted or not. If permission is still missing, the same
     * permission dialog shows again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is the ordinal set in showAuthorityDialog. For example, the
        // GARBAGE_CLEAN ordinal maps back to GARBAGE_CLEAN and reruns onRecommendClick for it.
        CompleteOutRecommendType type = typeFromOrdinal(requestCode);
        if (type != CompleteOutRecommendType.NONE) {
            onRecommendClick(this, type);
        }
    }

    /**
     * Confirm handler for showWifiChannelDialog. It opens the settings when location permission
     * was permanently denied; otherwise it requests location permission and marks that it asked.
     */
    private void onPermissionDialogConfirm(boolean doNoTipAgain, UsePermissionDialog dialog, View view) {
        TrackerManager.getInstance(AppConfig.app).onEvent("authority_dialog_confirm");
        if (doNoTipAgain) {
            if (binding.getRoot().getContext() != null) {
                PermissionHelper.openPermissionSettings(binding.getRoot().getContext());
            }
        } else {
            if (binding.getRoot().getContext() != null) {
                PermissionHelper.requestLocationPermission((PanshiNewRecommandActivity) binding.getRoot().getContext());
                PermissionHelper.markLocationRequested();
            }
        }
        dialog.dismiss();
    }

    /**
     * Builds a fresh storage-permission dialog on each call. describeText names the task, and
     * requestCode carries the type's ordinal to the confirm handler.
     */
    public final void showAuthorityDialog(int requestCode, String describeText) {
        if (binding.getRoot().getContext() != null) {
            UsePermissionDialog dialog = new UsePermissionDialog(binding.getRoot().getContext());
            dialog.setPermissionInfo(2, describeText);
            // Decided once when the dialog is built. When true, the confirm button leads to the
            // settings screen rather than a runtime request.
            boolean doNoTipAgain = PermissionHelper.INSTANCE.isStoragePermanentlyDenied((PanshiNewRecommandActivity) binding.getRoot().getContext());
            dialog.setButtonToSettings(doNoTipAgain);
            dialog.setCancelListener(view -> dialog.dismiss());
            // The lambda captures doNoTipAgain, requestCode and the dialog, so the confirm path
            // uses values from the moment the dialog was built.
            dialog.setSettingsListener(view -> onWifiChannelDialogConfirm(doNoTipAgain, requestCode, dialog, view));
            dialog.show();
        }
    }

    /**
     * Builds the location-permission dialog for NETWORK_OPTIMIZE. Only a confirm listener is
     * attached here.
     */
    public final void showWifiChannelDialog() {
        if (binding.getRoot().getContext() != null) {
            UsePermissionDialog dialog = new UsePermissionDialog(binding.getRoot().getContext());
            dialog.setPermissionInfo(1, "优化wifi信道");
            boolean doNoTipAgain = PermissionHelper.isLocationPermanentlyDenied((PanshiNewRecommandActivity) binding.getRoot().getContext());
            dialog.setButtonToSettings(doNoTipAgain);
            dialog.setSettingsListener(view -> onPermissionDialogConfirm(doNoTipAgain, dialog, view));
            dialog.show();
        }
    }

    /**
     * Runs on every start, including the return from the overlay settings screen that the two
     * dialogs open.
     */
    @Override
    public void onStart() {
        super.onStart();
        // showFinishDialogIfNeeded returns true whenever a permission flow is pending, and then
        // the reward offer is skipped. Once mAllowDialog is false, neither dialog is offered again
        // for this page.
        if (mAllowDialog && !showFinishDialogIfNeeded()) {
            showModuleCleanUpRewardDialog();
        }
    }

    /**
     * Cleared when the user closes the speed dialog or taps either button of the repair dialog, so
     * onStart stops offering dialogs for this activity instance.
     */
    public boolean mAllowDialog = true;

    /**
     * Offered only on accelerate finish pages while the overlay permission is missing. The stored
     * counter has to be in range, and the dialog shows only if SystemInfo reports the activity as
     * active.
     */
    public final void showModuleCleanUpRewardDialog() {
        if (mShowEvent != null && "event_accelerae_finish_page_show".equals(mShowEvent)) {
            // Returns early when the overlay permission is already granted, so the counter is not
            // even read.
            if (PermissionUtils.INSTANCE.canDrawOverlays(PanshiNewRecommandActivity.this)) {
                return;
            }
            int moduleCount = AppMPSPUtils.Companion.getInstance().getSharedPrefs().getInt("module_clean_up_count", 0);
            // setupViews adds one to this counter per showing of the accelerate page. The dialog is
            // only offered while the stored count is 2, 3 or 4, and never once it has grown past
            // that.
            if (moduleCount == 2 || moduleCount == 3 || moduleCount == 4) {
                ImproveSpeedDialog dialog = new ImproveSpeedDialog(PanshiNewRecommandActivity.this);
                dialog.setGrantListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 开启
                        mShowPermissionDialog = true;
                        // mShowPermissionDialog, set just above, makes the next onStart take the
                        // repair-dialog path after the user returns from the overlay settings.
                        PermissionUtils.INSTANCE.openOverlaySettings(PanshiNewRecommandActivity.this);
                        // mDelayHandler is created in setupViews and must exist before this
                        // listener runs. The guide page starts 500 ms after the permission
                        // request.
                        mDelayHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppConfig.app.startActivity(PanshiApplyPermissionGuideActivity.Companion.createIntent(PanshiNewRecommandActivity.this, R.layout.panshi_qx_apply_float_permission_guide));
                            }
                        }, 500);
                        // The dialog is dismissed right away. The delayed guide launch is still
                        // queued on mDelayHandler.
                        dialog.dismiss();
                    }
                });

                dialog.setCloseIconListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 取消
                        mShowPermissionDialog = false;
                        // Clearing both flags stops onStart from offering either dialog again for
                        // this page.
                        mAllowDialog = false;
                        dialog.dismiss();
                    }
                });
                // Showing only while the activity is active keeps the dialog from being attached
                // to a page that is finishing or gone.
                if (SystemInfo.isActivityActive(PanshiNewRecommandActivity.this)) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * When a permission flow is pending, it shows the repair dialog if the overlay permission is
     * still missing and returns true. When nothing is pending it returns false, letting onStart
     * offer the reward dialog.
     */
    public final boolean showFinishDialogIfNeeded() {
        if (mShowPermissionDialog) {
            boolean haveTimeAndroidPermission = false;
            // The overlay check applies only to accelerate finish pages. On any other page
            // haveTimeAndroidPermission stays false, so the repair dialog is shown.
            if (mShowEvent != null && "event_accelerae_finish_page_show".equals(mShowEvent)) {
                haveTimeAndroidPermission = PermissionUtils.INSTANCE.canDrawOverlays(PanshiNewRecommandActivity.this);
            }
            if (!haveTimeAndroidPermission) {
                // Built once and reused on later starts, so its listeners are attached a single
                // time.
                if (mRepairPermissionDialog == null) {
                    mRepairPermissionDialog = new PermRepairDialog(this);
                    ((PermRepairDialog) mRepairPermissionDialog).setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 取消
                            mShowPermissionDialog = false;
                            mAllowDialog = false;
                            mRepairPermissionDialog.dismiss();
                        }
                    });
                    ((PermRepairDialog) mRepairPermissionDialog).setRepairListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 开启
                            mShowPermissionDialog = false;
                            mAllowDialog = false;
                            // Both flags are cleared before the settings screen opens, so coming
                            // back does not show the repair dialog again.
                            requestFloatPermissionGuide();
                            mRepairPermissionDialog.dismiss();
                        }
                    });
                }
                // 显示Android 弹出权限
                if (SystemInfo.isActivityActive(this)) {
                    mRepairPermissionDialog.show();
                }
            }
            // Returns true even when the permission turned out to be granted, so the reward dialog
            // is not re-offered in that same onStart.
            return true;
        }
        return false;
    }

    /**
     * Opens the overlay settings, then starts the guide page 300 ms later on the main handler.
     * mDelayHandler has to exist by then, and setupViews creates it.
     */
    public final void requestFloatPermissionGuide() {
        PermissionUtils.INSTANCE.openOverlaySettings(this);
        mDelayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppConfig.app.startActivity(PanshiApplyPermissionGuideActivity.Companion.createIntent(PanshiNewRecommandActivity.this, R.layout.panshi_qx_apply_float_permission_guide));
            }
        }, 300);
    }

    /**
     * Infers the feature type from the caller's class when a start method is given NONE. The first
     * matching instanceof wins, and an unlisted caller keeps NONE.
     */
    public static int resolveRecommendType(Context context) {
        // 默认
        int ordinal = CompleteOutRecommendType.NONE.ordinal();
        // PanshiVideoCleanActivity maps to KUAI_SHOU rather than VIDEO_CLEAN, so pages started
        // from it get the kuaishou placement keys and the douyin background.
        if (context instanceof PanshiPellaNiaActivity) {
            // 微信
            ordinal = CompleteOutRecommendType.WX_CLEAN.ordinal();
        } else if (context instanceof PanshiVideoCleanActivity) {
            // 短视频
            ordinal = CompleteOutRecommendType.KUAI_SHOU.ordinal();

        } else if (context instanceof PanshiWifiJiaSuActivity) {
            // Wifi加速
            ordinal = CompleteOutRecommendType.WIFI_ACCELERATE.ordinal();
        } else if (context instanceof PanshiCoolDownActivity) {
            // cool down
            ordinal = CompleteOutRecommendType.COOL_DOWN.ordinal();
        } else if (context instanceof PanshiDianLiangYouHuaIngActivity) {
            // 电量优化
            ordinal = CompleteOutRecommendType.BATTERY_OPTIMIZING.ordinal();
        } else if (context instanceof PanshiMemoryAccelerateActivity) {
            //  内存加速
            ordinal = CompleteOutRecommendType.MEMORY_ACCELERATE.ordinal();
        } else if (context instanceof PanshiGarbageCleanActivity) {
            // 垃圾
            ordinal = CompleteOutRecommendType.GARBAGE_CLEAN.ordinal();
        }
        return ordinal;
    }

    /**
     * Starts the result page with fixed empty log events and a caller-given launchSplash flag. The
     * target class comes from ActivityRouter rather than from this class.
     */
    public static void startCompleteActivityPlain(Context context, String title,
                                                  String describe, String describeFocus, boolean launchSplash) {
        Intent intent = new Intent(context, ActivityRouter.INSTANCE.getTargetActivity());
        intent.putExtra("title", title);
        intent.putExtra("describe", describe);
        intent.putExtra("describe_focus", describeFocus);
        intent.putExtra("recommend_type", CompleteOutRecommendType.NONE);
        intent.putExtra("log_event", "");
        intent.putExtra("source", "");
        intent.putExtra("close_log_event", "");
        // launchSplash is read back in showExitAdOrHome to decide whether the home splash opens
        // when the user leaves.
        intent.putExtra("extra_launch_splash", launchSplash);
        // NEW_TASK lets a non-activity context start the page. CLEAR_TOP removes any activities
        // above an existing instance of the target in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * With NONE, the type is taken from the caller's class by resolveRecommendType; for example, a
     * call from PanshiGarbageCleanActivity yields GARBAGE_CLEAN. extra_launch_splash is always
     * false here.
     */
    public static void startCompleteActivity(Context context, String title,
                                             String describe, String describeFocus, CompleteOutRecommendType recommendType, String log_event, String source, String closeLogEvent) {
        Intent intent = new Intent(context, ActivityRouter.INSTANCE.getTargetActivity());
        intent.putExtra("title", title);
        intent.putExtra("describe", describe);
        intent.putExtra("describe_focus", describeFocus);
        // Stores the ordinal as an int, which is the form initFromIntent reads with getIntExtra.
        if (recommendType == CompleteOutRecommendType.NONE) {
            intent.putExtra("recommend_type", resolveRecommendType(context));
        } else {
            intent.putExtra("recommend_type", recommendType.ordinal());
        }
        intent.putExtra("log_event", log_event);
        intent.putExtra("source", source);
        intent.putExtra("close_log_event", closeLogEvent);
        intent.putExtra("extra_launch_splash", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Same as startCompleteActivity, except that the caller decides launchSplash, which controls
     * the home launch after a back press with no back ad.
     */
    public static void startCompleteActivityWithSplash(Context context, String title,
                                                       String describe, String describeFocus, CompleteOutRecommendType recommendType, String log_event, String source, String closeLogEvent, boolean launchSplash) {
        Intent intent = new Intent(context, ActivityRouter.INSTANCE.getTargetActivity());
        intent.putExtra("title", title);
        intent.putExtra("describe", describe);
        intent.putExtra("describe_focus", describeFocus);
        if (recommendType == CompleteOutRecommendType.NONE) {
            intent.putExtra("recommend_type", resolveRecommendType(context));
        } else {
            intent.putExtra("recommend_type", recommendType.ordinal());
        }
        intent.putExtra("log_event", log_event);
        intent.putExtra("source", source);
        intent.putExtra("close_log_event", closeLogEvent);
        intent.putExtra("extra_launch_splash", launchSplash);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The only start method that sets content_desc and support_fragment, so it alone can show the
     * PHONE_DETECT, FLOW_MONITOR or ONE_KEY_BOOST fragment.
     */
    public static void startCompleteActivityWithFragment(Context context, String title,
                                                         String describe, String describeFocus, String contentDesc,
                                                         CompleteOutRecommendType recommendType, String log_event, String source,
                                                         String closeLogEvent, boolean supportFragment) {
        Intent intent = new Intent(context, ActivityRouter.INSTANCE.getTargetActivity());
        intent.putExtra("title", title);
        intent.putExtra("describe", describe);
        intent.putExtra("describe_focus", describeFocus);
        intent.putExtra("content_desc", contentDesc);
        if (recommendType == CompleteOutRecommendType.NONE) {
            intent.putExtra("recommend_type", resolveRecommendType(context));
        } else {
            intent.putExtra("recommend_type", recommendType.ordinal());
        }
        intent.putExtra("log_event", log_event);
        intent.putExtra("source", source);
        intent.putExtra("close_log_event", closeLogEvent);
        // No extra_launch_splash is added, so showExitAdOrHome reads the false default for pages
        // started this way.
        intent.putExtra("support_fragment", supportFragment);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
