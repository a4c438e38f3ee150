/*
 * Shows the battery status screen and acts as the gate in front of the optimizing screen. The
 * static launch reads the "pre_battery_optimizing_time" timestamp. It opens this activity only
 * when more than 12 hours have passed since that time; otherwise it opens the completed page
 * directly. setupViews preloads the exit ad, wires the back icon to the cancel dialog and the
 * label to PanshiDianLiangYouHuaIngActivity, and observes the view model's UiState to redraw the
 * screen. Both back paths show a ConfirmStopDialog, and its stop action leaves the screen through
 * finishWithAd.
 */
package com.tornenex.server.ctsbrush.function.battery;

import app.core.AppConfig;

import app.databinding.MainBaseBinding;

import app.permission.dialog.ConfirmStopDialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity;
import com.zenralix.matrix.SystemInfo;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.viewmodels.BaseBindingActivity;

import app.state.BatteryViewModel;

import app.dialog2.DialogController;

import tracker.TrackerManager;

public class PanshiDianLiangYouHuaActivity extends BaseBindingActivity<BatteryViewModel, MainBaseBinding> {
    /**
     * Holds the most recently built dialog so onDestroy can dismiss it; it stays null until
     * showCancelDialog first runs.
     */
    public DialogController cancelDialog = null;
    /**
     * Last non-null state delivered by the observer; null until the view model first emits.
     */
    public BatteryViewModel.UiState latestState = null;

    private void onCancelClick(View view) {
        showCancelDialog();
    }

    /**
     * Uses the same strict 12-hour test as launch: a stored 0 (never written) always gives true,
     * 11 hours ago gives false, and exactly 12 hours also gives false.
     */
    public static boolean isBatteryOptimizeDue() {
        long jLong = prefs.Prefs.Companion.getLong("pre_battery_optimizing_time", 0L);
        return System.currentTimeMillis() - jLong > TimeUnit.HOURS.toMillis(12L);
    }

    private void onOptimizeUseClick(String source, View view) {
        // The tap is ignored unless the click throttle allows it and the activity is still usable.
        if (com.torsavio.library.common.utils.ClickUtils.isClickAllowed() && SystemInfo.isActivityUsable(this)) {
            TrackerManager.getInstance(AppConfig.app).track("event_battery_optimization_use_click");
            PanshiDianLiangYouHuaIngActivity.launch(this, source);
            // Finishing here removes this screen from the back stack, so leaving the optimizing
            // screen does not return to it.
            finish();
        }
    }

    /**
     * Wired as the dialog's stop-action listener, so confirming leaves the screen, after an ad, rather
     * than staying.
     */
    private void onCleanDialogConfirm(ConfirmStopDialog dialog, View view) {
        TrackerManager.getInstance(AppConfig.app).track("event_clean_cancel_dialog_confirm_click");
        ((DialogController) dialog).dismiss();
        finishWithAd();
    }

    // Opens the optimization screen at most once every 12 hours; otherwise shows the finished page.
    public static void launch(Context context, String source) {
        long jLong = prefs.Prefs.Companion.getLong("pre_battery_optimizing_time", 0L);
        // The timestamp is only written by PanshiDianLiangYouHuaIngActivity's finishRunnable, so
        // only a completed run starts the 12-hour wait.
        if (System.currentTimeMillis() - jLong > TimeUnit.HOURS.toMillis(12L)) {
            Intent intent = new Intent(context, PanshiDianLiangYouHuaActivity.class);
            intent.putExtra("source", source);
            context.startActivity(intent);
        } else {
            // Passes the caller's source on, together with the event names the completed page
            // tracks when it is shown and closed.
            PanshiNewRecommandActivity.startCompleteActivity(context, "电池优化", "电池已优化至最佳", "", CompleteOutRecommendType.BATTERY_OPTIMIZING, "event_battery_optimization_finish_page_show", source, "event_battery_optimization_finish_page_close");
        }
    }

    public int getLayoutId() {
        return R.layout.panshi_qx_activity_battery_optimization;
    }

    public void setupViews() {
        // Uses the same placement name as finishWithAd, so the ad can be ready by the time the
        // user leaves.
        AdHelper.preloadAd(this, "battery_opt_finish_standalone");
        String stringExtra = getIntent().getStringExtra("source");
        HashMap<String, Object> map = new HashMap<>();
        // Without a "source" extra the map stays empty, but the page-show event is still tracked.
        if (stringExtra != null) {
            map.put("source", stringExtra);
        }
        TrackerManager.getInstance(AppConfig.app).trackWithParams("event_battery_optimization_page_show", map);
        ((MainBaseBinding) this.binding).animationView.setProgress(0.5f);
        ((MainBaseBinding) this.binding).iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PanshiDianLiangYouHuaActivity.this.onCancelClick(view);
            }
        });
        ((BatteryViewModel) this.viewModel).getStateLiveData().observe(this, new Observer<BatteryViewModel.UiState>() {
            @Override
            public void onChanged(BatteryViewModel.UiState state) {
                // A null state is skipped, so the screen keeps showing whatever the last state
                // drew.
                if (state == null) {
                    return;
                }
                PanshiDianLiangYouHuaActivity.this.latestState = state;
                PanshiDianLiangYouHuaActivity.this.updateUi(state);
            }
        });
        ((MainBaseBinding) this.binding).labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // stringExtra is captured at setup time, so later intent changes do not alter the
                // source that is passed on.
                PanshiDianLiangYouHuaActivity.this.onOptimizeUseClick(stringExtra, view);
            }
        });
    }

    /**
     * Builds a new dialog on every call and keeps only the latest in cancelDialog. The stop-action
     * listener leaves the screen; the continue listener only closes the dialog.
     */
    public void showCancelDialog() {
        final ConfirmStopDialog confirmStopDialog = new ConfirmStopDialog(this);
        this.cancelDialog = confirmStopDialog;
        confirmStopDialog.setStopActionListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PanshiDianLiangYouHuaActivity.this.onCleanDialogConfirm(confirmStopDialog, view);
            }
        });
        confirmStopDialog.setContinueListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackerManager.getInstance(AppConfig.app).track("event_clean_cancel_dialog_cancel_click");
                ((DialogController) confirmStopDialog).dismiss();
            }
        });
        // The dialog is stored in cancelDialog even when it is not shown because the activity is
        // no longer usable.
        if (SystemInfo.isActivityUsable(this)) {
            ((DialogController) confirmStopDialog).show();
            TrackerManager.getInstance(AppConfig.app).track("event_clean_cancel_dialog_show");
        }
    }

    public final void updateUi(BatteryViewModel.UiState state) {
        ((MainBaseBinding) this.binding).animationView.setProgress(state.getProgress());
        ((MainBaseBinding) this.binding).statusText.setText(state.getPercent() + "%");
        if (state.isCharging()) {
            ((MainBaseBinding) this.binding).timeText.setText("充电中");
        } else {
            ((MainBaseBinding) this.binding).timeText.setText("放电中");
        }
        ((MainBaseBinding) this.binding).noteText.setText(state.getNote());
        ((MainBaseBinding) this.binding).descText.setText(state.getSubtitle());
        ((MainBaseBinding) this.binding).hintText.setText(state.getHint());
        ((MainBaseBinding) this.binding).valueText.setText(state.getValue());
        ((MainBaseBinding) this.binding).percentText.setText(state.getCount());
    }

    @NonNull
    public Class<BatteryViewModel> getViewModelClass() {
        return BatteryViewModel.class;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that may still be open so it does not outlive the activity.
        DialogController dialogController = this.cancelDialog;
        if (dialogController != null) {
            dialogController.dismiss();
        }
        ((BatteryViewModel) this.viewModel).getStateLiveData().removeObservers(this);
    }

    public final void finishWithAd() {
        // finish only runs inside the callback given to AdHelper, so when the screen closes
        // depends on that helper.
        AdHelper.INSTANCE.showAd(this, "battery_opt_finish_standalone", new Runnable() {
            @Override
            public void run() {
                PanshiDianLiangYouHuaActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the screen directly; leaving needs the
        // dialog's stop action.
        showCancelDialog();
    }
}
