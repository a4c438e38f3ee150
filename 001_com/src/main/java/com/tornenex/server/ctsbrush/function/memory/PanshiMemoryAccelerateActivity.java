/*
 * Runs a memory acceleration screen that lists apps from the view model, cleans them on request
 * and then hands over to the shared completion page. launch decides up front: within an hour of
 * the last clean it opens the completion page directly, otherwise it starts this activity. Usage
 * access is checked on every onStart and before acceleration. Once access is granted, the view
 * model loads the app list, and its LiveData drives the list, the count text and, on completion,
 * showFinishPageAndExit, which stores the clean time that isAccelerateDue reads. Back and the back
 * button open a stop dialog whose confirm path shows a finish ad and closes.
 */
package com.tornenex.server.ctsbrush.function.memory;

import app.core.AppConfig;

import app.databinding.AbstractMemoryAccelerateBinding;

import app.permission.dialog.ConfirmStopDialog;
import app.permission.dialog.OpenPermissionDialog;

import memory.ui.MemoryAccelerateAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.Observer;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity;
import com.zenralix.matrix.SystemInfo;
import com.jalritec.module_base.DefaultConfigLoader;
import com.torsavio.library.common.utils.PermissionUtils;
import com.torsavio.library.function.memory.MemoryAccelerateViewModel;
import com.torsavio.library.function.memory.AppInfo;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.viewmodels.BaseBindingActivity;

import prefs.Prefs;

import tracker.TrackerManager;

public class PanshiMemoryAccelerateActivity extends BaseBindingActivity<MemoryAccelerateViewModel, AbstractMemoryAccelerateBinding> {

    /**
     * One hour in milliseconds (3 600 000) that must pass between cleans before this screen is
     * offered again.
     */
    public static final long CLEAN_INTERVAL = TimeUnit.HOURS.toMillis(1);

    /**
     * Stop-confirmation dialog, rebuilt on each showCancelDialog call and dismissed in onDestroy.
     */
    public ConfirmStopDialog cleanCancelDialog = null;
    public MemoryAccelerateAdapter adapter = null;

    /**
     * Usage-access prompt, created lazily once and reused, so repeated onStart checks never stack
     * a second copy.
     */
    public OpenPermissionDialog usageAccessDialog = null;

    /**
     * A device that has never cleaned reads 0, so the check passes. A clean stored 30 minutes ago
     * gives 1 800 000 ms, which is not above the interval, so it returns false.
     */
    public static boolean isAccelerateDue() {
        long lastCleanTime = Prefs.Companion.getLong2("pre_memory_accelerate_time", 0L);
        return (System.currentTimeMillis() - lastCleanTime) > CLEAN_INTERVAL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_memory_accelerate;
    }

    @NonNull
    @Override
    public Class<MemoryAccelerateViewModel> getViewModelClass() {
        return MemoryAccelerateViewModel.class;
    }

    @Override
    public void setupViews() {
        setupList();
        observeViewModel();
        setupBackButton();
        reportPageShow();
        // Preloads the same ad slot that showFinishAdThenClose later shows when the user stops
        // early.
        AdHelper.preloadAd(this, "super_boost_finish_standalone");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rechecking on every start picks up a permission granted in system settings and reloads
        // the app list.
        checkUsageAccessPermission();
    }

    private void onAccelerateClick(View view) {
        // Taps are ignored silently until the default config has loaded. They are also ignored
        // when usage access is missing, in which case the check shows the prompt.
        if (!DefaultConfigLoader.isReady()) {
            return;
        }
        if (!checkUsageAccessPermission()) {
            return;
        }
        startAcceleration();
    }

    private void onUsageAccessClick(View view) {
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_powerful_acceleration_dialog_click");
        // Opens the system usage access settings; returning here triggers onStart, which rechecks
        // the permission.
        Intent gotoSettingsIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        gotoSettingsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(gotoSettingsIntent);
        usageAccessDialog.dismiss();
    }

    private void onUsageDialogDismissClick(View view) {
        usageAccessDialog.dismiss();
    }

    /**
     * Returns true and loads the app list when usage access is granted. Otherwise it shows the
     * prompt, unless it is already showing, tracks each show and returns false.
     */
    public final boolean checkUsageAccessPermission() {
        // 使用情况访问权限
        if (PermissionUtils.INSTANCE.hasUsageStatsPermission(this)) {
            viewModel.loadMemoryAppInfo();
            return true;
        }
        if (usageAccessDialog == null) {
            usageAccessDialog = new OpenPermissionDialog(this);
            usageAccessDialog.setGrantListener(this::onUsageAccessClick);
            usageAccessDialog.setCloseIconListener(this::onUsageDialogDismissClick);
        }
        if (usageAccessDialog.isDialogShowing()) {
            return false;
        }
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_powerful_acceleration_dialog_show");
        usageAccessDialog.show();
        return false;
    }

    /**
     * Confirming a stop abandons the clean: no clean time is stored, the finish ad is shown and
     * the activity closes.
     */
    private void onCancelDialogConfirmClick(View view) {
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_confirm_click");
        cleanCancelDialog.dismiss();
        showFinishAdThenClose();
    }

    /**
     * Continuing calls resumeSpeedUp again and only closes the dialog, leaving the current layout
     * as it was.
     */
    private void onCancelDialogCancelClick(View view) {
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_cancel_click");
        viewModel.resumeSpeedUp();
        cleanCancelDialog.dismiss();
    }

    /**
     * Called once the view model reports completion. It records the clean time read by
     * isAccelerateDue and the remaining app count before finishing, so a launch within the next
     * hour skips this screen.
     */
    public final void showFinishPageAndExit() {
        PanshiNewRecommandActivity.startCompleteActivityWithSplash(PanshiMemoryAccelerateActivity.this,
                getResources().getString(R.string.memory_boost),
                getResources().getString(R.string.memory_optimized),
                "",
                CompleteOutRecommendType.MEMORY_ACCELERATE,
                "event_powerful_acceleration_finish_page_show",
                getIntent().getStringExtra("source"),
                "event_powerful_acceleration_finish_page_close", false);

        Prefs.Companion.putLong2("pre_memory_accelerate_time", System.currentTimeMillis());
        Prefs.Companion.putInt2("pre_memory_accelerate_count", viewModel.getRemainingAppCount());

        finish();
    }

    /**
     * Starts with a count of 0 and the idle layout visible; the accelerating layout stays
     * invisible until startAcceleration swaps them.
     */
    public final void setupList() {
        setCountText(0);
        adapter = new MemoryAccelerateAdapter(this);
        binding.recyclerView.setAdapter(adapter);

        binding.accelerateButton.setOnClickListener(this::onAccelerateClick);
        binding.idleLayout.setVisibility(View.VISIBLE);
        binding.acceleratingLayout.setVisibility(View.INVISIBLE);
    }

    public final void setupBackButton() {
        int padding = (int) getResources().getDimension(R.dimen.dp_24);
        Drawable backg = AppCompatResources.getDrawable(this, R.drawable.panshi_qx_white_back);
        // setCompoundDrawablesRelative draws with the drawable's existing bounds, so they are set
        // first to a 24dp square.
        backg.setBounds(0, 0, padding, padding);
        binding.backButton.setCompoundDrawablesRelative(backg, null, null, null);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
            }
        });
    }

    public final void observeViewModel() {
        viewModel.getMemoryAppInfoLive().observe(this, new Observer<List<AppInfo>>() {
            @Override
            public void onChanged(List<AppInfo> memoryAppInfos) {
                // A null list is ignored, which leaves the adapter's previous items in place.
                if (memoryAppInfos == null) {
                    return;
                }
                adapter.setItems(memoryAppInfos);
            }
        });

        viewModel.getMemoryAppCountLive().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                setCountText(count);
            }
        });

        viewModel.getCleanAppCompleteLive().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value finishes the screen; null or false emissions are ignored.
                if (aBoolean == null || !aBoolean) {
                    return;
                }
                showFinishPageAndExit();
            }
        });
    }

    public final void showCancelDialog() {
        // resumeSpeedUp is called before the dialog is built, and the new dialog replaces any
        // earlier reference. The dialog is shown, and its show event tracked, only when
        // isActivityAlive reports the activity as alive.
        viewModel.resumeSpeedUp();
        cleanCancelDialog = new ConfirmStopDialog(this);
        cleanCancelDialog.setStopActionListener(this::onCancelDialogConfirmClick);
        cleanCancelDialog.setContinueListener(this::onCancelDialogCancelClick);
        if (SystemInfo.isActivityAlive(this)) {
            cleanCancelDialog.show();
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_show");
        }
    }

    public final void reportPageShow() {
        HashMap<String, Object> params = new HashMap<>();
        // source is added only when present, so the event may be sent with empty parameters.
        if (getIntent() != null && getIntent().getStringExtra("source")!= null){
            params.put("source", getIntent().getStringExtra("source"));
        }
        TrackerManager.getInstance(AppConfig.app).trackEventWithParams("event_powerful_acceleration_page_show", params);
    }

    public static void launch(Context context, String source) {
        // When the interval has not passed, this screen is skipped and the completion page opens
        // at once with the same titles and events used after a real clean.
        if (isAccelerateDue()) {
            // An empty source becomes home for this activity's extra, while the completion-page
            // branch passes source through unchanged.
            String from = TextUtils.isEmpty(source) ? "home" : source;
            Intent intent = new Intent(context, PanshiMemoryAccelerateActivity.class);
            intent.putExtra("source", from);
            context.startActivity(intent);
        } else {
            PanshiNewRecommandActivity.startCompleteActivityWithSplash(context,
                    context.getResources().getString(R.string.memory_boost),
                    context.getResources().getString(R.string.memory_optimized), "",
                    CompleteOutRecommendType.MEMORY_ACCELERATE,
                    "event_powerful_acceleration_finish_page_show",
                    source,
                    "event_powerful_acceleration_finish_page_close"
                    , false);
        }
    }

    /**
     * Puts the count into the suffix_individual string and enlarges its first number.length()
     * characters to 34dp; for example, 12 enlarges two characters. This matches the digits only
     * when the format places the number first. Both text views get the same span.
     */
    public final void setCountText(int count) {
        String number = count + "";
        String count_str = getResources().getString(R.string.suffix_individual, number);
        SpannableString spannableString = new SpannableString(count_str);
        spannableString.setSpan(new AbsoluteSizeSpan(SystemInfo.dpToPx(this, 34)), 0, number.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.countText.setText(spannableString);
        binding.countLabel.setText(spannableString);
    }

    /**
     * Swaps to the accelerating layout and starts the scan animation before cleaning begins;
     * completion arrives through getCleanAppCompleteLive.
     */
    public final void startAcceleration() {
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_powerful_acceleration_page_click");
        binding.idleLayout.setVisibility(View.INVISIBLE);
        binding.acceleratingLayout.setVisibility(View.VISIBLE);
        binding.scanView.startScan();
        viewModel.startSpeedUp();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any cleaning still running, and drops the adapter and dialog so they do not
        // outlive the activity.
        viewModel.cancelSpeedUp();
        adapter = null;
        if (cleanCancelDialog != null) {
            cleanCancelDialog.dismiss();
        }
    }

    public final void showFinishAdThenClose() {
        // Passes finish as the callback, so closing the activity is left to AdHelper invoking it
        // for this slot.
        AdHelper.INSTANCE.showAd(this, "super_boost_finish_standalone", this::finish);
    }

    @Override
    public void onBackPressed() {
        showCancelDialog();
    }
}
