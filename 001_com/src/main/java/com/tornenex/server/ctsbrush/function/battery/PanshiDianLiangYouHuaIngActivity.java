/*
 * Plays a six-second optimizing animation and then records the run. setupViews starts an
 * OptimizeTimer that raises the displayed progress counter at fixed points. When the timer
 * finishes, it posts finishRunnable, which stores the current time under
 * "pre_battery_optimizing_time", opens the completed page and closes the activity. Back shows a
 * ConfirmStopDialog, and confirming it cancels the timer and the pending runnable before leaving
 * through an ad. onDestroy also cancels both, so a run that is interrupted never writes the
 * timestamp that gates both launch methods.
 */
package com.tornenex.server.ctsbrush.function.battery;

import app.core.AppConfig;

import app.databinding.LottieBaseBinding;

import app.permission.dialog.ConfirmStopDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity;
import com.zenralix.matrix.SystemInfo;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.viewmodels.BaseBindingActivity;

import app.state.SecondaryViewModel;

import app.dialog2.DialogController;

import tracker.TrackerManager;

public class PanshiDianLiangYouHuaIngActivity extends BaseBindingActivity<SecondaryViewModel, LottieBaseBinding> {
    /**
     * Null until setupViews; onConfirmClick and onDestroy check for null before cancelling it.
     */
    public CountDownTimer countDownTimer = null;
    public DialogController cancelDialog = null;
    /**
     * Created in setupViews on the main looper; both the delayed finish and its removal go through
     * this handler.
     */
    public Handler handler = null;
    /**
     * Counter shown in descText; each raise adds 3 or 4, so three raises take 84 to somewhere
     * between 93 and 96.
     */
    public int progress = 84;
    public String source = null;

    // Runs for six seconds, raising the shown value on the ticks at four and two seconds left and once more at the end.
    class OptimizeTimer extends CountDownTimer {
        OptimizeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            PanshiDianLiangYouHuaIngActivity.this.progress += PanshiDianLiangYouHuaIngActivity.this.randomStep();
            ((LottieBaseBinding) PanshiDianLiangYouHuaIngActivity.this.binding).descText.setText(PanshiDianLiangYouHuaIngActivity.this.progress + "");
            ((LottieBaseBinding) PanshiDianLiangYouHuaIngActivity.this.binding).titleText.setText(PanshiDianLiangYouHuaIngActivity.this.getString(R.string.optimize_battery_success));
            ((LottieBaseBinding) PanshiDianLiangYouHuaIngActivity.this.binding).animationView.cancelAnimation();
            // The 500 ms delay leaves the success text and final value visible before leaving, and
            // it can still be cancelled by removing finishRunnable.
            PanshiDianLiangYouHuaIngActivity.this.handler.postDelayed(PanshiDianLiangYouHuaIngActivity.this.finishRunnable, 500L);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Checking the smaller bound first and returning keeps a single tick from raising the
            // counter twice; ticks above 4000 ms left change nothing.
            if (millisUntilFinished <= 2000) {
                PanshiDianLiangYouHuaIngActivity.this.progress += PanshiDianLiangYouHuaIngActivity.this.randomStep();
                ((LottieBaseBinding) PanshiDianLiangYouHuaIngActivity.this.binding).titleText.setText(PanshiDianLiangYouHuaIngActivity.this.getString(R.string.optimize_battery_config));
                ((LottieBaseBinding) PanshiDianLiangYouHuaIngActivity.this.binding).descText.setText(PanshiDianLiangYouHuaIngActivity.this.progress + "");
                return;
            }
            if (millisUntilFinished <= 4000) {
                PanshiDianLiangYouHuaIngActivity.this.progress += PanshiDianLiangYouHuaIngActivity.this.randomStep();
                ((LottieBaseBinding) PanshiDianLiangYouHuaIngActivity.this.binding).titleText.setText(PanshiDianLiangYouHuaIngActivity.this.getString(R.string.optimize_battery_config));
                ((LottieBaseBinding) PanshiDianLiangYouHuaIngActivity.this.binding).descText.setText(PanshiDianLiangYouHuaIngActivity.this.progress + "");
            }
        }
    }

    /**
     * Only closes the dialog; the timer keeps running meanwhile, so the run can still complete and
     * run finishRunnable while the dialog is open.
     */
    public static void onCancelClick(ConfirmStopDialog dialog, View view) {
        TrackerManager.getInstance(AppConfig.app).track("event_clean_cancel_dialog_cancel_click");
        ((DialogController) dialog).dismiss();
    }

    private void onConfirmClick(ConfirmStopDialog dialog, View view) {
        TrackerManager.getInstance(AppConfig.app).track("event_clean_cancel_dialog_confirm_click");
        if (this.countDownTimer != null) {
            // Cancelling stops further ticks and keeps onFinish from posting finishRunnable.
            this.countDownTimer.cancel();
        }
        // Drop a pending finish so the completed page is not opened after leaving.
        if (Build.VERSION.SDK_INT >= 29 && this.handler.hasCallbacks(this.finishRunnable)) {
            this.handler.removeCallbacks(this.finishRunnable);
        } else if (this.handler != null) {
            this.handler.removeCallbacks(this.finishRunnable);
        }
        ((DialogController) dialog).dismiss();
        // Because finishRunnable never runs on this path, no timestamp is stored and the next
        // launch opens the optimizing flow again.
        finishWithAd();
    }

    // Returns 3 or 4.
    public final int randomStep() {
        // nextInt(2) yields 0 or 1, and adding 3 gives the step.
        return new Random().nextInt(2) + 3;
    }

    public static void launch(Context context, String source) {
        long jLong = prefs.Prefs.Companion.getLong("pre_battery_optimizing_time", 0L);
        // Strict comparison against 43,200,000 ms: a run stored 10 hours ago gives 36,000,000,
        // which is not greater, so the completed page opens instead.
        if (System.currentTimeMillis() - jLong > OPTIMIZE_INTERVAL_MS) {
            Intent intent = new Intent(context, PanshiDianLiangYouHuaIngActivity.class);
            intent.putExtra("source", source);
            context.startActivity(intent);
        } else {
            PanshiNewRecommandActivity.startCompleteActivity(context, "电池优化", "电池已优化至最佳", "", CompleteOutRecommendType.BATTERY_OPTIMIZING, "event_battery_optimization_finish_page_show", source, "event_battery_optimization_finish_page_close");
        }
    }

    public int getLayoutId() {
        return R.layout.panshi_qx_activity_battery_optimizing;
    }

    public void setupViews() {
        // Kept in a field because finishRunnable passes it to the completed page.
        this.source = getIntent().getStringExtra("source");
        // The handler must exist before the timer starts, since onFinish posts to it.
        this.handler = new Handler(getMainLooper());
        ((LottieBaseBinding) this.binding).animationView.playAnimation();
        ((LottieBaseBinding) this.binding).titleText.setText(getString(R.string.optimize_battery_config));
        // Six seconds in total with a 2000 ms interval between ticks.
        this.countDownTimer = new OptimizeTimer(6000L, 2000L);
        this.countDownTimer.start();
    }

    public void showCancelDialog() {
        final ConfirmStopDialog confirmStopDialog = new ConfirmStopDialog(this);
        this.cancelDialog = confirmStopDialog;
        confirmStopDialog.setStopActionListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PanshiDianLiangYouHuaIngActivity.this.onConfirmClick(confirmStopDialog, view);
            }
        });
        confirmStopDialog.setContinueListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PanshiDianLiangYouHuaIngActivity.onCancelClick(confirmStopDialog, view);
            }
        });
        // The dialog is stored in cancelDialog even when it is not shown because the activity is
        // no longer usable.
        if (SystemInfo.isActivityUsable(this)) {
            ((DialogController) confirmStopDialog).show();
            TrackerManager.getInstance(AppConfig.app).track("event_clean_cancel_dialog_show");
        }
    }

    @NonNull
    public Class<SecondaryViewModel> getViewModelClass() {
        return SecondaryViewModel.class;
    }

    public static final long OPTIMIZE_INTERVAL_MS = TimeUnit.HOURS.toMillis(12);
    public final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            // This is the only write of the key in these two screens, so only a run that reaches
            // the end starts the 12-hour wait.
            prefs.Prefs.Companion.putLong("pre_battery_optimizing_time", System.currentTimeMillis());
            PanshiNewRecommandActivity.startCompleteActivity(PanshiDianLiangYouHuaIngActivity.this.getBaseContext(), "电池优化", "电池优化已完成", "", CompleteOutRecommendType.BATTERY_OPTIMIZING, "event_battery_optimization_finish_page_show", PanshiDianLiangYouHuaIngActivity.this.source, "event_battery_optimization_finish_page_close");
            // Closing after starting the completed page leaves that page in place of this one.
            PanshiDianLiangYouHuaIngActivity.this.finish();
        }
    };

    public final void finishWithAd() {
        // finish runs only from AdHelper's callback, with the same placement name the first screen
        // preloads.
        AdHelper.INSTANCE.showAd(this, "battery_opt_finish_standalone", new Runnable() {
            @Override
            public void run() {
                PanshiDianLiangYouHuaIngActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back key never leaves directly; it only opens the confirm dialog.
        showCancelDialog();
    }

    @Override
    protected void onDestroy() {
        // The timer and pending runnable are cancelled so nothing records a run or opens the
        // completed page after destruction.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        if (this.handler != null) {
            this.handler.removeCallbacks(this.finishRunnable);
        }
        super.onDestroy();
    }
}
